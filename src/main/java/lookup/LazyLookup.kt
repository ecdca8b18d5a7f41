package lookup

/** Reads a row by position the first time it is asked for, and keeps it. */
class LazyLookup<T>(private val loader: (Int) -> T?) {
    private val loaded = HashMap<Int, T?>()

    operator fun get(position: Int): T? = loaded.getOrPut(position) { loader(position) }

    fun tagAt(position: Int): T? = get(position)
}
