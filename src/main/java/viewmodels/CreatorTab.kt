package viewmodels

/** The personal page's tabs under the name the profile state keeps its tab flows by (AuthorizedState2). */
typealias CreatorTab = compose.personal.PersonalTab
