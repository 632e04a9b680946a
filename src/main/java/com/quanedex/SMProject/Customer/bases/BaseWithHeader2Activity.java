/*
 * Base activity for screens whose header has a back button, a title and a confirm button, bound
 * through the generated view binding. initHeader makes the status bar transparent, extends the
 * header under it and wires up the back button. Pressing confirm runs the subclass's check() and,
 * if it passes, sendResultData(); otherwise a short error toast is shown.
 */
package com.quanedex.SMProject.Customer.bases;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;

public abstract class BaseWithHeader2Activity extends BaseActivity {

    @BindView(R.id.s2headerback)
    RelativeLayout back;

    @BindView(R.id.s2headerTitle)
    TextView title;

    @BindView(R.id.s2headerfinish)
    Button confirm;
    protected RelativeLayout headView;

    //抽象方法初始化布局
    @Override
    protected void onCreateView(Bundle savedInstanceState) {

    }

    //初始化view
    @Override
    protected void initView() {

    }

    //初始化标题栏
    @Override
    protected void initHeader() {
        // head_view is optional. When it is present, its parent must lay it out with LinearLayout
        // params, because those params are cast below.
        headView = (RelativeLayout) findViewById(R.id.head_view);

        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(false)   //浅色字体
                .fitsSystemWindows(false)  //决定内容区域的getWindow().getDecorView().getChildAt(0)是否从状态栏下位置开始绘制 true则在状态栏底下 false则的话则是之上 在init方法之前调用
                .init();  //所有子类都将继承这些相同的属性

        if (headView!=null) {
            // The padding moves the header content below the status bar, and the height adds 44dp
            // to the status bar height. For example, a 72px status bar and 132px for 44dp give
            // 204px.
            headView.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headView.getLayoutParams();
            params.height = DisplayUtil.getStatusBarHeight(this)
                    + DisplayUtil.dp2px(this, 44);
        }

        // This has the same effect as the bound back() handler: both finish the activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //初始化数据
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Works only after binding has set title.
     */
    public void setTitle(String titlestr) {
        title.setText(titlestr);
    }

    @OnClick(R.id.s2headerback)
    public void back() {
        this.finish();
    }

    @OnClick(R.id.s2headerfinish)
    public void confirm() {
        // sendResultData runs only when the subclass's check returns true.
        if (check())
            sendResultData();
        else {
            Toast.makeText(this, "输入的信息有误", Toast.LENGTH_SHORT).show();
        }
    }

    protected abstract void sendResultData();

    protected abstract Boolean check();
}
