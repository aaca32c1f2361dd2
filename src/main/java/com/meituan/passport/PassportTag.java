/*
 * Declares no members and serves only as a marker type.
 */
package com.meituan.passport;

public interface PassportTag {
}
