/*
 * Rebuilds the explorer locations checked on one page. On Finish, the checked items are read on
 * the UI thread and handed to a cancellable background operation shown in a progress dialog. For
 * each location, that operation clears its stored metadata, recreates and reopens the location,
 * reloads its design contents and re-checks the design path of its projects. Status entries from
 * every location go into one shared list. Once the dialog returns, the UI thread turns that list
 * into a single error report.
 */
package com.ibm.pdp.explorer.wizard;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.view.tool.PTRebuildItem;
import com.ibm.pdp.explorer.wizard.page.PTRebuildLocationWizardPage;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.io.MetadataContext;
import com.ibm.pdp.mdl.meta.io.MetadataStateAccess;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Allows to rebuild locations
 *
 */
public class PTRebuildWizard extends Wizard {
    
    /**
     * Copyright notice
     */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + "(C) Copyright IBM Corp. 2010, 2018.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
    /** rebuild location wizard page */
    public PTRebuildLocationWizardPage _locationPage;

    /**
     * The constructor
     */
    public PTRebuildWizard(){
        super();
        setWindowTitle(PTWizardLabel.getString(PTWizardLabel._REBUILD_WIZARD_TITLE));
        // Sets the wizard to use a progress monitor. The rebuild itself runs in a separate
        // ProgressMonitorDialog that this class opens.
        setNeedsProgressMonitor(true);
    }

    /**
     * Creation of the location page
     */
    public void addPages() {
        super.addPages();
        // The page supplies both the checked items and the full list of locations; the rebuild
        // compares the two counts to choose how to delete.
        _locationPage = new PTRebuildLocationWizardPage("rebuildLocationPage_ID");
        addPage(_locationPage);
    }

    /**
     * This method can be called when the user has pressed 'Finish' to
     * rebuild the selected locations
     */
    public boolean performFinish() {
        Shell shell = getShell();
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

        // The checked items are read here on the UI thread, before the operation is forked. They
        // are final so the anonymous runnable can capture them.
        final Object[] checkedLocations = _locationPage._cbtvLocations.getCheckedElements();
        // Filled by the background thread and read only after the dialog's run has returned.
        final List<IStatus> statusList = new ArrayList<IStatus>();
        IRunnableWithProgress operation = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				rebuildLocations(checkedLocations, statusList, monitor);
				// The operation may run off the UI thread, so the resource-change notification is
				// posted to the display thread to run later.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
				        PTModelManager.fireResourceChange(false);
					}
				});
				
			}
        };
        String errorMessage = PTWizardLabel.getString(PTWizardLabel._REBUILD_ERROR_LABEL);
        try {
			ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(getShell());
            // The first true forks the operation into another thread; the second lets the user
            // cancel it. The call blocks until the operation ends.
            progressDialog.run(true, true, operation);
        } catch (InvocationTargetException e) {
        	if (e.getCause() != null) {
                PTMessageManager.handleStackTrace(errorMessage, e.getCause());
        	} else {
                PTMessageManager.handleStackTrace(errorMessage, e);        		
        	}
        } catch (InterruptedException e) {
        	if (e.getCause() != null) {
                PTMessageManager.handleStackTrace(errorMessage, e.getCause());
        	} else {
                PTMessageManager.handleStackTrace(errorMessage, e);        		
        	}
        }
        
        // A report is shown only when at least one status was collected. All entries are grouped
        // under one MultiStatus so they appear in a single dialog.
        if (statusList.size() > 0) {
			String msg = PTWizardLabel.getString(PTWizardLabel._REBUILD_REPORT_MSG);
			String pluginId = "org.eclipse.ui";
			MultiStatus status = new MultiStatus(pluginId, 0, msg, null);
			for (IStatus iStatus : statusList) {
			    status.add(iStatus);
			}
			String reportTitle = PTWizardLabel.getString(PTWizardLabel._REBUILD_REPORT_TITLE);
			PTMessageManager.handleErrors(reportTitle, status);			
		}
        
        // The wizard closes with true even after errors, because failures have already been
        // reported above.
        shell.setCursor(null);
        return true;
    }

    /**
     * Indicate if the finish button is enabled
     * @return true if the finish button is enabled, false otherwise
     */
    public boolean canFinish() {
        return _locationPage.isPageComplete();
    }


    /**
     * Rebuild the selected locations
     * @param checkedElements : selected elements (may contains locations)
     * @param statusList : to retrieve status of each action in a list
     * @param monitor : the monitor to have feedback on the status of the open 
     * 
     */
    private void rebuildLocations(Object[] checkedElements, List<IStatus> statusList, IProgressMonitor monitor) {
        MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
        MetadataStateAccess metadataStateAccess = MetadataStateAccess.getMetadataStateAccess();

        // When every location is checked, the metadata store is wiped once through a context with
        // no project filter. For example, with 3 locations and 3 checked, this global delete runs
        // and the loop below skips its per-location delete. With 2 of 3 checked, this is skipped
        // and each location is cleared separately.
        if (checkedElements.length == _locationPage.getLocations().size()) {
        	// all locations check, performing the deleteAll instead
            MetadataContext context = new MetadataContext(null, null);
            metadataAccess.deleteDocuments(context);
            metadataAccess.deleteReferences(context);
            metadataStateAccess.deleteAll(null);
        }
        
        for (int i = 0; i < checkedElements.length; i++) {
            Object object = checkedElements[i];
            if (object instanceof PTRebuildItem) {
                PTRebuildItem rebuildItem = (PTRebuildItem) object;
                String locationName = rebuildItem.getLocationName();
                // Deletion is limited to the documents, references and states of design projects
                // bound to this location.
                if (checkedElements.length < _locationPage.getLocations().size()) { 
                	// not all locations check, deleting the 'design' facet
                	Set<String> deleteAllProjectNames = getProjectNames(locationName);
                    MetadataContext context = new MetadataContext(null, deleteAllProjectNames);
                    metadataAccess.deleteDocuments(context);
                    metadataAccess.deleteReferences(context);
                    metadataStateAccess.deleteAll(deleteAllProjectNames);
                }
                // The old location object is dropped and replaced by a fresh one. It is registered
                // and saved before its contents are reloaded.
                PTLocation location = PTModelManager.getLocation(locationName);
                PTModelManager.removeLocation(location);
                location = new PTLocation(locationName);
                PTModelManager.addLocation(location);
                location.save();

                // Opening loads the location's metadata. Its amount is unknown, so the monitor
                // runs as indeterminate.
                if (!location.isOpened()) {
                    String message = PTWizardLabel.getString(PTWizardLabel._IMPORT_METADATA_LOADING);
                    monitor.beginTask(message, IProgressMonitor.UNKNOWN);
                    monitor.subTask("");
                    location.open(false, false);
                }

                Set<String> designIds = rebuildItem.getDesignIds();
                // Adds the item's design ids back into the location. Each per-location status is
                // appended to the shared report list.
                List<IStatus> statusListLocation = location.runAddContents(designIds, monitor);
                statusList.addAll(statusListLocation);
                location.filter(monitor);
                // Cancellation is checked only once per location, after its contents are added and
                // filtered. Returning here skips the remaining checked items.
                if (monitor.isCanceled()) {
                	return;
                }
                // Only projects that have a PTNature get their design path re-checked.
                for (String projName: location.getProjects().keySet()) {
                    PTNature nature = PTNature.getNature(projName);
                    if (nature != null) {
                        nature.checkDesignPath(true);
                    }
                }
            }
        }
    }

    /**
     * Returns the names of the design projects associated to the location's name
     * @param locationName : the location name
     * @return Set<String> : projectNames
     */
    private Set<String> getProjectNames(String locationName) {
        // Scans every workspace project and keeps those whose nature names this location. The
        // result is an empty set when none match.
        Set<String> projectNames = new HashSet<String>();
        IWorkspaceRoot wsRoot = ResourcesPlugin.getWorkspace().getRoot();
        for (IProject project : wsRoot.getProjects()) {
            PTNature nature = PTNature.getNature(project.getName());
            if (nature != null) {
                if (nature.getLocation().equals(locationName)) {
                    projectNames.add(project.getName());
                }
            }
        }
        return projectNames;
    }

}
