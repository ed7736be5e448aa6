package com.ibm.pdp.util.performance;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared store of measured times: callers that find it enabled add the time a treatment took
 * to the total kept under the treatment's key.
 * No caller turns measurement on, so isEnabled answers false until one does.
 */
public class PerformanceManager {

    private static final PerformanceManager instance = new PerformanceManager();

    /** Total time in milliseconds, by key */
    private final Map<String, Long> totalTimes = new HashMap<String, Long>();

    private boolean enabled;

    /**
     * @return the shared performance manager
     */
    public static PerformanceManager getInstance() {
	return instance;
    }

    /**
     * @return whether times are to be measured
     */
    public boolean isEnabled() {
	return enabled;
    }

    /**
     * Add a measured time to the total of a key.
     * 
     * @param key the key of the measured treatment
     * @param millis the time it took, in milliseconds
     */
    public synchronized void addTotalTimeMillis(String key, long millis) {
	Long total = totalTimes.get(key);
	totalTimes.put(key, total == null ? millis : total + millis);
    }
}
