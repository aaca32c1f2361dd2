package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that blocking storage and network reads run on. */
val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
