/*
 * Suspending extension that hands a new SyncTask for this repository to E.i.
 */
package compose

import repositories.SyncRepository
import repositories.SyncTask

suspend fun SyncRepository.syncCoroutine() { kotlinx.coroutines.E.i(SyncTask(this, null)) }
