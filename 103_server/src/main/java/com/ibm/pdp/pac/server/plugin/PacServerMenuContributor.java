/*
 * Adds the server 'Search In' action to a context menu. It does so only when exactly one adaptable
 * element is selected and that element adapts to a server artifact whose document type is the data
 * element type. The action is inserted after the reference-search group and receives the viewer
 * plus the stream, component and document of that artifact.
 */
package com.ibm.pdp.pac.server.plugin;

import com.ibm.pdp.explorer.plugin.IPTMenuContributor;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.pac.server.action.PacServerSearchInAction;
import com.ibm.pdp.server.model.PTServerArtifact;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;

/**
 * Plug-in menu contributor: 'Server Search In' on a data element of a server view
 */
public class PacServerMenuContributor implements IPTMenuContributor {

	/**
	 * Called when a menu is about to show
	 */
	public void menuAboutToShow(String pageType, Viewer viewer, IMenuManager menuManager) {
		IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
		// An empty selection, a multiple selection or a non-adaptable element adds nothing to the
		// menu.
		if (selection.size() != 1 || !(selection.getFirstElement() instanceof IAdaptable)) {
			return;
		}
		Object adaptedObject = ((IAdaptable) selection.getFirstElement()).getAdapter(PTServerArtifact.class);
		if (adaptedObject instanceof PTServerArtifact) {
			PTServerArtifact artifact = (PTServerArtifact) adaptedObject;
			// The document type is compared with the lower-cased simple class name, "dataelement".
			if (artifact.getDocument().getType().equals(DataElement.class.getSimpleName().toLowerCase())) {
				menuManager.insertAfter(PTSearchRefActionGroup._ID,
						new PacServerSearchInAction(viewer, artifact.getStreamID(), artifact.getComponentID(), artifact.getDocument()));
			}
		}
	}
}
