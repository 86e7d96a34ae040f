/*
 * Finds a free port starting from 13165, binds it, and expects a search starting from that port to
 * move higher. A search that starts at a free port must return it unchanged.
 */
package com.solneto.xbqpanorama

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

class PortUtilsTest {

    @Test
    fun getAvailablePortSkipsAPortThatIsTaken() {
        val base = runBlocking { getAvailablePort(13165) }
        // use closes the socket afterwards, which frees the port for later runs.
        ServerSocket().use { taken ->
            taken.bind(InetSocketAddress(InetAddress.getByName("127.0.0.1"), base))
            val next = runBlocking { getAvailablePort(base) }
            assertTrue("port $base is taken, got $next", next > base)
            assertEquals(next, runBlocking { getAvailablePort(next) })
        }
    }
}
