/*
 * A bottom-anchored dialog that offers camera, photo library or cancel. The constructor applies
 * the BottomDialog style and keeps the context. onCreate inflates the layout with that context,
 * sets the window to full width and content height at the bottom, and wires the three options.
 * Each option dismisses the dialog first. Camera and library then notify the registered
 * OnSelecPhotoListener, if there is one.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quanedex.SMProject.Customer.R;

/**
 *
 * 此类描述的是: 选择图片库还是相机的pop
 */
public class SelectPhotoDialog extends Dialog {

    private TextView tvSelCamera;
    private TextView tvSelPhoto;
    private TextView tvCancle;

    private OnSelecPhotoListener onSelecPhotoListener;
    private Context context;


    public SelectPhotoDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated with the context stored by the constructor, not with
        // getContext().
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_select_photo, null);
        tvSelCamera = (TextView) layout.findViewById(R.id.tv_sel_camera);
        tvSelPhoto = (TextView) layout.findViewById(R.id.tv_sel_phote);
        tvCancle = (TextView) layout.findViewById(R.id.tv_cancel);

        setContentView(layout);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog a sheet
        // that spans the screen width along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        tvSelCamera.setOnClickListener(view -> {
            // The dialog is dismissed even when no listener is registered. The null check only
            // skips the callback.
            dismiss();
            if (onSelecPhotoListener != null) {
                onSelecPhotoListener.onSelectCamera();
            }
        });

        tvSelPhoto.setOnClickListener(view -> {
            dismiss();
            if (onSelecPhotoListener != null) {
                onSelecPhotoListener.onSelectPhoto();
            }
        });

        // Cancel only dismisses the dialog and never calls the listener.
        tvCancle.setOnClickListener(view -> {
            dismiss();
        });
    }

    public void setOnSelecPhotoListener(OnSelecPhotoListener onSelecPhotoListener) {
        this.onSelecPhotoListener = onSelecPhotoListener;
    }

    public interface OnSelecPhotoListener {
        void onSelectCamera();
        void onSelectPhoto();
    }


}
