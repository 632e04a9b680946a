/*
 * Decides where the app starts. It makes sure the intercom SDK is set up, then opens MainActivity
 * when zones are stored locally or the login screen when none are, and finishes itself.
 */
package com.ck.jr_lib.activity

import android.content.Intent
import android.os.Bundle
import com.ck.jr_lib.BaseActivity
import com.ck.jr_lib.JRSDKApp
import com.ck.jr_lib.MainActivity
import com.ck.jr_lib.R
import com.ck.jr_lib.db.DBManager
import com.quanedex.SMProject.Customer.common.Consts

class LauncherActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Started as the module's own launcher, the intercom SDK is not set up yet by the app.
        if (JRSDKApp.getInstance().context == null) {
            JRSDKApp.getInstance().init(application, Consts.intercomDomain, false)
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_launcher)
        login()
    }

    private fun login() {
        val zoneDao = DBManager.zoneDao()
        val zoneList = zoneDao.all

        var intent: Intent? = null
        // Zones are written only after a successful login, so a non-empty table skips the login
        // screen; islogin false marks a start from stored data, where LoginActivity passes true.
        if (zoneList.isNotEmpty()) {
            intent = Intent(this, MainActivity::class.java)
            intent.putExtra("islogin", false)
            startActivity(intent)
        } else {
            intent = Intent(this, LoginNewActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

}
