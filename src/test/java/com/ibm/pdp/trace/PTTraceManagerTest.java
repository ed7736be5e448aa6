/*
 * Registers a recording tracer with the trace extension point and clears the manager's cached
 * singleton by reflection, so that the next getInstance reads the contribution. It then sends one
 * plain trace and one with a throwable, and checks that the recorder got both in order and that
 * the manager's level queries give the recorder's answers.
 */
package com.ibm.pdp.trace;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.TestExtensionRegistry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PTTraceManagerTest {

	/**
	 * Static so that the contributed tracer instances and the test share one list; it is never
	 * cleared, so the test expects exactly its own two entries.
	 */
	static final List<String> traced = new ArrayList<String>();

	/** A contributed tracer that records what it is handed. */
	public static class RecordingTracer implements IPTTrace {
		public void trace(Object object, String traceID, int level, String message) {
			traced.add(traceID + " " + level + " " + message);
		}

		public void trace(Object object, String traceID, int level, String message, Throwable throwable) {
			traced.add(traceID + " " + level + " " + message + " " + throwable.getMessage());
		}

		public int getTraceLevel(String traceID) {
			return KERNEL_TRACER_ID.equals(traceID) ? FINER : NONE;
		}
	}

	@Test
	void tracesGoToTheContributedTracers() throws Exception {
		TestExtensionRegistry.contribute("com.ibm.pdp.trace", "<plugin>"
				+ "<extension-point id=\"trace\" name=\"trace\"/>"
				+ "<extension point=\"com.ibm.pdp.trace.trace\">"
				+ "<trace class=\"" + RecordingTracer.class.getName() + "\"/></extension></plugin>");
		// the tracers are read when the singleton is made: start from a new one
		Field instance = PTTraceManager.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, null);

		PTTraceManager manager = PTTraceManager.getInstance();
		manager.trace(this, IPTTrace.KERNEL_TRACER_ID, IPTTrace.FINE, "started");
		manager.trace(this, IPTTrace.PAC_TRACER_ID, IPTTrace.FINEST, "failed", new IllegalStateException("cause"));

		// Each entry is the ID, the level number and the message, so FINE reads as 1 and FINEST as
		// 3; the second entry ends with the cause's message.
		assertEquals(List.of("com.ibm.pdp.kernel 1 started", "com.ibm.pdp.pac 3 failed cause"), traced);
		assertEquals(IPTTrace.FINER, manager.getTraceLevel(IPTTrace.KERNEL_TRACER_ID));
		assertEquals(IPTTrace.NONE, manager.getTraceLevel(IPTTrace.RTC_TRACER_ID));
	}
}
