/*
 * Declares an empty final class that holds no constants or other members.
 */
package com.meituan.passport.base.argument;

public final class ArgumentConstants {
}
