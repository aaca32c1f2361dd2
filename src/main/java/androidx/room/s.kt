package androidx.room

import compose.common.PagerScrollState
import org.koin.core.definition.BeanDefinition
import utils.ConfigSource
import utils.MetricsSource
import utils.ResultListener

/**
 * The app's one-argument lambdas that capture nothing, under the short name their callers construct, by kind:
 * 5-7 the Koin definition options of the app module (SwitchFunction1 case 3) binding each singleton
 * to the interface it is looked up by; 8 the item key of the lazy lists and grids (the index);
 * 9 the restore half of PagerScrollState.stateSaver (the saved current page, see com.sankuai.alvevex.d;
 * the state class is looked up by name, so that the unionid callbacks that share this class build
 * without the Compose shell);
 * 11, 12 and 16 value callbacks that do nothing (a read-only dropdown, LocalSetButtonsEnabled's default,
 * the notification-permission result of OneIdLifecycleCallbacks before any request).
 */
class s(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kinds 5 to 9 return their result. Any other kind returns Unit, which serves as the
     * do-nothing callback.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> bind(p1, ConfigSource::class)
        6 -> bind(p1, ResultListener::class)
        7 -> bind(p1, MetricsSource::class)
        // The index is its own key, so an argument that is not an Int throws ClassCastException.
        8 -> p1 as Int
        9 -> PagerScrollState(p1 as Int)
        else -> Unit
    }

    private fun bind(definition: Any?, type: kotlin.reflect.KClass<*>) {
        val bean = definition as BeanDefinition<*>
        // type is appended to the secondary types, so the singleton is also found under it.
        // Binding twice lists the type twice.
        bean.secondaryTypes = bean.secondaryTypes + type
    }
}
