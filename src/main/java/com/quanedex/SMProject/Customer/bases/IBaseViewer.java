/*
 * View-side contract for showing a loading indicator with text and hiding it.
 */
package com.quanedex.SMProject.Customer.bases;

public interface IBaseViewer {
    void showLoading(String text);

    void dimissLoading();

}
