/*
 * Tests two service utilities. UUIDSerializer is used through a serializable Holder with the
 * kotlinx Json codec. cancelAndJoinBlocking is run on a scope whose children need time to clean up
 * after they are cancelled.
 */
package com.obrenex.soldemex.service.util

import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The id field goes through UUIDSerializer instead of a default serializer.
 */
@Serializable
private data class Holder(@Serializable(with = UUIDSerializer::class) val id: UUID)

class ServiceUtilTest {
    @Test
    fun uuidRoundTripsAsStringFieldAndMalformedTextFails() {
        val id = UUID.randomUUID()
        val json = Json.encodeToString(Holder.serializer(), Holder(id))
        // The UUID is encoded as its plain string form.
        assertEquals("{\"id\":\"$id\"}", json)
        assertEquals(Holder(id), Json.decodeFromString(Holder.serializer(), json))
        // Text that is not a UUID makes decoding throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            Json.decodeFromString(Holder.serializer(), "{\"id\":\"not-a-uuid\"}")
        }
    }

    @Test
    fun cancelAndJoinBlockingReturnsAfterTheJobAndItsChildrenFinished() {
        val scope = CoroutineScope(Job() + Dispatchers.Default)
        // Cancellation waits until both children are running; a child cancelled before it starts
        // would never reach its finally block, and finished would stay below 2.
        val started = CountDownLatch(2)
        val finished = AtomicInteger()
        repeat(2) {
            scope.launch {
                try {
                    started.countDown()
                    awaitCancellation()
                } finally {
                    // NonCancellable lets the 200 ms delay run in a cancelled coroutine, so each
                    // child finishes only well after the cancel.
                    withContext(NonCancellable) { delay(200) }
                    finished.incrementAndGet()
                }
            }
        }
        started.await()
        cancelAndJoinBlocking(scope)
        // A count of 2 shows that cancelAndJoinBlocking blocked through both children's cleanup
        // delays.
        assertEquals(2, finished.get())
        assertTrue(scope.coroutineContext.job.isCompleted)
    }
}
