/*
 * Shows whether the logged-in user has any cars on file and opens the car-management web page.
 * Each onResume, loadData asks PropApi for the user's car list and passes the result to
 * onCarNumSuccess. That reduces it to a flag: "1" when at least one car exists, otherwise "".
 * upData stores the flag in houseId and rewrites the prompt and button text. The same flag decides
 * which click event the button logs. onPause disposes the pending request.
 */
package com.quanedex.SMProject.Customer.Activities.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import io.reactivex.disposables.Disposable;

import com.quanedex.SMProject.Customer.Activities.ui.ComingSoonActivity;
import com.quanedex.SMProject.Customer.R;
import com.quanedex.SMProject.Customer.RouterManager;
import com.quanedex.SMProject.Customer.bases.BaseLazyFragment;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.common.Consts;
import com.quanedex.SMProject.Customer.entities.MyCarNumBean;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.utils.SPUtil;

public class MyCarNumFragment extends BaseLazyFragment {

    /**
     * Latest car-list response, stored by onCarNumSuccess before it is reduced to a flag.
     */
    private MyCarNumBean baseBean;

    @Override
    protected int setContentId() {
        return R.layout.view_pager_mycarnum;
    }
    /**
     * Flag rather than an id: "1" means the user has at least one car, any other value means none;
     * it starts from the "value" argument and is replaced by each response.
     */
    private String houseId="";
    /**
     * The null check on title skips the text update when the bound views are not set, for example
     * before initViews runs; houseId is still stored, and initViews later shows text that matches
     * it.
     */
    public void upData(String houseId) {
        this.houseId = houseId;
        if(title!=null){
            if ("1".equals(houseId)){
                title.setText("车辆信息已维护～");
                add_person.setText("查看车辆");
            }else {
                title.setText("您还没有添加车辆哦～");
                add_person.setText("添加车辆");
            }
        }
    }

    @BindView(R.id.has_cat_setting)
    LinearLayout has_cat_setting;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.add_person)
    TextView add_person;

    /**
     * Only "value" is read back, in initViews, as the initial flag; "size" is stored alongside it.
     */
    public static MyCarNumFragment newInstance(int size, String s) {
        MyCarNumFragment mMineFragment = new MyCarNumFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("size", size);
        bundle.putString("value", s);
        mMineFragment.setArguments(bundle);
        return mMineFragment;
    }

    /**
     * Each failure shape gives the same "" flag: a null bean, a false state, a null value list and
     * an empty list. For example, a state-true response with three cars yields "1", and one with
     * zero cars yields "".
     */
    public void onCarNumSuccess(MyCarNumBean baseBean) {
        this.baseBean = baseBean;
        if (baseBean == null ||!baseBean.isState()) {
            upData("");
        } else if(baseBean.getValue() == null){
            upData("");
        }else if(baseBean.getValue().size() < 1) {
            upData("");
        }else {
            Log.i("onCarNumSuccess", "onCarNumSuccess:sssSSS "+baseBean.getValue().size());
            upData(String.valueOf(1));
        }
    }

    @Override
    protected void initViews(View view) {
        if (getArguments() != null) {
            // getString returns null when "value" is absent; "1".equals(null) is false, so the
            // no-car text is shown.
            houseId = getArguments().getString("value");
        }

        if ("1".equals(houseId)){
            title.setText("车辆信息已维护～");
            add_person.setText("查看车辆");
        }else {
            title.setText("您还没有添加车辆哦～");
            add_person.setText("添加车辆");
        }
        add_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when Consts.gotoLogin() reports that the login flow was started
                // instead.
                if (Consts.gotoLogin()) return;

                // The event name depends on the flag as it is at click time, so it follows the
                // most recent response rather than the launch argument.
                if ("1".equals(houseId)){
                    Consts.gotoEvent("mine_ckcl");/**我的-查看车辆*/
                }else {
                    Consts.gotoEvent("mine_bdcl");/**我的-绑定车辆*/
                }

                // The user id and token are read again on every click, so the page opens with the
                // current session's values.
                String userid = SPUtil.getInstance().getValue("USERID");
                String token = SPUtil.getInstance().getValue("TOKEN");

                cheUrl = "";
                cheUrl = cheBaseUrl + "/my_cars.html#/?type=manage&progra=app&id=" + userid + "&token=" + token; // 车辆管理
                RouterManager.parseWeb(getContext(), cheUrl, "车辆管理", false, false, true);

            }
        });

        has_cat_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Consts.gotoLogin()) return;
                // When Consts.getCarFlag() is "0" the car feature is treated as closed and a
                // coming-soon screen opens; the web page is not built.
                if (String.valueOf(0).equals(Consts.getCarFlag())) {
                    ComingSoonActivity.goTo(getContext(), false);
                    return;
                }
                String userid = SPUtil.getInstance().getValue("USERID");
                String token = SPUtil.getInstance().getValue("TOKEN");

                cheUrl = "";
                cheUrl = cheBaseUrl + "/my_cars.html#/?type=manage&progra=app&id=" + userid + "&token=" + token; // 车辆管理
                RouterManager.parseWeb(getContext(), cheUrl, "车辆管理", false, false, true);

            }
        });

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onResumeRefresh() {

    }

    public final String cheBaseUrl = "https://h5.app.example/miniprogram/H5_page/dist";
    public String cheUrl = "";
    private Disposable carNumDisposable;

    /**
     * Disposes any earlier request first, so at most one car-list request is live and an older
     * reply cannot overwrite a newer one. A request error sets the no-car flag.
     */
    private void loadData() {
        if (carNumDisposable != null) carNumDisposable.dispose();
        Log.i("onResumeRefresh num", "onResumeRefresh: ");
        carNumDisposable = PropApi.getInstance().getCarNum(Consts.GetLoginUserID()).compose(RxSchedulersHelper.applySchedulers()).doOnNext(baseBean -> {

        }).subscribe(baseBean -> onCarNumSuccess(baseBean), throwable -> upData(""));
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the car-management page re-queries and refreshes
        // the text.
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing here means no reply reaches upData while the fragment is paused.
        if (carNumDisposable != null) carNumDisposable.dispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
