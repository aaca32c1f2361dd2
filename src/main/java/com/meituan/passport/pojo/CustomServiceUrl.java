package com.meituan.passport.pojo;

/**
 * The answer of CustomServiceApi.getCustomServiceUrl (the customer service page of an app key);
 * no caller reads a field of it.
 */
public class CustomServiceUrl {
}
