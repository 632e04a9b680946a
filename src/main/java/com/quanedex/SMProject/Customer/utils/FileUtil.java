package com.quanedex.SMProject.Customer.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.quanedex.SMProject.Customer.PropApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：拍照文件、复制选中的图片、Base64 落盘
 */
public class FileUtil {
    /**
     * Authority of the app's FileProvider (declared in the manifest).
     */
    public static final String AUTHORITY = "com.quanedex.SMProject.Customer.fileprovider";

    /**
     * Copies the picture behind a (content) Uri into the app's own files, e.g. for compressing
     * and uploading it; null when it cannot be read.
     */
    public static File copyFile(Uri uri) {
        PropApplication app = PropApplication.getPropApplication();
        File dir = new File(app.getFilesDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = uri.getLastPathSegment();
        if (name == null || name.contains("/")) {
            name = String.valueOf(System.currentTimeMillis());
        }
        if (!name.contains(".")) {
            name = name + ".jpg";
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = app.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A new file in the app's pictures folder for the camera to write to.
     */
    public static File takePhotoPathPNG(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
    }

    /**
     * Points the camera intent at the file and lets the camera write it.
     */
    public static Intent takePhoto(Activity activity, Intent intent, File file) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Writes Base64 data (an optional "data:...;base64," prefix is skipped) to the file.
     */
    public static Boolean base64ToFile(String base64, String path) {
        if (base64 == null || path == null) {
            return false;
        }
        String data = base64;
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return true;
        } catch (IllegalArgumentException | IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
