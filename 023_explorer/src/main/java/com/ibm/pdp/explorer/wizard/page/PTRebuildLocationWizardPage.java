/*
 * Lets the user pick which locations to rebuild, found by scanning the workspace. Each open
 * project with a PTNature is scanned from its root, or from its RPP root folder when one is set,
 * for design files. The design identifiers of those files are grouped under the nature's location
 * name. setVisible(true) runs this scan in a cancellable progress dialog, then rebuilds the
 * checkbox table input with one PTRebuildItem per location. The check listener and the All and
 * None buttons recompute page completion, which is true only while at least one location is
 * checked.
 */
package com.ibm.pdp.explorer.wizard.page;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.view.provider.PTRebuildLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTRebuildItem;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * PDP Rebuild location wizard page
 */
public class PTRebuildLocationWizardPage
	extends PTWizardPage
{
	
	/**
	 * The copyright.
	 */
	public static final String copyright =
		
		"Licensed Materials - Property of IBM\n"
	+	"5725-H03\n"
	+ 	"(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\n"
	+ 	"US Government Users Restricted Rights - "
	+ 	"Use, duplication or disclosure restricted by GSA ADP Schedule "
	+ 	"Contract with IBM Corp.";
	
	/**
	 * The Rebuild locations check box table viewer.
	 */
	public CheckboxTableViewer _cbtvLocations;
	
	/**
	 * The all push button.
	 */
	private Button _pbAll;
	
	/**
	 * The none push button.
	 */
	private Button _pbNone;
	
	/** The Location Contents Map */
	private Map<String, Set<String>> _locationContents = null;
	
	/** The Locations Input List */
	private List<PTRebuildItem> _inputList = new ArrayList<PTRebuildItem>();
	
	/**
	 * Constructor.
	 * 
	 * @param pageName The page name
	 */
	public PTRebuildLocationWizardPage(String pageName)
	{
		super(pageName);
		// The title and description are read from the wizard label bundle, so they follow its
		// localization.
		this.setTitle(PTWizardLabel.getString(PTWizardLabel._REBUILD_PAGE_TITLE));
		this.setDescription(PTWizardLabel.getString(PTWizardLabel._REBUILD_PAGE_DESC));
	}
	
	@Override
	protected String getContextId()
	{
		return "com.ibm.pdp.doc.cshelp.Rebuild";
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void createControl(Composite parent)
	{
		// Create the composite
		Composite xComposite = PTWidgetTool.createComposite(parent, 1, false);
		setHelp(xComposite);
		
		// Create controls
		createLocationGroup(xComposite);
		
		// The message
		setErrorMessage(null);
		setMessage(null);
		
		// At creation _inputList is still the empty list from its initializer, so the table stays
		// empty until setVisible fills it.
		_cbtvLocations.setInput(_inputList);
		
		setControl(xComposite);
	}
	
	/**
	 * Create the location group.
	 * 
	 * @param parent The parent composite
	 */
	private void createLocationGroup(Composite parent)
	{
		String xMsg = PTWizardLabel.getString(PTWizardLabel._LOCATION);
		Group xGroup = PTWidgetTool.createGroup(parent, 2, xMsg);
		GridData xGridData = (GridData) xGroup.getLayoutData();
		xGridData.grabExcessVerticalSpace = true;
		
		// The panel
		Composite xPanel = PTWidgetTool.createComposite(xGroup, 2, false);
		xGridData = (GridData) xPanel.getLayoutData();
		xGridData.grabExcessVerticalSpace = true;
		
		// Create a CheckBoxTableViewer
		_cbtvLocations = CheckboxTableViewer.newCheckList(xPanel, 128);
		GridData xData = new GridData(GridData.FILL_BOTH);
		// Gives the table a preferred height of 180 while FILL_BOTH lets it grow with the group.
		xData.heightHint = 180;
		_cbtvLocations.getTable().setLayoutData(xData);
		
		// Set the providers
		_cbtvLocations.setContentProvider(new ArrayContentProvider());
		_cbtvLocations.setLabelProvider(new PTRebuildLabelProvider());
		// A plain ViewerComparator sorts the rows by the text from PTRebuildLabelProvider, so the
		// table order does not depend on the HashMap order of the locations.
		_cbtvLocations.setComparator(new ViewerComparator());
		// Every check toggle recomputes completion, so the wizard buttons follow the checked
		// count.
		_cbtvLocations.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent e)
			{ setPageComplete(isPageComplete()); }
		});
		
		// Create the push button panel
		Composite xButtonPanel = PTWidgetTool.createComposite(xGroup, 1, false);
		xButtonPanel.setLayoutData(new GridData(GridData.CENTER));
		
		// All
		String xPBLabel = PTWizardLabel.getString(PTWizardLabel._ALL_SELECTED);
		_pbAll = PTWidgetTool.createPushButton(xButtonPanel, xPBLabel, true);
		_pbAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				// Does nothing until a scan has created _locationContents; after a scan it checks
				// every PTRebuildItem currently used as table input.
				if(_locationContents != null)
				{
					_cbtvLocations.setCheckedElements(_inputList.toArray());
					_cbtvLocations.refresh();
					setPageComplete(isPageComplete());
				}
			}
		});
		
		// None
		xPBLabel = PTWizardLabel.getString(PTWizardLabel._NONE_SELECTED);
		_pbNone = PTWidgetTool.createPushButton(xButtonPanel, xPBLabel, true);
		_pbNone.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				// Clearing all checks makes isPageComplete return false.
				_cbtvLocations.setCheckedElements(new Object[0]);
				_cbtvLocations.refresh();
				setPageComplete(isPageComplete());
			}
		});
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isPageComplete()
	{
		// Depends only on the number of checked rows: zero checked gives false, and one or more
		// gives true.
		if(_cbtvLocations.getCheckedElements().length == 0)
		{
			return false;
		}
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setVisible(boolean visible) 
	{
		// The scan is repeated each time the page is shown, and fresh items replace the old input,
		// so earlier checks are not kept.
		if(visible)
		{
			// Compute locations in background
			IRunnableWithProgress operation = new IRunnableWithProgress()
			{
				public void run(IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException
				{
					IProject[] xProjects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
					analyzeProjects(xProjects, monitor);
				}
			};
			
			try
			{
				ProgressMonitorDialog xPMDialog = new ProgressMonitorDialog(getShell());
				// With fork=true the operation runs outside the UI thread, so analyzeProjects
				// works only with the monitor and the map and never with widgets; cancelable=true
				// lets the user stop the scan.
				xPMDialog.run(true, true, operation);
			}
			catch(InvocationTargetException e)
			{
				// Reports the wrapped cause when there is one, because that is the exception the
				// scan actually threw.
				if(e.getCause() != null) { PTMessageManager.handleStackTrace(e.getCause()); }
				else { PTMessageManager.handleStackTrace(e); }
			}
			catch(InterruptedException e)
			{
				if(e.getCause() != null) { PTMessageManager.handleStackTrace(e.getCause()); }
				else { PTMessageManager.handleStackTrace(e); }
			}
			
			// Initialize input 
			_inputList = new ArrayList<PTRebuildItem>();
			// Each map entry becomes one item with its location name and design identifiers; if
			// the scan was cancelled, only the projects analyzed before the cancel are included.
			for (Map.Entry<String, Set<String>> entry : _locationContents.entrySet()) {
			    String xLocationName = entry.getKey();
			    Set<String> xDesignIds = entry.getValue();
			    PTRebuildItem xPTRebuildItem = new PTRebuildItem(xLocationName,xDesignIds);
			    _inputList.add(xPTRebuildItem);			    
			}		
			
			// Replacing the input drops the checks made on the previous item objects.
			_cbtvLocations.setInput(_inputList);
		}
		
		// Called after the input is set, so the page appears with the new rows already in place.
		super.setVisible(visible);
	}
	
	/**
	 * Compute the locations in the 'projects'.
	 * 
	 * @param projects The projects
	 * @param monitor The monitor
	 */
	private void analyzeProjects(IProject[] projects, IProgressMonitor monitor)
	{
		// The map of contents
		_locationContents = new HashMap<String, Set<String>>();
		
		// The monitor
		monitor.beginTask("", projects.length);
		
		// Every project, whether open or closed and with or without a nature, is counted for
		// exactly one unit of work, matching the projects.length total given to beginTask.
		for(IProject xProject : projects)
		{
			if(xProject.isOpen())
			{
				String xProjectName = xProject.getName();
				String xParam[] = {xProjectName};
				String xMsg =
					PTModelLabel.getString(PTModelLabel._ANALYZE_PROJECTS, xParam);
				monitor.setTaskName(xMsg);
				
				// Nature
				PTNature xNature = PTNature.getNature(xProjectName);
				// A project with no PTNature is skipped but is still counted in the progress.
				if(xNature != null)
				{
					IResource xRoot = xProject;
					
					// RPP path
					String xRPPath = PdpPathService.getRppRootFolder(xProjectName);
					// A null or empty RPP path means the scan starts at the project itself.
					if((xRPPath != null) && (xRPPath.length() > 0))
					{
						xRoot = xProject.getFolder(xRPPath);
					}
					
					// Design identifier collect
					Set<String> xProjectDesignIds = new HashSet<String>();
					List<IFile> xFiles = new ArrayList<IFile>();
					collectDesignFiles(xFiles, xRoot);
					// Design identifiers are derived from each file's full workspace path; files
					// that give the same identifier collapse into a single entry in the set.
					String xProjectId;
					for(IFile xFile : xFiles)
					{
						// Design identifier
						xProjectId = PTElement.getDesignId(xFile.getFullPath());
						xProjectDesignIds.add(xProjectId);
					}
					
					// Compute the location container name
					String xLocation = xNature.getLocation();

					// The design identifiers list
					Set<String> xDesignIds = _locationContents.get(xLocation);
					// Several projects can share one location, so their identifiers are merged.
					// For example, project A with {x} and project B with {x, y}, both at location
					// L, give L -> {x, y}.
					if(xDesignIds == null)
					{
						xDesignIds = new HashSet<String>();
						_locationContents.put(xLocation, xDesignIds);
					}
					xDesignIds.addAll(xProjectDesignIds);
				}
			}
			// Cancellation is checked once per project, after that project is done; breaking here
			// keeps the partial map and skips the final worked tick.
			if(monitor.isCanceled()) { break; }
			monitor.worked(1);
		}
	}
	
	/**
	 * Getter
	 * 
	 * @return the locations
	 */
	public List<String> getLocations()
	{
		// Returns a new list of all the scanned location names, not only the checked ones; the
		// list is empty before any scan, and its order follows the HashMap.
		List<String> xLocations = new ArrayList<String>();
		if(_locationContents != null)
		{
			xLocations.addAll(_locationContents.keySet());
		}
		return xLocations;
	}
	
	/**
	 * Collect Design files in resources.
	 * 
	 * @param files The resulting list of files
	 * @param resource The resource to scan
	 */
	private void collectDesignFiles(List<IFile> files, IResource resource)
	{
		// The resources
		IResource[] xResources = new IResource[0];
		try
		{
			// A resource that is not accessible, or that is neither a project nor a folder, leaves
			// the member array empty, so nothing is collected from it.
			if(resource.isAccessible())
			{
				if(resource instanceof IProject) { xResources = ((IProject) resource).members(); }
				else if(resource instanceof IFolder) { xResources = ((IFolder) resource).members(); }
			}
		}
		catch(CoreException e)
		{
			// A CoreException from members() is passed to Util.rethrow and whatever it returns is
			// thrown, ending this collection.
			throw Util.rethrow(e);
		}
		
		for(int i = 0; i < xResources.length; i++)
		{
			// The resource
			IResource xResource = xResources[i];
			
			if(xResource instanceof IFile)
			{
				IFile xFile = (IFile) xResource;
				// Only files that PTModelManager accepts as design files are added.
				if(PTModelManager.isDesignFile(xFile.getFullPath()))
				{
					files.add(xFile);
				}
			}
			else if(xResource instanceof IFolder)
			{
				IFolder xFolder = (IFolder) xResource;
				xFolder.getFullPath();
				// Recurses depth-first into each subfolder, appending its results to the same
				// shared list.
				collectDesignFiles(files, xResource);
			}
		}
	}
	
}
