/*
 * Immutable UI state that holds a single progress value.
 */
package viewmodels

data class TaskProgressUiState(
   val progress: com.huawei.secure.android.common.ssl.util.c
)
