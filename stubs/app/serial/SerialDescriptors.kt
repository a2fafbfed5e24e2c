// Stand-ins for kotlinx.serialization descriptor internals (not on the class path) under the names the merged code
// gives them (DispatchLambda kinds 1 and 2). Nothing in the app builds them.
package app.serial

import app.dispatch2.SerialDescriptorStub

/** A descriptor under construction: its annotations. */
class SerialDescriptorHolder {
    @JvmField var annotations: List<Annotation> = emptyList()
}

/** EnumDescriptor: the enum's entry names and their descriptors. */
class EnumDescriptor(@JvmField val names: Array<String>) {
    fun getElementDescriptor(index: Int): SerialDescriptorStub = SerialDescriptorStub(names[index])
}
