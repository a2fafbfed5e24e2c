// Stand-in for the AppsFlyer purchase connector (com.appsflyer.api), not served in a form the app can use.
package com.appsflyer.api

/** The store whose transactions the connector observes. */
enum class Store {
    GOOGLE,
}
