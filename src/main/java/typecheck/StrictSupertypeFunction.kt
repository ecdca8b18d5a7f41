/*
 * Exposes a two-argument Kotlin function reference named isStrictSupertype, with
 * TypeCheckingContext as its owner for reflection.
 */
package typecheck

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import types.KotlinType

internal class StrictSupertypeFunction(receiver: Any) :
  FunctionReference(2, receiver),
  Function2<KotlinType, KotlinType, Boolean> {
  override fun getName(): String {
    return "isStrictSupertype"
  }

  override fun getOwner(): KDeclarationContainer =
    Reflection.getOrCreateKotlinClass(TypeCheckingContext::class.java)

  override fun getSignature(): String =
    "isStrictSupertype(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z"

  override fun invoke(kotlinType: KotlinType, otherKotlinType: KotlinType): Boolean {
    // This uses the shared default checker and never reads the bound receiver. It returns true
    // only when kotlinType is a subtype of otherKotlinType and not the other way round, so two
    // types that are each a subtype of the other give false.
    val typeChecker: TypeChecker = TypeCheckerProvider.defaultChecker
    return typeChecker.isSubtypeOf(kotlinType, otherKotlinType)
      && !typeChecker.isSubtypeOf(otherKotlinType, kotlinType)
  }
}
