/*
 * All three are independent strings set by callers. Nothing here derives aliyunUrlPath from name
 * or path, so it stays null until it is assigned.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 待上传文件：本地路径、OSS 对象名和上传后的访问地址
 */
public class UploadFile implements Serializable {

    private String path;
    private String name;
    private String aliyunUrlPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAliyunUrlPath() {
        return aliyunUrlPath;
    }

    public void setAliyunUrlPath(String aliyunUrlPath) {
        this.aliyunUrlPath = aliyunUrlPath;
    }
}
