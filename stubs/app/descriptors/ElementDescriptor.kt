// Stand-ins for kotlinx.serialization's SerialDescriptor and SerialKind (not on the class path) under the names the
// merged code gives them (SwitchTask kind 0). Nothing in the app builds them.
package app.descriptors

/** SerialKind, as far as the names map tells enums from classes. */
enum class ElementKind { CLASS, ENUM }

/** SerialDescriptor: element names and annotations. */
class ElementDescriptor(@JvmField val kind: ElementKind, private val names: List<String>, private val annotations: List<List<Annotation>>) {
    fun elementCount(): Int = names.size
    fun elementName(index: Int): String = names[index]
    fun elementAnnotations(index: Int): List<Annotation> = annotations[index]
}
