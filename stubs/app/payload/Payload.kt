// Stand-ins for a UMP (consent SDK) internal payload supplier and holder as the merged code names them (MultiTypeHandler
// as zzdr.zza). Not served by any registry.
package app.payload

/** The source of the payload. */
class PayloadSource(@JvmField val payload: Any?)

/** The wrapped payload. */
class PayloadHolder(@JvmField val payload: Any?)
