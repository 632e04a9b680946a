/*
 * Plays the stream URL passed as the "spUrl" extra with an ExoPlayer attached to the layout's
 * PlayerView, and shows the "title" extra in the header. Setup happens in onCreateView. The player
 * is built only when the URL is non-empty and starts once it is prepared. onDestroy stops and
 * releases it when it exists. The screen can rotate to any sensor orientation, and tapping
 * backParent finishes the activity.
 */
package com.quanedex.SMProject.Customer.Activities.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.utils.StringUtil;

public class LiveCameraPlayActivity extends BaseWithHeaderActivity {

    private PlayerView playerView;

    private SimpleExoPlayer player;

    private String spUrl;

    private String title;

    /**
     * The extra keys "spUrl" and "title" must match the ones read in onCreateView.
     */
    public static void goTo(Context context, String spUrl, String title) {
        Intent intent = new Intent(context, LiveCameraPlayActivity.class);
        intent.putExtra("spUrl", spUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initHeader() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_live_camera_play);

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // FULL_SENSOR lets the screen rotate to all four orientations, including reverse landscape
        // and upside-down portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);


        spUrl = getIntent().getStringExtra("spUrl");
        title = getIntent().getStringExtra("title");
        // A missing title becomes "", so the header shows empty text rather than a default.
        if (title == null) title = "";

        playerView = findViewById(R.id.video_view);
        RelativeLayout backParent = (RelativeLayout) findViewById(R.id.backParent);
        backParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headTitle = (TextView) findViewById(R.id.headerTitle);
        // initViewPay needs playerView, so it must run after findViewById has set it.
        initViewPay();
        if (title != null){
            headTitle.setText(title);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // player is only created when a stream URL was given
        if (player != null) {
            // player stays null when no URL was given. Otherwise release frees the player's
            // decoders and network loading, after which the player cannot be used again.
            player.stop();
            player.release();
        }
        super.onDestroy();
    }

    private void initViewPay() {
        // A null or empty URL leaves no player and an empty PlayerView.
        if (StringUtil.isEmpty(spUrl)) {
            return;
        }
        // Create the player
        player = ExoPlayerFactory.newSimpleInstance(this);
        Uri uri = Uri.parse(spUrl);
        // The user agent is built from the literal "applicationName" plus app and device details.
        // ExtractorMediaSource reads the URI as a single media container.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                this, Util.getUserAgent(this, "applicationName"));
        ExtractorMediaSource mediaSource =
                new ExtractorMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
        playerView.setPlayer(player);
        player.prepare(mediaSource);
        // Playback starts automatically as soon as enough of the stream is buffered.
        player.setPlayWhenReady(true);
    }
}
