// Stand-in for the Compose type under the short name s that UnlockManager implements; no caller
// uses a member of it, so it has none. Compose is not served.
package androidx.compose.ui.text.font

interface s
