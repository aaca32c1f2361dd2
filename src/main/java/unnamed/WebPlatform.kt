package unnamed

/**
 * The platform a discussion page's link names (SwitchedFunction0 case 3), which its caller names
 * and no file holds: only its type and its web channel are used there, and nothing makes one.
 */
class WebPlatform(val webChannel: String)
