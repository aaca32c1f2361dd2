package coil3.network;

import com.meituan.android.common.mtguard.MTGuard;

import java.net.URI;
import java.util.HashSet;
import java.util.Map;

/**
 * Stand-in for a minified library class whose static slot d_3 the permission helper uses as the
 * set of registered permission state listeners; a and b are the request signer the candy
 * interceptors call by this name (the security SDK's native signer is not served): they hand on
 * to MTGuard's request signature; d is the app's own web page (unnamed.PlainScreens.web and its WebView). s is
 * a reported click (compose.topic.TrackingClickAction: the event, then the action). f is
 * Ktor's TypeInfo.argumentTypeInfo, merged into MessageCollector's other kind (nothing makes it).
 */
public final class g {
    /** Ktor's argumentTypeInfo (the element type of a Flow's type info): not available here. */
    public static io.ktor.util.reflect.a f(Object typeInfo) {
        // Unlike Ktor, which returns the element's type info, this stub always throws.
        throw new UnsupportedOperationException("Ktor's flow serialization is not available here");
    }

    public static HashSet d_3;

    /** A click that reports eventId through reporter, then runs action. */
    public static compose.topic.TrackingClickAction s(kotlin.jvm.functions.Function0 action, utils.StatisticsReporter reporter, String eventId) {
        return new compose.topic.TrackingClickAction(reporter, eventId, action);
    }

    /**
     * Material 3 adaptive's NavigationSuiteDefaults.itemColors under this short name: the bar, rail
     * and drawer item colours, in the holder the navigation suite reads (a_3, b_3, c_3).
     */
    public static io.ktor.client.plugins.api.c m(Object barColors, Object railColors, Object drawerColors,
            androidx.compose.runtime.p composer, int changed) {
        io.ktor.client.plugins.api.c colors = new io.ktor.client.plugins.api.c();
        colors.a_3 = barColors;
        colors.b_3 = railColors;
        colors.c_3 = drawerColors;
        return colors;
    }

    /** Signs a GET: the signer's headers go into extraHeaders; null (send unsigned) without a key. */
    public static URI a(URI uri, String userAgent, String contentType, Map<String, String> extraHeaders,
                        Map<String, String> originalHeaders) {
        return b(uri, true, null, userAgent, contentType, extraHeaders, "GET", originalHeaders);
    }

    /** Signs a request with its body; a null method is a POST. */
    public static URI b(URI uri, boolean withBody, byte[] body, String userAgent, String contentType,
                        Map<String, String> extraHeaders, String method, Map<String, String> originalHeaders) {
        Map<String, String> signature = MTGuard.requestSignatureForBabelV4(method == null ? "POST" : method,
                uri.toString(), userAgent, "UTF-8", contentType, withBody ? body : null);
        if (signature == null) {
            return null;
        }
        extraHeaders.putAll(signature);
        return uri;
    }

    /**
     * The app's own web page under the name its caller writes (see unnamed.PlainScreens): below it,
     * the page's WebView (compose.web.WebPageLambda's factory, on a white background) loads the url;
     * a link it opens goes to a custom tab (WebPageLambda's other kind).
     */
    public static void d(String url, kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.p composer, int changed) {
        unnamed.PlainScreens.web(url, onBack);
        long color = androidx.compose.ui.graphics.A.b_3;
        composer.emit(context -> {
            android.webkit.WebView view = (android.webkit.WebView) new compose.web.WebPageLambda(
                    new compose.web.WebPageLambda(context, color, 0), color, 1).invoke(context);
            view.loadUrl(url);
            return view;
        }, view -> kotlin.Unit.INSTANCE, null);
    }
}
