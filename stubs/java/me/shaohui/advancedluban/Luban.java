/* Stand-in for the AdvancedLuban image compression library (not served): only the members the app calls, doing the real work. */
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Compresses one image file to a JPEG in the app's cache dir. CUSTOM_GEAR (the gear the app uses)
 * shrinks the picture by the square root of (file size / max size) when the file is larger than
 * setMaxSize (KB), then lowers the JPEG quality until the file fits. The picture is turned upright
 * by its EXIF orientation.
 */
public class Luban {

    public static final int CUSTOM_GEAR = 4;

    private static final String CACHE_DIR = "luban_disk_cache";

    private final Context mContext;
    private final File mFile;
    private int mMaxSize;

    private Luban(Context context, File file) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mFile = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    /** The largest size of the result in KB (CUSTOM_GEAR). */
    public Luban setMaxSize(int maxSize) {
        mMaxSize = maxSize;
        return this;
    }

    public Luban putGear(int gear) {
        return this;
    }

    /** Compresses on a background thread and emits the compressed file on the main thread. */
    public Observable<File> asObservable() {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return customCompress();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    private File customCompress() throws IOException {
        int[] size = imageSize();
        float fileKb = mFile.length() / 1024f;
        float scale = 1f;
        if (mMaxSize > 0 && fileKb > mMaxSize) {
            scale = (float) (1 / Math.sqrt(fileKb / mMaxSize));
        }
        Bitmap bitmap = decode(Math.max(1, (int) (size[0] * scale)), Math.max(1, (int) (size[1] * scale)));
        return save(bitmap, mMaxSize > 0 ? mMaxSize : Integer.MAX_VALUE, 100);
    }

    private int[] imageSize() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + mFile);
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    /** Decodes the file at about width x height and turns it upright. */
    private Bitmap decode(int width, int height) throws IOException {
        int[] size = imageSize();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (size[0] / (options.inSampleSize * 2) >= width && size[1] / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + mFile);
        }
        Matrix matrix = new Matrix();
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        }
        int degrees = rotationDegrees();
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (matrix.isIdentity()) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    private int rotationDegrees() {
        try {
            ExifInterface exif = new ExifInterface(mFile.getAbsolutePath());
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** Writes the bitmap as a JPEG, lowering the quality from quality until it fits maxKb. */
    private File save(Bitmap bitmap, int maxKb, int quality) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        while (stream.size() / 1024 > maxKb && quality > 6) {
            quality -= 6;
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        bitmap.recycle();

        File dir = new File(mContext.getCacheDir(), CACHE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", dir);
        FileOutputStream out = new FileOutputStream(file);
        try {
            stream.writeTo(out);
        } finally {
            out.close();
        }
        return file;
    }
}
