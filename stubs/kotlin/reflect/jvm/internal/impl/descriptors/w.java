package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for kotlin-reflect's packageFragments helper under its short name: i lists the
 * fragments a provider holds for a package.
 */
public final class w {
    private w() {
    }

    public static List<Object> i(H provider, kotlin.reflect.jvm.internal.impl.name.c packageName) {
        List<Object> out = new ArrayList<>();
        provider.a(packageName.b(), out);
        return out;
    }
}
