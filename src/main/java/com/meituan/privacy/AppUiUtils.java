package com.meituan.privacy;

import com.dianping.monitor.MonitorService;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

/**
 * The app version the skyeye config is read for; set once, empty when it is not known. The same
 * name reports a failover call whose shark (tunnel) answer failed: reportSharkError.
 */
public final class AppUiUtils {
    /**
     * The field is volatile, so a value set on one thread is seen by readers on other threads
     * without a lock.
     */
    public static volatile String appVersion;

    private AppUiUtils() {
    }

    /**
     * When the latest tunnel answer failed, reports its code under the request's command, with the
     * code the call finally delivered; nothing is reported for a tunnel answer that succeeded.
     */
    public static void reportSharkError(Request request, Response latest, Response delivered) {
        MonitorService monitor = NVGlobal.monitorService();
        // Any of these nulls ends the call without a report. A successful tunnel answer needs no
        // report.
        if (request == null || latest == null || latest.isSuccess() || monitor == null) {
            return;
        }
        // A call that delivered nothing is marked "none". The message then ends "final:none",
        // against for example "final:200".
        String finalCode = delivered == null ? "none" : String.valueOf(delivered.statusCode());
        // The reported code is the tunnel answer's status. The message is the request's command
        // followed by the final code.
        monitor.pv4(0, "shark_error", 0, 2, latest.statusCode(), 0, 0, 0, "",
                monitor.getCommand(request.url()) + " final:" + finalCode);
    }

    /*
     * The gallery's lost composables that the same short name stands for (their restart closures in
     * compose.gallery call them): shown as plain views, as unnamed.PlainScreens does.
     */

    /** The category tabs (GalleryItemContent): one button per tab; a click hands the tab on. */
    public static void showCategoryTabs(androidx.compose.ui.q modifier, long color, compose.gallery.GalleryTab selected,
            kotlin.jvm.functions.Function1<Object, Object> onClick, compose.gallery.GalleryTab[] tabs, androidx.compose.runtime.p composer, int changed, int defaults) {
        unnamed.PlainScreens.items("categoryTabs", java.util.Arrays.asList(tabs), java.util.Collections.singletonList(onClick));
    }

    /** The author row (GalleryPrivacyContent), shown while visible: its title and message, confirm and dismiss. */
    public static void showAuthorRow(boolean visible, long durationMillis, String title, String message,
            kotlin.jvm.functions.Function0<Object> onConfirm, kotlin.jvm.functions.Function0<Object> onDismiss, androidx.compose.runtime.p composer, int changed) {
        // When not visible, nothing is shown. The callbacks are passed under their names so the
        // view can tell confirm from dismiss.
        if (visible) {
            unnamed.PlainScreens.part("authorRow", java.util.Arrays.asList(title, message),
                    new kotlin.Pair<>("onConfirm", onConfirm), new kotlin.Pair<>("onDismiss", onDismiss));
        }
    }

    /**
     * A gallery work's card (PermissionRequestContent restarts it): the work cell the lowered code also
     * calls com.meituan.privacy.a.d, with the same arguments (work, page, flag, scopes, open, like, author).
     */
    public static void showGalleryWorkCard(repositories.GalleryWork work, int page, boolean flag, androidx.compose.animation.w0 transition,
            androidx.compose.animation.o animatedScope, kotlin.jvm.functions.Function0<Object> onOpen, kotlin.jvm.functions.Function0<Object> onLike, kotlin.jvm.functions.Function0<Object> onAuthor,
            androidx.compose.runtime.p composer, int changed, int defaults) {
        a.d(work, page, flag, transition, animatedScope, onOpen, onLike, onAuthor, composer, changed, defaults);
    }

    /** A StateFlow's value as state the composition follows (the settings body's login state). */
    public static androidx.compose.runtime.Z<Object> collectAsState(kotlinx.coroutines.flow.StateFlow<?> flow, androidx.compose.runtime.p composer) {
        return androidx.compose.runtime.d.w(flow, null, null, composer, 0, 1);
    }
}
