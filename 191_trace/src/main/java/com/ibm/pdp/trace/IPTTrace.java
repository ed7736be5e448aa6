package com.ibm.pdp.trace;

/**
 * PDP tracer tool.
 * It is used to debug and follow the code.
 * The trace level is read per tracer ID.
 */
public interface IPTTrace {

	public static final String copyright = 
		"Licensed Materials - Property of Examplesoft Ltd\n" 
		+ "5724-T07\n" 
		+ "(C) Copyright Examplesoft Ltd 2010,2013.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 

	/**
	 * Each tracer ID is the key whose level getTraceLevel reads, and each ID carries its own
	 * level.
	 */
	public static final String FRAMEWORK_RECONCILER_TRACER_ID = "com.ibm.pdp.framework.reconciler";

	public static final String FRAMEWORK_TRACER_ID = "com.ibm.pdp.framework";

	public static final String KERNEL_TRACER_ID = "com.ibm.pdp.kernel";

	public static final String PAC_TRACER_ID = "com.ibm.pdp.pac";

	public static final String RTC_TRACER_ID = "com.ibm.pdp.rtc";

    /**
     * Levels are ordered ints that rise with detail. getTraceLevel may return NONE, but trace
     * takes only FINE to FINEST, so NONE is never a message level. Keep the values ascending from
     * 0.
     */
    public static final int NONE = 0;
    public static final int FINE = 1;
    public static final int FINER = 2;
    public static final int FINEST = 3;

	/**
	 * Returns the trace level of a tracer.
	 * @param tracerID the tracer ID, 
	 * for example com.ibm.pdp.framework.reconciler
	 * @return the level, from NONE to FINEST
	 */
	public int getTraceLevel(String tracerID);

	/**
	 * Traces a message at the given level.
	 * @param source a source 
	 * @param method the method
	 * @param level the level, from FINE to FINEST
	 * @param message the message
	 */
	public void trace(Object source, String method, int level, String message);

	/**
	 * Traces a message at the given level, with a throwable.
	 * @param source a source 
	 * @param method the method
	 * @param level the level, from FINE to FINEST
	 * @param message the message
	 * @param trace a throwable
	 */
	public void trace(Object source, String method, int level, String message, Throwable trace);

}
