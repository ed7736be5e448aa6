package com.ibm.pdp.explorer.wizard.page;

import com.ibm.pdp.explorer.view.provider.PTRebuildProjectLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Page for project selection for rebuild
 *
 */
public class PTRebuildProjectWizardPage extends PTWizardPage {
	/**
	 * project viewer
	 */
	public CheckboxTableViewer _cbtvProjects;
	/**
	 * button for selection of all projects
	 */
	private Button _pbAll;
	/**
	 * button for removal of project in the selection
	 */
	private Button _pbNone;	
	/**
	 * list of current projects
	 */
	private List<IProject> _projects = new ArrayList<IProject>();
	/**
	 * list of input projects
	 */
	private List<IProject> _inputList = new ArrayList<IProject>();
	
	/** Copyright. */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n" + //$NON-NLS-1$
		"(C) Copyright Example Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Create an instance of page
	 * @param pageName the name of the page
	 * @param projects the list of projects
	 */
	public PTRebuildProjectWizardPage(String pageName, List<IProject> projects) {		
		super(pageName);
		// Kept as given and may be null; createControl and the All button both test for null.
		_projects = projects;
		setTitle(PTWizardLabel.getString(PTWizardLabel._REBUILD_PROJECT_PAGE_TITLE));
		setDescription(PTWizardLabel.getString(PTWizardLabel._REBUILD_PROJECT_PAGE_DESC));
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.wizard.page.PTWizardPage#getContextId()
	 */
	protected String getContextId() {		
		return "com.ibm.pdp.doc.cshelp.?"; //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);

		// F1 Help
		setHelp(composite);

		// Project group
		createProjectGroup(composite);

		// Start with no error or message shown, even though nothing is checked yet.
		setErrorMessage(null);
		setMessage(null);
			
		// Init data 
		if (_projects != null) {
			for (IProject project : _projects) {
				// Entries are copied into the page's own list, which becomes the viewer input. The
				// caller's list is only read here.
				_inputList.add(project);
			}
			// ArrayContentProvider takes a collection directly, so the list needs no conversion to
			// an array.
			_cbtvProjects.setInput(_inputList);
		}
			
		setControl(composite);		
	}

	/**
	 * Create the project group
	 * @param parent the parent
	 */
	private void createProjectGroup(Composite parent) {
		GridData gridData;

		String header = PTWizardLabel.getString(PTWizardLabel._PROJECTS);
		Group group = PTWidgetTool.createGroup(parent, 2, header);
		// The cast fails unless the group's layout data is a GridData.
		gridData = (GridData) group.getLayoutData();
		gridData.grabExcessVerticalSpace = true;

		// Project list
		Composite tablePane = PTWidgetTool.createComposite(group, 2, false);
		gridData = (GridData) tablePane.getLayoutData();
		gridData.grabExcessVerticalSpace = true;
			
		// Table listing the project
		_cbtvProjects = CheckboxTableViewer.newCheckList(tablePane, 128);
		GridData data = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL);
		data.heightHint = 180;
		_cbtvProjects.getTable().setLayoutData(data);
		_cbtvProjects.setContentProvider(new ArrayContentProvider());
		_cbtvProjects.setLabelProvider(new PTRebuildProjectLabelProvider());
		// Rows are ordered by the label text from the label provider, not by list order.
		_cbtvProjects.setSorter(new ViewerSorter());
		_cbtvProjects.addCheckStateListener(new ICheckStateListener() {
			// Recompute completeness on every toggle, so the wizard's Next and Finish buttons
			// follow the checked count.
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Force a page update
				setPageComplete(isPageComplete());
			}
		});
		
		// Push button pane in list row
		Composite buttonPane = PTWidgetTool.createComposite(group, 1, false);
		buttonPane.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		
		// Push button for all selection
		String pbLabel = PTWizardLabel.getString(PTWizardLabel._ALL_SELECTED);
		_pbAll = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (_projects != null) {
					// Checks only what is in _inputList, which createControl fills. With null
					// projects the button does nothing and the page stays incomplete.
					_cbtvProjects.setCheckedElements(_inputList.toArray());
					_cbtvProjects.refresh(); 
					// Force a page update
					setPageComplete(isPageComplete());
				}
			}
		});
		
		// Push button for none selection
		pbLabel = PTWizardLabel.getString(PTWizardLabel._NONE_SELECTED);
		_pbNone = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbNone.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// An empty array unchecks every row, which makes the page incomplete.
				_cbtvProjects.setCheckedElements(new Object[0]); 
				_cbtvProjects.refresh();
				// Force a page update
				setPageComplete(isPageComplete());
			}
		});
		
  }

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.wizard.page.PTWizardPage#isPageComplete()
	 */
	public boolean isPageComplete() {
		// At least one project must be selected
		if (_cbtvProjects.getCheckedElements().length == 0) {
			// Reads the viewer, so this must not run before createControl has built _cbtvProjects.
			// With no input set, nothing can be checked and the page never completes.
			return false;
		}
		return true;
	}
}
