/*
 * JSON key names for VersionInfo, held in public non-final static fields that any code can
 * reassign.
 */
package com.telnelor.ilookji.model;

public final class VersionKeys {

    public static String versionCodeKey = "version_code";

    public static String versionNameKey = "version_name";

    public static String updateInfoKey = "update_info";

    public static String tipInfoKey = "tip_info";

    public static String downloadUrlKey = "download_url";

}
