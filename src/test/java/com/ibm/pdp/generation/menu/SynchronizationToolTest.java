/*
 * Checks that SynchronizationTool.checkEquivalentId follows a chain of equivalent state ids
 * recorded for one resource in the current EquivalentStateIdCache, and that it collects one work
 * item per step of the chain it walks.
 */
package com.ibm.pdp.generation.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.generation.manager.EquivalentStateIdCache;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** A design whose state id changed through recorded equivalences is not out of step. */
class SynchronizationToolTest {

	@Test
	void followsEquivalentStateIdsAndReportsTheirWorkItems() {
		EquivalentStateIdCache cache = new EquivalentStateIdCache();
		// The two entries chain s1 to s2 to s3 for the same resource, and each entry carries a
		// number and a label.
		cache.addEquivalentStateId("/P/D.pacprogram", "s1", "s2", 12, "rename");
		cache.addEquivalentStateId("/P/D.pacprogram", "s2", "s3", 15, "format");
		// checkEquivalentId is given no cache, so this chain is visible to it only once the cache
		// is made current.
		EquivalentStateIdCache.setCurrentEquivalentStateIdCache(cache);
		List<String> workItems = new ArrayList<String>();
		assertTrue(SynchronizationTool.checkEquivalentId("s1", "/P/D.pacprogram", "s3", workItems));
		// Each step gives "number:label" in chain order, so s1 to s3 yields 12:rename, then
		// 15:format.
		assertEquals(List.of("12:rename", "15:format"), workItems);

		List<String> none = new ArrayList<String>();
		// s9 cannot be reached from s1, so the check fails and adds nothing to the list.
		assertFalse(SynchronizationTool.checkEquivalentId("s1", "/P/D.pacprogram", "s9", none));
		assertTrue(none.isEmpty());
	}
}
