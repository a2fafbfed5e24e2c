package app.ads

/** Layout a native ad is drawn in. */
enum class NativeAdStyle { NATIVE_7B, NATIVE_6C, NATIVE_BANNER }
