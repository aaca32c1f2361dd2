package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.Collection;

/**
 * Stand-in for kotlin-reflect's PackageFragmentProvider under its short name: a adds the
 * fragments of a package to out.
 */
public interface H {
    void a(String packageName, Collection<Object> out);
}
