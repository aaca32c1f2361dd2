/*
 * Holds three configuration values with their defaults. @Keep stops code shrinkers from removing
 * or renaming the class.
 */
package com.meituan.android.yoda.horn;

import androidx.annotation.Keep;

@Keep
public class YodaHornConfig {
    public boolean yoda_guard_encrypt = false;
    public String yoda_mtsi_intercept_ignore = "";
    public boolean monitorUploadEnable = true;
}
