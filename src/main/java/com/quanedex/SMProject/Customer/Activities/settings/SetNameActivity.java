/*
 * Reuses SetIdCardActivity's screen, "content" extra and result path to edit a real name instead
 * of an ID number.
 */
package com.quanedex.SMProject.Customer.Activities.settings;

import android.content.Intent;

public class SetNameActivity extends SetIdCardActivity {


    /**
     * super.initView is not called, so only this title and hint are set; the parent's ID title and
     * hint are never applied.
     */
    @Override
    protected void initView() {
        setTitle("设置真实姓名");
        ed.setHint("请输入真实姓名");
    }

    @Override
    protected Boolean check() {
        // Only an exact empty string is rejected; text of only spaces passes the check.
        if ("".equals(ed.getText().toString())) return false;
        return true;
    }

    @Override
    protected void sendResultData() {
        Intent intent = new Intent();
        intent.putExtra("data", ed.getText().toString());
        setResult(-1, intent);
        finish();
    }
}
