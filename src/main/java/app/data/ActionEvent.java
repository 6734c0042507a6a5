/*
 * An empty public class: it holds no state and defines no methods.
 */
package app.data;

public class ActionEvent {
}
