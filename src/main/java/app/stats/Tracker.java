/*
 * track accepts an id and does nothing with it, because its body is empty.
 */
package app.stats;

public class Tracker {

	public static void track(String id) {

	}
}
