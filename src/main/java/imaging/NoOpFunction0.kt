package imaging

/** BeforeAfterSlider's "after image shown" callback (kinds 15 and 16): nothing further to do. */
class NoOpFunction0(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
