package utils.passport

import androidx.fragment.app.Fragment

/**
 * The app's phone login page, which PassportLoginActivity shows; its login action
 * (LoginClickAction) reads the page's activity and context.
 */
class PhoneLoginFragment : Fragment()
