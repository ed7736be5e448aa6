package com.ibm.pdp.trace;

/**
 * Trace handler interface, for platform independency
 * 
 */
public interface IPTTrace {
	// Useful tracer IDs to be used with the trace plugin extension
	// Note: tracer Ids are divided in hierarchy, they all start with "com.ibm.pdp" 
    public static final String FRAMEWORK_TRACER_ID           = "com.ibm.pdp.framework";
    /**
     * Child tracer IDs append a dotted suffix to their parent ID, e.g.
     * "com.ibm.pdp.framework.reconciler".
     */
    public static final String FRAMEWORK_RECONCILER_TRACER_ID= FRAMEWORK_TRACER_ID + ".reconciler";
    public static final String KERNEL_TRACER_ID              = "com.ibm.pdp.kernel";
    public static final String PAC_TRACER_ID                 = "com.ibm.pdp.pac";
    public static final String RTC_TRACER_ID                 = "com.ibm.pdp.rtc";
    public static final String SCREEN_EMULATOR               = "com.ibm.pdp.screen.emulator";

	// trace level
	public static final int NONE   = 0; // no trace
    /**
     * Levels are ordered so that a higher value means more detail; the trace manager reports the
     * highest level any implementor requests.
     */
    public static final int FINE   = 1; // Important traces about business logic (exchanges on services)
    public static final int FINER  = 2; // Detailed traces about business logic
    public static final int FINEST = 3; // Very detailed traces about things that happened	

    
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
  		+ "5725-H03\n" //$NON-NLS-1$
  		+ "(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n" //$NON-NLS-1$
    	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
				
	/**
	 * Traces a message; automatically goes through the same traceManagers chain
	 * 
	 * @param object
	 * @param traceID 
	 * @param level from 0 (none) to 3 (finest)
	 * @param message
	 */
	public abstract void trace(Object object, String traceID, int level, String message);

	/**
	 * Traces a message; automatically goes through the same traceManagers chain
	 * 
	 * @param object
	 * @param traceID
	 * @param level from 0 (none) to 3 (finest)
	 * @param message
	 * @param throwable
	 */
	public abstract void trace(Object object, String traceID, int level, String message, Throwable throwable);
	
	/**
	 * Get the requested trace level
	 * 
	 * @param traceID
	 * @return 	level
	 * 			0 = none
	 * 			1 = fine
	 * 			2 = finer
	 * 			3 = finest
	 */
	public abstract int getTraceLevel(String traceID);
}
