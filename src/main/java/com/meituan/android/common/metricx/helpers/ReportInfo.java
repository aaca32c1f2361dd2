/*
 * Plain holder for a status code and four text fields, with no behavior.
 */
package com.meituan.android.common.metricx.helpers;

public final class ReportInfo {
    public int status;

    public String version;

    public String name;

    public String channel;

    public String message;

}
