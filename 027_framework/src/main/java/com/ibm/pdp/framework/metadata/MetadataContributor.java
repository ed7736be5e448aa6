/*
 * Brings the stored artifact states of a design in line with gen state ids recomputed from a
 * radical entity. The states are read once and sorted into a delete list or a rewrite list, then
 * deletions run before rewrites.
 */
package com.ibm.pdp.framework.metadata;

import com.ibm.pdp.explorer.plugin.IPTMetadataContributor;
import com.ibm.pdp.framework.pattern.PdpPatternGenStatesExceptions;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.ArtifactState;
import com.ibm.pdp.mdl.meta.io.MetadataStateAccess;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class MetadataContributor.
 */
public class MetadataContributor implements IPTMetadataContributor {

	/** Copyrights */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateMetadatas(String designId, RadicalEntity radicalObject) {
		MetadataStateAccess metadataStateAccess = MetadataStateAccess.getMetadataStateAccess();
		List<ArtifactState> readArtifactStates = metadataStateAccess.readArtifactStates(designId);
		// If nothing is stored for the design, nothing is deleted or written.
		if (readArtifactStates.size() > 0) {
			List<ArtifactState> writeArtifactStates = new ArrayList<>();
			List<ArtifactState> toDeleteArtifactStates = new ArrayList<>();
			for (ArtifactState artifactState : readArtifactStates) {
				// Recomputed from the stored pattern id, version id and rank, with the rank passed
				// as a decimal string and false as the third argument.
				String stateId = PdpPatternGenStatesExceptions.getGenStateId(radicalObject,
						artifactState.getPatternId(), false, artifactState.getVersionId(),
						Integer.toString(artifactState.getRank()));
				// A null id means no recomputed state exists, so the stored one is deleted; an
				// equal id leaves the state untouched.
				if (stateId == null) {
					toDeleteArtifactStates.add(artifactState);
				} else {
					if (!artifactState.getStateId().equals(stateId)) {
						artifactState.setStateId(stateId);
						writeArtifactStates.add(artifactState);
					}
				}
			}
			if (toDeleteArtifactStates.size() > 0) {
				metadataStateAccess.deleteArtifactStates(toDeleteArtifactStates);
			}
			if (writeArtifactStates.size() > 0) {
				// Changed states are deleted first and then written again with their new state id.
				metadataStateAccess.deleteArtifactStates(writeArtifactStates);
				metadataStateAccess.writeArtifactStates(writeArtifactStates);
			}
		}
	}
}
