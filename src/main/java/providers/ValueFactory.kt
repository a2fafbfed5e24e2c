package providers

import com.gardevex.funswap.R

/** A value built on first use; [kind] 26 (the only one the code asks for) is the onboarding pages, by their text. */
class ValueFactory(private val kind: Int) : () -> List<Int> {
    override fun invoke(): List<Int> = listOf(
        R.string.onboarding_page_text_1, R.string.onboarding_page_text_2, R.string.onboarding_page_text_3,
        R.string.onboarding_page_text_4, R.string.onboarding_page_text_5
    )
}
