package com.meituan.android.common.locate.repo.request;

import com.meituan.android.common.locate.platform.logs.LocateLogger;

/** The request layer's debug log; it hands on to the locate logger. */
public final class a {
    /** Compose's resolveDefaults(style, layoutDirection) under this short name: the style, whose unset values the views take from their theme. */
    public static androidx.compose.ui.text.K E(androidx.compose.ui.text.K style, androidx.compose.ui.unit.k direction) {
        // The style is returned unchanged, and direction is not read.
        return style;
    }

    public static void z(String message) {
        LocateLogger.debug(message);
    }

    /** Room's foreign-key reader under this short name: each row of PRAGMA foreign_key_list as (id, seq, from, to). */
    public static java.util.List<androidx.room.util.k> C(androidx.sqlite.SQLiteStatement statement) {
        int id = androidx.room.util.DBUtilKt.getColumnIndex(statement, "id");
        int seq = androidx.room.util.DBUtilKt.getColumnIndex(statement, "seq");
        int from = androidx.room.util.DBUtilKt.getColumnIndex(statement, "from");
        int to = androidx.room.util.DBUtilKt.getColumnIndex(statement, "to");
        java.util.List<androidx.room.util.k> mappings = new java.util.ArrayList<>();
        while (statement.step()) {
            // id and seq are narrowed from long to int.
            mappings.add(new androidx.room.util.k((int) statement.getLong(id), (int) statement.getLong(seq), statement.getText(from), statement.getText(to)));
        }
        return mappings;
    }

    /** Room's index reader under this short name: the key columns of one index in order, with their sort orders. */
    public static androidx.room.util.n D(androidx.sqlite.SQLiteConnection connection, String name, boolean unique) {
        androidx.sqlite.SQLiteStatement statement = connection.prepare("PRAGMA index_xinfo(`" + name + "`)");
        try {
            // Keyed by the column's position in the index, so the lists come out in index order
            // whatever the row order.
            java.util.TreeMap<Long, String[]> columns = new java.util.TreeMap<>();
            while (statement.step()) {
                // Only rows whose key flag (column 5) is set are index key columns. Any other row
                // index_xinfo lists is left out.
                if (statement.getLong(5) != 0L) {
                    columns.put(statement.getLong(0), new String[] {statement.getText(2), statement.getLong(3) != 0L ? "DESC" : "ASC"});
                }
            }
            java.util.List<String> names = new java.util.ArrayList<>();
            java.util.List<String> orders = new java.util.ArrayList<>();
            for (String[] column : columns.values()) {
                names.add(column[0]);
                orders.add(column[1]);
            }
            return new androidx.room.util.n(names, orders, name, unique);
        } finally {
            statement.close();
        }
    }

    /** The app's own home tab under the name its caller writes (see unnamed.PlainScreens): what its HistoryViewModel holds; onBack opens a workflow by its id. */
    public static void c(viewmodels.HistoryViewModel viewModel, androidx.compose.foundation.layout.j0 padding, Object topBar, Object onBack,
                         androidx.compose.runtime.p composer, int changed) {
        // topBar, composer and changed are not passed on.
        unnamed.PlainScreens.home(viewModel, padding, (kotlin.jvm.functions.Function1<?, ?>) onBack);
    }

    /**
     * The paged content that compose.common.Content restarts (the first commit holds it nowhere; see unnamed.PlainScreens):
     * its header and tab row, then the page the pager is on (a pager page's content takes its scope, none here, and the
     * page), then the bottom bar, each in the caller's layout.
     */
    @SuppressWarnings("unchecked")
    public static void a(androidx.compose.ui.q modifier, float threshold, kotlin.jvm.functions.Function2<?, ?, ?> header,
                         kotlin.jvm.functions.Function2<?, ?, ?> tabs, java.util.Map<?, ?> pagerStates, kotlin.jvm.functions.Function1<?, ?> onPageChange,
                         androidx.compose.foundation.pager.d pagerState, kotlin.jvm.functions.Function2<?, ?, ?> page,
                         kotlin.jvm.functions.Function0<?> bottomBar) {
        // The same layout as Kotlin code that is not lowered calls it (TopicScreen): header, tabs, the current page, the bottom bar.
        CollapsingTabLayoutKt.pagedLayout(modifier, header, tabs, pagerState, page, bottomBar);
    }

    /**
     * threshold, pagerStates and onPageChange are not read. The slots run in on-screen order:
     * header, tabs, the current page, then the bottom bar.
     */
    @SuppressWarnings("unchecked")
    public static void a(androidx.compose.ui.q modifier, float threshold, androidx.compose.runtime.internal.a header,
                         androidx.compose.runtime.internal.a tabs, java.util.Map<?, ?> pagerStates, kotlin.jvm.functions.Function1<?, ?> onPageChange,
                         androidx.compose.foundation.pager.d pagerState, androidx.compose.runtime.internal.a page,
                         kotlin.jvm.functions.Function2<?, ?, ?> bottomBar, androidx.compose.runtime.p composer, int changed) {
        header.n(composer, 0);
        tabs.n(composer, 0);
        page.k(null, pagerState.i(), composer, 0);
        ((kotlin.jvm.functions.Function2<Object, Object, Object>) bottomBar).invoke(composer, 0);
    }

    /** The login column's banner image (see unnamed.PlainScreens): a placeholder for its url. */
    public static void d(String url, androidx.compose.runtime.p composer, int changed) {
        coil3.compose.l.a(url, null, null, null, null, composer, 0, 0);
    }
}
