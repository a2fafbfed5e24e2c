package providers

/**
 * A value built on first use; [kind] 26 (the only one the code asks for) is the onboarding pages' videos, one per page:
 * the raw animations d1…d5 the other version's onboarding plays (named only; the raw videos are not shipped).
 */
class ValueFactory(private val kind: Int) : () -> List<String> {
    override fun invoke(): List<String> = listOf("raw/d1", "raw/d2", "raw/d3", "raw/d4", "raw/d5")
}
