package com.meituan.passport.otherlogintype;

import com.meituan.android.cipstorage.CipStorageMarker;

/**
 * The editor the storage center's deprecated edit() hands out.
 */
public final class StorageEditor implements CipStorageMarker {
}
