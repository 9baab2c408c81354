/*
 * Exposes a compile-time debug flag fixed at false, so any branch guarded by it does not run.
 */
package com.lanvodex.linshu.driver.config;

public class IBuildConfig {
    public static final boolean DEBUG = false;
}
