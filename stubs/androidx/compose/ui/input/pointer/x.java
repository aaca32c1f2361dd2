// Stand-in for the short-named class androidx.compose.ui.input.pointer.x, type 9 only: the lookup a
// DualSourceLoader's nullability storage memoizes, the value its map (primary) holds for a name.
package androidx.compose.ui.input.pointer;

import com.meituan.passport.DualSourceLoader;

import java.util.Map;
import java.util.function.Function;

public final class x implements Function<Object, Object> {
    public final int type;
    public final Object owner;

    public x(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public Object apply(Object name) {
        return ((Map) ((DualSourceLoader) owner).primary).get(name);
    }
}
