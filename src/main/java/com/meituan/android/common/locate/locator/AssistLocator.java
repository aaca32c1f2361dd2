/*
 * Drives an optional assist locator whose class is loaded by reflection. initAssist must run
 * first, with context already set. It picks one of three class names from the option's assist
 * type, creates an instance, and calls its init, setOption and setOnAssistLocationListener,
 * passing this locator. start and stop then call startLocate and stopLocate on that instance by
 * name. If no instance exists, both only log, and every reflection failure is caught and logged
 * instead of thrown.
 */
package com.meituan.android.common.locate.locator;

import android.content.Context;

import com.meituan.android.common.locate.LocateOption;
import com.meituan.android.common.locate.util.LogUtils;

import java.lang.reflect.Method;

public final class AssistLocator extends Locator {
    private static final String MARS_AMAP = "com.meituan.locate.assist.mars_amap.MarsAmapLocator";
    private static final String MARS_BAIDU = "com.meituan.locate.assist.mars_baidu.MarsBaiduLocator";
    private static final String MARS_TENCENT = "com.meituan.locate.assist.mars_tencent.MarsTencentLocator";

    /**
     * Stays null until initAssist matches an assist type and loads the class.
     */
    public Class assistClass;
    public Object assistInstance;
    /**
     * Must be assigned before initAssist, which returns early while it is null.
     */
    public Context context;

    @Override
    public final int start() {
        if (assistClass != null && assistInstance != null) {
            try {
                // The method is looked up on every call. A class without a public no-arg
                // startLocate makes getMethod throw, and the catch logs it.
                Method startLocateMethod = assistClass.getMethod("startLocate");
                startLocateMethod.invoke(assistInstance);
                LogUtils.d("AssistLocator assist locator start locate");
            } catch (Exception e) {
                com.huawei.hms.adapter.a.u(e, new StringBuilder("AssistLocator "));
            }
        } else {
            LogUtils.d("AssistLocator  holderClass or clazzInstance is null");
        }

        // Returns 5 whether the assist start ran, failed, or was skipped.
        return 5;
    }

    @Override
    public final void stop() {
        if (assistClass != null && assistInstance != null) {
            try {
                Method stopLocate = assistClass.getMethod("stopLocate");
                stopLocate.invoke(assistInstance);
                LogUtils.d("AssistLocator assist locator stop locate");
            } catch (Exception e) {
                com.huawei.hms.adapter.a.u(e, new StringBuilder("AssistLocator "));
            }
        } else {
            LogUtils.d("AssistLocator  holderClass or clazzInstance is null");
        }
    }

    /** Loads the assist locator implementation by reflection and wires it to this locator. */
    public final void initAssist(LocateOption option) {
        if (null == context) {
            LogUtils.d("AssistLocator assist locator context is null!");
            return;
        }
        try {
            // A null assistLocType makes the switch throw a NullPointerException, which the catch
            // below logs.
            switch ((String) option.assistLocType) {
                case "assist_type_amap":
                    assistClass = Class.forName(MARS_AMAP);
                    break;
                case "assist_type_baidu":
                    assistClass = Class.forName(MARS_BAIDU);
                    break;
                case "assist_type_tencent":
                    assistClass = Class.forName(MARS_TENCENT);
                    break;
            }
            // A type matching no case leaves assistClass unchanged; if it is still null, this
            // throws and the catch logs it. The instance is stored before init runs, so a later
            // init or setOption failure still leaves start and stop using it.
            assistInstance = assistClass.newInstance();
            Method initMethod = assistClass.getMethod("init", Context.class);
            initMethod.invoke(assistInstance, context);
            Method setOption = assistClass.getMethod("setOption", LocateOption.class);
            setOption.invoke(assistInstance, option);
            // getMethod matches parameter types exactly, so the target must declare this parameter
            // as AssistLocator.
            Method setListener = assistClass.getMethod("setOnAssistLocationListener", AssistLocator.class);
            setListener.invoke(assistInstance, this);
        } catch (Exception e) {
            com.huawei.hms.adapter.a.u(e, new StringBuilder("AssistLocator assist locator init failed! "));
            return;
        }
        LogUtils.d("AssistLocator assist locator init success " + (String) option.assistLocType + " " + option.assistLocMode + " " + option.assistLocInterval);
    }
}
