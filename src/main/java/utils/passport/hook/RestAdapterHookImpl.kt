package utils.passport.hook

/** The app's login SDK request hook, installed in PassportPlugins' restAdapterHook slot by the SDK start-up. */
class RestAdapterHookImpl
