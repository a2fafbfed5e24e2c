/*
 * One template_data row; templateId fills the id column, where 0 is stored as NULL.
 */
package app.avatar

data class TemplateData(
    val templateId: Int,
    val forScreen: String,
    val templateJson: String,
) {
    override fun toString(): String {
        return "TemplateDataEntity(id=$templateId, forScreen=$forScreen, templateJson=$templateJson)"
    }
}
