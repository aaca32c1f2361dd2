package compose

import androidx.compose.material3.o0
import androidx.compose.material3.q3
import androidx.compose.runtime.internal.a
import androidx.compose.runtime.p

/**
 * The top bars' title and navigation icon slots that unnamed.ScreenContent fills its bars with and
 * the first commit holds nowhere, written from those calls as the other lost composables are
 * (unnamed.PlainScreens): the title a text naming its bar, the icon a placeholder named after it.
 */
internal fun titleSlot(name: String) = a(name.hashCode(), { composer: p, _: Int ->
    q3.b(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
}, false)

/**
 * Each slot is keyed by its name's hash, so the slots built from "Back" all share one key.
 */
internal fun iconSlot(name: String) = a(name.hashCode(), { composer: p, _: Int ->
    o0.b(com.meituan.android.common.locate.provider.f.t(), name, null, 0L, composer, 48, 12)
}, false)

/** The content of a button row (a Button's content slot): a text naming it. */
internal fun buttonSlot(name: String) = a(name.hashCode(), { _: Any?, composer: p, _: Int ->
    q3.b(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
}, false)

object FirstCenterTopBarSlots {
    @JvmField val title = titleSlot("FirstCenterTopBar")
    @JvmField val navigationIcon = iconSlot("Back")
}

object SecondCenterTopBarSlots {
    @JvmField val title = titleSlot("SecondCenterTopBar")
    @JvmField val navigationIcon = iconSlot("Back")
}

object ThirdCenterTopBarSlots {
    @JvmField val title = titleSlot("ThirdCenterTopBar")
    @JvmField val navigationIcon = iconSlot("Back")
}

object FourthCenterTopBarSlots {
    @JvmField val title = titleSlot("FourthCenterTopBar")
    @JvmField val navigationIcon = iconSlot("Back")
}

object TransparentTopBarSlots {
    @JvmField val title = titleSlot("TransparentTopBar")
    @JvmField val navigationIcon = iconSlot("Back")
}

/** The title of SurfaceContentLambda's tinted bar (mode 0). */
object VersionMigration {
    /**
     * This is built the same way as the other titles, so the bar shows the text
     * "VersionMigration".
     */
    @JvmField val titleLambda = titleSlot("VersionMigration")
}

/** An icon button's icon (ScreenContent case 8, which SurfaceContentLambda's bar holds). */
object IconButtonSlots {
    @JvmField val icon = iconSlot("IconButton")
}

/** The slots ComposeScreenLambda's centred bar (id 20) and snackbar (id 21) show; the first commit holds them nowhere. */
object ScreenLambdas {
    @JvmField val topBarTitle = titleSlot("TopBarTitle")
    /**
     * The snackbar content is a title slot too, so it shows its own name as text.
     */
    @JvmField val snackbarContent = titleSlot("SnackbarContent")
}
