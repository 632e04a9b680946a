/*
 * Screen wiring one button to ExamplePresenter and logging its answer. onCreate inflates the
 * layout, binds btnExample, creates the presenter and attaches this activity as its view. A click
 * sends "HELLO WORLD" through doExample, and results come back through OnExampleSuccess or
 * OnExampleFailed. onDestroy detaches the view.
 */
package com.quanedex.SMProject.Customer.example;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.entities.Example;

public class ExampleActivity extends BaseActivity implements ExamplePresenter.View{

    private ExamplePresenter mExamplePresenter;

    @BindView(R.id.btnExample)
    Button btnExample;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example);
        // Must follow setContentView, because it looks up btnExample in the inflated layout.
        ButterKnife.bind(this);
        mExamplePresenter = new ExamplePresenter();
        mExamplePresenter.attachView(this);
        btnExample.setOnClickListener(v -> {
            mExamplePresenter.doExample("HELLO WORLD");
        });
    }

    @Override
    protected void initHeader() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void OnExampleSuccess(Example example) {
        Logger.d(example);
    }

    @Override
    public void OnExampleFailed(String failed) {
        Logger.d(failed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate created the presenter.
        if (mExamplePresenter != null) mExamplePresenter.detachView();
    }
}
