/*
 * Holds a version-check result as five nullable fields, read and written through plain getters and
 * setters that perform no checks.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 版本信息; updateStatus 1 means a newer version exists.
 */
public class ApkBean implements Serializable {

    /**
     * An Integer, not an int, so check a null status before comparing it with 1.
     */
    private Integer updateStatus;
    private String versionName;
    private String modifyContent;
    /**
     * Boolean.TRUE.equals(getForceUpdate()) treats null as false without risking an unboxing
     * NullPointerException.
     */
    private Boolean forceUpdate;
    private String downloadUrl;

    public Integer getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(Integer updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getModifyContent() {
        return modifyContent;
    }

    public void setModifyContent(String modifyContent) {
        this.modifyContent = modifyContent;
    }

    public Boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
