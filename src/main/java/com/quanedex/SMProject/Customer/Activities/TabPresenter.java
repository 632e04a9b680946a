/*
 * Drives the tab screen's background work: it schedules a keep-alive job or service, asks the
 * server whether the user is tied to any house, fetches several per-user values, and shows a
 * delayed prompt when app notifications are off. Each network call goes through PropApi with
 * RxSchedulersHelper.applySchedulers() and reports only through callbacks on the View interface.
 * Request subscriptions go into mCompositeDisposable, while the notification timer sits in its own
 * field and is cancelled by stopInterval(). checkHasHouse() falls back to checkHasMenJinHouse()
 * when its first lookup finds no house or fails.
 */
package com.quanedex.SMProject.Customer.Activities;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.netease.nim.demo.AlertDialogUtils;
import com.netease.nim.demo.common.util.NotificationsCheckUtils;
import com.netease.nim.demo.common.util.sys.InstallUtil;
import com.netease.nim.demo.main.activity.KeepLiveService;
import com.quanedex.SMProject.Customer.PropApplication;
import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.CommonStateBean;
import com.quanedex.SMProject.Customer.entities.EncrypMobileBean;
import com.quanedex.SMProject.Customer.entities.MineHouseIDs;
import com.quanedex.SMProject.Customer.entities.Village;
import com.quanedex.SMProject.Customer.entities.YouZanBean;
import com.quanedex.SMProject.Customer.http.MergeOrgResponse;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.SPUtil;
import com.quanedex.SMProject.Customer.utils.StringUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TabPresenter extends BasePresenter<TabPresenter.View> {
  /**
   * 启动轮询服务
   */
  public void startPollingService(Context context) {
    // From API 21 the work goes to JobScheduler under job ID 1, so scheduling again replaces the
    // earlier job instead of adding one; older devices start KeepLiveService directly.
    if (Build.VERSION.SDK_INT >= 21) {
      JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(context, KeepLiveService.class));
      builder.setMinimumLatency(0);
      // Retry backoff starts at 30 * 1000 = 30000 ms; policy value 0 is
      // JobInfo.BACKOFF_POLICY_LINEAR.
      builder.setBackoffCriteria(30 * 1000, 0);
      if (Build.VERSION.SDK_INT >= 24) {
        // API 24 and up use the platform's minimum period and flex; API 21 to 23 repeat every 5
        // minutes, that is 300000 ms.
        builder.setPeriodic(JobInfo.getMinPeriodMillis(), JobInfo.getMinFlexMillis());
      } else {
        builder.setPeriodic(TimeUnit.MINUTES.toMillis(5));
      }
      JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
      // If no scheduler service is returned, nothing is scheduled and no fallback service is
      // started.
      if (jobScheduler != null) {
        jobScheduler.schedule(builder.build());
      }

    } else {
      context.startService(new Intent(context, KeepLiveService.class));
    }
  }

  /**
   * 查询绑定门禁的房屋
   */

  @SuppressLint("CheckResult")
  private void checkHasMenJinHouse() {
    // Called only from checkHasHouse, so the loading dialog dismissed here is the one
    // checkHasHouse showed.
    Disposable subscribe = PropApi.getInstance()
        .getHousesInfoByIDs()
        .compose(RxSchedulersHelper.applySchedulers())
        .subscribe(houseListBean -> {
          if (null == houseListBean) {
            return;
          }
          mView.dimissLoading();
          // Reports true only for a true state with a non-empty list; a false state, null list or
          // empty list reports false.
          if (!houseListBean.isState() || null == houseListBean.getValue() || houseListBean.getValue().size() <= 0) {
            mView.onCheckHouseSucceed(false);
          } else {
            mView.onCheckHouseSucceed(true);
          }
        }, throwable -> {
          mView.dimissLoading();
          // When handleThrowable returns true the error counts as handled and the view gets no
          // failure callback.
          if (!handleThrowable(throwable)) {
            mView.onCheckHouseFailed();
          }
        });
    mCompositeDisposable.add(subscribe);
  }


  /**
   * 检查是否绑定房屋
   */
  @SuppressLint("CheckResult")
  public void checkHasHouse() {
    mView.showLoading("检测当前是否绑定房产");
    String USERID = SPUtil.getInstance().getValue("USERID");
    String phone = Consts.LoginUserPhone();
    Disposable subscribe = PropApi.getInstance().getUserHouses(USERID, phone, false)
        .compose(RxSchedulersHelper.applySchedulers())
        .subscribe(mimeBinds -> {
          String value = mimeBinds.getValue();
          // Splitting an empty string yields one empty element, so the length check keeps "" at
          // zero houses: "" gives 0 and falls back, while "12,34" gives 2 and succeeds.
          String[] houseIDs = value.split(",");
          int length = 0;
          if (value.length() > 0) {
            length = houseIDs.length;
          }
          if (length > 0) {//当前用户绑定了房
            mView.dimissLoading();
            mView.onCheckHouseSucceed(true);
          } else {//用户没有绑定房,查看是否有门禁房屋.
            checkHasMenJinHouse();
          }
        }, throwable -> {
          // A failed first lookup is not reported; the second check decides which callback the
          // view receives.
          checkHasMenJinHouse();
        });
    mCompositeDisposable.add(subscribe);
  }

  /**
   * 房管查询房产
   */

  @SuppressLint("CheckResult")
  public void queryMineHousesOrg() {
    String userId = SPUtil.getInstance().getValue("USERID");
    String phone = Consts.LoginUserPhone();
    PropApplication.getPropApplication().isNewDoor();
    // Same request as checkHasHouse, but the MineHouseIDs result goes to onMineHouseForHousekeeper
    // uninterpreted.
    Disposable subscribe = PropApi.getInstance().getUserHouses(userId, phone, false)
        .compose(RxSchedulersHelper.applySchedulers())
        .subscribe(mimeBinds -> {
          mView.dimissLoading();
          mView.onMineHouseForHousekeeper(mimeBinds);
        }, throwable -> {
          mView.dimissLoading();
          if (!handleThrowable(throwable))
            mView.onMineHouseFailed(throwable.getMessage());
        });
    mCompositeDisposable.add(subscribe);
  }


  /**
   * 获取加密手机号
   */

  @SuppressLint("CheckResult")
  public void getEncrypMobile() {
    Disposable subscribe = PropApi.getInstance()
        .getEncrypMobile()
        .compose(RxSchedulersHelper.applySchedulers())
        .subscribe(encrypMobileBean -> {
          mView.onEncrypMobileSucceed(encrypMobileBean);
        }, throwable -> {
          if (!handleThrowable(throwable))
            mView.onEncrypMobileFailed(throwable.getMessage());
        });
    mCompositeDisposable.add(subscribe);
  }

  /**
   * 获取服务标识
   */
  @SuppressLint("CheckResult")
  public void getCheckService(String jct) {
    Disposable subscribe = PropApi.getInstance()
        .checkService(jct)
        .compose(RxSchedulersHelper.applySchedulers())
        .doOnNext(cashStateBean -> {
          // Loading is dismissed before onCheckServiceSuccess. Errors are printed and reported
          // through onCheckServiceFailed.
          mView.dimissLoading();
        })
        .subscribe(videoServiceBean -> {
          mView.onCheckServiceSuccess(videoServiceBean);

        }, throwable -> {
          throwable.printStackTrace();
          mView.dimissLoading();
          mView.onCheckServiceFailed(throwable.getMessage());
        });
    mCompositeDisposable.add(subscribe);
  }

  /**
   * 获取有赞用户id
   */
  public void getYzOpenId() {
    String username = Consts.LoginUserPhone();
    // With an empty login phone the method returns without calling either callback.
    if (username.equals("")) return;
    // The request is keyed by the login user ID, not by the phone checked above.
    String userId = Consts.GetLoginUserID();
    Disposable subscribe = PropApi.getInstance()
        .getYzOpenId(userId)
        .compose(RxSchedulersHelper.applySchedulers())
        .doOnNext(youZanBean -> {

        })
        .subscribe(videoServiceBean -> {
          mView.getYzOpenIdSuccess(videoServiceBean);
        }, throwable -> {
          // Errors skip handleThrowable and always reach getYzOpenIdFailed.
          mView.getYzOpenIdFailed(throwable.getMessage());
        });
    mCompositeDisposable.add(subscribe);
  }

  public void getmjCarFlag() {
    Disposable subscribe = PropApi.getInstance()
        .getmjCarFlag()
        .compose(RxSchedulersHelper.applySchedulers())
        .doOnNext(s -> {

        })
        .subscribe(s -> {
          mView.getmjCarFlagSuccess(s);
        }, throwable -> {
          // The error message is dropped; the view always receives an empty string.
          mView.getmjCarFlagFailed("");
        });
    mCompositeDisposable.add(subscribe);
  }


  /**
   * 设置设备id
   */
  public void setDeviceId(String deviceId) {
    // The response and any error are ignored, but the subscription is still tracked in
    // mCompositeDisposable like the others.
    Disposable subscribe = PropApi.getInstance()
        .setDeviceId(deviceId)
        .compose(RxSchedulersHelper.applySchedulers())
        .doOnNext(youZanBean -> {

        })
        .subscribe(baseRequestBean -> {

        }, throwable -> {

        });
    mCompositeDisposable.add(subscribe);
  }

  /**
   * Handle of the delayed notification check, kept apart from mCompositeDisposable so
   * stopInterval() can cancel just this timer.
   */
  private Disposable subscribe;

  public void setNotifications(final Context context) {
    // After a 6-second delay the check runs on the main thread, where the dialog is built and
    // shown.
    subscribe = Observable.timer(6, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {

            boolean areNotificationsOpen = NotificationsCheckUtils.areNotificationsEnabled(context);
            String notifications = SPUtil.getInstance().getValue("NOTIFICATIONS");

            // The prompt appears only when notifications are off and the stored NOTIFICATIONS
            // value is empty. Cancel stores that value so the prompt stops, but confirm stores
            // nothing, so a user who leaves notifications off is asked again on the next call.
            if (!areNotificationsOpen && StringUtil.isEmpty(notifications)) {
              new AlertDialogUtils(context)
                  .builder()
                  .setTitle("提示")
                  .setMsg("检查到APP通知已关闭，是否打开")
                  .setPositiveButton("确认", new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                      goToSetting(context);
                    }
                  })
                  .setNegativeButton("取消", new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                      SPUtil.getInstance().setValue("NOTIFICATIONS", "NOTIFICATIONS");
                    }
                  })
                  .show();
            }

          }
        });


    // Crash-report setup runs at once, without waiting for the timer.
    initBugly(context);
  }

  private void goToSetting(Context context) {
    Intent intent = new Intent();
    // Each branch builds the settings intent its API level accepts: the package extra from API 26,
    // package and uid extras on 21 to 25, and the app details page below that.
    if (Build.VERSION.SDK_INT >= 26) {
      // android 8.0引导
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
    } else if (Build.VERSION.SDK_INT >= 21) {
      // android 5.0-7.0
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("app_package", context.getPackageName());
      intent.putExtra("app_uid", context.getApplicationInfo().uid);
    } else {
      // 其他
      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      intent.setData(Uri.fromParts("package", context.getPackageName(), null));
    }
    // NEW_TASK lets the settings screen start from a context that is not an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);

  }

  /**
   * 崩溃日志上传
   */

  public void initBugly(Context context) {
    //设置设备id
    CrashReport.setDeviceId(context, android.os.Build.BRAND);
    //设置设备型号
    CrashReport.setDeviceModel(context, android.os.Build.BRAND + "-" + android.os.Build.MODEL);
    //设置渠道
    CrashReport.setAppChannel(context, Consts.LoginUserPhone());
    //设置版本
    CrashReport.setAppVersion(context, InstallUtil.getVersionName(context));
    // The device ID set above is only the brand, so it is the same for every device of that brand.
    CrashReport.setIsDevelopmentDevice(context, false);
  }

  public void stopInterval() {
    // Disposing cancels a pending timer so the dialog never appears; nulling the field makes a
    // repeated call do nothing.
    if (subscribe != null) {
      subscribe.dispose();
      subscribe = null;
    }
  }

  public interface View extends IBaseViewer {

    void onMineHouseSucceed(MineHouseIDs houseIds);

    void onmergeOrgSucceed(MergeOrgResponse houseIds);

    void onUcOrgListSucceed(List<Village> houseIds);

    void onEncrypMobileSucceed(EncrypMobileBean encrypMobileBean);
    void onEncrypMobileFailed(String message);

    void onMineHouseForHousekeeper(MineHouseIDs houseIds);

    void onMineHouseFailed(String message);

    void onCheckServiceSuccess(CommonStateBean videoServiceBean);

    void onCheckServiceFailed(String message);

    void onCheckHouseFailed();

    /**
     * True when the user has bound house IDs or checkHasMenJinHouse finds a non-empty list.
     */
    void onCheckHouseSucceed(boolean isHasHouse);

    void getYzOpenIdSuccess(YouZanBean youZanBean);

    void getYzOpenIdFailed(String s);

    void getmjCarFlagSuccess(String s);

    void getmjCarFlagFailed(String s);

  }
}
