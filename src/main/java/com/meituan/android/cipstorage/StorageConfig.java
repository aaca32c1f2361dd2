/*
 * Carries the engine that initEngine uses; when the field is null a default engine is created.
 */
package com.meituan.android.cipstorage;

public final class StorageConfig {

    public StorageMarker config;
}
