/*
 * A two-panel dialog for getting a temporary door password. The first panel lists validity periods
 * fetched from PropApi, with the first one preselected. Submit takes the first selected period,
 * requests a password for it, and then switches to the second panel, which shows the password and
 * lets the user copy it to the clipboard. Both panels are bound in onCreate before any click can
 * happen, because the submit handler writes to views from the second panel. The static showLoading
 * and stopLoading methods keep a single shared instance in sDialog.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.adapter.SelValidDateAdapter;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.SelValidDateBean;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;
import com.quanedex.SMProject.Customer.utils.Util;
import com.quanedex.SMProject.Customer.view.LinearDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TempDoorPwdDialog extends Dialog {

    private Context mContext;
    private TextView tvTempPwd;
    private TextView tvSubmit;
    private LinearLayout llCopy;

    private TextView tvValidDate;
    private RecyclerView recyclerView;
    private TextView tvCancle;
    private LinearLayout selDatePanel;
    private RelativeLayout tempPwdPanel;

    private SelValidDateAdapter adapter;
    /**
     * This same list object is handed to SelValidDateAdapter, and getValidDate refills it in
     * place, so the adapter sees new items once notifyDataSetChanged is called.
     */
    private List<SelValidDateBean> dataList = new ArrayList<>();


    /**
     * Only this constructor stores mContext. The adapter, the layout manager, the toasts and the
     * clipboard copy all read mContext, and showLoading creates dialogs through this constructor.
     */
    public TempDoorPwdDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public TempDoorPwdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TempDoorPwdDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);    //去掉dialog的标题，需要在setContentView()之前
        setContentView(R.layout.dialog_temp_door_pwd);    //设置dialog的布局,这里是用了自定义的布局
        setCanceledOnTouchOutside(true);

        // The adapter has to exist before getValidDate's result arrives, because that result calls
        // adapter.notifyDataSetChanged().
        initSelDatePanel();

        initTempPwdPanel();

        getValidDate();
        
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
        setCancelable(true);


    }

    private void initSelDatePanel() {
        selDatePanel = findViewById(R.id.sel_date_panel);
        recyclerView = findViewById(R.id.recycler_view);
        tvCancle = findViewById(R.id.tv_cancel);
        tvSubmit = findViewById(R.id.tv_submit);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(mContext, 1, 1, R.color.divider));

        adapter = new SelValidDateAdapter(mContext, dataList);
        recyclerView.setAdapter(adapter);

        // Cancel goes through the static stopLoading, which dismisses whatever instance sDialog
        // holds and clears it. For a dialog opened with showLoading, that instance is this one.
        tvCancle.setOnClickListener(view -> {
            stopLoading();
        });
        tvSubmit.setOnClickListener(view -> {
            String unit = null;
            int value = 0;
            String validDate = null;
            // Only the first selected bean is used. For example, if items 0 and 2 are both marked
            // selected, item 0's unit, value and text are sent.
            for (SelValidDateBean bean : dataList) {
                if (bean.isSelected()) {
                    unit = bean.getUnit();
                    value = bean.getValue();
                    validDate = bean.getText();
                    break;
                }
            }
            // If nothing is selected, value stays 0 and unit stays null, so a toast appears and no
            // request is sent. A selected item whose value is 0 is rejected the same way.
            if (value == 0 || unit == null ){
                ToastUtil.show("请选择临时密码有效期！");
                return;
            }

            String finalUnit = unit;
            int finalValue = value;
            String finalValidDate = validDate;
            // The validity label is written before the request, on the second panel, which is
            // still hidden at this point.
            tvValidDate.setText("有效时间" + finalValidDate);
            PropApi.getInstance().createTmpPwd(finalUnit, finalValue)
                    .compose(RxSchedulersHelper.applySchedulers())
                    .doOnNext(response -> {

                    })
                    .subscribe(response -> {
                        // The panels switch for any response that arrives, including one with a
                        // non-zero code. In that case the password view is not updated and the
                        // server message is shown as a toast. On a thrown error the panels stay as
                        // they are.
                        selDatePanel.setVisibility(View.GONE);
                        tempPwdPanel.setVisibility(View.VISIBLE);
                        // A code of 0 together with non-null data counts as success, and only then
                        // is the returned password shown.
                        if (response.getCode() == 0 && response.getData() != null){
                            String tempPwd = response.getData().getPwd();
                            tvTempPwd.setText(tempPwd);

                        } else {
                            ToastUtil.show(mContext, response.getMsg());
                        }
                    }, throwable -> {
                        ToastUtil.show("");

                    });

        });





    }

    private void initTempPwdPanel() {
        tvValidDate = findViewById(R.id.tv_valid_date);
        tempPwdPanel = findViewById(R.id.temp_pwd_panel);
        tvTempPwd = findViewById(R.id.tv_temp_pwd);
        llCopy = findViewById(R.id.ll_copy);

        llCopy.setOnClickListener(view -> {
            // The password is read back from the view and trimmed, so whatever the view currently
            // shows is what gets copied.
            String pwsStr = tvTempPwd.getText().toString().trim();
            Util.clipboardCopyText(mContext, pwsStr);
            ToastUtil.show(mContext, "已复制");
            dismiss();
        });

    }

    private void getValidDate(){
        PropApi.getInstance().getValidDateItem()
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(loginAttrs -> {

                })
                .subscribe(list -> {
                    // A null or empty result leaves dataList and the adapter unchanged.
                    if (list != null && list.size() > 0) {
                        int size = list.size();
                        // The loop marks only index 0 as selected. For a list of three items, item
                        // 0 becomes selected and items 1 and 2 keep the flags the server sent.
                        for (int i=0; i<size; i++){
                            // 默认选中第一条
                            if (i == 0) {
                                list.get(i).setSelected(true);
                            }
                        }

                        // Clearing and refilling the list the adapter holds, instead of replacing
                        // it, keeps the adapter pointed at the current data.
                        dataList.clear();
                        dataList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    ToastUtil.show(throwable.getMessage());
                });
    }


    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 64% of the screen width. For example, a 1000 px screen gives 640 px.
        lp.width = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.64);    //宽度占屏幕宽度的0.64
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    /**
     * A single shared instance. The methods are synchronized and the field is volatile, so it is
     * read consistently across threads.
     */
    private static volatile TempDoorPwdDialog sDialog;
    public static synchronized void showLoading(Context context, boolean cancelable) {
        // Any dialog still showing is dismissed before a new one is made, so at most one dialog
        // created through this method is visible at a time.
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        // With a null context the method returns after that dismissal, and sDialog still refers to
        // the old, dismissed instance.
        if (context == null) {
            return;
        }
        sDialog = new TempDoorPwdDialog(context);
        sDialog.setCancelable(cancelable);
        if (sDialog != null && !sDialog.isShowing()) {
            // For a finishing Activity the dialog is built and stored but not shown.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
            } else {
                sDialog.show();
            }
        }
    }

    public static synchronized void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        // sDialog is cleared even when the dialog was not showing, so a later stopLoading does
        // nothing until showLoading runs again.
        sDialog = null;
    }


}
