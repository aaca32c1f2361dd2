package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.List;

/**
 * Stand-in for kotlin-reflect's FunctionDescriptor.CopyBuilder under its short name: each setter
 * returns the builder, a builds the copy.
 */
public interface t {
    u a();

    t b(List<?> parameters);

    t c(y parameter);

    t d(int kind);

    t e();

    t f(kotlin.reflect.jvm.internal.impl.types.v type);

    t g();

    t h();

    t i();

    t j(kotlin.reflect.jvm.internal.impl.descriptors.impl.v receiver);

    t l();

    t m(o visibility);

    t n();

    t o(kotlin.reflect.jvm.internal.impl.descriptors.annotations.h annotations);

    t p(e owner);

    t q(kotlin.reflect.jvm.internal.impl.name.f name);

    t r();
}
