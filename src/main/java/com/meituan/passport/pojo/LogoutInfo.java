package com.meituan.passport.pojo;

/** Who asks for a logout (the component), in which scene, and any extra information for the check. */
public class LogoutInfo {
    /**
     * These are fixed at construction and may be null; nothing here checks them.
     */
    private final String componentName;
    private final String logoutScene;
    private final String logoutExtraInfo;

    /**
     * Nothing is copied or checked; a null value is kept as it is.
     */
    public LogoutInfo(String componentName, String logoutScene, String logoutExtraInfo) {
        this.componentName = componentName;
        this.logoutScene = logoutScene;
        this.logoutExtraInfo = logoutExtraInfo;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getLogoutScene() {
        return logoutScene;
    }

    public String getLogoutExtraInfo() {
        return logoutExtraInfo;
    }
}
