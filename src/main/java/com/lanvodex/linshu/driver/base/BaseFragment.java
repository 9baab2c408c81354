/*
 * Stores the host context in onAttach, then builds the view in onCreateView: inflate, bind, attach
 * the presenter, and run initView and initData. onDestroyView detaches the presenter, so
 * getIView() returns null from then until the next onCreateView.
 */
package com.lanvodex.linshu.driver.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvodex.linshu.driver.ui.iview.IView;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId(), binds its views, attaches the presenter, then runs initView and initData.
 * getTabTextId and getTabImageId name the fragment's tab where a tab bar hosts it.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IView {

    protected P mPresenter;

    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so mContext is already set when initView and initData
        // run.
        mContext = context;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds against the inflated view, since a fragment has no content view of its own to
        // search.
        ButterKnife.bind(this, view);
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
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract int getTabTextId();

    public abstract int getTabImageId();

    protected abstract P loadPresenter();

    protected abstract void initView();

    protected abstract void initData();
}
