// Stand-in for Compose's NestedScrollConnection (short name a): K is onPreScroll(source, available)
// and m0 onPostScroll(source, consumed, available); each answers the offset it consumed, packed in
// a long, none by default; r is onPostFling(consumed, available), answering the velocity it took (none).
package androidx.compose.ui.input.nestedscroll;

public interface a {
    default long K(int source, long available) {
        return 0L;
    }

    default long m0(int source, long consumed, long available) {
        return 0L;
    }

    default Object r(long consumed, long available, kotlin.coroutines.Continuation<?> continuation) {
        return new androidx.compose.ui.unit.o(0L);
    }
}
