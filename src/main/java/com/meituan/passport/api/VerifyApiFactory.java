package com.meituan.passport.api;

/** Makes the VerifyApi, on the passport server the account API uses in each environment. */
public class VerifyApiFactory extends AbsApiFactory<VerifyApi> {

    private static VerifyApiFactory instance;

    /**
     * Lazily made once; synchronized so concurrent first calls share one factory.
     */
    public static synchronized VerifyApiFactory getInstance() {
        if (instance == null) {
            instance = new VerifyApiFactory();
        }
        return instance;
    }

    @Override
    public String getBaseUrl(int environment) {
        // Delegates so verification calls always go to the account API's host.
        return AccountApiFactory.getInstance().getBaseUrl(environment);
    }

    @Override
    public Class<VerifyApi> getApiClass() {
        return VerifyApi.class;
    }
}
