/*
 * Declares an empty public class that carries no data or logic.
 */
package app.data;

public class ShareTarget {
}
