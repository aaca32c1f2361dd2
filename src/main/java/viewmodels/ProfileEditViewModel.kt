/*
 * Holds the profile edit form as state flows. loadProfile fills the current and original name, bio
 * and nickname from the repository, refreshSubmitState compares current with original to enable
 * the submit button, and uploadAvatar sends the profile update. refreshSubmitState reads each
 * flag's value once, so it must be called again after a form field or a loading, saving,
 * uploading, error or success flag changes. A selected image drives uploadState, which
 * uploadAvatar waits on before sending.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.sankuai.alvevex.ApplicationHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import models.UserInfo
import repositories.TaskRepository
import repositories.UserProfileApi

class ProfileEditViewModel(
    val uploadRepository: UserProfileApi,
    val profileRepository: TaskRepository,  // 用于获取用户信息
    val context: ApplicationHolder
) : ViewModel() {

    // UI 状态
    private val _name = MutableStateFlow("")
    /**
     * Hands out the mutable flow itself, so callers can write the field; _nameFlow is a read-only
     * view of the same state.
     */
    val name: MutableStateFlow<String> get() = _name
    val _nameFlow = _name.asStateFlow()

    private val _bio = MutableStateFlow("")
    val bio: MutableStateFlow<String> get() = _bio
    val bioFlow = _bio.asStateFlow()

    private val _nickname = MutableStateFlow("")
    /**
     * Filled by loadProfile from the user's avatarUrl and has no read-only view.
     */
    val nickname: MutableStateFlow<String> get() = _nickname

    private val _uploading = MutableStateFlow(false)
    val uploading: MutableStateFlow<Boolean> get() = _uploading
    val _uploadingFlow = _uploading.asStateFlow()

    private val _saving = MutableStateFlow(false)
    val saving: MutableStateFlow<Boolean> get() = _saving
    val _savingFlow = _saving.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: MutableStateFlow<Boolean> get() = _loading
    val _loadingFlow = _loading.asStateFlow()

    // 提交操作结果（成功/失败消息）
    private val _error = MutableStateFlow<String?>(null)
    val error: MutableStateFlow<String?> get() = _error
    val errorFlow = _error.asStateFlow()

    private val _success = MutableStateFlow<String?>(null)
    val success: MutableStateFlow<String?> get() = _success
    val _successFlow = _success.asStateFlow()
    
    // 提交按钮可用状态
    private val _canSubmit = MutableStateFlow(false)
    /**
     * Only refreshSubmitState writes this, so it stays false until that method runs.
     */
    val _canSubmitFlow = _canSubmit.asStateFlow()
    
    // 记录原始数据，用于判断是否有修改
    val originalName = MutableStateFlow("")
    val originalBio = MutableStateFlow("")
    val originalNickname = MutableStateFlow("")
    
    // 刷新事件流
    internal val _refreshEvents = MutableSharedFlow<Unit>()
    
    // 选中的图片（本地预览，尚未上传）
    private val _selectedImage = MutableStateFlow<String?>(null)
    /**
     * Setting a value starts uploadState below, makes uploadAvatar consult that state, and counts
     * as an avatar change in refreshSubmitState.
     */
    val selectedImage: MutableStateFlow<String?> get() = _selectedImage

    // 头像上传状态，由选中的图片驱动；开始时先发出 null
    val uploadState: SharedFlow<UploadState?> = _selectedImage
        .filterNotNull()
        .transformLatest<String, UploadState?> { }
        .onStart { emit(null) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)
    
    /**
     * 加载当前用户资料
     */
    fun loadProfile() {
        // Collects every state fetchUserInfo emits; only success and error states touch the
        // fields, but _loading is cleared after each emitted state, those in the else branch
        // included.
        viewModelScope.launch {
            try {
                _loading.value = true
                
                profileRepository.fetchUserInfo(context.getContext())
                    .collect { baseState ->
                        when (baseState) {
                            is UiSuccess -> {
                                val raw = baseState.data
                                @Suppress("UNCHECKED_CAST")
                                val resp = raw as? SimpleResponse<*>
                                // A success is applied only when its data is a SimpleResponse with
                                // code 0 or 200; any other payload or code sets the load error
                                // instead.
                                if (resp != null && (resp.code == 0 || resp.code == 200)) {
                                    val info = resp.data as? UserInfo
                                    // Fields land as named here: nickName becomes the name,
                                    // introduction the bio and avatarUrl the nickname; a null
                                    // UserInfo leaves all three empty.
                                    val authMethod = info?.nickName ?: ""
                                    val bio = info?.introduction ?: ""
                                    val nickname = info?.avatarUrl ?: ""

                                    // Originals are set together with the fields, so a
                                    // refreshSubmitState right after sees every field equal to its
                                    // original and reports no change.
                                    originalName.value = authMethod
                                    originalBio.value = bio
                                    originalNickname.value = nickname

                                    _nickname.value = nickname
                                    _name.value = authMethod
                                    _bio.value = bio
                                    // Clears an earlier error, which would otherwise keep
                                    // submission disabled.
                                    _error.value = null
                                } else {
                                    _error.value = "加载失败"
                                }
                            }
                            is UiError -> {
                                _error.value = baseState.message
                            }
                            else -> {}
                        }
                        _loading.value = false
                    }
                
            } catch (e: Exception) {
                // Reached when fetching or collecting throws; _loading is reset here because the
                // per-state reset above did not run.
                _error.value = "加载失败"
                _loading.value = false
            }
        }
    }
    
    /**
     * 提交资料更新；有选中图片时先等待头像上传结果
     */
    suspend fun uploadAvatar(
        fileName: String,
        imageBase64: String,
        contentType: String
    ): Pair<Boolean, String> {
        // Without a selected image, uploadState is not consulted and the update goes straight out.
        if (_selectedImage.value != null) {
            // The latest upload state is replayed; only an upload still running is waited for.
            // Without a failed or succeeded result it falls through to the plain update below.
            when (val state = uploadState.first { it != Uploading }) {
                is Failed -> return Pair(false, "头像上传失败，请重试")
                is Uploaded -> return uploadRepository.updateUserProfile(
                    avatarKey = state.path,
                    nickname = fileName,
                    introduction = contentType
                )
                else -> {}
            }
        }

        // 从 S3 URL 提取路径
        val s3Key = if (imageBase64.startsWith("https://s3.media.example")) {
            // A URL with the S3 prefix is reduced to its path: with /avatars/1.png?sig=x after
            // .com, the group is /avatars/1.png and the key becomes avatars/1.png; no match gives
            // an empty key.
            try {
                val match = Regex("\\.com(/[^?]+)").find(imageBase64)
                match?.groupValues?.getOrNull(1)?.removePrefix("/")
            } catch (e: Exception) {
                null
            } ?: ""
        } else {
            // Any other value is passed on unchanged as the avatar key.
            imageBase64
        }

        // fileName is sent as the nickname and contentType as the introduction, the same mapping
        // as the Uploaded branch above.
        return uploadRepository.updateUserProfile(
            avatarKey = s3Key,
            nickname = fileName,
            introduction = contentType
        )
    }
    
    /**
     * 检查是否可以提交（决定提交按钮可用状态）
     */
    fun refreshSubmitState() {
        val currentName = _name.value
        val currentBio = _bio.value
        val currentNickname = _nickname.value
        val hasSelectedImage = _selectedImage.value != null

        // An empty field never counts as changed, so clearing a field alone cannot enable submit.
        val nameChanged = currentName != originalName.value && currentName.isNotEmpty()
        val bioChanged = currentBio != originalBio.value && currentBio.isNotEmpty()
        val avatarChanged = hasSelectedImage || (currentNickname != originalNickname.value && currentNickname.isNotEmpty())

        // Example: original name A, current B, no image, no busy flag, error and success both null
        // gives true; any busy flag or a pending error or success message gives false, and with an
        // image selected the nickname must also differ from its original.
        _canSubmit.value = (nameChanged || bioChanged || avatarChanged) && !_uploading.value && !_saving.value && !_loading.value && _error.value == null && _success.value == null && (!hasSelectedImage || currentNickname != originalNickname.value)
    }
    
    /**
     * Emits a single empty page, and holds null until the first collector starts it, since sharing
     * is lazy.
     */
    val pagedProfiles: StateFlow<PagingData<UserInfo>?> = flow {
        emit(PagingData.empty<UserInfo>())
    }.onCompletion { }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
}
