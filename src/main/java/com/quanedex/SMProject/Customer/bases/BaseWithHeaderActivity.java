/*
 * Base activity for screens with a title header. initView binds the views and injects routed
 * arguments, initHeader styles the status bar and sizes the header, and two helpers check and
 * request runtime permissions. After initHeader, subclasses can use headView, m_headerTitle and
 * rlBack as fields.
 */
package com.quanedex.SMProject.Customer.bases;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;

/**
 * 虚基类，带标题的Activity的基类
 * 其他生成的Activity继承该基类
 */
public abstract class BaseWithHeaderActivity extends BaseActivity {

    protected RelativeLayout headView;
    //标题
    protected TextView m_headerTitle;
    //返回按钮
    protected RelativeLayout rlBack;

    protected void setBlueToolbar() {
        // Any of these lookups can return null when the layout lacks the id. headView and rlBack
        // are checked below, but m_headerTitle is stored as found.
        headView = (RelativeLayout) findViewById(R.id.head_view);
        m_headerTitle = (TextView) findViewById(R.id.headerTitle);
        rlBack = (RelativeLayout) findViewById(R.id.backParent);

        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(false)   //浅色字体
                .fitsSystemWindows(false)  //决定内容区域的getWindow().getDecorView().getChildAt(0)是否从状态栏下位置开始绘制 true则在状态栏底下 false则的话则是之上 在init方法之前调用
                .init();  //所有子类都将继承这些相同的属性

        if (headView != null) {
            headView.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headView.getLayoutParams();
            // The header height becomes the status bar height plus 44dp, and the padding keeps the
            // content below the status bar. headView's parent must use LinearLayout params for
            // this cast.
            params.height = DisplayUtil.getStatusBarHeight(this)
                    + DisplayUtil.dp2px(this, 44);
        }

        if (rlBack != null) {
            // Going through onBackPressed, rather than finish, lets subclasses override what back
            // does.
            rlBack.setOnClickListener((v) -> onBackPressed());
        }

    }

    @Override
    protected void initView() {
        // Binds the annotated views first; ARouter then fills this activity's route-injected
        // fields.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initHeader() {

        setBlueToolbar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean hasPermission(String... permissions) {
        // Returns false at the first permission that is not granted. With no arguments the loop
        // never runs and the result is true.
        for (String permission : permissions) {
            int hasPermission = ContextCompat. checkSelfPermission(this, permission);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(int requestCode, String... permissions) {
        // The outcome arrives in onRequestPermissionsResult with the same requestCode.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }
}
