/*
 * Forces a fresh login on any screen once the account is kicked out. Each onCreate that is not a
 * brought-to-front relaunch makes the screen the SDK's go-to-login callback. It also adds the
 * screen to AppManager and registers a receiver for the kickout action; onDestroy removes the
 * receiver and the AppManager entry. Both the receiver and the SDK callback end in goToLogin,
 * which shows one non-cancelable dialog shared by all screens. Either button wipes the database
 * and preferences and finishes every tracked activity, and Confirm also opens the login screen.
 */
package com.ck.jr_lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ck.jr_lib.activity.LoginNewActivity;
import com.ck.jr_lib.db.DBManager;
import com.ck.jr_lib.utils.AppManager;
import com.ck.jr_lib.utils.StatusBarCompat;
import com.ck.jr_lib.utils.ThreadUtils;
import com.belmevel.gscalllib.open.UIDfineAction;
import com.belmevel.sdk.GS;
import com.belmevel.sdk.GSBaseManager;
import com.belmevel.sdk.utils.PreferencesUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Base for screens. Each create that is not a brought-to-front relaunch registers this activity
 * as the SDK's go-to-login target, so the most recently created screen receives goToLogin. While
 * alive, it also listens for the in-app kickout broadcast.
 */
public class BaseActivity extends AppCompatActivity implements GSBaseManager.GoToLoginCallBack {
    /**
     * Per-instance guard, so the receiver is registered at most once and onDestroy unregisters
     * only what was registered.
     */
    private boolean isRegisterBr = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A relaunch brought to front is finished at once, before it becomes the go-to-login
        // target, joins AppManager or registers the receiver. Because of that, onDestroy finds
        // isRegisterBr false and skips unregistering.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Each create replaces the SDK's single callback target, so the newest screen is the one
        // asked to go to login.
        GSBaseManager.setToLoginCallBackListener(this);
        StatusBarCompat.compat(this, getResources().getColor(R.color.black));

        // Tracking the screen here lets finishAllActivity close it on logout or kickout.
        AppManager.getAppManager().addActivity(this);

        if (!isRegisterBr) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(UIDfineAction.ACTION_NET_ERROR_KICKOUT);
            // A not-exported receiver only gets broadcasts from this app; JRSDKApp sends the
            // kickout action with its own package set.
            registerReceiver(br, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            isRegisterBr = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (isRegisterBr) {
            unregisterReceiver(br);
            isRegisterBr = false;
        }

        // Drops this screen from AppManager's list, so finishAllActivity no longer reaches it.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Static, so it is shared across all BaseActivity instances: when several live screens receive
     * the kickout broadcast, only the first shows a dialog. It is reset only by a button press,
     * and the dialog cannot be cancelled, so one of the two buttons must be pressed before another
     * dialog can appear.
     */
    public static boolean toLoginDialogIsShow = false;
    private void showToLoginDialog(String msg) {
        if (!toLoginDialogIsShow) {
            toLoginDialogIsShow = true;
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("此账号已在别处登录，请重新登录");
            // Exit ("退出") wipes the local session and closes every tracked screen without opening
            // any login screen.
            builder.addAction("退出", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    // The database is cleared on a background executor, while preferences are
                    // cleared at once on the UI thread.
                    ThreadUtils.getSmartExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            //删除数据库
                            DBManager.clear();
                        }
                    });

                    PreferencesUtils.clear(GS.context);

                    AppManager.getAppManager().finishAllActivity();

                    toLoginDialogIsShow = false;
                    dialog.dismiss();
                }
            });
            // Confirm ("确认") does the same wipe and close, then starts LoginNewActivity from this
            // activity.
            builder.addAction("确认", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    ThreadUtils.getSmartExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            //删除数据库
                            DBManager.clear();
                        }
                    });

                    PreferencesUtils.clear(GS.context);

                    AppManager.getAppManager().finishAllActivity();

                    startActivity(new Intent(BaseActivity.this, LoginNewActivity.class));

                    toLoginDialogIsShow = false;
                    dialog.dismiss();
                }
            });

            QMUIDialog qmuiDialog = builder.create();
            qmuiDialog.setCancelable(false);
            qmuiDialog.show();
        }
    }

    /**
     * Each live BaseActivity owns one such receiver, so a single kickout broadcast reaches every
     * open screen.
     */
    private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //收到 ACTION_NET_ERROR_KICKOUT 广播，意味着账号在另一处登录 -> 弹框提示用户重新登录
            if (intent.getAction().equals(UIDfineAction.ACTION_NET_ERROR_KICKOUT)) {
                goToLogin("此账号已在别处登录，请重新登录");
            }
        }
    };


    @Override
    public void goToLogin(String msg) {
        //页面已销毁或正在结束时不弹框
        if (!getFragmentManager().isDestroyed() && !isFinishing()) {
            showToLoginDialog(msg);
        }

    }
}
