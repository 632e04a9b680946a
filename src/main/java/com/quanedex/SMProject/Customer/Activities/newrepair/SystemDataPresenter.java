/*
 * Loads a system dictionary list for one key and hands it to the view along with that key. The key
 * travels with the reply, so a view that makes several lookups can tell the replies apart. This
 * presenter never shows a loading indicator, but it dismisses one on result or error.
 */
package com.quanedex.SMProject.Customer.Activities.newrepair;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;
import com.quanedex.SMProject.Customer.bases.RxSchedulersHelper;
import com.quanedex.SMProject.Customer.entities.SystemDataResp;
import com.quanedex.SMProject.Customer.http.PropApi;
import com.quanedex.SMProject.Customer.http.PropReq;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SystemDataPresenter extends BasePresenter<SystemDataPresenter.View>
{
    public interface View extends IBaseViewer
    {
        void onQuerySystemDataSuccee(String key, List<SystemDataResp> data);
        void onQuerySystemDataFailed(String key, String msg);
    }

    public void querySystemDataByKey(String key){
        new PropReq<>();
        Disposable disposable = PropApi.getInstance().getSystemDictionary(key)
                .compose(RxSchedulersHelper.applySchedulers())
                .doOnNext(datas ->
                {
                    mView.dimissLoading();

                })
                .subscribe(datas ->
                {
                    // The key is captured by the lambda, so each reply is matched to the key it
                    // was requested with.
                    mView.onQuerySystemDataSuccee(key, datas);

                }, error ->
                {
                    mView.dimissLoading();
                    mView.onQuerySystemDataFailed(key, "");
                });

        mCompositeDisposable.add(disposable);
    }
}
