package holder;

/** Holds one value, handed to BillingManager so it can reach its controller. */
public final class ObjectHolder {
    public Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
