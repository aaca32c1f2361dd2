package com.meituan.met.mercury.load.retrofit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dianping.nvnetwork.NVGlobal;
import com.sankuai.meituan.navigation.NavController;
import com.sankuai.meituan.retrofit2.raw.CallFactory;

/**
 * What the network router records: recordFallback reports, for a monitored path (monitorKey: the
 * path, or "*"), that a request went over plain HTTP and the reason's code (1 to 9). It also
 * holds what the resource loader sends about the app (version, id, context), the environment that
 * gives its user, device id, channel and call factory, and the call factory it uses. The login
 * pages find their page controller through it, by a view inside the pages' container. An instance
 * is a fragment manager's lifecycle callbacks (registerFragmentLifecycleCallbacks): told when each
 * fragment is made and its view is made; the steps do nothing here.
 */
public class AppConfig {
    /**
     * Each static field is volatile on its own: loader threads see every write, but not a group of
     * writes as one.
     */
    public static volatile Context context;
    public static volatile long appVersion;
    public static volatile String appVersionName;
    public static volatile String applicationId;
    /**
     * When this is null, the check list sends null userId, UUID and channel.
     */
    public static volatile Environment environment;
    public static volatile CallFactory callFactory;

    /** What the host app tells the resource loader about itself. */
    public interface Environment {
        CallFactory getCallFactory();

        String getUserId();

        String getUuid();

        String getChannel();
    }

    /**
     * Protected, so instances exist only through subclasses, which serve as the fragment lifecycle
     * callbacks.
     */
    protected AppConfig() {
    }

    /**
     * The lifecycle steps are empty. A subclass overrides the ones it needs.
     */
    public void onFragmentCreated(androidx.fragment.app.Fragment fragment) {
    }

    public void onFragmentViewCreated(androidx.fragment.app.Fragment fragment) {
    }

    public void onFragmentResumed(androidx.fragment.app.Fragment fragment) {
    }

    public void onFragmentPaused(androidx.fragment.app.Fragment fragment) {
    }

    public void onFragmentViewDestroyed(androidx.fragment.app.Fragment fragment) {
    }

    public void onFragmentDestroyed(androidx.fragment.app.Fragment fragment) {
    }

    public static void recordFallback(String reason, String monitorKey) {
        // A null or empty key skips recording. Any other key, "*" included, is recorded.
        if (!TextUtils.isEmpty(monitorKey)) {
            // reason must parse as an int, or NumberFormatException is thrown. For example, "3"
            // records code 3. Only the reason code and the key vary, and every other numeric field
            // is zero.
            NVGlobal.monitorService().pv4(0L, "shark_http_fallback", 0, 0, Integer.parseInt(reason), 0, 0, 0, "", monitorKey);
        }
    }

    /** The page controller of the container at or above the view. */
    public static NavController findNavController(View view) {
        return NavController.find(view);
    }

    /** The page controller of the activity's container with that id. */
    public static NavController findNavController(Activity activity, int containerId) {
        // containerId must be the id of a view in the activity's current layout.
        return NavController.find(activity.findViewById(containerId));
    }
}
