/*
 * Wraps an activity window's original Window.Callback so touch events can be observed without
 * changing how the window handles them. Every callback method forwards straight to the wrapped
 * delegate and returns its result; only dispatchTouchEvent adds work. For a touch, the manager's
 * dispatchTouch runs before the delegate sees the event and onActivityTouch runs after it, both
 * given the activity read through a weak reference. WindowCallbackManager.addCallback creates this
 * wrapper and installs it with Window.setCallback.
 */
package com.meituan.metrics.window.callback;

import android.app.Activity;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.meituan.metrics.config.ConfigManager;

import java.lang.ref.WeakReference;

public final class ActivityWindowCallback implements Window.Callback {
	/**
	 * Held weakly so the wrapper, which the window keeps, does not keep the activity alive; get()
	 * may return null once the activity is collected, and that null is passed on to the manager.
	 */
	public final WeakReference activityRef;
	/**
	 * The callback the window had before this wrapper was installed; every event goes to it, and
	 * its return values are the ones the window receives.
	 */
	public final Window.Callback delegate;
	/**
	 * Receives the before and after touch notifications; each use is null-checked, so a null
	 * manager turns this wrapper into a plain pass-through.
	 */
	public final WindowCallbackManager dispatcher;

	public ActivityWindowCallback(Activity activity, Window.Callback callback, WindowCallbackManager windowCallbackManager) {
		this.activityRef = new WeakReference(activity);
		this.delegate = callback;
		this.dispatcher = windowCallbackManager;
	}

	/**
	 * Non-touch callbacks like this one are pure pass-throughs, so wrapping the window does not
	 * alter key, menu, panel, focus or action-mode behavior.
	 */
	@Override // android.view.Window.Callback
	public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
		return this.delegate.dispatchGenericMotionEvent(motionEvent);
	}

	@Override // android.view.Window.Callback
	public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
		return this.delegate.dispatchKeyEvent(keyEvent);
	}

	@Override // android.view.Window.Callback
	public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
		return this.delegate.dispatchKeyShortcutEvent(keyEvent);
	}

	@Override // android.view.Window.Callback
	public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
		return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
	}

	@Override // android.view.Window.Callback
	public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
		// Pre-dispatch tracking runs only while ConfigManager reports enabled. The post-dispatch
		// notification below does not check it.
		if (ConfigManager.getInstance().isEnabled() && this.dispatcher != null) {
			this.dispatcher.dispatchTouch((Activity) this.activityRef.get(), motionEvent);
		}
		// The delegate's result is captured first, so the after-dispatch notification cannot
		// change what the window is told about whether the event was consumed.
		boolean dispatchTouchEvent = this.delegate.dispatchTouchEvent(motionEvent);
		if (this.dispatcher != null) {
			// Runs after the view hierarchy has handled the event, so listeners see the touch once
			// the app has reacted to it.
			this.dispatcher.onActivityTouch((Activity) this.activityRef.get(), motionEvent);
		}
		return dispatchTouchEvent;
	}

	@Override // android.view.Window.Callback
	public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
		return this.delegate.dispatchTrackballEvent(motionEvent);
	}

	@Override // android.view.Window.Callback
	public final void onActionModeFinished(ActionMode actionMode) {
		this.delegate.onActionModeFinished(actionMode);
	}

	@Override // android.view.Window.Callback
	public final void onActionModeStarted(ActionMode actionMode) {
		this.delegate.onActionModeStarted(actionMode);
	}

	@Override // android.view.Window.Callback
	public final void onAttachedToWindow() {
		this.delegate.onAttachedToWindow();
	}

	@Override // android.view.Window.Callback
	public final void onContentChanged() {
		this.delegate.onContentChanged();
	}

	@Override // android.view.Window.Callback
	public final boolean onCreatePanelMenu(int i, Menu menu) {
		return this.delegate.onCreatePanelMenu(i, menu);
	}

	@Override // android.view.Window.Callback
	public final View onCreatePanelView(int i) {
		return this.delegate.onCreatePanelView(i);
	}

	@Override // android.view.Window.Callback
	public final void onDetachedFromWindow() {
		this.delegate.onDetachedFromWindow();
	}

	@Override // android.view.Window.Callback
	public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
		return this.delegate.onMenuItemSelected(i, menuItem);
	}

	@Override // android.view.Window.Callback
	public final boolean onMenuOpened(int i, Menu menu) {
		return this.delegate.onMenuOpened(i, menu);
	}

	@Override // android.view.Window.Callback
	public final void onPanelClosed(int i, Menu menu) {
		this.delegate.onPanelClosed(i, menu);
	}

	@Override // android.view.Window.Callback
	public final boolean onPreparePanel(int i, View view, Menu menu) {
		return this.delegate.onPreparePanel(i, view, menu);
	}

	@Override // android.view.Window.Callback
	public final boolean onSearchRequested() {
		return this.delegate.onSearchRequested();
	}

	@Override // android.view.Window.Callback
	public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
		this.delegate.onWindowAttributesChanged(layoutParams);
	}

	@Override // android.view.Window.Callback
	public final void onWindowFocusChanged(boolean z) {
		this.delegate.onWindowFocusChanged(z);
	}

	@Override // android.view.Window.Callback
	public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
		return this.delegate.onWindowStartingActionMode(callback);
	}

	@Override // android.view.Window.Callback
	public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
		return this.delegate.onWindowStartingActionMode(callback, i);
	}

	@Override // android.view.Window.Callback
	public final boolean onSearchRequested(SearchEvent searchEvent) {
		return this.delegate.onSearchRequested(searchEvent);
	}
}
