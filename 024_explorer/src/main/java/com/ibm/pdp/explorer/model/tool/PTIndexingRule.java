package com.ibm.pdp.explorer.model.tool;

import org.eclipse.core.runtime.jobs.ISchedulingRule;

/**
 * Scheduling rule: mutex resource used for jobs to run serially
 *
 */
public class PTIndexingRule implements ISchedulingRule {
	
	public final static String copyright = 
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright IBM Corp. 2015.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	// Instance of the rule used as a Mutex 
	private static PTIndexingRule _mutex = null;

	/**
	 * Get Mutex instance.
	 * @return - PTIndexingRule
	 */
	public static PTIndexingRule getInstance() {
		// Jobs that use this rule must all get it from here, because a rule conflicts only with
		// the same instance.
		if (_mutex == null) {
			_mutex = new PTIndexingRule();
		}
		return _mutex;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean contains(ISchedulingRule rule) {
		// Containment and conflict hold by identity only, so jobs sharing the instance run one at
		// a time and other rules never block them.
		if (rule == this) {
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isConflicting(ISchedulingRule rule) {
		if (rule == this) {
			return true;
		}
		return false;
	}
}
