package com.ibm.pdp.maf.rpp.pac.dataelement.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementDescriptionLineMoreValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementDescriptionLineTypeValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacDLine;

/**
 * Wraps a PacDLine, one D line of a data element. Every getter casts the wrapped object to
 * PacDLine, so it must be set to one before any getter is used.
 */
public class DataElementDescription extends Element implements com.ibm.pdp.maf.rpp.pac.dataelement.DataElementDescription {

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * <p>
	 * Returns the value of the '<em><b>Line Type</b></em>' attribute.
	 * @return the value of the '<em>Line Type</em>' attribute.
	 * 
	 */
	public DataElementDescriptionLineTypeValues getLineType() {
		// The raw line type is mapped to its enum value through ValuesService. The same mapping is
		// used for More below.
		return ValuesService.getDataElementDescriptionLineTypeValue(((com.ibm.pdp.mdl.pacbase.PacDLine) getWrapperObject())
				.getLineType());
	}

	/**
	 * <p>
	 * Returns the value of the '<em><b>More</b></em>' attribute.
	 * @return the value of the '<em>More</em>' attribute.
	 * 
	 */
	public DataElementDescriptionLineMoreValues getMore() {
		return ValuesService.getDataElementDescriptionLineMoreValue(((PacDLine) getWrapperObject())
				.getMore());
	}

	/**
	 * @return the field AllowedValues of the 'Data Description' page 
	 */
	public String getAllowedValues() {
		// Returns the field as stored, with no inheritance from any parent.
		return ((PacDLine) getWrapperObject()).getAllowedValues();
	}

	/**
	 * @return the field description of the 'Data Description' page 
	 */
	public String getDescription() {
		return ((PacDLine) getWrapperObject()).getDescription();
	}




}
