package com.meituan.passport.plugins;

public final class WebSchemeProvider {
    public final int type;

    public WebSchemeProvider(int i) {
        this.type = i;
    }

    public final String getScheme() {
        // Type 0 gives the iapp scheme; every other value falls back to alvevex.
        switch (this.type) {
            case 0:
                return "iapp://www.app.example/web";
            default:
                return "alvevex://www.app.example/web";
        }
    }
}
