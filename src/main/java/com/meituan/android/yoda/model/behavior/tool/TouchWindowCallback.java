/*
 * Wraps a window's callback so every call still reaches the original, while touch events are also
 * recorded for the behavior collector. A down resets the tracker, keeps a copy of the event and,
 * through reflection on ViewGroup touch targets, finds the innermost view that took the touch.
 * Moves pass a randomised time gate before they are buffered. On up, a drag turns every buffered
 * event into a TouchEntry on the long queue, while a tap becomes one ClickEntry on the short queue
 * naming the touched view. All buffers live in the static TouchState, so the order down, moves, up
 * matters.
 */
package com.meituan.android.yoda.model.behavior.tool;

import android.content.Context;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.meituan.android.yoda.interfaces.WindowEventListener;
import com.meituan.android.yoda.model.behavior.PrinterExecutor;
import com.meituan.android.yoda.model.behavior.collection.BehaviorCollector;
import com.meituan.android.yoda.model.behavior.collection.EntryQueue;
import com.meituan.android.yoda.model.behavior.entry.ClickEntry;
import com.meituan.android.yoda.model.behavior.entry.TouchEntry;

import java.lang.reflect.Field;
import java.util.concurrent.ScheduledExecutorService;

public final class TouchWindowCallback implements Window.Callback, WindowEventListener {

    /**
     * The original window callback. Every method forwards to it and returns false or null when it
     * is unset.
     */
    public Window.Callback delegate;

    /**
     * Its context builds the tracker and its touch-target chain is searched. dispatchTouchEvent
     * reads it without a null check, so it must be set before touches arrive.
     */
    public View view;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return delegate != null && delegate.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return delegate != null && delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate runs first, so recording never changes what the window handles, and its
        // result is what this method returns.
        boolean handled = delegate != null && delegate.dispatchTouchEvent(ev);
        View currentView = view;
        Context context = currentView.getContext();
        // The tracker is created on the first touch and reused after that, with the touch slop
        // scaled for the device.
        if (TouchState.tracker == null) {
            Context applicationContext = context.getApplicationContext();
            TouchTracker tracker = new TouchTracker();
            tracker.moved = false;
            tracker.touchSlop = 0;
            tracker.touchSlop = ViewConfiguration.get(applicationContext.getApplicationContext()).getScaledTouchSlop();
            TouchState.tracker = tracker;
        }

        // Only plain down, move and up are matched. getAction carries pointer-index bits for extra
        // fingers, so those and cancel events fall to default and record nothing.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                TouchState.tracker.track(ev);
                // Copies of the MotionEvent objects are stored and read again on up, so they still
                // hold their coordinates at that point.
                TouchState.events.add(MotionEvent.obtain(ev));
                // The touched view is only looked up when the delegate handled the down; otherwise
                // touchedView keeps whatever value it already had.
                if (handled) {
                    View target = null;
                    if (currentView instanceof ViewGroup) {
                        // The reflective fields are cached statically. If a lookup throws, the
                        // field stays null and the lookup runs again on the next down.
                        if (TouchTargetFinder.firstTouchTargetField == null) {
                            try {
                                TouchTargetFinder.firstTouchTargetField = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
                                TouchTargetFinder.firstTouchTargetField.setAccessible(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (TouchTargetFinder.childField == null) {
                            try {
                                Field firstTouchTarget = TouchTargetFinder.firstTouchTargetField;
                                if (firstTouchTarget != null) {
                                    TouchTargetFinder.childField = firstTouchTarget.getType().getDeclaredField("child");
                                    TouchTargetFinder.childField.setAccessible(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // When either field is unavailable, target stays null and the later click
                        // is labelled with the empty-zone name.
                        if (TouchTargetFinder.firstTouchTargetField != null && TouchTargetFinder.childField != null) {
                            // Follow the touch targets down to the innermost view
                            target = TouchTargetFinder.getTouchedChild((ViewGroup) currentView);
                            // Descends while the current target is a ViewGroup with a touched
                            // child. It ends at the deepest view reached, or at null if the root
                            // reports none.
                            while (true) {
                                View child;
                                if (target instanceof ViewGroup) {
                                    child = TouchTargetFinder.getTouchedChild((ViewGroup) target);
                                } else {
                                    child = null;
                                }
                                if (child == null) {
                                    break;
                                }
                                target = child;
                            }
                        }
                    }
                    TouchState.touchedView = target;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                long now = System.currentTimeMillis();
                // A move that comes within a bound of 10 to 19 ms of the last kept move is
                // skipped, and the bound is redrawn on each check. A skipped move is neither
                // buffered nor recorded as the last move time. The first move ever always passes,
                // since lastMoveTime starts at 0. For example, with the last move kept at 1000 and
                // a bound of 14, a move at 1012 is dropped and one at 1015 is kept.
                if (TouchState.lastMoveTime > 0 && now - TouchState.lastMoveTime
                        <= 10 + TouchState.random.nextInt(10)) {
                    ScheduledExecutorService executor = PrinterExecutor.EXECUTOR;
                    break;
                }

                TouchState.lastMoveTime = now;
                // track ignores move actions, so this leaves the tracker's down state as it was.
                TouchState.tracker.track(ev);
                TouchState.events.add(MotionEvent.obtain(ev));
                break;

            case MotionEvent.ACTION_UP:
                // Updating the tracker on up sets moved, which decides between a drag record and a
                // click record.
                TouchState.tracker.track(ev);
                if (TouchState.tracker.moved) {
                    // The up event itself is appended without a copy, and the loop below reads it
                    // before this method returns.
                    TouchState.events.add(ev);
                    if (TouchState.events.size() > 0) {
                        BehaviorCollector collector = BehaviorCollector.getInstance();
                        if (collector.enabled) {
                            for (MotionEvent event : TouchState.events) {
                                EntryQueue queue = collector.longQueue;
                                float rawX = event.getRawX();
                                float rawY = event.getRawY();
                                int pointerCount = event.getPointerCount();
                                // Each entry's time is taken as the loop runs, relative to the
                                // collector's timestamp, not from the event's own time. The
                                // entries of one gesture therefore get nearly equal times.
                                long time = System.currentTimeMillis() - collector.timestamp;
                                TouchEntry entry = (TouchEntry) TouchEntry.POOL.pop();
                                if (entry == null) {
                                    entry = new TouchEntry();
                                    entry.text = new StringBuilder();
                                    entry.x = rawX;
                                    entry.y = rawY;
                                    entry.pointerCount = pointerCount;
                                    entry.time = time;
                                } else {
                                    entry.x = rawX;
                                    entry.y = rawY;
                                    entry.pointerCount = pointerCount;
                                    entry.time = time;
                                }
                                queue.add(entry);
                            }
                        }
                        // The buffer is cleared even when collection is disabled, so the next
                        // gesture starts empty.
                        TouchState.events.clear();
                    }
                    ScheduledExecutorService executor = PrinterExecutor.EXECUTOR;
                } else {
                    // A tap drops any buffered down and move copies without turning them into
                    // entries.
                    TouchState.events.clear();
                    BehaviorCollector collector = BehaviorCollector.getInstance();
                    View touched = TouchState.touchedView;
                    if (collector.enabled) {
                        EntryQueue queue = collector.shortQueue;
                        float rawX = ev.getRawX();
                        float rawY = ev.getRawY();
                        String viewName;
                        // A tap with no resolved view gets the fixed empty-zone name; otherwise
                        // the view's class name is used.
                        if (touched == null) {
                            viewName = "Empty Zone";
                        } else {
                            viewName = touched.getClass().getName();
                        }
                        int viewId = -1;
                        if (touched != null) {
                            // A view without an id is given a generated one, so later taps on it
                            // report the same id. -1 is kept only when no view was found.
                            if (touched.getId() == -1) {
                                touched.setId(View.generateViewId());
                            }
                            if (touched.getId() != -1) {
                                viewId = touched.getId();
                            } else {
                                viewId = touched.hashCode();
                            }
                        }
                        ClickEntry entry = (ClickEntry) ClickEntry.POOL.pop();
                        if (entry == null) {
                            entry = new ClickEntry();
                            entry.text = new StringBuilder();
                            entry.x = rawX;
                            entry.y = rawY;
                            entry.viewName = viewName;
                            entry.viewId = viewId;
                        } else {
                            entry.x = rawX;
                            entry.y = rawY;
                            entry.viewName = viewName;
                            entry.viewId = viewId;
                        }
                        queue.add(entry);
                    }
                    ScheduledExecutorService executor = PrinterExecutor.EXECUTOR;
                }
                // Cleared after every up, so a later down that the delegate does not handle cannot
                // reuse this view.
                TouchState.touchedView = null;
                break;

            default:
                break;
        }
        return handled;
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate != null && delegate.dispatchTrackballEvent(event);
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        return delegate != null && delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate != null && delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        return delegate != null ? delegate.onCreatePanelView(featureId) : null;
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        return delegate != null && delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        return delegate != null && delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        return delegate != null && delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        return delegate != null && delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (delegate != null) {
            delegate.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public final void onContentChanged() {
        if (delegate != null) {
            delegate.onContentChanged();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (delegate != null) {
            delegate.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        if (delegate != null) {
            delegate.onAttachedToWindow();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (delegate != null) {
            delegate.onDetachedFromWindow();
        }
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        if (delegate != null) {
            delegate.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public final boolean onSearchRequested() {
        return delegate != null && delegate.onSearchRequested();
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return delegate != null && delegate.onSearchRequested(searchEvent);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return delegate != null ? delegate.onWindowStartingActionMode(callback) : null;
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return delegate != null ? delegate.onWindowStartingActionMode(callback, type) : null;
    }

    @Override
    public final void onActionModeStarted(ActionMode mode) {
        if (delegate != null) {
            delegate.onActionModeStarted(mode);
        }
    }

    @Override
    public final void onActionModeFinished(ActionMode mode) {
        if (delegate != null) {
            delegate.onActionModeFinished(mode);
        }
    }
}
