/*
 * Runs a server-side reference search for the single artifact selected in a view, either sub or
 * super depending on the direction. The selection becomes a PTServerArtifact in one of two ways:
 * by adaptation, or, for a local document wrapper, from the stream and component UUIDs read
 * through the owning project's .pdppath file, with the document passed through
 * convertLocalToServer. The query runs in a forked progress dialog that cannot be canceled. Its
 * result then replaces any earlier result for the same document id in the shared server result
 * list, goes to the front of that list and is shown in the server reference view.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTSearchRefAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.PTServerLabel;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.query.PTServerSearchRefQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.result.PTServerSearchRefResult;
import com.ibm.pdp.server.view.PTServerReferenceView;
import com.ibm.pdp.server.view.PTServerViewLabel;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.common.IWorkspace;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class PTServerSearchRefAction extends PTSearchRefAction {

	/**
	 * Returns a server artifact document, from the  local document
	 * 
	 * @param inDocument the local document
	 * @return a converted document
	 */
	private static Document convertLocalToServer(Document inDocument) {
		// The input is returned unchanged unless PTModelManager does not accept its type and its
		// reference context differs from its project; only then is a new document built.
		Document outDocument = inDocument;
		if (!PTModelManager.accept(inDocument.getType())) {
			String context = PTReferenceItem.getContext(inDocument);
			if (!context.equals(inDocument.getProject())) {
				// The copy carries the project, package, name, meta type, type and label, plus a
				// "context" property holding the computed context; other properties of the input
				// are not copied.
				outDocument = MetaFactory.eINSTANCE.createDocument();
				String projectName = inDocument.getProject();
				// A leading '%' is dropped, so "%PRJ" becomes "PRJ"; the length check keeps an
				// empty name from failing on charAt(0).
				if ( projectName.length()>0 && projectName.charAt(0) == '%')
				{
					projectName = projectName.substring(1);
				}
				outDocument.setProject(projectName);
				outDocument.setPackage(inDocument.getPackage());
				outDocument.setName(inDocument.getName());
				outDocument.setMetaType(inDocument.getMetaType());
				outDocument.setType(inDocument.getType());
				outDocument.setLabel(inDocument.getLabel());
				Property property = MetaFactory.eINSTANCE.createProperty();
				property.setName("context");
				property.setValue(context);
				outDocument.getProperties().add(property);
			}
		}
		return outDocument;
	}

	/**
	 * Built from the class name followed by "_ID".
	 */
	public static final String _ID = PTServerSearchRefAction.class.getName() + "_ID";
	
	/**
	 * Construct an action.
	 * 
	 * @param direction the reference search direction
	 */
	public PTServerSearchRefAction(IPTView view, int direction) {
		super(view, direction);
		// Direction 0 takes the sub-reference label, tooltip and icon, and direction 1 the
		// super-reference ones; any other value keeps what the superclass set.
		if (_direction == 0) {
			setText(PTServerViewLabel.getString(PTServerViewLabel._SERVER_SUB_REFERENCES));
			setToolTipText(PTServerViewLabel.getString(PTServerViewLabel._TOOLTIP_SERVER_SUB_REFERENCES));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("serverSub_ref"));
		}
		else if (_direction == 1) {
			setText(PTServerViewLabel.getString(PTServerViewLabel._SERVER_SUPER_REFERENCES));
			setToolTipText(PTServerViewLabel.getString(PTServerViewLabel._TOOLTIP_SERVER_SUPER_REFERENCES));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("serverSuper_ref"));
		}
		setId(_ID);
	}

	/*
	 * @see IAction#run()
	 */
	public void run() {
		// Nothing runs when the license check fails.
		if (!PTModelManager.checkLicense())
		{
			return;
		}
		IStructuredSelection selection =_view.getStructuredSelection();
		// Only a selection of exactly one element is searched; empty or multiple selections do
		// nothing.
		if (selection.size() != 1) {
			return;
		}
		Object parameter = selection.getFirstElement();
		PTServerArtifact serverArtifact = null;
		// Adaptation is tried first, so an element that adapts to PTServerArtifact is used
		// directly even if it is also a document wrapper.
		if (parameter instanceof IAdaptable && ((IAdaptable)parameter).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact)
		{
			serverArtifact = (PTServerArtifact)((IAdaptable)parameter).getAdapter(PTServerArtifact.class);
		}
		else if (parameter instanceof IPTDocumentWrapper)
		{
			Document document = ((IPTDocumentWrapper)parameter).getDocument();
			String projectName = document.getProject();
			if(parameter instanceof IPTContextualDocumentWrapper)
			{
				IPTContextualDocumentWrapper contextualParameter = (IPTContextualDocumentWrapper)parameter;
				// For an unresolved contextual wrapper, the context replaces the document's
				// project as the name used to find the Eclipse project.
				if(!contextualParameter.isResolved())
				{
					projectName = ((IPTContextualDocumentWrapper)parameter).getContext();
				}
			}
			// Same '%' stripping as in convertLocalToServer, applied before the workspace lookup.
			if ( projectName.length()>0 && projectName.charAt(0) == '%')
			{
				projectName = projectName.substring(1);
			}
			IProject iProject = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			IFile iFile = iProject.getFile(".pdppath");
			// Without an existing .pdppath file in that project there are no server properties, so
			// the action stops without a message.
			if (iFile == null || !iFile.exists()) {
				return;
			}
			Map<String, UUID> serverProperties = PTRepositoryManager.getServerProperties(iFile);
			UUID streamUUID = serverProperties.get("_PROPS_STREAM_ID");
			UUID componentUUID = serverProperties.get("_PROPS_COMPONENT_ID");
			// Both the stream and the component UUID are needed to build the artifact; if either
			// is missing, a warning is shown instead.
			if (streamUUID == null || componentUUID == null) {
				PTMessageManager.handleWarning(PTServerViewLabel.getString(PTServerViewLabel._STREAM_NOT_ACCESSIBLE));
				return;
			}
			document = convertLocalToServer(document);
			serverArtifact = new PTServerArtifact(streamUUID.getUuidValue(), componentUUID.getUuidValue(), document);
		}
		if (serverArtifact == null) {
			return;
		}

		Shell shell = _view.getShell();
		// The wait cursor stays until the end of run and is cleared after either branch below.
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		
		final PTServerSearchRefQuery searchQuery = new PTServerSearchRefQuery(serverArtifact.getStreamID(), serverArtifact.getComponentID(), serverArtifact.getDocument());
		searchQuery.setDirection(_direction);
		// A null or empty stream id leads to the not-shared warning in the else branch instead of
		// a search.
		if (serverArtifact.getStreamID() != null && serverArtifact.getStreamID().length() > 0) {
			Map<String, IWorkspace> streams = PTRepositoryManager.getWorkspaces(PTRepositoryManager.getTeamRepository());
			IWorkspace stream = streams.get(serverArtifact.getStreamID());
			if (stream != null) {
				// Component names are fetched only when the stream is found among the repository's
				// workspaces, and this happens before the query runs.
				PTRepositoryManager.fetchComponentNames(stream);
			}
			IRunnableWithProgress operation = new IRunnableWithProgress() {
    			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					// A total of -1 starts the task with an unknown amount of work.
					monitor.beginTask("", -1);
					searchQuery.run(monitor);
				}
			};
			try {
				ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(shell);
				// Fork true runs the query off the UI thread; cancelable false gives the user no
				// way to stop it.
				progressMonitorDialog.run(true, false, operation);
			} catch (InvocationTargetException e) {
				// A failure is reported through its cause when there is one; run then continues,
				// so the result list update and view opening still happen.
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
			List<ISearchResult> results = PTModelManager.getServerSearchRefResults();
			// Removes the first earlier result whose reference item document has the same id as
			// the searched document, so one document does not collect repeated entries.
			for (int i=0; i < results.size();i++) {
				PTServerSearchRefResult result = (PTServerSearchRefResult)results.get(i);
				PTServerReferenceItem serverReferenceItem = result.getServerReferenceItem();
				if (serverReferenceItem.getDocument().getId().equals(serverArtifact.getDocument().getId())) {
					PTModelManager.getServerSearchRefResults().remove(i);
					break;
				}
			}
			// The newest result goes to index 0, ahead of older searches.
			results.add(0, searchQuery.getSearchResult());
			
			// open view
			PTServerReferenceView view = PTServerReferenceView.openInActivePerspective();
			// The view takes the same direction as the action, then the query result as its input.
			view.setViewDirection(_direction);
			view.setInput(searchQuery.getSearchResult());
		} else {
			String packageName = serverArtifact.getDocument().getPackage();
			String name = serverArtifact.getDocument().getName();
			// The single message argument is the package and name joined by a dot, e.g. "pkg" and
			// "PRG1" give "pkg.PRG1".
			String[] messageArguments = new String[] {packageName + "." + name};
			String msg = PTServerLabel.getString(PTServerLabel._NOT_SHARED_RESOURCE, messageArguments);
			PTMessageManager.handleWarning(msg);
		}
		shell.setCursor(null);
	}
}
