/*
 * A dialog with a transparent window background that shows the photo-request description layout,
 * with one submit view wired to an optional callback. onCreate sets the layout and then calls
 * initView, which binds the views and makes the submit view dismiss the dialog before it calls the
 * OnSureClickListener, if one was registered. show() first displays the dialog and then sets its
 * width to 80% of the screen width.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;

public class PhotoRequestDescDialog extends Dialog {

    private Context mContext;
    private TextView tvTempPwd;
    private TextView tvSubmit;

    public PhotoRequestDescDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public PhotoRequestDescDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PhotoRequestDescDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);    //去掉dialog的标题，需要在setContentView()之前
        setContentView(R.layout.dialog_photo_request_desc);    //设置dialog的布局,这里是用了自定义的布局
        // initView runs after this line and sets it back to true, so in the end a touch outside
        // the dialog does close it.
        setCanceledOnTouchOutside(false);

        initView();

    }


    private void initView() {
        tvTempPwd = this.findViewById(R.id.tv_temp_pwd);
        tvSubmit = this.findViewById(R.id.tv_submit);

        tvSubmit.setOnClickListener(view -> {
            dismiss();
            // The listener is read when the click happens, so setOnSubmitClickListener can be
            // called before or after show(). With no listener set, the click only dismisses the
            // dialog.
            if (onSureClickListener != null) {
                onSureClickListener.OnSureClick();
            }
        });

        // Making the window background transparent lets the layout's own shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 80% of the screen width, cut to an int. For example, a 1080 px screen gives
        // 864 px. The height keeps whatever the window already has.
        lp.width = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.8);    //宽度占屏幕宽度的0.8
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() only cancels a cancelable dialog. The extra dismiss() closes this
        // dialog even after setCancelable(false).
        super.onBackPressed();
        dismiss();
    }

    public void setOnSubmitClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    private OnSureClickListener onSureClickListener;

    public interface OnSureClickListener {
        void OnSureClick();
    }

}
