/*
 * Tells sales from purchase usage; toString returns the lowercase plural word.
 */
package com.zenvonor.accounting.taxes.entities

enum class TaxUsage(private val description: String) {
  Sales("sales"),
  Purchase("purchases"),
  ;

  override fun toString(): String = description
}
