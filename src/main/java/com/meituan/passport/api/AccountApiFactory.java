/*
 * Supplies the AccountApi interface type and a base URL picked by an integer environment value,
 * and keeps one shared factory object.
 */
package com.meituan.passport.api;

public class AccountApiFactory extends AbsApiFactory<AccountApi> {

    private static AccountApiFactory instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AccountApiFactory getInstance() {
        if (instance == null) {
            instance = new AccountApiFactory();
        }
        return instance;
    }

    @Override
    public String getBaseUrl(int environmentPropertyValue) {
        // Environments 2 and 3 rewrite the production host to internal ones served over HTTP
        switch (environmentPropertyValue) {
            case 2:
                return "https://passport.acme.example/api/".replace("acme", "wpt.st.corp").replace
                        ("https://", "http://");
            case 3:
                return "https://passport.acme.example/api/".replace("acme", "wpt.test.corp").replace("https://", "http://");
            // Any value other than 2 or 3, including 0, keeps the production HTTPS URL unchanged.
            default:
                return "https://passport.acme.example/api/";
        }
    }

    @Override
    public Class<AccountApi> getApiClass() {
        return AccountApi.class;
    }

}
