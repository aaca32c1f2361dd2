/*
 * Uploads one batch of report lines as a single HTTP POST, run as a Runnable task. run() puts a
 * header line of platform SDK level, monitor SDK version and Shark version in front of the
 * records, then picks a protocol by version. Below 4 it posts a form body with the parameters
 * inline and records the outcome through pv4. From 4 on, the parameters move into the URL and the
 * body is compressed. The server's reply may then replace the distribution config before the
 * outcome goes to ReportManager.reportResult. Both paths set the same timeouts and release streams
 * and the connection in a finally block.
 */
package com.dianping.monitor.impl;

import android.os.Build;
import android.text.TextUtils;

import com.dianping.logreportswitcher.LogReportGlobals;
import com.dianping.logreportswitcher.utils.DistributionInfo;
import com.dianping.monitor.MonitorConfig2;
import com.dianping.monitor.StreamUtils;
import com.dianping.networklog.Logan;
import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.meituan.android.common.locate.wifi.TrafficUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;

import dianping.com.nvlinker.NVLinkerHolder;

public final class ReportSendTask implements Runnable {
	/**
	 * Report lines, already formatted; run() casts each element to String, so an element of
	 * another type throws ClassCastException while the content is built.
	 */
	public final List records;
	public final ReportManager monitor;
	public final String url;
	/**
	 * Selects the protocol: 4 or higher takes the URL-parameter, compressed-body path, anything
	 * lower the inline form body.
	 */
	public final int version;
	public final String unionId;

	public ReportSendTask(ReportManager monitor, List records, String url, int version, String unionId) {
		this.records = records;
		this.monitor = monitor;
		this.url = url;
		this.version = version;
		this.unionId = unionId;
	}

	@Override
	public final void run() {
		// An empty batch sends nothing and reports nothing.
		if(records.isEmpty()) {
			return;
		}
		
		final StringBuilder newCatContent = new StringBuilder();
		
		int size = records.size();
		if (size > 0) {
			// The header fields are S, SDK level, monitor SDK version and Shark version, joined by
			// tabs, with unknown when no Shark version is set. One newline-terminated line per
			// record follows.
			newCatContent.append("S").append("\t").append(Build.VERSION.SDK_INT).
			append("\t").append(monitor.sdkVersion).append("\t").
			append(null == MonitorConfig.SharkVersion?"unknown":MonitorConfig.SharkVersion).append("\n");
			for (String str : (List<String>) records) {
				newCatContent.append(str).append('\n');
			}
			if (MonitorConfig.DEBUG) {
				Logan.w(newCatContent.toString(), 5);
			}
			LocateLogger.debug("cat send data:\n"+newCatContent.toString());
		}
		
		if (version >= 4) {
			handlerVersion4Request(monitor, unionId, url, version, newCatContent.toString(), records.size());
		} else {
			String contentPost = newCatContent.toString();
			int size2 = records.size();
			ReportManager monitorImpl = monitor;
			String str = url;
			int version2 = version;
			String str2 = unionId;
			if (!TextUtils.isEmpty(contentPost)) {
				// Prepares the monitor before each request here; the version 4 path does this only
				// while ReportState is not initialized.
				ReportManager.prepare(monitorImpl);
				OutputStream out = null;
				InputStream in = null;
				HttpURLConnection conn = null;

				try {
					StringBuilder sb = new StringBuilder();
					// Form body: v, p and unionId parameters, then c= and the multi-line content
					// appended without URL encoding, sent as UTF-8 bytes.
					sb.append("v=").append(version2).append("&p=").append(monitorImpl.platform).append("&unionId=")
							.append(str2).append("&c=\n");

					sb.append(contentPost.toString());

					URL url = new URL(str);
					conn = (HttpURLConnection) url.openConnection();
					// Runs before MonitorConfig2.http2Enabled is read, and that flag decides
					// whether h2 is asked for through the X-Android-Protocols header.
					MonitorConfig2.initHornConfig();
					if (MonitorConfig2.http2Enabled) {
						conn.addRequestProperty("X-Android-Protocols", "h2");
					}
					conn.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					// Network type 2 gets 30000 ms, any other type 25000 ms, used as both connect
					// and read timeout.
					int WAN_TIMEOUT = monitorImpl.networkState.getNetworkType() == 2 ? 30000 : 25000;
					conn.setReadTimeout(WAN_TIMEOUT);
					conn.setConnectTimeout(WAN_TIMEOUT);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					out = conn.getOutputStream();
					out.write(sb.toString().getBytes("utf-8"));
					in = conn.getInputStream();
					// getInputStream throws for 4xx and 5xx responses, so those reach the catch
					// block and are recorded as 400 rather than their own code.
					final int responseCode = conn.getResponseCode();

					// Records one cat_upload sample carrying the response code and the number of
					// records in the batch.
					monitorImpl.monitorService.pv4(0, "cat_upload", 0, 3, responseCode, 0, size2, 0, "", "", 1);
				} catch (Throwable t) {
					LocateLogger.printException(t);
					monitorImpl.monitorService.pv4(0, "cat_upload", 0, 3, 400, 0, size2, 0, "", "", 1);
				} finally {
					// Streams and connection are released on both outcomes, and close failures are
					// only logged or swallowed, so they do not change what was reported.
					StreamUtils.closeQuietly(out);
					StreamUtils.closeQuietly(in);
					if (conn != null) {
						try {
							conn.disconnect();
						} catch (Exception e) {
							LocateLogger.printException(e);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Posts contentPost for protocol version 4 and later and reports duration, status code and
	 * byte counts through ReportManager.reportResult, on success and on failure alike; empty
	 * content does nothing.
	 */
	private void handlerVersion4Request(ReportManager monitor,String unionId,String newCatUrl,int version,String contentPost,int size2) {
        if (!TextUtils.isEmpty(contentPost)) {
            int outBoundBytes = 0;
            int inBoundBytes = 0;
            if (!ReportState.initialized) {
                ReportManager.prepare(monitor);
            }
            MonitorConfig mc = monitor.monitorService;
            BufferPool bufferPool = monitor.bufferPool;
            long currentTime = System.currentTimeMillis();
            NVLinkerHolder.linkerRef.get();
            // The duration passed to reportResult is measured from this timestamp.
            currentTime = System.currentTimeMillis();
            // 请求 body
            String body = contentPost;
            byte[] result = null;
            boolean success = false;
            int statusCode = 0;
            InputStream in = null;
            OutputStream out = null;
            HttpURLConnection conn = null;

            try {
                // 请求 url
                DistributionInfo distributionInfo = (DistributionInfo) LogReportGlobals.state.distributionInfo;
                // getClass() throws NullPointerException when no distribution info is set, which
                // sends control to the catch block before any connection is opened.
                distributionInfo.getClass();
                String configVersion = DistributionInfo.getString("config_version_key");
                // newCatUrl is joined directly with the parameters, so it must already end with ?
                // or &; e.g. a base ending in ? becomes base?r=<config
                // version>&v=4&p=...&unionId=...&av=....
                String reportUrl = newCatUrl + "r=" + configVersion +"&v=" + version + "&p=" + monitor.platform + "&unionId=" + unionId +
                        "&av=" + monitor.appVersion;
                LocateLogger.debug("cat url:"+reportUrl);
                LocateLogger.debug("config version > "+configVersion);
                conn = MonitorConfig2.openConnection2(reportUrl, false);
                conn.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                if (MonitorConfig.DEBUG) {
                    conn.addRequestProperty("Content-Encoding", "gzip");
                }

                int readTimeout = 25000;// 默认 25
                if (monitor.networkState.getNetworkType() == 2) {
                    readTimeout = 30000;
                }
                conn.setReadTimeout(readTimeout);
                conn.setConnectTimeout(readTimeout);
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                // Outbound bytes start with the request size TrafficUtils estimates, and the
                // compressed body length is added below.
                outBoundBytes += TrafficUtils.getRequestSize(conn);
                // post body
                out = conn.getOutputStream();
                // If compress returns null, nothing is written, an empty body is posted and only
                // the request size is counted.
                byte[] compressContent = StreamUtils.compress(body.getBytes());
                if (compressContent != null) {
                    out.write(compressContent);
                    outBoundBytes += compressContent.length;
                }
                // response
                in = conn.getInputStream();
                // 可以获取返回值
                statusCode = conn.getResponseCode();
                // Any 2xx status counts as success, e.g. 204 / 100 = 2 while 304 / 100 = 3; 4xx
                // and 5xx already made getInputStream throw.
                success = statusCode / 100 == 2;

                if (success) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // The pooled buffer goes back to the pool only after the read loop ends; an
                    // exception while reading skips recycle.
                    byte[] buf = bufferPool.obtain();
                    int count = 0;
                    while ((count = in.read(buf)) >= 0) {
                        bos.write(buf, 0, count);
                    }
                    bufferPool.recycle(buf);
                    result = bos.toByteArray();
                    // An empty reply, or ok or error in any letter case, carries no config; any
                    // other reply is treated as gzip data holding a new config.
                    if (result == null || result.length == 0 || "ok".equalsIgnoreCase(new String(result)) || "error".equalsIgnoreCase(new String(result))) {

                    } else {
                        byte[] bs;
                        if (result == null || result.length == 0) {
                            bs = null;
                        } else {
                            GZIPInputStream gzipIn = null;
                            try {
                                // The reply is inflated fully into memory; data that is not gzip
                                // throws, and the outer catch then reports the send with success
                                // false.
                                gzipIn = new GZIPInputStream(new ByteArrayInputStream(result));
                                ByteArrayOutputStream baos = new ByteArrayOutputStream(16 * 1024);
                                int count2 = 0;
                                byte[] buffer = new byte[4096];
                                while ((count2 = gzipIn.read(buffer)) >= 0) {
                                    baos.write(buffer, 0, count2);
                                }
                                bs = baos.toByteArray();
                            } finally {
                                StreamUtils.closeQuietly(gzipIn);
                            }
                        }

                        if (bs == null || bs.length == 0) {
                        } else {
                            String newConfig = new String(bs);
                            Logan.w("cat update config > " + newConfig, 1);
                            LocateLogger.debug("cat update config > "+newConfig);
                            LogReportGlobals.state.getClass();
                            try {
                                // The new config replaces the current one only when it has at
                                // least one item, by clearing first and then updating; a
                                // JSONException is only printed, so the send still counts as
                                // successful.
                                if (DistributionInfo.getInstance().countItems(newConfig) > 0) {
                                    DistributionInfo.getInstance().getClass();
                                    DistributionInfo.clear();
                                    DistributionInfo.getInstance().update(newConfig);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    LocateLogger.debug("cat send success");
                } else {
                    LocateLogger.error("cat send fail");
                }
                // Inbound bytes are read only on this path; the catch block reports what was
                // counted before, which is 0 unless reportResult itself threw.
                inBoundBytes = TrafficUtils.getResponseSize(conn);
                ReportManager.reportResult(monitor, success, currentTime, statusCode, outBoundBytes, inBoundBytes, null);
            } catch (Throwable throwable) {
                LocateLogger.reportThrowable(throwable);
                // Any failure, including a 4xx or 5xx that made getInputStream throw, is reported
                // as unsuccessful with the throwable; statusCode stays 0 when the failure came
                // before getResponseCode.
                ReportManager.reportResult(monitor, false, currentTime, statusCode, outBoundBytes, inBoundBytes, throwable);
                LocateLogger.error("Failed to send BaseMonitor report");
            } finally {
            	if(out != null) {
					try {
						out.close();
					} catch (Exception e) {
						LocateLogger.printException(e);
					}
            	}
            	if(in != null) {
					try {
						in.close();
					} catch (Exception e) {
						LocateLogger.printException(e);
					}
				}
            	if(conn != null) {
            		try {
                    	conn.disconnect();
                    }catch(Exception e) {
                    	LocateLogger.printException(e);
                    }
            	}
            }
        }
    }
}
