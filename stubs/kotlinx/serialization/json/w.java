// Stand-in for kotlinx-serialization-json's JsonNames annotation under the short name the lowered
// code writes (kotlinx.serialization.json.w): the alternative names of a property.
package kotlinx.serialization.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface w {
    String[] names();
}
