package com.ibm.ftt.common.tracing;

/**
 * Stand-in for the tracing facility of the mainframe IDE (no registry serves it): the level of a
 * trace id comes from the system property "id.traceLevel" (0, none, when unset), and a message is
 * printed on the standard error stream when its level is within the level of its id. Only the
 * members that the project calls.
 */
public class Trace {

	public static int getTraceLevel(String id) {
		try {
			return Integer.parseInt(System.getProperty(id + ".traceLevel", "0")); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static void trace(Object obj, String id, int level, String message) {
		trace(obj, id, level, message, null);
	}

	public static void trace(Object obj, String id, int level, String message, Throwable t) {
		if (level > 0 && level <= getTraceLevel(id)) {
			String source = obj instanceof Class ? ((Class<?>) obj).getName() : String.valueOf(obj);
			System.err.println("[" + id + "] " + source + ": " + message); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (t != null) {
				t.printStackTrace();
			}
		}
	}
}
