package com.ibm.pdp.explorer.model.pattern;

/**
 * A search pattern whose results are listed in the design search views.
 */
public interface IPTInternalSearchPattern {

	/**
	 * @return the id of the advanced search pattern, or an empty string
	 */
	public String getSearchPatternId();

	/**
	 * @return the name, which tells two patterns apart
	 */
	public String getName();

	/**
	 * @return the label shown with the results
	 */
	public String getLabel();
}
