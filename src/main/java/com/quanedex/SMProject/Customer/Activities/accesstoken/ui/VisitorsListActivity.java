/*
 * Loads the visitor list through VisitorsListPresenter into mVisitors and, after each change,
 * switches between the list and the empty panel. Row actions from the adapter arrive as positions
 * and are mapped back to entries by visitorAt; it returns null for out-of-range positions, so the
 * action simply stops. A removal is confirmed in a dialog and applied to the local list only when
 * the reply has code 0. The activity registers with EventBus in onCreateView and unregisters in
 * onDestroy, and a type-1 event reloads the list from the server.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quanedex.SMProject.Customer.Activities.accesstoken.adapter.VisitorListAdapter;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.VisitorListBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.presenter.VisitorsListPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.bases.CustomConfirmDialog;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.CommonBean;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.utils.DisplayUtil;
import com.quanedex.SMProject.Customer.utils.MessageEvent;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 访客列表
 * The visitors the user has invited in the chosen community. From here the user invites a new
 * visitor, extends a visit, sends the temporary code again, shows the pass code or removes a
 * visitor. InviteVisitorActivity posts MessageEvent(1) after an invitation or a delay, which
 * reloads the list.
 */
@Route(path = "/activity/accesstoken/visitorslist")
public class VisitorsListActivity extends BaseWithHeaderActivity implements VisitorsListPresenter.View {

    private RecyclerView rvVisitors;
    private RelativeLayout emptyParent;
    private TextView tvInvite;

    /**
     * Given to the adapter; because the field is final, it is cleared and refilled rather than
     * replaced.
     */
    private final List<VisitorListBean.DataBean> mVisitors = new ArrayList<>();
    private VisitorListAdapter mAdapter;
    private VisitorsListPresenter mPresenter;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_visitors_list);
        // Stays registered until onDestroy, so an event posted while another screen is on top
        // still reloads this list.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        m_headerTitle.setText("访客邀请");
        rvVisitors = findViewById(R.id.rv_visitors);
        emptyParent = findViewById(R.id.emptyParent);
        tvInvite = findViewById(R.id.tv_invite);

        mAdapter = new VisitorListAdapter(this, mVisitors);
        // Remove taps go to confirmRemove, and the other three row actions go through the listener
        // below, all identified by adapter position.
        mAdapter.setOnRemoveVisitorClickListener(this::confirmRemove);
        mAdapter.setItemClickListener(new VisitorListAdapter.OnItemActionClickListener() {
            @Override
            public void onApplyDelayClick(int position) {
                applyDelay(position);
            }

            @Override
            public void onSendCodeClick(int position) {
                sendCode(position);
            }

            @Override
            public void onLookCodeClick(int position) {
                lookCode(position);
            }
        });
        rvVisitors.setLayoutManager(new LinearLayoutManager(this));
        rvVisitors.setAdapter(mAdapter);

        // Starts InviteVisitorActivity with no extras, unlike applyDelay, which fills it with a
        // visitor's fields.
        tvInvite.setOnClickListener(v -> startActivity(new Intent(this, InviteVisitorActivity.class)));

        // The presenter is created after the views it reports to are found, and initData relies on
        // it being set.
        mPresenter = new VisitorsListPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadVisitors();
    }

    private void loadVisitors() {
        // The presenter only hides the indicator, so it is shown here.
        showLoading("加载中...");
        mPresenter.getVisitorList();
    }

    /**
     * Exactly one of the list and the empty panel is visible at a time.
     */
    private void showEmpty(boolean empty) {
        rvVisitors.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyParent.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Guards every row action: a position from a row that is no longer in the list can be out of
     * range, e.g. position 3 with two visitors returns null.
     */
    private VisitorListBean.DataBean visitorAt(int position) {
        if (position < 0 || position >= mVisitors.size()) {
            return null;
        }
        return mVisitors.get(position);
    }

    private void confirmRemove(int position) {
        // The visitor is captured now, so confirming later still sends this id, while the position
        // is sent unchanged.
        final VisitorListBean.DataBean visitor = visitorAt(position);
        if (visitor == null) {
            return;
        }
        CustomConfirmDialog.showLoading(this, new CustomConfirmDialog.CustomConfirmInterface() {
            @Override
            public void confirmSureButtonClick() {
                // removeVisitorSucceed takes a position, which it uses to drop the row from
                // mVisitors.
                mPresenter.removeVistor(position, visitor.getId());
            }

            @Override
            public void confirmCancalButtonClick() {
            }
        }, "确定要移除该访客吗？");
    }

    /**
     * The invite screen in delay mode, filled with this visitor's data.
     */
    private void applyDelay(int position) {
        VisitorListBean.DataBean visitor = visitorAt(position);
        if (visitor == null) {
            return;
        }
        Intent intent = new Intent(this, InviteVisitorActivity.class);
        intent.putExtra("id", visitor.getId());
        intent.putExtra("userPic", visitor.getUserPic());
        intent.putExtra("userName", visitor.getUserName());
        intent.putExtra("userPhone", visitor.getUserPhone());
        // orgName is sent under visitHouse and houseInfo under visitHouseInfo; the other keys
        // match the field names.
        intent.putExtra("visitHouse", visitor.getOrgName());
        intent.putExtra("visitHouseInfo", visitor.getHouseInfo());
        intent.putExtra("startDate", visitor.getStartDate());
        intent.putExtra("endDate", visitor.getEndDate());
        // isApplyDelay true starts the invite screen as an extension of this visit instead of a
        // new invitation.
        intent.putExtra("isApplyDelay", true);
        intent.putExtra("qrCodeValue", visitor.getQrCodeValue());
        intent.putExtra("idFlagMsgcode", visitor.getIdFlagMsgcode());
        startActivity(intent);
    }

    /**
     * Sends the visitor's temporary code again by SMS for the visit's period.
     */
    private void sendCode(int position) {
        VisitorListBean.DataBean visitor = visitorAt(position);
        if (visitor == null) {
            return;
        }
        // The logged-in user's id is sent along with the visitor's phone, id and both dates.
        mPresenter.sendTmpPassword(visitor.getStartDate(), visitor.getEndDate(), Consts.GetLoginUserID(),
                visitor.getUserPhone(), visitor.getId());
    }

    /**
     * Shows the pass code as a QR code with the number under it.
     */
    private void lookCode(int position) {
        VisitorListBean.DataBean visitor = visitorAt(position);
        // Without a QR value nothing is shown.
        if (visitor == null || StringUtil.isEmpty(visitor.getQrCodeValue())) {
            return;
        }
        String code = visitor.getQrCodeValue();
        // The same pixel size is used for the bitmap and for the image view, so the code is drawn
        // without scaling.
        int size = DisplayUtil.dp2px(this, 200);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(0, DisplayUtil.dp2px(this, 16), 0, 0);
        ImageView ivCode = new ImageView(this);
        Bitmap bitmap = createQrCode(code, size);
        // If encoding fails, the dialog still opens with an empty image above the code text.
        if (bitmap != null) {
            ivCode.setImageBitmap(bitmap);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // Centers the square image in the vertical layout; the text below it spans the full width.
        params.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        content.addView(ivCode, params);
        TextView tvCode = new TextView(this);
        tvCode.setText(code);
        tvCode.setTextSize(20);
        tvCode.setGravity(android.view.Gravity.CENTER);
        content.addView(tvCode, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        new AlertDialog.Builder(this)
                .setTitle(visitor.getUserName() + "的通行码")
                .setView(content)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Renders content as a QR bitmap, or returns null on failure. QRCodeWriter can return a matrix
     * larger than requested when the content needs more modules, so the loops use the matrix's own
     * width and height. Pixels are stored row by row: with width 600, the module at x 10, y 2 goes
     * to index 2*600+10 = 1210.
     */
    private static Bitmap createQrCode(String content, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onVisitorsListSucceed(VisitorListBean visitorList) {
        // Clearing first means a reply with null data leaves an empty list and shows the empty
        // panel.
        mVisitors.clear();
        if (visitorList != null && visitorList.getData() != null) {
            mVisitors.addAll(visitorList.getData());
        }
        mAdapter.notifyDataSetChanged();
        showEmpty(mVisitors.isEmpty());
        // A reply with a non-zero code still replaces the list with whatever data it carries, and
        // then its message is shown.
        if (visitorList != null && visitorList.getCode() != 0 && StringUtil.isNoEmpty(visitorList.getMsg())) {
            ToastUtil.show(visitorList.getMsg());
        }
    }

    @Override
    public void onVisitorsListFailed(String msg) {
        // Keeps whatever was loaded before; the empty panel appears only if nothing had been
        // loaded.
        showEmpty(mVisitors.isEmpty());
        ToastUtil.show(StringUtil.isEmpty(msg) ? "获取访客列表失败~" : msg);
    }

    @Override
    public void removeVisitorSucceed(int position, CommonBean result) {
        if (result != null && result.getCode() == 0) {
            // An out-of-range position skips the local removal but still shows the success toast.
            if (position >= 0 && position < mVisitors.size()) {
                mVisitors.remove(position);
                mAdapter.notifyItemRemoved(position);
                // Rebinds the rows after the removed one, since their positions shifted down by
                // one. E.g. removing position 1 of 4 leaves 3 rows and rebinds 3-1 = 2 rows,
                // starting at position 1.
                mAdapter.notifyItemRangeChanged(position, mVisitors.size() - position);
            }
            showEmpty(mVisitors.isEmpty());
            ToastUtil.show("移除成功");
        } else {
            ToastUtil.show(result == null || StringUtil.isEmpty(result.getMsg()) ? "移除访客失败~" : result.getMsg());
        }
    }

    @Override
    public void removeVisitorFailed(String msg) {
        ToastUtil.show(StringUtil.isEmpty(msg) ? "移除访客失败~" : msg);
    }

    @Override
    public void onSendTempPwdSucceed(CommonStateBean data) {
        // Success here is isState true rather than a code of 0.
        if (data != null && data.isState()) {
            ToastUtil.show("临时码已发送");
        } else {
            ToastUtil.show(data == null || StringUtil.isEmpty(data.getMessage()) ? "发送临时码失败~" : data.getMessage());
        }
    }

    @Override
    public void onSendTempPwdFailed(String msg) {
        ToastUtil.show(StringUtil.isEmpty(msg) ? "发送临时码失败~" : msg);
    }

    /**
     * Type 1 is posted by InviteVisitorActivity after a new invitation or a delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any other megType is ignored.
        if (event.megType == 1) {
            loadVisitors();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first, so no event can start a load after the presenter is detached.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
