/*
 * Shows on a tab page whether the user has a parking space, and sends taps to a web page for
 * managing parking. The "value" argument sets the first state. After that, each onResume asks
 * PropApi for the logged-in user's parking records. RxSchedulersHelper sets the threads for that
 * request, and the answer reaches upData: "1" when at least one record comes back, "" otherwise.
 * The add_person and has_cat_setting clicks run the same steps: stop if login is needed, show the
 * coming-soon screen when the car flag is "0", else open the parking page in the web container.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quanedex.SMProject.Customer.Activities.ui.ComingSoonActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.BaseLazyFragment;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.MyCarPositionBean;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.SPUtil;

import java.util.List;

import io.reactivex.disposables.Disposable;

@SuppressLint("ValidFragment")
public class CarPositionFragment extends BaseLazyFragment {

    @BindView(R.id.add_person)
    TextView add_person;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.has_cat_setting)
    LinearLayout has_cat_setting;

    /**
     * "1" means parking exists. Any other value, including null from an absent argument, shows the
     * not-added state.
     */
    private String houseId = "";

    /**
     * Holds the latest parking request so that loadData and onDestroy can dispose it.
     */
    private Disposable parkingDisposable;

    /**
     * H5 Url前缀
     */
    public final String cheBaseUrl = "https://cloud.sample.example/miniprogram/H5_page/dist";

    /**
     * 车位
     */
    public String cheUrl = "";


    public CarPositionFragment() {
    }

   /**
    * Only "1" gives the maintained texts. The title null check lets this run before the views are
    * bound, but then only houseId changes, and initViews replaces it with the "value" argument
    * whenever arguments are set.
    */
   public void upData(String value) {
       houseId = value;
       if (title != null){
           if ("1".equals(houseId)) {
               title.setText("车位信息已维护～");
               add_person.setText("查看车位");
           } else {
               title.setText("您还没有添加车位哦～");
               add_person.setText("添加车位");
           }
       }
    }

    /**
     * Puts size and value into the arguments bundle so they survive fragment re-creation;
     * initViews reads value back.
     */
    public static CarPositionFragment newInstance(int size, String value) {
        CarPositionFragment carPositionFragment = new CarPositionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("size", size);
        bundle.putString("value", value);
        carPositionFragment.setArguments(bundle);
        return carPositionFragment;
    }

    @Override
    protected int setContentId() {
        return R.layout.view_pager_car_position;
    }

    @Override
    protected void initViews(View view) {
        if (getArguments() != null) {
            // getString gives null when the key is absent, and the "1".equals test below sends
            // null to the not-added branch.
            houseId = getArguments().getString("value");
        }
        if ("1".equals(houseId)) {
            title.setText("车位信息已维护～");
            add_person.setText("查看车位");
        } else {
            title.setText("您还没有添加车位哦～");
            add_person.setText("添加车位");
        }
        add_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When gotoLogin returns true, the click ends here.
                if (Consts.gotoLogin()) {
                    return;
                }

                // The flag is compared as the string "0". For example, getCarFlag() returning "0"
                // opens ComingSoonActivity instead of the web page.
                if (String.valueOf(0).equals(Consts.getCarFlag())) {
                    ComingSoonActivity.goTo(getContext(), false);
                } else {

                    String userID = SPUtil.getInstance().getValue("USERID");
                    String token = SPUtil.getInstance().getValue("TOKEN");
                    cheUrl = "";
                    // The address is rebuilt on every click from the stored USERID and TOKEN, so
                    // it uses whatever the preferences hold at tap time.
                    cheUrl = cheBaseUrl + "/car_parkings.html#/?type=manage&progra=app&id=" + userID + "&token=" + token;
                    RouterManager.parseWeb(getContext(), cheUrl, "车位管理", false, false, true);
                }

            }
        });
        has_cat_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Consts.gotoLogin()) {

                    return;
                }

                if (String.valueOf(0).equals(Consts.getCarFlag())) {
                    ComingSoonActivity.goTo(getContext(), false);
                } else {

                    String userID = SPUtil.getInstance().getValue("USERID");
                    String token = SPUtil.getInstance().getValue("TOKEN");
                    cheUrl = "";
                    cheUrl = cheBaseUrl + "/car_parkings.html#/?type=manage&progra=app&id=" + userID + "&token=" + token;
                    RouterManager.parseWeb(getContext(), cheUrl, "车位管理", false, false, true);
                }
            }
        });
    }

    /**
     * Both hooks are empty; this fragment refreshes through onResume and loadData instead.
     */
    @Override
    protected void onLazyLoad() { }

    @Override
    protected void onResumeRefresh() {}

    @SuppressLint("CheckResult")
    private void loadData() {
        Log.i("onResumeRefresh_","onResumeRefresh:  position");
        // Disposing the previous subscription keeps a response from an earlier resume from calling
        // upData after a newer request.
        if (parkingDisposable != null) {
            parkingDisposable.dispose();
        }
        // An error calls upData(""), so a failed request shows the not-added texts.
        parkingDisposable = PropApi.getInstance().getParkingInfos(Consts.GetLoginUserID())
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(result -> { })
                .subscribe(result -> onCarNumSuccess(result), error -> upData(""));
    }

    private void onCarNumSuccess(MyCarPositionBean result) {
        // A null result or null data list counts the same as having no parking.
        if (result == null || result.getData() == null){
            upData("");
            return;
        }

        List<MyCarPositionBean.DataBean> dataBeans = result.getData();

        // For example, an empty list gives upData(""), while a list with one record gives
        // upData("1").
        if (dataBeans == null || dataBeans.size() < 1 ){
            upData("");
        }else {
            upData(String.valueOf(1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the parking page fetches the state again.
        loadData();
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy so a late response is not delivered to upData.
        if (parkingDisposable != null) {
            parkingDisposable.dispose();
        }
        super.onDestroy();
    }

}
