// Stand-in for AppLovin SDK's EventServiceImpl (the SDK is not on our class path): only the members the app's merged
// classes call, with plain bodies.
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public static void b(EventServiceImpl service, String event, java.util.Map<String, Object> parameters, java.util.Map<String, Object> extra) {
    }
}
