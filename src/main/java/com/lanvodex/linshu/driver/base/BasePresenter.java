package com.lanvodex.linshu.driver.base;

import com.lanvodex.linshu.driver.presenter.IPresenter;
import com.lanvodex.linshu.driver.ui.iview.IView;

/**
 * Holds the attached view; getIView() is null once the view has detached.
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {

    /**
     * This is null before attachView and after detachView. Check getIView() before calling back
     * from an asynchronous result.
     */
    private V iView;

    @Override
    public void attachView(V v) {
        this.iView = v;
    }

    @Override
    public void detachView() {
        this.iView = null;
    }

    @Override
    public V getIView() {
        return iView;
    }
}
