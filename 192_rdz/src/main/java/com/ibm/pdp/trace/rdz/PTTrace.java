package com.ibm.pdp.trace.rdz;

import com.ibm.ftt.common.tracing.Trace;
import com.ibm.pdp.trace.IPTTrace;

/**
 * Trace class for Rational Developer for z/OS
 */
public class PTTrace implements IPTTrace
{
    public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Get trace level
     * @param id the trace id
     * @return the trace level
     */
    public int getTraceLevel(String id) {
    	// This class holds no state; the level comes entirely from the shared Trace facility for
    	// this id.
    	return Trace.getTraceLevel(id);
    }

    /**
     * Trace an object at the given trace level 
     * @param obj the object
     * @param id the trace id
     * @param level the trace level
     * @param objString the trace message
     */
	public void trace(Object obj, String id, int level, String objString) {
    	// Forwarded unchanged, with no level check here, so any filtering is left to Trace.
    	Trace.trace(obj, id, level, objString);
    }
	
    /**
     * Trace an object at the given trace level 
     * @param obj the object
     * @param id the trace id
     * @param level the trace level
     * @param objString the trace message
     * @param t an exception
     */
	public void trace(Object obj, String id, int level, String objString, Throwable t) {
    	// Same forwarding as above; t is passed on exactly as given.
    	Trace.trace(obj, id, level, objString, t);
    }
}
