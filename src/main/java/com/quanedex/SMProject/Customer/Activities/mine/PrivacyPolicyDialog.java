/*
 * Shows a full-screen consent dialog for the privacy policy, driven by the static showLoading and
 * stopLoading methods, which keep at most one instance in a shared static field. The constructor
 * builds the views, wires every listener and shows the dialog at once. Confirm proceeds only after
 * the consent icon has been toggled on, then calls the callback and dismisses. Cancel always calls
 * the callback and dismisses. The label and the text span both open the same policy page.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.lang.ref.WeakReference;

public class PrivacyPolicyDialog extends AlertDialog {
    /**
     * The single shared instance, replaced or cleared only inside the synchronized static methods.
     */
    private static volatile PrivacyPolicyDialog sDialog;
    private CustomConfirmInterface m_interface;
    private WeakReference<Context> mContext = new WeakReference<>(null);
    private TextView tvKnow;
    private TextView tv_cancel;
    private TextView tv_content;
    private Context context;
    /**
     * Consent state. It starts false for each new dialog, flips on every tap of the icon, and
     * gates the confirm button.
     */
    private boolean ysSeclet = false;

    public interface CustomConfirmInterface {
        void cancelButtonClick();

        void confirmSureButtonClick();
    }

    private PrivacyPolicyDialog(Context context) {
        super(context, R.style.radiusDialog);
        // Feature 1 is no-title, and it has to be requested before setContentView, which comes
        // next.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_privacypolicy_rule);
        this.mContext = new WeakReference<>(context);
        this.context = context;
        this.ysSeclet = false;
        // A color of -1 is opaque white, and -1 for width and height is match-parent, so the
        // window fills the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(-1));
        getWindow().setLayout(-1, -1);
        this.tv_content = (TextView) findViewById(R.id.tv_content);
        this.tvKnow = (TextView) findViewById(R.id.tv_know);
        this.tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        ImageView imageView = (ImageView) findViewById(R.id.switch1);
        TextView textView = (TextView) findViewById(R.id.ys);
        this.tv_content.setText(getClickableSpan());
        this.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        this.tvKnow.setOnClickListener(view -> {
            // Without consent, a toast is shown and the dialog stays open.
            if (!this.ysSeclet) {
                ToastUtil.show("请阅读并勾选协议");
                return;
            }
            if (this.m_interface != null) {
                this.m_interface.confirmSureButtonClick();
            }
            dismiss();
        });
        imageView.setOnClickListener(v -> {
            // The icon background mirrors the new flag value: the selected drawable when true, the
            // unselected one when false.
            this.ysSeclet = !this.ysSeclet;
            if (this.ysSeclet) {
                imageView.setBackgroundResource(R.drawable.pay_select);
            } else {
                imageView.setBackgroundResource(R.drawable.pay_nu_select);
            }
        });
        textView.setOnClickListener(v -> {
            RouterManager.parseWeb(context, "https://app.example/privacy/index.html", "青禾用户隐私政策", false, false, false);
        });
        this.tv_cancel.setOnClickListener(v -> {
            if (this.m_interface != null) {
                this.m_interface.cancelButtonClick();
            }
            dismiss();
        });
        // The dialog is already visible when this returns, so the cancelable flag and callback
        // that showLoading sets afterwards apply to a showing dialog.
        show();
    }

    public static synchronized void showLoading(Context context, CustomConfirmInterface customConfirmInterface) {
        // Any visible dialog is dismissed first, so even a null context closes the previous one
        // without creating another.
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        if (context == null) {
            return;
        }
        sDialog = new PrivacyPolicyDialog(context);
        sDialog.setCancelable(false);
        sDialog.m_interface = customConfirmInterface;
    }

    public static synchronized void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        // Cleared whether or not anything was showing, so the next showLoading always builds a new
        // dialog.
        sDialog = null;
    }

    private SpannableString getClickableSpan() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterManager.parseWeb(PrivacyPolicyDialog.this.context, "https://app.example/privacy/index.html", "青禾用户隐私政策", false, false, false);
            }
        };
        // Each of the three string resources starts on its own line, indented by six spaces.
        String str = "      " + this.context.getString(R.string.common_msg) + "\n      " + this.context.getString(R.string.common_speck) + "\n      " + this.context.getString(R.string.common_add);
        // The span below covers characters 144 to 150 with flag 33, SPAN_EXCLUSIVE_EXCLUSIVE. This
        // text must be at least 150 characters long, or setSpan throws.
        SpannableString spannableString = new SpannableString(str);
        // Fixed character range of the policy link inside the text
        spannableString.setSpan(new Clickable(onClickListener), 144, 150, 33);
        return spannableString;
    }

    /**
     * Wraps a plain click listener as a span, so LinkMovementMethod on the content view can send
     * taps in the range to it.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener onClickListener) {
            this.mListener = onClickListener;
        }

        @Override
        public void onClick(View view) {
            this.mListener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Keeps the theme's link color but removes the default underline.
            textPaint.setColor(textPaint.linkColor);
            textPaint.setUnderlineText(false);
        }
    }
}
