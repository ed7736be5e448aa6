package com.ibm.pdp.maf.rpp.pac.report;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;

import java.util.List;

/**
 * Report Element interface.
 */
public interface Report extends AbstractRadicalElement {
	
	/**
	 * A report holds three line lists: L lines, CE lines and D lines. The enums returned by
	 * getType and getNature have no NONE constant, while getWriteOption can return NONE.
	 * getTableSize is a String here but an int on AbstractSegment, so code handling both must
	 * convert.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5725-H03" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011, 2015.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Report type
	 * 
	 * @return type - Report type
	 */
	public ReportTypeValues getType();

	/**
	 * Report nature
	 * 
	 * @return nature - Report nature
	 */
	public ReportNatureValues getNature();

	/**
	 * Label length
	 * 
	 * @return labelLength - Label length
	 */
	public int getLabelLength();

	/**
	 * Integer part length
	 * 
	 * @return integerPartLength - Integer part length
	 */
	public int getIntegerPartLength();

	/**
	 * Decimal part length
	 * 
	 * @return decimalPartLength - Decimal part length
	 */
	public int getDecimalPartLength();

	/**
	 * Report comment
	 * 
	 * @return comment - Report comment
	 */
	public String getComment();

	/**
	 * Line length
	 * 
	 * @return lineLength - Line length
	 */
	public int getLineLength();

	/**
	 * Lines per page
	 * 
	 * @return linesPerPage - Lines per page
	 */
	public int getLinesPerPage();

	/**
	 * Table size
	 * 
	 * @return tableSize - Table size
	 */
	public String getTableSize();

	/**
	 * Section priority
	 * 
	 * @return sectionPriority - Section priority
	 */
	public String getSectionPriority();

	/**
	 * Edition comment
	 * 
	 * @return editionComment - Edition comment
	 */
	public String getEditionComment();

	/**
	 * Write option
	 * 
	 * @return writeOption - Write option
	 */
	public ReportWriteOptionValues getWriteOption();

	/**
	 * Edition condition
	 * 
	 * @return editionCondition - Edition condition
	 */
	public String getEditionCondition();

	/**
	 * L Lines
	 * 
	 * @return lLines - L Lines
	 */
	public List<LLine> getLLines();

	/**
	 * CE Lines
	 * 
	 * @return cELines - CE Lines
	 */
	public List<CELine> getCELines();

	/**
	 * D Lines
	 * 
	 * @return dLines - D Lines
	 */
	public List<DLine> getDLines();

}
