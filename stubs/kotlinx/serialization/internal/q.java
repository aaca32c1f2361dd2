// Stand-in for kotlinx-serialization's per-class soft reference cache under the short name the
// lowered code uses (kotlinx.serialization.internal.q): get(type) gives each class one holder U,
// made on first use with an empty soft reference that the caller fills.
package kotlinx.serialization.internal;

import java.lang.ref.SoftReference;

public final class q extends ClassValue<Object> {
    @Override
    protected Object computeValue(Class<?> type) {
        U holder = new U();
        holder.a = new SoftReference<Object>(null);
        return holder;
    }
}
