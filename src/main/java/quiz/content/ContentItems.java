/*
 * Fills a static map once, when the class loads. add puts each item under its id, so a later item
 * with the same id would replace the earlier one. The map is a plain, mutable HashMap.
 */
package quiz.content;

import java.util.HashMap;
import java.util.Map;

/** The detail screen's items by id. */
public final class ContentItems {
    public static final Map<String, ContentItem> itemsById = new HashMap<>();

    static {
        add(new ContentItem("1", "Continents", "Africa, Asia, Europe, North America, Oceania and South America."));
        add(new ContentItem("2", "Countries", "Name the country shown on the map."));
        add(new ContentItem("3", "Capitals", "Name the capital of the country shown."));
    }

    static void add(ContentItem item) {
        itemsById.put(item.id, item);
    }
}
