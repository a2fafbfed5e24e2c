/*
 * Four consent bases, plain and flexible variants of consent and legitimate interest, with no
 * fields or behavior.
 */
package app.measurement.tasks;

public enum ConsentType {
    CONSENT,
    LEGITIMATE_INTEREST,
    FLEXIBLE_CONSENT,
    FLEXIBLE_LEGITIMATE_INTEREST;
}
