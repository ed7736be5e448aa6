package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacKLineOrderValues;

/**
 * This class transforms the KDM PacKLineOrder into a PacBase printing constant
 * ("A", "D", "M", ...).
 * 
 */
public class PacTransformationKLineOrder {
	
	/** copyright */
	static public final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

	/**
	 * Return the PacBase printing character of the PacKLine Order.
	 * return "  " (two blanks) if kLineOrder is unknown
	 * 
	 * @param kLineOrder the kLineOrder to be converted
	 * @return the printing character
	 */
	public static String transformKLineOrder(PacKLineOrderValues kLineOrder) {
		// kLineOrder must not be null, since getValue() is called on it. Value 0 gives one blank,
		// while an unknown value keeps the two-blank default and is logged, so the two results
		// differ by length.
		int nValue = kLineOrder.getValue();
		String result = "  "; //$NON-NLS-1$
		switch (nValue) {
		case 0:
			result = " "; //$NON-NLS-1$
			break;
		case 1:
			result = "A"; //$NON-NLS-1$
			break;
		case 2:
			result = "D"; //$NON-NLS-1$
			break;
		case 3:
			result = "M"; //$NON-NLS-1$
			break;
		default:
			System.out.println("transformPacKLineOrder(...) - Unknown KLineOrder value: " + kLineOrder.toString()); //$NON-NLS-1$
		}
		return result;
	}

}
