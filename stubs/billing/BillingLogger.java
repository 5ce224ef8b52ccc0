package billing;

/** Stand-in for the billing client's event logger type (measurement.o4_2 implements it). */
public interface BillingLogger {
}
