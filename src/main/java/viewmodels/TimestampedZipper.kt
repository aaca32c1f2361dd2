/*
 * Pairs an instant with a list of nullable user infos.
 */
package viewmodels

import kotlinx.datetime.Instant
import models.UserInfo

fun TimestampedZipper(time: Instant, data: List<UserInfo?>): TimestampedSnapshot =
    time to data
