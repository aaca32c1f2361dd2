/*
 * Does one of two unrelated jobs, depending on which constructor ran. The page, pager and scope
 * constructor sets classId 0, and invoke then passes a lambda calling ScrollToPageAction to E.x.
 * The page, name and descriptor constructor sets classId 1, and invoke then returns an array of
 * ENUM-kind SerialDescriptor entries. source and scope are typed Object, so each branch casts them
 * back to what its constructor stored.
 */
package compose;

public final class ScopedLaunchOrDescriptors implements kotlin.jvm.functions.Function0 {
    public final Object source;
    public final int page;
    public final Object scope;

    public final int classId;

    public ScopedLaunchOrDescriptors(final int page, final androidx.compose.foundation.pager.d pagerState, final io.ktor.http.cio.a coroutineScope) {
        this.classId = 0;
        this.scope = coroutineScope;
        this.source = pagerState;
        this.page = page;
    }

    public ScopedLaunchOrDescriptors(final int page, final String name, final kotlinx.serialization.internal.x descriptor) {
        this.classId = 1;
        this.page = page;
        this.scope = name;
        this.source = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                final io.ktor.http.cio.a coroutineScope = (io.ktor.http.cio.a) this.scope;
                final androidx.compose.foundation.pager.d pagerState = (androidx.compose.foundation.pager.d) this.source;
                final int page = this.page;
                // The lambda ignores its first parameter and passes the second, cast to
                // Continuation, on to ScrollToPageAction together with the captured pagerState and
                // page.
                final kotlin.jvm.functions.Function2<Object, Object, Object> scrollToPageAction = (s, c) -> ScrollToPageActionKt.ScrollToPageAction(pagerState, page, (kotlin.coroutines.Continuation) c);
                kotlinx.coroutines.E.x(coroutineScope, null, null, scrollToPageAction, 3);
                return kotlin.Unit.INSTANCE;
            }

            // Here page is the element count. For example, with name "Color", e holding "RED" and
            // "GREEN", and page 2, the names come out as "Color.RED" and "Color.GREEN". A page of
            // 0 gives an empty array, and a page larger than the length of e fails when reading
            // e[i].
            default: {
                // One child descriptor per element, named "<name>.<element>"
                final int length = this.page;
                final kotlinx.serialization.descriptors.SerialDescriptor[] array = new kotlinx.serialization.descriptors.SerialDescriptor[length];
                for (int i = 0; i < length; ++i) {
                    array[i] = com.meituan.android.soloader.d.h(((String) this.scope) + '.' + ((kotlinx.serialization.internal.x) this.source).e[i], kotlinx.serialization.descriptors.SerialKind.ENUM.INSTANCE, new kotlinx.serialization.descriptors.SerialDescriptor[0], builder -> kotlin.Unit.INSTANCE);
                }
                return array;
            }
        }
    }
}
