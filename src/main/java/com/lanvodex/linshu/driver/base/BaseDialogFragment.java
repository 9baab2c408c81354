/*
 * Builds the dialog's content in onCreateView in the same order as BaseFragment: inflate, bind,
 * attach the presenter, then initView and initData. onDestroyView closes the loading dialog and
 * detaches the presenter, so both last only as long as the view does.
 */
package com.lanvodex.linshu.driver.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanvodex.linshu.driver.ui.iview.IView;

import butterknife.ButterKnife;

/**
 * A dialog built like BaseFragment, with the loading-dialog calls of BaseActivity.
 */
public abstract class BaseDialogFragment<P extends BasePresenter> extends DialogFragment implements IView {

    protected P mPresenter;

    private final LoadingDialogHolder loadingDialog = new LoadingDialogHolder();

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Runs on every onCreateView, so each time the view is rebuilt the presenter is fetched
        // and attached again.
        mPresenter = loadPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The loading dialog was built on this fragment's context, so it is closed along with the
        // view.
        closeLoadingDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    protected abstract P loadPresenter();

    protected abstract void initView();

    protected abstract void initData();

    public void showLoadingDialog(String loading, String success, String failed) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        loadingDialog.show(requireContext(), loading, success, failed);
    }

    public void loadSuccessDialog() {
        loadingDialog.loadSuccess();
    }

    public void loadFailedDialog() {
        loadingDialog.loadFailed();
    }

    public void closeLoadingDialog() {
        loadingDialog.close();
    }
}
