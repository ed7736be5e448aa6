package com.ibm.pdp.server.view.actiongroup;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.view.action.PTServerOpenAction;
import com.ibm.pdp.server.view.action.PTServerOpenWithMenu;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Server Open Action Group
 */
public class PTServerOpenActionGroup extends ActionGroup {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind\n5725-H03\n(C) Copyright Northwind 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind.";

	/**
	 * ID
	 */
	public static final String _ID = PTServerOpenActionGroup.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * SEPARATOR
	 */
	public static final String _SEPARATOR = PTServerOpenActionGroup.class.getName() + "_SEPARATOR"; //$NON-NLS-1$

	/**
	 * View
	 */
	private IPTView _view;

	/**
	 * Open Action
	 */
	private PTServerOpenAction _openAction;

	/**
	 * Open With Activated flag
	 */
	private boolean _openWithActivated = false;

	/**
	 * Constructor
	 * @param view View
	 */
	public PTServerOpenActionGroup(IPTView view) {
		super();
		_view = view;
		// One action instance is reused for every menu fill. Its image and enabled state carry
		// over from the previous fill until they are set again.
		_openAction = new PTServerOpenAction(view);
	}

	/**
	 * Activate "Open With"
	 */
	public void activateOpenWith() {
		// This is a one-way switch; nothing in this class turns Open With off again.
		_openWithActivated = true;
	}

	/**
	 * Populate context menu
	 * @param menu Menu to populate
	 */
	public void fillContextMenu(IMenuManager menu) {
		IStructuredSelection selection = _view.getStructuredSelection();
		// Only a single selection gets entries. An empty or multiple selection leaves the menu
		// unchanged.
		if (selection.size() == 1) {
			Object element = selection.getFirstElement();
			if (accept(element)) {
				// Open action
				PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
				// The cast holds because accept() already checked that the adapter is a
				// PTServerArtifact.
				PTServerArtifact serverArtifact = (PTServerArtifact) ((IAdaptable) element)
						.getAdapter(PTServerArtifact.class);

				// Types not accepted by the model manager take the image of the first accepting contributor
				if (!PTModelManager.accept(serverArtifact.getDocument().getType())) {
					// The first contributor that accepts the type wins. If none accepts, the
					// action keeps its previous image.
					for (IPTArtifactContributor contributor : PTModelManager.getArtifactContributors()) {
						if (contributor.accept(serverArtifact.getDocument().getType())) {
							_openAction.setEnabled(true);
							_openAction.setImageDescriptor(contributor.getImageDescriptor(serverArtifact.getDocument()
									.getType()));
							break;
						}
					}
				} else {
					// Set enabled only for supported facet
					_openAction.setEnabled(isResolved(element));
					_openAction.setImageDescriptor(facet.getImageDescriptor(serverArtifact.getDocument().getType()));
				}

				menu.add(_openAction);

				// Open with...
				if (_openWithActivated && isResolved(element)) {
					String openWith = PTViewLabel.getString(PTViewLabel._OPEN_WITH);
					IMenuManager openWithManager = new MenuManager(openWith, _ID);
					IWorkbenchPage page = _view.getViewSite().getPage();
					openWithManager.add(new PTServerOpenWithMenu(page, serverArtifact.getStreamID(), serverArtifact
							.getComponentID(), serverArtifact.getDocument()));
					// The menu must already contain the _SEPARATOR group, since JFace rejects
					// appending to a group it does not have.
					menu.appendToGroup(_SEPARATOR, openWithManager);
				}
			}
		}
	}

	/**
	 * Check if the selected object can be handled
	 * @param element Selected element
	 * @return True if the selected object can be handled
	 */
	private boolean accept(Object element) {
		// A null adapter fails the instanceof test, so adaptable elements without a server
		// artifact are rejected.
		if (element instanceof IAdaptable
				&& ((IAdaptable) element).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact) {
			return true;
		}
		return false;
	}

	/**
	 * Check if the selected object is resolved
	 * @param element Selected element
	 * @return True if the selected object is resolved
	 */
	private boolean isResolved(Object element) {
		// Elements that are not contextual wrappers always count as resolved.
		if (element instanceof IPTContextualDocumentWrapper) {
			return ((IPTContextualDocumentWrapper) element).isResolved();
		}
		return true;
	}
}
