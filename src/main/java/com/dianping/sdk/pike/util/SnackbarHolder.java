/*
 * Holds one untyped target whose runtime type depends on the constructor, and each method casts it
 * to the type it needs: a Snackbar for the builder and styling methods, a ServiceDelegate for the
 * N0 methods, a TunnelState for call, a LinkedHashSet for removeListener, and a Glide animation
 * for c. The View and Activity constructors run makeSnackbar, which finds a parent ViewGroup,
 * inflates the layout, rounds its corners and stores the Snackbar. The styling methods then change
 * that layout, and show or dismiss hand its callback to the manager from o.l() while holding the
 * lock manager.a. Calling a method whose cast does not match target throws ClassCastException.
 */
package com.dianping.sdk.pike.util;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.animation.core.N0;
import androidx.compose.animation.core.r;

import com.dianping.nvnetwork.tunnel2.TunnelState;
import com.dianping.sdk.pike.service.ServiceDelegate;
import com.meituan.passport.view.ViewCallback;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.gn.android.intermedia.IntermediaDimen;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sankuai.meituan.android.ui.widget.Snackbar;
import com.sankuai.meituan.android.ui.widget.SnackbarCallback;
import com.sankuai.meituan.android.ui.widget.SnackbarLayout;
import com.sankuai.meituan.android.ui.widget.SnackbarRecord;
import com.xiaomi.mipush.sdk.o;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;

import meituan.okhttp3.L;

import rx.functions.Func1;

public final class SnackbarHolder implements Func1, N0, com.bumptech.glide.request.animation.b, ViewCallback {
    /**
     * Casts target to ServiceDelegate and calls getClass, which fails when target is null or of
     * another type; the result is always false.
     */
    @Override
    public boolean b() {
        ((ServiceDelegate) this.target).getClass();
        return false;
    }

    /**
     * Like i, h and a below, passes every argument unchanged to the ServiceDelegate in target and
     * returns its result.
     */
    @Override
    public r d(long t, r initialValue, r targetValue, r initialVelocity) {
        return ((ServiceDelegate) this.target).d(t, initialValue, targetValue, initialVelocity);
    }

    @Override
    public r i(long t, r initialValue, r targetValue, r initialVelocity) {
        return ((ServiceDelegate) this.target).i(t, initialValue, targetValue, initialVelocity);
    }

    /**
     * Which methods work afterwards depends on the runtime type of the object passed here.
     */
    public SnackbarHolder(Object target) {
        this.target = target;
    }

    @Override
    public r h(r initialValue, r targetValue, r initialVelocity) {
        return ((ServiceDelegate) this.target).h(initialValue, targetValue, initialVelocity);
    }

    @Override
    public long a(r initialValue, r targetValue, r initialVelocity) {
        return ((ServiceDelegate) this.target).a(initialValue, targetValue, initialVelocity);
    }

    /**
     * Skips the change when target is null; otherwise it expects layout to be set, as makeSnackbar
     * does.
     */
    public void setTextColor2(int color) {
        Snackbar snackbar = (Snackbar) this.target;
        if (snackbar != null) {
            TextView tv = (TextView) snackbar.layout.findViewById(ResourceIds.snackbar_text);
            tv.setTextColor(color);
        }
    }

    /**
     * Ignores its argument and returns the current value of the TunnelState's sequenceCounter.
     */
    @Override
    public Object call(Object obj) {
        return ((TunnelState)this.target).sequenceCounter.get();
    }

    /**
     * Synchronized on this holder, so removals made through this holder do not overlap; target
     * must be the set built by the type-10 constructor.
     */
    public synchronized void removeListener(L listener) {
        ((LinkedHashSet)this.target).remove(listener);
    }

    /**
     * When the ImageView already shows a drawable, builds an old-to-new TransitionDrawable with
     * cross-fade on, so the old image fades out rather than staying under the new one, starts a
     * 300 ms transition and returns true. With no previous drawable it passes the work to the
     * wrapped animation's c and returns false.
     */
    @Override
    public boolean c(Object current, com.bumptech.glide.request.target.b target) {
        Drawable currentDrawable = (Drawable)current;
        ImageView imageView = (ImageView) target.b;
            Drawable previous = imageView.getDrawable();
            if (previous != null) {
                TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, currentDrawable});
                transitionDrawable.setCrossFadeEnabled(true);
                transitionDrawable.startTransition(300);

                imageView.setImageDrawable(transitionDrawable);
                return true;
            } else {
                ((com.bumptech.glide.request.animation.b) this.target).c(currentDrawable, target);
                return false;
            }
    }

    public static volatile SnackbarHolder instance;

    /**
     * Type 10 gives an insertion-ordered, duplicate-free set for removeListener; any other value
     * gives a single-thread executor from Jarvis.
     */
    public SnackbarHolder(int type)
    {
        switch (type) {
            case 10:
                this.target = new LinkedHashSet<>();
                return;
            default:
                this.target = Jarvis.newSingleThreadExecutor("pike-global-thread-jarvis", "pike-global-thread-jarvis", 60L);
                return;
        }
    }

    /**
     * Holds the object every method casts; null after the no-argument constructor, or when
     * makeSnackbar finds no ViewGroup.
     */
    public Object target;

    /**
     * Stacks the icon above the message: the text and layout are centered horizontally, the layout
     * turns vertical, and the icon is inserted at index 0 with a top margin and a minimum layout
     * width.
     */
    public void applyIconLayout(final ImageView icon) {
        Snackbar snackbar = (Snackbar) this.target;
        if (snackbar != null) {
            SnackbarLayout snackbarLayout = snackbar.layout;
            if (snackbarLayout != null) {
                final View textView = snackbarLayout.findViewById(ResourceIds.snackbar_text);
                LinearLayout.LayoutParams textLayoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                textLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                // The text view's layout params are applied back to the text view after
                // centering them.
                textView.setLayoutParams(textLayoutParams);
                snackbarLayout.setGravity(Gravity.CENTER_HORIZONTAL);

                Snackbar snackbar1 = (Snackbar) this.target;
                if (snackbar1 != null) {
                    snackbar1.prepare();
                }

                // Vertical orientation makes the icon added at index 0 sit above the text rather
                // than beside it.
                snackbarLayout.setOrientation(LinearLayout.VERTICAL);
            }

            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = icon.getContext().getResources().getDimensionPixelOffset(
                    IntermediaDimen.snackbar_design_icon_padding_vertical_mt);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            // Side 1 sets the top padding of the text, so the gap between icon and message comes
            // from the message-icon dimension; side 3 then sets the bottom padding.
            setTextPadding(icon.getContext().getResources().getDimensionPixelOffset(
                    IntermediaDimen.snackbar_design_message_icon_padding_mt), 1);
            setTextPadding(icon.getContext().getResources().getDimensionPixelOffset(
                    IntermediaDimen.snackbar_design_icon_padding_vertical_mt), 3);
            icon.setLayoutParams(layoutParams);
            ((Snackbar) this.target).layout.setMinimumWidth(icon.getContext().getResources().getDimensionPixelOffset(
                    IntermediaDimen.snackbar_design_icon_minwidth_mt));
            Snackbar snackbar1 = (Snackbar) this.target;
            if (snackbar1 != null) {
                // Index 0 puts the icon before the message view in the layout.
                snackbar1.layout.addView(icon, 0);
            }
        }
    }

    /**
     * Under manager.a, when manager.m accepts this snackbar's callback, manager.c goes to
     * manager.i. Otherwise manager.d goes to manager.i only when its weakly held callback is this
     * snackbar's callback.
     */
    public void dismiss() {
        Snackbar snackbar = (Snackbar) this.target;
        if (snackbar != null) {
            o manager = o.l();
            SnackbarCallback callback = snackbar.callback;
            synchronized (manager.a) {
                if (manager.m(callback)) {
                    manager.i((SnackbarRecord) manager.c);
                } else {
                    SnackbarRecord next = (SnackbarRecord) manager.d;
                    if (next != null && callback != null && next.callback.get() == callback) {
                        manager.i((SnackbarRecord) manager.d);
                    }
                }
            }
            return;
        }
    }

    public SnackbarHolder(View view, CharSequence charSequence, int duration) {
        makeSnackbar(view, charSequence, duration);
    }

    /**
     * Keeps an existing GradientDrawable background, so its other settings stay, and copies a
     * ColorDrawable's color into a new shape; any other background becomes a blank shape. Negative
     * radii are raised to 0, so -3 gives square corners.
     */
    public void setCornerRadius(float radius) {
        Snackbar snackbar = (Snackbar) this.target;
        if (snackbar != null) {
            Drawable bgDrawable = snackbar.layout.getBackground();
            GradientDrawable shape = new GradientDrawable();
            if (bgDrawable instanceof GradientDrawable) {
                shape = (GradientDrawable)bgDrawable;
            }
            else if (bgDrawable instanceof ColorDrawable) {
                shape.setColor(((ColorDrawable)bgDrawable).getColor());
            }
            if (shape != null) {
                if (radius <= 0.0f) {
                    radius = 0.0f;
                }
                shape.setCornerRadius(radius);
                ((Snackbar) this.target).layout.setBackground((Drawable)shape);
            }
        }
    }

    /**
     * If the activity has no content view, makeSnackbar gets null and returns, leaving target
     * unchanged.
     */
    public SnackbarHolder(Activity activity, CharSequence charSequence, int duration) {
        makeSnackbar(activity.findViewById(android.R.id.content), charSequence, duration);
    }

    // side: 1 top, 2 left, 3 bottom, 4 right
    public void setTextPadding(int padding, int side) {
        // Only the chosen side changes and the other three keep their current padding; a side
        // outside 1 to 4 changes nothing.
        Snackbar snackbar = (Snackbar) this.target;
        if (snackbar != null) {
            View tvContent = snackbar.layout.findViewById(ResourceIds.snackbar_text);
            if (side == 1) {
                tvContent.setPadding(tvContent.getPaddingLeft(), padding, tvContent.getPaddingRight(), tvContent.getPaddingBottom());
                return;
            }
            if (side == 2) {
                tvContent.setPadding(padding, tvContent.getPaddingTop(), tvContent.getPaddingRight(), tvContent.getPaddingBottom());
                return;
            }
            if (side == 3) {
                tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(), padding);
                return;
            }
            if (side == 4) {
                tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), padding, tvContent.getPaddingBottom());
                return;
            }
        }
    }

    /**
     * A null view or empty message returns at once and leaves target unchanged. Otherwise it
     * prefers the root's android.R.id.content, then the topmost ViewGroup ancestor, then the view
     * itself if it is a ViewGroup. A detached plain view finds none, so target becomes null.
     */
    public void makeSnackbar(View view, CharSequence message, int duration) {
        if (view != null && !TextUtils.isEmpty(message)) {
            Handler handler = Snackbar.handler;
            ViewGroup viewGroup = (ViewGroup) view.getRootView().findViewById(android.R.id.content);
            Snackbar created = null;
            if (viewGroup == null) {
                ViewParent parent = view.getParent();
                viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                // walk up to the topmost ViewGroup ancestor
                while (viewGroup != null) {
                    ViewParent grandParent = viewGroup.getParent();
                    ViewGroup next = grandParent instanceof ViewGroup ? (ViewGroup) grandParent : null;
                    if (next == null) break;
                    viewGroup = next;
                }
                if (viewGroup == null && view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                }
            }
            Snackbar snackbar;
            if (viewGroup == null) {
                snackbar = null;
            } else {
                snackbar = new Snackbar();
                snackbar.parent = viewGroup;
                snackbar.context = viewGroup.getContext();
                // attachToRoot is false, so the parent supplies layout params but the layout is
                // not added to it yet.
                SnackbarLayout content = (SnackbarLayout)LayoutInflater.from(snackbar.context).inflate(LayoutRes.snackbar_design_layout_mt, viewGroup, false);
                snackbar.layout = content;
                content.setSnackbar(snackbar);
                // Each snackbar gets its own callback, and show and dismiss match manager records
                // by that callback's identity.
                snackbar.callback = new SnackbarCallback(snackbar);
                content.getMessageView().setText(message);
                snackbar.duration = duration;
            }
            if (snackbar != null) {
                snackbar.prepare();
                created = snackbar;
            }
            this.target = created;
            // Unit 1 is dip, so 6dp becomes pixels for the screen density; at density 3.0 the
            // radius is 18 px, truncated by the int cast.
            this.setCornerRadius((int)TypedValue.applyDimension(1, 6.0F, view.getContext().getResources().getDisplayMetrics()));
        } else {
            return;
        }
    }

    /**
     * Android's setBackgroundColor leaves a plain color background, so setCornerRadius runs after
     * it to turn that color into a rounded GradientDrawable; reversing the order would lose the
     * rounding.
     */
    public void setBackgroundColor(int color) {
        Snackbar snackbar = (Snackbar) this.target;
        if (snackbar != null) {
            snackbar.layout.setBackgroundColor(color);
            this.setCornerRadius((int)TypedValue.applyDimension(1, 6.0F, ((Snackbar) this.target).layout.getContext().getResources().getDisplayMetrics()));
        }
    }

    public void show()
    {
        Snackbar snackbar = (Snackbar) this.target;
        if (snackbar != null) {
            // An Application context shows the layout as a Toast and bypasses the manager.
            boolean applicationData = snackbar.context instanceof Application;
            // with an application context the layout is shown as a toast
            if (applicationData) {
                Toast toast = new Toast(snackbar.context);
                toast.setView(snackbar.layout);
                toast.setGravity(snackbar.gravity, 0, 0);
                int dur = snackbar.duration;
                // Durations -2 and 0 map to Toast.LENGTH_LONG (1) and every other value maps to
                // LENGTH_SHORT (0); for example -1 gives a short toast.
                if (dur != -2 && dur != 0) {
                    toast.setDuration(0);
                } else {
                    toast.setDuration(1);
                }
                toast.show();
                return;
            }
            o manager = o.l();
            int duration = snackbar.duration;
            SnackbarCallback callback = snackbar.callback;
            synchronized (manager.a) {
                // When manager.m rejects the callback, the pending record manager.d gets this
                // duration, or is replaced by a new record if it belongs to another callback. The
                // record holds the callback only weakly, so it does not keep the snackbar alive.
                if (!manager.m(callback)) {
                    SnackbarRecord next = (SnackbarRecord) manager.d;
                    if (next != null && callback != null && next.callback.get() == callback) {
                        ((SnackbarRecord) manager.d).duration = duration;
                    } else {
                        SnackbarRecord record = new SnackbarRecord();
                        record.callback = new WeakReference<>(callback);
                        record.duration = duration;
                        manager.d = record;
                    }
                    SnackbarRecord current = (SnackbarRecord) manager.c;
                    // The method returns here when a current record exists and manager.i returns
                    // true; otherwise manager.c is cleared before manager.p runs.
                    if (current != null && manager.i(current)) {
                        return;
                    }
                    manager.c = null;
                    manager.p();
                    return;
                }
                // When manager.m accepts the callback, manager.c takes the new duration and its
                // handler messages are removed, since they are posted with the record as token,
                // before the record goes to manager.o.
                SnackbarRecord current = (SnackbarRecord) manager.c;
                current.duration = duration;
                ((Handler) manager.b).removeCallbacksAndMessages(current);
                manager.o((SnackbarRecord) manager.c);
            }
            return;
        }
    }

    /**
     * Leaves target null, so every Snackbar method skips its work until target is assigned.
     */
    public SnackbarHolder() {}
}
