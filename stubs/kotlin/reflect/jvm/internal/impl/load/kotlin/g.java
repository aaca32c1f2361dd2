// Stand-in for kotlin-reflect's KotlinJvmBinaryClass under its short name: a gives its class id,
// whose a gives the fully qualified name, whose b is that name as text.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

public interface g {
    ClassId a();

    interface ClassId {
        Name a();
    }

    interface Name {
        String b();
    }
}
