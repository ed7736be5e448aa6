package com.ibm.pdp.pacbase.batch.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.pacbase.designview.labelprovider.CommonLabelProvider;

/**
 * Pac Structure label provider
 * 
 */
public class PacStructureLabelProvider extends CommonLabelProvider {

	/** Copyright notice. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Get the PacStructure label
	 * 
	 * @param structure the structure for which we want the label
	 * @return the structure label
	 */
	public String getText(PacStructure structure) {

		// The label is the structure ID's string form alone, with no brackets. Unlike the edition
		// line label, no value is replaced by a blank.
		return new StringBuilder().append(structure.getStructureID()).toString();
	}
}
