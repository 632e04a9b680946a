/*
 * A one-button notice dialog. The caller passes the message, and optionally a close listener,
 * through the constructor, and may chain setTitle and setPositiveButton. The stored values are
 * copied into the views only in onCreate, so the setters take effect only if they are called
 * before the dialog is first shown. Tapping the submit view reports confirm=true to the listener
 * without dismissing the dialog, and touches outside do not close it.
 */
package com.quanedex.SMProject.Customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.R;

public class TipsDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private OnCloseListener listener;
    private String content;
    private String title;
    private String positiveName;
    private String negativeName;
    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;

    /**
     * This constructor and the protected one leave content and listener null, so the message view
     * gets null text and taps notify no one.
     */
    public TipsDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public TipsDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public TipsDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    protected TipsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * From this class confirm is always true, since only the submit view has a click handler.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public TipsDialog setTitle(String title){
        this.title = title;
        return this;
    }

    public TipsDialog setPositiveButton(String positiveName){
        this.positiveName = positiveName;
        return this;
    }

    public TipsDialog setNegativeButton(String negativeName){
        this.negativeName = negativeName;
        return this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_layout);
        // Outside touches are ignored, so only the submit view or the back key can end the dialog.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);

        submitTxt.setOnClickListener(this);

        contentTxt.setText(content);
        // A null or empty name keeps the button text from the layout.
        if(!TextUtils.isEmpty(positiveName)){
            submitTxt.setText(positiveName);
        }
        if(!TextUtils.isEmpty(negativeName)){

        }
        // The same rule applies to the title view, which keeps its layout text when no title was
        // set.
        if(!TextUtils.isEmpty(title)){
            titleTxt.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.submit:
                // The dialog stays open after the tap; the listener receives the dialog so it can
                // dismiss it.
                if(listener!=null){
                    listener.onClick(this,true);
                }
                break;
        }
    }
}
