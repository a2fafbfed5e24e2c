/*
 * Opens the exchange for a call. Under the call's lock it first checks that the call is held and
 * has no exchange yet. It then finds a connection, picks an HTTP/2 or HTTP/1 codec, records the
 * exchange on the call and passes the request on through a chain copy that carries it.
 */
package net.melroro

import app.billing.Exchange
import app.ui.callbacks.Interceptor
import app.ui.callbacks.Response
import net.jalvovia.retry.Chain
import net.jalvovia.retry.StreamAllocation
import net.http1.Http1Codec
import net.http2.Http2Codec
import java.io.IOException
import java.util.concurrent.TimeUnit

object ConnectionInterceptor : Interceptor {
    override fun intercept(chain: Chain): Response {
        val call = chain.call
        var exchange: Exchange

        synchronized(call) {
            if (!call.held) {
                throw IllegalStateException("released")
            }
            if (call.exchangeCreated) {
                throw IllegalStateException("Check failed.")
            }
            if (call.exchangeStarted) {
                throw IllegalStateException("Check failed.")
            }
        }

        // A missing connection finder throws NullPointerException here.
        val connectionFinder = call.connectionFinder!!
        val connection = connectionFinder.findConnection()
        val client = call.client

        // An HTTP/2 connection gets a codec over its session. Otherwise the socket, source and
        // sink get the chain's read and write timeouts in milliseconds, so 10000 gives a
        // ten-second limit.
        var streamAllocation: StreamAllocation = connection.http2Connection?.let {
            Http2Codec(client, connection, chain, it)
        } ?: run {
            connection.socket.soTimeout = chain.readTimeout

            connection.source.timeout().run {
                timeout(chain.readTimeout.toLong(), TimeUnit.MILLISECONDS)
            }

            connection.sink.timeout().timeout(chain.writeTimeout.toLong(), TimeUnit.MILLISECONDS)
            Http1Codec(client, connection, connection.source, connection.sink)
        }

        exchange = Exchange(call, connectionFinder, streamAllocation)
        call.exchange = exchange
        call.currentExchange = exchange


        synchronized(call) {
            call.exchangeStarted = true
            call.exchangeCreated = true
        }

        // Cancellation is checked only after the flags are set, so a canceled call still counts as
        // having an exchange.
        if (call.canceled) throw IOException("Canceled")

        return chain.copy(
            exchange = exchange
        ).proceed(
            chain.request
        )
    }
}
