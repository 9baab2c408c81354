/*
 * Holds no members of its own; everything it has comes from BaseModel.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.base.BaseModel;

public class WithdrawDetailsModel extends BaseModel {

}
