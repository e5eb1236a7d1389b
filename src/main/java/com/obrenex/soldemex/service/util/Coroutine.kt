package com.obrenex.soldemex.service.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking

// Cancels the scope's job and blocks the calling thread until it has finished
fun cancelAndJoinBlocking(scope: CoroutineScope) = runBlocking {
    // join waits until the cancelled job and its children have finished, not just been told to
    // stop.
    scope.coroutineContext.job.cancel()
    scope.coroutineContext.job.join()
}
