/*
 * Holds one dictionary item as a Serializable bean that also implements the picker library's
 * IPickerViewData, so a list of items can feed a picker directly. Plain getters and setters carry
 * the fields, and the picker reads only the item name.
 */
package com.lanvodex.linshu.driver.data.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class SysDicItem implements Serializable, IPickerViewData {

    /**
     * 字典显示id
     */
    private Long sysDicItemId;

    /**
     * 字典显示字段代码
     */
    private String sysDicItemCode;

    /**
     * 字典显示字段名称
     */
    private String sysDicItemName;

    /**
     * 字典显示字段描述
     */
    private String sysDicItemDesc;

    /**
     * 字典显示分类代码
     */
    private String sysDicTypeCode;

    /**
     * 字典显示是否固定，0：不固定，1：固定
     */
    private String sysDicItemFixed;

    /**
     * 字典显示状态，0：无效，1：有效
     */
    private Byte sysDicItemStatus;

    public Long getSysDicItemId() {
        return sysDicItemId;
    }

    public void setSysDicItemId(Long sysDicItemId) {
        this.sysDicItemId = sysDicItemId;
    }

    public String getSysDicItemCode() {
        return sysDicItemCode;
    }

    public void setSysDicItemCode(String sysDicItemCode) {
        this.sysDicItemCode = sysDicItemCode;
    }

    public String getSysDicItemName() {
        return sysDicItemName;
    }

    public void setSysDicItemName(String sysDicItemName) {
        this.sysDicItemName = sysDicItemName;
    }

    public String getSysDicItemDesc() {
        return sysDicItemDesc;
    }

    public void setSysDicItemDesc(String sysDicItemDesc) {
        this.sysDicItemDesc = sysDicItemDesc;
    }

    public String getSysDicTypeCode() {
        return sysDicTypeCode;
    }

    public void setSysDicTypeCode(String sysDicTypeCode) {
        this.sysDicTypeCode = sysDicTypeCode;
    }

    /**
     * The fixed flag is a String holding 0 or 1, while the status flag is a Byte. Compare this one
     * with "1", not with a number.
     */
    public String getSysDicItemFixed() {
        return sysDicItemFixed;
    }

    public void setSysDicItemFixed(String sysDicItemFixed) {
        this.sysDicItemFixed = sysDicItemFixed;
    }

    public Byte getSysDicItemStatus() {
        return sysDicItemStatus;
    }

    public void setSysDicItemStatus(Byte sysDicItemStatus) {
        this.sysDicItemStatus = sysDicItemStatus;
    }

    /**
     * The picker shows sysDicItemName for each row, and a null name gives the picker null text.
     * Changing the name through its setter changes what the picker shows the next time it reads
     * it.
     */
    @Override
    public String getPickerViewText() {
        return sysDicItemName;
    }
}
