/*
 * Loads one page of a list screen: getListData runs the request on the schedulers from
 * RxSchedulersHelper and passes either the result or a fixed failure message to the attached view,
 * when that view implements View. The subscription joins mCompositeDisposable from BasePresenter.
 */
package com.quanedex.SMProject.Customer.bases;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 分页列表的数据加载
 * Subscribes to one page request and hands the answer to the attached view when it is a
 * BaseListDataPresenter.View.
 */
public class BaseListDataPresenter<V> extends BasePresenter<V> {

    public interface View {
        void showDataSuccess(BaseListDataBean bean);

        void showDataFailed(String msg);
    }

    @SuppressWarnings("unchecked")
    public void getListData(Observable observable) {
        // A null request returns without any callback to the view.
        if (observable == null) {
            return;
        }
        Disposable disposable = ((Observable<Object>) observable)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(result -> {
                    if (mView instanceof View) {
                        ((View) mView).showDataSuccess(result instanceof BaseListDataBean ? (BaseListDataBean) result : null);
                    }
                }, throwable -> {
                    // When handleThrowable reports the error as handled, the view receives no
                    // failure message.
                    if (handleThrowable(throwable)) {
                        return;
                    }
                    if (mView instanceof View) {
                        ((View) mView).showDataFailed("加载失败，请稍后重试");
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
