/*
 * Collects a handwritten signature on a LinePathView and hands it back to the calling screen. The
 * rewrite button clears the canvas, and the confirm button saves the drawing as a file in the
 * picture folder. The file path goes back through setResult, and the activity then finishes. If
 * nothing was drawn, or the save fails, a toast is shown and the screen stays open.
 */
package com.quanedex.SMProject.Customer.Activities.AutomaticPay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quanedex.SMProject.Customer.Activities.AutomaticPay.view.LinePathView;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseWithHeaderActivity;
import com.quanedex.SMProject.Customer.common.Consts;

import java.io.IOException;
import java.util.Date;

/**
 * The route path lets ARouter start this screen by path rather than by class.
 */
@Route(path = "/activity/housedelivery/sign")
public class SignActivity extends BaseWithHeaderActivity {

    @BindView(R.id.signView)
    LinePathView mPathView;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);

        // Injects any ARouter-annotated fields; this has to come after setContentView and bind, in
        // this order.
        ARouter.getInstance().inject(this);
        // White background, 4-pixel stroke and black pen, applied before the first touch.
        mPathView.setBackColor(Color.WHITE);
        mPathView.setPaintWidth(4);
        mPathView.setPenColor(Color.BLACK);

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        m_headerTitle.setText("签名");
    }

    @OnClick({R.id.reWriteBtn, R.id.sureBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reWriteBtn:
                // The same pen settings are applied again right after clear, so a redraw looks the
                // same as the first attempt.
                mPathView.clear();
                mPathView.setBackColor(Color.WHITE);
                mPathView.setPaintWidth(4);
                mPathView.setPenColor(Color.BLACK);
                break;
            case R.id.sureBtn:
                // The name is the current time in milliseconds followed by "sing.jpg", e.g.
                // <millis>sing.jpg, so each confirm writes a new file.
                String picpath = Consts.pictureFloder + "/" + new Date().getTime() + "sing.jpg";
                // getTouched guards against saving an empty canvas.
                if (mPathView.getTouched()) {
                    try {
                        mPathView.save(picpath, true, 10);
                        Intent intent = new Intent();
                        // The caller reads the saved path from the "picpath" extra when it gets
                        // RESULT_OK.
                        intent.putExtra("picpath",picpath);
                        setResult(RESULT_OK,intent);
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "签名保存失败~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "您没有签名~",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
