/*
 * Runs one network location request in the background. doInBackground calls postSync, which waits
 * briefly for a fresh Wi-Fi scan, snapshots cell and Wi-Fi data into a RequestRecord, and then
 * either returns a cached location or builds a JSON body and posts it through SignalLocator.
 * onPostExecute hands the result to handleLocation, which stamps extras, notifies the locator and,
 * for valid coordinates, queues a LocationResultTask. The task shares state with its SignalLocator
 * (the started flag, checkWifiTimes, wifiWaitTimeout, handler and fallbackLocation). Most failures
 * are returned as an MtSystemLocation that wraps fallbackLocation with a numeric code (1, 2, 3, 5
 * or 10) instead of being thrown.
 */
package com.meituan.android.common.locate.locator;

import android.content.Context;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dianping.sdk.pike.handler.LocationResultTask;
import com.meituan.android.common.kitefly.ActionTask;
import com.meituan.android.common.locate.MtSystemLocation;
import com.meituan.android.common.locate.ble.BeaconScanner;
import com.meituan.android.common.locate.ble.BeaconScannerHolder;
import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.meituan.android.common.locate.platform.logs.LocateStatistics;
import com.meituan.android.common.locate.platform.logs.LocationTrace;
import com.meituan.android.common.locate.platform.sniffer.SnifferReporter;
import com.meituan.android.common.locate.provider.CellProvider;
import com.meituan.android.common.locate.provider.LocationStateTracker;
import com.meituan.android.common.locate.provider.RadioInfoProvider;
import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.meituan.android.common.locate.reporter.CellDataConfig;
import com.meituan.android.common.locate.reporter.GearsConfig;
import com.meituan.android.common.locate.reporter.ReporterConfig;
import com.meituan.android.common.locate.repo.request.RequestDataBuilder;
import com.meituan.android.common.locate.repo.request.RequestParams;
import com.meituan.android.common.locate.strategy.CacheStrategy;
import com.meituan.android.common.locate.util.LocateAsyncTask;
import com.meituan.android.common.locate.util.LocateThreadPool;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.WifiUtils;
import com.meituan.android.common.sniffer.SnifferClient;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GearsLocatorTask extends LocateAsyncTask {

	/**
	 * When true, the location cache is skipped, and a post is made only if the request body
	 * contains "track_points".
	 */
	public final boolean autoLocate;

	/**
	 * Distinct per task on the same locator, because addAndGet increments the shared counter
	 * atomically and returns the new value. It is copied into RequestParams.requestId and passed
	 * to LocationResultTask.
	 */
	public final int requestId;

	/**
	 * Stays null until postSync has gathered the signals. tryUsingCache and handleLocation read it
	 * after that point.
	 */
	public RequestRecord requestRecord;

	/**
	 * Delayed callback scheduled on locator.handler. Near the end of postSync it is removed from
	 * the handler and the field is reset to null.
	 */
	public ActionTask timeoutTask = null;

	public final SignalLocator locator;

	public GearsLocatorTask(SignalLocator locator, boolean isAutoLocate) {
		this.locator = locator;
		this.autoLocate = isAutoLocate;
		this.requestId = locator.requestIdGenerator.addAndGet(1);
		this.requestRecord = null;
		this.timeoutTask = null;
	}

	@Override
	public final Object doInBackground() {
		LogUtils.d("GearsLocator post isAutoLocate" + autoLocate);
		// Runs on the worker thread. It can block for up to wifiWaitCount sleeps of 150 ms, plus
		// the time of the network call.
		return postSync();
	}

	@Override
	public final void onPostExecute(Object o) {
		// A null result is passed through. handleLocation does nothing only when the locator is
		// stopped and the result is also null.
		Location l = (Location) o;
		handleLocation(l);
	}

	public final void handleLocation(Location l) {
		// This guard lets a non-null result through even after the locator has stopped, and lets a
		// null result through while it is started, so notifyLocation can receive null.
		if (locator.started || l != null) {
			if (LocationUtils.locCorrect(l)) {
				try {
					Bundle extras = l.getExtras();
					// Extras are created when absent so the keys below can always be written.
					if (extras == null) {
						extras = new Bundle();
						l.setExtras(extras);
					}
					extras.putInt("step", 1);
					extras.putInt("type", 1);
					// Only results that have no "from" tag yet are marked as coming from the post
					// path, with the current time and the connected Wi-Fi. Results that already
					// carry "from" keep their own values.
					if (TextUtils.isEmpty(extras.getString("from"))) {
						extras.putString("from", "post");
						extras.putLong("time_got_location",
								System.currentTimeMillis());
						extras.putParcelable("connectWifi",
								(WifiInfo) requestRecord.wifiInfo);
					}
					// wifiAge is -1 when no scan result had a BSSID.
					if (requestRecord != null) {
						extras.putLong("extra_wifi_age",
								requestRecord.wifiAge);
					}
					extras.putInt("extra_check_wifi_times", locator.checkWifiTimes);
					extras.putParcelableArrayList("wifiInfo",
							(ArrayList) requestRecord.wifiScanResults);
					extras.putParcelableArrayList("cellInfo",
							(ArrayList) requestRecord.cellInfos);
					LocationStateTracker location_state_tracker = locator.stateTracker;
				} catch (Throwable t) {
					// A failure while filling extras is only logged; notification below still
					// happens.
					LogUtils.log(GearsLocatorTask.class, t);
				}
			} else {
				LocateLogger.log(" GearsLocatorV3::onPostExcete::location uncorrect ");
			}

			LocateLogger.logLocation(l, "gearslocatorv3", null);
			LocationTrace.getInstance().record(l, "locate_gears");

			// Runs for correct, incorrect and null results alike. Only the follow-up task depends
			// on valid coordinates.
			locator.notifyLocation(l);
			if (!LocationUtils.isValidLatLon(l)) {
				LocateLogger.log(" GearsLocatorV3::onMtPostExecute:: location invalide ");
			} else {
				// LocationResultTask receives the same requestRecord and requestId, so the result
				// can be matched to the signals that were sent.
				LocateThreadPool.getInstance()
						.execute(new LocationResultTask(locator, l, requestRecord, requestId));
			}
		}
	}

	private Location postSync() {
		// Caps the wait loop. With 0 the loop body never runs and waitingCount stays 0.
		int postWifiSwitch = GearsConfig.getInstance(locator.context).wifiWaitCount;
		int waitingCount = 0;
		try {
			while (waitingCount < postWifiSwitch) {
				WifiInfoProvider p = WifiInfoProvider
						.getInstance(this.locator.context);
				// Waits while the last scan is older than scanValidTime or did not succeed.
				// Example: wifiWaitCount 4 with a stale scan throughout gives four sleeps of 150
				// ms (600 ms) and waitingCount 4.
				if ((SystemClock.elapsedRealtime()
						- p.lastScanTime > p.scanValidTime)
						|| !p.scanSucceeded) {
					waitingCount++;
					Thread.sleep(150);
				} else {
					break;
				}
			}
			// Skipped when the sleep throws, so checkWifiTimes keeps its earlier value in that
			// case.
			locator.checkWifiTimes = waitingCount;
		} catch (Exception e) {
			LocateLogger.log(
					"GearsLocator:waitingForWifis: exception:"
							+ e.getMessage());
		}

		// True only when every allowed wait was used. Example: a fresh scan found on the third
		// check breaks out with waitingCount 2, giving false.
		locator.wifiWaitTimeout = (waitingCount == postWifiSwitch);
		LocateStatistics.getInstance();
		LocateLogger.log("GearsLocator:waitingForWifis:waitingCount="
				+ waitingCount);

		Location l = null;
		// When the locator is stopped, no signals are gathered and null is returned.
		if (locator.started) {
			final Context context = locator.context;
			WifiInfoProvider wifiInfoProvider = locator.wifiInfoProvider;
			CellProvider cellProvider = locator.cellProvider;

			RequestRecord requestRecord = new RequestRecord();
			try {
				// With the cell cache on, an empty cache falls back to a live query only if a SIM
				// is present. Otherwise the empty list is kept.
				if (ReporterConfig.getInstance(context).useCellCache) {
					ArrayList cellInfos = cellProvider.getCachedCellInfos();
					if (cellInfos.isEmpty()) {
						boolean has_sim = LocationUtils
								.hasSim(cellProvider.context);
						LogUtils.d("use cache,but cache is null,hassim:"
								+ has_sim);
						if (has_sim) {
							cellInfos = cellProvider.getCellInfos();
						}
					}
					requestRecord.cellInfos = cellInfos;
				} else {
					requestRecord.cellInfos = cellProvider.getCellInfos();
					LocateLogger.log("prepare to post,use cell cache:" + false);
				}
				LocateStatistics.getInstance().recordCellInfos((ArrayList) requestRecord.cellInfos);

			} catch (Throwable t) {
				LogUtils.log(t);
			}

			try {
				// With the Wi-Fi cache off, a fetch is triggered first. The record then gets a new
				// list filled from cachedScanResults, so later changes to that cached list do not
				// alter the record.
				if (ReporterConfig.getInstance(context).useWifiCache) {
					requestRecord.wifiScanResults = wifiInfoProvider.getScanResults();
				} else {
					wifiInfoProvider.fetchScanResults();
					requestRecord.wifiScanResults = new ArrayList<>();

					ArrayList wifiCache = wifiInfoProvider.cachedScanResults;
					if (!wifiCache.isEmpty()) {
						((ArrayList) requestRecord.wifiScanResults).addAll(wifiCache);
					}

					LocateLogger.log("prepare to post,use wifi cache:" + false);
				}
				LocateStatistics.getInstance().recordWifiInfos((ArrayList) requestRecord.wifiScanResults);
				if (((ArrayList) requestRecord.wifiScanResults).size() == 0)
					LogUtils.d("GearsLocator requestRecord.sortedWifiScanResult.size() == 0");
			} catch (Throwable t) {
				LocateLogger.log(" GearsLocatorV3:: Throwable t = "
						+ t.getMessage());
				LogUtils.log(t);
			}
			try {
				// Each source is read in its own try block, so one failure leaves only that field
				// unset and the request still proceeds.
				requestRecord.cellState = cellProvider.getCellState();
			} catch (Throwable t) {
				LogUtils.log(t);
			}

			try {
				requestRecord.wifiInfo = wifiInfoProvider.getWifiInfo();
			} catch (Throwable t) {
				LogUtils.log(t);
			}

			try {
				WifiUtils
						.refresh(context);
			} catch (Throwable t) {
				LogUtils.log(t);
			}

			try {
				cellProvider.updateFlag.get();
			} catch (Throwable t) {
				LogUtils.log(t);
			}

			try {
				wifiInfoProvider.scanFlag.get();
			} catch (Throwable t) {
				LogUtils.log(t);
			}

			// Must be set before tryUsingCache, which reads this.requestRecord.
			this.requestRecord = requestRecord;

			// 取最新一条wifi扫描结果距今的时长
			long recent = -1;
			long offset = 0;
			// ScanResult.timestamp is in microseconds since boot, so dividing by 1000 makes it
			// comparable with elapsedRealtime. The smallest age is kept. Example: ages of 3000 ms
			// and 1200 ms give a wifiAge of 1200; entries with no BSSID are skipped.
			for (Object scan : (ArrayList) requestRecord.wifiScanResults) {
				ScanResult s = (ScanResult) scan;
				if (s.BSSID == null)
					continue;
				offset = SystemClock.elapsedRealtime()
						- (s.timestamp / 1000);
				if (recent != -1 && offset >= recent)
					continue;
				recent = offset;
			}
			requestRecord.wifiAge = recent;

			// These are static fields, so every task overwrites the values the last one wrote.
			RequestParams.requestTime = String.valueOf(System
					.currentTimeMillis());
			RequestParams.requestId = String.valueOf(requestId);

			l = tryUsingCache(context);

			if (l != null) {
				// 初始化缓存策略单例
				if (CacheStrategy.instance == null) {
					// The null check is repeated inside the lock so a task that waited for the
					// lock does not replace an instance created meanwhile.
					synchronized (CacheStrategy.class) {
						if (CacheStrategy.instance == null) {
							CacheStrategy strategy = new CacheStrategy();
							new ConcurrentHashMap<>();
							strategy.context = context;
							CacheStrategy.instance = strategy;
						}
					}
				}
				boolean strategyEnabled = ReporterConfig.getInstance(CacheStrategy.instance.context).strategyEnabled;
				LogUtils.d("GearsLocator notify Valid Cached");
				if (SkyeyeConfig.enabled) {
					SnifferClient
							.reportNormal(com.xiaomi.mipush.sdk.t.q(),"gears_location_hit_cache", "success", "", 1L);
				}
				LocateLogger.logLocation(l,"GearsLocatorV3 Cache",null);
				// Code 0 marks a cache hit. This path returns before the wifi-latest-age stamp at
				// the end of the method.
				return new MtSystemLocation(l,0);
			} else {
				if (SkyeyeConfig.enabled) {
					SnifferClient
							.reportAbnormal(com.xiaomi.mipush.sdk.t.q(),"gears_location_hit_cache", "failed","","");
				}

				// Without a connection no request is sent. l is null here, so the caller receives
				// null.
				if (!LocationUtils.isNetworkConnected(locator.context)) {
					LogUtils.d("network unconnected!");
					LocateLogger.log(" GearsLocatorV3::network is not connected");
					return l;
				}

				JSONObject postData = new JSONObject();
				try {
					RequestDataBuilder.putDeviceInfo(postData);

					// Base and extra device info are added when an instant request has been
					// counted or CellDataConfig is not limited.
					if ((this.locator.instantStats.instantCount
							.get() != 0 || !CellDataConfig.instance.limited)) {
						this.locator.dataProvider.appendBaseInfo(postData);
						this.locator.dataProvider.appendExtraInfo(postData);
					}

					RadioInfoProvider.getInstance(locator.context)
							.appendRadioInfo(postData);
					this.locator.wifiInfoProvider.appendWifiTowers(postData, this.requestRecord);
					this.locator.cellProvider.appendCellTowers(postData,
							this.requestRecord);
					GearsConfig.getInstance(locator.context);

					JSONObject extraObj = new JSONObject();
					if (!TextUtils.isEmpty(null)) {
						try {
							extraObj.put("ble", null);
						} catch (JSONException e) {
							LocateLogger.log("extra put ble exception");
						}
					}

					try {
						extraObj.put("is_new_strategy", true);
					} catch (JSONException e) {
						LocateLogger.log("extra put is_new_strategy exception");
					}

					postData.put("extras", extraObj);

					CopyOnWriteArrayList beaconCache = BeaconScanner.beaconCache;
					BeaconScanner scanner = BeaconScannerHolder.INSTANCE;
					JSONArray itemsJs;
					// Converts currentBeacons to JSON while holding the scanner's monitor.
					synchronized (scanner) {
						itemsJs = scanner.toJsonArray(BeaconScanner.currentBeacons, "post");
					}
					postData.put("beacons", itemsJs);
				} catch (Throwable t) {
					// Any failure while building the body returns fallback code 2 without sending
					// a request.
					LogUtils.log(GearsLocatorTask.class, t);
					LocationUtils
							.addLocErrorInfo("get parameters exception: "
									+ t.getMessage());
					LocateLogger.log(" isAutoLocate but have no track points throwable e="
							+ t.getMessage());
					return new MtSystemLocation(locator.fallbackLocation,2);
				}
				// For an auto-locate request with no track points, nothing is posted and null is
				// returned.
				if (autoLocate && !postData.has("track_points")) {
					LocateLogger.log(" isAutoLocate but have no track points ");
					return l;
				} else {
					int locateMode = locator.locateMode;
					RequestDataBuilder.putRequestInfo(postData);

					// A request needs Wi-Fi towers or cell towers. With neither, a "no request"
					// event is reported and fallback code 1 is returned.
					if (!(postData.has("wifi_towers") || postData
							.has("cell_towers"))) {
						LogUtils.d("error: no hasRadioInfo or hasWifiInfo,so no request");
						SnifferReporter.report(
								1, "no request");
						LocationUtils.addLocErrorInfo("no radioInfo and wifiInfo");
						LocationUtils.recordHolderHasSignal(postData);
						LocateLogger.log(" no radioInfo and wifiInfo ");
						return new MtSystemLocation(locator.fallbackLocation,1);
					} else {
						LocateLogger.log(" GearsLocatorV3::prepare to post,request id is:"
								+ requestId);

						if (l != null) {
							if (timeoutTask != null) {
								locator.handler
										.removeCallbacks(timeoutTask);
							}

							timeoutTask = new ActionTask(
									5, this, l);

							locator.handler.postDelayed(
									timeoutTask,
									2000L);
						}

						// stime and etime bracket the call. etime stays 0 if the post throws, but
						// those paths set requestFailed, so the duration check below is skipped.
						long stime = System
								.currentTimeMillis();

						Object response = null;
						long etime = 0;
						boolean requestFailed = false;
						try {
							// 与统计数据的写入同步
							synchronized (LocateStatistics.getInstance().lock) {
							}
							response = SignalLocator
									.postRequest(locator.gearsApi,locator.httpClient,postData);
							etime = System
									.currentTimeMillis();

							LocateStatistics.getInstance().recordRequestTime(stime, etime);
						} catch (SocketException e) {
							// A SocketException gives fallback code 10 and any other throwable
							// gives code 3. Both skip response parsing.
							LogUtils.d("GearsLocator http operator Hijack: " + e.getMessage());
							SnifferReporter.report(10,
									"retrofit socketException " + e.getMessage());
							LocationUtils.addLocErrorInfo("retrofit socketException " + e.getMessage());
							LocateLogger.log("locatesdk requestlocation socketexception socketException se="
									+ e.getMessage());
							l = new MtSystemLocation(locator.fallbackLocation,10);
							requestFailed = true;
						} catch (Throwable t) {
							LogUtils.log(t);
							LogUtils.d("GearsLocator retrofit request error: " + t.getMessage());
							SnifferReporter.report(3,
									"retrofit request error " + t.getMessage());
							LocationUtils.addLocErrorInfo("retrofit request error " + t.getMessage());
							LocateLogger.log("locatesdk requestlocation throwable"
									+ t.getMessage());
							l = new MtSystemLocation(locator.fallbackLocation,3);
							requestFailed = true;
						}

						// A successful response body is parsed by parseLocation, a non-successful
						// response gives code 5, and a null response leaves l null. An exception
						// during parsing also gives code 5.
						if (!requestFailed) {
							try {
								if (response != null) {
									if (response instanceof Response) {
										Response resp = ((Response) response);
										if (resp.isSuccessful()) {
											l = locator.parseLocation(((ResponseBody) resp.body()).string());
										} else {
											LogUtils.d("GearsLocator retrofit response failed");
											SnifferReporter.report(5,
													"retrofit response fail "
															+ resp.message());
											LocationUtils
													.addLocErrorInfo("retrofit response fail "
															+ resp.message());

											l = new MtSystemLocation(locator.fallbackLocation,5);
										}
									} else if (response instanceof com.sankuai.meituan.retrofit2.Response) {
										com.sankuai.meituan.retrofit2.ResponseBody body = (com.sankuai.meituan.retrofit2.ResponseBody) ((com.sankuai.meituan.retrofit2.Response) (response)).body;
										if (body != null) {
											l = locator.parseLocation(body.string());
										}
									}
								} else {
									LocateLogger.log(" response is null ");
								}
								if (l == null) {
									LocateLogger.log(" location is null after request from sever ");
								}
							} catch (Exception e) {
								l = new MtSystemLocation(locator.fallbackLocation,5);
								LogUtils.log(e);
							}

							// 请求时间过长将定位结果去掉
							long diffTime = etime - stime;
							// Discards any result, including a code 5 fallback, once the call took
							// at least postTimeout. Example: postTimeout 3000 and a 3200 ms call
							// end with null.
							if (diffTime >= GearsConfig.getInstance(locator.context).postTimeout) {
								LocateLogger.log(" used time is longer than network request time");
								l = null;
							}
						}
					}
				}
			}

			// Reached only after the post path, or after the network check when the locator is
			// started. It stamps the newest Wi-Fi age on a non-null result when an age was found.
			long recent2 = this.requestRecord.wifiAge;
			if (l != null && recent2 != -1) {
				l.getExtras()
						.putLong("wifi-latest-age", recent2);
			}

			// Removes any pending timeout callback so it cannot fire after this task returns.
			if (timeoutTask != null) {
				locator.handler.removeCallbacks(timeoutTask);
				timeoutTask = null;
			}
		}
		return l;
	}

	// 非自动定位且缓存可用时，尝试从位置缓存中取结果
	private Location tryUsingCache(Context context) {
		Location l = null;
		try {
			// The cache is read only when all three conditions hold. Otherwise null comes back and
			// postSync continues with the network path.
			if (!autoLocate && locator.locationCache.available
					&& ReporterConfig.getInstance(locator.context).useLocationCache) {
				// The lookup runs under locationCache.lock and is keyed by the current
				// requestRecord.
				synchronized (locator.locationCache.lock) {
					l = locator.locationCache.getCachedLocation(requestRecord);
				}
				long recent = requestRecord.wifiAge;
				// A cache hit returns early from postSync, so the Wi-Fi age is stamped here
				// instead.
				if (l != null && recent != -1) {
					l.getExtras().putLong("wifi-latest-age", recent);
				}
			}
		} catch (Throwable t) {
			// Any failure during the lookup is logged and treated as a cache miss.
			LocateLogger.log(" GearsLocatorV3::doInBackground::Throwable t = "
					+ t.getMessage());
			LogUtils.log(t);
		}
		return l;
	}
}
