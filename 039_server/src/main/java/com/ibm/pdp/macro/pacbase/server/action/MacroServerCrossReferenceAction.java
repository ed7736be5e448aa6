/*
 * Runs a server cross-reference search for a document when invoked from an editor page, and shows
 * the result in the server cross-reference view. The editor calls initialize(IEditorInput, String)
 * first, which stores the stream, component and document of the chosen remote artifact; run()
 * reads those fields later. run() checks the license and the repository, then schedules a
 * background job. The job downloads the contents of each source that refers to the document. It
 * then posts a UI task that refreshes the shared result list and gives the view the downloaded
 * streams.
 */
package com.ibm.pdp.macro.pacbase.server.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.server.view.PTServerCrossReferenceView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPageActionContribution;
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
import com.ibm.pdp.server.editor.PTRemoteEditorInput;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.model.tool.PTRemoteArtifact;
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
import org.eclipse.osgi.util.NLS;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;

/**
 * A contribution of this class enables server cross reference from the editor
 *
 */
public class MacroServerCrossReferenceAction implements IPTFlatPageActionContribution {

	/** _ID. */
	public static final String _ID = MacroServerCrossReferenceAction.class.getName() + "_ID"; //$NON-NLS-1$

	/** _name. */
	private String _name;

	/** _cross reference view. */
	@SuppressWarnings("unused")
	private PTServerCrossReferenceView _crossReferenceView;

	/** _stream ID - the stream which accepts the server cross reference query. */
	private String _streamID;

	/** _component Id. */
	private String _componentID;

	/** _meta document. */
	private Document _metaDocument;

	/**
	 * {@inheritDoc}
	 */
	public void initialize(RadicalEntity re) {
		// Not used
	}

	/**
	 * Initialize the contextual object
	 * @param editorInput The input of the current editor
	 * @param id The null if the contributor is used in a menu or the object id if used in a hyperlink
	 */
	public void initialize(IEditorInput editorInput, String id) {
		// Only remote editor inputs carry dependency artifacts. For any other input, or an id with
		// no artifact, the values from an earlier call remain, and they stay null if none was set.
		if (editorInput instanceof PTRemoteEditorInput) {
			PTRemoteEditorInput remoteEditorInput = (PTRemoteEditorInput) editorInput;
			PTRemoteArtifact remoteArtifact = remoteEditorInput.getDependencyArtifacts().get(id);
			if (remoteArtifact != null) {
				_streamID = remoteArtifact.getStreamID();
				_metaDocument = remoteArtifact.getDocument();
				_componentID = remoteArtifact.getComponentID();
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isValidFor(RadicalEntity currentEntity) {
		// The action is offered for every entity; the entity is not examined.
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return _name;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setName(String name) {
		_name = name;
	}

	/**
	 * Run of the action.
	 */
	public void run() {
		// Nothing happens unless both the license check and the repository query-compatibility
		// check pass.
		if (PTModelManager.checkLicense()) {
			// Check team repository
			ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
			if (PTRepositoryManager.checkQueryCompatibility(teamRepository, true)) {
				// Without a document from initialize there is nothing to search, so the action
				// stops quietly before any job is created.
				if (_metaDocument == null) {
					return;
				}
				final Map<IPTServerReference, InputStream> inputStreamsMap = new HashMap<IPTServerReference, InputStream>();
				final Set<String> sourceIds = new HashSet<String>();
				// Only one server task runs at a time: if any job of this family is found, a
				// warning is shown and nothing is scheduled.
				Job[] jobs = Job.getJobManager().find("RPP_FAMILY"); //$NON-NLS-1$
				if (jobs.length > 0) {
					PTMessageManager.handleWarning(PTServerPageLabel.getString(PTServerPageLabel._SERVER_TASK_IN_PROGRESS));
					return;
				}
				Job searchJob = new PTServerJob(PdpMacroPacbaseLabels.CROSSREF_TASK) {
					protected IStatus run(IProgressMonitor monitor) {
						// The amount of work is unknown until the server returns the references;
						// the second beginTask then sets the total to their count.
						monitor.beginTask(NLS.bind(PdpMacroPacbaseLabels.READ_CROSSREF, _metaDocument.getName()),
								IProgressMonitor.UNKNOWN);
						try {
							// get references
							List<IPTServerReference> superReferences = PTServerService.getReferences(_streamID, _componentID,
									_metaDocument.getId(), 1, monitor);
							monitor.beginTask(NLS.bind(PdpMacroPacbaseLabels.READ_CROSSREF, _metaDocument.getName()),
									superReferences.size());
							for (IPTServerReference reference : superReferences) {
								// Set.add returns false for a source id already seen, so each
								// source is downloaded once, and only the first reference from it
								// becomes a map key.
								if (sourceIds.add(reference.getSourceId())) {
									String[] tokens = MetadataService.getTokens(reference.getSourceId());
									// The fifth token of the source id is compared with the
									// lowercase simple names of nine model classes. Only sources
									// of those kinds have their contents fetched; the others are
									// counted but skipped.
									if (tokens[4].equals(PacProgram.class.getSimpleName().toLowerCase())
											|| tokens[4].equals(PacScreen.class.getSimpleName().toLowerCase())
											|| tokens[4].equals(PacDialog.class.getSimpleName().toLowerCase())
											|| tokens[4].equals(PacCommunicationMonitor.class.getSimpleName().toLowerCase())
											|| tokens[4].equals(PacDialogCommunicationMonitor.class.getSimpleName().toLowerCase())
											|| tokens[4].equals(PacFolder.class.getSimpleName().toLowerCase())
											|| tokens[4].equals(PacDialogFolder.class.getSimpleName().toLowerCase())
											|| tokens[4].equals(PacServer.class.getSimpleName().toLowerCase())
											|| tokens[4].equals(PacDialogServer.class.getSimpleName().toLowerCase())) {
										monitor.subTask(NLS.bind(PdpMacroPacbaseLabels.READ_CROSSREF_CONTENT,
												reference.getSourceId()));
										byte[] contents = PTServerService.retrieveFileContents(reference.getStreamID(),
												reference.getSourceComponentID(), reference.getSourceId(), monitor);
										ByteArrayInputStream baos = new ByteArrayInputStream(contents);
										inputStreamsMap.put(reference, baos);
									}
								}
								// Every reference counts as one unit, including duplicates and
								// skipped kinds. For example, 5 references with 2 sharing a source
								// id fill the bar to 5 of 5, yet at most 4 files are fetched.
								monitor.worked(1);
								if (monitor.isCanceled()) {
									break; // Leave so that the cancel status is returned below.
								}
							}
						} catch (TeamRepositoryException e) {
							// The method declares no checked exceptions, so the repository failure
							// leaves as an unchecked throwable, and the view is not updated.
							throw Util.rethrow(e);
						}
						// A cancelled search leaves both the view and the shared result list
						// untouched.
						if (!monitor.isCanceled()) {
							// The job runs off the UI thread, so the view work is posted to the
							// display thread; asyncExec does not wait, and the job can finish
							// first.
							Display.getDefault().asyncExec(new Runnable() {

								public void run() {
									IWorkbenchPage page = PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
									try {
										// Opening the view first ensures findView below can locate
										// it on the page.
										page.showView(PTServerCrossReferenceView._VIEW_ID);
									} catch (PartInitException e) {
										throw Util.rethrow(e);
									}
									// A held view is used when present; otherwise the view just
									// shown is looked up on the active page.
									PTServerCrossReferenceView crossReferenceView = _crossReferenceView;
									if (crossReferenceView == null) {
										crossReferenceView = (PTServerCrossReferenceView) page
												.findView(PTServerCrossReferenceView._VIEW_ID);
									}
									PTServerSearchRefQuery searchQuery = new PTServerSearchRefQuery(_streamID, _componentID,
											_metaDocument);
									List<ISearchResult> results = PacCrossRefManager.getServerSearchCrossRefResults();
									// Only the first earlier result for the same document id is
									// removed, so repeating a search replaces that entry instead
									// of adding a second one.
									for (int i = 0; i < results.size(); i++) {
										PTServerReferenceItem result = ((PTServerSearchRefResult) results.get(i))
												.getServerReferenceItem();
										if (result.getDocument().getId().equals(_metaDocument.getId())) {
											PacCrossRefManager.getServerSearchCrossRefResults().remove(i);
											break;
										}
									}
									results.add(0, searchQuery.getSearchResult());
									// The view gets the streams keyed by reference. Its
									// modification flag is cleared because the new input replaces
									// whatever it showed before.
									crossReferenceView.setInput(_metaDocument, inputStreamsMap, _streamID, _componentID);
									crossReferenceView.setModification(false);
								}

							});
						}
						monitor.done();
						// Cancellation at any point, even after the loop has ended, yields the
						// cancel status.
						return (monitor.isCanceled()) ? Status.CANCEL_STATUS : Status.OK_STATUS;
					}
				};
				// The job is marked as user-initiated with interactive priority, so it is shown to
				// the user and scheduled ahead of background work.
				searchJob.setPriority(Job.INTERACTIVE);
				searchJob.setUser(true); // set as user initiated job
				searchJob.schedule();
			}
		}
	}

}
