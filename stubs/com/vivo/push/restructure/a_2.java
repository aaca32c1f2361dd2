// Stand-in for the vivo push SDK's client state under its short name (a_2); the SDK and its device
// service are not here. g() is the client's switch set, whose a(flag) says whether a feature is on:
// with no device service none is; f() is the page check, whose b(activity) says whether the page
// refuses the guide dialog: none does.
package com.vivo.push.restructure;

import android.app.Activity;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    public a_2 g() {
        return this;
    }

    public a_2 f() {
        return this;
    }

    public boolean a(int flag) {
        return false;
    }

    public boolean b(Activity activity) {
        return false;
    }
}
