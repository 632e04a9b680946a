/*
 * Shows a three-step charging guide inside a fragment and reports when the user finishes it. The
 * first two jump images move the guide from step one to step two and from step two to step three.
 * In each move all three step layouts are hidden and then the chosen one is shown. The third jump
 * image hides every step and posts "remove" into a LiveData that the host reads through
 * getRemoveData. setHeight resizes the linearlayout view and has an effect only after the views
 * have been bound in onCreateView.
 */
package com.quanedex.SMProject.Customer.Activities.charging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseFragment;

public class ChargingGuideFragment extends BaseFragment {

    @BindView(R.id.layout_1)
    ConstraintLayout layout1;
    @BindView(R.id.layout_2)
    ConstraintLayout layout2;
    @BindView(R.id.layout_3)
    ConstraintLayout layout3;
    @BindView(R.id.linearlayout)
    View linearlayout;

    /**
     * Carries the one "remove" event to whoever observes it; it holds no value until the last step
     * is tapped.
     */
    private MutableLiveData<String> removeData = new MutableLiveData<>();

    public MutableLiveData<String> getRemoveData() {
        return removeData;
    }

    /**
     * Does nothing before binding (linearlayout still null) or for heights below 1. The cast
     * assumes the view sits directly in a LinearLayout.
     */
    public void setHeight(int height) {
        if (linearlayout != null) {
            if (height < 1) {
                return;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearlayout.getLayoutParams();
            layoutParams.height = height;
            linearlayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_charging_guide, container, false);
        // Binding must happen before initView or any click, since the click handler and setHeight
        // use the bound fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

    }

    @OnClick({R.id.img_jump1, R.id.img_jump2, R.id.img_jump3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_jump1:
                setVisibility(layout2);
                break;
            case R.id.img_jump2:
                setVisibility(layout3);
                break;
            case R.id.img_jump3:
                // The event is posted before the layouts are hidden, so observers run while the
                // last step is still visible.
                removeData.setValue("remove");
                setVisibility(null);
                break;
        }
    }

    /**
     * Passing null hides all three steps; any other view is shown after all three are hidden, so
     * only one step is ever visible.
     */
    private void setVisibility(View layout) {
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.GONE);
        layout3.setVisibility(View.GONE);
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
    }

}
