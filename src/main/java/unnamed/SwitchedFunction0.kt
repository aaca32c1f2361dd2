/*
 * Packs many small no-argument callbacks into one Function0 class: invoke switches on caseId and
 * casts the two captured values, arg1 and arg2, to whatever types that branch expects. Most
 * branches hand arg2 to a Function1 held in arg1 and return Unit. Others launch coroutines,
 * navigate to a PersonalRoute, build a visual media pick request, decide whether a gallery pager
 * may keep scrolling, cut the path out of a URL, or build serialization descriptors, and these
 * return their result. Because the casts happen only inside invoke, a caseId paired with arguments
 * of the wrong types fails with ClassCastException when the callback runs, not when it is built.
 */
package unnamed

import android.os.Build
import android.provider.MediaStore
import androidx.compose.material3.r2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import compose.creation.CreationState
import compose.gallery.ClearTabFlowRoutine
import compose.gallery.GalleryTab
import compose.personal.PersonalTab
import models.Task
import models.TopicImageItem
import models.WorkflowConfigurationOptionPreset
import repositories.CreatorRecommend
import repositories.GalleryComplainItem
import repositories.TopicDetailDTO
import repositories.TopicTagData
import utils.StatisticsReporter
import viewmodels.GalleryDetailUiState
import viewmodels.PopupViewModel
import viewmodels.TabViewModel2
import viewmodels.TaskListViewModel
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Cases 0 to 27 each have their own branch, and every other caseId falls through to the enum
 * descriptor branch at the end.
 */
class SwitchedFunction0(caseId: Int, arg1: Any?, arg2: Any?) : Function0<Any?> {
    val caseId: Int = caseId
    val arg1: Any? = arg1
    val arg2: Any? = arg2

    /**
     * Takes its arguments in the order (arg2, arg1) and always selects case 20, so arg2 here is
     * the TopicDetailDTO whose prizeUrl that case reads.
     */
    constructor(arg2: TopicDetailDTO, arg1: Function1<Any?, Any?>) : this(20, arg1, arg2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (this.caseId) {
            0 -> {
                (this.arg1 as Function1<Any?, Any?>).invoke(this.arg2 as MainTab)
                return Unit
            }

            1 -> {
                // Case 1 returns null rather than Unit when authorId is null, and in that case no
                // navigation takes place.
                var result: Unit? = null
                val authorId = this.arg1 as String?
                if (authorId != null) {
                    val route = PersonalRoute(authorId)
                    androidx.navigation.A.n(this.arg2 as androidx.navigation.A, route)
                    result = Unit
                }
                return result
            }

            2 -> {
                // Builds the sheet-hiding coroutine body around the r2 state, then passes it to
                // kotlinx.coroutines.E.x together with arg1.
                val hideSheet = HideSheetCoroutine(this.arg2 as r2, null)
                kotlinx.coroutines.E.x(this.arg1 as io.ktor.http.cio.a, null, null, hideSheet, 3)
                return Unit
            }

            3 -> {
                // When arg2 is null, the safe call yields null and string concatenation appends
                // the text "null", giving a URL that ends in platform=null.
                val url = "https://app.example/discuss?platform=" + (this.arg2 as WebPlatform?)?.webChannel
                (this.arg1 as Function1<Any?, Any?>).invoke(url)
                return Unit
            }

            4 -> {
                val fetcherFactory = this.arg1 as coil3.fetch.f
                val type = this.arg2 as kotlin.reflect.KClass<*>
                return com.sankuai.meituan.location.collector.utils.a.w(Pair(fetcherFactory, type))
            }

            5 -> {
                val visualMediaType: androidx.activity.result.contract.h =
                    if (this.arg2 as CreationState == CreationState.Image) {
                        androidx.activity.result.contract.f.a
                    } else {
                        androidx.activity.result.contract.g.a
                    }
                val defaultMediaType = androidx.activity.result.contract.e.a
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 33 || sdk >= 30 && androidx.activity.result.contract.c.b() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                val defaultTab = androidx.activity.result.contract.d.a
                if (sdk >= 33 || sdk >= 30 && androidx.activity.result.contract.c.b() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                val request = androidx.activity.result.j()
                request.a = defaultMediaType
                if (sdk >= 33 || sdk >= 30 && androidx.activity.result.contract.c.b() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                // This assignment replaces the default set on request.a a few lines above, so the
                // request reaches the launcher in arg1 carrying the chosen media type, with d.a in
                // request.b.
                request.a = visualMediaType
                request.b = defaultTab
                (this.arg1 as androidx.activity.compose.m).a(request)
                return Unit
            }

            6 -> {
                // The next-step click is reported before the action in arg2 runs.
                _COROUTINE.a.I(this.arg1 as StatisticsReporter, "b_gn06_mediaform_next_mc", null, 6)
                (this.arg2 as Function0<Any?>).invoke()
                return Unit
            }

            7 -> {
                val userId = (this.arg2 as CreatorRecommend).userId
                (this.arg1 as Function1<Any?, Any?>).invoke(userId)
                return Unit
            }

            8 -> {
                (this.arg1 as Function1<Any?, Any?>).invoke(this.arg2 as GalleryTab)
                return Unit
            }

            9 -> {
                // The UI state is read fresh on each invoke, so the result reflects the latest
                // lists and has-more flags.
                val uiState = (this.arg2 as MutableState<*>).value as GalleryDetailUiState
                val pagerState = this.arg1 as androidx.compose.foundation.pager.d
                // Pages are counted from the middle page 1073741823 so the pager can scroll both ways
                val page = pagerState.i() - 1073741823
                val offset = (pagerState.c.e as ParcelableSnapshotMutableFloatState).i()
                // Returns false only at an exhausted end. Example: with a pager index of
                // 1073741821, page is -2; with a negative offset, 2 prepended works and
                // prependHasMore false, this gives false. On the other side, page 3 with a
                // positive offset, 4 appended works (3 >= 4 - 1) and appendHasMore false also
                // gives false.
                return if (page <= 0 && offset < 0.0f && abs(page) >= uiState.prependWorks.size && !uiState.prependHasMore
                    || page > 0 && offset > 0.0f && page >= uiState.appendWorks.size - 1 && !uiState.appendHasMore
                ) false else true
            }

            10 -> {
                // Case 10 hands the pending item, which may be null, to the callback and then
                // clears the state, so a stored item is delivered only once per store.
                val pendingItem = this.arg2 as MutableState<Any?>
                val item = pendingItem.value as GalleryComplainItem?
                (this.arg1 as Function1<Any?, Any?>).invoke(item)
                pendingItem.value = null
                return Unit
            }

            11 -> {
                (this.arg2 as MutableState<Any?>).value = this.arg1 as GalleryComplainItem?
                return Unit
            }

            12 -> {
                val viewModel = this.arg2 as TabViewModel2
                // The ClearTabFlowRoutine is created inside the lambda from the captured view
                // model rather than built up front.
                kotlinx.coroutines.E.x(this.arg1 as io.ktor.http.cio.a, null, null, { ClearTabFlowRoutine(viewModel) }, 3)
                return Unit
            }

            13 -> {
                (this.arg1 as TaskListViewModel).loadTask(this.arg2 as Task)
                return Unit
            }

            14 -> {
                (this.arg1 as Function1<Any?, Any?>).invoke(this.arg2 as TopicTagData)
                return Unit
            }

            15 -> {
                // The fallback action in arg2 runs only when the check in arg1 returns false.
                if (!((this.arg1 as Function0<Any?>).invoke() as Boolean)) {
                    (this.arg2 as Function0<Any?>).invoke()
                }
                return Unit
            }

            16 -> {
                (this.arg1 as Function1<Any?, Any?>).invoke(this.arg2 as PersonalTab)
                return Unit
            }

            17 -> return kotlin.coroutines.f.B(this.arg1 as String?, this.arg2 as String?)

            18 -> {
                (this.arg1 as Function1<Any?, Any?>).invoke(this.arg2 as TopicImageItem)
                return Unit
            }

            19 -> {
                (this.arg1 as PopupViewModel).setPopupVisible(false)
                _COROUTINE.a.I(this.arg2 as StatisticsReporter, "b_gn06_zbwgnud0_mc", null, 6)
                return Unit
            }

            20 -> {
                val linkUrl = (this.arg2 as TopicDetailDTO).prizeUrl
                // When prizeUrl is null the callback is not invoked, and the branch still returns
                // Unit.
                if (linkUrl != null) {
                    (this.arg1 as Function1<Any?, Any?>).invoke(linkUrl)
                }
                return Unit
            }

            21 -> return kotlin.coroutines.f.B(this.arg1 as String?, this.arg2 as GalleryTab?)

            22 -> {
                // Once arg2 has returned true, done stays true and arg2 is never called again
                // through this ref. While arg2 keeps returning false, each invoke tries it again.
                val done = this.arg1 as Ref.BooleanRef
                if (!done.element) {
                    done.element = (this.arg2 as Function0<Any?>).invoke() as Boolean
                }
                return Unit
            }

            23 -> {
                (this.arg1 as Function1<Any?, Any?>).invoke(this.arg2 as WorkflowConfigurationOptionPreset)
                return Unit
            }

            24 -> {
                val scope = kotlinx.coroutines.GlobalScope
                val content = this.arg2 as io.ktor.http.content.f
                val writer = io.ktor.client.engine.okhttp.g(content, null)
                // The writer coroutine built from the outgoing content is passed with GlobalScope
                // and the optional context in arg1, and the branch returns the result's field a.
                return io.ktor.utils.io.K.z(scope, this.arg1 as kotlin.coroutines.i?, writer, 2).a
            }

            25 -> {
                if (!(this.arg1 as ArrayList<*>).isEmpty()) {
                    val url = this.arg2 as io.ktor.http.L
                    // The path starts after "<protocol>://<host>"
                    val start = url.f.indexOf('/', url.h.a.length + 3)
                    if (start != -1) {
                        val text = url.f
                        // The path stops at the first '?' or '#' after it; the example above gives
                        // "/a/b", and without either character the path runs to the end of the
                        // text.
                        val end = text.indexOfAny(charArrayOf('?', '#'), start, false)
                        if (end == -1) {
                            return text.substring(start)
                        }
                        return text.substring(start, end)
                    }
                }
                // An empty string is returned when the list in arg1 is empty or when no slash
                // follows the host.
                return ""
            }

            26 -> {
                val kind = kotlinx.serialization.descriptors.PolymorphicKind.SEALED
                val typeParameters = arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>()
                val builder = kotlinx.serialization.e(this.arg2 as kotlinx.serialization.f, 0)
                // Builds a SEALED polymorphic descriptor named by arg1, with no type parameters,
                // filled by a builder made from the serializer in arg2.
                return com.meituan.android.soloader.d.h(this.arg1 as String, kind, typeParameters, builder)
            }

            27 -> {
                val enumSerializer = this.arg1 as kotlinx.serialization.internal.y
                // A descriptor already held in the serializer's field c is returned as it is; only
                // when c is null is one built from the enum values.
                var descriptor: kotlinx.serialization.internal.d0? = enumSerializer.c as kotlinx.serialization.internal.x?
                if (descriptor == null) {
                    val values = enumSerializer.b as Array<Enum<*>>
                    val length = values.size
                    val serialName = this.arg2 as String
                    descriptor = kotlinx.serialization.internal.x(serialName, length)
                    for (value in values) {
                        // Adds one required element per enum constant, named by the constant's
                        // name and in declaration order, so an enum with 3 constants gets a
                        // descriptor of length 3.
                        descriptor.m(value.name, false)
                    }
                }
                return descriptor
            }

            else -> {
                val kind = kotlinx.serialization.descriptors.SerialKind.ENUM
                val typeParameters = arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>()
                val enumSerializer = this.arg2 as kotlinx.serialization.internal.y
                val builder = kotlin.jvm.internal.D(3, enumSerializer)
                // Builds an ENUM-kind descriptor named by arg1 with no type parameters, filled by
                // a builder that wraps the serializer in arg2.
                return com.meituan.android.soloader.d.h(this.arg1 as String, kind, typeParameters, builder)
            }
        }
    }
}
