package billing;

/** Stand-in for Play Billing's SkuDetails: one in-app product of the catalogue. */
public final class SkuDetails {
    public final String sku;
    public final String title;
    public final String description;
    private final PriceInfo priceInfo;

    public SkuDetails(String sku, String title, String description, String price) {
        this.sku = sku;
        this.title = title;
        this.description = description;
        this.priceInfo = new PriceInfo(price);
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    @Override
    public String toString() {
        return "SkuDetails: " + sku + ", " + title + ", " + priceInfo.price;
    }

    /** The one-time purchase offer; price is the formatted price. */
    public static final class PriceInfo {
        public final String price;

        PriceInfo(String price) {
            this.price = price;
        }
    }
}
