package compose.creation

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Z
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import viewmodels.ValidatedInput

/**
 * The creation form's media picker (sniffer.j.b: MediaFormStep and ModalComposable call it, no file
 * holds it), written from its callers and its pages, the first commit's PagerContent kind 0: a tab
 * per page (the presets when the input has some, and the upload page) and the chosen page, which
 * shows the form's buttons ([content]).
 */
@Suppress("UNCHECKED_CAST")
fun MediaPicker(
    state: CreationState?, presets: List<*>?, input: ValidatedInput, content: androidx.compose.runtime.internal.a?,
    composer: androidx.compose.runtime.p,
) {
    // Without presets only the upload page (1) exists; page 0 is the preset page.
    val pages = if (presets.isNullOrEmpty()) listOf(1) else listOf(0, 1)
    // remember has no key here, so the chosen page is not reset when presets change later.
    val page = remember { mutableStateOf(pages.first()) }
    val preset = input.textState.collectAsState() as Z<*>
    val picked = input.errorState.collectAsState() as Z<*>
    val reporter = android.support.v4.media.session.f.D(composer, 0, 0)
    Column {
        Row { for (each in pages) Button(onClick = { page.value = each }) { Text(if (each == 0) "preset" else "upload") } }
        // A null state falls back to Image, and null presets become an empty list.
        PagerContent(state ?: CreationState.Image, presets.orEmpty(), reporter, input, content, preset, picked, 0)
            .invoke(null, page.value, composer, 0)
    }
}

/**
 * The picker's upload page (appid.b.b, which PagerContent kind 0 calls and no file holds), written
 * from its call: the picked file's url, a button that opens the system's picker for the media kind,
 * whose pick goes through the first commit's pick callback (SwitchedFunction1 kind 3: a picture at
 * once, a video up to ten seconds) to [onUrlChange]; then the form's buttons.
 */
@Suppress("UNCHECKED_CAST")
fun UploadPage(
    mediaType: CreationState, url: String?, onUrlChange: Function1<*, *>, content: androidx.compose.runtime.internal.a?,
    composer: androidx.compose.runtime.p,
) {
    // The context must be a ComponentActivity, or the cast throws.
    val activity = composer.context as androidx.activity.ComponentActivity
    val longVideo = remember { mutableStateOf<Any?>(null) }
    // The callback is rebuilt only when onUrlChange changes; a new mediaType keeps the old
    // callback.
    val onPicked = remember(onUrlChange) { unnamed.SwitchedFunction1(mediaType, activity, onUrlChange, longVideo, 3) }
    Column {
        unnamed.PlainScreens.upload(url)
        // Only an OK result reaches onPicked, and a cancel does nothing. A result without an
        // intent passes null on.
        Button(onClick = {
            val type = if (mediaType == CreationState.Video) "video/*" else "image/*"
            activity.startForResult(Intent(Intent.ACTION_GET_CONTENT).setType(type)) { code, data ->
                if (code == android.app.Activity.RESULT_OK) onPicked(data?.data)
            }
        }) { Text("从相册选择") }
        // content is optional; when it is null, no buttons follow the upload button.
        content?.g(Modifier, composer, 0)
    }
}
