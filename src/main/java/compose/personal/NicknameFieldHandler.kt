/*
 * Takes new values for one profile field, with the field chosen by mode at construction. Modes 0
 * and 1 store a non-null value as selectedImage and reload the profile. Mode 2 stores the name,
 * validates it and may launch CheckNicknameCoroutine. Any other mode stores the bio. Every path
 * that stores a value then passes its own event key, with tracker, to _COROUTINE.a.I.
 */
package compose.personal

import androidx.lifecycle.viewModelScope
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import utils.StatisticsReporter
import viewmodels.CheckNicknameCoroutine
import viewmodels.ProfileEditViewModel
import viewmodels.ValidationPatterns

class NicknameFieldHandler(
    val viewModel: ProfileEditViewModel,
    val tracker: StatisticsReporter,
    val mode: Int
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        when (mode) {
            0, 1 -> {
                // A null value skips both the store and the tracking call for modes 0 and 1.
                if (value != null) {
                    viewModel.selectedImage.value = value
                    viewModel.loadProfile()
                    _COROUTINE.a.I(tracker, "b_gn06_vamlvy6i_mc", null, 6)
                }
            }
            2 -> {
                // Mode 2 needs a non-null value: null throws NullPointerException here, before any
                // state changes.
                val newName = value!!
                viewModel.name.value = newName
                // An empty name sets no error, so clearing the field never shows the format
                // message.
                val validationError: String? = if (newName.isNotEmpty()) {
                    val pattern = ValidationPatterns.namePattern
                    // A name that fails ValidationPatterns.namePattern gets the format message
                    // before any length check.
                    if (newName.isEmpty() || !pattern.matches(newName)) {
                        "昵称格式不正确，请检查长度和字符"
                    } else {
                        // Allowed length depends on whether the name is all Chinese, all other characters, or mixed
                        var chineseCount = 0
                        var englishCount = 0
                        // Each char matching the [一-龥] class counts as Chinese, and every other
                        // char, digits and symbols included, counts as English.
                        newName.forEach { char ->
                            val isChinese = Pattern.compile("[[一-龥]]").matcher(char.toString()).matches()
                            if (isChinese) {
                                chineseCount++
                            } else {
                                englishCount++
                            }
                        }
                        // Example: "张三ab" has 2 Chinese and 2 other chars, so it is mixed, and its
                        // length of 4 passes 2..24. "ab" is all non-Chinese and fails 3..24. A
                        // 13-char all-Chinese name fails 2..12.
                        val cnString: String?
                        cnString =
                            if (englishCount > 0 && chineseCount > 0) {
                                if (newName.length in 2..24) null else "昵称格式不正确，请检查长度和字符"
                            } else if (englishCount > 0) {
                                if (newName.length in 3..24) null else "昵称格式不正确，请检查长度和字符"
                            } else {
                                if (newName.length in 2..12) null else "昵称格式不正确，请检查长度和字符"
                            }
                        cnString
                    }
                } else {
                    null
                }
                viewModel.error.value = validationError

                val currentError = viewModel.error.value
                // The check runs only for a name with no error that differs from originalName. An
                // unchanged or invalid name instead clears success and refreshes submit state
                // here. An empty name has no error, so it also launches the check when the
                // original was not empty.
                if (currentError == null && newName != viewModel.originalName.value) {
                    // Launched in viewModelScope, so the check outlives this call. This path does
                    // not call refreshSubmitState itself.
                    viewModel.viewModelScope.launch { CheckNicknameCoroutine(viewModel, newName)() }
                } else {
                    viewModel.success.value = null
                    viewModel.refreshSubmitState()
                }

                _COROUTINE.a.I(tracker, "b_gn06_ncbwwmfu_mc", null, 6)
            }
            else -> {
                // Every mode other than 0, 1 and 2 is stored as the bio, and a null value throws
                // here.
                viewModel.bio.value = value!!
                viewModel.refreshSubmitState()
                _COROUTINE.a.I(tracker, "b_gn06_f7xg9qpd_mc", null, 6)
            }
        }
    }
}
