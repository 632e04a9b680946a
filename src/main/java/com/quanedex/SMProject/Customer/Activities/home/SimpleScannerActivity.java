/*
 * Full-screen camera screen that reads a barcode with ZXingScannerView and hands its text back to
 * the caller. Callers start it through goToForResult with REQUEST_CODE. Both the scan path and the
 * back path set RESULT_CODE with a "result" string extra: the scanned text, or "0" on back.
 * initView sets up the window, layout and camera permission prompt. onResume registers
 * mResultHandler and starts the camera, and onPause stops it.
 */
package com.quanedex.SMProject.Customer.Activities.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseActivity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class SimpleScannerActivity extends BaseActivity {
    private boolean mFlash;
    private ZXingScannerView mScannerView;
    /**
     * Callers must check for RESULT_CODE (998), not Activity.RESULT_OK, in onActivityResult, and
     * must read the "result" extra to tell a scan from a back press.
     */
    public static final int REQUEST_CODE = 999;
    public static final int RESULT_CODE = 998;

    private RelativeLayout container;

    public static void goToForResult(Activity activity) {
        Intent intent = new Intent(activity, SimpleScannerActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Started this way, the result is delivered to the fragment's onActivityResult rather than the
     * host activity's.
     */
    public static void goToForResult(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), SimpleScannerActivity.class);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    private ZXingScannerView.ResultHandler mResultHandler = new ZXingScannerView.ResultHandler() {
        @Override
        public void handleResult(Result result) {
            // If you would like to resume scanning, call this method below:
            mScannerView.resumeCameraPreview(mResultHandler);
            // A null text becomes an empty string, so the caller always receives a non-null extra.
            String resultText = result.getText();
            if (resultText == null) {
                resultText = "";
            }

            Intent intent = new Intent();
            intent.putExtra("result", resultText);
            setResult(RESULT_CODE, intent);
            finish();
        }
    };

    @Override
    protected void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void initHeader() {

    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    private String mType;


    @Override
    protected void initView() {
        if(getIntent() != null) {
            mType = getIntent().getStringExtra("type");
        }
        // requestWindowFeature has to run before setContentView, or Android throws, so this order
        // must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setFlags(flag, flag);
        setContentView(R.layout.activity_simple_scanner);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();

        // The request only shows the system prompt, and initView carries on at once; onResume
        // starts the camera whatever the user chooses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 动态申请相机权限

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    1001);
        }

        mScannerView = findViewById(R.id.scannerView);
        mScannerView.setResultHandler(mResultHandler);
        container = findViewById(R.id.container);
        // This handler only clears the container background when a result arrives. onResume calls
        // setResultHandler(mResultHandler) right before startCamera, so while the camera runs,
        // scans go to mResultHandler.
        mScannerView.resumeCameraPreview(new ZXingScannerView.ResultHandler() {
            @Override
            public void handleResult(Result result) {
                container.setBackground(null);
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(v -> {
            onBackPressed();
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Register ourselves as a handler for scan results.
        mScannerView.setResultHandler(mResultHandler);
        // Start camera on resume
        mScannerView.startCamera();

    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        // A back press reports "0" under the same RESULT_CODE as a scan, so callers tell the two
        // apart only by this value.
        intent.putExtra("result", "0");
        setResult(SimpleScannerActivity.RESULT_CODE, intent);
        finish();
    }

    /**
     * Flips the stored flash state and applies it to the scanner view, so mFlash always matches
     * the last value sent.
     */
    private void toggleFlash() {
        mFlash = !mFlash;
        mScannerView.setFlash(mFlash);
    }
}
