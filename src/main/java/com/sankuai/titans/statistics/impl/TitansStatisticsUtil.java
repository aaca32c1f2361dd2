/*
 * Keeps page context in static fields and lazily creates, once per process, a TitansStatistics
 * whose single interceptor stamps that context onto every report. Three reporting service proxies
 * are built from that instance. Callers update the context through the setters and get proxies
 * from the accessor methods. The context is read when each report is processed on the pool thread,
 * not when the reporting method was called.
 */
package com.sankuai.titans.statistics.impl;

import com.sankuai.titans.protocol.bean.report.StatisticsEntity;
import com.sankuai.titans.protocol.utils.UrlUtils;
import com.sankuai.titans.statistics.base.IStatisticsInterceptor;
import com.sankuai.titans.statistics.base.TitansStatistics;
import com.sankuai.titans.statistics.impl.bridge.BridgeReportService;
import com.sankuai.titans.statistics.impl.container.WebContainerExceptionService;
import com.sankuai.titans.statistics.impl.performance.WebContainerPerformService;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报
 * <p>
 * 统一使用该方式上报交给Service处理
 * IServiceManager.getStatisticsService().titansStatics();
 */
public class TitansStatisticsUtil {

    /**
     * Volatile so that the double-checked locking in get and in the service accessors never hands
     * another thread a half-constructed instance.
     */
    private static volatile TitansStatistics sStatistics;

    private static volatile BridgeReportService sBridgeReportService;

    private static volatile WebContainerExceptionService sContainerService;

    private static volatile WebContainerPerformService sPerformService;


    /**
     * These start as empty strings, so reports made before any setter runs carry empty values
     * rather than null.
     */
    private static String sScheme = ""; // 跳转scheme
    private static String sPage = ""; // 页面路径
    private static String sQuery = ""; // 请求参数

    private static int sIsNewFrame = 1;

    private static String sContainerName = ""; //WebView：titans  mrn：mrn



    public static void setScheme(String scheme) {
        sScheme = scheme;
    }

    public static void setUrl(String url) {
        // Only the page and the query are kept; the URL itself is not stored.
        sPage = UrlUtils.getPage(url);
        sQuery = UrlUtils.getQuery(url);
    }
    public static void isNewFrame(boolean isNewFrame) {
        // Stored as 1 or 0 because the report map gets a number; 1 is the default.
        sIsNewFrame = isNewFrame?1:0;
    }


    /**
     * 设置网页容器名称
     */
    public static void setContainerName(String containerName){
        sContainerName = containerName;
    }

    /**
     * @return 网页容器名称
     */
    public static String getContainerName() {
        return sContainerName;
    }

    //1-titans、0-webkit
    public static int getFrameworkValue() {
        return sIsNewFrame;
    }

    /**
     * 创建带公共参数拦截器的TitansStatistics单例
     */
    public static TitansStatistics get() {
        if (sStatistics == null) {

            synchronized (TitansStatisticsUtil.class) {
                if (sStatistics == null) {
                    sStatistics = new TitansStatistics.Builder()
                            .addInterceptor(new IStatisticsInterceptor() {
                                @Override
                                public StatisticsEntity intercept(StatisticsEntity entity) {

                                    Map<String, Object> valueMap = entity.valueMap();
                                    if (valueMap == null) {
                                        valueMap = new HashMap<>();
                                    }
                                    // These keys overwrite same-named entries from a @Body map, so
                                    // a body field called page is replaced by the current page
                                    // path.
                                    valueMap.put("page", sPage);
                                    valueMap.put("scheme", sScheme);
                                    valueMap.put("query", sQuery);
                                    valueMap.put("isNewFrame",sIsNewFrame);
                                    valueMap.put("containerName",sContainerName);

                                    // The entity is rebuilt rather than changed, so the merged map
                                    // takes effect through the new instance returned to
                                    // TitansStatistics.
                                    return entity.newBuilder().valueMap(valueMap).build();
                                }
                            })
                            .build();
                }
            }

        }
        return sStatistics;
    }

    public static BridgeReportService bridgeReportService() {
        if (sBridgeReportService == null) {
            synchronized (TitansStatisticsUtil.class) {
                if (sBridgeReportService == null) {
                    // All three service accessors share the class lock with get; calling get
                    // inside that lock works because Java monitors are reentrant.
                    sBridgeReportService = TitansStatisticsUtil.get().create(BridgeReportService.class);
                }
            }
        }
        return sBridgeReportService;
    }

    public static WebContainerExceptionService containerExceptionService() {
        if (sContainerService == null) {
            synchronized (TitansStatisticsUtil.class) {
                if (sContainerService == null) {
                    sContainerService = TitansStatisticsUtil.get().create(WebContainerExceptionService.class);
                }
            }
        }
        return sContainerService;
    }

    public static WebContainerPerformService containerPerformService() {
        if (sPerformService == null) {
            synchronized (TitansStatisticsUtil.class) {
                if (sPerformService == null) {
                    sPerformService = TitansStatisticsUtil.get().create(WebContainerPerformService.class);
                }
            }
        }
        return sPerformService;
    }
}
