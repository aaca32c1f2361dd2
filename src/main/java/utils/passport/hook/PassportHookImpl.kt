package utils.passport.hook

/** The app's login SDK hook, installed in PassportPlugins' passportHook slot by the SDK start-up. */
class PassportHookImpl
