/*
 * Keeps the MainApplication instance and hands it out as an Android Context through getContext.
 */
package com.sankuai.alvevex;

public final class ApplicationHolder {
    public final MainApplication application;

    public ApplicationHolder(MainApplication application) {
        this.application = application;
    }

    public android.content.Context getContext() {
        return application;
    }
}
