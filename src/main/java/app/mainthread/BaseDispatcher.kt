/*
 * An abstract type that extends n1_2 and implements l0_2, adding no members of its own.
 */
package app.mainthread

import am.l0_2
import am.n1_2

abstract class BaseDispatcher : n1_2(), l0_2
