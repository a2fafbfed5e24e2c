// Stand-in for an IronSource SDK internal class (com.ironsource.sdk.controller, R8 name v), not served by Maven
// Central: the controller's static handler of one message (DispatchLambda kind 25). Nothing in the app builds it.
package com.ironsource.sdk.controller;

import com.ironsource.vh;

public class v_2 {
    /** Handles the message; the stand-in has no IronSource controller, so there is nothing to do. */
    public static Object k(v_2 controller, vh message) {
        return null;
    }
}
