// Stand-ins for kotlinx.serialization descriptor internals (not on the class path) under the names the merged code
// gives them in app.dispatch2 (DispatchLambda kinds 0-2, which format "name: serialName" for one element and copy
// annotations), and for a Room helper holding a query callable (kind 24). Nothing in the app builds them.
package app.dispatch2

import java.util.concurrent.Callable

/** A serial descriptor: its name. */
open class SerialDescriptorStub(@JvmField val serialName: String)

/** PluginGeneratedSerialDescriptor: element names and descriptors. */
class HomeAdHolder(@JvmField val elementNames: Array<String>, @JvmField val elementDescriptors: Array<SerialDescriptorStub>)

/** ClassSerialDescriptorBuilder: the annotations it applies. */
class NativeAdHolder {
    @JvmField var annotations: List<Annotation> = emptyList()
}

/** The holder of a callable that builds a value (Room's query callable). */
class BitmapStyle(@JvmField val callable: Callable<*>?)
