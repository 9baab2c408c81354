package com.lanvodex.linshu.driver.base;

import com.lanvodex.linshu.driver.data.network.http.ApiService;
import com.lanvodex.linshu.driver.data.network.http.HttpClient;
import com.lanvodex.linshu.driver.data.network.http.RawApiService;
import com.lanvodex.linshu.driver.data.model.IModel;

/**
 * Gives every model the Retrofit services built against UrlHelper.BASE_URL.
 */
public class BaseModel implements IModel {

    /**
     * Field initializers run on every construction, so each model instance builds its own service
     * proxies.
     */
    protected ApiService apiService = HttpClient.create(ApiService.class);

    protected RawApiService rawApiService = HttpClient.create(RawApiService.class);

    /**
     * Hands a model's result back to its presenter.
     */
    public interface DataListener<T> {
        void successInfo(T t);

        void failInfo(String msg);
    }
}
