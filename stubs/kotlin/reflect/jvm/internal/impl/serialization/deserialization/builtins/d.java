package kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins;

import com.meituan.passport.country.phonecontroler.GroupedPhoneController;

/**
 * The app's mainland China (calling code 86) phone number rule, under the short kotlin-reflect
 * name its callers write (ServiceFactory.getPhoneController): 11 digits grouped 3-4-4, the
 * middle four masked.
 */
public class d extends GroupedPhoneController {
    public d() {
        super(3, 4, 4);
    }
}
