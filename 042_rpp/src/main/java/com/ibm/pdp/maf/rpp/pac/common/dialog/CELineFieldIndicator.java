package com.ibm.pdp.maf.rpp.pac.common.dialog;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * CE Field Line Indicator
 */
public interface CELineFieldIndicator extends Element {
	
	/**
	 * This is reached through CELineField.getIndicators. The indicator number is a String, not an
	 * int. Field and data attributes share ScreenFieldAttributeIndicatorValues, so a single value
	 * set covers both.
	 */
	public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2018, 2023.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * get the indicator number
	 *
	 * @return the indicator Number
	 */
    String getIndicatorNumber();

	/**
	 * get the switch indicator
	 *
	 * @return the switch indicator
	 */
    ScreenFieldSwitchIndicatorValues getSwitchIndicator();

	/**
	 * get the attribute type indicator
	 *
	 * @return the attribute type indicator
	 */
    ScreenFieldAttributeIndicatorTypeValues getAttributeType();

	/**
	 * get the field indicator values
	 *
	 * @return the field indicator value
	 */
    ScreenFieldAttributeIndicatorValues getFieldAttribute();

	/**
	 * get the data indicator values
	 *
	 * @return the data indicator value
	 */
    ScreenFieldAttributeIndicatorValues getDataAttribute();

}
