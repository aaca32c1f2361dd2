package com.meituan.passport.country.phonecontroler;

/**
 * The phone number rule for calling code 886: a mobile number of 9 digits after the code
 * (the leading 0 dropped), grouped 3-3-3, the middle three masked.
 */
public final class TaiwanPhoneController extends GroupedPhoneController {
    public TaiwanPhoneController() {
        // Allows 9 digits; for example "912345678" shows as "912 345 678".
        super(3, 3, 3);
    }
}
