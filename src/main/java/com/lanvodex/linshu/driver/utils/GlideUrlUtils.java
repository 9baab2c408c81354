package com.lanvodex.linshu.driver.utils;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * 图片地址: the URL of an uploaded image as Glide loads it.
 */
public class GlideUrlUtils {

    /** 地址为空时返回 null，Glide 清空该图。 */
    public static GlideUrl glideUrl(String url) {
        // TextUtils.isEmpty treats null as empty too.
        return TextUtils.isEmpty(url) ? null : new GlideUrl(url);
    }
}
