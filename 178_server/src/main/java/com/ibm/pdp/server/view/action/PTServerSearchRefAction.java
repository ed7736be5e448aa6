/*
 * Runs a server reference search for the single element selected in a view, in the sub or super
 * direction given to the constructor. The constructor picks the label, tooltip and icon for that
 * direction. run turns the selection into a server artifact in one of two ways: by adapting the
 * element directly, or, for a local document, by reading stream and component ids from the
 * project's .pdppath file and converting the document with convertLocalToServer. The query runs in
 * a progress dialog. Its result goes to the front of the shared result list from PTModelManager
 * and is shown in the server reference view.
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
import com.ibm.pdp.server.core.PTServerCoreLabel;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.query.PTServerSearchRefQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.result.PTServerSearchRefResult;
import com.ibm.pdp.server.view.PTServerReferenceView;
import com.ibm.pdp.server.view.PTServerViewLabel;
import com.ibm.team.repository.client.ITeamRepository;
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

/**
 * This action searches the artifacts referenced by an element in the PTServerReferenceView
 *
 */
public class PTServerSearchRefAction extends PTSearchRefAction {
    
    /** The copyright */
    public static final String copyright =
        "Licensed Materials - Property of IBM\n" +
        "5725-H03\n" +
        "(C) Copyright IBM Corp. 2010, 2018.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** The identifier */
	public static final String _ID = PTServerSearchRefAction.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * Returns the input unchanged unless two things hold: PTModelManager rejects its type, and its
	 * reference context differs from its project. In that case a new Document gets the project,
	 * package, name, meta type, type and label, and the context is stored as a property named
	 * "context". The input document itself is never modified.
	 */
	private static Document convertLocalToServer(Document document) {
		Document doc = document; 
		if (! PTModelManager.accept(document.getType())) {
			// Is it a flat form of a metamodel artifact
			String context = PTReferenceItem.getContext(document);
			// When the context equals the project, no copy is needed and the same instance is
			// returned.
			if (!context.equals(document.getProject())) {
				doc = MetaFactory.eINSTANCE.createDocument();
				String project = document.getProject();
				// A leading '%' is stripped, so "%ABC" becomes "ABC". The length check keeps
				// charAt from failing on an empty project name.
				if (project.length() > 0 && project.charAt(0)=='%') {
					project = project.substring(1);
				}
				doc.setProject(project);
				doc.setPackage(document.getPackage());
				doc.setName(document.getName());
				doc.setMetaType(document.getMetaType());
				doc.setType(document.getType());
				doc.setLabel(document.getLabel());
				// The context is added
				Property property = MetaFactory.eINSTANCE.createProperty();
				property.setName("context"); //$NON-NLS-1$
				property.setValue(context);
				doc.getProperties().add(property);
			}
		}
		return doc;
	}
  
    /**
     * Creates the action
     * @param view The view (Client) owning the action
     * @param direction The search direction
     */
    public PTServerSearchRefAction(IPTView view, int direction) {
        super(view, direction);
        // Direction 0 is labelled as sub references and 1 as super references. Any other value
        // leaves text, tooltip and image as the superclass constructor left them.
        if (_direction == 0) { // sub references
            setText(PTServerViewLabel.getString(PTServerViewLabel._SERVER_SUB_REFERENCES));
            setToolTipText(PTServerViewLabel.getString(PTServerViewLabel._TOOLTIP_SERVER_SUB_REFERENCES));
            setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("serverSub_ref")); //$NON-NLS-1$
        } else if (_direction == 1) { // super references
            setText(PTServerViewLabel.getString(PTServerViewLabel._SERVER_SUPER_REFERENCES));
            setToolTipText(PTServerViewLabel.getString(PTServerViewLabel._TOOLTIP_SERVER_SUPER_REFERENCES));
            setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("serverSuper_ref")); //$NON-NLS-1$
        }
        setId(_ID);
    }
    
    /**
     * Runs the action (Launches the server query)
     */
    public void run() {
    	// Each precondition ends run silently: no license, a selection of anything other than
    	// exactly one element, or a repository that fails the query compatibility check.
    	if (! PTModelManager.checkLicense())
    		return;
        IStructuredSelection selection = _view.getStructuredSelection();
        if (selection.size() != 1)
            return;
        
        // Check the server
        ITeamRepository repository = PTRepositoryManager.getTeamRepository();
        if (! PTRepositoryManager.checkQueryCompatibility(repository, true))
        	return;

        Object selectedElement = selection.getFirstElement();
        PTServerArtifact serverArtifact = null;
        // The adapter test comes first, so an element that adapts to PTServerArtifact is used
        // directly even if it is also a document wrapper.
        if (selectedElement instanceof IAdaptable &&
            ((IAdaptable) selectedElement).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact) { // Server document
            serverArtifact = ((IAdaptable) selectedElement).getAdapter(PTServerArtifact.class);
        } else if (selectedElement instanceof IPTDocumentWrapper){   // Local document
            Document localDocument = ((IPTDocumentWrapper) selectedElement).getDocument();
            String projectName = localDocument.getProject();
            // For an unresolved contextual wrapper, the wrapper's context replaces the document's
            // project as the name used to look up the workspace project.
            if (selectedElement instanceof IPTContextualDocumentWrapper) {
            	IPTContextualDocumentWrapper longNameDocumentWrapper = (IPTContextualDocumentWrapper) selectedElement;
            	if (! longNameDocumentWrapper.isResolved())
            		projectName = longNameDocumentWrapper.getContext();
            }
            if (projectName.length() > 0 && projectName.charAt(0)=='%') {
            	projectName = projectName.substring(1);	
            }
            // getProject returns a handle even for a project that does not exist. The later
            // existence test on .pdppath is what stops the local path when the project or file is
            // absent.
            IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
            IFile file = project.getFile(".pdppath"); //$NON-NLS-1$
            if (file == null || ! file.exists())
                return;
            Map<String, UUID> properties = PTRepositoryManager.getServerProperties(file);
            UUID streamID = properties.get("_PROPS_STREAM_ID"); //$NON-NLS-1$
            UUID componentID = properties.get("_PROPS_COMPONENT_ID"); //$NON-NLS-1$
            
            // Both ids are needed to build the artifact. If either is missing, a
            // stream-not-accessible warning is shown and no query runs.
            if (streamID == null || componentID == null) {
                PTMessageManager.handleWarning(PTServerViewLabel.getString(PTServerViewLabel._STREAM_NOT_ACCESSIBLE));
                return;
            }
            localDocument = convertLocalToServer(localDocument);  
          	serverArtifact = new PTServerArtifact(streamID.getUuidValue(), componentID.getUuidValue(), localDocument);
        }
        // Selections that neither adapt to a server artifact nor wrap a document stop here, before
        // the cursor is changed.
        if (serverArtifact == null)
            return;

        Shell shell = _view.getShell();
        // The wait cursor set here is cleared at the end of run on both the query path and the
        // warning path.
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

        final PTServerSearchRefQuery searchQuery = new PTServerSearchRefQuery(serverArtifact.getStreamID(), serverArtifact.getComponentID(), serverArtifact.getDocument());
        searchQuery.setDirection(_direction);
        // A null or empty stream id sends control to the else branch, which warns that the
        // resource is not shared instead of querying.
        if (serverArtifact.getStreamID() != null && serverArtifact.getStreamID().length() > 0) {
            Map<String, IWorkspace> workspaces = PTRepositoryManager.getWorkspaces(PTRepositoryManager.getTeamRepository());
            IWorkspace workspace = workspaces.get(serverArtifact.getStreamID());
            if (workspace != null) {
                // Component names are fetched for the stream's workspace before the query, but
                // only when the workspace map holds an entry for that stream id.
                PTRepositoryManager.fetchComponentNames(workspace);
            }
            IRunnableWithProgress operation = new IRunnableWithProgress() {
                public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                    monitor.beginTask(""/*Task name*/, IProgressMonitor.UNKNOWN /*progress monitor type*/);
                    searchQuery.run(monitor);
                }
            };
            
            try {
                // The query runs forked from the UI thread and cannot be cancelled. The dialog
                // blocks until it ends, so the result read below is final. Both exception types
                // are reported using their cause when one exists, and run then continues to
                // publish the query's result.
                new ProgressMonitorDialog(shell).run(true /*run in a thread*/, false /*cancellable*/, operation /*runnable with progress*/);
            } catch (InvocationTargetException e) {
                if (e.getCause() != null)
                    PTMessageManager.handleStackTrace(e.getCause());
                else
                    PTMessageManager.handleStackTrace(e);
            } catch (InterruptedException e) {
                if (e.getCause() != null)
                    PTMessageManager.handleStackTrace(e.getCause());
                else
                    PTMessageManager.handleStackTrace(e);
            }
    
            // The first stored result whose reference item has the same document id as the
            // searched document is removed. The new result is then inserted at index 0, so
            // repeating a search moves it to the front instead of adding a second entry.
            List<ISearchResult> searchResults = PTModelManager.getServerSearchRefResults();
            for (int i=0; i<searchResults.size(); i++) {
                PTServerSearchRefResult result = (PTServerSearchRefResult) searchResults.get(i);
                PTServerReferenceItem item = result.getServerReferenceItem();
                if (item.getDocument().getId().equals(serverArtifact.getDocument().getId())) {
                    PTModelManager.getServerSearchRefResults().remove(i);
                    break;
                }
            }
            searchResults.add(0, searchQuery.getSearchResult());
    
            // The view is opened in the active perspective, given the search direction, and then
            // given the new result as input.
            PTServerReferenceView serverReferenceView = PTServerReferenceView.openInActivePerspective();
            serverReferenceView.setViewDirection(_direction);
            serverReferenceView.setInput(searchQuery.getSearchResult());
        } else {
            // The warning names the document as package and name joined by a dot, so package "P"
            // and name "N" give "P.N".
            String[] argument = {serverArtifact.getDocument().getPackage() + "." + serverArtifact.getDocument().getName()}; //$NON-NLS-1$
            String errorMessage = PTServerCoreLabel.getString(PTServerCoreLabel._NOT_SHARED_RESOURCE, argument);
            PTMessageManager.handleWarning(errorMessage);
        }
        shell.setCursor(null);
    }
}
