/*
 * Produces the images, texts and tooltips for the cross-reference table rows, one ReferencedEntity
 * per row. Column 0 shows the referencing element with an icon, columns 1 and 2 the line number
 * and line comment, and each column from 3 on one parameter of the row. Element texts come from a
 * separate inner label provider, which is the one setDisplayMode updates; the listener methods do
 * nothing.
 */
package com.ibm.pdp.macro.pacbase.server.outline;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.macro.pacbase.view.ReferencedEntity;
import com.ibm.pdp.mdl.pacbase.editor.page.section.ITableToolTipLabelProvider;
import com.ibm.pdp.server.view.provider.PTServerElementLabelProvider;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class OutlineServerCrossRefTableLabelProvider extends PTServerElementLabelProvider implements ITableLabelProvider,
		ITableToolTipLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Acme\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Corp. 2016."
			+ "   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication "
			+ "or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	/** The label provider */
	private PTServerElementLabelProvider _labelProvider = null;

	/**
	 * @param displayMode display mode
	 */
	public OutlineServerCrossRefTableLabelProvider(int displayMode) {
		super(displayMode);
		// The inner provider renders column 0 texts; it starts with the same display mode as the
		// superclass, but later mode changes reach only it.
		_labelProvider = new PTServerElementLabelProvider(displayMode);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		Image image = null;
		// Only column 0 has an image; other columns, and elements that are not ReferencedEntity,
		// get null.
		if (columnIndex == 0) {
			if (element instanceof ReferencedEntity) {
				ReferencedEntity referencedEntity = (ReferencedEntity) element;
				String type = referencedEntity.getDocument().getType();
				// find the facet
				PTFacet facet = PTModelManager.getFacet("pacbase".toLowerCase());
				// Types the model manager does not accept are resolved through the first artifact
				// contributor that accepts them; if none does, no image is returned.
				if (!PTModelManager.accept(type)) {
					// through an artifact contributor
					for (IPTArtifactContributor artifactContributor : PTModelManager.getArtifactContributors()) {
						if (artifactContributor.accept(type)) {
							image = artifactContributor.getImage(type);
							return image;
						}
					}
				} else {
					// Accepted types use the pacbase facet's label provider for that type; a type
					// with no label provider gets no image.
					PTFacetLabelProvider labelProvider = facet.getLabelProvider(type);
					if (labelProvider != null)
						image = labelProvider.getImage(referencedEntity.getDocument());
				}
			}
		}
		return image;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Every row is cast to ReferencedEntity, so only those objects may be fed in; parameter
		// columns map to the column index minus three, e.g. column 5 shows the value of parameter
		// 2.
		ReferencedEntity p = (ReferencedEntity) element;
		if (columnIndex == 0) { // CP Elements
			return _labelProvider.getText(p.getElement());
		} else if (columnIndex == 1) { // CP line number
			return p.getCpLineNumber();
		} else if (columnIndex == 2) { // CP line comment
			return p.getCpLineComment();
		} else { // use or modify
			// if parameter, -3 because of columnIndex 0, 1 and 2
			return p.getParameter(columnIndex - 3).getValue();
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	@Override
	public void addListener(ILabelProviderListener listener) {
		// Nothing to do
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
	 */
	@Override
	public void dispose() {
		// Nothing to do
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	@Override
	public void removeListener(ILabelProviderListener listener) {
		// Nothing to do
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.mdl.pacbase.editor.page.section.ITableToolTipLabelProvider#getColumnToolTipText(java.lang.Object, int,
	 *      int)
	 */
	@Override
	public String getColumnToolTipText(Object obj, int index, int severity) {
		ReferencedEntity referencedEntity = (ReferencedEntity) obj;
		String type = referencedEntity.getDocument().getType();
		String name = referencedEntity.getDocument().getName();

		StringBuilder buffer = new StringBuilder();

		// Column 0 tooltip is the folder display name, two spaces, then the document name; types
		// the model manager does not accept show the upper-cased type in place of a folder name.
		if (index == 0) {
			if (PTModelManager.accept(type))
				buffer.append(getFolderName(type));
			else
				buffer.append(referencedEntity.getDocument().getType().toUpperCase());
			buffer.append("  ").append(name);
		} else if (index > 2) {
			if (referencedEntity.getParameter(index - 3) != null) {
				String paramComment = referencedEntity.getParameter(index - 3).getComment();
				buffer.append(paramComment);
			}
		}

		return buffer.toString();
	}

	/**
	 * @param type
	 *            document type
	 * @return typename
	 */
	public String getFolderName(String type) {
		// Searches the folders of the preferred facet for one whose name equals the type and
		// returns its display name, or an empty string when none matches.
		PTFacet preferredFacet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
		for (PTPredefinedFolder folder : preferredFacet.getFolders()) {
			if (type.equals(folder.getName()))
				return folder.getDisplayName();
		}
		return "";
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void setDisplayMode(int displayMode) {
		// Overrides the superclass method without calling it, so only the inner provider used for
		// column texts changes mode.
		_labelProvider.setDisplayMode(displayMode);
	}
}
