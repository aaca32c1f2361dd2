package viewmodels

/** Where the profile edit stands; the profile flows leave out the submitting state. */
sealed interface ProfileState

/** The profile is being edited, nothing submitted (the personal-info page's submit state starts here). */
data object ProfileEditing : ProfileState, Callback

/** The profile edit is being submitted. */
data object ProfileSubmitting : ProfileState, Callback
