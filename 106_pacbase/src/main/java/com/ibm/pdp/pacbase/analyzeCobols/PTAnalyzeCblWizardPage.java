/*
 * Wizard page that lets the user pick workspace projects for COBOL analysis, filtered either by
 * every opened location or by one location chosen in a combo. createControl builds the location
 * radios and combo, then a checked project tree, and fills both through setupData and refresh.
 * Each radio or combo change goes through handleButtonSelected or handleComboSelected, which
 * rebuild the tree from refreshProjects. That method also rebuilds _lsSelectedProject, the
 * name-sorted workspace resources that getSelectedProjects later filters by check state. Showing
 * the page runs a cancellable scan of open projects for .cbl files under a progress dialog.
 */
package com.ibm.pdp.pacbase.analyzeCobols;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.tool.PTProjectCriterion;
import com.ibm.pdp.explorer.view.provider.PTProjectContentProvider;
import com.ibm.pdp.explorer.view.provider.PTProjectLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTContainerCheckedTreeViewer;
import com.ibm.pdp.explorer.view.tool.PTProjectSorter;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class PTAnalyzeCblWizardPage extends WizardPage {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2022.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
		
	protected IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer");
	
	public PTContainerCheckedTreeViewer _cbtrvProjects;
	
	// 2 private buttons
	private Button _pbInAll;
	private Button _pbInNone;
	
	// Controls for the definition of locations scope (All locations / Opened location)
	protected Button 	_rdbAllLocations;
	protected Button	_rdbLocation;
	protected Combo 	_cbbLocation;
	
	public int    		_locationScope = 0;
	public String 		_locationName = "";
	private PTLocation  _location;
	
	// Constants for location scope
	public static final int _ALL_LOCATIONS = 0;
	public static final int _LOCATION = 1;
	
	/**
	 * Workspace resources matching the current location filter, sorted by name; refreshProjects
	 * replaces it on each rebuild, and it stays null until the first rebuild, which createControl
	 * triggers through refresh.
	 */
	public Set<IResource> _lsSelectedProject;
	
	/**
	 * Constructor
	 * 
	 * @param pageName
	 */
	public PTAnalyzeCblWizardPage(String pageName) {
		super(pageName);
		
		setTitle(PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._ANALYZE_PAGE_TITLE));
		setDescription(PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._ANALYZE_PAGE_DESC));
	}

	protected String getContextId() {		
		return "com.ibm.pdp.doc.cshelp.COBOL_analysis";
	}

	/**
	 * Creation of the wizard page controls
	 * 
	 * @param parent Parent composite
	 */
	public void createControl(final Composite parent) {
		
		// Main composite, which is the container for the variable content groups
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		setHelp(composite);

		// Definition of the location
		createLocationGroup(composite);
		
		// Definitions of the projects
		createProjectsGroup(composite);
		
		// Init data
		setErrorMessage(null);
		setMessage(null);
		// setupData must run after both groups exist because it fills the combo; refresh then
		// resets the radios and builds the tree from _locationName, which is still empty here, so
		// every opened location is used.
		setupData();
		refresh();
		
		setControl(composite);
	}
	
	/**
	 * Creation of the location group
	 * 
	 * @param parent Parent composite
	 * 
	 */
	protected void createLocationGroup(Composite parent) {

		// selection of location scope in a group
		String groupLabel = PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._LOCATION_SCOPE);
		// Two-column group: the all-locations radio spans both columns, while the opened-location
		// radio and the combo share the next row.
		Group group = PTWidgetTool.createGroup(parent, 2, 1, groupLabel);

		String rdbLabel = PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._ALL_LOCATIONS);
	    _rdbAllLocations = PTWidgetTool.createRadioButton(group, rdbLabel, false, 2);
	    _rdbAllLocations.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});
	    addAccessibleListener(_rdbAllLocations, 
				group.getText());
	    
		rdbLabel = PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._OPENED_LOCATION);
	    _rdbLocation = PTWidgetTool.createRadioButton(group, rdbLabel, false);
	    _rdbLocation.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Enabling the combo before handling keeps it usable only while this radio is
				// selected; handleButtonSelected then reads the combo text as the location name.
				_cbbLocation.setEnabled(_rdbLocation.getSelection());
				handleButtonSelected(e);
			}
		});
	    addAccessibleListener(_rdbLocation, 
				group.getText());
	  
	    _cbbLocation = PTWidgetTool.createCombo(group);	    
	    _cbbLocation.addSelectionListener(new SelectionAdapter() {
	    	public void widgetSelected(SelectionEvent e) {
	    		handleComboSelected(e);
	    	}
	    });
	    addAccessibleListener(_cbbLocation, 
				group.getText());
	  
	}
	
	/**
	 * Creation of the projects group
	 * @param parent Parent of the group
	 */
	private void createProjectsGroup(Composite parent) {
		String groupLabel = PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._SEARCH_IN);		
		Group group = PTWidgetTool.createGroup(parent, 2, groupLabel);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(group);

		// Definition of a facilitative composite
		Composite tablePane = PTWidgetTool.createComposite(group, 5, 1, false);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(tablePane); 
		  
		// Definition of the check tree
		_cbtrvProjects = new PTContainerCheckedTreeViewer(tablePane, 2176);
		// The tree spans all five columns of tablePane and grabs spare space in both directions.
		GridDataFactory.fillDefaults().grab(true, true).span(5, 1).applyTo(_cbtrvProjects.getTree());
		// ... content provider
		_cbtrvProjects.setContentProvider(new PTProjectContentProvider());
		// ... label provider
		_cbtrvProjects.setLabelProvider(new PTProjectLabelProvider());
		// ... comparator
		_cbtrvProjects.setComparator(new PTProjectSorter());	
		// ... listen the check state changes
		_cbtrvProjects.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Every check change recomputes completeness, so the page-complete flag follows
				// the number of checked elements.
				setPageComplete(isPageComplete());
			}
		});
		addAccessibleListener(_cbtrvProjects.getControl(), 
				group.getText());

		// Definition of a facilitative composite
		Composite buttonPane = PTWidgetTool.createComposite(group, 1, false);
		buttonPane.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL));

		// Button to check all the projects
		String pbLabel = PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._ALL_SELECTED);
		_pbInAll = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbInAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				setProjectsCheckState(true);
				setPageComplete(isPageComplete());
			}
		});
		addAccessibleListener(_pbInAll, 
				group.getText());

		// Button to uncheck all the projects
		pbLabel = PTAnalyzeCblLabel.getString(PTAnalyzeCblLabel._NONE_SELECTED);
		_pbInNone = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbInNone.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				setProjectsCheckState(false);
				setPageComplete(isPageComplete());
			}
		});
		addAccessibleListener(_pbInNone, 
				group.getText());

	}
	
	/**
	 * Checks or unchecks all the projects.
	 *   - Checks all the projects of the inputs list
	 *   - Including the children of them
	 * 
	 * @param state <b>true</b>  to check all the input projects
	 * 				<b>false</b> to uncheck all the input projects
	 */
	protected void setProjectsCheckState(boolean state) {
		// Precondition: the input is a non-null Collection, as the Set returned by refreshProjects
		// is. Checking each root's subtree also checks or unchecks all of its children.
		Object inputList = _cbtrvProjects.getInput();
		Iterator<?> iterator = ((Collection<?>) inputList).iterator();
		while (iterator.hasNext()) {
			Object element = (Object) iterator.next();
			_cbtrvProjects.setSubtreeChecked(element, state);
		}
	}
	
	/**
	 * Adds accessibility feature to a control.
	 * Must be used with indistinct accessibility feature decorations
	 * 
	 * @param control Control in which the accessibility feature must be added
	 * @param text    Text to be added to the element containing the control 
	 *           		 in the accessibility feature
	 */
	protected void addAccessibleListener(Control control, final String text) {
		// Add accessibility feature for the radio buttons and the combo
		control.getAccessible().addAccessibleListener(
				new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						// Prefixes the group label to the name the control already reports, with
						// no separator: label G and name B give GB; with no name, the label alone
						// is used.
						if (e.result != null && e.result.length() > 0) {
							e.result = text + e.result;							
						} else {
							e.result = text;							
						}
					}
				});
	}
	
	/**
	 * Checks if the page is complete
	 * 
	 * @return True if page is complete 
	 */
	public boolean isPageComplete() {
		// Complete only when at least one tree element is checked and, if the single-location
		// radio is on, the combo text is not empty; all-locations mode needs no location name.
		if (_cbtrvProjects.getCheckedElements().length == 0)
			return false;
		if (_rdbLocation.getSelection()) {
			// Location name is empty
			if (_cbbLocation.getText() == null || _cbbLocation.getText().length() == 0)
				return false;
		}
		return true;
	}
	
	public void setVisible(boolean visible) {
		// Each time the page becomes visible, all workspace projects are scanned first; run(true,
		// true, ...) forks the work off the UI thread and lets the user cancel it.
		if(visible) {
			IRunnableWithProgress operation = new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
					analyzeProjects(projects, monitor);
				}
			};
			
			try {
				final ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(getShell());
		        progressDialog.run(true, true, operation);
			} catch (InvocationTargetException e) {
				// Scan errors arrive wrapped, so the cause is reported when there is one,
				// otherwise the wrapper itself; the same rule applies to interruption.
				if (e.getCause() != null) {
					PTMessageManager.handleStackTrace(e.getCause());
				} else {
					PTMessageManager.handleStackTrace(e);
				}
			} catch (InterruptedException e) {
				if (e.getCause() != null) {
					PTMessageManager.handleStackTrace(e.getCause());
				} else {
					PTMessageManager.handleStackTrace(e);
				}
			}
		}
		// The parent call comes after the scan and after any reported error, so the page is still
		// shown or hidden as requested.
		super.setVisible(visible);
	}

	private void analyzeProjects(IProject[] projects, IProgressMonitor monitor) {
		// One unit of work per workspace project, closed ones included, because the progress step
		// below runs for every project reached.
		monitor.beginTask("", projects.length);

		for( IProject project : projects) {
			if(project.isOpen()) {
				String projectName = project.getName();
				String[] messageArgs = {projectName};
				monitor.setTaskName( PTAnalyzeCblLabel.getString( PTAnalyzeCblLabel._ANALYZE_PROJECTS, messageArgs));

				Object searchRoot = project;
				// When the path service names a root folder for the project, the search starts in
				// that folder; a null or empty name leaves the whole project as the root.
				String rppFolder = PdpPathService.getRppRootFolder(projectName);
				if(rppFolder != null && rppFolder.length() > 0) {
					searchRoot = project.getFolder(rppFolder);
				}
				
				
				// Design ids go into a set, so several .cbl files giving the same id count once
				// per project.
				Set<String> projectDesignIds = new HashSet<String>();
				
				// we browse all cbl files to collect their design ids
				List<IFile> designFiles = new ArrayList<IFile>();
				collectCobolFiles(designFiles, (IResource) searchRoot);
				
				for(IFile file : designFiles) {
					String designId = PTElement.getDesignId(file.getFullPath());
					projectDesignIds.add(designId);
				}
				
			} // end isOpen

			// monitor
			if (monitor.isCanceled()) {
				return;
			}
			monitor.worked(1);

		}

	}
	
	
	
	private void collectCobolFiles(List<IFile> files, IResource resource) {
		// The empty default means an inaccessible resource or one that is not a container yields
		// no members, and nothing is added.
		IResource[] members = new IResource[0];

		try {
			if (resource.isAccessible()) {
				if (resource instanceof IContainer) {
					members = ((IContainer) resource).members();
				}

				
			}
		} catch (CoreException e) {
			// A failure reading the members is passed to Util.rethrow and the result is thrown, so
			// it propagates out of the whole recursion.
			throw Util.rethrow(e);
		}
		for (int i = 0; i < members.length; i++) {
			IResource member = members[i];

			if (member instanceof IFile) {
				IFile file = (IFile)member;
				// The extension test is exact and case-sensitive: a.cbl is kept, while a.CBL and
				// files with no extension are skipped.
				if((file.getFullPath().getFileExtension()) != null && (file.getFullPath().getFileExtension().equals("cbl"))) {
					files.add(file);
				}
			} else if (member instanceof IFolder) {
				// Look for sources in the sub-folders
				IFolder folder = (IFolder) member;
				folder.getFullPath();
				
					// Each subfolder is searched as it is met, so the list follows member order,
					// descending depth first.
					collectCobolFiles(files, member);
			
			}
		}
	}

	
	/**
	 * Refreshes the location group
	 * 
	 * @param location Location name
	 * @param locations List of location names
	 */
	protected void refreshLocation(String location, Set<String> locations) {
		// Rebuilds the combo from scratch. The preferred name is kept only if it is still in the
		// set; otherwise the first entry is used, which is the alphabetically first when called
		// from setupData, or empty text when there are no locations.
		_cbbLocation.removeAll();
		for (String text : locations) {
			_cbbLocation.add(text);
		}
		
		if (location != null && locations.contains(location)) {
			_cbbLocation.setText(location);
		} else if (locations.size() > 0) {
			_cbbLocation.setText(locations.iterator().next());
		} else {
			_cbbLocation.setText("");
		}
	}
	
	/**
	 * Gets all checked projects 
	 * @return Set<String> of (projects) names
	 */
	private Set<String> getCheckedProjects() {
		// Collects the names of the checked project criteria, ignoring any other checked tree
		// elements; the set is rebuilt on every call.
		Set<String> checkedProjects = new HashSet<String>();
		for (Object checkedObject : _cbtrvProjects.getCheckedElements()) {
			if (checkedObject instanceof PTProjectCriterion) {
				checkedProjects.add(((PTProjectCriterion) checkedObject).getName());
			}
		}
		return checkedProjects;
	}

	// Refresh
	protected void refresh() {
		// Init the radio button states
		boolean all = true;
		// Always resets to all-locations mode with the combo disabled.
		_rdbAllLocations.setSelection(all);
		_rdbLocation.setSelection(!all);	
		_cbbLocation.setEnabled(!all);
		
		// Update List
		_cbtrvProjects.setInput(refreshProjects());
		_cbtrvProjects.expandAll();
	 
		// Checking every root first makes the following refreshProjectsCheckState find every name
		// checked, so each project ends up checked.
		setProjectsCheckState(true);
		refreshProjectsCheckState((Set<PTProjectCriterion>)_cbtrvProjects.getInput());	
	}
	
	/**
	 * Organizes the project tree project order
	 * @param allProjects Serialized list of project names
	 * @return Organized set of PTProjectCriterion
	 */
    protected Set<PTProjectCriterion> organizeProjects(Map<String, PTProjectCriterion> allProjects) {
		// Sorted by name, so the tree roots come out alphabetical; the TreeSet would treat two
		// criteria with the same name as one, which the map's unique keys already prevent.
		Set<PTProjectCriterion> projectRoots = new TreeSet<PTProjectCriterion>( new Comparator<PTProjectCriterion>() {

			@Override
			public int compare(PTProjectCriterion project1, PTProjectCriterion project2) {
				return project1.getName().compareTo(project2.getName());
			}
		});
		
		for (PTProjectCriterion project : allProjects.values()) {
			projectRoots.add(project);
		}
		return projectRoots;
	}
    
    protected void organizeSelectedProjects(Map<String, IResource> allProjects) {
    	// Uses the same name ordering as organizeProjects, but the result is stored in
    	// _lsSelectedProject instead of returned, and this fixes the order that
    	// getSelectedProjects returns.
    	Set<IResource> projectRoots = new TreeSet<IResource>( new Comparator<IResource>() {

			@Override
			public int compare(IResource project1, IResource project2) {
				return project1.getName().compareTo(project2.getName());
			}
		});
		
		for (IResource project : allProjects.values()) {
			projectRoots.add(project);
		}
		_lsSelectedProject = projectRoots;
	} 

	/**
	 * Updates the wizard page properties
	 * @param projects List of the projects defined in the wizard page
	 */
    protected void refreshProjectsCheckState(Set<PTProjectCriterion> projects) {
		for (PTProjectCriterion project : projects) {
			// A project is checked when nothing in the viewer is checked, or when some checked
			// element has its name. For example, with A checked and B not, A stays checked and B
			// stays unchecked. The method then recurses into the children.
			boolean state = (getCheckedProjects().size() == 0 || getCheckedProjects().contains(project.getName()));
			_cbtrvProjects.setChecked(project, state);
			// Up to all the children
			refreshProjectsCheckState(project.getChildren());
		}
	}

	/**
	 * Initializes the list of opened locations
	 */
    protected void setupData() {
		// Define the location information
		SortedSet<String> locations = new TreeSet<String>();
		// Only opened locations are offered; the sorted set makes the combo list alphabetical and
		// drops duplicate names.
		for (PTLocation location : PTModelManager.getLocations())
			if (location.isOpened()) {
				locations.add(location.getName());
			}
		refreshLocation(_locationName, locations);
		}
 	
	public void handleButtonSelected(SelectionEvent e) {
		// The single-location radio takes the combo's current text as the location, and the
		// all-locations radio clears the name, which makes refreshProjects use every opened
		// location. Any other widget changes neither field here but still rebuilds the tree.
		if (e.widget == _rdbLocation) {
			_locationName = _cbbLocation.getText();
			_location = PTModelManager.getLocation(_locationName);

		} 
		if (e.widget == _rdbAllLocations) {
			_locationName = "";
		} 

		// The new roots become the input before the check calls below, so those calls reach the
		// rebuilt tree.
		_cbtrvProjects.setInput(refreshProjects());
		_cbtrvProjects.expandAll();
	 
		setProjectsCheckState(true);
		refreshProjectsCheckState((Set<PTProjectCriterion>)_cbtrvProjects.getInput());	
	}
	
	public void handleComboSelected(SelectionEvent e) {
		// Only the location combo is handled; a new choice reloads the location by name and
		// rebuilds the tree as a radio change does.
		if (e.widget == _cbbLocation) {
			_locationName = _cbbLocation.getText();
			_location = PTModelManager.getLocation(_locationName);
			
			_cbtrvProjects.setInput(refreshProjects());
			_cbtrvProjects.expandAll();
		 
			setProjectsCheckState(true);
			refreshProjectsCheckState((Set<PTProjectCriterion>)_cbtrvProjects.getInput());	
		}
	}

	/**
	 * Refreshes the project tree 
	 * @return Set of projects
	 *
	 */
	private Set<PTProjectCriterion> refreshProjects() {
		// All the projects
		Map<String, PTProjectCriterion> allProjects = new HashMap<String, PTProjectCriterion>();
		Map<String, IResource> selectedProjects = new HashMap<String, IResource>();

		// An empty name means all opened locations: a project is listed for each location whose
		// name begins its own. Map keys are project names, so if project LOC2_A starts with both
		// LOC and LOC2, the entry from whichever location is read last wins.
		if (_locationName.equals(""))
			for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
				for (PTLocation location : PTModelManager.getLocations()) {
					if (location != null && location.isOpened())
						if (project.getName().startsWith(location.getName())) {
							allProjects.put(project.getName(), new PTProjectCriterion(project.getName(), location.getName(), "layer"));
							selectedProjects.put(project.getName(), project);
						}
				}
			}
		else {
			for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
				// With one location chosen, nothing is listed when that location was not found or
				// is not opened.
				if (_location != null && _location.isOpened())
					if (project.getName().startsWith(_location.getName())) {
						allProjects.put(project.getName(), new PTProjectCriterion(project.getName(), _location.getName(), "layer"));
						selectedProjects.put(project.getName(), project);
					}
			}
		}
		
		Set<PTProjectCriterion> projectRoots = organizeProjects(allProjects);
		// Update properties, and more specifically, check status
		refreshProjectsCheckState(projectRoots);
		organizeSelectedProjects(selectedProjects);
		return projectRoots;
	}
	
	/*
	 * Controls
	 */
	public void setHelp(Composite composite) {
		// Attaches the help context given by getContextId, which subclasses can override.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());
	}
	
	/**
	 * These hooks let subclasses react to text focus and edits; the listeners forward to handlers
	 * that do nothing here.
	 */
	protected void addFocusListener(Text txtControl) {
		txtControl.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				handleFocusGained(e);
			}
			
			public void focusLost(FocusEvent e) {
				handleFocusLost(e);
			}
		});		
	}

	protected void handleFocusGained(FocusEvent e) {		
		// nothing
	}

	protected void handleFocusLost(FocusEvent e) {		
		// nothing
	}

	protected void addModifyListener(Text txtControl) {
		txtControl.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				handleModifyText(e);
			}
		});		
	}
	
	protected void handleModifyText(ModifyEvent e) {		
		// nothing
	}

	/**
	 * Routes any button to handleButtonSelected, which rebuilds the project tree even when the
	 * button is not one of the location radios.
	 */
	protected void addSelectionListener(Button pbControl) {
		pbControl.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});
	}

	public  Object[] getSelectedProjects(){
		List<IResource> list= new ArrayList<IResource>();
		// Requires _lsSelectedProject to have been built by refreshProjects. Each resource is kept
		// when a checked criterion shares its name, so the result is in name order; for example,
		// resources A, B and C with B and C checked return B, C.
		for (Iterator iterator = _lsSelectedProject.iterator(); iterator.hasNext();) {
			IResource prj = (IResource) iterator.next();
			for (Object checkedObject : _cbtrvProjects.getCheckedElements()) {
				if (checkedObject instanceof PTProjectCriterion) {
					PTProjectCriterion projet = ((PTProjectCriterion) checkedObject);
					if(projet.getName().equals(prj.getName())) {
						list.add(prj);
					}
				}
			}
		}

		return list.toArray();
	}

}
