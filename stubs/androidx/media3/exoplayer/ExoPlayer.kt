// Stand-in for Media3's ExoPlayer (not served; a player is a device the tests can't have): the
// type the app asks Koin for, a Player; E is the one player there is.
package androidx.media3.exoplayer

interface ExoPlayer : androidx.media3.common.Player {
    val isPlaying: Boolean
}
