/*
 * Subclass of the AndroidX FileProvider that adds no members, so it behaves exactly like
 * FileProvider.
 */
package com.meituan.passport.jsbridge.uploadportrait;

import androidx.core.content.FileProvider;

public class MeituanPassportFileProvider extends FileProvider {
}
