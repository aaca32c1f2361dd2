package compose.personal

import androidx.compose.material3.H1
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.r2
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.a
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.p
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import models.UserProfile
import org.koin.compose.viewmodel.koinViewModel
import utils.StatisticsReporter
import viewmodels.Callback
import viewmodels.ProfileEditViewModel

/**
 * The personal-info page (PersonalInfoRoute, which the mine page opens): the first commit holds its
 * pieces and not the page that puts them together, which this is. It loads the user's profile and
 * its review state (UserProfileApi.fetchAuditDetail) into the edit view model (syncProfileInfo), then
 * shows a scaffold: the personal-info title and back (PersonalComposableSingletons), the list of
 * fields (PersonalScaffoldContent: the avatar header, its photo sheet, the nickname and bio fields)
 * and under it PersonalInfoContent (the notice and the save, which goes back once saved, the user
 * refreshed from the server), and the message a failed save leaves.
 */
object PersonalInfoScreen {
    @JvmStatic fun show(onBack: () -> Unit) {
        val viewModel = koinViewModel<ProfileEditViewModel>()
        val users = remember { org.koin.core.context.GlobalContext.get().get<repositories.UserRepository>() }
        // Remembered, so the reporter and the snackbar state survive recomposition.
        val reporter = remember { StatisticsReporter("c_gn06_personal_info", null) }
        val snackbar = remember { r2() }
        // The cast requires the composition scope to be of this type, or it throws
        // ClassCastException.
        val scope = rememberCoroutineScope() as io.ktor.http.cio.a
        val profile = remember { mutableStateOf<UserProfile?>(null) }
        // The profile is fetched once per view model.
        LaunchedEffect(viewModel) { profile.value = viewModel.uploadRepository.fetchAuditDetail() }
        // Re-runs whenever a new profile is stored, starting with the initial null.
        LaunchedEffect(profile.value) { syncProfileInfo(profile.asZ(), viewModel) }
        // syncProfileInfo keeps the avatar's url in nickname and the avatar's, nickname's and
        // introduction's rejections in uploading, saving and loading.
        val avatar = viewModel.nickname.collectAsState()
        val avatarRejected = viewModel._uploadingFlow.collectAsState()
        val name = viewModel._nameFlow.collectAsState()
        val nameRejected = viewModel._savingFlow.collectAsState()
        val error = viewModel.errorFlow.collectAsState()
        val taken = viewModel._successFlow.collectAsState()
        val bio = viewModel.bioFlow.collectAsState()
        val bioRejected = viewModel._loadingFlow.collectAsState()
        // Starts in the editing state.
        val submitState = remember { mutableStateOf<Callback?>(viewmodels.ProfileEditing) }
        val photoSheet = remember { mutableStateOf(false) }
        val focus = remember { object : androidx.compose.ui.focus.g {} }
        // The save's callback as the lowered submit (compose.gallery.LaunchAction) casts it.
        @Suppress("UNCHECKED_CAST")
        val onSaved = { users.notifyChanged(); onBack() } as () -> Unit
        // Both picker callbacks do nothing on this page.
        val noPicker = {}
        // A null error or success becomes an empty string. Each is remembered per value, so a new
        // value gives a new state.
        val fields = PersonalScaffoldContent(
            focus, submitState.asZ(), avatar.asZ(), profile.asZ(), avatarRejected.asZ(), noPicker, noPicker, name.asZ(), viewModel, reporter,
            nameRejected.asZ(), remember(error.value) { mutableStateOf(error.value ?: "") }.asZ(),
            remember(taken.value) { mutableStateOf(taken.value ?: "") }.asZ(), bio.asZ(), bioRejected.asZ(), photoSheet.asZ(),
        )
        val save = PersonalInfoContent(scope, viewModel, onSaved, snackbar, reporter, submitState.asZ(), avatarRejected.asZ(), profile.asZ())
        val navigationIcon = a(0, { _: p, _: Int -> IconButton(onBack) { c: p, changed: Int -> PersonalComposableSingletons.bottomBarLambda.n(c, changed) } }, false)
        val topBar = a(0, { c: p, _: Int ->
            androidx.compose.material3.j.a(PersonalComposableSingletons.topBarLambda, null, navigationIcon, PersonalComposableSingletons.dialogLambda, 48f, null, null, c, 0, 0)
        }, false)
        val snackbarHost = a(0, { _: p, _: Int -> snackbar.b?.let { Text(it) } }, false)
        H1.a(null, topBar, a(0, save, false), snackbarHost, null, 0, 0L, 0L, null, a(0, fields, false), currentComposer(), 0, 0)
    }

    /** A Compose state as the lowered pieces take it (MutableState under its short name). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> androidx.compose.runtime.State<T>.asZ(): androidx.compose.runtime.Z<T> = this as androidx.compose.runtime.Z<T>
}
