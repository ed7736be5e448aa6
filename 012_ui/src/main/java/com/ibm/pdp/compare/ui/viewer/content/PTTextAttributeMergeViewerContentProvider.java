/*
 * Supplies the text panes of a merge viewer from one attribute of the compared model roots rather
 * than from macro source. A caller first sets the current attribute change, and until then
 * getLeftContent and getRightContent return null. Once an attribute is set, each side takes its
 * root from the wrapper's snapshot match model and passes it to the abstract getObject, with false
 * for left and true for right. Subclasses therefore decide what text each side shows, and they
 * also supply the ancestor. Saving writes the whole root entity of that side and then clears the
 * dirty flag for its resource path.
 */
package com.ibm.pdp.compare.ui.viewer.content;

import com.ibm.pdp.compare.PTComparePlugin;
import com.ibm.pdp.compare.ui.editor.PTWrapperInput;
import com.ibm.pdp.compare.ui.engine.PTComparisonSnapshot;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.compare.change.AttributeChange;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.io.IOException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IResourceProvider;
import org.eclipse.emf.ecore.EObject;

public abstract class PTTextAttributeMergeViewerContentProvider extends PTTextMergeViewerContentProvider {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014, 2015. " + //$NON-NLS-1$
			"  All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted" + //$NON-NLS-1$
			" by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	
	/**
	 * Attribute change currently shown; while it is null, both the left and the right pane are
	 * empty.
	 */
	protected AttributeChange _attribute;

	/**
	 * Constructor
	 * 
	 * @param mp
	 */
	public PTTextAttributeMergeViewerContentProvider(CompareConfiguration mp) {
		super(mp);
	}
	/*
	 *  (non Javadoc)
	 * @see com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewerContentProvider#getLeftContent(java.lang.Object)
	 */
	public Object getLeftContent(Object element) {
		// Without a current attribute there is nothing to show, so the pane stays empty even for a
		// valid wrapper input.
		if (_attribute == null)
			return null;
		if (element instanceof PTWrapperInput) {
			PTComparisonSnapshot snapshot = ((PTWrapperInput) element).getSnapshot();
			// A snapshot with no match model yields null rather than failing; the snapshot itself
			// is expected to be non-null for a wrapper input.
			if (snapshot.getMatchModel() != null) {
				EObject eObject = snapshot.getMatchModel().getLeftRoot();
				// false selects the left side in getObject; getRightContent passes true for the
				// right root.
				return getObject(eObject, false);
			}
		}
		return null;
	}
	/*
	 *  (non Javadoc)
	 * @see com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewerContentProvider#getRightContent(java.lang.Object)
	 */
	public Object getRightContent(Object element) {
		if (_attribute == null)
			return null;
		if (element instanceof PTWrapperInput) {
			PTComparisonSnapshot snapshot = ((PTWrapperInput) element).getSnapshot();
			if (snapshot.getMatchModel() != null) {
				EObject eObject = snapshot.getMatchModel().getRightRoot();
				return getObject(eObject, true);			}
		}
		return null;
	}

	/**
	 * Subclasses turn one side's root object into pane content; the flag is false when called for
	 * the left root and true for the right root.
	 */
	public abstract Object getObject(EObject eObject, boolean b);
	/*
	 *  (non Javadoc)
	 * @see com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewerContentProvider#getAncestorContent(java.lang.Object)
	 */
	public abstract Object getAncestorContent(Object element);
	/*
	 *  (non Javadoc)
	 * @see com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewerContentProvider#saveLeftContent(java.lang.Object, byte[])
	 */
	public void saveLeftContent(Object element, byte[] bytes) {
		if (element instanceof PTWrapperInput) {
			PTWrapperInput compareInput = (PTWrapperInput)element;
			// Expects the snapshot and its match model to exist, since both are dereferenced
			// directly.
			EObject eLeft = compareInput.getSnapshot().getMatchModel().getLeftRoot();
			// Only a root that is a RadicalEntity, with an input side backed by a resource, is
			// saved; any other input is skipped without a message.
			if (eLeft instanceof RadicalEntity && compareInput.getLeft() instanceof IResourceProvider) {
				RadicalEntity entity = (RadicalEntity)eLeft;
				IResourceProvider provider = (IResourceProvider)compareInput.getLeft();
				try {
					// The entity is saved as it stands in memory; this method does not read the
					// bytes from the text pane.
					entity.save();
					// Marks the resource path as not dirty through the editor service, so
					// registered editors such as PTTextMergeViewer can clear their flag.
					PTEditorService.dirty(provider.getResource().getFullPath(), false);
				}
				catch (IOException e) {
					// A failed save is only logged, and the dirty flag stays set because the reset
					// above is skipped.
					PTComparePlugin.logError(e.getMessage());
				}
			}
		}
	}

	/*
	 *  (non Javadoc)
	 * @see com.ibm.pdp.compare.ui.viewer.content.PTTextMergeViewerContentProvider#saveRightContent(java.lang.Object, byte[])
	 */
	public void saveRightContent(Object element, byte[] bytes) {
		if (element instanceof PTWrapperInput) {
			PTWrapperInput compareInput = (PTWrapperInput)element;
			// Mirrors saveLeftContent, using the right root and the right input element.
			EObject eRight = compareInput.getSnapshot().getMatchModel().getRightRoot();
			if (eRight instanceof RadicalEntity && compareInput.getRight() instanceof IResourceProvider) {
				RadicalEntity entity = (RadicalEntity)eRight;
				IResourceProvider provider = (IResourceProvider)compareInput.getRight();
				try {
					entity.save();
					PTEditorService.dirty(provider.getResource().getFullPath(), false);
				}
				catch (IOException e) {
					PTComparePlugin.logError(e.getMessage());
				}
			}
		}
	}
/**
 * Method setCurrentAttribute.
 * @param changeAttribute
 */
public void setCurrentAttribute(AttributeChange changeAttribute) {
	// Must be called before content is requested for the attribute to appear; passing null empties
	// both panes again.
	_attribute = changeAttribute;
}

}
