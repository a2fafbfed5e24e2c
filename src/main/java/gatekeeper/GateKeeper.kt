/*
 * Pairs a name with a boolean value, with data-class equality, hashing and copy.
 */
package gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
