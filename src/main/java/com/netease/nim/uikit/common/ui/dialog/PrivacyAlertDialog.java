/*
 * Shows a consent dialog whose body text has two tappable ranges and whose two extra text views
 * open the privacy or user agreement through the callback's confirmSureWeb (false for privacy,
 * true for user). Confirming is refused with a toast until the image toggle is ticked. Once
 * ticked, and when a callback is set, confirming calls confirmSureButtonClick and dismisses, while
 * cancelling calls cancelButtonClick and dismisses. Both buttons share the tvKnowClick flag, so
 * after one accepted confirm neither button reacts again. The window is then sized to a fraction
 * of the screen and centred.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.R;

public class PrivacyAlertDialog extends AlertDialog {
    private Context context;
    private CustomConfirmInterface m_interface;
    /**
     * Whether the agreement toggle is ticked; reset to false in onCreate, so confirming always
     * starts blocked.
     */
    private boolean ysSeclet;
    /**
     * Set by the first accepted confirm click and cleared only in the constructor and onCreate; it
     * blocks repeat confirms and any later cancel.
     */
    private boolean tvKnowClick = false;

    public PrivacyAlertDialog(Context context,  CustomConfirmInterface m_interface) {
        super(context, R.style.dialog_default_style);
        this.context = context;
        this.m_interface = m_interface;
        tvKnowClick = false;
    }

    /**
     * The theme argument is not used and no callback is stored, so the confirm and cancel handlers
     * reach no callback and do not dismiss the dialog.
     */
    public PrivacyAlertDialog(Context context, int themeResId) {
        super(context, R.style.dialog_default_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacypolicy_rule);
        context = context;
        ysSeclet = false;
        tvKnowClick = false;
        getWindow().setLayout(-1, -1);
        TextView contentTv = findViewById(R.id.tv_content);
        TextView knowTv = findViewById(R.id.tv_know);
        TextView cancelTv = findViewById(R.id.tv_cancel);
        ImageView switchImage = findViewById(R.id.switch1);
        TextView ys = findViewById(R.id.ys);
        TextView user = findViewById(R.id.user);
        contentTv.setText(getClickableSpan());
        //需要将TextView的MovementMethod设置成LinkMovementMethod
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        knowTv.setOnClickListener(v -> {
            if (!ysSeclet){
                // Duration value 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, "请阅读并勾选协议", 1).show();
                return;
            }
            if (tvKnowClick){
                return;
            }
            // Set before the callback null check, so even without a callback any later click on
            // either button is ignored.
            tvKnowClick = true;
            if (m_interface != null) {
                m_interface.confirmSureButtonClick();
                dismiss();
            }
        });
        switchImage.setOnClickListener(v -> {
            ysSeclet  = !ysSeclet;
            if (ysSeclet){
                switchImage.setBackgroundResource(R.drawable.pay_select);
            }else{
                switchImage.setBackgroundResource(R.drawable.pay_nu_select);
            }
        });
        ys.setOnClickListener(v -> {
            if (m_interface!=null){
                m_interface.confirmSureWeb(false);
            }
        });
        user.setOnClickListener(v -> {
            if (m_interface!=null){
                m_interface.confirmSureWeb(true);
            }
        });
        cancelTv.setOnClickListener(v -> {
            if (tvKnowClick){
                return;
            }
            if(m_interface != null){
                m_interface.cancelButtonClick();
                dismiss();
            }
        });
        // These attributes are applied after the full-screen setLayout above and replace its size.
        // On a 1080 by 1920 display, for example, the dialog becomes 918 by 1344 pixels, centred,
        // with window alpha 0.9.
        Window window = this.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        lp.alpha = 0.9f;
        lp.width = (int)(d.getWidth() * 0.85);
        lp.height = (int)(d.getHeight() * 0.7);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

    }

    /**
     * Builds the body from three string resources, each line prefixed with six spaces and joined
     * by newlines. It marks characters 144 to 149 as the privacy link and 151 to 156 as the user
     * link. The offsets are fixed, so the combined text must be at least 157 characters long or
     * setSpan throws, and editing the resources shifts which words the links cover.
     */
    private SpannableString getClickableSpan(){
        View.OnClickListener ys = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (m_interface!=null){
                    m_interface.confirmSureWeb(false);
                }
            }
        };
        View.OnClickListener user = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (m_interface!=null){
                    m_interface.confirmSureWeb(true);
                }
            }
        };
        String tips = "      "+context.getString(R.string.common_msg)+"\n" +
                "      "+context.getString(R.string.common_speck)+"\n" +
                "      "+context.getString(R.string.common_add);
        SpannableString str = new SpannableString(tips);
        str.setSpan(new Clickable(ys),144,150,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new Clickable2(user),151,157,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    /**
     * Forwards taps to the wrapped listener and draws its text in the paint's link colour without
     * underline. Clickable below is identical; only the listener passed in differs.
     */
    class Clickable2 extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;
        public Clickable2(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;
        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Supplied by the owner; every handler in the dialog checks it for null before calling it.
     */
    public interface CustomConfirmInterface {
        //打开协议页面：false 隐私协议，true 用户协议
        void confirmSureWeb( boolean isYs);
        //确定按钮事件
        void confirmSureButtonClick();
        //取消按钮事件
        void cancelButtonClick();
    }
}
