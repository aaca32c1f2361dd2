package models

/** The signed-in account as the account flows read it: its user, whether logged in, whether verified. */
data class AccountState(val userInfo: UserInfo?, val isLoggedIn: Boolean, val isVerified: Boolean)
