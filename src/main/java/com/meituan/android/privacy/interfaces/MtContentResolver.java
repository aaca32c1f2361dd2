/*
 * Declares a subset of ContentResolver operations: inserting, opening a stream, querying, and
 * updating rows by URI alone.
 */
package com.meituan.android.privacy.interfaces;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * @see android.content.ContentResolver
 */
public interface MtContentResolver {
    Uri insert(Uri uri, ContentValues values);

    /**
     * A URI that cannot be opened is reported through the checked FileNotFoundException.
     */
    InputStream openInputStream(Uri uri) throws FileNotFoundException;

    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    /** Updates without a selection; the number of rows changed. */
    int update(Uri uri, ContentValues values);
}
