/*
 * Empty abstract class with no members, which other classes can extend.
 */
package com.meituan.android.privacy.interfaces;

public abstract class AbstractPrivacyHelper {
}
