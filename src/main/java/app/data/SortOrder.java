/*
 * Empty public class with no members beyond those every Java object inherits.
 */
package app.data;

public class SortOrder {
}
