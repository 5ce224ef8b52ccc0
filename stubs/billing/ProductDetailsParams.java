package billing;

/** Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (a type only). */
public final class ProductDetailsParams {
}
