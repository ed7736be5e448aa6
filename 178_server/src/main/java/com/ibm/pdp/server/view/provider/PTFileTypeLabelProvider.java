/*
 * Supplies the icon and text shown for a document file type in JFace viewers. Both methods accept
 * any object but only react to a Document; anything else gets the unknown image or the unknown
 * label. How the image is found depends on whether the model manager accepts the document's type.
 * Accepted types go through the preferred facet's label provider, and other types go through the
 * registered artifact contributors.
 */
package com.ibm.pdp.server.view.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.meta.Document;

import java.util.Iterator;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider that provide the image and the label for document file
 * 
 *
 */
public class PTFileTypeLabelProvider extends LabelProvider {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
            "5725-H03\n" +
            "(C) Copyright Example Vendor 2012, 2014.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure " +
            "restricted by GSA ADP Schedule Contract with Example Vendor.";
    
    /* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		Image img = PTExplorerPlugin.getDefault().getImage("unknown");
		if ( element instanceof Document ) {
			Document metaDocument = (Document) element;
			String type = metaDocument.getType();
			// Types the model manager does not accept are offered to each artifact contributor in
			// turn. The first one that accepts supplies the image, and if none does, the unknown
			// image stays.
			if ( !PTModelManager.accept(type) ) {
				// Searching for an artifact contributor
				for ( Iterator iterator = PTModelManager.getArtifactContributors().iterator(); iterator.hasNext(); ) {
					IPTArtifactContributor artifactContributor = (IPTArtifactContributor) iterator.next();
					
					if ( artifactContributor.accept(type) ) {
						img = artifactContributor.getImage(type);
						break;
					}
				}
			}
			else {				
		        // Gets label provider for facet
				PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
				PTFacetLabelProvider labelProvider = facet.getLabelProvider(type);
		  
				// A facet with no label provider for this type leaves the unknown image in place.
				if (labelProvider != null) {
					img = labelProvider.getImage(metaDocument);
				}
			}
		}
		return img;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if ( element instanceof Document ) {
			Document metaDocument = (Document) element;
			// The text is a wildcard file pattern built from the type, so a document of type "xyz"
			// reads "*.xyz".
			StringBuilder buffer = new StringBuilder("*.");
			buffer.append(metaDocument.getType());
			label = buffer.toString();
		}
		return label;
	}
	
}
