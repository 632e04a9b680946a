/*
 * Base fragment offering the shared permission check and the CustomProgressDialog loading calls;
 * subclasses that override onViewCreated or onDestroyView must call super so that isPrepared keeps
 * following the view.
 */
package com.quanedex.SMProject.Customer.bases;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类
 * isPrepared is true while the fragment's view exists; the host only asks prepared pages to
 * refreshDivide after the user switches community.
 */
public class BaseFragment extends Fragment implements IBaseViewer {

    public boolean isPrepared = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set after super returns, so a subclass override sees it true once its own call to super
        // is done.
        isPrepared = true;
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        super.onDestroyView();
    }

    /**
     * 小区切换后刷新，子类按需重写
     */
    public void refreshDivide() {
    }

    public boolean hasPermission(String... permissions) {
        // A detached fragment has no context to check against, so it reports no permission; with a
        // context and no permissions given, the answer is true.
        if (getContext() == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void showLoading(String text) {
        if (getActivity() != null) {
            CustomProgressDialog.showLoading(getActivity(), text);
        }
    }

    @Override
    public void dimissLoading() {
        CustomProgressDialog.stopLoading();
    }
}
