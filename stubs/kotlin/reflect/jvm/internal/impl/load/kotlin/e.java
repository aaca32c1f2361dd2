package kotlin.reflect.jvm.internal.impl.load.kotlin;

/**
 * Stand-in for kotlin-reflect's DeserializedDescriptorResolver under its short name: c its
 * components (c the class data finder's storage), f the class data read from a found class.
 */
public class e {
    public final Components components = new Components();

    public Components c() {
        return components;
    }

    public kotlin.reflect.jvm.internal.impl.serialization.deserialization.d f(Found found) {
        // Empty data; kotlin-reflect parses the found class's metadata.
        return found == null ? null : new kotlin.reflect.jvm.internal.impl.serialization.deserialization.d();
    }

    public static final class Components {
        public Object c;
    }

    /** A Kotlin class the finder found: a is its class. */
    public static final class Found {
        public final Class<?> a;

        public Found(Class<?> a) {
            this.a = a;
        }
    }
}
