/*
 * Logs the user in with a server address, a phone number and an SMS code. The code button checks
 * its inputs, locks itself behind a 60-second countdown and asks the SDK to send a code. The login
 * button checks the code. On success it replaces the stored zones in the database on a background
 * executor, saves the server and phone number to a file and to preferences, and opens
 * MainActivity. On start the two text fields are filled from the saved file, and camera,
 * microphone and phone-state permissions are requested.
 */
package com.ck.jr_lib.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ck.jr_lib.BaseActivity
import com.ck.jr_lib.MainActivity
import com.ck.jr_lib.R
import com.ck.jr_lib.db.DBManager
import com.ck.jr_lib.model.ZoneInfo
import com.ck.jr_lib.utils.ThreadUtils
import com.ck.jr_lib.utils.ToastUtils
import com.belmevel.sdk.GS
import com.belmevel.sdk.PayloadCallBack
import com.belmevel.sdk.model.Zone
import com.belmevel.sdk.service.GSException
import com.belmevel.sdk.utils.PreferencesUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap

class LoginActivity : BaseActivity(), View.OnClickListener {

    private var countDownTime: MyCountDownTime? = null
    /**
     * Request code 0, used only to match the answer in onRequestPermissionsResult.
     */
    private var MY_PERMISSIONS_REQUEST_READ_CONTACTS = 0

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.login_bt_code -> {
                // Sending a code needs only the server and the phone number; the code field is
                // checked later, at login.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.login_et_server).text) || TextUtils.isEmpty(findViewById<EditText>(R.id.login_et_phonenumber).text)) {
                    ToastUtils.showShortToast(GS.context, R.string.Please_Input_Mobile_Phone_Numbers)
                    return
                }
                // The button is disabled before the request is sent, so further taps cannot ask
                // for more codes while the countdown runs.
                findViewById<Button>(R.id.login_bt_code).isClickable = false
                findViewById<Button>(R.id.login_bt_code).setBackgroundResource(R.drawable.gray_corner)
                // Counts down 60000 ms in 1000 ms ticks, so the button shows the seconds left,
                // starting at 59, until onFinish restores the label passed here.
                countDownTime = MyCountDownTime(getString(R.string.Get_Verification_Code), findViewById<Button>(R.id.login_bt_code), 60000, 1000)
                countDownTime!!.start()

                GS.accountMgr().sendVerifyCode(findViewById<EditText>(R.id.login_et_server).text.toString(), findViewById<EditText>(R.id.login_et_phonenumber).text.toString(), object : PayloadCallBack<String>() {
                    // Nothing to do on success; the countdown keeps the button locked until it
                    // ends.
                    override fun success(p0: String?) {
                    }

                    override fun error(e: GSException?) {
                        ToastUtils.showShortToast(this@LoginActivity, e!!.description)
                        // onFinish is called directly so the button is re-enabled and its label
                        // restored at once, and cancel stops later ticks from overwriting that
                        // label with a number.
                        countDownTime!!.onFinish()
                        countDownTime!!.cancel()

                    }
                })
            }


            R.id.login_bt_login -> {

                // Login needs all three fields filled.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.login_et_server).text)
                    || TextUtils.isEmpty(findViewById<EditText>(R.id.login_et_phonenumber).text)
                    || TextUtils.isEmpty(findViewById<EditText>(R.id.login_et_message_code).text)) {
                    ToastUtils.showShortToast(GS.context, getString(R.string.pls_input_verification_code))
                    return
                }


                GS.accountMgr().checkVerifyCode(findViewById<EditText>(R.id.login_et_server).text.toString(), findViewById<EditText>(R.id.login_et_phonenumber).text.toString(), findViewById<EditText>(R.id.login_et_message_code).text.toString(), object : PayloadCallBack<List<Zone>>() {
                    override fun success(data: List<Zone>?) {
                        var zoneList: ArrayList<ZoneInfo> = ArrayList();
                        for (zone in data!!) {
                            // Each SDK zone is copied into the local ZoneInfo entity with
                            // isChecked 0, so no zone starts out marked.
                            var zoneVo = ZoneInfo();
                            zoneVo.id = zone.id
                            zoneVo.isChecked = 0
                            zoneVo.status = zone.status
                            zoneVo.zoneAddress = zone.zoneAddress
                            zoneVo.zoneCode = zone.zoneCode
                            zoneVo.zoneCreated = zone.zoneCreated
                            zoneVo.zoneName = zone.zoneName
                            zoneVo.zoneNote = zone.zoneNote
                            zoneList.add(zoneVo)
                        }
                        // deleteAll runs before insert on the same task, so the zones from an
                        // earlier login are replaced rather than merged. The task is not awaited
                        // before MainActivity is started.
                        ThreadUtils.getSmartExecutor().execute(Runnable {
                            DBManager.zoneDao().deleteAll()
                            DBManager.zoneDao().insert(zoneList)
                        })
                        // The result of saveFile is ignored. The file is what init reads back to
                        // prefill the fields next time.
                        saveFile(findViewById<EditText>(R.id.login_et_server).text.toString(), findViewById<EditText>(R.id.login_et_phonenumber).text.toString())
                        // The phone number is stored under two keys, user_phone_num and
                        // gs_account, next to the server under gs_server.
                        PreferencesUtils.putString(this@LoginActivity, "user_phone_num", findViewById<EditText>(R.id.login_et_phonenumber).text.toString())
                        PreferencesUtils.putString(this@LoginActivity, "gs_server", findViewById<EditText>(R.id.login_et_server).text.toString())
                        PreferencesUtils.putString(this@LoginActivity, "gs_account", findViewById<EditText>(R.id.login_et_phonenumber).text.toString())
                        var intent = Intent(this@LoginActivity, MainActivity::class.java)
                        // true marks a fresh login; LauncherActivity passes false when it starts
                        // from stored zones.
                        intent.putExtra("islogin", true)
                        startActivity(intent)
                        finish()

                    }

                    override fun error(e: GSException?) {
                        ToastUtils.showShortToast(this@LoginActivity, e!!.description)

                    }
                })

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val currentapiVersion = Build.VERSION.SDK_INT
        init()
        // Runtime permissions exist from API 23, so older versions skip the request.
        if (currentapiVersion >= 23) {
            // Only the camera permission is checked. The request for all three is made only when
            // the camera is not granted.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE),
                    MY_PERMISSIONS_REQUEST_READ_CONTACTS)
            }
        }


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_READ_CONTACTS -> {

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
            }
            else -> {
            }
        }
    }

    private fun init() {
        findViewById<Button>(R.id.login_bt_code).setOnClickListener(this)
        findViewById<Button>(R.id.login_bt_login).setOnClickListener(this)
        // loadFile returns null when the file is missing or malformed, and the fields are then
        // left empty.
        val loadFile = loadFile()
        if (loadFile != null) {
            findViewById<EditText>(R.id.login_et_server).setText(loadFile["server"])
            findViewById<EditText>(R.id.login_et_phonenumber).setText(loadFile["phoneNumber"])
        }
    }

    /**
     * Holds the button and its original label s, so that onFinish can restore both after the
     * countdown.
     */
    private class MyCountDownTime(val s: String, val button: Button, millisInFuture: Long,
                                  countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(l: Long) {
            // Integer division turns milliseconds into whole seconds: 59999 ms shows as 59.
            button.text = java.lang.String.valueOf(l / 1000)
        }

        override fun onFinish() {
            button.isClickable = true
            button.setBackgroundResource(R.drawable.blue_corner)
            button.text = s
        }
    }

    override fun onDestroy() {
        // Stops the timer so that no tick or finish touches the button after the activity is gone.
        countDownTime?.cancel()
        super.onDestroy()
    }

    /**
     * Writes "server&phone" to filesDir/belmevel/info.txt, overwriting any earlier content. Returns
     * false if any exception is thrown.
     */
    private fun saveFile(str: String, phoneNumber: String): Boolean {
        var flag = false
        val dirFile = File(filesDir, "belmevel")
        val outputFile = File(dirFile, "info.txt")
        if (!dirFile.exists()) {
            // Only the single belmevel directory is created, inside the app's files directory.
            dirFile.mkdir()
        }
        try {
            val fos = FileOutputStream(outputFile)
            //实例化文件输出流
            val temp = str + "&" + phoneNumber
            // toByteArray encodes the text as UTF-8, which loadFile reads back through an
            // InputStreamReader.
            fos.write(temp.toByteArray())
            //写入数据
            fos.close()
            //关闭
            flag = true
        } catch (e: Exception) {
            e.printStackTrace()
            flag = false
        }

        return flag
    }

    /**
     * Reverses saveFile by splitting the first line on "&". For example, "srv&123" gives server
     * "srv" and phoneNumber "123". Any failure returns null instead of a partial map.
     */
    private fun loadFile(): Map<String, String>? {
        val file = File(File(filesDir, "belmevel"), "info.txt")
        val tempmap = HashMap<String, String>()
        try {
            // A missing file throws FileNotFoundException here, which the catch turns into null.
            val fis = FileInputStream(file)
            //实例化文件输入流
            val line = BufferedReader(InputStreamReader(fis)).use { it.readLine() }
            //读取文件第1行数据

            val inputarray = line.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            tempmap["server"] = inputarray[0]
            tempmap["phoneNumber"] = inputarray[1]

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return tempmap


    }
}
