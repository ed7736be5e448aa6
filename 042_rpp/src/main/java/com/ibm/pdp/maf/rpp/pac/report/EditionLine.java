package com.ibm.pdp.maf.rpp.pac.report;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * Report EditionLine Element interface.
 */
public interface EditionLine extends Element {
	
	/**
	 * getJumpType and getTotalisationType can each return NONE when no value is set. Besides NONE,
	 * the jump enum has only STAR, while the totalisation enum has STAR, _T and the digits _0 to
	 * _9.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5725-H03" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011, 2023.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Label identifier
	 * 
	 * @return labelId - Label identifier
	 */
	public int getLabelId();

	/**
	 * Jump type
	 * 
	 * @return jumpType - Jump type
	 */
	public ReportEditionLineJumpTypeValues getJumpType();

	/**
	 * Jump
	 * 
	 * @return jump - Jump
	 */
	public int getJump();

	/**
	 * Totalisation type
	 * 
	 * @return totalisationType - Totalisation type
	 */
	public ReportEditionLineTotalisationTypeValues getTotalisationType();

	/**
	 * Function to perform
	 * 
	 * @return functionToPerform - Function to perform
	 */
	public String getFunctionToPerform();

	/**
	 * Foreign total structure
	 * 
	 * @return foreignTotalStructure - Foreign total structure
	 */
	public String getForeignTotalStructure();

	/**
	 * Structure identifier
	 * 
	 * @return structureId - Structure identifier
	 */
	public int getStructureId();

	/**
	 * Edition line comment
	 * 
	 * @return comment - Edition line comment
	 */
	public String getComment();

}
