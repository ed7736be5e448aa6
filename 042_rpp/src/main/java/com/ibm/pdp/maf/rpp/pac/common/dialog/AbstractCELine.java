package com.ibm.pdp.maf.rpp.pac.common.dialog;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.dialog.LabelPresentationValues;

/**
 * Abstract Base CE Line
 * 
 */
public interface AbstractCELine extends Element {

    public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright Example Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Get the Column of the screen's line element
     * 
     * @return the Column of the screen's line element
     */
	int getColumnPosition();

    /**
     * Get the Line of the screen's line element
     * 
     * @return the Line of the screen's line element
     */
	int getLinePosition();

    /**
     * Get the Screen's Line position type
     * 
     * @return the Line position type
     */
	ScreenPositionTypeValues getPositionType();

	/**
	 * Get the label presentation value of this element
	 * 
	 * @return The label presentation value of this element
	 */
	LabelPresentationValues getLabelPresentationValue();
}
