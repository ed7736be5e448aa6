package com.ibm.pdp.maf.rpp.pac.report;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * Report LLine Element interface.
 */
public interface LLine extends Element {
	
	/**
	 * ReportLabelJumpTypeValues has no NONE constant, unlike the edition line jump type. Its only
	 * choices are STAR and the digits _0 to _9.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5724-T07" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Label unique identifier
	 * 
	 * @return labelID - Label unique identifier
	 */
	public int getLabelID();

	/**
	 * L line qualifier
	 * 
	 * @return jumpType - L line qualifier
	 */
	public ReportLabelJumpTypeValues getJumpType();

	/**
	 * Font code
	 * 
	 * @return fontCode - Font code
	 */
	public int getFontCode();

	/**
	 * Label
	 * 
	 * @return label - Label
	 */
	public String getLabel();

}
