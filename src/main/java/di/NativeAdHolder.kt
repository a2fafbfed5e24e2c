package di

/** The application's injector (Hilt's App_GeneratedInjector): App has no injected fields, so it declares no members. */
interface NativeAdHolder
