/*
 * Wraps TypeChecker.equalTypes as a two-argument Kotlin function reference. It supplies the name,
 * owner class and JVM signature that reflection reads, and forwards each call to the bound
 * receiver.
 */
package typecheck

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import types.KotlinType

internal class EqualTypesFunction(receiver: Any) :
  FunctionReference(2, receiver), Function2<KotlinType, KotlinType, Boolean> {
  override fun getName(): String {
    return "equalTypes"
  }

  override fun getOwner(): KDeclarationContainer =
    Reflection.getOrCreateKotlinClass(TypeChecker::class.java)

  override fun getSignature(): String =
    "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z"

  override fun invoke(kotlinType: KotlinType, otherKotlinType: KotlinType): Boolean {
    // The receiver must be a TypeChecker, or this cast throws ClassCastException.
    return (receiver as TypeChecker).equalTypes(kotlinType, otherKotlinType)
  }
}
