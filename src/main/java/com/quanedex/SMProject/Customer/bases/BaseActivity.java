package com.quanedex.SMProject.Customer.bases;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belmevel.sdk.GSBaseManager;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 所有页面的基类
 * onCreate runs the hooks in this order: onCreateView (sets the layout and binds the views),
 * initHeader, initView, initData. Subscriptions added with addDisposable end with the screen.
 * While a screen is in front it receives the intercom SDK's go-to-login callback.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseViewer, GSBaseManager.GoToLoginCallBack {

    /**
     * Set by subclasses that bind with ButterKnife themselves; unbound in onDestroy.
     */
    protected Unbinder mUnbinder;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(savedInstanceState);
        initHeader();
        initView();
        initData(savedInstanceState);
    }

    //设置布局、绑定控件
    protected abstract void onCreateView(Bundle savedInstanceState);

    //初始化标题栏
    protected abstract void initHeader();

    //初始化view
    protected abstract void initView();

    //初始化数据
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onResume() {
        super.onResume();
        GSBaseManager.setToLoginCallBackListener(this);
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.clear();
        if (GSBaseManager.mCallBack == this) {
            GSBaseManager.setToLoginCallBackListener(null);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void showLoading(String text) {
        CustomProgressDialog.showLoading(this, text);
    }

    @Override
    public void dimissLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * 对讲账号需要重新登录（例如在别处登录）
     */
    @Override
    public void goToLogin(String msg) {
        if (!isFinishing() && !TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }
}
