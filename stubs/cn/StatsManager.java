/*
 * Stand-in for the analytics service (not rebuilt): it logs each event under the tag
 * StatsManager instead of reporting it.
 */
package cn;

import android.util.Log;

public class StatsManager {

	private static final StatsManager INSTANCE = new StatsManager();

	public static StatsManager getInstance() {
		return INSTANCE;
	}

	public String getReportTarget() {
		return "log";
	}

	public void recordEvent(String target, int type, String name, String value) {
		Log.i("StatsManager", target + " " + type + " " + name + " " + value);
	}
}
