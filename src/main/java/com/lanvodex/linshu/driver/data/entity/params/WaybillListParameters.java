/*
 * Adds an optional waybill status filter and an int app version code to the paging parameters.
 * Either setVersionCode overload fills the version code, and it is 0 if never set.
 */
package com.lanvodex.linshu.driver.data.entity.params;

public class WaybillListParameters extends PagesParameters{
    private Short waybillStatus;
    private int versionCode;

    public Short getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(Short waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /** The list screens pass AppInfo's Long version code as it is. */
    public void setVersionCode(Long versionCode) {
        // intValue() narrows the Long: a null argument throws NullPointerException, and a value
        // above Integer.MAX_VALUE keeps only its low 32 bits, e.g. 4294967297 becomes 1.
        this.versionCode = versionCode.intValue();
    }
}
