/*
 * Reads the fraction and timezone settings of a Pacbase timestamp held as the wrapper object,
 * converting the stored enum integers through ValuesService. When no timestamp is wrapped, the
 * getters return fixed defaults instead.
 */
package com.ibm.pdp.maf.rpp.pac.dataelement.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementFractionValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementTimezoneValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp;

public class DataElementTimestamp extends Element implements com.ibm.pdp.maf.rpp.pac.dataelement.DataElementTimestamp {

    public static final String copyright =  "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


	public DataElementFractionValues getFraction() {
		// The cast does not affect the null test. With no wrapped timestamp, the fraction defaults
		// to _6.
		if((PacDataElementTimestamp) getWrapperObject() != null)
				return ValuesService.getDataElementFractionValue(((PacDataElementTimestamp) getWrapperObject()).getFraction().getValue());
		else{
			return DataElementFractionValues._6;
		}
	}


	public DataElementTimezoneValues getTimezone() {
		// With no wrapped timestamp, the timezone defaults to FALSE.
		if((PacDataElementTimestamp) getWrapperObject() != null)
			return ValuesService.getDataElementTimezoneValue(((PacDataElementTimestamp) getWrapperObject()).getTimezone().getValue());
	else{
		return DataElementTimezoneValues.FALSE;
	}
	}


}
