// Stand-in under the short name androidx.activity.compose.g for the edit-command owner a legacy
// text input request is started with (its state's c_3).
package androidx.activity.compose

class g
