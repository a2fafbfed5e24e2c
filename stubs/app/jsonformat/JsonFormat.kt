// Stand-ins for kotlinx.serialization-json internals (not on the class path) under the names the merged code gives
// them (SwitchTask kind 0 builds the alternative-names map of a descriptor). Nothing in the app builds them.
package app.jsonformat

/** Json: the format whose configuration the names map is built for. */
class JsonFormat

/** JsonNames: the alternative names of one element. */
@Target(AnnotationTarget.PROPERTY)
annotation class AlternativeNames(vararg val names: String)
