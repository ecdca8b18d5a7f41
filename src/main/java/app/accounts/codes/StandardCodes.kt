/*
 * Builds one fixed set by mapping six listed c0_2 values through b_2::l, dropping duplicate
 * results.
 */
package app.accounts.codes

import ik.c0_2
import yk.b_2
import yk.c_2

object StandardCodes {
  val empty: StandardCodes? = null
  val codes: Set<b_2> =
    setOf<c_2>(
      c0_2.a,
      c0_2.h,
      c0_2.i,
      c0_2.c,
      c0_2.d,
      c0_2.f
    ).map(b_2::l).toSet()
}
