package com.lanvodex.linshu.driver.data.network.http;

/**
 * Calls answered as plain retrofit2.Call, outside CommonTransformer; the bank-card calls come here.
 */
public interface RawApiService {
}
