package billing;

/** Stand-in for the billing client's event logger type (lives.GamePreferences implements it). */
public interface BillingLogger {
}
