// kotlinx-datetime's Instant (served) under the short name the task list's pair mapping writes
// (viewmodels.FirstElementMapper maps a (tick instant, tasks) pair to its instant).
package kotlinx.datetime

typealias e = Instant
