package com.ibm.pdp.explorer.view;

import java.util.Set;

/**
 * A view that hides the artifact types its reference filter actions exclude.
 */
public interface IPTTypeFilteredView {

	/**
	 * @return the excluded artifact types, changed in place by the filter actions
	 */
	public Set<String> getExcludedTypes();
}
