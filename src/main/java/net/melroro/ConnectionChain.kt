/*
 * Adapts a call and its interceptor chain for connection setup by recording the acquired
 * connection and connect plans on the call and reading its state. The connect, failure, release
 * and close hooks do nothing.
 */
package net.melroro

import app.ui.callbacks.ConnectionListener
import app.ui.callbacks.RouteInfo
import net.jalvovia.retry.Chain
import java.io.IOException
import java.net.Socket

class ConnectionChain(val call: RealCall, val chain: Chain) {

    fun connectionAcquired(connection: NetworkFailure) {
        // A call holds at most one connection, so a second acquisition fails the check with
        // IllegalStateException.
        check(this.call.connection == null)
        this.call.connection = connection
        // The connection keeps a reference entry for each call that acquires it, built with that
        // call's timeout.
        connection.references.add(AdTimestamps(call, call.timeout))
    }

    fun connectionReleased(connection: NetworkFailure) {
    }

    fun addConnectPlan(connectPlan: SessionInfo) {
        call.connectPlans.add(connectPlan)
    }

    fun removeConnectPlan(connectPlan: SessionInfo) {
        call.connectPlans.remove(connectPlan)
    }

    fun hasRequestBody(): Boolean {
        // Any method other than GET counts as having a body, so POST and HEAD both give true.
        return chain.request.method != "GET"
    }

    fun getConnection(): NetworkFailure? {
        return call.connection
    }

    fun isCanceled(): Boolean {
        return call.canceled
    }

    fun getSocket(): Socket? {
        return call.getSocket()
    }

    fun connectStart(route: RouteInfo) {
    }

    fun connectFailed(route: RouteInfo, e: IOException) {
    }

    fun connectEnd(route: RouteInfo) {
    }

    fun connectionClosed(connection: ConnectionListener) {
    }
}
