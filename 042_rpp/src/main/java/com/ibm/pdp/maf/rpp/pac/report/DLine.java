package com.ibm.pdp.maf.rpp.pac.report;

import com.ibm.pdp.maf.rpp.kernel.Element;

import java.util.List;

/**
 * Report DLine Element interface.
 */
public interface DLine extends Element {
	
	/**
	 * Interface constants are implicitly public, static and final, and this one is a compile-time
	 * constant, so classes that read it keep the copied text until they are recompiled.
	 * getCategoryType can return NONE as well as _A, _I or _Z.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5724-T07" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Category unique identifier
	 * 
	 * @return categoryID - Category unique identifier
	 */
	public String getCategoryID();

	/**
	 * Category type
	 * 
	 * @return categoryType - Category type
	 */
	public ReportCategoryTypeValues getCategoryType();

	/**
	 * Category comment
	 * 
	 * @return comment - Category comment
	 */
	public String getComment();

	/**
	 * Category repetition
	 * 
	 * @return repetition - Category repetition
	 */
	public int getRepetition();

	/**
	 * Category condition
	 * 
	 * @return categoryCondition - Category condition
	 */
	public String getCategoryCondition();

	/**
	 * Edition lines
	 * 
	 * @return editionLines - Edition lines
	 */
	public List<EditionLine> getEditionLines();

}
