/*
 * Empty interface that declares no methods, so implementing it adds only the type.
 */
package com.lanvodex.linshu.driver.ui.iview;

public interface IView {
}
