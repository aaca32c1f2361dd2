package com.sankuai.meituan.android.knb;

/**
 * The container's environment and settings.
 */
public class KNBWebManager {

    /**
     * The container's settings: whether it runs in debug mode, and the page load timeout in
     * milliseconds.
     */
    public interface ISetting {
        boolean isDebug();

        int getWebTimeout();
    }

    /**
     * What the container knows of the app's user and device.
     */
    public interface IEnvironment {
        /** The device's UUID, or null while none is known. */
        String getUUID();
    }

    /**
     * One environment is shared across the whole process.
     */
    private static final IEnvironment sEnvironment = new IEnvironment() {
        @Override
        public String getUUID() {
            // Callers see null, not an empty string, as meaning no UUID is known.
            return null;
        }
    };

    /**
     * The environment; this app gives the container no UUID provider, so its UUID is null.
     */
    public static IEnvironment getEnvironment() {
        return sEnvironment;
    }
}
