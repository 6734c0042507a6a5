/*
 * Read-only contract for one item: string getters for its text and look, an untyped payload, four
 * boolean flags and an int kind. It declares no setters, so how values are stored or changed is
 * left to each implementation.
 */
package app.model;

public interface ItemInfo {
    String getTitle();
    String getSubtitle();
    String getLink();
    String getImage();
    String getDescription();
    String getAuthor();
    String getSource();
    String getCategory();
    String getTag();
    String getExtra();
    Object getPayload();
    boolean isPinned();
    boolean isHidden();
    boolean isLocked();
    boolean isSelected();
    String getNote();
    String getAlias();
    String getIcon();
    String getColor();
    String getSize();
    String getWeight();
    String getShape();
    String getStyle();
    String getBadge();
    String getFooter();
    int getKind();
}
