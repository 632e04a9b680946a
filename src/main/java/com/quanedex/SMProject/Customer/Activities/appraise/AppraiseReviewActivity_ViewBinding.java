/*
 * Binds six views of an AppraiseReviewActivity layout, two rating bars and four text views, to
 * that activity's fields through ButterKnife, and clears those fields again on unbind.
 */
package com.quanedex.SMProject.Customer.Activities.appraise;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanedex.SMProject.Customer.R;

/**
 * 评价详情
 */
public class AppraiseReviewActivity_ViewBinding implements Unbinder {
    private AppraiseReviewActivity target;

    public AppraiseReviewActivity_ViewBinding(AppraiseReviewActivity target) {
        // Uses the window's decor view as the search root, so each lookup covers the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public AppraiseReviewActivity_ViewBinding(AppraiseReviewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.m_inputContent = Utils.findRequiredViewAsType(source,R.id.inputContent,"field 'm_inputContent'", TextView.class);
        target.m_ratingProfession = Utils.findRequiredViewAsType(source,R.id.ratingProfession,"field 'm_ratingProfession'", RatingBar.class);
        target.m_ratingService = Utils.findRequiredViewAsType(source,R.id.ratingService,"field 'm_ratingService'", RatingBar.class);
        target.m_serviceInput = Utils.findRequiredViewAsType(source,R.id.serviceInput,"field 'm_serviceInput'", TextView.class);
        target.m_quantityInput = Utils.findRequiredViewAsType(source,R.id.quantityInput,"field 'm_quantityInput'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source,R.id.tv_result,"field 'tvResult'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying and then nulling the target means a second unbind call throws
        // IllegalStateException instead of clearing again.
        AppraiseReviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views.
        target.m_inputContent = null;
        target.m_ratingProfession = null;
        target.m_ratingService = null;
        target.m_serviceInput = null;
        target.m_quantityInput = null;
        target.tvResult = null;
    }
}
