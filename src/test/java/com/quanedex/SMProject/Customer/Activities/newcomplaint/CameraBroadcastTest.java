/*
 * Reaches the community cameras the way TabDataManager opens them from the service tab. It waits
 * for the camera grid and the block tabs, selects a block and plays a camera in
 * LiveCameraPlayActivity, checking the URL handed to ExoPlayer. It then picks another community
 * through VillagesForAllActivity and picks the first one back. play and pick run the started
 * intents by hand; pick delivers the picker's result itself. setUp logs in, chooses 阳光花园 and calls
 * initSdk before any screen is built.
 */
package com.quanedex.SMProject.Customer.Activities.newcomplaint;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.quanedex.SMProject.Customer.Activities.TabActivity;
import com.quanedex.SMProject.Customer.Activities.Village.VillagesForAllActivity;
import com.quanedex.SMProject.Customer.Activities.home.TabDataManager;
import com.quanedex.SMProject.Customer.Activities.mine_house.BindHouseTest;
import com.quanedex.SMProject.Customer.Activities.ui.LiveCameraPlayActivity;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import host.Session;
import host.Wait;

import static com.quanedex.SMProject.Customer.Activities.cities.ChooseCommunityTest.clickRow;
import static com.quanedex.SMProject.Customer.Activities.cities.ChooseCommunityTest.textAt;
import static com.quanedex.SMProject.Customer.Activities.login.AccountSteps.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The community cameras (天眼) opened as TabDataManager opens them (tile 312), a camera played, another community picked. */
@RunWith(RobolectricTestRunner.class)
public class CameraBroadcastTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        Session.logIn();
        BindHouseTest.chooseCommunity();
        // As LaunchActivity does once the privacy policy is accepted.
        PropApplication.getPropApplication().initSdk();
    }

    /** Taps the preview until it plays the camera whose stream URL the server gave last. */
    private Intent play(CameraBroadcastActivity cams, String camera) {
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] got = new Intent[1];
        Wait.until(() -> {
            // Each try taps again and takes the next started intent. Earlier intents for other
            // streams are drained until one ends in "/live/<camera>.flv", for example
            // "/live/C10003.flv".
            cams.findViewById(R.id.tianyan_bg).performClick();
            got[0] = shadowOf(app).getNextStartedActivity();
            // String.valueOf turns a missing extra into "null", so endsWith fails instead of
            // throwing.
            return got[0] != null && String.valueOf(got[0].getStringExtra("spUrl")).endsWith("/live/" + camera + ".flv");
        });
        return got[0];
    }

    /** The community picker the address row opens, a community picked there, the pick handed back. */
    private void pick(CameraBroadcastActivity cams, String name) {
        cams.findViewById(R.id.address).performClick();
        ShadowActivity.IntentForResult request = shadowOf(cams).getNextStartedActivityForResult();
        VillagesForAllActivity picker = Robolectric.buildActivity(VillagesForAllActivity.class, request.intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.citiesRecycler);
        // -1 means no row has matched yet; the loop keeps the last matching index.
        int[] row = {-1};
        Wait.until(() -> {
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                row[0] = name.equals(textAt(rows, i)) ? i : row[0];
            }
            return row[0] >= 0;
        });
        clickRow(rows, row[0], name);
        Wait.until(picker::isFinishing);
        // Hands the picker's result to the camera screen, as the platform would for the for-result
        // request.
        shadowOf(cams).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void showsTheCamerasOfTheCommunityAndPlaysOne() {
        // the service tab notes whether the user has a house in the chosen community
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.ll_service).performClick();
        // The camera tile is opened only after the service tab has set this flag.
        Wait.until(() -> SPUtil.getInstance().getBooleanValue("NEWDOORTIANYANISHOUSER"));
        TabDataManager.getInstance().goTo(tabs, TabDataManager.TAB_ID_SERVICE_TY);
        // started returns the intent TabDataManager started for this activity.
        CameraBroadcastActivity cams = Robolectric.buildActivity(CameraBroadcastActivity.class,
                started(CameraBroadcastActivity.class)).setup().get();
        RecyclerView grid = cams.findViewById(R.id.rv_mall_sel);
        TabLayout blocks = cams.findViewById(R.id.horizon_tab_layout);
        // 阳光花园 yields three block tabs, with two cameras in the first block.
        Wait.until(() -> grid.getAdapter().getItemCount() == 2 && blocks.getTabCount() == 3);
        assertEquals("南门入口", ((TextView) cams.findViewById(R.id.ty_item_name)).getText().toString());

        // The second block holds one camera, C10003.
        blocks.getTabAt(1).select();
        Wait.until(() -> grid.getAdapter().getItemCount() == 1);
        Intent live = play(cams, "C10003");
        assertEquals("地库B1层", live.getStringExtra("title"));
        LiveCameraPlayActivity player = Robolectric.buildActivity(LiveCameraPlayActivity.class, live).setup().get();
        SimpleExoPlayer exo = (SimpleExoPlayer) ((PlayerView) player.findViewById(R.id.video_view)).getPlayer();
        // The stream URL from the intent reaches the ExoPlayer media source unchanged.
        assertEquals(live.getStringExtra("spUrl"), ((ExtractorMediaSource) exo.getMediaSource()).getUri().toString());

        // a community without cameras, then the first one again
        pick(cams, "锦绣江南");
        // 锦绣江南 has no cameras, so the screen shows this toast and the empty view.
        Wait.until(() -> "该小区无天眼权限，敬请期待".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, cams.findViewById(R.id.tianyan_empty).getVisibility());
        pick(cams, "阳光花园");
        // Picking 阳光花园 again brings back the data view with its three tabs and two cameras.
        Wait.until(() -> cams.findViewById(R.id.tianyan_data).getVisibility() == View.VISIBLE
                && blocks.getTabCount() == 3 && grid.getAdapter().getItemCount() == 2);
    }
}
