/*
 * Marks which files in a set of editor paths have pending source-control changes, and afterwards
 * regroups the change sets holding those files. preControl resolves the team repository and
 * workspace connection from the first path's share. It then gathers incoming, outgoing and local
 * unresolved paths and stores a ServerValue on each matching IPathResolution. filterFiles keeps
 * the paths that received one of those three values, so it depends on preControl having run first.
 * postProcess waits until a modified cblpdp file shows up in an outgoing change set, closes the
 * change sets whose files were all modified, and moves modified files out of change sets that also
 * hold other files.
 */
package com.ibm.teampdp.edition.pac.client;

import com.ibm.pdp.pdpeditor.editor.interfaces.IControlOnEdition;
import com.ibm.pdp.pdpeditor.editor.interfaces.IPathResolution;
import com.ibm.pdp.pdpeditor.editor.interfaces.IPathResolution.ServerValue;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.filesystem.client.ILocalChange;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.IShare;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.ISharingDescriptor;
import com.ibm.team.filesystem.client.internal.SharingManager;
import com.ibm.team.filesystem.client.internal.localchanges.LocalChangeManager;
import com.ibm.team.filesystem.rcp.core.internal.FileSystemResourcesPlugin;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IComponentSyncContext;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IComponentSyncModel;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IIncomingActivityFolder;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IIncomingActivitySource;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IIncomingRemoteActivity;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IIncomingRemoteChangeSummary;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IOutgoingActivityFolder;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IOutgoingActivitySource;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IOutgoingRemoteActivity;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IOutgoingRemoteChangeSummary;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.ISuspendedActivitySource;
import com.ibm.team.filesystem.rcp.core.internal.changes.model.IWorkspaceSyncContext;
import com.ibm.team.filesystem.ui.changes.configuration.LocalConfiguration;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IChangeSetHandle;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;

/**
 * Has no instance fields. Every hook call rebuilds the repository, workspace and connection from
 * scratch, so calls share state only through the IPathResolution objects passed in.
 */
public class ControlAndOrganizeFiles implements IControlOnEdition {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.pdpeditor.editor.interfaces.IControlOnEdition#
	 * preControl(java.util.Set)
	 */
	@Override
	public void preControl(Set<IPathResolution> listOfFilesToControl) {
		
		// The set must be non-empty, because this line sits outside the try and an empty set
		// throws NoSuchElementException. Only the first path picks the share, repository and
		// workspace, so every path in the set is treated as belonging to that same workspace.
		IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(listOfFilesToControl.iterator().next().getPath());
		
		try {
			// If the resource, adapter or share comes back null, the exception is swallowed by the
			// catch below. The remaining statuses then keep whatever values they already had.
			IShareable target = (IShareable) resource.getAdapter(IShareable.class);
			IShare share = target.getShare(new NullProgressMonitor());
			ISharingDescriptor sharingDescriptor = share.getSharingDescriptor();
			// Each early return skips the final UNKNOWN to NOT_PRESENT pass, so nothing is
			// reclassified when the project is unshared, its repository is not logged in, or it is
			// not tied to a workspace.
			if (sharingDescriptor == null)
				return;
			Map<UUID, ITeamRepository> loggedRepositories = PTRepositoryManager.getLoggedRepositories();
			// Looks up the repository by id among the sessions PTRepositoryManager reports as
			// logged in. A share on a repository with no active login leaves the files untouched.
			ITeamRepository teamRepository = loggedRepositories.get(sharingDescriptor.getRepositoryId());
			if (teamRepository == null)
				return;
			if (!sharingDescriptor.associatedWithWorkspace())
				return;
			
			IWorkspaceHandle workspaceHandle = (IWorkspaceHandle) sharingDescriptor.getConnectionHandle();
	    	List<IWorkspaceHandle> workspaceHandles = new ArrayList<IWorkspaceHandle>();
	    	workspaceHandles.add(workspaceHandle);
	    	
	    	// The list holds exactly one handle, so get(0) is the workspace that owns the share.
	    	List<IWorkspace> workspaces = teamRepository.itemManager().fetchCompleteItems(workspaceHandles, 0, null);
	    	IWorkspace workspace = workspaces.get(0);
	    	workspace.getItemId();

    		IWorkspaceManager workspaceManager = (IWorkspaceManager)teamRepository.getClientLibrary(IWorkspaceManager.class);
    		
    		// This single connection feeds all three collectors, so incoming, outgoing and
    		// unresolved results describe the same workspace.
    		IWorkspaceConnection wksConnection = workspaceManager.getWorkspaceConnection(workspace,  null);
            Set<IPath> incomingPaths = Collections.emptySet();
            Set<IPath> outgoingPaths = Collections.emptySet();
            Set<IPath> unresolvedPaths = Collections.emptySet();
    		// The order of the three passes decides the result, because each pass overwrites
    		// earlier values. For example, a path found both incoming and among local pending
    		// changes ends as UNRESOLVED, and a path both incoming and outgoing ends as OUTGOING.
    		incomingPaths = collectIncomingPaths(wksConnection);
            detectModifiedPath(incomingPaths, listOfFilesToControl, ServerValue.INCOMING);
    		outgoingPaths = collectOutgoingPaths(wksConnection);
    		detectModifiedPath(outgoingPaths, listOfFilesToControl, ServerValue.OUTGOING);
    		unresolvedPaths = collectUnresolvedPaths( teamRepository, workspace, wksConnection);
    		detectModifiedPath(unresolvedPaths, listOfFilesToControl, ServerValue.UNRESOLVED);
    		// Any path matched by none of the three passes and still UNKNOWN becomes NOT_PRESENT.
    		// Values set earlier by a caller are left alone.
    		for (IPathResolution path : listOfFilesToControl) {
    			if (path.getServerValue() == ServerValue.UNKNOWN)
    				path.setServerValue(ServerValue.NOT_PRESENT);
    		}

		} catch (Exception e) {
			// do nothing
		}

	}

	/**
	 * Matches by exact IPath equality and only sets values, never clears them. A path absent from
	 * modifiedPaths keeps its previous ServerValue.
	 */
	private void detectModifiedPath(Set<IPath> modifiedPaths, Set<IPathResolution> pathList, ServerValue typeOfModification ) {
        for (IPathResolution currentPath : pathList) {
            if (modifiedPaths.contains(currentPath.getPath())) {
                currentPath.setServerValue(typeOfModification);
            }
        }
	}

    /**
     * Walks the sync model of the connection from visible component contexts through incoming
     * activity sources, activities and folders down to change summaries. It collects each
     * summary's after-path, and an empty set means no visible incoming change.
     */
    private static Set<IPath> collectIncomingPaths(final IWorkspaceConnection connection) {
        final Set<IPath> incomingPaths = new HashSet<IPath>();
        final IComponentSyncModel model = FileSystemResourcesPlugin.getComponentSyncModel();
        final IWorkspaceSyncContext wksSyncContext = model.getWorkspaceSyncContext(connection);
        final IComponentSyncContext[] componentSyncContexts = LocalConfiguration.getVisibleComponentSyncContexts(wksSyncContext);
        for (final IComponentSyncContext componentSyncContext : componentSyncContexts) {
            // A component with no activity sources returns null here and is skipped.
            final List<?> activitySources = componentSyncContext.getActivitySources();
            if (activitySources != null) {
                for (final Object activitySource : activitySources) {
                    if (activitySource instanceof IIncomingActivitySource) {
                        final IIncomingActivitySource incomingActivitySource = (IIncomingActivitySource) activitySource;
                        final List<?> remoteActivities = incomingActivitySource.getActivities();
                        for (final Object remoteActivity : remoteActivities) {
                            if (remoteActivity instanceof IIncomingRemoteActivity) {
                                final IIncomingRemoteActivity incomingActivity = (IIncomingRemoteActivity) remoteActivity;
                                for (final Object folder : incomingActivity.getFolders()) {
                                    if (folder instanceof IIncomingActivityFolder) {
                                        final IIncomingActivityFolder incomingFolder = (IIncomingActivityFolder) folder;
                                        // getChanges is asked for the changes of this one folder,
                                        // so each summary is read once per folder that contains
                                        // it.
                                        final List<?> changes = incomingFolder.getActivity().getChanges(incomingFolder);
                                        for (final Object change : changes) {
                                            if (change instanceof IIncomingRemoteChangeSummary) {
                                                final IIncomingRemoteChangeSummary summary = (IIncomingRemoteChangeSummary) change;
                                                // Get the path of the change, on remote
                                                incomingPaths.add(new Path(summary.getAfterPath()));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (activitySource instanceof IOutgoingActivitySource) {
                        // nothing to do
                    } else if (activitySource instanceof ISuspendedActivitySource) {
                    }
                }
            }
        }
        return incomingPaths;
    }
    
    /**
     * Uses the same traversal as the incoming collector, but keeps only outgoing sources,
     * activities, folders and summaries, and gathers their after-paths.
     */
    private static Set<IPath> collectOutgoingPaths(final IWorkspaceConnection connection) {
        final Set<IPath> outgoingPaths = new HashSet<IPath>();
        final IComponentSyncModel model = FileSystemResourcesPlugin.getComponentSyncModel();
        final IWorkspaceSyncContext wksSyncContext = model.getWorkspaceSyncContext(connection);
        final IComponentSyncContext[] componentSyncContexts = LocalConfiguration.getVisibleComponentSyncContexts(wksSyncContext);
        for (final IComponentSyncContext componentSyncContext : componentSyncContexts) {
            final List<?> activitySources = componentSyncContext.getActivitySources();
            if (activitySources != null) {
                for (final Object activitySource : activitySources) {
                    if (activitySource instanceof IIncomingActivitySource) {
                    	
                    } else if (activitySource instanceof IOutgoingActivitySource) {
                        final IOutgoingActivitySource outgoingActivitySource = (IOutgoingActivitySource) activitySource;
                        final List<?> remoteActivities = outgoingActivitySource.getActivities();
                        for (final Object remoteActivity : remoteActivities) {
                            if (remoteActivity instanceof IOutgoingRemoteActivity) {
                                final IOutgoingRemoteActivity outgoingActivity = (IOutgoingRemoteActivity) remoteActivity;
                                for (final Object folder : outgoingActivity.getFolders()) {
                                    if (folder instanceof IOutgoingActivityFolder) {
                                        final IOutgoingActivityFolder outgoingFolder = (IOutgoingActivityFolder) folder;
                                        final List<?> changes = outgoingFolder.getActivity().getChanges(outgoingFolder);
                                        for (final Object change : changes) {
                                            if (change instanceof IOutgoingRemoteChangeSummary) {
                                                final IOutgoingRemoteChangeSummary summary = (IOutgoingRemoteChangeSummary) change;
                                                // Duplicate after-paths from several change sets
                                                // collapse in the HashSet.
                                                outgoingPaths.add(new Path(summary.getAfterPath()));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (activitySource instanceof ISuspendedActivitySource) {
                    }
                }
            }
        }
        return outgoingPaths;
    }
    
    /**
     * Reads the local pending changes of every component in the workspace through one sandbox and
     * keeps the paths of those whose type matches any of the three tested codes. A
     * TeamRepositoryException from fetching the components propagates to preControl's catch.
     */
    private static Set<IPath> collectUnresolvedPaths( ITeamRepository teamRepository, IWorkspace sourceWorkspace, IWorkspaceConnection connection) throws TeamRepositoryException {
        final Set<IPath> unresolvedPaths = new HashSet<IPath>();
        List<IComponentHandle> hComponents = connection.getComponents();
        // Turns the component handles into full items. Items that are not IComponent are skipped
        // in the loop below.
        List<IItem> items = teamRepository.itemManager().fetchCompleteItems(hComponents, 0, null);
        Collection<ISandbox> sandboxes = SharingManager.getInstance().getRegisteredSandboxes();
        // we take as sandbox, any existing one
        if (sandboxes.size() > 0) {
        	ISandbox sandbox = sandboxes.iterator().next();
        	for (IItem item: items) {
        		if (item instanceof IComponent) {
        			IComponent component = (IComponent) item;
                    ILocalChange[] changes = LocalChangeManager.getInstance().getPendingChanges(sourceWorkspace, component, sandbox);
                    for (ILocalChange localChange : changes) {
            			// Only local changes whose type matches one of these three codes count.
            			// Changes of any other type are ignored.
            			if( localChange.isType(2) || localChange.isType(1) || localChange.isType(4)) {
            				unresolvedPaths.add(localChange.getPath().toPath());
            			}
        			}
        		}
        	}
        }
        return unresolvedPaths;
    }
    /**
     * Searches the outgoing activities of the connection for one whose change summaries include
     * the given after-path and returns the first such activity. It returns null when no summary
     * matches, since returnedValue is never reassigned.
     */
    private IOutgoingRemoteActivity getChangeSetWithPath(final IWorkspaceConnection connection, IPath path) {
    	IOutgoingRemoteActivity returnedValue = null;
        final IComponentSyncModel model = FileSystemResourcesPlugin.getComponentSyncModel();
        final IWorkspaceSyncContext wksSyncContext = model.getWorkspaceSyncContext(connection);
        final IComponentSyncContext[] componentSyncContexts = LocalConfiguration.getVisibleComponentSyncContexts(wksSyncContext);
        for (final IComponentSyncContext componentSyncContext : componentSyncContexts) {
            final List<?> activitySources = componentSyncContext.getActivitySources();
            if (activitySources != null) {
                for (final Object activitySource : activitySources) {
                    if (activitySource instanceof IIncomingActivitySource) {
                    	
                    } else if (activitySource instanceof IOutgoingActivitySource) {
                        final IOutgoingActivitySource outgoingActivitySource = (IOutgoingActivitySource) activitySource;
                        final List<?> remoteActivities = outgoingActivitySource.getActivities();
                        for (final Object remoteActivity : remoteActivities) {
                            if (remoteActivity instanceof IOutgoingRemoteActivity) {
                                final IOutgoingRemoteActivity outgoingActivity = (IOutgoingRemoteActivity) remoteActivity;
                                for (final Object folder : outgoingActivity.getFolders()) {
                                    if (folder instanceof IOutgoingActivityFolder) {
                                        final IOutgoingActivityFolder outgoingFolder = (IOutgoingActivityFolder) folder;
                                        final List<?> changes = outgoingFolder.getActivity().getChanges(outgoingFolder);
                                        for (final Object change : changes) {
                                            if (change instanceof IOutgoingRemoteChangeSummary) {
                                                final IOutgoingRemoteChangeSummary summary = (IOutgoingRemoteChangeSummary) change;
                                                IPath currentPath = new Path(summary.getAfterPath());
                                                // Returning at the first equal path means that when
                                                // two outgoing change sets touch the same file, the
                                                // one met first in model order wins.
                                                if (currentPath.equals(path))
                                                	return outgoingActivity;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (activitySource instanceof ISuspendedActivitySource) {
                    }
                }
            }
        }
        return returnedValue;
    }

	/**
	 * Returns the paths whose value is INCOMING, OUTGOING or UNRESOLVED. NOT_PRESENT, UNKNOWN and
	 * any other value are dropped, so the result reflects the values preControl stored.
	 */
	@Override
	public Set<IPath> filterFiles(Set<IPathResolution> listOfFilesToControl) {
		Set<IPath> result = new HashSet<>();
		for (IPathResolution currentPath :listOfFilesToControl) {
			if (currentPath.getServerValue() == ServerValue.INCOMING ||
					currentPath.getServerValue() == ServerValue.OUTGOING ||
					currentPath.getServerValue() == ServerValue.UNRESOLVED) {
				result.add(currentPath.getPath());
			}
		}
		return result;
	}

	/**
	 * Resolves the workspace connection the same way preControl does, with the same non-empty
	 * precondition outside the try. It then closes or splits the outgoing change sets that contain
	 * the modified files, and every exception inside the try is swallowed.
	 */
	@Override
	public void postProcess(Set<IPathResolution> listOfFilesModified) {
		IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(listOfFilesModified.iterator().next().getPath());
		try {
			IShareable target = (IShareable) resource.getAdapter(IShareable.class);
			IShare share = target.getShare(new NullProgressMonitor());
			ISharingDescriptor sharingDescriptor = share.getSharingDescriptor();
			if (sharingDescriptor == null)
				return;
			Map<UUID, ITeamRepository> loggedRepositories = PTRepositoryManager.getLoggedRepositories();
			ITeamRepository teamRepository = loggedRepositories.get(sharingDescriptor.getRepositoryId());
			if (teamRepository == null)
				return;
			if (!sharingDescriptor.associatedWithWorkspace())
				return;
			
			IWorkspaceHandle workspaceHandle = (IWorkspaceHandle) sharingDescriptor.getConnectionHandle();
			
	    	List<IWorkspaceHandle> workspaceHandles = new ArrayList<IWorkspaceHandle>();
	    	workspaceHandles.add(workspaceHandle);
	    	
	    	List<IWorkspace> workspaces = teamRepository.itemManager().fetchCompleteItems(workspaceHandles, 0, null);
	    	IWorkspace workspace = workspaces.get(0);
	    	workspace.getItemId();
	    	
    		IWorkspaceManager workspaceManager = (IWorkspaceManager)teamRepository.getClientLibrary(IWorkspaceManager.class);

    		IWorkspaceConnection wksConnection = workspaceManager.getWorkspaceConnection(workspace,  null);
    		// The elapsed milliseconds and the number of failed lookups are printed to standard
    		// output once the wait below ends.
    		long before = new Date().getTime();
    		int count = 0;
    		// Find a modified/added cblpdp file
    		IPath cblpdpPath = null;
    		// When several cblpdp files are present, the last one met in set iteration order is
    		// used. With none, cblpdpPath stays null and no waiting happens.
    		for (IPathResolution path : listOfFilesModified) {
    			if ("cblpdp".equals(path.getPath().getFileExtension()))
    				cblpdpPath = path.getPath();
    		}
    		// Refresh until we find the changeset corresponding to this path
    		while (cblpdpPath != null && getChangeSetWithPath(wksConnection, cblpdpPath) == null) {
    			count++;
    		}
    			
    		long after = new Date().getTime();
    		System.out.println(""+(after-before)+" : "+count);

            // filesFound holds paths already covered by a change set chosen for closing. okCS and
            // problemsCS sort each change set into close or split.
            Set<IPath> filesFound = new HashSet<IPath>();
            Set<IOutgoingRemoteActivity> problemsCS = new HashSet<IOutgoingRemoteActivity>();
            Set<IOutgoingRemoteActivity> okCS = new HashSet<IOutgoingRemoteActivity>();
            // for each modified file, check whether its change set only holds modified files
            for (IPathResolution path : listOfFilesModified) {
            	// Skips a file whose change set was already judged complete. For example, with a
            	// change set holding A and B, checking A closes it and B is then skipped.
            	if (filesFound.contains(path.getPath()))
            		continue;
            	IOutgoingRemoteActivity outgoingActivity = getChangeSetWithPath(wksConnection, path.getPath());
            	if (outgoingActivity == null)
            		continue;
            	Set<IPath> filesConcerned = getConcernedFilesFor(outgoingActivity);
            	// A change set is closable only if each of its files is in the modified list. For
            	// example, a change set with {A, B} and modified {A, B, C} goes to okCS, while a
            	// change set with {A, D} and modified {A} goes to problemsCS.
            	if (isAllFilesInChangeSet(filesConcerned, listOfFilesModified)) {
            		filesFound.addAll(filesConcerned);
            		okCS.add(outgoingActivity);
            	}
            	else {
            		problemsCS.add(outgoingActivity);
            	}
            }
            // we may can close the standalone ChangeSet
            if (!okCS.isEmpty()) {
            	for (IOutgoingRemoteActivity activity : okCS) {
            		List<IChangeSet> l =  new ArrayList<IChangeSet>();
            		l.add(activity.getChangeSet());
            		// Closes each change set in its own call with a one-element list.
            		wksConnection.closeChangeSets(l, null);
            	}
            }
            
            // we need to split the existing ChangeSet.
            if (!problemsCS.isEmpty()) {
            	for (IOutgoingRemoteActivity activity : problemsCS) {
            		// create an intermediary change set
            		List<IChangeSetHandle> orig = new ArrayList<IChangeSetHandle>();
            		orig.add(activity.getChangeSetHandle());
            		// The new change set is created in the same component as the mixed one, which
            		// the relocation below needs.
            		IChangeSetHandle csh = wksConnection.createChangeSet(activity.getChangeSet().getComponent(), null);
            		List<IChangeSetHandle> dest = new ArrayList<IChangeSetHandle>();
            		dest.add(csh);
            		
            		// select the associated handles
            		Set<IPath> allPaths = getOnlyConcernedFilesFor(activity, listOfFilesModified);
            		List<IVersionableHandle> handles = new ArrayList<IVersionableHandle>();
            		for (IPath path : allPaths) {
            			// Each path is turned into a versionable handle inside the workspace taken
            			// from the share.
            			handles.add(PTRepositoryManager.getVersionableHandle(workspaceHandle, path));
            		}
            		// Moves the selected versionables' changes from the original change set into
            		// the new one.
            		wksConnection.relocateChanges(dest, handles, orig, null);
            	}
            }

		} catch (Exception e) {
			// do nothing
		}		
	}
	
    /**
     * Returns the intersection of the change set's after-paths with the modified paths. When the
     * change set has no outgoing summaries, the result is an empty set.
     */
    private Set<IPath> getOnlyConcernedFilesFor(IOutgoingRemoteActivity outgoingActivity, Set<IPathResolution> listOfFilesModified) {
    	Set<IPath> resultInPending = new HashSet<>();
    	Set<IPath> result = new HashSet<>();
        for (Object folder : outgoingActivity.getFolders()) {
            if (folder instanceof IOutgoingActivityFolder) {
                IOutgoingActivityFolder outgoingFolder = (IOutgoingActivityFolder) folder;
                List<?> changes = outgoingFolder.getActivity().getChanges(outgoingFolder);
                for (Object change : changes) {
                    if (change instanceof IOutgoingRemoteChangeSummary) {
                        IOutgoingRemoteChangeSummary summary = (IOutgoingRemoteChangeSummary) change;
                        IPath currentPath = new Path(summary.getAfterPath());
                        resultInPending.add(currentPath);
                    }
                }
            }
        }
        
        if (! resultInPending.isEmpty()) {
        	for (IPathResolution ipathR : listOfFilesModified) {
        		result.add(ipathR.getPath());
        	}
        	// retainAll keeps only the modified paths that also occur in the change set, so
        	// modified files outside it are dropped.
        	result.retainAll(resultInPending);
        }
        return result;
    }
    
    /**
     * Collects the after-path of every outgoing change summary across the activity's folders,
     * which gives all files the change set touches.
     */
    private Set<IPath> getConcernedFilesFor(IOutgoingRemoteActivity outgoingActivity) {
    	Set<IPath> result = new HashSet<>();
        for (Object folder : outgoingActivity.getFolders()) {
            if (folder instanceof IOutgoingActivityFolder) {
                IOutgoingActivityFolder outgoingFolder = (IOutgoingActivityFolder) folder;
                List<?> changes = outgoingFolder.getActivity().getChanges(outgoingFolder);
                for (Object change : changes) {
                    if (change instanceof IOutgoingRemoteChangeSummary) {
                        IOutgoingRemoteChangeSummary summary = (IOutgoingRemoteChangeSummary) change;
                        IPath currentPath = new Path(summary.getAfterPath());
                        result.add(currentPath);
                    }
                }
            }
        }
        return result;
    }
	
    /**
     * Despite its name, this checks that every file of the change set is among the modified paths,
     * comparing each pair linearly. An empty filesConcerned returns true.
     */
    private boolean isAllFilesInChangeSet(Set<IPath> filesConcerned,
			Set<IPathResolution> listOfFilesModified) {
    	for (IPath path :filesConcerned ) {
    		boolean found = false;
    		for  (IPathResolution pathRes : listOfFilesModified) {
    			if (pathRes.getPath().equals(path)) {
    				found =true;
    				break;
    			}
    		}
    		// The first change-set file missing from the modified list ends the check with false.
    		if (! found)
    			return false;
    	}
		return true;
	}
}
