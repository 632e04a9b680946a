/*
 * Shows the user's avatar full screen in a GestureImageView; a back button closes the screen. The
 * photo source comes in through a static field that start sets, not through the intent, so start
 * must run before the activity is created, and the value stays for the whole process. initData
 * picks the placeholder and error drawables by that value: "0" loads an empty path so user_unlogin
 * shows, 男 and 女 show me_default_man and me_default_woman, and anything else is loaded as an image
 * address. onCreate also reads "UserAccount" from the "SP_PEOPLE" preferences.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.view.GestureImageView;

public class ChangeHeadActivity extends AppCompatActivity implements View.OnClickListener {
    private int REQUEST_CODE_PICK = 10;
    private String userAccount;
    /**
     * This is static and shared by every instance, so the last start call decides what each new
     * screen shows.
     */
    private static String userPhotoUrl = "";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_dian)
    ImageView ivDian;

    @BindView(R.id.head_iv) GestureImageView headIv;

    /**
     * Sets the static photo value first, then launches with an intent that carries no extras.
     */
    public static void start(Context context, String userPhoto) {
        userPhotoUrl = userPhoto;
        Intent starter = new Intent(context, ChangeHeadActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_change_head);
        // Binds the annotated fields; init then looks up the two buttons again with findViewById
        // to attach the click listener.
        ButterKnife.bind(this);
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userAccount = sp.getString("UserAccount","");
        init();
        initData();
    }

    private void initData() {
        // With "0", Glide gets an empty path, so the request fails and the user_unlogin error
        // drawable is shown.
        if (userPhotoUrl.equals("0")) {
            Glide.with(this).load("")
                    .apply(new RequestOptions().error(R.drawable.user_unlogin).placeholder(R.drawable.user_unlogin))
                    .into(headIv);
        }else if (userPhotoUrl.equals("男")){
            // The string 男 itself is passed as the load path, so the me_default_man placeholder
            // and error drawable are what appears.
            Glide.with(this).load(userPhotoUrl)
                    .apply(new RequestOptions().error(R.drawable.me_default_man).placeholder(R.drawable.me_default_man))
                    .into(headIv);
        }else if (userPhotoUrl.equals("女")){
            Glide.with(this).load(userPhotoUrl)
                    .apply(new RequestOptions().error(R.drawable.me_default_woman).placeholder(R.drawable.me_default_woman))
                    .into(headIv);
        } else {
            Glide.with(this).load(userPhotoUrl)
                    .apply(new RequestOptions().error(R.drawable.user_unlogin).placeholder(R.drawable.user_unlogin))
                    .into(headIv);
        }
    }


    private void init() {
        ImageView iv_dian = findViewById(R.id.iv_dian);
        iv_dian.setOnClickListener(this);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closing the activity is the only action here.
                finish();
                break;
        }
    }

    private void requestCameraPermission() {

        String camera = Manifest.permission.CAMERA;
        // This is true when the user has denied the camera before without choosing not to be asked
        // again. Both branches then request CAMERA with code 2.
        boolean isGranted = ActivityCompat.shouldShowRequestPermissionRationale(this, camera);
        if (isGranted) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
            // On API 23 and later, storage is requested with code 101 when checkSelfPermission
            // gives anything other than 0, which is PERMISSION_GRANTED.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                for (int i = 0; i < 1; i++) {
                    int permission = checkSelfPermission(permissions[i]);
                    if (permission != 0) {
                        this.requestPermissions(permissions, 101);
                        return;
                    }
                }
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                for (int i = 0; i < 1; i++) {
                    int permission = checkSelfPermission(permissions[i]);
                    if (permission != 0) {
                        this.requestPermissions(permissions, 101);
                        return;
                    }
                }
            }
        }
    }


}
