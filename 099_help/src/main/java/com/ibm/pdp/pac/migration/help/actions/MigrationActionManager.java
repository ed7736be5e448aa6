/*
 * Contributes a Migration Help entry to the explorer context menu. When the menu opens on a
 * platform PacTool supports and exactly one element is selected, the element's type is taken from
 * the text after the last dot of its toString value. For a program, screen, server, dialog,
 * communication monitor or folder, the model entity is loaded. If that entity has no generation
 * header, or has a library-substitution header, a separator is appended and a MigrationHelpAction
 * for the element is inserted after the generate group. Other types, and entities with any other
 * header, get no entry; the other event callbacks do nothing.
 */
package com.ibm.pdp.pac.migration.help.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.plugin.IPTActionContributor;
import com.ibm.pdp.explorer.view.actiongroup.PTGenerateActionGroup;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.PacTool;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.events.KeyEvent;

public class MigrationActionManager implements IPTActionContributor {

    /**
     * The instance
     */
    private static MigrationActionManager _instance = null;

    public static final String copyright = "Licensed Materials - Property of IBM\n"  //$NON-NLS-1$
    	+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    
    
    /**
     * Get the unique instance MigrationActionManager
     * @return MigrationActionManager  
     */
    public static MigrationActionManager getInstance() {
    	// Created lazily on the first call; an explicit new later replaces the instance this
    	// returns.
    	if (_instance == null) {
    		_instance = new MigrationActionManager();
    	}
    	return _instance;
    }
    
	/**
	 * Constructor of MigrationActionManager
	 */
	public MigrationActionManager() {
        _instance = this;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#menuAboutToShow(org.eclipse.jface.action.IMenuManager)
	 */
	public void menuAboutToShow(IMenuManager menu) {
		// Both an empty selection and a multiple selection leave the menu unchanged.
		IStructuredSelection selection = PTViewService.getSelection();

		// Do not open if there is multiple selection
		if((selection.size() > 1) || selection.isEmpty()) return;
		// Check platform
		if(!PacTool.isOsSupported()) return;

		// Create action
		Object o = selection.getFirstElement();
		if (o instanceof IPTElement) {
			String type = ((IPTElement) o).toString();
			// Example: a toString value of "a.b.pacscreen" gives type "pacscreen"; with no dot the
			// whole string is compared.
			int typeIndex = type.lastIndexOf('.');
			if (typeIndex != -1 && typeIndex < type.length()) {
				type = type.substring(typeIndex + 1);
			}

			// Pac Program
			if("pacprogram".equals(type)) { //$NON-NLS-1$

				PacProgram pacProgram = null;
				// Programs are resolved through PTEditorService.getSharedResource, while the other
				// types below use PTModelService.getResource.
				RadicalEntity re = PTEditorService.getSharedResource(((IPTElement)o).getPath());
				// With no resolvable entity, the menu is left unchanged and the method returns.
				if (re == null) {
					return;
				}
				// The cast relies on the type string matching the entity's class.
				pacProgram = (PacProgram) re;
				PacGenerationHeader genParam = pacProgram.getGenerationHeader();
				// Only a missing header or a library-substitution header qualifies; any other
				// generation header gets no menu entry.
				if((genParam == null) || (genParam instanceof PacLibrarySubstitutionGenerationHeader)) {
					// The separator is appended at the end of the menu, while the action is placed
					// after the generate group ID, so the two need not be adjacent.
					menu.add(new Separator());
					IAction migrationHelpAction = new MigrationHelpAction((IPTElement)o);
					menu.insertAfter(PTGenerateActionGroup._ID, migrationHelpAction);
				}
			}

			// Pac Screen
			else if("pacscreen".equals(type)) { //$NON-NLS-1$

				PacScreen pacScreen = null;
				// Screens, and all branches below, resolve the entity through
				// PTModelService.getResource.
				RadicalEntity re = PTModelService.getResource(((IPTElement)o).getPath());
				if (re == null) {
					return;
				}
				pacScreen = (PacScreen) re;

				PacGenerationHeader genParam = pacScreen.getGenerationHeader();
				// Same header rule as for programs.
				if((genParam == null) || (genParam instanceof PacLibrarySubstitutionGenerationHeader)) {
					menu.add(new Separator());
					IAction migrationHelpAction = new MigrationHelpAction((IPTElement)o);
					menu.insertAfter(PTGenerateActionGroup._ID, migrationHelpAction);
				}
			}

			// Pac Server
			else if("pacserver".equals(type)) { //$NON-NLS-1$

				PacServer pacServer = null;
				RadicalEntity re = PTModelService.getResource(((IPTElement)o).getPath());
				if (re == null) {
					return;
				}
				pacServer = (PacServer) re;
				PacGenerationHeader genParam = pacServer.getGenerationHeader();
				// Same header rule: a missing header or a library-substitution header.
				if((genParam == null) || (genParam instanceof PacLibrarySubstitutionGenerationHeader)) {
					menu.add(new Separator());
					IAction migrationHelpAction = new MigrationHelpAction((IPTElement)o);
					menu.insertAfter(PTGenerateActionGroup._ID, migrationHelpAction);
				}
			}

			// Pac Dialog
			else if("pacdialog".equals(type)) { //$NON-NLS-1$
				
				PacDialog pacDialog = null;
				RadicalEntity re = PTModelService.getResource(((IPTElement)o).getPath());
				if (re == null) {
					return;
				}
				pacDialog = (PacDialog) re;
				PacGenerationHeader genParam = pacDialog.getGenerationHeader();
				// Dialogs follow the same header rule.
				if((genParam == null) || (genParam instanceof PacLibrarySubstitutionGenerationHeader)) {
					menu.add(new Separator());
					IAction migrationHelpAction = new MigrationHelpAction((IPTElement)o);
					menu.insertAfter(PTGenerateActionGroup._ID, migrationHelpAction);
				}
			}

			// Pac Communication Monitor
			else if("paccommunicationmonitor".equals(type)) { //$NON-NLS-1$
				PacCommunicationMonitor pacCommunicationMonitor = null;
				RadicalEntity re = PTModelService.getResource(((IPTElement)o).getPath());
				if (re == null) {
					return;
				}
				pacCommunicationMonitor = (PacCommunicationMonitor) re;
				PacGenerationHeader genParam = pacCommunicationMonitor.getGenerationHeader();
				// Communication monitors follow the same header rule.
				if((genParam == null) || (genParam instanceof PacLibrarySubstitutionGenerationHeader)) {
					menu.add(new Separator());
					IAction migrationHelpAction = new MigrationHelpAction((IPTElement)o);
					menu.insertAfter(PTGenerateActionGroup._ID, migrationHelpAction);
				}
			}

			// Pac Folder
			else if("pacfolder".equals(type)) { //$NON-NLS-1$

				PacFolder pacFolder = null;
				RadicalEntity re = PTModelService.getResource(((IPTElement)o).getPath());
				if (re == null) {
					return;
				}
				pacFolder = (PacFolder) re;
				PacGenerationHeader genParam = pacFolder.getGenerationHeader();
				// Folders follow the same header rule; an unmatched type string adds nothing.
				if((genParam == null) || (genParam instanceof PacLibrarySubstitutionGenerationHeader)) {
					menu.add(new Separator());
					IAction migrationHelpAction = new MigrationHelpAction((IPTElement)o);
					menu.insertAfter(PTGenerateActionGroup._ID, migrationHelpAction);
				}

			}


		}
		
		
		
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
	 */
	public void doubleClick(DoubleClickEvent event) {
		// No implementation
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#keyPressed(org.eclipse.swt.events.KeyEvent)
	 */
	public void keyPressed(KeyEvent event) {
		// No implementation
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#keyReleased(org.eclipse.swt.events.KeyEvent)
	 */
	public void keyReleased(KeyEvent event) {
		// No implementation
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#treeExpanded(org.eclipse.jface.viewers.TreeExpansionEvent)
	 */
	public void treeExpanded(TreeExpansionEvent event) {
		// No implementation
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#treeCollapsed(org.eclipse.jface.viewers.TreeExpansionEvent)
	 */
	public void treeCollapsed(TreeExpansionEvent event) {
		// No implementation
	}

}
