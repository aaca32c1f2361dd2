/*
 * Gives Gson the full generic type HashMap<String, Object>, which this subclass keeps available at
 * runtime.
 */
package com.meituan.android.common.kitefly;

import com.google.gson.reflect.TypeToken;
import java.util.HashMap;

public final class KiteflyTypeToken extends TypeToken<HashMap<String, Object>> {
}
