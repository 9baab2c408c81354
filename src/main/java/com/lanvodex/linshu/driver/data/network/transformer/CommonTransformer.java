package com.lanvodex.linshu.driver.data.network.transformer;

import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.http.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the request off the main thread, unwraps the envelope and delivers data on the main thread;
 * a code other than 200 becomes an ApiException with the server's message.
 */
public class CommonTransformer<T> implements ObservableTransformer<HttpResult<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<HttpResult<T>> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .flatMap(result -> {
                    // Only 200 counts as success; any other code, including other 2xx codes, fails
                    // with the server's msg, which may be null.
                    if (result.getCode() != HttpResult.SUCCESS) {
                        return Observable.<T>error(new ApiException(result.getCode(), result.getMsg()));
                    }
                    // RxJava carries no null: an empty answer becomes an empty string
                    @SuppressWarnings("unchecked")
                    T data = result.getData() != null ? result.getData() : (T) "";
                    return Observable.just(data);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
