/*
 * Declares a contract for tracking Disposables, cancelling one, or cancelling all.
 */
package com.lanvodex.linshu.driver.data.network.observer;

import io.reactivex.disposables.Disposable;

public interface SubscriptionHelper<T> {

    void add(Disposable t);

    void cancel(Disposable t);

    void cancelAll();
}
