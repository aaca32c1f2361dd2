// Stand-in for androidx.activity.compose's ManagedActivityResultLauncher under its long name (the
// camera launcher compose.creation.ActionWrapper2 kind 0 starts): an ActivityResultLauncher of I.
package androidx.activity.compose

abstract class ManagedActivityResultLauncher<I, O> : androidx.activity.result.ActivityResultLauncher<I>()
