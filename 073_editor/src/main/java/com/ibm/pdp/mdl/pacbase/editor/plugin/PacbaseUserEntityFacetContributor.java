/*
 * Supplies the "pacbase" facet for user entities, turning four model type keywords into localized
 * display labels.
 */
package com.ibm.pdp.mdl.pacbase.editor.plugin;

import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;
import com.ibm.pdp.mdl.userentity.facet.AbstractUserEntityFacetContributor;

public class PacbaseUserEntityFacetContributor extends AbstractUserEntityFacetContributor {
	
	@Override
	public String getFacetName() {
		return "pacbase";
	}

	@Override
	public String getTypeDisplayName(String type) {
		// Matching ignores case, so "MetaEntity" and "METAENTITY" both get the meta entity label.
		if (type.equalsIgnoreCase("metaentity"))
			return PacbaseLabel.getString(PacbaseLabel._PAC_META_ENTITY);
		if (type.equalsIgnoreCase("userentity"))
			return PacbaseLabel.getString(PacbaseLabel._PAC_USER_ENTITY);
		if (type.equalsIgnoreCase("metadataaggregate"))
			return PacbaseLabel.getString(PacbaseLabel._PAC_DATA_AGGREGATE);
		if (type.equalsIgnoreCase("metaentitytype"))
			return PacbaseLabel.getString(PacbaseLabel._PAC_META_ENTITY_TYPE);
		// Any type outside the four keywords gets no label.
		return null;
	}
	
}
