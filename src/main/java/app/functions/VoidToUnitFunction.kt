/*
 * Maps a nullable Void to Unit and ignores the value.
 */
package app.functions

import app.mapping.Mapper

object VoidToUnitFunction : Mapper<Void?, Unit> {
    override fun invoke(value: Void?) {
    }
}
