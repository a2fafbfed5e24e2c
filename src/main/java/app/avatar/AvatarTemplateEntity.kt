/*
 * Holds one template row as a numeric id plus its JSON text.
 */
package app.avatar

data class AvatarTemplateEntity(
    val id: Int,
    val templateJson: String
)
