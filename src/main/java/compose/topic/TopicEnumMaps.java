/*
 * Int tables filled once at class load: the ErrorKind-sized table marks slot 0, and the
 * GalleryTab-sized table marks slot 2; all other slots stay 0. Each constant is read inside a try,
 * so a NoSuchFieldError leaves that table unmarked rather than failing class loading.
 */
package compose.topic;

import compose.gallery.GalleryTab;

import repositories.ErrorKind;

public abstract class TopicEnumMaps {
    public static final int[] $SwitchMap$repositories$AuthState;
    public static final int[] $SwitchMap$compose$gallery$SortOrder;

    static {
        int[] authStates = new int[ErrorKind.values().length];
        try {
            ErrorKind unauth = ErrorKind.UNAUTH;
            authStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$repositories$AuthState = authStates;
        int[] sortOrders = new int[GalleryTab.values().length];
        try {
            GalleryTab newest = GalleryTab.NEWEST;
            sortOrders[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$compose$gallery$SortOrder = sortOrders;
    }
}
