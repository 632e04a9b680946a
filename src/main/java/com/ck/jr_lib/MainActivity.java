/*
 * Hosts the video intercom screen: a one-tab bottom bar whose selection shows InCallFragment in
 * the fragment container, plus a shake-to-unlock flow. Shake detection runs only between onResume
 * and onPause. A shake while the loading dialog is hidden calls openBluetooth. A SCAN message,
 * sent when request code 0 returns RESULT_OK, runs blueToothOpenLock. That method shows the
 * loading dialog and, if isScanning is still set 5 seconds later, dismisses it with a
 * no-valid-Bluetooth toast. onCreate builds mDialog before any shake can read it, and the static
 * instance field tracks the live activity between onCreate and onDestroy.
 */
package com.ck.jr_lib;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ck.jr_lib.fragment.InCallFragment;
import com.ck.jr_lib.utils.ToastUtils;
import com.belmevel.sdk.model.OutDoorMac;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.squareup.seismic.ShakeDetector;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//可视对讲的主界面。

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener,ShakeDetector.Listener {

    BottomNavigationBar bottomNavigationBar;
    /**
     * Outdoor station addresses; blueToothOpenLock does nothing while this is null or empty, and
     * isMatch requires it to be non-null.
     */
    public static List<OutDoorMac> macs;
    private static final int SCAN = 0x01;
    private static final int SCANCANCEL = 0x02;
    /**
     * Dialog id for onCreateDialog, not a Handler message, unlike SCAN and SCANCANCEL.
     */
    private static final int OPENINGUNLOCK = 0x03;
    private ShakeDetector sd;

    private InCallFragment inCallFragment;  //对讲界面

    /**
     * Set when the unlock dialog opens; the 5-second timeout reports failure only if it is still
     * true when it fires.
     */
    private boolean isScanning;

    private QMUITipDialog mDialog;

    /**
     * Assigned in onCreate and cleared in onDestroy, so getInstance returns null before creation
     * and after destruction.
     */
    public static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    //摇一摇开门的回调
    @Override
    public void hearShake() {
        // mDialog already exists here because onCreate builds it and shakes arrive only after
        // onResume. While an unlock attempt is showing the dialog, further shakes are ignored.
        if (!mDialog.isShowing()){
            openBluetooth();
        }

    }

    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the
     * activity, the main thread. SCAN runs the unlock there, and SCANCANCEL only logs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SCAN:
                    blueToothOpenLock();
                    break;
                case SCANCANCEL:
                    Log.v("TAG", "停止扫描");
                    break;
                default:
                    break;
            }
        }
    };

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is handled as the Bluetooth enable request; on RESULT_OK, SCAN is posted
        // so the unlock runs after this callback returns.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Log.v("TAG", "开启蓝牙");
                    mHandler.sendEmptyMessage(SCAN);
                    Toast.makeText(this, getString(R.string.Search_Outdoor_Station), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(this,
                            getString(R.string.Refuse_to_turn_on_the_Bluetooth_will_cause_Bluetooth_Unlock_Failed),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化sd,开启摇一摇开门功能
     */
    private void initShake() {
        //构建应用程序和硬件之间通信的对象，利用这个对象，应用程序可以获取指定的传感器信息
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // A fresh detector is built on every resume and stopped in onPause, so the sensor listener
        // is not left registered while the screen is paused.
        sd = new ShakeDetector(this);
        sd.start(sensorManager);
    }

    /**
     * 停止摇一摇开门
     */
    private void stopShake() {
        sd.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initShake();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopShake();
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        initBottomBar();
        instance = MainActivity.this;
        /** 默认显示第一项，即InCallFragment */
        onTabSelected(0);


        // Builds mDialog without showing it, so hearShake can call isShowing before any unlock has
        // begun.
        onCreateDialog(OPENINGUNLOCK);

    }

    private void initBottomBar() {

        // Fixed mode with a static background; the bar holds a single intercom item.
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);

        bottomNavigationBar.setBackgroundResource(R.drawable.background_navigation);

        bottomNavigationBar.addItem(
                new BottomNavigationItem(R.drawable.icon_intercom1,
                        getString(R.string.Video_Intercom))
                        .setActiveColorResource(R.color.smart_background))

        ;
/**
 * Defaults
 */
        bottomNavigationBar.setFirstSelectedPosition(0);
        bottomNavigationBar.initialise();
        // The listener is attached after initialise; onCreate then selects tab 0 explicitly to
        // show the first fragment.
        bottomNavigationBar.setTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(int position) {
        // Hides the current fragment, then for position 0 reuses or adds InCallFragment; any other
        // position only hides.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        if (position == 0) {
            // After recreation the FragmentManager has already restored the fragment while the
            // field is still null; re-binding it here avoids adding a second copy to the
            // container.
            if (inCallFragment == null && getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof InCallFragment) {
                inCallFragment = (InCallFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            }
            if (inCallFragment == null) {
                inCallFragment = InCallFragment.getFragment();

                transaction.add(R.id.fragment_container, inCallFragment);
            } else {
                transaction.show(inCallFragment);
            }
        }
        // Commits even if state was already saved, accepting that the change may be lost on
        // restore instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * 隐藏Fragment
     *
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (inCallFragment != null) {
            transaction.hide(inCallFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so getInstance never hands out a destroyed activity.
        instance = null;

        finish();

    }

    public void openBluetooth() {
    }

    private void blueToothOpenLock() {
        if (macs != null && !macs.isEmpty()) {
            for (OutDoorMac bleMac : macs) {
                Log.e("TAG", "本地蓝牙地址=" + bleMac.bleMac);
            }
            isScanning = true;
            // Rebuilds mDialog on every attempt, replacing the previous instance that hearShake
            // checks.
            onCreateDialog(OPENINGUNLOCK);
            mDialog.show();


            // Timeout example: the dialog opens at t=0; at t=5000 ms, if isScanning is still true,
            // it is cleared, the dialog is dismissed if still showing, and the no-valid-Bluetooth
            // toast appears.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isScanning) {
                        isScanning = false;
                        Log.d("TAG", "run: 停止扫描蓝牙");
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        ToastUtils.showShortToast(MainActivity.this, getString(R.string.no_valid_bluetooth));
                    }
                }
            }, 5000);
        }
    }


    /**
     * Linear search by exact bleMac string match; returns the first matching entry or null.
     */
    private OutDoorMac isMatch(String address) {
        for (int i = 0; i < macs.size(); i++) {
            if (macs.get(i).bleMac.equals(address)) {
                return macs.get(i);
            }
        }
        return null;
    }


    @Override
    protected Dialog onCreateDialog(int id) {
        // Only OPENINGUNLOCK builds a dialog; any other id returns null. Back or an outside touch
        // can cancel it, which does not reset isScanning, so the timeout toast still appears.
        switch (id) {
            case OPENINGUNLOCK:
                mDialog = new QMUITipDialog.Builder(this)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord(getString(R.string.unlocking)).create();
                mDialog.setCanceledOnTouchOutside(true);
                mDialog.setCancelable(true);
                return mDialog;
        }
        return null;
    }

    /**
     * 监听返回按钮
     */
    private Boolean isExit = false;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * Two back presses within 2000 ms exit. The first press sets isExit and schedules a Timer task
     * that clears it after 2000 ms; a second press while it is still set ends the process. A new
     * Timer is created on each call.
     */
    private void exitBy2Click() {
        Timer tExit = new Timer();
        if (isExit == false) {
            isExit = true;
            ToastUtils.showShortToast(this, "再按一次退出程序");
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            // Ends the whole app process at once, so no further lifecycle callbacks such as
            // onDestroy run.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
