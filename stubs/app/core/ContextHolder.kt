// Stand-in for androidx.core's FrameMetricsAggregator listener (the Window.OnFrameMetricsAvailableListener of
// FrameMetricsApi24Impl), under the name the merged code gives it (GifDecoder kind 2). Nothing in the app builds it.
package app.core

/** The frame-metrics listener of its aggregator. */
class ContextHolder(@JvmField val owner: Any?)
