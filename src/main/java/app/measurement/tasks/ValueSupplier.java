/*
 * Single-method interface returning an untyped value from zza().
 */
package app.measurement.tasks;

public interface ValueSupplier {
    Object zza();
}
