package viewmodels

import android.net.Uri
import backend.StandInServerTest
import com.sankuai.alvevex.MainApplication
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import models.ConfigurationType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repositories.NetworkRepository

/** The creation form's media input: a picked file goes to the storage the API signs, and the input's state ends Uploaded. */
@RunWith(RobolectricTestRunner::class)
class UploadViewModelTest : StandInServerTest() {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun pickedFileIsUploaded() {
        runBlocking { login("creator") }
        val sku = server.addWorkflow("Portrait", 0)
        val workflow = runBlocking { koin.get<NetworkRepository>().fetchSkuDetail(sku.toString())!! }
        // With every configuration set to SELECT, the form's single input is expected to be a
        // ValidatedInput.
        val media = workflow.copy(configurations = workflow.configurations.map { it.copy(type = ConfigurationType.SELECT) })
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val input = koin.get<UploadViewModel> { parametersOf(media) }.tasks.single() as ValidatedInput

        val state = AtomicReference<Any?>()
        // The collector runs on an IO thread, so its latest state is passed through an
        // AtomicReference. The scope is cancelled once the upload is seen.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { input.stateFlow.collect { state.set(it) } }
        // Bytes 0, -1 (0xFF), 13 and 10 (CR LF) check that the file reaches storage byte for byte,
        // not as text.
        val bytes = byteArrayOf(1, 2, 3, 0, -1, 13, 10)
        val file = File(app.cacheDir, "pick.png").apply { writeBytes(bytes) }
        // The picker hands its file on as FlowStringEmitter does.
        (input.errorState as MutableStateFlow<Any?>).value = Uri.fromFile(file).toString()

        val uploaded = awaitMain { state.get() as? Uploaded }
        scope.cancel()
        // The server keeps uploads by the path the Uploaded state reports.
        assertArrayEquals(bytes, server.stored[uploaded.path])
    }

    /** The form's submit: its text input is combined and the task is created on the server as the signed-in user. */
    @Test
    fun submittedFormCreatesTask() {
        runBlocking { login("creator") }
        val sku = server.addWorkflow("Portrait", 0)
        val workflow = runBlocking { koin.get<NetworkRepository>().fetchSkuDetail(sku.toString())!! }
        val form = koin.get<UploadViewModel> { parametersOf(workflow) }
        (form.tasks.single() as TextInputState).setText("a cat")

        // Collects the whole creation flow. The last event carries the created task.
        val events = runBlocking { form.createTask(true).toList() }
        val created = (events.last() as SuccessState).task
        // StartEvent then FinishEvent2 come before SuccessState, and nothing else.
        assertEquals(listOf(StartEvent, FinishEvent2), events.dropLast(1))
        // Exactly one task exists on the server, with the workflow's sku id and the id the form
        // reports.
        assertEquals(sku.toString() to created.id, server.tasks.single().let { it.skuId to it.id })
    }
}
