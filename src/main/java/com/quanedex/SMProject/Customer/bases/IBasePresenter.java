/*
 * Contract that ties a presenter to its view: call attachView before use and detachView
 * afterwards.
 */
package com.quanedex.SMProject.Customer.bases;

public interface IBasePresenter<V> {

    void attachView(V view);

    void detachView();

}
