/*
 * Labels artifacts by their document type rather than by their own name, using the same lookup
 * order for image and text: the preferred facet when the model manager accepts the type, otherwise
 * the artifact contributors.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTArtifact;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.meta.Document;

import java.util.List;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Artifact types label provider
 */
public class PTArtifactTypeLabelProvider extends LabelProvider {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * {@inheritDoc}
	 */
	public Image getImage(Object object) {
		// The unknown image stays for objects that are not artifacts and for types no contributor
		// accepts.
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		if (object instanceof PTArtifact) {
			PTArtifact artifact = (PTArtifact) object;
			Document metaDocument = artifact.getDocument();
			String type = metaDocument.getType();
			if (PTModelManager.accept(type)){
				PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
				// Accepted types take the facet's icon for the type as a whole, not a per-document
				// image.
				image = facet.getImage(type);
			}
			else{
				List<IPTArtifactContributor> artifactContributors = PTModelManager.getArtifactContributors();
				for (IPTArtifactContributor artifactContributor : artifactContributors) {
					if (artifactContributor.accept(type)) {
						image = artifactContributor.getImage(type);
						break;
					}
				}				
			}
		}
		return image;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getText(Object object) {
		// The unknown label is kept for objects that are not artifacts and for types neither the
		// model manager nor any contributor accepts.
		String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (object instanceof PTArtifact) {
			PTArtifact artifact = (PTArtifact) object;
			Document metaDocument = artifact.getDocument();
			String type = metaDocument.getType();
			if (PTModelManager.accept(type)){
				PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
				label = facet.getTypeDisplayName(type);
			}
			else{
				List<IPTArtifactContributor> artifactContributors = PTModelManager.getArtifactContributors();
				for (IPTArtifactContributor artifactContributor : artifactContributors) {
					if (artifactContributor.accept(type)) {
						// Contributors are only asked whether they accept the type; the text is
						// the type upper-cased, so type macro shows as MACRO, and the loop stops
						// at the first match.
						label = type.toUpperCase();
						break;
					}
				}
			}
		}
		return label;
	}
}
