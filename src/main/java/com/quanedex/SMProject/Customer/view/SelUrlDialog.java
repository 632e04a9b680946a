/*
 * Lets the user pick one of three base-URL environments. Tapping a panel marks its selector icon
 * and records a pending URL and type, and the confirm button reports that choice only if the type
 * differs from the one the dialog opened with. Like the privacy dialog, it keeps a single static
 * instance, which showLoading replaces and stopLoading dismisses and clears. Unlike that dialog,
 * this one can be closed by back press or an outside tap, and then no callback fires.
 */
package com.quanedex.SMProject.Customer.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;

import java.lang.ref.WeakReference;

public class SelUrlDialog extends Dialog {
    /**
     * The shared instance; it is replaced or cleared only inside the synchronized static methods.
     */
    private static volatile SelUrlDialog sDialog = null;
    private WeakReference<Context> mContext = new WeakReference<Context>(null);
    private Button btSure;
    ImageView ivReleaseSelector;
    LinearLayout releasePanel;
    ImageView ivUatSelector;
    LinearLayout uatPanel;
    ImageView ivDebugSelector;
    LinearLayout debugPanel;
    private CustomConfirmInterface m_interface;
    /**
     * mChangeUrl and mChangeUrlType hold the pending choice, and changeBaseUrlUI is the only code
     * that sets them.
     */
    private String mChangeUrl;
    private int mChangeUrlType;
    /**
     * The type passed in at construction, used to detect whether the user changed anything.
     */
    private int mLastUrlType;

    private SelUrlDialog(Context context, int type) {
        super(context, R.style.CustomProgressDialog);
        mContext = new WeakReference<Context>(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_sel_url, null);
        btSure = contentView.findViewById(R.id.bt_sure);
        btSure.setOnClickListener(v -> {
            // An unchanged type closes the dialog without a callback. For example, opening with
            // type 1 and then tapping UAT and confirm reports nothing.
            if (mLastUrlType == mChangeUrlType) {
                dismiss();
                return;
            }
            if (m_interface != null) {
                m_interface.confirmSureButtonClick(mChangeUrl, mChangeUrlType);
            }
            dismiss();
        });
        ivReleaseSelector = contentView.findViewById(R.id.iv_release_selector);
        releasePanel = contentView.findViewById(R.id.release_panel);
        ivUatSelector = contentView.findViewById(R.id.iv_uat_selector);
        uatPanel = contentView.findViewById(R.id.uat_panel);
        ivDebugSelector = contentView.findViewById(R.id.iv_debug_selector);
        debugPanel = contentView.findViewById(R.id.debug_panel);
        this.mLastUrlType = type;
        // The initial highlight comes from the text of Consts.commonBaseUrl, while the pending
        // type starts as the passed-in type.
        changeBaseUrlUI(mLastUrlType, Consts.commonBaseUrl);
        releasePanel.setOnClickListener(v -> {
            changeBaseUrlUI(CustomConfirmInterface.RELEASE, "https://cloud.example");
        });
        uatPanel.setOnClickListener(v -> {
            changeBaseUrlUI(CustomConfirmInterface.UAT, "https://cloud-uat.example");
        });
        debugPanel.setOnClickListener(v -> {
            changeBaseUrlUI(CustomConfirmInterface.DEBUG, "https://cloud-test.example");
        });
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = (int) (DisplayUtil.getScreenWidth(context) * 0.85);
        addContentView(contentView, params);
    }

    /**
     * The icon to highlight is chosen from the URL text, not from type. "test" is checked before
     * "uat", and anything else marks release.
     */
    private void changeBaseUrlUI(int type, String url) {
        // An empty or null URL leaves both the icons and the pending choice as they were.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.contains("test")) {
            ivReleaseSelector.setSelected(false);
            ivUatSelector.setSelected(false);
            ivDebugSelector.setSelected(true);
        } else if (url.contains("uat")) {
            ivReleaseSelector.setSelected(false);
            ivUatSelector.setSelected(true);
            ivDebugSelector.setSelected(false);
        } else {
            ivReleaseSelector.setSelected(true);
            ivUatSelector.setSelected(false);
            ivDebugSelector.setSelected(false);
        }
        this.mChangeUrl = url;
        this.mChangeUrlType = type;
    }

    /**
     * 显示
     */
    public static synchronized void showLoading(Context context, int type, CustomConfirmInterface clickListener) {
        // The old dialog is dismissed only when the new context is non-null.
        if (context != null && sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        if (context == null) return;
        sDialog = new SelUrlDialog(context, type);
        sDialog.m_interface = clickListener;
        Log.e("ck--", context == null ? "null" : "not null");
        Log.e("ck--", String.valueOf(context instanceof Activity && ((Activity) context).isFinishing()));
        // Only a non-finishing Activity gets the dialog shown. With any other context, the
        // instance is built and stored but never shown.
        if (sDialog != null && !sDialog.isShowing() && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                sDialog.show();
            }
        }
    }

    public synchronized static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }

    public interface CustomConfirmInterface {
        /**
         * These type codes are passed back to confirmSureButtonClick together with the chosen URL.
         */
        int RELEASE = 0;
        int UAT = 1;
        int DEBUG = 2;

        void confirmSureButtonClick(String baseUrl, int type);
    }
}
