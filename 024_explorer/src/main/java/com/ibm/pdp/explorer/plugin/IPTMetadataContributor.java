package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

/**
 * 5725-H03
 * Metadata Update Contributor Plugin API.
 */
public interface IPTMetadataContributor {
	/**
	 * The copyright.
	 */
	static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Update MetaDatas of an artifact.
	 * 
	 * @param artifactId
	 *            the Artifact to be modified
	 * @param metaDatas
	 *            the entity holding the metaDatas
	 */
	void updateMetadatas(String artifactId, RadicalEntity metaDatas);
}
