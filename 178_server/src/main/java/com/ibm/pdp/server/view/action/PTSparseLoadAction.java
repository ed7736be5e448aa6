/*
 * Loads the server artifacts selected in a view into the workspace through a sparse query and a
 * wizard. run first collects the selected artifacts' document IDs and stream. It then gets the
 * team repository for that stream and a connection, and stops if either is missing. The sparse
 * query runs on the artifact IDs in a cancelable progress dialog, and its required item IDs and
 * retained projects feed the load wizard. isEnabled and getLoadParameters apply the same rule:
 * every selected element must adapt to a server artifact.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.query.PTSparseQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.PTServerViewLabel;
import com.ibm.pdp.server.wizard.PTSparseLoadWizard;
import com.ibm.pdp.util.Util;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class PTSparseLoadAction extends PTAbstractLoadAction implements IPTServerConstants {
	
    public static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" + 
		"(C) Copyright IBM Corp. 2012, 2018.  " +
        " All rights reserved.\n"+
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted" +
		" by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    
	static public final String _ID = PTSparseLoadAction.class.getName() + "_ID"; //$NON-NLS-1$
	
	/**
	 * Selection data gathered by getLoadParameters; the stream ID and project name are overwritten
	 * by each artifact, so with artifacts from several streams only the last one's stream is used.
	 */
	private final class PTSparseLoadParameters {
		public Set<String> _artifactIds = new HashSet<String>();
		public String _streamID = "";
		public String _projectName = "";
	}
	
	/**
	 * PTSparseLoadAction constructor
	 * @param view - IPTView
	 */
	public PTSparseLoadAction(IPTView view) {
		super(view);
		setText(PTServerViewLabel.getString(PTServerViewLabel._ARTIFACTS_LOAD));
		setToolTipText(PTServerViewLabel.getString(getText()));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("load")); //$NON-NLS-1$
    	setId(_ID);
	}
	
	/**
	 * @see com.ibm.pdp.explorer.view.action.PTViewAction#run()
	 */
	public void run() {
		PTSparseLoadParameters loadParameters = getLoadParameters();
		if (loadParameters == null) {
			return;
		}
    	Shell shell = _view.getShell();
    	// This monitor is never shown to the user; it serves the repository calls and later
    	// records whether the query failed, which decides whether the wizard opens.
    	IProgressMonitor monitor = new NullProgressMonitor();
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository(loadParameters._streamID, monitor);
		if (teamRepository != null) {
			// The connection is kept in the _connection field and is later handed to the wizard.
			_connection = getConnection(shell, teamRepository, loadParameters._streamID, monitor);
		} else {
			_connection = null;
		}
		if (_connection == null) {
			return;
		}
	    final PTSparseQuery sparseQuery = new PTSparseQuery(loadParameters._streamID);
    	
		final IRunnableWithProgress operation = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				monitor.beginTask(PTServerViewLabel.getString(PTServerViewLabel._SPARSE_QUERY), IProgressMonitor.UNKNOWN);
				try {
					sparseQuery.runArtifacts(loadParameters._artifactIds, false, false, monitor);
				} catch (TeamRepositoryException ex) {
					// TeamRepositoryException is checked and not declared by this run method, so
					// it is passed to Util.rethrow.
					Util.rethrow(ex);					
				}
				monitor.done();
			}
		};
		String errorMessage = PTServerViewLabel.getString(PTServerViewLabel._SPARSE_QUERY_ERROR_LABEL);
		try {
			final ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(shell);
			// Forked and cancelable; the call blocks until the query ends.
			progressMonitorDialog.run(true, true, operation);
		} catch (InvocationTargetException ex) {
			// Marking the local monitor canceled on either failure is what keeps the wizard below
			// from opening.
			monitor.setCanceled(true);
    		if (ex.getCause() != null) {
    			PTMessageManager.handleStackTrace(errorMessage, ex.getCause());
    		} else {
    			PTMessageManager.handleStackTrace(errorMessage, ex);
    		}
	    } catch (InterruptedException ex) {
			monitor.setCanceled(true);
    		if (ex.getCause() != null) {
    			PTMessageManager.handleStackTrace(errorMessage, ex.getCause());
    		} else {
    			PTMessageManager.handleStackTrace(errorMessage, ex);
    		}
	    }
		// The monitor is still unset here only when the progress dialog returned without an
		// exception.
		if (!monitor.isCanceled()) {
			PTSparseLoadWizard sparseLoadWizard = new PTSparseLoadWizard(sparseQuery.getRequiredItemIDs(), sparseQuery.getRetainedProjects(), _connection, false);
            WizardDialog dialog = new WizardDialog(_view.getShell(), sparseLoadWizard);
            // The wizard also listens for page changes in its own dialog.
            dialog.addPageChangedListener(sparseLoadWizard);
            dialog.open();
			// A wizard cancel is recorded on the same monitor, after which run simply ends.
			if (dialog.getReturnCode() == WizardDialog.CANCEL) {
				monitor.setCanceled(true);
			}
		}
	}
	
	/**
	 * @see com.ibm.pdp.explorer.view.action.PTViewAction#isEnabled()
	 */
	public boolean isEnabled() {
        // Without a team repository, the action is disabled whatever the selection.
        if (PTRepositoryManager.getTeamRepository() != null) {
        	boolean isOneResolved = false;
    		Iterator<?> iterator = _view.getStructuredSelection().iterator();
    		// Any element that does not adapt to a server artifact disables the action at once.
    		// Contextual document wrappers count only when resolved, and other artifacts always
    		// count. An empty selection leaves isOneResolved false, so the action stays disabled.
    		while (iterator.hasNext()) {
    			Object object = iterator.next();
    			if (object instanceof IAdaptable) {
    				if (((IAdaptable) object).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact) {
    					if (object instanceof IPTContextualDocumentWrapper) {
    						if (((IPTContextualDocumentWrapper) object).isResolved()) {
        						isOneResolved = true;
    						}
    					} else {
    						isOneResolved = true;
    					}
    				} else {
    					return false;
    				}
    			} else {
    				return false;
    			}
    		}
    		return isOneResolved;
    	}
		return false;
	}
	
	/**
	 * Returns null as soon as one selected element fails the server-artifact adaptation, which
	 * makes run end without doing anything. Otherwise the result holds each distinct document ID
	 * once, because the set drops duplicates.
	 */
	private PTSparseLoadParameters getLoadParameters() {
		PTSparseLoadParameters loadParameters = new PTSparseLoadParameters();
		Iterator<?> iterator = _view.getStructuredSelection().iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			if (object instanceof IAdaptable) {
				if (((IAdaptable) object).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact) {
					// getAdapter is called a second time to get the typed artifact after the
					// instanceof test.
					PTServerArtifact serverArtifact = ((IAdaptable) object).getAdapter(PTServerArtifact.class);
	    			loadParameters._artifactIds.add(serverArtifact.getDocument().getId());
	    			loadParameters._streamID = serverArtifact.getStreamID();
	    			loadParameters._projectName = serverArtifact.getProjectName();
				} else {
					return null;
				}
			} else {
				return null;
			}
		}
		return loadParameters;
	}
}
