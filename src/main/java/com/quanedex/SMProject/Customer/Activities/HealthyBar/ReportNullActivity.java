/*
 * Runs the same two-step health logon as the report screen, but with a fixed logon name, then
 * opens a web page for the returned uid. initView attaches the presenter and requests a timestamp.
 * onTimeSucdcess signs and sends the logon request. ongetUidSuccess starts WebActivity and passes
 * the built address as the "url" extra.
 */
package com.quanedex.SMProject.Customer.Activities.HealthyBar;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.quanedex.SMProject.Customer.Activities.Web.WebActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.http.Requests.HeathyTimestampReq;
import com.quanedex.SMProject.Customer.http.Requests.HeathylogonReq;
import com.quanedex.SMProject.Customer.http.Result.HeathyTimestampResp;
import com.quanedex.SMProject.Customer.http.Result.HeathylogonResp;
import com.quanedex.SMProject.Customer.utils.Md5Util;

public class ReportNullActivity extends BaseWithHeaderActivity implements HealthyBarPresenter.View {
    private HealthyBarPresenter healthyBarPresenter;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_healthycheck);
        ButterKnife.bind(this);
    }

    /**
     * Left empty, so the base class's header setup does not run for this screen; initData below is
     * emptied the same way.
     */
    @Override
    protected void initHeader() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must be attached before gettime, because its callbacks report to this
        // view.
        healthyBarPresenter = new HealthyBarPresenter();
        healthyBarPresenter.attachView(this);
        HeathyTimestampReq req = new HeathyTimestampReq();
        healthyBarPresenter.gettime(req);
    }

    @Override
    public void onTimeSucdcess(HeathyTimestampResp datas) {
        String app_id = "YOUR_APP_ID";
        String seretKey = "YOUR_SECRET_KEY";
        // access token: MD5 of app id, secret key and server timestamp
        String token = app_id + seretKey + datas.getServerTimestamp();
        // Signed as on the report screen: app id, secret key and timestamp are joined, hashed, and
        // sent together with that timestamp.
        String s = Md5Util.getMD5(token, false, 64);
        HeathylogonReq req = new HeathylogonReq();
        req.setApp_id(app_id);
        req.setTimestamp(datas.getServerTimestamp());
        req.setAccess_token(s);
        req.setLogonName("000000199001010000");
        req.setLogonType("id_no");
        healthyBarPresenter.getUid(req);
    }

    @Override
    public void ongetUidSuccess(HeathylogonResp datas) {
        // Both the user and the uid must be present; otherwise nothing happens and the screen
        // stays as it is.
        if (datas.getUser() != null && datas.getUser().getUid() != null) {
            String link = "https://health.example/ehealth2/wechat.htm?uid=" + datas.getUser().getUid();
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", link);
            startActivity(intent);

        }
    }


}
