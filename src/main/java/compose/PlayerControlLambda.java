/*
 * Draws one of five pieces of a playback control, picked by variant; all of them read or update
 * the same state holder, playingState. Every branch first tests the changed bits: when (changed &
 * 3) == 2 and composer.z() returns true it calls composer.N() and draws nothing, otherwise it
 * draws. Variants 0 and 1 build a button through androidx.compose.material3.y0.g, with a
 * StateSetterAction over playingState as the click action, kept in the composer's remembered slot.
 * Variant 2 forwards the state's boolean to androidx.compose.material3.Y.a.a. Variant 3 and the
 * default pick one of two vector icons by that boolean, build each icon from path data on first
 * use, and keep it in a static field of another class.
 */
package compose;

import java.util.ArrayList;

public final class PlayerControlLambda implements kotlin.jvm.functions.n {
    public final int variant;
    /**
     * Variants 2, 3 and the default cast getValue() to Boolean, so another value type throws
     * ClassCastException there; variants 0 and 1 only hand the holder to StateSetterAction.
     */
    public final androidx.compose.runtime.Z playingState;

    public PlayerControlLambda(int variant, androidx.compose.runtime.Z state) {
        this.variant = variant;
        this.playingState = state;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        // Sentinel that the value from composer.I() is compared against by identity, to tell
        // whether the remembered slot has been filled yet.
        androidx.compose.runtime.U empty = androidx.compose.runtime.l.a;
        // Base modifier from which the button and icon modifiers are derived.
        androidx.compose.ui.n modifier = androidx.compose.ui.n.b;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.Z playingState = this.playingState;
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                // Example: a changed of 2 gives 2 & 3 = 2, so drawing is skipped when composer.z()
                // is also true; a changed of 3 or 0 gives 3 or 0, so the button is drawn.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // Remembered click action
                    composer.T(-1979996445);
                    Object remembered = composer.I();
                    // A new action is built and stored with d0 only when the slot still holds the
                    // sentinel; otherwise the object already in the slot is reused as onClick.
                    if (remembered == empty) {
                        // Variant 0 builds the action with 2 and variant 1 with 4; both act on the
                        // same playingState.
                        remembered = new StateSetterAction(2, playingState);
                        composer.d0(remembered);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                    composer.p(false);
                    // Variant 1 builds the same modifier from the same 120 and 50 arguments.
                    androidx.compose.ui.q buttonModifier = androidx.compose.foundation.layout.t0.o(modifier, 120, 50, 0.0F, 12);
                    androidx.compose.foundation.layout.k0 buttonPadding = androidx.compose.material3.o.a;
                    // Reads field s of the material3.x value that composer.k returns for
                    // material3.z.a; it becomes the second argument of o.e, after 0L.
                    long color = ((androidx.compose.material3.x) composer.k(androidx.compose.material3.z.a)).s;
                    androidx.compose.material3.y0.g(onClick, buttonModifier, false, null,
                            androidx.compose.material3.o.e(0L, color, composer, 13), null, null, null,
                            FirstButtonContents.content, composer, 805306422, 492);
                }
                return unit;
            }
            case 1: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    androidx.compose.ui.q buttonModifier = androidx.compose.foundation.layout.t0.o(modifier, 120, 50, 0.0F, 12);
                    androidx.compose.foundation.layout.k0 buttonPadding = androidx.compose.material3.o.a;
                    // Unlike in variant 0, the colors are built before the remembered lookup, but
                    // the arguments to o.e are the same.
                    androidx.compose.material3.n colors = androidx.compose.material3.o.e(0L,
                            ((androidx.compose.material3.x) composer.k(androidx.compose.material3.z.a)).s, composer, 13);
                    // Remembered click action
                    composer.T(-1119598831);
                    Object remembered = composer.I();
                    if (remembered == empty) {
                        remembered = new StateSetterAction(4, playingState);
                        composer.d0(remembered);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                    composer.p(false);
                    androidx.compose.material3.y0.g(onClick, buttonModifier, false, null, colors, null, null, null,
                            SecondButtonContents.content, composer, 805306422, 492);
                }
                return unit;
            }
            case 2: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // The state is only cast here, not unboxed, so a null value is passed on as
                    // null.
                    androidx.compose.material3.Y.a.a((Boolean) playingState.getValue(), null, composer, 0);
                }
                return unit;
            }
            case 3: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    androidx.compose.ui.graphics.vector.f icon;
                    // Unboxing throws NullPointerException if the state holds null; true selects
                    // the VolumeOff icon and false the VolumeUp icon.
                    if ((Boolean) playingState.getValue()) {
                        // Build the icon once and cache it
                        icon = com.meituan.android.common.metricx.utils.b.g_3;
                        // Each icon has its own static slot, and its path is built only while that
                        // slot is null, so later passes reuse the stored icon object.
                        if (icon == null) {
                            androidx.compose.ui.graphics.vector.e builder = new androidx.compose.ui.graphics.vector.e("AutoMirrored.Filled.VolumeOff",
                                    24.0F, 24.0F, 24.0F, 24.0F, true, 96);
                            int defaultFillType = androidx.compose.ui.graphics.vector.H.a;
                            androidx.compose.ui.graphics.f0 fill = new androidx.compose.ui.graphics.f0(androidx.compose.ui.graphics.A.b_3);
                            androidx.compose.ui.graphics.vector.g path = new androidx.compose.ui.graphics.vector.g(0);
                            path.l(16.5F, 12.0F);
                            path.g(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                            path.n(2.21F);
                            path.k(2.45F, 2.45F);
                            path.g(0.03F, -0.2F, 0.05F, -0.41F, 0.05F, -0.63F);
                            path.f();
                            path.l(19.0F, 12.0F);
                            path.g(0.0F, 0.94F, -0.2F, 1.82F, -0.54F, 2.64F);
                            path.k(1.51F, 1.51F);
                            // nodes is the same list object as path.a, so this direct add appends
                            // to the sequence that e.a receives below.
                            ArrayList nodes = path.a;
                            nodes.add(new androidx.compose.ui.graphics.vector.l(20.63F, 14.91F, 21.0F, 13.5F, 21.0F,
                                    12.0F));
                            path.g(0.0F, -4.28F, -2.99F, -7.86F, -7.0F, -8.77F);
                            path.n(2.06F);
                            path.g(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
                            path.f();
                            path.l(4.27F, 3.0F);
                            path.j(3.0F, 4.27F);
                            path.j(7.73F, 9.0F);
                            path.j(3.0F, 9.0F);
                            path.n(6.0F);
                            path.i(4.0F);
                            path.k(5.0F, 5.0F);
                            path.n(-6.73F);
                            path.k(4.25F, 4.25F);
                            path.g(-0.67F, 0.52F, -1.42F, 0.93F, -2.25F, 1.18F);
                            path.n(2.06F);
                            path.g(1.38F, -0.31F, 2.63F, -0.95F, 3.69F, -1.81F);
                            path.j(19.73F, 21.0F);
                            path.j(21.0F, 19.73F);
                            path.k(-9.0F, -9.0F);
                            path.j(4.27F, 3.0F);
                            path.f();
                            path.l(12.0F, 4.0F);
                            path.j(9.91F, 6.09F);
                            path.j(12.0F, 8.18F);
                            path.j(12.0F, 4.0F);
                            path.f();
                            // Hands the finished node list and the fill to the builder;
                            // builder.b() then yields the icon, which is stored in the static slot
                            // before use.
                            androidx.compose.ui.graphics.vector.e.a(builder, nodes, fill);
                            icon = builder.b();
                            com.meituan.android.common.metricx.utils.b.g_3 = icon;
                        }
                    } else {
                        icon = com.meituan.android.common.sniffer.j.d_3;
                        if (icon == null) {
                            androidx.compose.ui.graphics.vector.e builder = new androidx.compose.ui.graphics.vector.e("AutoMirrored.Filled.VolumeUp",
                                    24.0F, 24.0F, 24.0F, 24.0F, true, 96);
                            int defaultFillType = androidx.compose.ui.graphics.vector.H.a;
                            androidx.compose.ui.graphics.f0 fill = new androidx.compose.ui.graphics.f0(androidx.compose.ui.graphics.A.b_3);
                            androidx.compose.ui.graphics.vector.g path = new androidx.compose.ui.graphics.vector.g(0);
                            path.l(3.0F, 9.0F);
                            path.n(6.0F);
                            path.i(4.0F);
                            path.k(5.0F, 5.0F);
                            path.j(12.0F, 4.0F);
                            path.j(7.0F, 9.0F);
                            path.j(3.0F, 9.0F);
                            path.f();
                            path.l(16.5F, 12.0F);
                            path.g(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                            path.n(8.05F);
                            path.g(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
                            path.f();
                            path.l(14.0F, 3.23F);
                            path.n(2.06F);
                            path.g(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
                            path.m(-2.11F, 5.85F, -5.0F, 6.71F);
                            path.n(2.06F);
                            path.g(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
                            path.m(-2.99F, -7.86F, -7.0F, -8.77F);
                            path.f();
                            // path.a is passed directly here rather than through a local alias; it
                            // is the same list.
                            androidx.compose.ui.graphics.vector.e.a(builder, path.a, fill);
                            icon = builder.b();
                            com.meituan.android.common.sniffer.j.d_3 = icon;
                        }
                    }
                    // Both volume icons go to o0.b with a null second argument, whereas the
                    // default variant passes a text label there.
                    androidx.compose.material3.o0.b(icon, null, null, 0L, composer, 48, 12);
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // The modifier is built from t0.l with 48 and is applied only to this
                    // variant's icon.
                    androidx.compose.ui.q iconModifier = androidx.compose.foundation.layout.t0.l(modifier, 48);
                    androidx.compose.ui.graphics.vector.f icon;
                    // Example: a true state selects Filled.PauseCircleOutline with the label 暂停,
                    // and false selects Filled.PlayCircleOutline with 播放.
                    if ((Boolean) playingState.getValue()) {
                        // Build the icon once and cache it
                        icon = com.meituan.android.soloader.d.b_3;
                        if (icon == null) {
                            androidx.compose.ui.graphics.vector.e builder = new androidx.compose.ui.graphics.vector.e("Filled.PauseCircleOutline",
                                    24.0F, 24.0F, 24.0F, 24.0F, false, 96);
                            int defaultFillType = androidx.compose.ui.graphics.vector.H.a;
                            androidx.compose.ui.graphics.f0 fill = new androidx.compose.ui.graphics.f0(androidx.compose.ui.graphics.A.b_3);
                            androidx.compose.ui.graphics.vector.g path = new androidx.compose.ui.graphics.vector.g(0);
                            path.l(9.0F, 16.0F);
                            path.i(2.0F);
                            path.j(11.0F, 8.0F);
                            path.j(9.0F, 8.0F);
                            path.n(8.0F);
                            path.f();
                            path.l(12.0F, 2.0F);
                            ArrayList nodes = path.a;
                            nodes.add(new androidx.compose.ui.graphics.vector.l(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F));
                            path.m(4.48F, 10.0F, 10.0F, 10.0F);
                            path.m(10.0F, -4.48F, 10.0F, -10.0F);
                            // This second node is also appended straight to path.a, in order
                            // between the builder calls.
                            nodes.add(new androidx.compose.ui.graphics.vector.q(17.52F, 2.0F, 12.0F, 2.0F));
                            path.f();
                            path.l(12.0F, 20.0F);
                            path.g(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                            path.m(3.59F, -8.0F, 8.0F, -8.0F);
                            path.m(8.0F, 3.59F, 8.0F, 8.0F);
                            path.m(-3.59F, 8.0F, -8.0F, 8.0F);
                            path.f();
                            path.l(13.0F, 16.0F);
                            path.i(2.0F);
                            path.j(15.0F, 8.0F);
                            path.i(-2.0F);
                            path.n(8.0F);
                            path.f();
                            androidx.compose.ui.graphics.vector.e.a(builder, nodes, fill);
                            icon = builder.b();
                            com.meituan.android.soloader.d.b_3 = icon;
                        }
                    } else {
                        // The play icon has its own static slot, filled the same way as the pause
                        // icon's slot above.
                        icon = com.meituan.met.mercury.load.retrofit.a.b_3;
                        if (icon == null) {
                            androidx.compose.ui.graphics.vector.e builder = new androidx.compose.ui.graphics.vector.e("Filled.PlayCircleOutline",
                                    24.0F, 24.0F, 24.0F, 24.0F, false, 96);
                            int defaultFillType = androidx.compose.ui.graphics.vector.H.a;
                            androidx.compose.ui.graphics.f0 fill = new androidx.compose.ui.graphics.f0(androidx.compose.ui.graphics.A.b_3);
                            androidx.compose.ui.graphics.vector.g path = new androidx.compose.ui.graphics.vector.g(0);
                            path.l(10.0F, 16.5F);
                            path.k(6.0F, -4.5F);
                            path.k(-6.0F, -4.5F);
                            path.n(9.0F);
                            path.f();
                            // From here on, the commands repeat those of the pause icon exactly;
                            // only the first subpath above differs.
                            path.l(12.0F, 2.0F);
                            ArrayList nodes = path.a;
                            nodes.add(new androidx.compose.ui.graphics.vector.l(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F));
                            path.m(4.48F, 10.0F, 10.0F, 10.0F);
                            path.m(10.0F, -4.48F, 10.0F, -10.0F);
                            nodes.add(new androidx.compose.ui.graphics.vector.q(17.52F, 2.0F, 12.0F, 2.0F));
                            path.f();
                            path.l(12.0F, 20.0F);
                            path.g(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                            path.m(3.59F, -8.0F, 8.0F, -8.0F);
                            path.m(8.0F, 3.59F, 8.0F, 8.0F);
                            path.m(-3.59F, 8.0F, -8.0F, 8.0F);
                            path.f();
                            androidx.compose.ui.graphics.vector.e.a(builder, nodes, fill);
                            icon = builder.b();
                            com.meituan.met.mercury.load.retrofit.a.b_3 = icon;
                        }
                    }
                    androidx.compose.material3.o0.b(icon,
                            ((Boolean) playingState.getValue()).booleanValue() ? "暂停" : "播放", iconModifier, 0L, composer,
                            384, 8);
                }
                return unit;
            }
        }
    }
}
