/*
 * Fills the design views' context menus: every menu gets the publish action group, and when
 * exactly one document wrapper is selected whose document type names a volume, a volume generation
 * action is inserted before the group's separator.
 */
package com.ibm.pdp.pac.publishing.plugin;

import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;
import com.ibm.pdp.explorer.plugin.IPTMenuContributor;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.pac.publishing.actiongroup.PacPublishActionGroup;
import com.ibm.pdp.pac.volume.action.PacVolumeGenerationAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;

/**
 * Contributes to the context menus of the design views (explorer menuContributor): the publish
 * action group, and the volume generation of one selected volume.
 */
public class PacPublishingMenuContributor implements IPTMenuContributor {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	@Override
	public void menuAboutToShow(String currentMenuId, Viewer viewer, IMenuManager menuManager) {
		new PacPublishActionGroup(currentMenuId, viewer).fillContextMenu(menuManager);
		IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
		// insertBefore needs the separator to be present, so the volume action is only offered in
		// menus where the group placed it.
		if (selection.size() == 1 && selection.getFirstElement() instanceof IPTDocumentWrapper
				&& menuManager.find(PacPublishActionGroup._SEPARATOR) != null) {
			Document metaDocument = ((IPTDocumentWrapper) selection.getFirstElement()).getDocument();
			// The type test ignores case, so a type written PACVOLUME or pacvolume still matches
			// the class name PacVolume.
			if (metaDocument != null && PacVolume.class.getSimpleName().equalsIgnoreCase(metaDocument.getType())) {
				menuManager.insertBefore(PacPublishActionGroup._SEPARATOR, new PacVolumeGenerationAction(metaDocument));
			}
		}
	}
}
