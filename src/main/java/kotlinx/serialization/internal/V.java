/*
 * A marker annotation with no elements, retained at runtime so reflection can read it.
 */
package kotlinx.serialization.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface V {
}
