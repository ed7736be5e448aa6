/*
 * Labels the tree of the import wizard, where projects, packages and folders contain elements.
 * Containers show their name with the number of elements they hold, and an image that gets an
 * override overlay as soon as one of their elements already has a file in the workspace. Single
 * elements get text and image from the label provider that the preferred facet offers for their
 * document type, with the same overlay test applied to the element's own path. Element text is
 * decorated with the current display mode, which setDisplayMode can change between refreshes.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPackage;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PTImportWizardLabelProvider extends LabelProvider implements
		IPTLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	private PTDecorator _decorator = PTDecorator.getInstance();
	/**
	 * Decoration mode for element text; the constructor overwrites the initial value, and
	 * setDisplayMode changes it later.
	 */
	private int _displayMode = 28;

	public PTImportWizardLabelProvider(int mode) {
		_displayMode = mode;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.IBaseLabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		String overlayKey = ""; //$NON-NLS-1$
		// The same quadrant value is passed to the decorator for containers and to the facet label
		// provider for elements.
		int quadrant = 3;
		if (element instanceof PTFolder || element instanceof PTPackage
				|| element instanceof PTProject) {
			List<PTElement> elements = new ArrayList<PTElement>();
			if (element instanceof PTFolder) {
				elements = ((PTFolder) element).getElements();
				image = PTExplorerPlugin.getDefault().getImage("folder");
			} else if (element instanceof PTPackage) {
				elements = ((PTPackage) element).getElements();
				image = PTExplorerPlugin.getDefault().getImage("package");
			} else if (element instanceof PTProject) { 
				elements = ((PTProject) element).getElements();
				image = PTExplorerPlugin.getDefault().getImage("project");
			}

			// Overlay the container if any of its elements already exists in the workspace
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			// The loop stops at the first element whose workspace file exists, so a folder of 10
			// elements where only the 2nd exists gets the overlay after 2 checks. When none
			// exists, overlayKey stays empty.
			for (PTElement elt : elements) {
				IFile f = root.getFile(elt.getPath());
				if (f.exists()) {
					overlayKey = "override_ovr"; //$NON-NLS-1$
					break;
				}
			}

			image = _decorator.decorateImage(image, overlayKey, quadrant);
		} else if (element instanceof PTElement) {
			PTElement ptElement = (PTElement) element;
			Document document = ptElement.getDocument();
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			IFile f = root.getFile(ptElement.getPath());
			if (f.exists()) {
				overlayKey = "override_ovr"; //$NON-NLS-1$
			}
			// Elements are labelled through the preferred facet, not a facet of their own. When
			// that facet has no label provider for the document type, the unknown image is
			// returned without any overlay.
			PTFacet facet = PTModelManager.getFacet(PTModelManager
					.getPreferredFacet());
			PTFacetLabelProvider labelProvider = facet.getLabelProvider(document
					.getType());
			if (labelProvider != null) {
				image = labelProvider.getImage(document, overlayKey,
						quadrant);
			}
		}
		return image;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (element instanceof PTFolder || element instanceof PTPackage
				|| element instanceof PTProject) {
			String name = ""; //$NON-NLS-1$
			List<PTElement> elements = new ArrayList<PTElement>();
			if (element instanceof PTFolder) {
				name = ((PTFolder) element).getDisplayName();
				elements = ((PTFolder) element).getElements();
			} else if (element instanceof PTPackage) {
				name = ((PTPackage) element).getName();
				elements = ((PTPackage) element).getElements();
			} else if (element instanceof PTProject) {
				name = ((PTProject) element).getName();
				elements = ((PTProject) element).getElements();
			}
			// Produces the name, a dash, the element count and the localized instances word: a
			// package named app with 3 elements reads "app - 3 " followed by that word.
			StringBuilder labelBuf = new StringBuilder(name);
			labelBuf.append(" - "); //$NON-NLS-1$
			labelBuf.append(elements.size());
			labelBuf.append(" "); //$NON-NLS-1$
			labelBuf.append(PTViewLabel.getString(PTViewLabel._INSTANCES));
			label = labelBuf.toString();
		} else if (element instanceof PTElement) {
			Document document = ((PTElement) element).getDocument();
			PTFacet facet = PTModelManager.getFacet(PTModelManager
					.getPreferredFacet());
			PTFacetLabelProvider labelProvider = facet.getLabelProvider(document
					.getType());
			if (labelProvider != null) {
				label = labelProvider.getText(document);
			}
			// Decoration runs even when no facet label provider was found, in which case it
			// decorates the unknown text.
			label = _decorator.decorateLabel(label, document, _displayMode);
		}
		return label;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.pdp.explorer.view.provider.IPTLabelProvider#setDisplayMode(int)
	 */
	@Override
	public void setDisplayMode(int mode) {
		_displayMode = mode;
	}

}
