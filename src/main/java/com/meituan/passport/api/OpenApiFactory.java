package com.meituan.passport.api;

/** Makes the OpenApi, on the passport server the account API uses in each environment. */
public class OpenApiFactory extends AbsApiFactory<OpenApi> {

    private static OpenApiFactory instance;

    /**
     * Lazily made once; synchronized so concurrent first calls share one factory.
     */
    public static synchronized OpenApiFactory getInstance() {
        if (instance == null) {
            instance = new OpenApiFactory();
        }
        return instance;
    }

    @Override
    public String getBaseUrl(int environment) {
        // Delegates so the open API always lands on the same host as the account API.
        return AccountApiFactory.getInstance().getBaseUrl(environment);
    }

    @Override
    public Class<OpenApi> getApiClass() {
        return OpenApi.class;
    }
}
