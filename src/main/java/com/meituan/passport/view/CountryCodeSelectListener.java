package com.meituan.passport.view;

/**
 * Told when the user taps the country code to choose another.
 */
public interface CountryCodeSelectListener {
    /**
     * Called on the tap itself, before any country is chosen.
     */
    void onSelectCountryCode();
}
