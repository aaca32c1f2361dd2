package com.meituan.passport.pojo;

/**
 * The answer of MopApi.getMop (the marketing entry of a key); no caller reads a field of it.
 */
public class Mop {
}
