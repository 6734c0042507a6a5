/*
 * Read-only display state: visibility, enabled flag, width and height.
 */
package app.model;

public interface DisplayState {
    boolean isVisible();
    boolean isEnabled();
    int getWidth();
    int getHeight();
}
