/*
 * Declares b, which returns a raw Set with no element type given.
 */
package kotlinx.serialization.internal;

import java.util.Set;

public interface l {

    public Set b();
}
