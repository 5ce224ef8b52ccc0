package rows;

import billing.SkuDetails;

/** One line of the shop list: a header (viewType 0, title only) or a product (viewType 1). */
public final class SkuRow {
    public SkuDetails details;
    public String title;
    public String sku;
    public String price;
    public String description;
    public int viewType;
}
