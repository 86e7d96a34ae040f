package com.solneto.xbqpanorama

import com.solneto.xbqsdk.util.coroutine.withIO

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Throws IOException when the port cannot be bound on host. The socket is closed right away, bound
 * or not, so the probe holds neither the port nor the socket.
 */
@Throws(IOException::class)
fun tryBind(port: Int, host: String) {
    val serverSocket = Socket()
    val endpoint = InetSocketAddress(host, port)
    serverSocket.use { it.bind(endpoint) }
}

/**
 * Finds an available TCP port, starting from given base port.
 */
suspend fun getAvailablePort(basePort: Int): Int {
    // If every port up to 65535 fails, basePort is returned even though it is not free.
    return withIO {
        val maxPort = 65535
        for (port in basePort..maxPort) {
            try {
                // A port is taken only if it binds on the wildcard address, loopback and the local
                // host address. Any failure moves on to the next port, including a failed host
                // lookup.
                tryBind(port, "0.0.0.0")
                tryBind(port, "127.0.0.1")

                val host: String = InetAddress.getLocalHost().hostAddress
                tryBind(port, host)

                return@withIO port
            } catch (e: Throwable) {
                // Port is in use, try the next one
            }
        }
        // Could not find an available port, return basePort anyway
        basePort
    }
}
