/*
 * Declares attaching, detaching and fetching the view a presenter drives.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.ui.iview.IView;

public interface  IPresenter<V extends IView> {
    void attachView(V v);
    void detachView();
    V getIView();
}
