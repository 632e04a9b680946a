/*
 * Shows one image full screen. initView reads an image address from the launching intent's "name"
 * extra, Glide loads it into the transformable image view, and the back icon closes the screen.
 * Views are bound in onCreateView, so that step has to run before initView touches the fields.
 */
package com.quanedex.SMProject.Customer.Activities.repair;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.utils.permission.TransformativeImageView;

public class ImagActivity extends BaseActivity {
    @BindView(R.id.iv_ssss)TransformativeImageView m_iv;
    @BindView(R.id.ivback) ImageView m_ivback;
    @Override
    protected void initHeader() {

    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_img);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

            // getExtras() is used directly, so the caller must always send a bundle;
            // RepairDetailsActivity puts the full image URL under this key.
            String context = this.getIntent().getExtras().getString("name");
            Glide.with(this)
                .load(context )
                .into( m_iv);
        m_ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
