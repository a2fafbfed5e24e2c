/*
 * Carries one request through the chain's exchange and returns the finished response. The first
 * try block calls allocation.i with the request, may run an Expect: 100-continue round through
 * exchange.p(true), writes requestBody through a buffered sink, and then calls allocation.a. A
 * failure there is rethrown, or held while a response is still read when exchange.b is set. The
 * second block reads builders from exchange.p(false), skips informational statuses, binds the body
 * from exchange.n, and applies the Connection: close and 204/205 checks.
 */
package net.jalvovia.retry

import Hc.F_2
import Hc.V_2
import Hc.W_2
import Lc.n_2
import a7.u0_2
import java.io.IOException
import java.net.ProtocolException

class RetryInterceptor : F_2 {

    override fun a(chain: Mc.f_2): W_2 {
        // chain.d must be non-null, or the call fails with a NullPointerException.
        val exchange = chain.d!!
        val request = chain.e
        val requestBody = request.d
        // Taken before the request is touched; every response builder gets it in k and its own
        // build time in l.
        val callStart = System.currentTimeMillis()

        var responseBuilder: V_2? = null
        var ioException: IOException? = null

        try {
            val call = exchange.c as n_2
            val allocation = exchange.e as Mc.d_2
            try {
                // Each allocation call passes a thrown IOException to exchange.t before rethrowing
                // it, so the outer catch sees the same exception.
                allocation.i(request)
            } catch (e: IOException) {
                exchange.t(e)
                throw e
            }

            if (Zc.a_2.u(request.b) && requestBody != null) {
                // The header matches ignoring case. allocation.f runs first, and a builder
                // returned by exchange.p(true) means the body is never written.
                if ("100-continue".equals(request.b("Expect"), ignoreCase = true)) {
                    try {
                        allocation.f()
                    } catch (e2: IOException) {
                        exchange.t(e2)
                        throw e2
                    }
                    responseBuilder = exchange.p(true)
                }

                if (responseBuilder == null) {
                    // The body length comes from request.d.a(); the buffered sink is closed right
                    // after requestBody.f writes into it.
                    val contentLength = request.d!!.a()
                    val requestSink = allocation.h(request, contentLength)
                    val bufferedSink = u0_2.b(Lc.f_2(exchange, requestSink, contentLength))
                    requestBody.f(bufferedSink)
                    bufferedSink.close()
                } else {
                    // With a builder already in hand, call.i gets the same arguments as in the
                    // no-body branch.
                    call.i(exchange, true, false, null)
                    // Connections without a multiplexed session take no further exchanges
                    if (exchange.h().k == null) {
                        allocation.g().b()
                    }
                }
            } else {
                // Requests that fail the Zc.a_2.u check on request.b, or have no requestBody,
                // write no body.
                call.i(exchange, true, false, null)
            }

            try {
                allocation.a()
            } catch (e3: IOException) {
                exchange.t(e3)
                throw e3
            }
        } catch (e: IOException) {
            // Oc.a_2 exceptions, and any failure while exchange.b is false, end the call at once.
            // Otherwise the exception is kept, and if a response is still read it is returned and
            // the kept exception dropped.
            if (e is Oc.a_2) throw e
            if (!exchange.b) throw e
            ioException = e
        }

        try {
            if (responseBuilder == null) {
                // A builder is read here whenever the 100-continue step gave none, including after
                // a held request-side failure.
                responseBuilder = exchange.p(false)!!
            }
            responseBuilder.a = request
            responseBuilder.e = exchange.h().g
            responseBuilder.k = callStart
            responseBuilder.l = System.currentTimeMillis()
            var response = responseBuilder.a()
            var code = response.d

            // Informational responses are skipped until the real response arrives
            while (code == 100 || (code in 102..199)) {
                // Each informational response is discarded and a fresh one read with the same
                // stamps; 100 then 103 then 200 loops twice and keeps the 200, while 101 ends the
                // loop like a final status.
                val r = exchange.p(false)!!
                r.a = request
                r.e = exchange.h().g
                r.k = callStart
                r.l = System.currentTimeMillis()
                response = r.a()
                code = response.d
            }

            // The response is rebuilt through o() with the body from exchange.n and p7.d_2(6) in
            // n, and that rebuilt result is what gets returned.
            val boundBody = exchange.n(response)
            val wrappedOk = response.o()
            wrappedOk.g = boundBody
            wrappedOk.n = p7.d_2(6)
            val result = wrappedOk.a()

            // The close header is checked on the request stored in result.a and on the response;
            // either match, ignoring case, calls g().b() on the allocation.
            if ("close".equals(result.a.b("Connection"), ignoreCase = true) ||
                "close".equals(result.n("Connection", null), ignoreCase = true)
            ) {
                (exchange.e as Mc.d_2).g().b()
            }
            val sink = result.g
            // A 204 or 205 whose body reports m() above zero, for example 12, fails with "HTTP 204
            // had non-zero Content-Length: 12".
            if ((code == 204 || code == 205) && sink.m() > 0L) {
                throw ProtocolException(
                    "HTTP $code had non-zero Content-Length: ${sink.m()}"
                )
            }
            return result
        } catch (e: IOException) {
            // If the request side had already failed, that earlier exception is thrown with this
            // one attached as suppressed.
            if (ioException != null) {
                ioException.addSuppressed(e)
                throw ioException
            }
            throw e
        }
    }
}
