/*
 * Holds a shared OkHttpClient and reports whether location reporting may run, based on the stored
 * isUserAgrees flag.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.locate.util.LogUtils;

import meituan.okhttp3.OkHttpClient;

public final class ReportSwitch {

	public static OkHttpClient httpClient;

	/**
	 * Each construction replaces the static client for all users of ReportSwitch.
	 */
	public ReportSwitch(OkHttpClient DefaultHttpClient) {
		ReportSwitch.httpClient = DefaultHttpClient;
	}

	/**
	 * Synchronized on the class; returns false for a null context or missing preferences, and true
	 * when the flag was never stored.
	 */
	public static synchronized boolean isReportEnabled(final Context context) {
		if (context == null) {
			LogUtils.d("LocationInfoReporter setReportEnable context null");
			return false;
		}
		// preferences are read through the globally held context, not the argument
		SharedPreferences preferences  = ConfigManager2.getPreferences(
				io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e);
		boolean isReport = true;
		if (preferences == null) {
			LogUtils.d("LocationInfoReporter getReportEnable sharedPreferences null");
			return false;
		}
		isReport = preferences.getBoolean("isUserAgrees", true);
		LogUtils.d("LocationInfoReporter getReportEnable the " + isReport);
		return isReport;
	}

}
