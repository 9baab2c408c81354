/*
 * Carries one electronic receipt as an image path plus a flag; nonDelete is a primitive, so a
 * receipt built here starts unmarked (false) until setNonDelete(true) is called.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 一张电子回单; nonDelete marks receipts already on the waybill.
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
