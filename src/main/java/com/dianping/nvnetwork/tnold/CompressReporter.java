/*
 * Sends compression metrics to the shared monitor, but only when enabled is true. report records
 * request and response sizes and the elapsed time for types 3, 4, 5, 104 and 105 only; reportError
 * sends code -1 with the stack trace as text.
 */
package com.dianping.nvnetwork.tnold;

import com.dianping.nvtunnelkit.ext.MonitorHolder;
import com.sankuai.meituan.serviceloader.ServiceLoaderRegistry;

import java.util.Arrays;

public abstract class CompressReporter {

	public static final int DEFAULT_TYPE;
  static {
    
		String str = "TNCompressMonitor";
		DEFAULT_TYPE = 0;
		ServiceLoaderRegistry.register(str);
  }
 

  public static void report(String host, boolean enabled, int compressType, long startTime, long endTime, int requestBytes, int responseBytes) {
if (enabled) {
			 boolean shouldReport = false;
			 switch(compressType){
			 case 104:
			case 3:
			case 4:
			case 5:
			case 105:
			shouldReport = true;
			 }
			 if (shouldReport) {
				// The duration is endTime minus startTime, cast to int.
				MonitorHolder.monitor.pv4(0L, host, 0, 2, 0, requestBytes, responseBytes, (int) (endTime - startTime), (String) null, (String) null, 100);
			}
		}
   }

  public static void reportError(boolean enabled, String str, Exception exc) {
		if (enabled)  
    {
      MonitorHolder.monitor.pv4(0L, str, 0, 2, -1, 0, 0, 0, (String)null, Arrays.asList(exc.getStackTrace()).toString(), 100);
    }
    
  }


}
