package unnamed

/**
 * Opens the service protocol (modes 0 and 2) or the privacy protocol (other modes).
 */
class ProtocolLinkHandler(
    val onLinkClick: (String) -> Any?,
    val mode: Int
) : androidx.compose.ui.text.LinkInteractionListener {
    override fun onClick(result: androidx.compose.ui.text.m) {
        // Only 0 and 2 open the service link; 1 and every other value open the privacy link.
        when (mode) {
            0 -> onLinkClick("https://online.app.example/protocol/service")
            1 -> onLinkClick("https://online.app.example/protocol/privacy")
            2 -> onLinkClick("https://online.app.example/protocol/service")
            else -> onLinkClick("https://online.app.example/protocol/privacy")
        }
    }
}
