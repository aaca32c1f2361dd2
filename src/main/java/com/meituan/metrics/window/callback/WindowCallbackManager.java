/*
 * Routes touches from wrapped activity windows to touch-tracking work, with behavior picked by
 * mode and the matching object kept in store. In mode 0, the mode getInstance builds, store is a
 * WeakHashMap from each activity to its listener set: addCallback fills it and wraps the window
 * once, and both entry points fan out to the listeners. Mode 1 treats store as a
 * LaggyResponseState and times the response to a released touch. Any other mode treats it as an
 * FpsSampler and feeds page sampling and scroll-hit tracking. dispatchTouch runs before the window
 * handles a touch, onActivityTouch after.
 */
package com.meituan.metrics.window.callback;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Window;

import com.meituan.android.common.metricx.helpers.DefaultSettings;
import com.meituan.android.common.metricx.helpers.Settings2;
import com.meituan.metrics.config.ConfigManager;
import com.meituan.metrics.laggy.respond.LaggyResponder;
import com.meituan.metrics.laggy.respond.LaggyResponseDispatcher;
import com.meituan.metrics.laggy.respond.LaggyResponseState;
import com.meituan.metrics.sampler.fps.FpsSampler;
import com.meituan.metrics.util.ActivityUtil;
import com.meituan.metrics.view.event.CubicBezierEasing;
import com.meituan.metrics.view.event.EventDelegate;
import com.meituan.metrics.view.event.TouchTargetReflection;
import com.meituan.metrics.view.event.ViewEventTracker;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class WindowCallbackManager implements ActivityTouchListener {
	public static volatile WindowCallbackManager instance;
	/**
	 * Selects the branch in both dispatch methods and fixes which type store must hold; a mismatch
	 * surfaces as a ClassCastException there.
	 */
	public final int mode;
	public final Object store;

	public WindowCallbackManager(int mode, Object store) {
		this.mode = mode;
		this.store = store;
	}

	public WindowCallbackManager() {
		this.mode = 0;
		this.store = new WeakHashMap();
	}

	public static synchronized WindowCallbackManager getInstance() {
		if (instance == null) {
			synchronized (WindowCallbackManager.class) {
				if (instance == null) {
					instance = new WindowCallbackManager();
				}
			}
		}
		return instance;
	}

	@Override
	public final void onActivityTouch(Activity activity, MotionEvent motionEvent) {
		Object obj = this.store;
		switch (this.mode) {
			case 0:
				// Nothing is delivered for a null activity, which is what arrives once the window
				// wrapper's weak reference has been cleared.
				if (activity != null) {
					Set set = (Set) ((WeakHashMap) obj).get(activity);
					if (set != null && set.size() > 0) {
						Iterator it = set.iterator();
						while (it.hasNext()) {
							ActivityTouchListener activityTouchListener = (ActivityTouchListener) it.next();
							if (activityTouchListener != null) {
								activityTouchListener.onActivityTouch(activity, motionEvent);
							}
						}
						return;
					}
					return;
				}
				return;
			case 1:
				// Action 1 is MotionEvent.ACTION_UP, so only a finger lift starts a response
				// measurement.
				if (motionEvent != null && motionEvent.getAction() == 1) {
					long eventTime = motionEvent.getEventTime();
					LaggyResponseState laggyResponseState = (LaggyResponseState) obj;
					// A lastStartTime of -1 marks no measurement in progress; while it holds any
					// other value, further lifts are ignored.
					if (laggyResponseState.lastStartTime == -1 && activity != null) {
						laggyResponseState.lastStartTime = eventTime;
						laggyResponseState.activityId = activity.hashCode();
						LaggyResponseDispatcher laggyResponseDispatcher = LaggyResponseDispatcher.getInstance();
						int i = laggyResponseState.activityId;
						Iterator it2 = laggyResponseDispatcher.responders.iterator();
						while (it2.hasNext()) {
							LaggyResponder laggyResponder = (LaggyResponder) it2.next();
							if (laggyResponder.isEnabled()) {
								laggyResponder.onResponseStart(i, eventTime);
							}
						}
						laggyResponseState.handler.post(laggyResponseState.dispatchCallback);
						return;
					}
					return;
				}
				return;
			default:
				// Action 2 is ACTION_MOVE, which flags pending page data; action 0 below is
				// ACTION_DOWN, which records a scroll-hit event when monitoring is enabled.
				int action = motionEvent.getAction();
				FpsSampler fpsSampler = (FpsSampler) obj;
				if (action == 2) {
					fpsSampler.hasPendingPage = true;
				}
				// Page sampling starts lazily on the first touch while pageName is empty, naming
				// the page from the activity with the default page-name option.
				if (TextUtils.isEmpty(fpsSampler.pageName)) {
					LinkedList records = Settings2.entries;
					fpsSampler.pageName = ActivityUtil.getPageName(activity, DefaultSettings.DEFAULT_CONFIG.pageNameOption);
					fpsSampler.beginPageSampling(activity, fpsSampler.pageName);
				}
				if (ConfigManager.getInstance().isEnabled() && motionEvent.getAction() == 0) {
					Field touchTargetField = ViewEventTracker.touchTargetField;
					TouchTargetReflection.tracker.trackEvent(activity, motionEvent, "scroll_hit_view_event");
				}
				return;
		}
	}

	public final void dispatchTouch(Activity activity, MotionEvent motionEvent) {
		ViewEventTracker viewEventTracker;
		switch (this.mode) {
			case 0:
				if (activity != null) {
					Set set = (Set) ((WeakHashMap) this.store).get(activity);
					if (set != null && set.size() > 0) {
						Iterator it = set.iterator();
						while (it.hasNext()) {
							ActivityTouchListener activityTouchListener = (ActivityTouchListener) it.next();
							// Pre-dispatch work is forwarded only to listeners that are themselves
							// WindowCallbackManager instances; other listeners get only the
							// after-dispatch call.
							if (activityTouchListener != null && (activityTouchListener instanceof WindowCallbackManager)) {
								((WindowCallbackManager) activityTouchListener).dispatchTouch(activity, motionEvent);
							}
						}
						return;
					}
					return;
				}
				return;
			case 1:
				EventDelegate.getInstance().trackTouch(motionEvent);
				if (motionEvent.getAction() == 1) {
					Field touchTargetField = ViewEventTracker.touchTargetField;
					TouchTargetReflection.tracker.trackEvent(activity, motionEvent, "response_view_event");
					return;
				}
				return;
			default:
				EventDelegate.getInstance().trackTouch(motionEvent);
				if (motionEvent.getAction() == 1) {
					CubicBezierEasing cubicBezierEasing = (CubicBezierEasing) EventDelegate.getInstance().value;
					// A linear easing value marks the finished gesture as one whose scroll hit
					// data is kept; otherwise the collected scrollInfos are cleared.
					if (cubicBezierEasing != null && cubicBezierEasing.isLinear) {
						Field touchTargetField = ViewEventTracker.touchTargetField;
						viewEventTracker = TouchTargetReflection.tracker;
						viewEventTracker.trackEvent(activity, motionEvent, "scroll_hit_view_event");
						// With a scrollCountLimit of 3 and 4 queued snapshots, the oldest is
						// removed and this gesture's snapshot is not added; at 3 or fewer a copy
						// is added, so replacing scrollInfos below leaves it untouched.
						if (viewEventTracker.pendingEvents.size() > ViewEventTracker.scrollCountLimit) {
							viewEventTracker.pendingEvents.poll();
						} else {
							viewEventTracker.pendingEvents.offer(new ConcurrentHashMap(viewEventTracker.scrollInfos));
						}
						viewEventTracker.scrollInfos = new ConcurrentHashMap();
						return;
					}
					Field touchTargetField = ViewEventTracker.touchTargetField;
					TouchTargetReflection.tracker.scrollInfos.clear();
					return;
				}
				return;
		}
	}

	public void addCallback(Activity activity, ActivityTouchListener activityTouchListener) {
		Window window;
		Window.Callback callback;
		if (activity == null || activityTouchListener == null) {
			return;
		}
		WeakHashMap weakHashMap = (WeakHashMap) this.store;
		Set set = (Set) weakHashMap.get(activity);
		// The window is wrapped only when the activity has no set yet, so each activity gets one
		// ActivityWindowCallback however many listeners are added, and the HashSet drops duplicate
		// listeners; if the window or its callback is null, nothing is stored and a later call
		// tries again.
		if (set != null) {
			set.add(activityTouchListener);
		} else if ((window = activity.getWindow()) != null && (callback = window.getCallback()) != null) {
			window.setCallback(new ActivityWindowCallback(activity, callback, this));
			HashSet hashSet = new HashSet();
			hashSet.add(activityTouchListener);
			weakHashMap.put(activity, hashSet);
		}
	}
}
