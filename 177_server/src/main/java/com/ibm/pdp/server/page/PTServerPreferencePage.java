/*
 * Lets the user choose which logged-in team repository is the default. setInitialValues wraps each
 * logged repository in an item for a single-selection table, or shows a message when none is
 * logged. It then selects the row whose repository is the current default. The Default button,
 * Apply and OK each pass the selected item's repository to PTRepositoryManager.setTeamRepository.
 * With no selection, none of them changes anything.
 */
package com.ibm.pdp.server.page;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.server.model.PTServerLabel;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.provider.RTCItemLabelProvider;
import com.ibm.pdp.server.view.tool.RTCTeamRepositoryItem;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.UUID;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class PTServerPreferencePage extends PreferencePage 
implements IWorkbenchPreferencePage, IPTServerPreferences {

	public static final String copyright = 
		"Licensed Materials - Property of Acme Vendor\n"
			+"5725-H03\n"
			+"(C) Copyright Acme Vendor 2010, 2014. "
			+"  All rights reserved.\nUS Government Users Restricted Rights - "
			+"Use, duplication or disclosure restricted by GSA ADP Schedule "
			+"Contract with Acme Vendor.";

	/**
	 * ID
	 */
	public final static String _ID = PTServerPreferencePage.class.getName() + "_ID";
	
	/** Repository table viewer */
	private TableViewer _tblRepositories = null;
	/**
	 * Enabled only while a repository row is selected, as judged by isPageComplete.
	 */
	private Button _pbDefault;
	
	private Label _lblMessage;
	
    /**
     * The table's input, built by setInitialValues and searched by setDefaultValues for the
     * current default.
     */
    private List<RTCTeamRepositoryItem> _repositories;
	
	/**
	 * Constructs a preference page for server contribution
	 */
	public PTServerPreferencePage() {
		// Hides the standard Restore Defaults and Apply buttons, and is called in the constructor
		// so it takes effect before the controls are built.
		noDefaultAndApplyButton();
	}
	
	@Override
	protected Control createContents(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);

		// Help is attached to the parent, so the context ID covers the whole page.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
		
		PTWidgetTool.createLabel(composite, PTServerPageLabel.getString(PTServerPageLabel._LOGGED_REPOSITORIES), 2);
		
		_tblRepositories = new TableViewer(composite, SWT.BORDER | SWT.SINGLE);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true); 
		_tblRepositories.getControl().setLayoutData(gridData);
		// ArrayContentProvider turns the item list given as input into one row per item.
		_tblRepositories.setContentProvider(new ArrayContentProvider());
		_tblRepositories.setLabelProvider(new RTCItemLabelProvider());
		_tblRepositories.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Also runs on the selection that setDefaultValues makes, so _pbDefault must be
				// created before setInitialValues runs.
				_pbDefault.setEnabled(isPageComplete());
			}
		});
		String pbLabel = PTServerPageLabel.getString(PTServerPageLabel._DEFAULT);
		_pbDefault = PTWidgetTool.createPushButton(composite, pbLabel, false);
		gridData = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
		_pbDefault.setLayoutData(gridData);
		_pbDefault.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent se) {
				 RTCTeamRepositoryItem repositoryItem = getTeamRepositoryItem();
				 if (repositoryItem != null) {
					 PTRepositoryManager.setTeamRepository(repositoryItem.getTeamRepository());
					 // Refreshes every row so the label provider can redraw them after the default
					 // changes.
					 _tblRepositories.refresh();
				 }
				
			}
		
		});
		// Must exist before setInitialValues, which writes the no-repository text into it.
		_lblMessage = PTWidgetTool.createLabel(composite, "", 2); // no logged repository
		
		setInitialValues();
		
		return composite;
	}

	/**
	 * Gets the context ID for the help
	 * 
	 * @return the context ID
	 */
	private String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Preferences_server";
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) { }
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#performApply()
	 */
	protected void performApply() {
		 RTCTeamRepositoryItem repositoryItem = getTeamRepositoryItem();
		 if (repositoryItem != null) {
			 PTRepositoryManager.setTeamRepository(repositoryItem.getTeamRepository());
		 }
		 super.performApply();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#performDefaults()
	 */
	protected void performDefaults() {
		// Reselects the current default repository, dropping any table choice that was not saved.
		setDefaultValues();
		
		super.performDefaults();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferencePage#performOk()
	 */
	public boolean performOk() {
		 RTCTeamRepositoryItem repositoryItem = getTeamRepositoryItem();
		 if (repositoryItem != null) {
			 // OK applies the selection the same way as Apply and the Default button do.
			 PTRepositoryManager.setTeamRepository(repositoryItem.getTeamRepository());
		 }
		return super.performOk();
	}
	
    /**
	 * Sets the values
	 */
	private void setInitialValues() {
        _repositories = new ArrayList<RTCTeamRepositoryItem>();
         Map<UUID, ITeamRepository>loggedRepositories = PTRepositoryManager.getLoggedRepositories();
         // With no logged repository the table gets an empty list, and the label explains why.
         if (loggedRepositories.size() > 0) {
			 for (ITeamRepository teamRepository : loggedRepositories.values()) {              
	             _repositories.add(new RTCTeamRepositoryItem(teamRepository));
			 }
         } else {
        	 _lblMessage.setText(PTServerLabel.getString(PTServerLabel._NO_LOGGED_REPOSITORY));
         }
         _tblRepositories.setInput(_repositories);
         
         setDefaultValues();
    }

	/**
	 * Sets the default values
	 */
	private void setDefaultValues() {
         for (RTCTeamRepositoryItem repositoryItem : _repositories) {
        	 // Compares by reference with the manager's current repository. If several items wrap
        	 // it, the last one becomes the table's single selection.
        	 if (repositoryItem.getTeamRepository() == PTRepositoryManager.getTeamRepository()) {
     			IStructuredSelection selection =  new StructuredSelection(repositoryItem);
        		_tblRepositories.setSelection(selection);
        	 }
         }
    }

	/**
	 * Tells whether a repository is selected
	 * 
	 * @return true if a repository is selected
	 */
	private boolean isPageComplete() {
		// A selection counts only when its first element is a repository item.
		IStructuredSelection selection = (IStructuredSelection) _tblRepositories.getSelection();
		if (!selection.isEmpty()) {
			Object selectedObject = selection.getFirstElement();
			if (selectedObject instanceof RTCTeamRepositoryItem) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Gets the selected repository
	 * 
	 * @return the selected repository
	 */
	private RTCTeamRepositoryItem getTeamRepositoryItem() {
		RTCTeamRepositoryItem repositoryItem = null;
		// Returns null when nothing is selected or the element is not a repository item, and
		// callers then change nothing.
		IStructuredSelection selection = (IStructuredSelection) _tblRepositories.getSelection();
		if (!selection.isEmpty()) {
			Object selectedObject = selection.getFirstElement();
			if (selectedObject instanceof RTCTeamRepositoryItem) {
				repositoryItem = (RTCTeamRepositoryItem) selectedObject;
			}
		}
		return repositoryItem;
	}
}
