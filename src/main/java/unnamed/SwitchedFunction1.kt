/*
 * Packs many one-argument callbacks into one Function1 class: invoke switches on caseId and
 * combines the call argument p1 with up to four captured values, arg1 to arg4, each cast to the
 * type that branch expects. Some branches build SwitchedFunction0 and SwitchedFunction2 instances
 * and pass them on, such as the navigation bar items and the login-gated navigation. Other
 * branches handle a selected media preset, a picked image or video with a 10-second duration
 * check, nickname submission, captured layout sizes, animation expression evaluation, a network
 * channel read, and a multipart form carrying AWS signing fields and a file. The branches keep no
 * state of their own; results go into the MutableState or ref objects passed in, or to the
 * callbacks.
 */
package unnamed

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.runtime.MutableState
import compose.adaptive.AdaptiveConfig
import compose.adaptive.NodeStack
import compose.creation.CreationState
import compose.personal.NicknameSubmitCoroutine
import io.github.alexzhirkevich.compottie.internal.animation.Z0
import models.WorkflowConfigurationOptionPreset
import repositories.AuthState
import repositories.Authorized
import repositories.UserRepository
import utils.StatisticsReporter
import viewmodels.UserFollowViewModel
import viewmodels.ValidatedInput
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class SwitchedFunction1(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, caseId: Int) : Function1<Any?, Any?> {
    val caseId: Int = caseId
    val arg1: Any? = arg1
    val arg2: Any? = arg2
    val arg3: Any? = arg3
    val arg4: Any? = arg4

    /**
     * Receives arg3 and arg4 as a Function1 and a MutableState in a different parameter order,
     * then passes all four on in slot order.
     */
    constructor(
        arg1: Any?,
        arg3: Function1<Any?, Any?>,
        arg2: Any?,
        arg4: MutableState<Any?>,
        caseId: Int
    ) : this(arg1, arg2, arg3, arg4, caseId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (this.caseId) {
            0 -> {
                val scope = p1 as NodeStack
                // Adds one AdaptiveConfig to scope.items per MainTab entry, in entry order. An
                // entry is selected only when it equals the tab in arg1, so a null arg1 leaves
                // every entry unselected.
                for (tab in MainTab.entries) {
                    val currentTab = this.arg1 as MainTab?
                    val selected = tab == currentTab
                    val onTabSelected = this.arg3 as Function1<Any?, Any?>
                    // The click callback is SwitchedFunction0 case 0, which calls the arg3
                    // callback with this tab.
                    val onClick = SwitchedFunction0(0, onTabSelected, tab)
                    val onTabIcon = this.arg4 as Function1<Any?, Any?>
                    val iconContent = SwitchedFunction2(tab, currentTab, onTabIcon, 0)
                    val icon = androidx.compose.runtime.internal.a(925507312, iconContent, true)
                    val modifier = androidx.compose.ui.n.b
                    // Each item gets its own new interaction source rather than sharing one.
                    val interactionSource = androidx.compose.foundation.interaction.m()
                    val colors = this.arg2 as io.ktor.client.plugins.api.c
                    val item = AdaptiveConfig(selected, onClick, icon, modifier, colors, interactionSource)
                    scope.items.b(item)
                }
                return Unit
            }

            1 -> {
                val route = p1 as String?
                val navController = this.arg2 as androidx.navigation.A
                // The navigation is wrapped as SwitchedFunction0 case 1, which does nothing for a
                // null route.
                val navigate = SwitchedFunction0(1, route, navController)
                // With an Authorized state the navigation runs at once; any other state, including
                // null, passes the same navigation to RequireLoginCoroutine together with the user
                // repository.
                if (((this.arg3 as MutableState<*>).value as AuthState?) is Authorized) {
                    navigate.invoke()
                } else {
                    val userRepository = this.arg4 as UserRepository
                    val loginThenNavigate = RequireLoginCoroutine(userRepository, navigate, null)
                    kotlinx.coroutines.E.x(this.arg1 as io.ktor.http.cio.a, null, null, loginThenNavigate, 3)
                }
                return Unit
            }

            2 -> {
                val preset = p1 as Int
                val pairs = arrayOf(Pair("preset", preset))
                // The event parameters are built from "custom" and a one-entry map from "preset"
                // to the chosen index.
                val params = com.huawei.hms.adapter.a.p("custom", mapOf(*pairs))
                _COROUTINE.a.I(this.arg1 as StatisticsReporter, "b_gn06_mediaform_select_mc", params, 4)
                val input = this.arg2 as ValidatedInput
                val mediaType = this.arg3 as CreationState
                val presets = this.arg4 as List<*>
                // p1 is an index into the presets list; an index outside the list makes List.get
                // throw. Example: index 1 in Image mode writes presets[1].image into the input
                // text.
                val value = if (mediaType == CreationState.Image) {
                    (presets[preset] as WorkflowConfigurationOptionPreset).image
                } else {
                    (presets[preset] as WorkflowConfigurationOptionPreset).video
                }
                input.textState.value = value
                return Unit
            }

            3 -> {
                val uri = p1 as Uri?
                val mediaType = this.arg1 as CreationState
                val onPicked = this.arg3 as Function1<Any?, Any?>
                if (mediaType == CreationState.Image) {
                    // In Image mode the URI string goes to the callback unchecked, and a null URI
                    // is passed on as null.
                    onPicked.invoke(uri?.toString())
                } else if (uri != null) {
                    val context = this.arg2 as Context
                    val retriever = MediaMetadataRetriever()
                    // Videos are opened to read their metadata; the retriever is released before
                    // the value is parsed, so parsing does not keep it open.
                    retriever.setDataSource(context, uri)
                    val durationText = retriever.extractMetadata(9)
                    retriever.release()
                    var durationSeconds: Double? = null
                    if (durationText != null) {
                        val durationMillis = durationText.toLongOrNull()
                        if (durationMillis != null) {
                            // The metadata text is parsed as milliseconds. Example: "15300"
                            // becomes 15.3 seconds, while missing or non-numeric text leaves the
                            // duration null, and then neither the callback nor the state is
                            // touched.
                            durationSeconds = durationMillis / 1000.0
                        }
                    }
                    if (durationSeconds != null) {
                        // Videos of up to 10 seconds are accepted directly, longer ones are kept for confirmation
                        if (durationSeconds <= 10.0) {
                            onPicked.invoke(uri.toString())
                        } else {
                            (this.arg4 as MutableState<Any?>).value = uri.toString()
                        }
                    }
                }
                return Unit
            }

            4 -> {
                val confirmed = p1 as Boolean
                val viewModel = this.arg2 as UserFollowViewModel
                val nickname = this.arg3 as String
                val state = this.arg4 as androidx.compose.runtime.Z<Boolean>
                // The nickname is submitted by launching NicknameSubmitCoroutine with the
                // confirmation flag, the view model and the state.
                val submit = NicknameSubmitCoroutine(confirmed, viewModel, nickname, state)
                kotlinx.coroutines.E.x(this.arg1 as io.ktor.http.cio.a, null, null, submit, 3)
                return Unit
            }

            5 -> {
                val coordinates = p1 as androidx.compose.ui.layout.x
                // q() packs width in the upper 32 bits and height in the lower 32. Example: (1080
                // shl 32) or 2400 gives a height of 2400 and a width of 1080.
                val height = (coordinates.q() and 0xffffffffL).toInt()
                val density = this.arg1 as androidx.compose.ui.unit.b
                val heightDp = density.N(height)
                (this.arg2 as MutableState<Any?>).value = androidx.compose.ui.unit.e(heightDp)
                val widthDp = density.N((coordinates.q() shr 32).toInt())
                (this.arg4 as MutableState<Any?>).value = androidx.compose.ui.unit.e(widthDp)
                val heightPx = (coordinates.q() and 0xffffffffL).toInt()
                (this.arg3 as Function1<Any?, Any?>).invoke(heightPx)
                return Unit
            }

            6 -> {
                val animationState = p1 as io.github.alexzhirkevich.compottie.internal.e
                // Delegates to arg1.k, passing the property, the expression set and both animation
                // states.
                return (this.arg1 as kotlin.jvm.functions.p).k(
                    this.arg2,
                    this.arg3 as Z0,
                    this.arg4 as io.github.alexzhirkevich.compottie.internal.animation.expressions.a,
                    animationState
                )
            }

            7 -> {
                val animationState = p1 as io.github.alexzhirkevich.compottie.internal.e
                val composition =
                    this.arg1 as io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.composition.h
                val property = this.arg2 as Z0
                val expressions = this.arg3 as io.github.alexzhirkevich.compottie.internal.animation.expressions.a
                val ownState = this.arg4 as io.github.alexzhirkevich.compottie.internal.e
                // Cases 7 and 8 evaluate the same inputs through composition.b and composition.c,
                // and differ only in calling composition.c versus composition.d on the results.
                val layer = composition.b.b(property, expressions, ownState)
                    as io.github.alexzhirkevich.compottie.internal.layers.c
                return composition.c(layer, composition.c.b(property, expressions, ownState), animationState)
            }

            8 -> {
                val animationState = p1 as io.github.alexzhirkevich.compottie.internal.e
                val composition =
                    this.arg1 as io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.composition.h
                val property = this.arg2 as Z0
                val expressions = this.arg3 as io.github.alexzhirkevich.compottie.internal.animation.expressions.a
                val ownState = this.arg4 as io.github.alexzhirkevich.compottie.internal.e
                val layer = composition.b.b(property, expressions, ownState)
                    as io.github.alexzhirkevich.compottie.internal.layers.c
                return composition.d(layer, composition.c.b(property, expressions, ownState), animationState)
            }

            9 -> {
                val channel: ReadableByteChannel = this.arg2 as okio.BufferedSource
                val context = this.arg4 as kotlin.coroutines.i
                val buffer = p1 as ByteBuffer
                val read = try {
                    // The byte count is stored in the IntRef in arg1 instead of being returned,
                    // and ReadableByteChannel reports -1 at end of stream.
                    channel.read(buffer)
                } catch (error: Throwable) {
                    var cause = error
                    val jobState: Any? = try {
                        // The job state is read only after a read fails, so cancellation can take
                        // precedence over the read error; if reading the state itself throws, that
                        // error is wrapped by com.meituan.privacy.a.s.
                        kotlinx.coroutines.E.p(context).z()
                    } catch (stateError: Throwable) {
                        com.meituan.privacy.a.s(stateError)
                    }
                    // A cancelled call reports the cancellation instead of the read error
                    val cancellation = (if (jobState !is kotlin.m) jobState else null) as CancellationException?
                    if (cancellation != null) {
                        cause = cancellation
                    }
                    throw if (cause is SocketTimeoutException) {
                        // A socket timeout is converted through Y.a together with the request in
                        // arg3; every other cause, including a cancellation, is rethrown
                        // unchanged.
                        io.ktor.client.plugins.Y.a(this.arg3 as io.ktor.client.request.d, cause)
                    } else {
                        cause
                    }
                }
                (this.arg1 as Ref.IntRef).element = read
                return Unit
            }

            else -> {
                val form = p1 as io.ktor.client.request.forms.a
                val fields = this.arg1 as Map<*, *>
                val accessKeyId = fields["AWSAccessKeyId"] as String?
                io.ktor.client.request.forms.a.a(form, "AWSAccessKeyId", accessKeyId ?: "")
                val key = fields["key"] as String?
                io.ktor.client.request.forms.a.a(form, "key", key ?: "")
                val policy = fields["policy"] as String?
                io.ktor.client.request.forms.a.a(form, "policy", policy ?: "")
                val signature = fields["signature"] as String?
                io.ktor.client.request.forms.a.a(form, "signature", signature ?: "")
                val headers = io.ktor.http.r(8)
                headers.W0("Content-Type", (this.arg3 as io.ktor.http.i).d)
                // The file name is taken from arg4 as it is, so a null arg4 produces
                // filename="null".
                headers.W0("Content-Disposition", "filename=\"" + (this.arg4 as String?) + "\"")
                val builtHeaders = headers.x1()
                val block = this.arg2 as Function0<Any?>
                val parts = form.a
                val input = io.ktor.client.request.forms.e(block)
                // The "file" part is added after the four signing fields, since AWS POST uploads
                // expect the file as the last form field; its content comes from the block in
                // arg2.
                parts.add(io.ktor.client.request.forms.d("file", input, builtHeaders))
                return Unit
            }
        }
    }
}
