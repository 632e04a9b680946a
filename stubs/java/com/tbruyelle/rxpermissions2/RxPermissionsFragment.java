/* Stand-in for the RxPermissions 0.10.x library (androidx, not served): only the members the app calls, doing the real work. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * The headless fragment that asks the system for permissions and receives the answers.
 */
public class RxPermissionsFragment extends Fragment {

    private final SparseArray<AsyncSubject<Boolean>> mPending = new SparseArray<>();
    private int mNextRequestCode = 1;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    Observable<Boolean> requestPermissions(String[] permissions) {
        int requestCode = mNextRequestCode;
        mNextRequestCode = mNextRequestCode >= 0xff ? 1 : mNextRequestCode + 1;
        AsyncSubject<Boolean> subject = AsyncSubject.create();
        mPending.put(requestCode, subject);
        requestPermissions(permissions, requestCode);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AsyncSubject<Boolean> subject = mPending.get(requestCode);
        if (subject == null) {
            return;
        }
        mPending.remove(requestCode);
        // An empty answer means the request was interrupted: nothing was granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
