/*
 * Sends a door-unlock request chosen by the door's supplier code: "3" goes to the JRSDKApp unlock
 * call, "4" and "5" go to their own PropApi calls, and any other code, including null, goes to the
 * generic openDoor API with the logged-in phone number. It is a process-wide singleton, so callers
 * must call init with the current activity and view before openDoor. Each PropApi path shows a
 * loading indicator, hides it on the first result or on error, then shows a success or failure
 * toast. Each subscription is handed to BaseActivity.addDisposable when the host is a
 * BaseActivity.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken;

import android.app.Activity;
import android.text.TextUtils;

import com.ck.jr_lib.JRSDKApp;
import com.quanedex.SMProject.Customer.Activities.accesstoken.bean.DoorListBean;
import com.quanedex.SMProject.Customer.Activities.accesstoken.presenter.OpenDoorListPresenter;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.bases.BaseActivity;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OpenDoorManager {

    /**
     * Set only by init and read inside the request callbacks when they fire, not when the request
     * starts, so a later init switches in-flight requests to the new activity and view.
     */
    private Activity activity;
    private OpenDoorListPresenter.View view;

    /**
     * volatile is what makes the double-checked locking in getInstance correct: without it another
     * thread could see a non-null reference before the constructor's writes are visible.
     */
    private volatile static OpenDoorManager instance;

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both passed the first check from creating two instances.
     */
    public static OpenDoorManager getInstance() {
        if (instance == null) {
            synchronized (OpenDoorManager.class) {
                if (instance == null)
                    instance = new OpenDoorManager();
            }
        }
        return instance;
    }

    /**
     * view may be null, and every loading call checks for that; activity is passed unchecked to
     * ToastUtil.
     */
    public void init(Activity activity,OpenDoorListPresenter.View view){
        this.activity = activity;
        this.view = view;
    }

    //按供应商编码选择开门方式
    public void openDoor(DoorListBean.DataBean data, int position){
        // A null row is ignored with no loading indicator and no toast.
        if(data == null)return;
        // TextUtils.equals is null-safe, so a row whose supplier code is null skips every branch
        // and ends in the generic else path.
        if(TextUtils.equals(data.getSupplierCode(), "3")){
            String zone = Consts.getDkZoneCode();
            // This branch uses the device code rather than the id and shows no loading indicator
            // and no result toast in this class.
            JRSDKApp.getInstance().sendUnlockRequest(data.getDevCode(), zone);
        }else if(TextUtils.equals(data.getSupplierCode(), "4")){
            openMSTDoor(data.getId());
        }else if(TextUtils.equals(data.getSupplierCode(), "5")){
            thinmooOpenDoor(data.getId());
        }else{
            // Fallback for every other supplier code: the row id goes out as the device serial
            // together with the logged-in phone.
            String tel = Consts.LoginUserPhone();
            openZJGDoor(data.getId(), tel);
        }
    }

    private void openZJGDoor(String deviceSerial,String tel) {
        if(view != null){
            view.showLoading("开门中...");
        }
        // The new-door flag is read on each call, so changes in PropApplication take effect on the
        // next request.
        boolean isNewDoor = PropApplication.getPropApplication().isNewDoor();
        // doOnNext hides the loading indicator before subscribe's onNext shows the toast. The
        // error handler hides it separately because doOnNext does not run on error.
        Disposable disposable = PropApi.getInstance().openDoor(deviceSerial,tel,isNewDoor)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(doorBean -> {
                    if (view != null) {
                        view.dimissLoading();
                    }
                })
                .subscribe(doorBean -> {
                    // Here success means code 0; any other code shows the server's msg text in the
                    // failure toast.
                    if(doorBean.getCode() == 0){
                        ToastUtil.show(activity, R.layout.toast_open_door_success,R.id.textView,"开门成功");
                    }else{
                        ToastUtil.show(activity, R.layout.toast_open_door_failed,R.id.textView,doorBean.getMsg());
                    }
                },throwable -> {
                    if(view != null){
                        view.dimissLoading();
                    }
                    ToastUtil.show(activity, R.layout.toast_open_door_failed,R.id.textView,"开门失败~");
                });
        // Only BaseActivity hosts receive the Disposable; with any other activity the subscription
        // is not registered anywhere.
        if(activity != null && activity instanceof BaseActivity){
            ((BaseActivity) activity).addDisposable(disposable);
        }
    }

    /**
     * The row id is passed as mac, with the stored "USERID" value, the fixed "0" argument, the
     * login phone and the new-door flag.
     */
    private void openMSTDoor(String mac) {//mac 设备id
        if(view != null){
            view.showLoading("开门中...");
        }
        String userId = SPUtil.getInstance().getValue("USERID");
        boolean newDoor = PropApplication.getPropApplication().isNewDoor();
        String tel = Consts.LoginUserPhone();
        Disposable disposable = PropApi.getInstance().sfirmOpenDoor(userId,mac,"0",tel,newDoor)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(doorBean -> {
                    if (view != null) {
                        view.dimissLoading();
                    }
                })
                .subscribe(doorBean -> {
                    // This API reports success through isState, not a numeric code, and gives
                    // failure text through getMessage.
                    if(doorBean.isState()){
                        ToastUtil.show(activity, R.layout.toast_open_door_success,R.id.textView,"开门成功");
                    }else{
                        ToastUtil.show(activity, R.layout.toast_open_door_failed,R.id.textView,doorBean.getMessage());
                    }
                },throwable -> {
                    if(view != null){
                        view.dimissLoading();
                    }
                    ToastUtil.show(activity, R.layout.toast_open_door_failed,R.id.textView,"开门失败~");
                });
        if(activity != null && activity instanceof BaseActivity){
            ((BaseActivity) activity).addDisposable(disposable);
        }
    }

    /**
     * Same flow as openMSTDoor but against the thinmoo endpoint, with the schedulers set here
     * instead of through RxSchedulersHelper.
     */
    private void thinmooOpenDoor(String mac) {//mac 设备id
        if(view != null){
            view.showLoading("开门中...");
        }
        String userId = SPUtil.getInstance().getValue("USERID");
        boolean newDoor = PropApplication.getPropApplication().isNewDoor();
        String tel = Consts.LoginUserPhone();
        Disposable disposable = PropApi.getInstance().thinmooOpenDoor(userId,mac,"0",tel,newDoor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(doorBean -> {
                    if (view != null) {
                        view.dimissLoading();
                    }
                })
                .subscribe(doorBean -> {
                    if(doorBean.isState()){
                        ToastUtil.show(activity, R.layout.toast_open_door_success,R.id.textView,"开门成功");
                    }else{
                        ToastUtil.show(activity, R.layout.toast_open_door_failed,R.id.textView,doorBean.getMessage());
                    }
                },throwable -> {
                    if(view != null){
                        view.dimissLoading();
                    }
                    ToastUtil.show(activity, R.layout.toast_open_door_failed,R.id.textView,"开门失败~");
                });
        if(activity != null && activity instanceof BaseActivity){
            ((BaseActivity) activity).addDisposable(disposable);
        }
    }
}
