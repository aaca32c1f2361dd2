/*
 * Works out which phone vendor a device belongs to and turns that vendor into an AppIdResult
 * through AppIdFactory.fromBrand. getDeviceVendor tries three sources in turn: the manufacturer
 * string from AppUtil, then the brand string, then ROM detection through system properties read by
 * getSystemProperty. Each step runs only while the result is still null, so an earlier match
 * always wins. The ROM label is kept in the static romName, so later calls reuse it instead of
 * reading the properties again.
 */
package com.meituan.android.common.unionid.oneid.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.common.unionid.oneid.appid.AppIdFactory;
import com.meituan.android.common.unionid.oneid.appid.AppIdResult;
import com.meituan.android.common.unionid.oneid.util.AppUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class DeviceRomUtil {
    /**
     * Filled by the last step of getDeviceVendor. Once it is non-null, no system property is read
     * again for the rest of the process.
     */
    public static String romName;
    /**
     * Matched against the lowercased brand in the second step. "honor" appears only here, so an
     * Honor device maps to HUAWEI through the brand step, not the manufacturer step.
     */
    public static final BrandSet brandNames;
    /**
     * Matched against the lowercased manufacturer string in the first step.
     */
    public static final BrandSet manufacturerNames;

    static {
        brandNames = new BrandSet();
        brandNames.add("xiaomi");
        brandNames.add("huawei");
        brandNames.add("honor");
        brandNames.add("oppo");
        brandNames.add("vivo");
        brandNames.add("samsung");
        brandNames.add("oneplus");

        manufacturerNames = new BrandSet();
        manufacturerNames.add("huawei");
        manufacturerNames.add("xiaomi");
        manufacturerNames.add("Redmi");
        manufacturerNames.add("vivo");
        manufacturerNames.add("oppo");
        manufacturerNames.add("samsung");
        manufacturerNames.add("oneplus");
    }


    // Reads a system property through the getprop command; null on I/O failure.
    public static String getSystemProperty(String name) {
        String value = null;
        BufferedReader bufferedReader = null;
        try {
            // Runs the getprop shell tool and keeps only the first line of its output. Callers
            // treat an empty or null result as an unset property by testing it with
            // TextUtils.isEmpty.
            Process process = Runtime.getRuntime().exec("getprop ".concat(name));
            bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()),
                    1024);
            value = bufferedReader.readLine();
            bufferedReader.close();
        } catch (final IOException e) {
            return null;
        } finally {
            // Closes the reader here as well, for when an exception skipped the close inside the
            // try block.
            if (null != bufferedReader) {
                try {
                    bufferedReader.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }


    /**
     * Returns the factory result for the first source that identifies the vendor. If the first two
     * sources find nothing, the ROM step's result is returned whatever it is.
     */
    public static AppIdResult getDeviceVendor(Context context) {
        OemBrand brand = OemBrand.NULL;
        // Lowercasing makes the set lookup ignore case. A null manufacturer becomes "", which
        // fails the isEmpty check and skips this step.
        String manufacture = AppUtil.getManufacture(context);
        String manufactureLower = "";
        if (manufacture != null) {
            manufactureLower = manufacture.toLowerCase();
        }

        AppIdResult appIdResult = null;

        // Example: a manufacturer of "OnePlus" becomes "oneplus", which is in the set, so the
        // switch below maps it to OPPO.
        boolean isInManufacturerNames =  !TextUtils.isEmpty(manufactureLower) && manufacturerNames.contains(manufactureLower);
        if (isInManufacturerNames) {
            if (!TextUtils.isEmpty(manufactureLower)) {
                switch (manufactureLower) {
                    case "xiaomi":
                    case "Redmi":
                        brand = OemBrand.XIAOMI;
                        break;
                    case "huawei":
                        brand = OemBrand.HUAWEI;
                        break;
                    case "vivo":
                        brand = OemBrand.VIVO;
                        break;
                    case "oppo":
                    case "oneplus":
                        brand = OemBrand.OPPO;
                        break;
                    case "samsung":
                        brand = OemBrand.SAMSUNG;
                        break;
                    default:
                        brand = OemBrand.NULL;
                        break;
                }
            }
            // If fromBrand returns null here, control falls through to the brand lookup below.
            appIdResult = AppIdFactory.fromBrand(brand);
        }

        if (appIdResult == null) {
            // Reached when the manufacturer is not in the set or the factory gave null. Example: a
            // brand of "Honor" becomes "honor", which maps to HUAWEI.
            String brandName = AppUtil.getBrand(context);
            String brandLower = "";
            if (brandName != null) {
                brandLower = brandName.toLowerCase();
            }

            boolean isInBrandNames = !TextUtils.isEmpty(brandLower) && brandNames.contains(brandLower);
            if (isInBrandNames) {
                if (!TextUtils.isEmpty(brandLower)) {
                    switch (brandLower) {
                        case "xiaomi":
                            brand = OemBrand.XIAOMI;
                            break;
                        case "huawei":
                        case "honor":
                            brand = OemBrand.HUAWEI;
                            break;
                        case "vivo":
                            brand = OemBrand.VIVO;
                            break;
                        case "oppo":
                        case "oneplus":
                            brand = OemBrand.OPPO;
                            break;
                        case "samsung":
                            brand = OemBrand.SAMSUNG;
                            break;
                        default:
                            brand = OemBrand.NULL;
                            break;
                    }
                }
                appIdResult = AppIdFactory.fromBrand(brand);
            }
        }

        // Last resort, run only when both the manufacturer and brand steps left the result null.
        if (appIdResult == null) {
            // The order of the probes matters: the first property with a non-empty value wins. A
            // device that exposes both the MIUI and the EMUI property is labelled MIUI.
            if (romName == null) {
                if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
                    romName = "MIUI";
                } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
                    romName = "EMUI";
                } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
                    romName = "OPPO";
                } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
                    romName = "VIVO";
                } else {
                    // A "FLYME" label has no case in the switch below, so it ends up as
                    // OemBrand.NULL.
                    String display = Build.DISPLAY;
                    if (display != null && display.toUpperCase().contains("FLYME")) {
                        romName = "FLYME";
                    } else {
                        // Falls back to the uppercased build manufacturer. For example "OnePlus"
                        // becomes "ONEPLUS", which maps to OPPO, and "samsung" becomes "SAMSUNG",
                        // which maps to SAMSUNG.
                        romName = Build.MANUFACTURER.toUpperCase();
                    }
                }
            }

            if (!TextUtils.isEmpty(romName)) {
                switch (romName) {
                    case "MIUI":
                        brand = OemBrand.XIAOMI;
                        break;
                    case "EMUI":
                        brand = OemBrand.HUAWEI;
                        break;
                    case "VIVO":
                        brand = OemBrand.VIVO;
                        break;
                    case "OPPO":
                    case "ONEPLUS":
                        brand = OemBrand.OPPO;
                        break;
                    case "SAMSUNG":
                        brand = OemBrand.SAMSUNG;
                        break;
                    default:
                        brand = OemBrand.NULL;
                        break;
                }
            } else {
                brand = OemBrand.NULL;
            }
            // Called even when brand is OemBrand.NULL, so what is returned for an unknown vendor
            // depends on the factory.
            appIdResult = AppIdFactory.fromBrand(brand);
        }

        return appIdResult;
    }
}
