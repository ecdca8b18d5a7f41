/*
 * A function object that returns, for an unwrapped type, the result of CapturedTypes.isCaptured.
 */
package types

import captured.CapturedTypes
import typesystem.UnwrappedType

object KotlinTypeMapper : (@ParameterName(name = "type") UnwrappedType) -> Any? {
    override operator fun invoke(type: @ParameterName(name = "type") UnwrappedType): Any? {
        return CapturedTypes.isCaptured(type)
    }
}
