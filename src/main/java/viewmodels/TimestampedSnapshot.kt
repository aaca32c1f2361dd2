package viewmodels

import kotlinx.datetime.Instant
import models.UserInfo

/** A list of users paired with the time it was taken (TimestampedZipper's result). */
typealias TimestampedSnapshot = Pair<Instant, List<UserInfo?>>
