package com.lanvodex.linshu.driver.utils;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * 图片地址交给 Glide：缓存键去掉地址里的查询参数（签名会变），同一张图只缓存一份。
 */
public class GlideUrlUtils {

    /** 地址为空时返回 null，Glide 清空该图。 */
    public static GlideUrl glideUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return new GlideUrl(url) {
            @Override
            public String getCacheKey() {
                int query = url.indexOf('?');
                return query < 0 ? url : url.substring(0, query);
            }
        };
    }
}
