package com.lanvodex.linshu.driver.utils;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * 图片地址交给 Glide 加载; 缓存键不含查询串, 同一对象换了签名也不重复下载
 */
public class GlideUrlUtils {

    private GlideUrlUtils() {
    }

    public static GlideUrl glideUrl(String url) {
        return new GlideUrl(url) {
            @Override
            public String getCacheKey() {
                int query = url.indexOf('?');
                return query < 0 ? url : url.substring(0, query);
            }
        };
    }
}
