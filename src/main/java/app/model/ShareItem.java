/*
 * Item data implementing ItemInfo, with fifteen private fields backing the first group of getters.
 * No constructor or setter assigns those fields, so strings and payload read null and the flags
 * read false.
 */
package app.model;

public class ShareItem implements ItemInfo {

    private String title;
    private String subtitle;
    private String link;
    private String image;
    private String description;
    private String author;
    private String source;
    private String category;
    private String extra;
    private Object payload;
    private String tag;
    private boolean pinned;
    private boolean hidden;
    private boolean locked;
    private boolean selected;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public Object getPayload() {
        return payload;
    }

    @Override
    public boolean isPinned() {
        return pinned;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * From here on, each getter returns a constant null with no field behind it, and getKind
     * returns 0.
     */
    @Override
    public String getNote() {
        return null;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public String getColor() {
        return null;
    }

    @Override
    public String getSize() {
        return null;
    }

    @Override
    public String getWeight() {
        return null;
    }

    @Override
    public String getShape() {
        return null;
    }

    @Override
    public String getStyle() {
        return null;
    }

    @Override
    public String getBadge() {
        return null;
    }

    @Override
    public String getFooter() {
        return null;
    }

    @Override
    public int getKind() {
        return 0;
    }
}
