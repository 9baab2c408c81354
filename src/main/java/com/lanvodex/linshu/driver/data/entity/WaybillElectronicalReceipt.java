package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 回单图片: 地址 (或添加按钮的标记 "add") 和能否删除
 */
public class WaybillElectronicalReceipt implements Serializable {

    private String path;
    private boolean nonDelete;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getNonDelete() {
        return nonDelete;
    }

    public void setNonDelete(boolean nonDelete) {
        this.nonDelete = nonDelete;
    }
}
