/*
 * Pairs a type model with a boolean flag, both fixed at construction.
 */
package sollaza

import types.TypeModel

class TypeWithFlag(
    type: TypeModel,
    flag: Boolean
) {
    val type: TypeModel
    val flag: Boolean

    init {
        this.type = type
        this.flag = flag
    }
}
