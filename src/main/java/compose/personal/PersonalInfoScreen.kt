package compose.personal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.r2
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import models.UserProfile
import org.koin.compose.viewmodel.koinViewModel
import utils.StatisticsReporter
import viewmodels.Callback
import viewmodels.ProfileEditViewModel

/**
 * The personal-info page (PersonalInfoRoute, which the mine page opens), lost from the first commit
 * and written from its pieces' callers: it loads the user's profile and its review state
 * (UserProfileApi.fetchAuditDetail) into the edit view model (syncProfileInfo), then shows the
 * first commit's nickname field (compose.BottomShadowLambda's profile field body, NicknameFieldHandler
 * checking each edit) and its submit section (PersonalInfoContent: the notice and the save, which
 * goes back once saved, the user refreshed from the server), and the message the save leaves. The first commit's list of all the
 * fields (PersonalScaffoldContent and PersonalListContent) waits in pending/ on ComposeContentLambda3.
 */
object PersonalInfoScreen {
    @JvmStatic fun show(onBack: () -> Unit) {
        val viewModel = koinViewModel<ProfileEditViewModel>()
        val users = remember { org.koin.core.context.GlobalContext.get().get<repositories.UserRepository>() }
        val reporter = remember { StatisticsReporter("c_gn06_personal_info", null) }
        val snackbar = remember { r2() }
        val scope = rememberCoroutineScope() as io.ktor.http.cio.a
        val profile = remember { mutableStateOf<UserProfile?>(null) }
        LaunchedEffect(viewModel) { profile.value = viewModel.uploadRepository.fetchAuditDetail() }
        LaunchedEffect(profile.value) { syncProfileInfo(profile as androidx.compose.runtime.Z<UserProfile?>, viewModel) }
        val name = viewModel._nameFlow.collectAsState()
        val checking = viewModel._savingFlow.collectAsState()
        val error = viewModel.errorFlow.collectAsState()
        val taken = viewModel._successFlow.collectAsState()
        val uploading = viewModel._uploadingFlow.collectAsState()
        val submitState = remember { mutableStateOf<Callback?>(null) }
        val composer = currentComposer()
        Column(Modifier.fillMaxSize()) {
            Text("personalInfo")
            compose.BottomShadowLambda(viewModel, reporter, name.asZ(), checking.asZ(), remember(error.value) { mutableStateOf(error.value ?: "") }.asZ(),
                remember(taken.value) { mutableStateOf(taken.value ?: "") }.asZ()).invoke(androidx.compose.foundation.lazy.d, composer, 0)
            // The save's callback as the lowered submit (compose.gallery.LaunchAction) casts it.
            @Suppress("UNCHECKED_CAST")
            val onSaved = kotlin.jvm.functions.a { users.notifyChanged(); onBack() } as () -> Unit
            PersonalInfoContent(scope, viewModel, onSaved, snackbar, reporter, submitState.asZ(), uploading.asZ(), profile.asZ()).invoke(composer, 0)
            snackbar.b?.let { Text(it) }
        }
    }

    /** A Compose state as the lowered pieces take it (MutableState under its short name). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> androidx.compose.runtime.State<T>.asZ(): androidx.compose.runtime.Z<T> = this as androidx.compose.runtime.Z<T>
}
