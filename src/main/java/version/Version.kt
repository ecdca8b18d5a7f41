package version

import versioning.BinaryVersion
import java.io.DataInputStream
import java.io.InputStream

class Version(vararg numbers: Int): BinaryVersion(*numbers) {
    companion object {
        @JvmField
        val UNSET: Version? = null
        @JvmField
        val CURRENT = Version(1, 0, 7)

        init {
            // builds an empty version when the class loads; the result is not kept
            Version()
        }

        @JvmStatic
        fun read(stream: InputStream): Version {
            val stream = DataInputStream(stream)
            val numbers = 1..stream.readInt()
            return Version(*numbers.map { stream.readInt() }.toIntArray())
        }
    }
}
