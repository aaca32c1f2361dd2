package com.meituan.crashreporter;

import android.content.Intent;
import android.os.Bundle;

/**
 * A holder built with a kind, written from its one caller (compose.web.WebPageLambda's custom tab).
 * Kind 1 is a custom tab's intent builder: b_3 is its VIEW intent (the custom-tab session extra
 * already set), e_3 the colour scheme extras the caller sets; d() builds the tab (kind 0): b_3 the
 * intent with those extras, c_3 the start options (none).
 */
public final class f {
    public final int kind;
    public Object b_3;
    public Object c_3;
    public Object e_3;

    public f(int kind) {
        this.kind = kind;
        if (kind == 1) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle session = new Bundle();
            // The session extra is present but has a null binder. That marks the intent as a
            // custom tab without binding it to a session.
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session);
            b_3 = intent;
        }
    }

    /** The custom tab: the builder's intent with its colour scheme extras. */
    public f d() {
        Intent intent = (Intent) b_3;
        // The tab and the builder share one Intent object, so later changes made through either
        // show in both.
        if (e_3 != null) intent.putExtras((Bundle) e_3);
        // Kind 0 sets nothing in the constructor. b_3 is filled here, and c_3 stays null.
        f tab = new f(0);
        tab.b_3 = intent;
        return tab;
    }
}
