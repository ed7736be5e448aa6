package com.ibm.pdp.maf.rpp.pac.report;

import com.ibm.pdp.maf.rpp.kernel.Element;

import java.util.List;

/**
 * Report CompositionCELine Element interface.
 */
public interface CompositionCELine extends Element {
	
	/**
	 * Common base of the report CE line kinds. DataElementCELine and UndefinedDataElementCELine
	 * both extend it and inherit getColumn and getSourceLines.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5725-H03" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011, 2023.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Column Number
	 * 
	 * @return column - Column Number
	 */
	public int getColumn();

	/**
	 * Source lines
	 * 
	 * @return sourceLines - Source lines
	 */
	public List<SourceLine> getSourceLines();

}
