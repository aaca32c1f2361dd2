/*
 * IllegalArgumentException subclass whose only constructor takes a message.
 */
package com.meituan.android.privacy.impl.config;

public final class ConfigException extends IllegalArgumentException {

    public ConfigException(final String message) {
        super(message);
    }

}
