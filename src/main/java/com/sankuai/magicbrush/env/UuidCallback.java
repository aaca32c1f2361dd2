package com.sankuai.magicbrush.env;

/**
 * The listener handed to GetUUID's synchronous read; that read answers at once, so it is not
 * called back.
 */
public final class UuidCallback {
}
