package com.sankuai.meituan.serviceloader;

/**
 * The app's own composables that its code calls under the short name serviceloader.a; d is a system message's page (compose.message.MessageDetailPage).
 * i is Kotlin's compareValues under the same short name (nulls first), handing on to the served stdlib.
 */
public final class a {
    private a() {
    }

    public static void d(String id, Object viewModel, kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.p composer, int changed) {
        compose.message.MessageDetailPageKt.MessageDetailPage(id, onBack);
    }

    public static int i(Comparable<?> first, Comparable<?> second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
