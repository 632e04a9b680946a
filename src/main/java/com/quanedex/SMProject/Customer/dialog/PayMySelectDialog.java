/*
 * Shows a payment-options dialog where the user picks up to three fee items, one of two types, and
 * one payment method or discount option, then hands these picks back through OnPayListener when
 * confirmed. The constructors inflate dialog_pay_my_confirm and call initView. initView labels and
 * pre-highlights the buttons from the bill response and any earlier picks, then installs a handler
 * on every button. The handlers share the fields sfx, zf, lx, isPointPay and defaultlx: each tap
 * flips the button's background and updates these fields, while the RadioButton's checked state is
 * reset at once, so only the background shows a choice. Cancel clears every field and highlight
 * without closing the dialog; confirm passes four values to the listener and dismisses.
 */
package com.quanedex.SMProject.Customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.http.SelectBillDetailsResp;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

public class PayMySelectDialog extends Dialog {

    /**
     * Chosen fee labels, each followed by "|", e.g. two picks give "A|B|". Buttons are matched
     * against it with contains, so it must be non-null: initView and the fee handlers call
     * contains on it straight away.
     */
    private String sfx = "";
    /**
     * Payment code: 1 for zf_1, 2 for zf_2, 5 for zf_52, and -1 when none of these is picked.
     * Picking zf_3 or yh_1 sets it to -1.
     */
    private int zf = -1;
    /**
     * Type code: 0 for lx_1, 1 for lx_2, -1 for neither.
     */
    private int lx = -1;
    /**
     * Shared by two choices that exclude each other: 1 when zf_3 is picked, 2 when yh_1 is picked,
     * -1 otherwise. Tapping any zf_ button or yh_1 overwrites it.
     */
    private int isPointPay = -1;
    /**
     * Receives the picks on confirm. It is called without a null check, so it must be non-null.
     */
    private OnPayListener onPayListener;
    private Context m_context;
    /**
     * Fee labels from the response. It stays null when the response or its value is null, and then
     * every fee handler returns right after unchecking its button.
     */
    private SelectBillDetailsResp.ValueBean bean;
    /**
     * Held as a field, unlike the other buttons, which are captured as locals; the yh_1, zf_ and
     * cancel handlers all change its background.
     */
    private RadioButton yh_1;

    /**
     * Runs after a constructor has set the content. It gives the window an opaque white background
     * and turns off dimming, so the screen under the dialog keeps its full brightness.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0xffffffff));
        this.getWindow().setDimAmount(0.0f);
    }

    /**
     * Opens with nothing preselected. The field initializers run right after super() and before
     * initView, so sfx is "" and zf, lx and isPointPay are -1 when initView reads them.
     */
    public PayMySelectDialog(Context m_context, OnPayListener onPayListener, SelectBillDetailsResp selectBillDetailsResp) {
        super(m_context);
        this.m_context = m_context;
        this.onPayListener = onPayListener;
        // Inflated with no parent and set as content before initView, because initView finds every
        // button through this view.
        View view = getLayoutInflater().inflate(R.layout.dialog_pay_my_confirm, null);
        this.setContentView(view);
        initView(view, selectBillDetailsResp);
    }

    /**
     * Reopens the dialog with earlier picks. For example, sfx "A|B|" with zf 2 and lx 0 highlights
     * the fee buttons labelled A and B, zf_2 and lx_1. The fields must be assigned before
     * initView, which reads them to choose each starting background. sfx must not be null.
     */
    public PayMySelectDialog(Context m_context, OnPayListener onPayListener, SelectBillDetailsResp selectBillDetailsResp, String sfx, int isPointPay, int zf, int lx) {
        super(m_context);
        this.m_context = m_context;
        this.onPayListener = onPayListener;
        View view = getLayoutInflater().inflate(R.layout.dialog_pay_my_confirm, null);
        this.setContentView(view);
        this.sfx = sfx;
        this.zf = zf;
        this.lx = lx;
        this.isPointPay = isPointPay;
        initView(view, selectBillDetailsResp);
    }

    /**
     * Tags of the lx, zf and yh_1 buttons the handlers have selected, joined together from "lx1",
     * "lx2", "zf_1", "zf_2", "zf_52", "zf_3" and "yh_1". Each handler tests its own tag to decide
     * whether a tap selects or deselects. It always starts empty, whatever values the constructor
     * received.
     */
    private String defaultlx = "";

    /**
     * Finds the buttons, sets labels and starting highlights from the response and the fields,
     * then attaches one listener per button. A pick is shown only by the background: my_pay_select
     * means picked, pay_model_bg means not picked.
     */
    private void initView(View view, SelectBillDetailsResp selectBillDetailsResp) {
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        // The close icon dismisses without calling the listener, so no picks are passed on.
        view.findViewById(R.id.close_dialog).setOnClickListener((v) -> {
            this.dismiss();
        });
        RadioButton sh_1 = view.findViewById(R.id.sh_1);
        RadioButton sh_2 = view.findViewById(R.id.sh_2);
        RadioButton sh_3 = view.findViewById(R.id.sh_3);
        RadioButton sh_4 = view.findViewById(R.id.sh_4);
        RadioButton sh_5 = view.findViewById(R.id.sh_5);
        RadioButton sh_6 = view.findViewById(R.id.sh_6);
        RadioButton sh_7 = view.findViewById(R.id.sh_7);
        RadioButton sh_8 = view.findViewById(R.id.sh_8);
        // With no response or no value, the eight fee buttons keep the text and visibility the
        // layout gives them, and bean stays null.
        if (selectBillDetailsResp != null && selectBillDetailsResp.getValue() != null) {
            bean = selectBillDetailsResp.getValue();
            // A null or empty label hides its button with INVISIBLE, which keeps its space in the
            // layout but stops taps. Otherwise the label becomes the text, and the button starts
            // highlighted when sfx already contains it. The same rule repeats for sh_2 to sh_8.
            if (bean.get公区水费() == null || bean.get公区水费().equals("")) {
                sh_1.setVisibility(View.INVISIBLE);
            } else {
                sh_1.setText(bean.get公区水费());
                sh_1.setBackgroundResource(sfx.contains(bean.get公区水费()) ? R.drawable.my_pay_select : R.drawable.pay_model_bg);
            }

            if (bean.get公区电费() == null || bean.get公区电费().equals("")) {
                sh_2.setVisibility(View.INVISIBLE);
            } else {
                sh_2.setText(bean.get公区电费());
                sh_2.setBackgroundResource(sfx.contains(bean.get公区电费()) ? R.drawable.my_pay_select : R.drawable.pay_model_bg);
            }

            if (bean.get物业服务费() == null || bean.get物业服务费().equals("")) {
                sh_3.setVisibility(View.INVISIBLE);
            } else {
                sh_3.setText(bean.get物业服务费());
                sh_3.setBackgroundResource(sfx.contains(bean.get物业服务费()) ? R.drawable.my_pay_select : R.drawable.pay_model_bg);
            }

            if (bean.get能耗费() == null || bean.get能耗费().equals("")) {
                sh_4.setVisibility(View.INVISIBLE);
            } else {
                sh_4.setText(bean.get能耗费());
                sh_4.setBackgroundResource(sfx.contains(bean.get能耗费()) ? R.drawable.my_pay_select : R.drawable.pay_model_bg);
            }

            if (bean.get车位服务费() == null || bean.get车位服务费().equals("")) {
                sh_5.setVisibility(View.INVISIBLE);
            } else {
                sh_5.setText(bean.get车位服务费());
                sh_5.setBackgroundResource(sfx.contains(bean.get车位服务费()) ? R.drawable.my_pay_select : R.drawable.pay_model_bg);
            }

            if (bean.get车位管理费() == null || bean.get车位管理费().equals("")) {
                sh_6.setVisibility(View.INVISIBLE);
            } else {
                sh_6.setText(bean.get车位管理费());
                sh_6.setBackgroundResource(sfx.contains(bean.get车位管理费()) ? R.drawable.my_pay_select : R.drawable.pay_model_bg);
            }

            if (bean.get临时收费() == null || bean.get临时收费().equals("")) {
                sh_7.setVisibility(View.INVISIBLE);
            } else {
                sh_7.setText(bean.get临时收费());
                sh_7.setBackgroundResource(sfx.contains(bean.get临时收费()) ? R.drawable.my_pay_select : R.drawable.pay_model_bg);
            }

            if (bean.get押金() == null || bean.get押金().equals("")) {
                sh_8.setVisibility(View.INVISIBLE);
            } else {
                sh_8.setText(bean.get押金());
                sh_8.setBackgroundResource(sfx.contains(bean.get押金()) ? R.drawable.my_pay_select : R.drawable.pay_model_bg);
            }
        }
        RadioButton lx_1 = view.findViewById(R.id.lx_1);
        RadioButton lx_2 = view.findViewById(R.id.lx_2);
        yh_1 = view.findViewById(R.id.yh_1);
        yh_1.setText("云闪付满减");
        // yh_1 starts highlighted only when isPointPay is 2, the value its own handler uses for a
        // pick.
        if (isPointPay == 2) {
            yh_1.setBackgroundResource(R.drawable.my_pay_select);
        } else {
            yh_1.setBackgroundResource(R.drawable.pay_model_bg);
        }
        lx_1.setText("清欠");
        lx_2.setText("预存");
        // lx 1 highlights lx_2 and lx 0 highlights lx_1. For any other value, neither button gets
        // a background here, so both keep the one from the layout.
        if (lx == 1) {
            lx_2.setBackgroundResource(R.drawable.my_pay_select);
        } else {
            if (lx == 0) {
                lx_1.setBackgroundResource(R.drawable.my_pay_select);
            }
        }
        RadioButton zf_1 = view.findViewById(R.id.zf_1);
        RadioButton zf_2 = view.findViewById(R.id.zf_2);
        RadioButton zf_52 = view.findViewById(R.id.zf_22);
        RadioButton zf_3 = view.findViewById(R.id.zf_3);
        zf_1.setText("微信支付");
        zf_2.setText("支付宝");
        zf_52.setText("云闪付");
        zf_3.setText("乐享币抵扣");
        // isPointPay 1 highlights only zf_3 and leaves the other three with their layout
        // backgrounds. Otherwise zf chooses among zf_1, zf_2 and zf_52: zf 5 highlights zf_52, and
        // zf -1 highlights none. zf_3 is not touched in that branch.
        if (isPointPay == 1) {
            zf_3.setBackgroundResource(R.drawable.my_pay_select);
        } else {
            zf_1.setBackgroundResource(zf == 1 ? R.drawable.my_pay_select : R.drawable.pay_model_bg);
            zf_52.setBackgroundResource(zf == 5 ? R.drawable.my_pay_select : R.drawable.pay_model_bg);
            zf_2.setBackgroundResource(zf == 2 ? R.drawable.my_pay_select : R.drawable.pay_model_bg);
        }
        // Clears every highlight and resets all five state fields, so a confirm right after sends
        // "", -1, -1, -1. The dialog stays open.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sh_1.setBackgroundResource(R.drawable.pay_model_bg);
                sh_2.setBackgroundResource(R.drawable.pay_model_bg);
                sh_3.setBackgroundResource(R.drawable.pay_model_bg);
                sh_4.setBackgroundResource(R.drawable.pay_model_bg);
                sh_5.setBackgroundResource(R.drawable.pay_model_bg);
                sh_6.setBackgroundResource(R.drawable.pay_model_bg);
                sh_7.setBackgroundResource(R.drawable.pay_model_bg);
                sh_8.setBackgroundResource(R.drawable.pay_model_bg);
                lx_1.setBackgroundResource(R.drawable.pay_model_bg);
                lx_2.setBackgroundResource(R.drawable.pay_model_bg);
                zf_1.setBackgroundResource(R.drawable.pay_model_bg);
                zf_2.setBackgroundResource(R.drawable.pay_model_bg);
                zf_52.setBackgroundResource(R.drawable.pay_model_bg);
                zf_3.setBackgroundResource(R.drawable.pay_model_bg);
                yh_1.setBackgroundResource(R.drawable.pay_model_bg);
                defaultlx = "";
                sfx = "";
                zf = -1;
                lx = -1;
                isPointPay = -1;
            }
        });
        // Sends the current sfx, isPointPay, zf and lx to the listener, then closes. A -1 in any
        // of the three codes means nothing was picked in that group.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNoEmpty(sfx)) {
                    if (sfx.endsWith("|")) {
                        sfx.substring(0, sfx.length() - 1);
                    }
                }
                onPayListener.onSelectOther(sfx, isPointPay, zf, lx);
                dismiss();
            }
        });
        // Picking yh_1 excludes every zf_ choice. Each tap first clears all four zf_ highlights,
        // zf and their tags; then the "yh_1" tag decides between select (isPointPay 2) and
        // deselect (-1). Example: defaultlx "lx1zf_2" first becomes "lx1", then "lx1yh_1".
        yh_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            zf_1.setBackgroundResource(R.drawable.pay_model_bg);
            zf_2.setBackgroundResource(R.drawable.pay_model_bg);
            zf_52.setBackgroundResource(R.drawable.pay_model_bg);
            zf_3.setBackgroundResource(R.drawable.pay_model_bg);
            zf = -1;
            defaultlx = defaultlx.replace("zf_1", "").replace("zf_2", "").replace("zf_52", "").replace("zf_3", "");
            // A checked RadioButton ignores further taps. Unchecking it at once lets every tap
            // fire this listener again, so the button works as a toggle. The lx, zf and fee
            // handlers below do the same.
            yh_1.setChecked(false);
            if (defaultlx.contains("yh_1")) {
                isPointPay = -1;
                yh_1.setBackgroundResource(R.drawable.pay_model_bg);
                defaultlx = defaultlx.replace("yh_1", "");
            } else {
                isPointPay = 2;
                yh_1.setBackgroundResource(R.drawable.my_pay_select);
                defaultlx = defaultlx + "yh_1";
            }
        });
        // lx_1 and lx_2 exclude each other, and lx_2's highlight is cleared in both cases. If the
        // "lx1" tag is present, the tap deselects lx_1 and sets lx to -1. Otherwise it sets lx to
        // 0, drops "lx2" and appends "lx1".
        lx_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                lx_1.setChecked(false);
                lx_2.setBackgroundResource(R.drawable.pay_model_bg);
                if (defaultlx.contains("lx1")) {
                    lx = -1;
                    lx_1.setBackgroundResource(R.drawable.pay_model_bg);
                    defaultlx = defaultlx.replace("lx1", "");
                } else {
                    lx = 0;
                    lx_1.setBackgroundResource(R.drawable.my_pay_select);
                    if (defaultlx.contains("lx2")) {
                        defaultlx = defaultlx.replace("lx2", "");
                    }
                    defaultlx = defaultlx + "lx1";
                }
            }
        });
        // Mirror of the lx_1 handler, using tag "lx2" and value 1. For example, defaultlx "lx1"
        // becomes "lx2", and lx goes from 0 to 1.
        lx_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                lx_2.setChecked(false);
                lx_1.setBackgroundResource(R.drawable.pay_model_bg);
                if (defaultlx.contains("lx2")) {
                    lx = -1;
                    lx_2.setBackgroundResource(R.drawable.pay_model_bg);
                    defaultlx = defaultlx.replace("lx2", "");
                } else {
                    lx = 1;
                    lx_2.setBackgroundResource(R.drawable.my_pay_select);
                    if (defaultlx.contains("lx1")) {
                        defaultlx = defaultlx.replace("lx1", "");
                    }
                    defaultlx = defaultlx + "lx2";
                }
            }
        });
        // Every zf_ tap first clears the yh_1 highlight, its tag and isPointPay, because yh_1,
        // zf_3 and the other zf_ options exclude each other. Then the "zf_1" tag decides: if
        // present, the tap deselects and sets zf to -1; if absent, it sets zf to 1, removes the
        // other zf tags and appends "zf_1".
        zf_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                yh_1.setBackgroundResource(R.drawable.pay_model_bg);
                defaultlx = defaultlx.replace("yh_1", "");
                zf_1.setChecked(false);
                zf_2.setBackgroundResource(R.drawable.pay_model_bg);
                zf_52.setBackgroundResource(R.drawable.pay_model_bg);
                zf_3.setBackgroundResource(R.drawable.pay_model_bg);
                isPointPay = -1;
                if (defaultlx.contains("zf_1")) {
                    zf = -1;
                    zf_1.setBackgroundResource(R.drawable.pay_model_bg);
                    defaultlx = defaultlx.replace("zf_1", "");
                } else {
                    zf = 1;
                    zf_1.setBackgroundResource(R.drawable.my_pay_select);
                    if (defaultlx.contains("zf_2")) {
                        defaultlx = defaultlx.replace("zf_2", "");
                    }
                    if (defaultlx.contains("zf_3")) {
                        defaultlx = defaultlx.replace("zf_3", "");
                    }
                    if (defaultlx.contains("zf_52")) {
                        defaultlx = defaultlx.replace("zf_52", "");
                    }
                    defaultlx = defaultlx + "zf_1";
                }
            }
        });
        // Same pattern as zf_1, using tag "zf_2" and zf 2.
        zf_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                yh_1.setBackgroundResource(R.drawable.pay_model_bg);
                defaultlx = defaultlx.replace("yh_1", "");
                zf_2.setChecked(false);
                zf_52.setBackgroundResource(R.drawable.pay_model_bg);
                zf_1.setBackgroundResource(R.drawable.pay_model_bg);
                zf_3.setBackgroundResource(R.drawable.pay_model_bg);
                isPointPay = -1;
                if (defaultlx.contains("zf_2")) {
                    zf = -1;
                    zf_2.setBackgroundResource(R.drawable.pay_model_bg);
                    defaultlx = defaultlx.replace("zf_2", "");
                } else {
                    zf = 2;
                    zf_2.setBackgroundResource(R.drawable.my_pay_select);
                    if (defaultlx.contains("zf_1")) {
                        defaultlx = defaultlx.replace("zf_1", "");
                    }
                    if (defaultlx.contains("zf_3")) {
                        defaultlx = defaultlx.replace("zf_3", "");
                    }
                    if (defaultlx.contains("zf_52")) {
                        defaultlx = defaultlx.replace("zf_52", "");
                    }
                    defaultlx = defaultlx + "zf_2";
                }
            }
        });
        // Same pattern, using tag "zf_52" and zf 5. Selecting it also makes yh_1 visible, and
        // isPointPay is set to -1 both before the branch and inside it.
        zf_52.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                yh_1.setBackgroundResource(R.drawable.pay_model_bg);
                defaultlx = defaultlx.replace("yh_1", "");
                zf_52.setChecked(false);
                zf_1.setBackgroundResource(R.drawable.pay_model_bg);
                zf_3.setBackgroundResource(R.drawable.pay_model_bg);
                zf_2.setBackgroundResource(R.drawable.pay_model_bg);
                isPointPay = -1;
                if (defaultlx.contains("zf_52")) {
                    zf = -1;
                    zf_52.setBackgroundResource(R.drawable.pay_model_bg);
                    defaultlx = defaultlx.replace("zf_52", "");
                } else {
                    zf = 5;
                    isPointPay = -1;
                    yh_1.setVisibility(View.VISIBLE);
                    zf_52.setBackgroundResource(R.drawable.my_pay_select);
                    if (defaultlx.contains("zf_1")) {
                        defaultlx = defaultlx.replace("zf_1", "");
                    }
                    if (defaultlx.contains("zf_3")) {
                        defaultlx = defaultlx.replace("zf_3", "");
                    }
                    if (defaultlx.contains("zf_2")) {
                        defaultlx = defaultlx.replace("zf_2", "");
                    }
                    defaultlx = defaultlx + "zf_52";
                }
            }
        });
        // zf_3 is not recorded in zf: every tap sets zf to -1 and clears the other three zf_
        // highlights. Its picked state is held in isPointPay as 1. The "zf_3" tag is appended
        // before the other zf tags are removed, which gives the same string as removing them
        // first.
        zf_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                yh_1.setBackgroundResource(R.drawable.pay_model_bg);
                defaultlx = defaultlx.replace("yh_1", "");
                zf_3.setChecked(false);
                isPointPay = -1;
                zf = -1;
                zf_1.setBackgroundResource(R.drawable.pay_model_bg);
                zf_52.setBackgroundResource(R.drawable.pay_model_bg);
                zf_2.setBackgroundResource(R.drawable.pay_model_bg);
                if (defaultlx.contains("zf_3")) {
                    zf_3.setBackgroundResource(R.drawable.pay_model_bg);
                    isPointPay = -1;
                    defaultlx = defaultlx.replace("zf_3", "");
                } else {
                    zf_3.setBackgroundResource(R.drawable.my_pay_select);
                    isPointPay = 1;

                    defaultlx = defaultlx + "zf_3";
                    if (defaultlx.contains("zf_1")) {
                        defaultlx = defaultlx.replace("zf_1", "");
                    }
                    if (defaultlx.contains("zf_2")) {
                        defaultlx = defaultlx.replace("zf_2", "");
                    }
                    if (defaultlx.contains("zf_52")) {
                        defaultlx = defaultlx.replace("zf_52", "");
                    }
                }
            }
        });
        // Fee buttons toggle their label in sfx, up to three picks. Deselecting removes the label
        // plus "|".
        sh_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sh_1.setChecked(false);
                // bean is null when the response had no value. The button is unchecked before this
                // return, so later taps still fire.
                if (bean == null) return;
                if (sfx.contains(bean.get公区水费())) {
                    sh_1.setBackgroundResource(R.drawable.pay_model_bg);
                    sfx = sfx.replace(bean.get公区水费() + "|", "");
                } else {
                    // split drops trailing empty strings. "A|B|C|" gives three items, so a fourth
                    // pick shows the limit toast and changes nothing. "" gives one item and "A|B|"
                    // gives two, so those still accept a pick.
                    String[] items = sfx.split("\\|");
                    if (items.length >= 3) {
                        ToastUtil.show("最多可选3项");
                        return;
                    }
                    sh_1.setBackgroundResource(R.drawable.my_pay_select);
                    sfx = sfx + bean.get公区水费() + "|";
                }
            }
        });
        // Same toggle and three-item limit as sh_1, using the get公区电费 label.
        sh_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sh_2.setChecked(false);
                if (bean == null) return;
                if (sfx.contains(bean.get公区电费())) {
                    sh_2.setBackgroundResource(R.drawable.pay_model_bg);
                    sfx = sfx.replace(bean.get公区电费() + "|", "");
                } else {
                    String[] items = sfx.split("\\|");
                    if (items.length >= 3) {
                        ToastUtil.show("最多可选3项");
                        return;
                    }
                    sh_2.setBackgroundResource(R.drawable.my_pay_select);
                    sfx = sfx + bean.get公区电费() + "|";
                }
            }
        });
        // Same toggle and limit, using the get物业服务费 label.
        sh_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sh_3.setChecked(false);
                if (bean == null) return;
                if (sfx.contains(bean.get物业服务费())) {
                    sh_3.setBackgroundResource(R.drawable.pay_model_bg);
                    sfx = sfx.replace(bean.get物业服务费() + "|", "");
                } else {
                    String[] items = sfx.split("\\|");
                    if (items.length >= 3) {
                        ToastUtil.show("最多可选3项");
                        return;
                    }
                    sh_3.setBackgroundResource(R.drawable.my_pay_select);
                    sfx = sfx + bean.get物业服务费() + "|";
                }
            }
        });
        // Same toggle and limit, using the get能耗费 label.
        sh_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sh_4.setChecked(false);
                if (bean == null) return;
                if (sfx.contains(bean.get能耗费())) {
                    sh_4.setBackgroundResource(R.drawable.pay_model_bg);
                    sfx = sfx.replace(bean.get能耗费() + "|", "");
                } else {
                    String[] items = sfx.split("\\|");
                    if (items.length >= 3) {
                        ToastUtil.show("最多可选3项");
                        return;
                    }
                    sh_4.setBackgroundResource(R.drawable.my_pay_select);
                    sfx = sfx + bean.get能耗费() + "|";
                }
            }
        });
        // Same toggle and limit, using the get车位服务费 label.
        sh_5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sh_5.setChecked(false);
                if (bean == null) return;
                if (sfx.contains(bean.get车位服务费())) {
                    sh_5.setBackgroundResource(R.drawable.pay_model_bg);
                    sfx = sfx.replace(bean.get车位服务费() + "|", "");
                } else {
                    String[] items = sfx.split("\\|");
                    if (items.length >= 3) {
                        ToastUtil.show("最多可选3项");
                        return;
                    }
                    sh_5.setBackgroundResource(R.drawable.my_pay_select);
                    sfx = sfx + bean.get车位服务费() + "|";
                }
            }
        });
        // Same toggle and limit, using the get车位管理费 label.
        sh_6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sh_6.setChecked(false);
                if (bean == null) return;
                if (sfx.contains(bean.get车位管理费())) {
                    sh_6.setBackgroundResource(R.drawable.pay_model_bg);
                    sfx = sfx.replace(bean.get车位管理费() + "|", "");
                } else {
                    String[] items = sfx.split("\\|");
                    if (items.length >= 3) {
                        ToastUtil.show("最多可选3项");
                        return;
                    }
                    sh_6.setBackgroundResource(R.drawable.my_pay_select);
                    sfx = sfx + bean.get车位管理费() + "|";
                }
            }
        });
        // Same toggle and limit, using the get临时收费 label.
        sh_7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sh_7.setChecked(false);
                if (bean == null) return;
                if (sfx.contains(bean.get临时收费())) {
                    sh_7.setBackgroundResource(R.drawable.pay_model_bg);
                    sfx = sfx.replace(bean.get临时收费() + "|", "");
                } else {
                    String[] items = sfx.split("\\|");
                    if (items.length >= 3) {
                        ToastUtil.show("最多可选3项");
                        return;
                    }
                    sh_7.setBackgroundResource(R.drawable.my_pay_select);
                    sfx = sfx + bean.get临时收费() + "|";
                }
            }
        });
        // Same toggle and limit, using the get押金 label. As with the others, the cap counts every
        // label already in sfx, whichever button added it.
        sh_8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sh_8.setChecked(false);
                if (bean == null) return;
                if (sfx.contains(bean.get押金())) {
                    sh_8.setBackgroundResource(R.drawable.pay_model_bg);
                    sfx = sfx.replace(bean.get押金() + "|", "");
                } else {
                    String[] items = sfx.split("\\|");
                    if (items.length >= 3) {
                        ToastUtil.show("最多可选3项");
                        return;
                    }
                    sh_8.setBackgroundResource(R.drawable.my_pay_select);
                    sfx = sfx + bean.get押金() + "|";
                }
            }
        });
    }

    /**
     * Called by the confirm button. sfx holds the chosen fee labels, each ending in "|"; -1 in
     * isPointPay, zf or lx means nothing was picked in that group.
     */
    public interface OnPayListener {
        void onSelectOther(String sfx, int isPointPay, int zf, int lx);
    }
}
