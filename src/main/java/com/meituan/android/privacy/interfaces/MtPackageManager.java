/*
 * Declares package lookups that mirror PackageManager: resolving activities for intents, finding a
 * package's launch intent, and listing installed applications and packages.
 */
package com.meituan.android.privacy.interfaces;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * @see android.content.pm.PackageManager
 */
public interface MtPackageManager {
    List<ResolveInfo> queryIntentActivities(Intent intent, int flags);

    /**
     * Takes the calling component, the specific intents that are listed first, and the general
     * intent, in the same order as PackageManager's method.
     */
    List<ResolveInfo> queryIntentActivityOptions(ComponentName caller, Intent[] specifics, Intent intent, int flags);

    Intent getLaunchIntentForPackage(String packageName);

    List<ApplicationInfo> getInstalledApplications(int flags);

    List<PackageInfo> getInstalledPackages(int flags);

}
