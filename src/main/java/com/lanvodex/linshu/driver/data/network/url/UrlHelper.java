/*
 * Holds the server root address in one public static field that can be reassigned.
 */
package com.lanvodex.linshu.driver.data.network.url;

public class UrlHelper {

    /**
     * 接口根地址
     */
    public static String BASE_URL = "https://server.example/";
}
