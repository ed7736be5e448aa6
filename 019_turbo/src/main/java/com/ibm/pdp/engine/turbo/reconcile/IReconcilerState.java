package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;

import java.util.Iterator;

/**
 * Interface of a reconcile state of a specified model. It can be in 3 states:
 * 1. Just after a re-conciliation : consistent state, problems empty 2. After a
 * modification action of one parameter: inconsistent state, problems empty 3.
 * After reconcile operation : may be consistent, or not, but problems not empty
 * if the last re-conciliation has seen problems
 * 
 */
public interface IReconcilerState {

    /**
     * As an interface field, this string is implicitly public static final and is inherited by
     * every implementation.
     */
    String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
	/**
	 * Get change set
	 * 
	 * @return the change set
	 */
	UserChangeSet getChangeSet();

	/**
	 * Get all problems occurred during a reconciliation or null if previous
	 * problems have been deleted by a change or if reconciliation was
	 * successfull.
	 * 
	 * @return an iterator on the problems
	 */
	Iterator<IProblem> problems();

	/**
	 * Get problems occurred during a reconciliation or a change, or null if
	 * previous problems have been deleted by a change or if reconciliation was
	 * successfull. If no problems are found at the specified text interval, the
	 * result is an empty iterator.
	 * 
	 * @param beginIndex
	 *            the beginning index of the interval
	 * @param endIndex
	 *            the end index of the interval
	 * 
	 * @return an iterator on the problems at the specified text interval
	 */
	Iterator<IProblem> problems(int beginIndex, int endIndex);

}
