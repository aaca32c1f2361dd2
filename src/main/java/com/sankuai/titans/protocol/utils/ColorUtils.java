/*
 * Turns hex color strings into Android ARGB ints. The two-argument overload wraps the throwing
 * parser: an empty string, or any parse failure, yields the caller's default, and a parse failure
 * is also reported to the statistics service when one is registered.
 */
package com.sankuai.titans.protocol.utils;

import android.text.TextUtils;

import androidx.media3.common.O;

import java.util.HashMap;

public class ColorUtils {

    public static int getRGBAColor(String strColor, int defaultColor) {
        if (!TextUtils.isEmpty(strColor)) {
            try {
                // A failure here only reaches the catch when the string was non-empty, so empty
                // input returns the default without a report.
                return getRGBAColor(strColor);
            } catch (Exception e) {
                HashMap tags = O.n("strColor", strColor);
                if (ServiceManagerUtil.getStatisticsService() != null) {
                    ServiceManagerUtil.getStatisticsService().reportClassError("ColorUtils", "getRGBAColor", e, tags);
                }
            }
        }
        return defaultColor;
    }

    public static int getRGBAColor(String strColor) throws Exception {
        if (TextUtils.isEmpty(strColor)) {
            throw new Exception("invalid color");
        }
        try {
            int rgba = -1;
            if (strColor.startsWith("#")) {
                strColor = strColor.substring(1);
            }
            int nLen = strColor.length();
            // Shorthand forms double every digit, so "F0A" becomes "FF00AA" and "F0A8" becomes
            // "FF00AA88".
            if (nLen == 4 || nLen == 3) {
                StringBuffer strTemp = new StringBuffer();
                for (int i = 0; i < nLen; i++) {
                    strTemp.append(strColor.charAt(i)).append(strColor.charAt(i));
                }
                strColor = strTemp.toString();
            }
            // Eight digits are read as RRGGBBAA, and alpha moves to the top byte. For "FF00AA88",
            // rgb is 0xFF00AA and a is 0x88<<24, giving 0x88FF00AA; the addition works because the
            // bit ranges never overlap.
            if (strColor.length() == 8) {
                int rgb = Integer.parseInt(strColor.substring(0, 6), 16);
                int a = Integer.parseInt(strColor.substring(6), 16) << 24;
                rgba = a + rgb;
            } else if (strColor.length() == 6) {
                // Six digits get a fully opaque alpha of 0xFF.
                int rgb = 0xFF << 24;
                rgba = rgb + Integer.parseInt(strColor, 16);
            } else {
                throw new Exception("invalid color");
            }
            return rgba;
        } catch (Exception e) {
            // Every failure, including NumberFormatException from non-hex digits, surfaces as the
            // same "invalid color" message.
            throw new Exception("invalid color");
        }
    }
}
