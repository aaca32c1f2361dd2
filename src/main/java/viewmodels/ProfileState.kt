package viewmodels

/** Where the profile edit stands; the profile flows leave out the submitting state. */
sealed interface ProfileState

/** The profile edit is being submitted. */
data object ProfileSubmitting : ProfileState
