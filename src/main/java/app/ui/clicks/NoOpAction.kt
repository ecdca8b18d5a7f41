package app.ui.clicks

/**
 * Use where a () -> Unit is required but nothing should happen.
 */
object NoOpAction : () -> Unit {

    override fun invoke() {
    }

}
