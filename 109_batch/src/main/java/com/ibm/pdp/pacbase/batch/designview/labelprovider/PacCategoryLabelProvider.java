package com.ibm.pdp.pacbase.batch.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.pacbase.designview.labelprovider.CommonLabelProvider;

/**
 * Pac Category label provider
 *
 */
public class PacCategoryLabelProvider extends CommonLabelProvider {

	/** Copyright notice. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Get the PacCategory label
	 * 
	 * @param category the category for which we want the label
	 * @return the category label
	 */
	public String getText(PacCategory category) {

		// The label is "[comment] condition". For example, comment "X" and condition "A=B" give
		// "[X] A=B". A null part is appended as the text "null", because StringBuilder.append does
		// that.
		StringBuilder s = new StringBuilder("["); //$NON-NLS-1$
		s.append(category.getComment());
		s.append(']');
		s.append(' ');
		s.append(category.getCategoryCondition());
		return s.toString();
	}
}
