package app.lambdas

// Shared lambda constants
object SharedLambdas {

    // Lambda returning null
    private val returnNull: (Any?) -> Any? = { null }

    // No-op lambda with two parameters
    private val returnNull2: (Any?, Any?) -> Unit = {_,_ ->}

    // Reusable lambda for returning true
    val returnTrue: (Any?) -> Boolean = { true }

    // No-op lambda with one parameter
    private val noOp: (Any?) -> Unit = { }

    // No-op lambda with three parameters
    val noOp3: (Any?, Any?, Any?) -> Unit = {_, _,_ ->}

    // Reusable identity function
    private val identity: (Any?) -> Any? = { it }

}
