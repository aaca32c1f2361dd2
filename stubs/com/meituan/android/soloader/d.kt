// Stand-in under the short name the shrinker gave a holder of library functions
// (com.meituan.android.soloader.d): h is kotlinx-serialization's buildSerialDescriptor (served),
// the builder block run on the descriptor builder. e is the app's own text field of the creation form
// (compose.creation.ContentLambda restarts it; unnamed.PlainScreens.part): its label and its text.
package com.meituan.android.soloader

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object d {
    /** The pause icon, built once (PlayerControlLambda). */
    @JvmField var b_3: androidx.compose.ui.graphics.vector.f? = null

    @JvmStatic fun e(width: Float, height: Float, input: viewmodels.TextInputState, modifier: androidx.compose.ui.q?,
                     content: androidx.compose.runtime.internal.a?, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("textField", listOf(input.label, input.stateFlow.value))

    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun h(serialName: String, kind: SerialKind, typeParameters: Array<out SerialDescriptor>, builder: Function1<*, *>): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters) { (builder as Function1<Any?, Any?>).invoke(this) }
}
