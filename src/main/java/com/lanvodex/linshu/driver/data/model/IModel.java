/*
 * An interface that declares no methods, so implementing it requires nothing.
 */
package com.lanvodex.linshu.driver.data.model;

public interface IModel {
}
