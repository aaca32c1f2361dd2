package models

/** The user and the workflow under the names the workflow page's login column gives them (compose.ScreenContent kind 0, handed to its login card). */
typealias DialogModel = UserInfo

/**
 * Workflow under another name only, not a new type, so the two mix freely.
 */
typealias DialogOptions = Workflow
