/*
 * Contributes the description export entry to the explorer's context menu each time the menu
 * opens. menuAboutToShow reads the current view selection and adds a PacDescriptionExportAction
 * only when four conditions hold: exactly one item is selected, the preferred facet is "pacbase",
 * that item is an IPTElement, and its document type is one of the 25 model types that the action's
 * run also accepts. The created action holds the selected element, and nothing is kept in this
 * class between menu openings. The other listener methods of the contributor interface are empty.
 */
package com.ibm.pdp.pac.description.action;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.plugin.IPTActionContributor;
import com.ibm.pdp.explorer.view.actiongroup.PTGenerateActionGroup;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacVolume;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.events.KeyEvent;

public class PacDescriptionExportActionManager implements IPTActionContributor {

	public static final String copyright = 
			"Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Software 2017, 2020.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
	

	
	

	/**
	 * {@inheritDoc}
	 * @see IPTActionContributor#menuAboutToShow(IMenuManager)
     */
    public void menuAboutToShow(IMenuManager menu_p) {
    	// The selection is read from the view service on each call rather than kept in a field.
    	IStructuredSelection selection = PTViewService.getSelection();
		// For example, two selected nodes give size 2, and the menu is left untouched. A null
		// preferred facet also returns, since "pacbase".equals(null) is false.
		if (selection.size() > 1 || selection.isEmpty() || !"pacbase".equals(PTModelManager.getPreferredFacet())) { //$NON-NLS-1$
			return;
		}
		Object firstSelection = selection.getFirstElement();
		// Tree nodes that are not explorer elements stop here, which keeps the casts below from
		// failing.
		if (!(firstSelection instanceof IPTElement)) {
			return;
		}

    	String type = ((IPTElement)firstSelection).getDocument().getType();
    	
    	// Keep this list identical to the one in PacDescriptionExportAction.run. A type added here
    	// only would show the menu entry, yet run would match nothing and open no dialog.
    	if (PacProgram.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacMacro.class.getSimpleName().equalsIgnoreCase(type) 
    		|| PacScreen.class.getSimpleName().equalsIgnoreCase(type)
    		|| DataUnit.class.getSimpleName().equalsIgnoreCase(type)
    		|| DataElement.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacReport.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacServer.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacDialogServer.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacText.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacVolume.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacLibrary.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacInputAid.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacFolder.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacFolderView.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacDialogFolderView.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacDialogFolder.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacDialog.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacBlockBase.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacCommunicationMonitor.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacDialogCommunicationMonitor.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacCopybook.class.getSimpleName().equalsIgnoreCase(type)
    		|| PacErrorLabel.class.getSimpleName().equalsIgnoreCase(type)
    		|| MetaEntity.class.getSimpleName().equalsIgnoreCase(type)
    		|| UserEntity.class.getSimpleName().equalsIgnoreCase(type) 
    		|| DataAggregate.class.getSimpleName().equalsIgnoreCase(type)) {
    			
			// The separator is appended at the end of the menu, while the action goes directly
			// after the item with the generate group ID, so the two are placed independently.
			menu_p.add(new Separator());
			// A new action is built for each menu opening, bound to the single selected element.
			IAction deAction = new PacDescriptionExportAction((IPTElement) firstSelection);
			// JFace insertAfter throws IllegalArgumentException when no item with this ID is in
			// the menu, so the generate group must already have contributed its item.
			menu_p.insertAfter(PTGenerateActionGroup._ID, deAction);
							
    	}

    }
    
    /**
	 * {@inheritDoc}
	 * @see IPTActionContributor#doubleClick(DoubleClickEvent)
     */
    public void doubleClick(DoubleClickEvent doubleclickevent_p) {
    	// Empty
    }

    /**
	 * {@inheritDoc}
	 * @see IPTActionContributor#keyPressed(KeyEvent)
	 */
	public void keyPressed(KeyEvent keyevent_p) {
		// Empty
	}

	/**
	 * {@inheritDoc}
	 * @see IPTActionContributor#keyReleased(KeyEvent)
	 */
	public void keyReleased(KeyEvent keyevent_p) {
		// Empty
	}

	/**
	 * {@inheritDoc}
	 * @see IPTActionContributor#treeExpanded(TreeExpansionEvent)
	 */
	public void treeExpanded(TreeExpansionEvent treeexpansionevent_p) {
		// Empty
	}

	/**
	 * {@inheritDoc}
	 * @see IPTActionContributor#treeCollapsed(TreeExpansionEvent)
	 */
	public void treeCollapsed(TreeExpansionEvent treeexpansionevent_p) {
		// Empty
	}

    
}
