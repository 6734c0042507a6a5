/*
 * Empty public class; it has no fields, constructors or methods of its own.
 */
package app.data;

public class DialogParams {
}
