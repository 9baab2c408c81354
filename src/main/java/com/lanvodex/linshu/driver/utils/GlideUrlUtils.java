package com.lanvodex.linshu.driver.utils;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * 图片地址: the URL of an uploaded image as Glide loads it.
 */
public class GlideUrlUtils {

    public static GlideUrl glideUrl(String url) {
        return new GlideUrl(url);
    }
}
