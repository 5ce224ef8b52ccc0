/*
 * An immutable holder. ContentItems stores it under its id, so ids need to be unique among the
 * items added there.
 */
package quiz.content;

/** An item shown by ItemDetailFragment. */
public final class ContentItem {
    public final String id;
    public final String title;
    public final String details;

    public ContentItem(String id, String title, String details) {
        this.id = id;
        this.title = title;
        this.details = details;
    }
}
