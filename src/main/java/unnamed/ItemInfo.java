/*
 * Read-only string accessors for the descriptive fields of one content item.
 */
package unnamed;

public interface ItemInfo {
    String getTitle();
    String getContent();
    String getDescription();
    String getAuthor();
    String getTags();
    String getUrl();
    String getName();
    String getDate();
    String getCategory();
}
