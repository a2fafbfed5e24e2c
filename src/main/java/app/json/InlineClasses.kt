/*
 * Tests whether a receiver that reports isInline is one of four listed descriptors.
 */
package app.json

import Ac.f_2
import Cc.e0
import Cc.h0_2
import Cc.k0_2
import Cc.n0_2

private val inlineClassSet = setOf(h0_2.b, k0_2.b, e0.b, n0_2.b)

internal fun f_2.isInlineClass(): Boolean = isInline && this in inlineClassSet
