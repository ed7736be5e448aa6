package com.ibm.pdp.compare.ui.viewer.content;

import com.ibm.pdp.compare.PTComparePlugin;
import com.ibm.pdp.compare.ui.editor.PTMasterInput;
import com.ibm.pdp.compare.ui.editor.PTWrapperInput;
import com.ibm.pdp.compare.ui.viewer.PTCompareViewerLabel;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.io.IOException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.IResourceProvider;
import org.eclipse.compare.contentmergeviewer.IMergeViewerContentProvider;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Content merge viewer content provider class.
 * This class provides content access methods.
 * 
 * 
 */
public class PTContentMergeViewerContentProvider implements IMergeViewerContentProvider {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** Associated configuration */
	private CompareConfiguration _configuration;

	/** Current input */
	private PTWrapperInput _compareInput;

	/**
	 * Create an instance of {@link PTContentMergeViewerContentProvider}
	 * 
	 * @param configuration {@link CompareConfiguration}
	 */
	public PTContentMergeViewerContentProvider(CompareConfiguration configuration) {
		_configuration = configuration;
	}

	/**
	 * Dispose content
	 */
	public void dispose() {
	}

	/**
	 * Return the content of the ancestor
	 * 
	 * @param element {@link Object}
	 * @return {@link Object}
	 */
	public Object getAncestorContent(Object element) {
		Object content = null;
		if (element instanceof ICompareInput) {
			content = ((ICompareInput) element).getAncestor();
		}
		return content;
	}

	/**
	 * Get the image of the ancestor
	 * 
	 * @return Image
	 */
	public Image getAncestorImage(Object element) {
		return _configuration.getAncestorImage(element);
	}

	/**
	 * Get the label of the ancestor
	 * 
	 * @return String
	 */
	public String getAncestorLabel(Object element) {
		return _configuration.getAncestorLabel(element);
	}

	/**
	 * Return the content of the left element
	 * 
	 * @param element {@link Object}
	 * @return {@link Object}
	 */
	public Object getLeftContent(Object element) {
		Object content = null;
		if (element instanceof ICompareInput) {
			content = ((ICompareInput) element).getLeft();
		}
		return content;
	}

	/**
	 * Get the image of the left element
	 * 
	 * @return Image
	 */
	public Image getLeftImage(Object element) {
		return _configuration.getLeftImage(element);
	}

	/**
	 * Get the label of the left element
	 * 
	 * @return String
	 */
	public String getLeftLabel(Object element) {
		// The swap state comes from the last viewer input, not from the element passed in.
		if (_compareInput != null && _compareInput.isSwapped()) {
			// In case of swap, the properties are swapped
			return _configuration.getRightLabel(element);
		}
		return _configuration.getLeftLabel(element);
	}

	/**
	 * Return the content of the right element
	 * 
	 * @param element {@link Object}
	 * @return {@link Object}
	 */
	public Object getRightContent(Object element) {
		Object content = null;
		if (element instanceof ICompareInput) {
			content = ((ICompareInput) element).getRight();
		}
		return content;
	}

	/**
	 * Get the image of the right element
	 * 
	 * @return Image
	 */
	public Image getRightImage(Object element) {
		return _configuration.getRightImage(element);
	}

	/**
	 * Get the label of the right element
	 * 
	 * @return String
	 */
	public String getRightLabel(Object element) {
		if (_compareInput != null && _compareInput.isSwapped()) {
			// In case of swap, the properties are swapped
			return _configuration.getLeftLabel(element);
		}
		return _configuration.getRightLabel(element);
	}

	/**
	 * Input changed
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Any other input clears the stored wrapper, so an earlier swap state stops affecting the
		// labels.
		if (newInput instanceof PTWrapperInput) {
			_compareInput = (PTWrapperInput) newInput;
		}
		else {
			_compareInput = null;
		}
	}

	/**
	 * Return true if the left element is modifiable
	 * 
	 * @param element {@link Object}
	 * @return boolean
	 */
	public boolean isLeftEditable(Object element) {
		// Only a PTWrapperInput side that implements IEditableContent can be editable. Every other
		// element is read-only.
		if (element instanceof PTWrapperInput) {
			Object left = ((PTWrapperInput) element).getLeft();
			if (left instanceof IEditableContent) {
				return ((IEditableContent) left).isEditable();
			}
		}
		return false;
	}

	/**
	 * Return true if the right element is modifiable
	 * 
	 * @param element {@link Object}
	 * @return boolean
	 */
	public boolean isRightEditable(Object element) {
		if (element instanceof PTWrapperInput) {
			Object right = ((PTWrapperInput) element).getRight();
			if (right instanceof IEditableContent) {
				return ((IEditableContent) right).isEditable();
			}
		}
		return false;
	}

	/**
	 * Save the left content
	 * 
	 * @param element {@link Object}
	 */
	public void saveLeftContent(Object element, byte[] bytes) {
		// The bytes are not written. The left match root model is saved as a whole instead.
		if (element instanceof PTWrapperInput) {
			PTWrapperInput compareInput = (PTWrapperInput) element;
			EObject eLeft = compareInput.getSnapshot().getMatchModel().getLeftRoot();
			// The root must be a RadicalEntity and the side must expose a resource. Otherwise
			// nothing is saved.
			if ((eLeft instanceof RadicalEntity) && (compareInput.getLeft() instanceof IResourceProvider)) {
				RadicalEntity leftObject = (RadicalEntity) eLeft;
				IResourceProvider leftProvider = (IResourceProvider) compareInput.getLeft();
				IPath leftPath = leftProvider.getResource().getFullPath();
				try {
					leftObject.save();
					// The editor dirty flag is cleared only after the save succeeds. On
					// IOException only the message is logged.
					PTEditorService.dirty(leftPath, false);
				}
				catch (IOException e) {
					PTComparePlugin.logError(e.getMessage());
				}
			}
		}
	}

	/**
	 * Save the right content
	 * 
	 * @param element {@link Object}
	 */
	public void saveRightContent(Object element, byte[] bytes) {
		// Same as the left save, except that a master comparison first asks whether to
		// synchronize.
		if (element instanceof PTWrapperInput) {
			PTWrapperInput compareInput = (PTWrapperInput) element;
			EObject eRight = compareInput.getSnapshot().getMatchModel().getRightRoot();
			if ((eRight instanceof RadicalEntity) && (compareInput.getRight() instanceof IResourceProvider)) {
				RadicalEntity rightObject = (RadicalEntity) eRight;
				IResourceProvider rightProvider = (IResourceProvider) compareInput.getRight();
				IPath rightPath = rightProvider.getResource().getFullPath();
				// Comparison with the master: optionally synchronize with it
				if (compareInput.getNativeInput() instanceof PTMasterInput) {
					// Display.getCurrent() is null off the UI thread, so this save must run on the
					// UI thread.
					Shell shell = Display.getCurrent().getActiveShell();
					String title = PTCompareViewerLabel.getString(PTCompareViewerLabel._Synchronize_Title);
					String[] array = new String[] { rightPath.makeRelative().toString() };
					String message = PTCompareViewerLabel.getString(PTCompareViewerLabel._Synchronize_Msg, array);
					if (MessageDialog.openQuestion(shell, title, message)) {
						// The master's state id is set before the save below, so it is written in
						// the same save. Answering no saves without it.
						IPath masterPath = PTModelService.getMaster(rightPath);
						rightObject.setMasterStateId(PTModelService.getStateId(masterPath));
						PTMarkerManager.deleteSyncMarker(rightPath);
					}
				}
				try {
					rightObject.save();
					PTEditorService.dirty(rightPath, false);
				}
				catch (IOException e) {
					PTComparePlugin.logError(e.getMessage());
				}
			}
		}
	}

	/**
	 * Return true if the ancestor is to be shown
	 * 
	 * @param element {@link Object}
	 * @return boolean
	 */
	public boolean showAncestor(Object element) {
		// Returns true for every compare input, even one whose ancestor is null.
		if (element instanceof ICompareInput) {
			return true;
		}
		return false;
	}

}
