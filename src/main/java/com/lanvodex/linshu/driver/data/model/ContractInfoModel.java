/*
 * An empty BaseModel subclass; it adds no methods or state.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.base.BaseModel;

public class ContractInfoModel extends BaseModel {
}
