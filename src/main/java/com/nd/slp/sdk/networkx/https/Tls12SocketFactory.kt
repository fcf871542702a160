/*
 * Wraps an SSLSocketFactory so that every socket it hands out is limited to TLS 1.2, and installs
 * that wrapper into an OkHttp builder on the older platform levels. Each createSocket overload
 * calls the delegate and passes the result through patch, while the cipher suite lists come
 * straight from the delegate. enableTls12OnKitkat builds the delegate from a TLSv1.2 SSLContext
 * using the platform's default trust manager and hands both to the builder.
 */
package com.nd.slp.sdk.networkx.https

import android.os.Build
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import java.security.KeyStore
import okhttp3.OkHttpClient

/**
 * Android 4.1–4.4 hold TLS 1.2 but leave it off: this factory turns it on for every socket.
 */
class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
            patch(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
            patch(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
            patch(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * Non-SSL sockets pass through untouched; an SSL socket is left with exactly one enabled
     * protocol, so a server without TLS 1.2 fails the handshake.
     */
    private fun patch(socket: Socket): Socket {
        (socket as? SSLSocket)?.enabledProtocols = arrayOf("TLSv1.2")
        return socket
    }

    companion object {
        @JvmStatic
        fun enableTls12OnKitkat(builder: OkHttpClient.Builder): OkHttpClient.Builder {
            // Covers API levels 16 through 21 inclusive; on any other level the builder comes back
            // unchanged.
            if (Build.VERSION.SDK_INT in 16..21) {
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore makes the factory fall back to the system's default trusted
                // certificates.
                trustManagerFactory.init(null as KeyStore?)
                val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
                val context = SSLContext.getInstance("TLSv1.2")
                context.init(null, arrayOf(trustManager), null)
                builder.sslSocketFactory(Tls12SocketFactory(context.socketFactory), trustManager)
            }
            return builder
        }
    }
}
