/*
 * Contributes a user entity facet whose name is the fixed string "pacbase".
 */
package com.ibm.pdp.mdl.userentity.facet;

public class PacbaseUserEntityFacetContributor extends AbstractUserEntityFacetContributor {

	@Override
	public String getFacetName() {
		return "pacbase";
	}
}
