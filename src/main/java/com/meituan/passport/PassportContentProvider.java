package com.meituan.passport;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The login SDK's provider, through which a process tells the app's other processes of a login
 * change: an update of one of its URIs notifies whoever observes it. getUri gives the URI of a
 * change (1 user changed, 3 SDK signal, 8 login cancelled, 9 login done) in a package's provider.
 */
public class PassportContentProvider extends ContentProvider {

    public static Uri getUri(String packageName, int code) {
        return new Uri.Builder().scheme("content").authority(packageName + ".passport.provider")
                .appendPath(String.valueOf(code)).build();
    }

    @Override
    public boolean onCreate() {
        // Nothing to set up; the provider keeps no data.
        return true;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing is stored; the update only wakes that URI's observers, and no rows count as
        // changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // There is no data behind the provider, so every read gives null.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
