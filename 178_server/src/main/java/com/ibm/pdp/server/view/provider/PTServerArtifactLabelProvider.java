/*
 * Supplies the text and icons for the stream, project and artifact tree. An integer display mode
 * is read as bit flags that add optional details to the text: bit 2 adds a project's component
 * name, bit 8 an artifact's package and bit 16 an artifact's label. Streams and projects are
 * followed by a count of their artifacts through decorateLabel. Artifact icons come from the
 * document type: the preferred facet's label provider with a server overlay for types the model
 * manager accepts, and the artifact contributors otherwise.
 */
package com.ibm.pdp.server.view.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.provider.IPTLabelProvider;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.PTServerArtifactProject;
import com.ibm.pdp.server.model.PTServerArtifactStream;

import java.util.Iterator;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Server Artifact Label Provider
 * 
 */
public class PTServerArtifactLabelProvider extends LabelProvider implements IPTLabelProvider {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
            "5725-H03\n" +
            "(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure " +
            "restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Separator placed between the name, meta type and type of an artifact label.
	 */
	private static final String _DOT = ".";
	
	/**
	 * Bit flags read by getText. The default of 1 sets none of the bits 2, 8 or 16, so only the
	 * base labels appear.
	 */
	private int _displayMode = 1;

	/**
	 * Default constructor
	 */
	public PTServerArtifactLabelProvider() {}
	
	/**
	 * Constructor
	 * 
	 * @param displayMode
	 *            display mode
	 */
	public PTServerArtifactLabelProvider(int displayMode) {
		_displayMode = displayMode;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (element instanceof PTServerArtifactStream) {
			final PTServerArtifactStream stream = (PTServerArtifactStream) element;
			label = decorateLabel(stream.getDisplayName(), element);
		}
		else if (element instanceof PTServerArtifactProject) {
			final PTServerArtifactProject project = (PTServerArtifactProject) element;
			String projectName = project.getName();
			// The length test comes first, so an empty project name is kept instead of failing on
			// charAt.
			if ( projectName.length() > 0 && projectName.charAt(0) == '%' ) {
				// Skip % at beginning of the project name
				projectName = projectName.substring(1);
			}
			StringBuilder buffer = new StringBuilder(projectName);
			
			// With bit 2 set, a project "P" of component "C" reads "P (C)" before the count is
			// appended.
			if ( ((_displayMode & 2) == 2) ) {
				buffer.append(" (")
					.append(project.getComponentName())
					.append(")");
			}
			label = decorateLabel(buffer.toString(), element);
		}
		else if (element instanceof PTServerArtifact) {
			final PTServerArtifact artefact = (PTServerArtifact) element;
			Document metaDocument = artefact.getDocument();
			StringBuilder buffer = new StringBuilder(metaDocument.getName());
			// An empty meta type is skipped, so a document named "A" with meta type "M" and type
			// "T" reads "A.M.T", and without a meta type it reads "A.T".
			if ( metaDocument.getMetaType().length() > 0 ) {
				buffer.append(_DOT).append(metaDocument.getMetaType());
			}
			buffer.append(_DOT).append(metaDocument.getType());
			// With bits 8 and 16 both set, package "P" and label "L", the text becomes "A.M.T [P]
			// L"; each part is dropped when empty.
			if ( ((_displayMode & 8) == 8) ) {
				if ( metaDocument.getPackage().length() > 0 ) {
					buffer.append(" [").append(metaDocument.getPackage()).append("]");
				}
			}
			if ( ((_displayMode & 16) == 16) ) {
				if ( metaDocument.getLabel().length() > 0 ) {
					buffer.append("  ").append(metaDocument.getLabel());
				}
			}
			label = buffer.toString();
		}
		
		return label;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		Image img = PTExplorerPlugin.getDefault().getImage("unknown");
		// Overlay key and quadrant are only passed on for types the model manager accepts, and
		// then they are set to the server overlay in quadrant 4.
		String overlayKey = "";
		int quadrant = 3;
		if (element instanceof PTServerArtifactStream) {
			img = PTExplorerPlugin.getDefault().getImage("stream");
		}
		else if (element instanceof PTServerArtifactProject) {
			img = PTExplorerPlugin.getDefault().getImage("project");
		}
		else if (element instanceof PTServerArtifact) {
			final PTServerArtifact artefact = (PTServerArtifact) element;
			Document metaDocument = artefact.getDocument();
			String type = metaDocument.getType();
			// Unaccepted types take the image of the first contributor that accepts them, with no
			// overlay. When none accepts, the unknown image stays.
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
				overlayKey = "server_ovr";
				quadrant = 4;
		        // Gets label provider for facet
				PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
				PTFacetLabelProvider labelProvider = facet.getLabelProvider(type);
		  
				if (labelProvider != null) {
					img = labelProvider.getImage(metaDocument, overlayKey, quadrant);
				}
			}
		}
		return img;
	}

	/**
	 * Decorates label
	 * 
	 * @param label
	 *            label to decorate
	 * @param element
	 *            object that will be decorated
	 * @return the decorated label
	 */
	private String decorateLabel(String label, Object element) {
		// A null label is shown as the text "null" rather than failing.
		StringBuilder buffer = new StringBuilder( ( label == null) ? "null" : label);
		int nbInstances = 0;
		if (element instanceof PTServerArtifactStream) {
			final PTServerArtifactStream stream = (PTServerArtifactStream) element;
			nbInstances = stream.getArtifacts().size();
		}
		else if (element instanceof PTServerArtifactProject) {
			final PTServerArtifactProject project = (PTServerArtifactProject) element;
			nbInstances = project.getArtifacts().size();
		}
		else {
			// Any other element type yields an empty string, so only streams and projects get a
			// counted label.
			return "";
		}

		// The " - " separator appears only after a non-empty name. For example, "S" with 3
		// artifacts reads "S - 3" followed by the localized instances word.
		if ( buffer.length() > 0) {
			buffer.append(" - ");
		}
		buffer.append(nbInstances);
		buffer.append(" ")
			.append(PTViewLabel.getString(PTViewLabel._INSTANCES));
		return buffer.toString();
	}
	
	/**
	 * Sets the displayMode.
	 * 
	 * @param displayMode
	 *            the displayMode to set
	 */
	public void setDisplayMode(int displayMode) {
		_displayMode = displayMode;
	}

}
