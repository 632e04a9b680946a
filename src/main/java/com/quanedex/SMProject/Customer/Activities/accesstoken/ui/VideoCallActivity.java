/*
 * Runs the answered-call screen in three steps. onCreateView keeps the display on, binds views and
 * reads the device id. initView creates the presenter and wires the open-door and hang-up taps.
 * initData asks the presenter for the house info, so it must run after initView has set
 * mPresenter. Replies come back through the four View callbacks, and each one turns a null bean, a
 * non-zero code or an empty message into a toast.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.ui;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.HouseIdByEIdBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.presenter.VideoCallPresenter;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.entities.CommonBean;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

/**
 * 门禁视频通话
 * The answered call from a door device: shows which house and unit the door belongs to and lets
 * the user open it. The device's id comes in the "eid" extra.
 */
public class VideoCallActivity extends BaseActivity implements VideoCallPresenter.View {

    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.tv_nuit_name)
    TextView tvNuitName;
    @BindView(R.id.tv_open_door)
    TextView tvOpenDoor;

    private VideoCallPresenter mPresenter;
    /**
     * Id of the calling door device; the door is opened with it.
     */
    private String mEid;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_call);
        mUnbinder = ButterKnife.bind(this);
        // mEid is null when the extra is missing; both later uses check it first.
        mEid = getIntent().getStringExtra("eid");
    }

    @Override
    protected void initHeader() {
    }

    @Override
    protected void initView() {
        mPresenter = new VideoCallPresenter();
        mPresenter.attachView(this);
        // An open-door tap with no device id stops at a toast and never reaches the presenter.
        tvOpenDoor.setOnClickListener(v -> {
            if (StringUtil.isEmpty(mEid)) {
                ToastUtil.show("未获取到门禁设备");
                return;
            }
            mPresenter.openDoor(mEid);
        });
        // Hang up only closes this screen; onDestroy then detaches the presenter.
        findViewById(R.id.tv_hang_up).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without an id the house and unit labels keep their layout text, and no request or toast
        // is made.
        if (StringUtil.isNoEmpty(mEid)) {
            mPresenter.getHouseInfoByEId(mEid);
        }
    }

    @Override
    public void onHouseInfoSucceed(HouseIdByEIdBean bean) {
        // A reply with a non-zero code or no data is handled as a failure. The server message is
        // passed on, or an empty one for a null bean, which onHouseInfoFailed replaces with its
        // default text.
        if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
            onHouseInfoFailed(bean == null ? "" : bean.getMsg());
            return;
        }
        HouseIdByEIdBean.DataBean data = bean.getData();
        // Null names become empty strings, so the labels are cleared instead of showing old text.
        tvHouseName.setText(data.getHouseName() == null ? "" : data.getHouseName());
        tvNuitName.setText(data.getUnitName() == null ? "" : data.getUnitName());
    }

    @Override
    public void onHouseInfoFailed(String message) {
        ToastUtil.show(StringUtil.isEmpty(message) ? "获取房屋信息失败" : message);
    }

    @Override
    public void onDoorOpenSuccess(CommonBean bean) {
        // Code 0 means the door opened. Any other code, or a null bean, shows the failure toast
        // with the server message when there is one.
        if (bean != null && bean.getCode() == 0) {
            ToastUtil.show(this, R.layout.toast_open_door_success, R.id.textView, "开门成功");
        } else {
            ToastUtil.show(this, R.layout.toast_open_door_failed, R.id.textView,
                    bean == null || StringUtil.isEmpty(bean.getMsg()) ? "开门失败~" : bean.getMsg());
        }
    }

    @Override
    public void onDoorOpenFailed(String message) {
        // The message argument is not used; the user always sees the same failure text.
        ToastUtil.show(this, R.layout.toast_open_door_failed, R.id.textView, "开门失败~");
    }

    @Override
    protected void onDestroy() {
        // mPresenter is still null if the activity is destroyed before initView ran.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
