/*
 * Supplies the generic API factory with the UserApi interface type and a base URL chosen by an
 * environment code, through one lazily created shared instance.
 */
package com.meituan.passport.api;

public class UserApiFactory extends AbsApiFactory<UserApi> {
    private static UserApiFactory userApiFactory;

    /**
     * Creates the shared instance on the first call; the second null check inside the class lock
     * stops two racing threads from each building one.
     */
    public static UserApiFactory getInstance() {
        if (userApiFactory == null) {
            synchronized (UserApiFactory.class) {
                if (userApiFactory == null) {
                    userApiFactory = new UserApiFactory();
                }
            }
        }
        return userApiFactory;
    }

    @Override
    public Class<UserApi> getApiClass() {
        return UserApi.class;
    }

    @Override
    public String getBaseUrl(int apiEnv) {
        // Non-production hosts are derived from the production URL and use plain http
        switch (apiEnv) {
            case 3:
                return "https://passport.company.example/user/api/".replace("company", "wpt.test.corp").replace("https://", "http://");
            case 2:
                return "https://passport.company.example/user/api/".replace("company", "wpt.st.corp").replace("https://", "http://");
            // Any code other than 2 or 3 gets the production https URL unchanged.
            default:
                return "https://passport.company.example/user/api/";
        }
    }
}
