/*
 * Shows a screen with an image banner and asks for confirmation before leaving on Back.
 * onCreateView sets the layout and binds the banner field. initData fills the banner with two
 * image addresses and loads each page's image with Glide. The confirm dialog's callbacks decide
 * whether the screen finishes.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.bases.CustomConfirmDialog;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements CustomConfirmDialog.CustomConfirmInterface {
    @BindView(R.id.banner)
    XBanner banner;

    @Override
    protected void initHeader() {

    }

    @Override
    protected void initView() {

    }


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // titles gets one empty entry per image, so both lists passed to setData stay the same
        // length.
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        images.add("https://static.example/data/attachment/forum/201712/28/102758vwbwaxjm1wrvod31.jpg.thumb.jpg");
        titles.add("");
        images.add("https://static.example/data/attachment/forum/201712/28/102747uq6n6o38o83yss1q.jpg.thumb.jpg");
        titles.add("");
        //设置数据
        banner.setData(images, titles);
        //加载广告图片
        banner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, View view, int position) {
                // position indexes images, the same list given to setData, so each banner page
                // loads its own image into its ImageView.
                Glide.with(HomeActivity.this).load(images.get(position)).into((ImageView) view);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and opens the confirm dialog with this activity as its callback
        // target. Other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CustomConfirmDialog.showLoading(HomeActivity.this, HomeActivity.this, "确定退出登录吗？");
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void confirmSureButtonClick() {
        // Confirming closes the activity.
        finish();
    }

    /**
     * Cancel does nothing, so the screen stays open.
     */
    @Override
    public void confirmCancalButtonClick() {

    }
}
