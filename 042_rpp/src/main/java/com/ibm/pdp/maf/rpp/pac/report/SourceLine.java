package com.ibm.pdp.maf.rpp.pac.report;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * Report SourceLine Element interface.
 */
public interface SourceLine extends Element {
	
	/**
	 * Two enum fields here can return NONE when unset. getContinued otherwise returns STAR, and
	 * getOperation otherwise returns one of its letters, its digits, or the signs -, /, + and *.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5724-T07" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Continued
	 * 
	 * @return continued - Continued
	 */
	public ReportContinuedValues getContinued();

	/**
	 * Operation
	 * 
	 * @return operation - Operation
	 */
	public ReportOperationValues getOperation();

	/**
	 * WS prefix
	 * 
	 * @return wSPrefix - WS prefix
	 */
	public String getWSPrefix();

	/**
	 * Source
	 * 
	 * @return source - Source
	 */
	public String getSource();

	/**
	 * Condition
	 * 
	 * @return condition - Condition
	 */
	public String getCondition();

}
