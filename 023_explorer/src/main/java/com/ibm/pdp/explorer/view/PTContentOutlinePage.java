/*
 * Shows an outline tree for the editor's radical entity and reopens that entity in an editor when
 * any item is double-clicked. createControl sets up the tree viewer with its providers and sorter.
 * It gives the viewer a one-item input built from the editor's data, then registers the page with
 * PTModelManager. The page refreshes on each manager resourceChanged() notice until dispose
 * unregisters it. setActionBars relies on createControl having run first, because that is where
 * the hide-attributes action is created.
 */
package com.ibm.pdp.explorer.view;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.IPTManagerListener;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.view.action.PTOutlineAction;
import com.ibm.pdp.explorer.view.provider.PTOutlineContentProvider;
import com.ibm.pdp.explorer.view.provider.PTOutlineLabelProvider;
import com.ibm.pdp.explorer.view.tool.PTOutlineItem;
import com.ibm.pdp.explorer.view.tool.PTOutlineSorter;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;

/**
 * This class is the content outline page linked to the PTFlatEditor
 */
public class PTContentOutlinePage
	extends ContentOutlinePage
	implements IPTManagerListener {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Inc. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc."; //$NON-NLS-1$

	// Widgets
	private TreeViewer 		_trvViewer = null;
	
	// Underlying editor
	private PTFlatEditor 	_editor = null;
	/**
	 * Toolbar action bound to the tree viewer; it is null until createControl runs and is added to
	 * the toolbar in setActionBars.
	 */
	private PTOutlineAction _hideAttributesAction;

	/**
	 * Unique Constructor
	 */
	public PTContentOutlinePage(PTFlatEditor editor) {
		super();
		// The editor is only read in createControl to get the radical object, and dispose clears
		// it.
		_editor = editor;
	}

	/**
	 * Creates the main view control of the outline view
	 * @param 	parent the parent composite for the view widgets
	 */
	public void createControl(Composite parent) {
		super.createControl(parent);
		_trvViewer = getTreeViewer();
		// Hash lookup lets the viewer map model elements to tree items through a hash table
		// instead of searching the tree.
		_trvViewer.setUseHashlookup(true);
		_trvViewer.setContentProvider(new PTOutlineContentProvider());
		_trvViewer.setLabelProvider(new PTOutlineLabelProvider());
		_trvViewer.setComparator(new PTOutlineSorter());
		_trvViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				Object object = selection.getFirstElement();
				if (object instanceof PTOutlineItem) {
					// Find the root parent
					PTOutlineItem outlineItem = (PTOutlineItem) object;
					// Climbs to the top item, so a double-click on any nested node opens the
					// editor for the owning radical entity.
					while (outlineItem.getParent() != null) {
						outlineItem = outlineItem.getParent();
					}
					if (outlineItem.getEObject() instanceof RadicalEntity) {
						RadicalEntity radical = (RadicalEntity) outlineItem.getEObject();
						PTLocation location = PTModelManager.getLocation(radical.getLocation());
						// If the entity's location is not known to the model manager, the
						// double-click does nothing.
						if (location == null) {
							return;
						}
						// The location supplies the explorer element that wraps the entity, and
						// the open action needs that element.
						PTElement element = location.getWrapper(radical, null);
						PTOpenAction openAction = new PTOpenAction(null);
						openAction.openEditor(element);
					}
				}
			}
		});
		// Hide attributes action
		_hideAttributesAction = new PTOutlineAction(_trvViewer, 2);
		
		// Set the tree viewer's input
		PTEditorData data = _editor.getEditorData();
		RadicalEntity radicalObject = data.getRadicalObject();
		List<Object> inputList = new ArrayList<Object>();
		// The input is a list holding one root item; refresh() later requires this list to be
		// non-empty.
		inputList.add(new PTOutlineItem(radicalObject));
		_trvViewer.setInput(inputList);
		// Level 2 shows the root item together with its direct children.
		_trvViewer.expandToLevel(2);
		
		// The page registers last, after the viewer has input, so change notices can refresh it;
		// dispose removes the registration.
		PTModelManager.addManagerListener(this);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.contentoutline.ContentOutlinePage#makeContributions(org.eclipse.jface.action.IMenuManager, org.eclipse.jface.action.IToolBarManager, org.eclipse.jface.action.IStatusLineManager)
	 */
	public void makeContributions(IMenuManager menuManager, IToolBarManager toolBarManager, IStatusLineManager statusLineManager) {
		super.makeContributions(menuManager, toolBarManager, statusLineManager);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.contentoutline.ContentOutlinePage#setActionBars(org.eclipse.ui.IActionBars)
	 */
	public void setActionBars(IActionBars actionBars) {
		super.setActionBars(actionBars);
		// Depends on createControl having created _hideAttributesAction; otherwise a null action
		// would be added.
		actionBars.getToolBarManager().add(_hideAttributesAction);
	}

	/**
	 * Refresh the tree view
	 */
	public void refresh() {
		// Skips the call if the control has not been built yet, or if the input list is missing or
		// empty.
		if (_trvViewer != null) {
			List<?> inputList = (List<?>) _trvViewer.getInput();
			if (inputList != null && inputList.size() > 0) {
				_trvViewer.refresh();
			}
		}
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public void dispose() {
		// The page unregisters first so the manager stops calling refresh on a page that is being
		// disposed.
		PTModelManager.removeManagerListener(this);
		_editor = null;
		super.dispose();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void locationSelected(PTLocation newLocation) {		
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void resourceChanged() {
		// Every parameterless change notice from the manager rebuilds the whole tree.
		refresh();		
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.model.IPTManagerListener#perspectiveActivated(org.eclipse.ui.IWorkbenchPage, org.eclipse.ui.IPerspectiveDescriptor)
	 */
	public void perspectiveActivated(IWorkbenchPage page,
			IPerspectiveDescriptor perspective) {
		// Nothing to do
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.model.IPTManagerListener#resourceChanged(org.eclipse.core.resources.IResourceDelta)
	 */
	public void resourceChanged(IResourceDelta delta) {
		// Nothing to do
	}
}
