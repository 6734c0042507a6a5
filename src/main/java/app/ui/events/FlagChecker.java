/*
 * A single method that maps a boolean flag to a boolean answer.
 */
package app.ui.events;

public interface FlagChecker {
    boolean check(boolean flag);
}
