/*
 * Gives the explorer tree an icon and a text for each artifact project and artifact. An artifact's
 * image comes from the preferred facet's label provider when the model manager accepts its
 * document type, otherwise from the first artifact contributor accepting it. Artifact texts join
 * the document's name, meta type and type with dots, then add package and label depending on bits
 * of the display mode; project texts carry the artifact count built by decorateLabel.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTArtifact;
import com.ibm.pdp.explorer.model.PTArtifactProject;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.mdl.meta.Document;

import java.util.List;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Artifact label provider
 */
public class PTArtifactLabelProvider extends LabelProvider implements IPTLabelProvider {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/** the dot */
	private static final String _DOT = "."; //$NON-NLS-1$

	/** the display mode **/
	private int _displayMode;

	/**
	 * Constructor
	 */
	public PTArtifactLabelProvider() {
		// Mode 1 leaves bits 8 and 16 clear, so default labels show neither package nor document
		// label.
		_displayMode = 1;
	}

	/**
	 * Constructor
	 * 
	 * @param displayMode
	 *            the mode to calculate the label
	 */
	public PTArtifactLabelProvider(int displayMode) {
		_displayMode = displayMode;
	}

	/**
	 * {@inheritDoc}
	 */
	public Image getImage(Object object) {
		// The unknown image is the fallback for other objects, for accepted types whose facet has
		// no label provider, and for types no contributor accepts.
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		String overlayKey = ""; //$NON-NLS-1$
		int quadrant = IDecoration.BOTTOM_RIGHT;
		if (object instanceof PTArtifactProject) {
			image = PTExplorerPlugin.getDefault().getImage("project"); //$NON-NLS-1$
		} else if (object instanceof PTArtifact) {
			PTArtifact artifact = (PTArtifact) object;
			Document metaDocument = artifact.getDocument();
			String type = metaDocument.getType();
			if (PTModelManager.accept(type)){
				// Types known to the model manager are drawn by the preferred facet's label
				// provider, which is passed the underlay quadrant.
				quadrant = IDecoration.UNDERLAY;
				PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());

				@SuppressWarnings("deprecation")
				PTFacetLabelProvider labelProvider = facet.getLabelProvider(type);
				if (labelProvider != null) {
					image = labelProvider.getImage(metaDocument, overlayKey, quadrant);
				}
			}
			else{
				List<IPTArtifactContributor> artifactContributors = PTModelManager.getArtifactContributors();
				// The first contributor accepting the type supplies the image; later ones are not
				// asked.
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
		String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (object instanceof PTArtifactProject) {
			PTArtifactProject project = (PTArtifactProject) object;
			// A project's text is its name followed by its count, e.g. a project P with three
			// artifacts gives "P - 3 " plus the instances label.
			StringBuilder buffer = new StringBuilder(project.getName());
			label = decorateLabel(buffer.toString(), object);
		} else if (object instanceof PTArtifact) {
			PTArtifact artifact = (PTArtifact) object;
			Document metaDocument = artifact.getDocument();
			StringBuilder buffer = new StringBuilder(metaDocument.getName());
			// Example: name ABC, an empty meta type and type T give ABC.T; a non-empty meta type M
			// gives ABC.M.T.
			if (metaDocument.getMetaType().length() > 0) {
				buffer.append(_DOT).append(metaDocument.getMetaType());
			}
			buffer.append(_DOT).append(metaDocument.getType());
			// The display mode is a bit set: bit 8 appends a non-empty package in brackets and bit
			// 16 appends a non-empty label after two spaces, so mode 24 with package p and label L
			// yields ABC.T [p]  L.
			if ((_displayMode & 8) == 8) { // package displayed
				if (metaDocument.getPackage().length() > 0) {
					buffer.append(" [").append(metaDocument.getPackage()).append("]"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			if ((_displayMode & 16) == 16) { // label displayed
				if (metaDocument.getLabel().length() > 0) {
					buffer.append("  ").append(metaDocument.getLabel()); //$NON-NLS-1$
				}
			}
			label = buffer.toString();
		}
		return label;
	}

	/**
	 * Appends the number of artifacts to the label of a project.
	 * 
	 * @param label
	 *            the initial label
	 * @param object
	 *            the object given to be labeled
	 * 
	 * @return the decorated label, or an empty string if the object is not a
	 *         project
	 */
	@SuppressWarnings("unused")
	private String decorateLabel(String label, Object object) {
		// A null label is written as the text null; the separator is added only after a non-empty
		// label, so an empty name gives just "3 " plus the instances label.
		StringBuilder buffer = new StringBuilder(label == null ? "null" : label); //$NON-NLS-1$
		int size = 0;
		if (object instanceof PTArtifactProject) {
			PTArtifactProject project = (PTArtifactProject) object;
			size = project.getArtifacts().size();
			if (buffer.length() > 0) {
				buffer.append(" - "); //$NON-NLS-1$
			}
			buffer.append(size);
			buffer.append(" "); //$NON-NLS-1$
			buffer.append(PTViewLabel.getString(PTViewLabel._INSTANCES));
			return buffer.toString();
		}
		// Objects that are not projects get an empty string, not the label passed in.
		return ""; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public void setDisplayMode(int displayMode) {
		_displayMode = displayMode;
	}
}
