/*
 * Logs in by phone number: tapping the button fetches the zone list for the entered number and
 * copies each zone into a local ZoneInfo row. It then replaces the stored zones on a background
 * executor, saves the number under the gs_account preference and opens MainActivity with islogin
 * true. On failure the SDK's error description is toasted and the login screen stays open.
 */
package com.ck.jr_lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.ck.jr_lib.BaseActivity;
import com.ck.jr_lib.MainActivity;
import com.ck.jr_lib.R;
import com.ck.jr_lib.db.DBManager;
import com.ck.jr_lib.model.ZoneInfo;
import com.ck.jr_lib.utils.ThreadUtils;
import com.belmevel.sdk.GS;
import com.belmevel.sdk.PayloadCallBack;
import com.belmevel.sdk.model.Zone;
import com.belmevel.sdk.service.GSException;
import com.belmevel.sdk.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginNewActivity extends BaseActivity implements View.OnClickListener {
    EditText loginEtPhonenumber;
    EditText loginEtServer;
    EditText loginEtZone;
    Button btLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        loginEtPhonenumber = findViewById(R.id.login_et_phonenumber);
        btLogin = findViewById(R.id.bt_login);
        btLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        initZoneList();
    }

    private void initZoneList() {
        // The number is trimmed before the request; both callbacks act on this activity.
        GS.zoneMgr().getZoneList(loginEtPhonenumber.getText().toString().trim(), new PayloadCallBack<List<Zone>>() {
            @Override
            public void success(List<Zone> payload) {
                List<ZoneInfo> zonelist = new ArrayList<>();
                for (Zone zone : payload) {
                    ZoneInfo dbzone = new ZoneInfo();
                    dbzone.id = zone.id;
                    // Fresh rows start unchecked (isChecked 0); the other fields are copied one to
                    // one from the SDK zone.
                    dbzone.isChecked = 0;
                    dbzone.status = zone.status;
                    dbzone.zoneAddress = zone.zoneAddress;
                    dbzone.zoneCode = zone.zoneCode;
                    dbzone.zoneCreated = zone.zoneCreated;
                    dbzone.zoneName = zone.zoneName;
                    dbzone.zoneNote = zone.zoneNote;
                    zonelist.add(dbzone);
                }
                // deleteAll runs before insert, so the table holds exactly this list. The write
                // runs off the main thread and is not awaited before MainActivity starts.
                ThreadUtils.getSmartExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        DBManager.zoneDao().deleteAll();
                        DBManager.zoneDao().insert(zonelist);
                    }
                });
                // Saves the same trimmed number used for the request.
                PreferencesUtils.putString(LoginNewActivity.this, "gs_account", loginEtPhonenumber.getText().toString().trim());
                Intent intent = new Intent(LoginNewActivity.this, MainActivity.class);
                intent.putExtra("islogin",true);
                startActivity(intent);
                // Finishing removes the login screen, so Back from MainActivity does not return
                // here.
                finish();
            }

            @Override
            public void error(GSException error) {
                ToastUtils.showShort(error.getDescription());

            }
        });
    }
}
