/*
 * Shows the user's real name and id number, then uses the id number to log on to the health
 * service and open its web page. initView either asks the user to bind an id card or requests a
 * timestamp. onTimeSucdcess signs a logon request with that timestamp, and ongetUidSuccess opens
 * the configured link. Binding an id card returns through onActivityResult, which saves it through
 * ProfilePresenter, and OnChangeSuccess then restarts from the timestamp step.
 */
package com.quanedex.SMProject.Customer.Activities.HealthyBar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;
import com.quanedex.SMProject.Customer.Activities.profile.ProfilePresenter;
import com.quanedex.SMProject.Customer.Activities.settings.SetIdCardActivity;
import com.quanedex.SMProject.Customer.Activities.ui.ComingSoonActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.AppConfig;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.bases.CustomConfirmDialog;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.http.Requests.HeathyTimestampReq;
import com.quanedex.SMProject.Customer.http.Requests.HeathylogonReq;
import com.quanedex.SMProject.Customer.http.Result.ChangeUserDataResp;
import com.quanedex.SMProject.Customer.http.Result.HeathyTimestampResp;
import com.quanedex.SMProject.Customer.http.Result.HeathylogonResp;
import com.quanedex.SMProject.Customer.http.Result.UserDataResp;
import com.quanedex.SMProject.Customer.utils.Md5Util;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

public class HealthyReportActivity extends BaseWithHeaderActivity implements HealthyBarPresenter.View, ProfilePresenter.View, CustomConfirmDialog.CustomConfirmInterface {
    @BindView(R.id.tv_healthy_name)
    TextView tv_name;
    @BindView(R.id.tv_healthy_idcard)
    TextView tv_idCard;
    /**
     * Created only after the id-card screen returns OK, so it is null until then.
     */
    ProfilePresenter mProfilePresenter;
    HealthyBarPresenter mHealthyBarPresenter;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        mHealthyBarPresenter = new HealthyBarPresenter();
        mHealthyBarPresenter.attachView(this);
    }


    @Override
    protected void initView() {
        super.initView();

        m_headerTitle.setText("健康吧");
        tv_name.setText(Consts.GetUserRealName());
        tv_idCard.setText(Consts.GetUserIdentity());
        // An empty id number cannot serve as the logon name, so the user is asked to bind one
        // first; declining closes the screen.
        if (Consts.GetUserIdentity().length() == 0) {
            CustomConfirmDialog.showLoading(this, this, "您还未绑定身份证，是否前往绑定？");
        } else {
            HeathyTimestampReq heathytimeReq = new HeathyTimestampReq();
            heathytimeReq.setApp_id("YOUR_APP_ID");
            mHealthyBarPresenter.gettime(heathytimeReq);

        }


    }

    @Override
    public void onTimeSucdcess(HeathyTimestampResp datas) {
        String app_id = "YOUR_APP_ID";
        String seretKey = "YOUR_SECRET_KEY";
        // access token: MD5 of app id, secret key and server timestamp
        String token = app_id + seretKey + datas.getServerTimestamp();
        // The same server timestamp is also set as the request's timestamp, so the token and the
        // request are built from one value.
        String s = Md5Util.getMD5(token, false, 64);
        HeathylogonReq heathytlogReq = new HeathylogonReq();
        heathytlogReq.setApp_id(app_id);
        heathytlogReq.setTimestamp(datas.getServerTimestamp());
        heathytlogReq.setAccess_token(s);
        // The stored id number is the logon name, which matches the "id_no" logon type.
        heathytlogReq.setLogonName(Consts.GetUserIdentity());
        heathytlogReq.setLogonType("id_no");
        mHealthyBarPresenter.getUid(heathytlogReq);

    }

    @Override
    public void ongetUidSuccess(HeathylogonResp datas) {
        // A response without a user leads to a toast instead of navigation; a user with no
        // configured link goes to the coming-soon screen.
        if (datas.getUser() != null) {
            if (TextUtils.isEmpty(AppConfig.getInstance().jiankang_link)) {
                /**
                 * 敬请期待页面
                 */
                ComingSoonActivity.goTo(this);
            } else {
                String jiankangLink = AppConfig.getInstance().jiankang_link;
                // Placeholder substitution: for a link template ending "?u={jiankang_uid}" and uid
                // "42", the opened address ends "?u=42". A link without the placeholder opens
                // unchanged.
                if (jiankangLink.contains("{jiankang_uid}")) {
                    jiankangLink = jiankangLink.replace("{jiankang_uid}", datas.getUser().getUid());
                }
                WebActivity.goTo(this, jiankangLink, true, false, "健康管理");
            }
        } else {
            ToastUtil.show("该用户未使用健康机");
        }
    }

    /**
     * Once the id card is saved, the logon flow restarts from the timestamp request.
     */
    @Override
    public void OnChangeSuccess(ChangeUserDataResp datas) {
        HeathyTimestampReq heathytimeReq = new HeathyTimestampReq();
        heathytimeReq.setApp_id("YOUR_APP_ID");
        mHealthyBarPresenter.gettime(heathytimeReq);
    }

    /**
     * Empty body: a failed save and, below, user-data results are ignored on this screen.
     */
    @Override
    public void OnChangeFailed() {

    }


    @Override
    public void getUserDataSuccess(UserDataResp t) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 matches the one used in confirmSureButtonClick, and any cancelled or
        // other result is ignored. The "data" extra is saved as the id card of the account read
        // from SPUtil.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mProfilePresenter = new ProfilePresenter();
            mProfilePresenter.attachView(this);
            mProfilePresenter.setUseridCard(SPUtil.getInstance().getValue("USERACCOUNT"), data.getStringExtra("data"));
        }
    }

    @Override
    public void confirmSureButtonClick() {
        Intent intent = new Intent();
        intent.setClass(this, SetIdCardActivity.class);
        intent.putExtra("content", "");
        startActivityForResult(intent, 100);
    }

    @Override
    public void confirmCancalButtonClick() {
        this.finish();

    }
}
