package app.avatar

/**
 * Pairs a template id with its stored JSON text.
 */
data class AvatarTemplateDataEntity(
    val id: Int,
    val templateJson: String
)
