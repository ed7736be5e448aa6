/*
 * Builds the display text for a data call by trying three sources in order. It first uses the data
 * definition's label, then the data description's label. If neither reference is set, it falls
 * back to the call's runtime class name followed by its usage name.
 */
package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;

/**
 * A LabelProvider class for DataCalls
 * 
 */
public class DataCallLabelProvider extends CommonLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Example\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Returns the text for a DataCall.
	 * 
	 * @param aDataCall
	 * @return the text
	 */
	public String getText(DataCall aDataCall) {
		DataDefinition ddef = aDataCall.getDataDefinition();
		if (ddef != null) {
			return ddef.getLabel();
		}
		DataDescription ddesc = aDataCall.getDataDescription();
		if (ddesc != null) {
			return ddesc.getLabel();
		}
		// This is the fallback when neither reference is set. For example, a call of class X with
		// usage name KEY gives "X KEY"; a null or empty usage name leaves just the class name.
		String s = aDataCall.getClass().getSimpleName();
		String usageName = aDataCall.getUsageName();
		if (usageName != null && usageName.length() > 0) {
			s += " " +  usageName;
		}
		return s;
	}

}
