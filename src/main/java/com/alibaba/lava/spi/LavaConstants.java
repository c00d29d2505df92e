/*
 * Shared resource names for context and i18n lookups.
 */
package com.alibaba.lava.spi;

public class LavaConstants {

    public static String RESOURCE_CONTEXT = "context";

    public static String RESOURCE_I18N    = "i18n";
}
