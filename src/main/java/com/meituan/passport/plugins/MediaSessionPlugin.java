/*
 * Final subclass of its support-library base, adding no members of its own.
 */
package com.meituan.passport.plugins;

public final class MediaSessionPlugin extends android.support.v4.media.session.f {
}
