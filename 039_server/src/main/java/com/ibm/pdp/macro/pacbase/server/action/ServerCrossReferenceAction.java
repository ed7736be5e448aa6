/*
 * Action that runs a server cross-reference search for a document given at construction, then
 * shows the referencing sources in the server cross-reference view. run() checks the license and
 * the repository, then schedules a background job. The job lists the references to the document,
 * downloads the contents of each distinct source of a supported kind, and posts a UI task. That
 * task puts the new result first in the shared result list and passes the downloaded streams to a
 * view. The view is either the one given to the constructor or the one found on the active page.
 */
package com.ibm.pdp.macro.pacbase.server.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.server.nls.ServerPdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.server.view.PTServerCrossReferenceView;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pac.explorer.model.PacCrossRefManager;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.page.PTServerJob;
import com.ibm.pdp.server.page.PTServerPageLabel;
import com.ibm.pdp.server.query.PTServerSearchRefQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.result.PTServerSearchRefResult;
import com.ibm.pdp.server.service.IPTServerReference;
import com.ibm.pdp.server.service.PTServerService;
import com.ibm.pdp.util.Util;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.osgi.util.NLS;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;

/**
 * This class enables server cross reference
 * 
 */
public class ServerCrossReferenceAction extends Action {

	/**
	 * The same value is set as the action id in both constructors.
	 */
	public static final String _ID = ServerCrossReferenceAction.class.getName() + "_ID"; //$NON-NLS-1$

	private String _streamID;
	private String _componentID; // componentID to resolve server path in query
	private Document _metaDocument;
	private PTServerCrossReferenceView _crossReferenceView;
	
	/**
	 * With no view given, run later finds the view on the active page.
	 */
	public ServerCrossReferenceAction(String streamID, String componentID, Document metaDocument) {
		setText(ServerPdpMacroPacbaseLabels._SERVER_CROSSREF_ACTION);
		setToolTipText(getText());
		setId(_ID);
		_crossReferenceView = null;
		_streamID = streamID;
		_componentID = componentID;
		_metaDocument = metaDocument;
	}
	
	/**
	 * The given view receives the results directly and is not looked up.
	 */
	public ServerCrossReferenceAction(PTServerCrossReferenceView crossReferenceView, String streamID, String componentID, Document metaDocument) {
		setText(ServerPdpMacroPacbaseLabels._SERVER_CROSSREF_ACTION);
		setToolTipText(getText());
		setId(_ID);
		_crossReferenceView = crossReferenceView;
		_streamID = streamID;
		_componentID = componentID;
		_metaDocument = metaDocument;
	}
	
	/**
	 * Run of the action.
	 */
	public void run() {
		// Both the license check and the repository query-compatibility check must pass, or the
		// action does nothing.
		if (PTModelManager.checkLicense()) {
			// check team repository
			ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
			if (PTRepositoryManager.checkQueryCompatibility(teamRepository, true)) {
			    
				// A new map and set are made for each run and captured by the job and its UI task,
				// so separate runs never share results.
				final Map<IPTServerReference, InputStream> inputStreamsMap = new HashMap<IPTServerReference, InputStream>();
				final Set<String> sourceIds = new HashSet<String>();
			
				// Any job already found in this family blocks a new search and raises a warning
				// instead.
				Job[] jobs = Job.getJobManager().find("RPP_FAMILY"); //$NON-NLS-1$
				if (jobs.length > 0) {
					PTMessageManager.handleWarning(PTServerPageLabel.getString(PTServerPageLabel._SERVER_TASK_IN_PROGRESS));
					return;
				}
				Job searchJob = new PTServerJob(PdpMacroPacbaseLabels.CROSSREF_TASK) {
					
					protected IStatus run(IProgressMonitor monitor) {
						// The reference count is unknown at first; the second beginTask sets the
						// total to the number of references returned.
						monitor.beginTask(NLS.bind(PdpMacroPacbaseLabels.READ_CROSSREF, _metaDocument.getName()),
								IProgressMonitor.UNKNOWN);
						try {
							
							// get references
							List<IPTServerReference> superReferences = PTServerService.getReferences(_streamID, _componentID, _metaDocument.getId(), 1, monitor);
							monitor.beginTask(NLS.bind(PdpMacroPacbaseLabels.READ_CROSSREF, _metaDocument.getName()),
									superReferences.size());
							for (IPTServerReference reference : superReferences) {
								// A source id seen before is skipped, so each source is downloaded
								// once, keyed by its first reference.
								if (sourceIds.add(reference.getSourceId())) {
									// query cross references
									String[] tokens = MetadataService.getTokens(reference.getSourceId());
									// Only sources whose fifth id token matches one of the nine
									// lowercase class names are fetched; the others are just
									// counted.
									if (tokens[4].equals(PacProgram.class.getSimpleName().toLowerCase()) || 
										tokens[4].equals(PacScreen.class.getSimpleName().toLowerCase()) || 
										tokens[4].equals(PacDialog.class.getSimpleName().toLowerCase()) || 
										tokens[4].equals(PacCommunicationMonitor.class.getSimpleName().toLowerCase()) || 
										tokens[4].equals(PacDialogCommunicationMonitor.class.getSimpleName().toLowerCase()) || 
										tokens[4].equals(PacFolder.class.getSimpleName().toLowerCase()) || 
										tokens[4].equals(PacDialogFolder.class.getSimpleName().toLowerCase()) ||
										tokens[4].equals(PacServer.class.getSimpleName().toLowerCase()) ||
										tokens[4].equals(PacDialogServer.class.getSimpleName().toLowerCase())) {
										
										monitor.subTask(NLS.bind(PdpMacroPacbaseLabels.READ_CROSSREF_CONTENT, reference.getSourceId()));
										byte[] contents = PTServerService.retrieveFileContents(reference.getStreamID(), reference.getSourceComponentID(), reference.getSourceId(), monitor);							
										ByteArrayInputStream baos = new ByteArrayInputStream(contents);
										inputStreamsMap.put(reference, baos);
									}
								}
								// One unit per reference, skipped ones included: 4 references from
								// 3 distinct sources give 4 units and at most 3 downloads.
								monitor.worked(1);
								if (monitor.isCanceled()) {
									break; // leave so that the cancel status is returned below.
								}
							}
						} catch (TeamRepositoryException e) {
							// Progress is closed before the failure propagates, so the task does
							// not stay open in the progress display.
							monitor.done();
							throw Util.rethrow(e);
						}
						// The view is refreshed only for a search that was not cancelled.
						if (! monitor.isCanceled()) {
							Display.getDefault().asyncExec(new Runnable() {
								
								public void run() {
									IWorkbenchPage page = PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
									try {
										// Bring the cross reference view on top 
										page.showView(PTServerCrossReferenceView._VIEW_ID);
									} catch (PartInitException e) {
										throw Util.rethrow(e);
									}					
	
									// A null view from the first constructor means the view just
									// shown is found on the page.
									PTServerCrossReferenceView crossReferenceView = _crossReferenceView;
									if (crossReferenceView == null) {
										crossReferenceView = (PTServerCrossReferenceView) page.findView(PTServerCrossReferenceView._VIEW_ID);
									}
									// Create the search query the result of which will be shown on screen
									PTServerSearchRefQuery searchQuery = new PTServerSearchRefQuery(_streamID, _componentID, _metaDocument);
									// remove previous entry if exists
									List<ISearchResult> results = PacCrossRefManager.getServerSearchCrossRefResults();
									// The loop stops at the first result whose document id
									// matches, so at most one old entry is dropped per run.
									for (int i = 0; i < results.size(); i++) {
										PTServerReferenceItem result = ((PTServerSearchRefResult) results.get(i)).getServerReferenceItem();
										if (result.getDocument().getId().equals(_metaDocument.getId())) {
											PacCrossRefManager.getServerSearchCrossRefResults().remove(i);
											break;
										}
									}
									// add new entry on top
									results.add(0, searchQuery.getSearchResult());
									// The view receives the streams keyed by reference, along with
									// the stream and component used to resolve paths.
									crossReferenceView.setInput(_metaDocument, inputStreamsMap, _streamID, _componentID);
									crossReferenceView.setModification(false); // reinitialize modification indicator
								}

							});
						}
						monitor.done();
						// The status reflects cancellation requested at any time, including after
						// the UI task was posted.
						return (monitor.isCanceled()) ? Status.CANCEL_STATUS : Status.OK_STATUS;
					}
				};
				// The job is user-initiated with interactive priority, so it is shown to the user
				// and runs ahead of background jobs.
				searchJob.setPriority(Job.INTERACTIVE);
				searchJob.setUser(true); // set as user initiated job
				searchJob.schedule();
			}
		}
	}

}
