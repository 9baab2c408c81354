/*
 * Runs every screen's startup in one fixed order in onCreate: layout, view binding, validator,
 * presenter, then the subclass's initView and initData, so both hooks see bound views and an
 * attached presenter. onDestroy reverses this by closing any loading dialog and detaching the
 * presenter before the platform teardown. All loading-dialog calls share one LoadingDialogHolder,
 * so a screen shows at most one such dialog.
 */
package com.lanvodex.linshu.driver.base;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.lanvodex.linshu.driver.ui.iview.IView;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds its views, attaches the presenter, then runs initView and initData.
 * A subclass that implements Validator.ValidationListener gets its Saripaar rules checked by
 * validator.validate(); a failed rule is shown on its field, or as a toast.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IView {

    protected P mPresenter;

    protected Validator validator;

    private final LoadingDialogHolder loadingDialog = new LoadingDialogHolder();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, because ButterKnife looks up the annotated views in the
        // layout just set.
        ButterKnife.bind(this);
        validator = new Validator(this);
        // Only a subclass implementing ValidationListener gets a listener; any other subclass
        // keeps a validator without one.
        if (this instanceof Validator.ValidationListener) {
            validator.setValidationListener((Validator.ValidationListener) this);
        }
        mPresenter = loadPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Runs after attachView, so presenter calls made in initView or initData find this view
        // already attached.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy so no dialog window outlives the activity.
        closeLoadingDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract P loadPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Handles each error separately: an EditText shows the collated message as its inline error,
     * and any other view gets its own short toast, so two failing non-text views give two toasts.
     */
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                ToastUtils.showShort(message);
            }
        }
    }

    public void setActionBarIsVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showLoadingDialog() {
        showLoadingDialog(null, null, null);
    }

    public void showLoadingDialog(String loading, String failed) {
        showLoadingDialog(loading, null, failed);
    }

    public void showLoadingDialog(String loading, String success, String failed) {
        loadingDialog.show(this, loading, success, failed);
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
