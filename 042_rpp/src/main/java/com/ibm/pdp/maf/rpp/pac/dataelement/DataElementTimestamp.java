package com.ibm.pdp.maf.rpp.pac.dataelement;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * The timestamp options of a data element format.
 */
public interface DataElementTimestamp extends Element {

	/**
	 * @return the number of digits of the fraction of seconds
	 */
	DataElementFractionValues getFraction();

	/**
	 * @return whether the timestamp holds a time zone
	 */
	DataElementTimezoneValues getTimezone();
}
