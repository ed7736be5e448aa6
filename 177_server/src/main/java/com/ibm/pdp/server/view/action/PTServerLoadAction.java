/*
 * Loads the projects behind a selected server element into a repository workspace on the client.
 * run takes the single selected element, gets the team repository from its stream ID and obtains a
 * workspace connection, offering to create a workspace or to choose among several. It collects the
 * required project names, from the optional project scope or just the element's own project. It
 * then finds the matching project folders on a background job and hands them to the load wizard
 * delegate. The connection, component and item sets are kept in fields that run resets on each
 * call, and setProjectScope must be called before run for the scope to widen the project set.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.dialog.PTSelectWorkspaceDialog;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.model.PTServerProject;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.PTServerViewLabel;
import com.ibm.pdp.util.Util;
import com.ibm.team.filesystem.ide.ui.internal.wizards.load.LoadWizard;
import com.ibm.team.filesystem.ide.ui.internal.wizards.load.LoadWizardInput;
import com.ibm.team.filesystem.ide.ui.internal.wizards.load.NamedSiloedItem;
import com.ibm.team.filesystem.rcp.core.internal.FileSystemResourcesPlugin;
import com.ibm.team.filesystem.rcp.core.internal.changes.IActiveWorkspaceManager;
import com.ibm.team.filesystem.ui.changes.views.LocalWorkspaceChangesView;
import com.ibm.team.filesystem.ui.wizards.newworkspace.NewWorkspaceWizard;
import com.ibm.team.repository.client.IItemManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.rcp.ui.utils.AbstractActionDelegate;
import com.ibm.team.scm.client.IWorkspaceConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.IComponentizedAncestorList;
import com.ibm.team.scm.common.dto.INameItemPair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Load action
 */
public class PTServerLoadAction
    extends PTViewAction
{
    /**
     * The copyright statement
     */
    public static final String copyright =
        "Licensed Materials - Property of IBM" + '\n' //$NON-NLS-1$
        + "5724-T07" + '\n' //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011.   All rights reserved." + '\n' //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by" + ' ' //$NON-NLS-1$
        + "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Action ID
     */    
    public final static String _ID = 
        new StringBuilder(PTServerLoadAction.class.getName()).append("_ID").toString(); //$NON-NLS-1$
    
    /**
     * Action delegate to create new workspace
     */
    private final class PTNewWorkspaceActionDelegate
        extends AbstractActionDelegate
    {
        /**
         * Does nothing; the outer action reaches this delegate through create instead.
         */
        @Override
        public void run(
                Shell       shell,
                IWorkbenchPage page,
                IStructuredSelection selection) 
        {}
        
        /**
         * Opens the new-workspace wizard modally for the given repository and returns the dialog's
         * return code; getConnection treats Window.OK as the signal to look up the stream's
         * connections again.
         */
        public int create(Shell shell, ITeamRepository teamRepository) 
        {           
            NewWorkspaceWizard wizard = new NewWorkspaceWizard(getContext(), teamRepository, 
                    false, null, true);
            WizardDialog dialog = new WizardDialog(shell, wizard);
            dialog.open();
            return dialog.getReturnCode();
        }
    }
    
    /**
     * Action delegate to load streams
     */
    private final class PTLoadActionDelegate
        extends AbstractActionDelegate
    {
        /**
         * Activates the specified workspace and requests the 'Pending Changes' view.
         * @param workspace
         */
        private void requestShowPendingView(IWorkspace workspace) 
        {
            // The workspace is made the active one first, so the Pending Changes view that is then
            // requested shows this workspace.
            IActiveWorkspaceManager manager = FileSystemResourcesPlugin.getActiveWorkspaceManager();
            manager.activate(workspace);
            LocalWorkspaceChangesView.requestShowPendingView();
        }
        
        /**
         * Does nothing; the outer action calls checkOut on this delegate directly.
         */
        @Override
        public void run(
                Shell       shell,
                IWorkbenchPage page,
                IStructuredSelection selection) 
        {}
        
        /**
         * Builds the load input from the connection, components and named items, resolves its
         * roots on a job, then opens the load wizard. On OK it activates the workspace, shows
         * pending changes and runs the load through this delegate's operation runner. It returns
         * the dialog code, which run checks against Window.OK before refocusing the explorer view.
         */
        public int checkOut(
               final Shell shell, 
               final IWorkspaceConnection connection, 
               final Set<IComponentHandle> components,
               final Set<NamedSiloedItem> namedSiloedItems,
               IProgressMonitor monitor)
           throws TeamRepositoryException
        { 
           final LoadWizardInput loadInput = new LoadWizardInput(connection, components, namedSiloedItems, monitor);
           // initialize runs on the calling thread before the job computes the roots from the same
           // input.
           loadInput.initialize();

           // initRoots runs on a background job while the caller blocks on join below, so the load
           // wizard is only built once the roots are ready. A TeamRepositoryException is kept by the
           // job and thrown again after join, because Job.run cannot declare checked ones.
           final TeamRepositoryException[] failure = new TeamRepositoryException[1];
           Job internJob = new Job("PTLoadActionDelegate#checkOut Job...") { //$NON-NLS-1$
               @Override
               protected IStatus run(IProgressMonitor monitor)
               {
                   try
                   {
                       loadInput.initRoots(monitor);
                   }
                   catch (TeamRepositoryException e)
                   {
                       // API cannot throw a checked exception
                       failure[0] = e;
                   }
                   // The job reports OK even when initRoots failed; the failure travels back only
                   // through the array.
                   return Status.OK_STATUS;
               }
           };
           // A non-user job is run as a system job, without a progress dialog of its own.
           internJob.setUser(false);
           internJob.schedule();
           try
           {
               // join blocks the calling thread until initRoots has finished or failed.
               internJob.join();
           }
           catch (InterruptedException e)
           {
               // API cannot throw a checked exception
               throw Util.rethrow(e);
           }
                 
           // Thrown before the wizard is built, so a failed root resolution opens no dialog.
           if (failure[0] != null) throw failure[0];
           final LoadWizard loadWizard = new LoadWizard(loadInput);
           WizardDialog dialog = new WizardDialog(shell, loadWizard);
           // The wizard itself listens for page changes of its dialog.
           dialog.addPageChangingListener(loadWizard);
           
           int cr = dialog.open();
           if (cr == Window.OK)
           {
               requestShowPendingView(connection.getResolvedWorkspace());
               // The load starts only after the workspace is active and the view has been
               // requested.
               loadInput.doLoad(getOperationRunner());
           }
           return cr;
        } 
    }
    
    /**
     * New workspace action delegate
     */
    private PTNewWorkspaceActionDelegate _newWksActionDelegate = null;
    
    /**
     * Load action delegate
     */
    private PTLoadActionDelegate _loadActionDelegate = null;

    /**
     * Required scope
     */
    private PTProjectScope _projectScope = null;
    
    /**
     * The connection on the workspace to be loaded
     */
    private IWorkspaceConnection _connection = null;
    
    /**
     * The components to be loaded
     */
    private Set<IComponentHandle> _components = null;
    
    /**
     * The named siloed items to be loaded
     */
    private Set<NamedSiloedItem> _namedSiloedItems = null;
    
    /**
     * Constructor
     * @param view
     */
    public PTServerLoadAction(IPTView view) 
    {
        super(view);
        _newWksActionDelegate = new PTNewWorkspaceActionDelegate();
        // Both delegates are created once per action and reused on every run.
        _loadActionDelegate = new PTLoadActionDelegate();
        setText(PTServerViewLabel.getString(PTServerViewLabel._SERVER_LOAD));
        setToolTipText(PTServerViewLabel.getString(getText()));
        setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("load")); //$NON-NLS-1$
        // The ID is the fully qualified class name followed by "_ID".
        setId(_ID);
    }
 
    /**
     * Does nothing when the selection gives no server element, no repository or no connection. It
     * ends without a message when no component holds a required project. A TeamRepositoryException
     * from the lookups is rethrown through Util.rethrow.
     */
    public void run()
    {
        PTServerElement element = getServerElement(); 
        if (element == null) return;
        
        Shell shell = _view.getShell();
        // Progress from the repository lookups is discarded.
        IProgressMonitor monitor = new NullProgressMonitor(); 
        // The team repository is looked up from the stream ID of the selected element. A null
        // repository leaves no connection.
        _connection = null;
        ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository(element.getStreamID(), monitor);
        if (teamRepository != null)
        {
            // get connection on a workspace 
            _connection = getConnection(shell, teamRepository, element.getStreamID(), monitor);
        }
        
        // A null connection covers both a missing repository and a dialog the user declined or
        // cancelled.
        if (_connection != null)
        {
            // get required projects
            Set<String> requires = new HashSet<String>();            
            String projectName = element.getProjectName();
            // Example: an element in project "P" with no scope set gives requires = {"P"}; with a
            // scope, the set holds whatever the scope returns for this stream, location and
            // project.
            if (_projectScope != null)
            {
                // get the required projects scope
                requires.addAll(_projectScope.getRequiredProjects(element.getStreamID(), element.getLocationName(), 
                        projectName));
            }
            else
            {
                requires.add(projectName);
            }
            
            try
            {
                // Fresh sets on every run, so items from an earlier load never leak into this one;
                // the job fills them in place.
                _components = new HashSet<IComponentHandle>();
                _namedSiloedItems = new HashSet<NamedSiloedItem>();
                // buildParameters runs on a background job and the caller waits for it. A
                // TeamRepositoryException is logged, kept and thrown again once the job ends.
                final TeamRepositoryException[] failure = new TeamRepositoryException[1];
                Job internJob = new Job("PTServerLoadAction#buildParameters Job...") { //$NON-NLS-1$
                    @Override
                    protected IStatus run(IProgressMonitor monitor)
                    {
                        try 
                        {
                            // Reads the fields from inside the job; run does not touch them again
                            // until join returns.
                            buildParameters(_connection, requires, _components, _namedSiloedItems, monitor);
                        }
                        catch (TeamRepositoryException e)
                        {
                            PTMessageManager.logError(e);
                            failure[0] = e;
                        }
                        return Status.OK_STATUS;
                    }
                };
                internJob.setUser(false);
                internJob.schedule();
                try 
                {
                    internJob.join();
                }
                catch (InterruptedException e) 
                {
                    // API cannot throw a checked exception
                    throw Util.rethrow(e);
                }

                if (failure[0] != null) throw failure[0];

                // When no component matched a required project, the action ends without opening
                // any wizard or message.
                if (_components.size() > 0) 
                {
                    // The workspace connection resolved above is passed with the sets just filled.
                    int cr = _loadActionDelegate.checkOut(_view.getShell(), _connection, _components, _namedSiloedItems, monitor);
                    if (cr == Window.OK)
                    {
                        // After a confirmed load, the explorer view in the active perspective is
                        // narrowed to the element's project and name; nothing happens if that view
                        // is not open.
                        PTExplorerView explorerView = PTExplorerView.getFromActivePerspective();
                        if (explorerView != null)
                        {
                            explorerView.setContext(element.getProjectName());
                            explorerView.setCriteria(element.getName());
                        }
                    }
                }
            }
            catch (TeamRepositoryException e)
            {
                // API cannot throw a checked exception
                throw Util.rethrow(e);
            }
        }
    }
    
    /**
     * Sets the project scope
     * @param projectScope
     */
    public void setProjectScope(PTProjectScope projectScope)
    {
        _projectScope = projectScope;
    }
    
    /**
     * Gets the server element
     * @return
     */
    private PTServerElement getServerElement()
    {
        // Returns null unless exactly one object is selected. A server project stands for its
        // first element, and a reference item for the element it refers to. Any other object gives
        // null.
        PTServerElement element = null;
        IStructuredSelection selection = _view.getStructuredSelection();
        if (selection.size() == 1)
        {
            Object object = selection.getFirstElement();
            if (object instanceof PTServerProject)
            {
                Iterator<IPTElement> elements = ((PTServerProject) object).elements();
                // An empty project leaves object as the project itself, which matches neither type
                // below, so null is returned.
                if (elements.hasNext()) object = elements.next();
            }
            if (object instanceof PTServerElement)
            {
                element = (PTServerElement)object;
            }
            else if (object instanceof PTServerReferenceItem)
            {
                element = ((PTServerReferenceItem)object).getElement();
            }     
        }
        return element;
    }

    /**
     * Finds the connection(s) on a stream
     * Potentially open a dialog to create a new connection or select the right connection
     * amongst the multiple connections.
     * @param shell
     * @param teamRepository
     * @param streamID
     * @param monitor
     * @return
     */
    private IWorkspaceConnection getConnection(Shell shell, ITeamRepository teamRepository, String streamID, IProgressMonitor monitor)
    {
        // Picks the connection by count: none leads to an offer to create a workspace, one is used
        // directly, and several open a selection dialog. A declined question or a cancelled dialog
        // returns null.
        IWorkspaceConnection connection = null;
        List<IWorkspaceConnection> connections = PTRepositoryManager.getConnections(teamRepository, streamID, monitor);
        if (connections.size() == 0)
        {            
            String title = PTServerViewLabel.getString(PTServerViewLabel._CREATE_WORKSPACE_TITLE);
            String msg = PTServerViewLabel.getString(PTServerViewLabel._CREATE_WORKSPACE_QUESTION);
            boolean result = MessageDialog.openQuestion(shell, title, msg);
            if (result)
            {
                int cr = _newWksActionDelegate.create(shell, teamRepository);
                if (cr == Window.OK)
                {
                    // Looks up again after creation. If the new workspace still has no connection
                    // on this stream, the question is asked once more, and this repeats until the
                    // user declines or cancels.
                    connection = getConnection(shell, teamRepository, streamID, monitor);
                }
            }
        }
        else if (connections.size() == 1)
        {
            connection = connections.get(0);
        }
        else if (connections.size() > 1)
        {
            PTSelectWorkspaceDialog dialog = new PTSelectWorkspaceDialog(shell, connections);
            dialog.open();
            if (dialog.getReturnCode() == Window.OK)
            {
                // Only the first selected connection is used.
                connection = (IWorkspaceConnection)dialog.getSelection().getFirstElement();
            }
        }
        return connection;
    }    
    
    /**
     * Builds the parameters of the load action : components and named siloed items
     * @param connection
     * @param requires
     * @param components
     * @param namedSiloedItems
     * @param monitor
     * @throws TeamRepositoryException
     */
    private void buildParameters(
            IWorkspaceConnection connection, 
            Set<String> requires,
            Set<IComponentHandle> components,
            Set<NamedSiloedItem> namedSiloedItems,
            IProgressMonitor monitor) 
        throws TeamRepositoryException
    {
        // get the workspace configuration
        IWorkspaceConfiguration wksConfiguration = connection.configuration();

        // search for .project files
        List<IComponentizedAncestorList> fetchAncestorsByName = new ArrayList<IComponentizedAncestorList>();
        // Each returned list belongs to one component and holds the ancestor reports of the items
        // named ".project" in the workspace.
        fetchAncestorsByName.addAll(wksConfiguration.fetchAncestorsByName(".project", monitor)); //$NON-NLS-1$
        
        for (IComponentizedAncestorList componentizedAncestorList : fetchAncestorsByName) 
        {
            Collection<IAncestorReport> reports = componentizedAncestorList.getAncestorReports().values();
            for (IAncestorReport report : reports) 
            {
                for (Object object : report.getNameItemPairs()) 
                {
                    // The pairs come back untyped, so entries that are not name/item pairs are
                    // skipped.
                    if (object instanceof INameItemPair)
                    {
                        INameItemPair nameItemPair = (INameItemPair) object;
                        // A pair is kept only when its name is a required project and its item is
                        // a folder, so a matching file name is ignored.
                        if (requires.contains(nameItemPair.getName()) && ((Object) nameItemPair.getItem() instanceof IFolderHandle)) 
                        {
                            // components is a set, so adding the same component for each of its
                            // matching projects keeps a single entry.
                            components.add(componentizedAncestorList.getComponent());
                            IComponentHandle hComponent = componentizedAncestorList.getComponent();
                            IFolderHandle hFolder = (IFolderHandle) (Object) nameItemPair.getItem();
                            IItemManager itemManager = connection.teamRepository().itemManager();
                            // The full component is fetched because NamedSiloedItem takes the
                            // component itself rather than its handle; this costs one repository
                            // fetch per matching folder.
                            IComponent component = (IComponent) itemManager.fetchCompleteItem(hComponent, 0, monitor);
                            // Example: component C holding /P/.project and /Q/.project with
                            // requires {"P"} yields components {C} and one item for C, "P" and the
                            // folder of P.
                            NamedSiloedItem namedSiloedItem = new NamedSiloedItem(component, nameItemPair.getName(), hFolder);  
                            components.add(componentizedAncestorList.getComponent());
                            namedSiloedItems.add(namedSiloedItem);  
                        }
                    }
                }               
            }            
        }
    }
}
