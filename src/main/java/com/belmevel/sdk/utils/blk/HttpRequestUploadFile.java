/*
 * Sends images and form fields in one multipart POST through a shared OkHttp client. A constructor
 * call starts a worker thread that builds the body, reads each stream fully into memory, runs the
 * call synchronously and then posts the outcome through a main-looper handler. When a failure is
 * caught here, error is posted in place of success, and onFinish follows either one.
 */
package com.belmevel.sdk.utils.blk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.belmevel.sdk.service.GSException;
import com.belmevel.sdk.PayloadCallBack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 上传图片
 * Posts the pictures (parts "file", named image0.jpg, image1.jpg ...) and the form fields as one
 * multipart request on a background thread, and hands the answer text (or the error) to the
 * callback on the main thread. The request starts as soon as the object is made.
 */
public class HttpRequestUploadFile {
    /**
     * A single client serves every upload, so OkHttp can reuse connections across them. The
     * 30-second connect and 60-second read limits apply to each upload.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param requestCode tells the caller's uploads apart; it is not sent
     */
    public HttpRequestUploadFile(Activity activity, List<InputStream> files, Map<String, String> params,
                                 String url, PayloadCallBack<String> callBack, int requestCode) {
        // requestCode only ends up in the thread name; for example, 3 gives "upload-3", which
        // makes concurrent uploads easy to tell apart in thread dumps.
        new Thread(() -> upload(files, params, url, callBack), "upload-" + requestCode).start();
    }

    private void upload(List<InputStream> files, Map<String, String> params, String url, PayloadCallBack<String> callBack) {
        try {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // A null value is sent as an empty field instead of being passed to the
                    // builder.
                    body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            if (files != null) {
                for (int i = 0; i < files.size(); i++) {
                    // readAll consumes each stream and closes it, so the caller must not reuse the
                    // list's streams after this call.
                    byte[] bytes = readAll(files.get(i));
                    // Every image uses the part name "file", and the index keeps the file names
                    // distinct; for example, the third image becomes image2.jpg.
                    body.addFormDataPart("file", "image" + i + ".jpg",
                            RequestBody.create(MediaType.parse("image/jpeg"), bytes));
                }
            }
            Request request = new Request.Builder().url(url).post(body.build()).build();
            try (Response response = sClient.newCall(request).execute()) {
                ResponseBody responseBody = response.body();
                // A missing body counts as empty text. The text is read before the status is
                // checked, but only a 2xx status passes it to success.
                String text = responseBody == null ? "" : responseBody.string();
                if (response.isSuccessful()) {
                    mMainHandler.post(() -> {
                        callBack.success(text);
                        callBack.onFinish();
                    });
                } else {
                    // A non-2xx answer reports only its status code, so a 500 gives "上传失败(500)"
                    // and the body text is dropped.
                    fail(callBack, "上传失败(" + response.code() + ")");
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException covers a malformed url rejected by Request.Builder, so a
            // bad address reaches the callback as an error and does not end the thread unreported.
            fail(callBack, "上传失败：" + e.getMessage());
        }
    }

    /**
     * Posts to the main thread so that error and onFinish may touch views.
     */
    private void fail(PayloadCallBack<String> callBack, String message) {
        mMainHandler.post(() -> {
            callBack.error(new GSException(message));
            callBack.onFinish();
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // Declaring the caller's stream in try-with-resources closes it even when a read fails
        // partway through.
        try (InputStream input = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        }
    }
}
