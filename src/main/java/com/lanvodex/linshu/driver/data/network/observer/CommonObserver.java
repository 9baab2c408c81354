/*
 * Base observer for requests passed through CommonTransformer. Subclasses override onNext and the
 * ApiException form of onError, and every Throwable is first narrowed to an ApiException.
 */
package com.lanvodex.linshu.driver.data.network.observer;

import android.content.Context;

import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for CommonTransformer results: every failure reaches onError(ApiException).
 */
public abstract class CommonObserver<T> implements Observer<T> {

    private static final String TAG = CommonObserver.class.getSimpleName();

    protected Context context;

    public CommonObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // A server refusal already arrives as an ApiException with its code; anything else, such
        // as a timeout, is wrapped with code -1 and the fixed network message.
        onError(e instanceof ApiException ? (ApiException) e : new ApiException(e));
    }

    /**
     * Logs the failure; subclasses hand the message on.
     */
    protected void onError(ApiException ex) {
        LogUtils.e(TAG, ex.code + " " + ex.message);
    }

    @Override
    public void onComplete() {
    }
}
