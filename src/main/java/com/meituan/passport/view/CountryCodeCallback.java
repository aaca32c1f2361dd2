package com.meituan.passport.view;

/**
 * What a number input's country-code tap reports to (MobileClickAction 2): the page that opens
 * the country-code page.
 */
public interface CountryCodeCallback {
}
