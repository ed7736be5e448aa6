/*
 * Default action policy for managed design elements. It decides whether a delete or move is
 * allowed, using admin preferences and the artifacts that depend on the element, and it carries
 * out moves, deletions, renames and pastes. Moves and renames go through PTElement.refactor with
 * the model and editor resource change listeners turned off, then remap the shared instance cache
 * and open editors from the old design ID to the new one. processDelete fills _deletionContents
 * through addElement and reads it back in the same call. getChangedArtifactIds resets idsToKeep on
 * every call, so getIdsToKeep reflects only the most recent check.
 */
package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.dialog.PTDialogLabel;
import com.ibm.pdp.explorer.dialog.PTPasteDialog;
import com.ibm.pdp.explorer.editor.PTEditorManager;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTActionResult;
import com.ibm.pdp.explorer.model.tool.PTResolver;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.io.MetadataStateAccess;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.preferences.service.IPTPreferencesConstants;
import com.ibm.pdp.preferences.service.PTPreferencesService;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The action policy is a point of extension: it enables new behaviors on
 * managed elements
 * 
 * 
 */
public class PTActionPolicy implements IPTActionPolicy, IPTPreferencesConstants {
    
	/**
	 * Identifies the intellectual property for this work.
	 */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015, 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    


	/**
	 * the entry point relationship
	 * 
	 */
	public static final String _ENTRY_POINT = "entrypoint";

	/**
	 * the metadata deletion contents
	 * 
	 */
	protected Map<PTLocation, Map<String, List<Document>>> _deletionContents = null;

	/**
	 * Retrieves the managed element from its design ID
	 * 
	 * @param designId the design ID
	 * @return the managed element
	 */
	private static PTElement getElement(String designId) {
		// Resolves project, then nature, then location, then wrapper. Any missing link (no nature
		// for the project, unknown location, or no wrapper for the ID) yields null, and callers
		// skip the ID.
		PTElement element = null;
		String projectName = MetadataService.getProject(designId);
		PTNature nature = PTNature.getNature(projectName);
		if (nature != null) {
			PTLocation location = PTModelManager.getLocation(nature.getLocation());
			if (location != null) {
				element = location.getWrapper(designId);
			}
		}			
		return element;
	}
	

	/**
	 * Retrieves the design IDs context
	 * @param generatedIds
	 * @return
	 */
	public static Map<String, String> getContextByIds(Set<String> generatedIds) {
		// Sized to the input so building the map does not rehash. An empty set returns an empty
		// map without touching the metadata store.
		Map<String, String> contextByIds = new HashMap<String, String>(generatedIds.size());
		if (generatedIds.size() > 0) {
			
			// retrieves for each id, the context id
			MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
			// Reads the "entrypoint" references of every generated ID in one call, keyed by source
			// ID.
			Map<String,List<Reference>> allMetaReferences = metadataAccess.readReferences(_ENTRY_POINT, generatedIds, 0);
			
			Iterator<Entry<String,List<Reference>>> iter = allMetaReferences.entrySet().iterator();
			while (iter.hasNext()) {
				Entry<String,List<Reference>> entry = iter.next();
				String sourceId = entry.getKey();
				List<Reference> metaReferences = entry.getValue();
				// Only a source with exactly one entrypoint reference gets a context. Sources with
				// none or several are left out of the map, so later lookups for them return null.
				if (metaReferences.size() == 1) {
					String targetId = metaReferences.get(0).getTargetId();
					String[] tokens = MetadataService.getTokens(targetId);
					// Keeps the first token of the target ID. Elsewhere in this class that token
					// is passed to PTNature.getPaths as a project name.
					contextByIds.put(sourceId, tokens[0]);
				}
			}
			
			return contextByIds;
		}
		else {
			return contextByIds;
		}
	}
	
	/**
	 * @see com.ibm.pdp.explorer.model.service.IPTFacetContributor#getFacetName()
	 */
	@Override
	public String getFacetName() {
		return "None";
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTActionPolicy#acceptAction(com.ibm.pdp.explorer.plugin.IPTActionPolicy.PTActionKind, String)
	 */
	@Override
	public boolean acceptAction(PTActionKind actionKind, String designId) {
		// Delete and Move are refused only when their preference control is on and
		// getChangedArtifactIds finds at least one dependent artifact. Every other action kind is
		// accepted. The check also replaces idsToKeep as a side effect.
		if (actionKind == PTActionKind.Delete) {
			if (!isDeleteActionControl()) {
				return true;
			}
			else {
				if (getChangedArtifactIds(designId, null).isEmpty()) {
					return true;
				}
				return false;
			}
		}
		else if (actionKind == PTActionKind.Move) {
			if (!isMoveActionControl()) {
				return true;
			}
			else {
				if (getChangedArtifactIds(designId, null).isEmpty()) {
					return true;
				}
				return false;
			}
		}
		return true;
	}

	public static boolean isDeleteActionControl() {
		// Reads the admin preference node at instance scope. When the key was never set, the
		// default is false, so the control is off.
		IEclipsePreferences preferences = InstanceScope.INSTANCE.getNode("com.ibm.pdp.admin.preferences_ID");
		String prefKey = PTPreferencesService.getPreferenceKey("kernel","design.deleteActionControl");
		return preferences.getBoolean(prefKey,false);
	}
	
	public static boolean isMoveActionControl() {
		IEclipsePreferences preferences = InstanceScope.INSTANCE.getNode("com.ibm.pdp.admin.preferences_ID");
		String prefKey = PTPreferencesService.getPreferenceKey("kernel","design.moveActionControl");
		return preferences.getBoolean(prefKey,false);
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTActionPolicy#cancelAction(com.ibm.pdp.explorer.plugin.IPTActionPolicy.PTActionKind, String)
	 */
	@Override
	public void cancelAction(PTActionKind actionKind, String designId) {

		// optional implementation
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTActionPolicy#postProcessAdd(String, Set, IProgressMonitor)
	 */
	@Override
	public void postProcessAdd(String resourceType, Set<String> addedIds, IProgressMonitor monitor) {

		// optional implementation
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTActionPolicy#postProcessUpdate(String, Set, IProgressMonitor)
	 */
	@Override
	public void postProcessUpdate(String resourceType, Set<String> updatedIds, IProgressMonitor monitor) {
		
		// optional implementation
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTActionPolicy#postProcessDelete(Set, PTArtifactKind, IProgressMonitor)
	 */
	@Override
	public void postProcessDelete(Set<String> artifactIds, PTArtifactKind artifactKind, IProgressMonitor monitor) {

		// optional implementation
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTActionPolicy#processMove(Set, String, String, IProgressMonitor)
	 */
	@Override
	public Set<String> processMove(Set<String> designIds, String newProject, String newPackage, IProgressMonitor monitor) {
		// cr keeps the last overwrite answer as a button index: 0 Yes, 1 Yes to all, 2 No, 3 No to
		// all, 4 Cancel. Because it starts at 0, the first conflict always opens the dialog.
		int cr = 0;
		boolean doMove = false;
		// Collects the old design IDs whose refactor call returned without an exception.
		Set<String> movedIds = new HashSet<String>();
		// Keyed by design ID, so an element that is both moved and referenced by another moved
		// element has its markers checked once.
		Map<String, PTElement> elementsToCheck = new HashMap<String, PTElement>();
    	// Acceptance is asked of the current model policy, which may be a different object from
    	// this one.
    	IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		// for each move
	    for (String designId : designIds) {
		    // IDs that cannot be resolved to an element are skipped without notice.
		    PTElement element = getElement(designId);
		    if (element == null) {
		    	continue;
		    }
			Document metaDocument = element.getDocument();
			
			// no move if the new project and the new package are the same
			if (metaDocument.getProject().equals(newProject) && 
					metaDocument.getPackage().equals(newPackage)) {
				continue;
			}
			// no move if acceptAction returns false
			if (!actionPolicy.acceptAction(PTActionKind.Move, metaDocument.getId())) {
				continue;
			}
			// if the new IFile already exists, the user is asked whether to overwrite it
			String destinationURI = PTElement.getPlatformURI(newProject, newPackage, metaDocument.getName(), metaDocument.getMetaType(), metaDocument.getType());
			// Checks whether a file already exists at the target project, package, name and type,
			// which would mean the move has to overwrite it.
			IResource resource = root.findMember(destinationURI);
			if (resource instanceof IFile && resource.exists()) {

				// After "Yes to all" (1) or "No to all" (3) the dialog is not shown again, and
				// that answer applies to every later conflict.
				if (cr != 1 && cr != 3) {
	
					// a window\dialog to ask the question is opened
					String title     = PTDialogLabel.getString(PTDialogLabel._OVERWRITE_TITLE);
					String[] array   = {resource.getName()};
					String question  = PTDialogLabel.getString(PTDialogLabel._OVERWRITE_ELEMENT_QUESTION, array);
					String[] buttonLabels = new String[] { IDialogConstants.YES_LABEL, IDialogConstants.YES_TO_ALL_LABEL,
							IDialogConstants.NO_LABEL, IDialogConstants.NO_TO_ALL_LABEL, IDialogConstants.CANCEL_LABEL };
	
					// The dialog uses the display of the calling thread, so this path expects to
					// run on the UI thread. "Yes" (index 0) is the default button.
					MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(), title, null, question,
							MessageDialog.QUESTION, buttonLabels, 0);
					cr = dialog.open();
				}
				// Example: answering 1 on the first conflict moves it and every later conflicting
				// element without asking. Answering 3 skips them all.
				if (cr == 0 || cr == 1) {
					doMove = true;
				}
				else if (cr == 2 || cr == 3) {
					doMove = false;
				}
				else {
					// Cancel, or any result outside 0 to 3, stops the loop. Elements already moved
					// stay moved, and their markers are still checked below.
					break;
				}
			}
			else {
				// No file is in the way, so the move goes ahead. doMove must be set on this branch
				// too, because it would otherwise keep the previous element's value.
				doMove = true;
			}

			if (doMove) {

				PTElement.getPlatformURI(metaDocument);
				
				// get the old design ID
				String oldDesignId = PTElement.getDesignId(metaDocument);
				
				// in case of a change of project, the markers are checked again after the move
				if (!metaDocument.getProject().equals(newProject)) {
					
					// save the elements to check on the new project
					elementsToCheck.put(oldDesignId, element);
					
					// also check the elements that reference the moved one
					PTLocation location = PTModelManager.getLocation(element.getLocationName());
					// Elements in the same location that reference the moved one are re-checked as
					// well, since their references now point into another project.
					for (String sourceId : location.getSuperReferences(oldDesignId)) {
						PTElement superElement = location.getWrapper(sourceId);
						if (superElement != null) {
							elementsToCheck.put(sourceId, superElement);
						}
					}
				}

				// disable the resource change listeners to avoid useless processing
				PTModelManager.enableResourceChangeListeners(false);
				// Turned back on in the finally block, in reverse order, even when the refactor
				// fails.
				PTEditorManager.getInstance().enableResourceChangeListeners(false);
				try {
		    
					// move the IFiles
					RadicalEntity refactoredObject = element.refactor(newProject, newPackage, null,
																	  true, new NullProgressMonitor());
					// keeps the moved IDs
					movedIds.add(oldDesignId);
					// When refactor returns null, the ID still counts as moved, but the shared
					// instance cache and editor registry are not remapped.
					if (refactoredObject != null) {

						// update all mechanisms
						PTResolver.getInstance().getSharedInstances().remove(oldDesignId);
						// Read again from the document after the refactor, so the cache and the
						// editors are keyed by the ID that follows the move.
						String newDesignId = PTElement.getDesignId(metaDocument);
						// Held through a weak reference, so this cache alone does not keep the
						// refactored entity in memory.
						PTResolver.getInstance().getSharedInstances().put(newDesignId, new WeakReference<RadicalEntity> (refactoredObject));
						
						// the open editors are registered under the new design ID
						Set<IPTEditor> editors = PTEditorManager.getInstance().removeEditors(oldDesignId);
						Iterator<IPTEditor> iter = editors.iterator();
						while (iter.hasNext()) {
							IPTEditor editor = iter.next();
							PTEditorManager.getInstance().getEditors(newDesignId).add(editor);
						}
					}
				} 
				catch (CoreException e) {
					// The error is reported and the loop goes on with the next ID. This ID is not
					// added to movedIds.
					PTMessageManager.handleError(e, true);
				} 
				catch (IOException e) {
					PTMessageManager.handleError(e, true);
				} 
				finally {
					// enable again the resource change listeners 
					PTEditorManager.getInstance().enableResourceChangeListeners(true);
					PTModelManager.enableResourceChangeListeners(true);
					
					PTElement.getPlatformURI(metaDocument);
				}
			}
		}
	    // check for errors (markers) in projects that were impacted by the move		
		for (PTElement element: elementsToCheck.values()) {
			// Runs after every move and after the listeners are back on, so each element's markers
			// are checked once against its new project.
			element.checkMarkers(true);
		}
    	// Returns old design IDs, not the IDs produced by the move.
    	return movedIds;
	}
	
	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTActionPolicy#processDelete(Set, PTArtifactKind, IProgressMonitor)
	 */
	@Override
	public void processDelete(Set<String> artifactIds, PTArtifactKind artifactKind, IProgressMonitor monitor) {
		
		// Deletion runs in three phases: collect documents by location and project, delete the
		// associated resources and their pdp files, delete the element contents, then delete the
		// metadata. The map is replaced on each call, so it only holds this call's elements.
		monitor.beginTask(PTModelLabel.getString(PTModelLabel._DELETION), IProgressMonitor.UNKNOWN);
		_deletionContents = new HashMap<PTLocation, Map<String,List<Document>>>();

		Set<String> organizedIds = new HashSet<String>();
		// For Location deletions, artifactIds are location names and every non-virtual element of
		// each location is deleted. Otherwise they are design IDs.
		if (artifactKind == PTArtifactKind.Location) {
	    	for (String locationName : artifactIds) {
					PTLocation location = PTModelManager.getLocation(locationName);
	    		if (location != null) {
	    			for (PTElement element : location.getElements().values()) {
	    				if (!element.isVirtual()) {
	    				    // organizedIds gathers the document IDs later used for the association
	    				    // lookup and the metadata deletion.
	    				    addElement(location, element);
							organizedIds.add(element.getDocument().getId());
	    				}
	    			}
				}
	    	}
		}
		else {
	    	for (String designId : artifactIds) {
	    		String projectName = MetadataService.getProject(designId);
	    		String locationName = PTNature.getNature(projectName).getLocation();
			PTLocation location = PTModelManager.getLocation(locationName);
	    		if (location != null) {
	    			PTElement element = location.getElements().get(designId);
					addElement(location, element);
					organizedIds.add(element.getDocument().getId());
	    		}
	    	}
		}

		// delete the resources associated with the elements
		
		Map<String, List<IPTAssociation>> allAssociations = getAssociations(organizedIds);
		
	    // Cancellation is checked once per design ID, so every association of the current ID is
	    // processed before the loop stops.
	    for (Entry<String, List<IPTAssociation>> entry: allAssociations.entrySet()) {
		   
	    	   if (monitor.isCanceled()) {
	    		   break;
	    	   }
	    	   
	    	   List <IPTAssociation> associations = entry.getValue();

	    		for (IPTAssociation association : associations) {
	    			
	    			IResource resource = association.getResource();
	    			// the associated resource and its pdp file are deleted
	    			
	    			String pdpFileLocation = PdpPathService.
	    					computePdpFileLocationFromSourceFileLocation(resource.getFullPath().toString());
	    			
	    			// The pdp file path is derived from the source file's workspace path, and a
	    			// file handle is obtained for it.
	    			IFile pdpResource = ResourcesPlugin.getWorkspace().
	                        getRoot().getFile(new Path( pdpFileLocation ));
	    			
	    			
	    			try {
	    				if (resource instanceof IFile) {
	    					// force=true deletes the file even when the workspace is out of sync
	    					// with the file system.
	    					resource.delete(true, null);
	    				}
	    				if (pdpResource instanceof IFile) {
	    					pdpResource.delete(true, null);
	    				}
	    			}
	    			catch (CoreException e) {
	    				Util.rethrow(e);
	    			}
	    		}	
	    }
    		    	
		// then delete the PTElements according to artifact kind
		for (Entry<PTLocation, Map<String, List<Document>>> entry : _deletionContents.entrySet()) {
			PTLocation location = entry.getKey();
			Map<String, List<Document>> byProjectDocuments = entry.getValue();
			// The total instance count is the amount of work reported to the monitor for this
			// location.
			int nbInstances = PTLocation.getNbInstances(byProjectDocuments); 
			// A location deletion only deletes the contents. An instance deletion also removes
			// them from the location's model.
			if (artifactKind == PTArtifactKind.Location) {
				String[] array = { location.getName() };
				monitor.beginTask(PTModelLabel.getString(PTModelLabel._DELETE_LOCATION, array) , nbInstances);
				location.deleteContents(byProjectDocuments, monitor);
			}
			else {
				monitor.beginTask(PTModelLabel.getString(PTModelLabel._DELETE_INSTANCES) , nbInstances);
				location.deleteContents(byProjectDocuments, monitor);
				location.removeContents(byProjectDocuments, monitor);
			}
		}

		// and finally delete the metadata
		if (!monitor.isCanceled()) {
			monitor.beginTask(PTModelLabel.getString(PTModelLabel._METADATA_SAVING), IProgressMonitor.UNKNOWN);
			// Clears the subtask text left over from the content deletion.
			monitor.subTask("");
			// A location deletes its own metadata. Instance deletions remove documents, references
			// and artifact states for the collected IDs.
			if (artifactKind == PTArtifactKind.Location) {
		    	for (String locationName : artifactIds) {
					PTLocation location = PTModelManager.getLocation(locationName);
		    		if (location != null) {
		    			location.delete();
		    		}
		    	}
			}
			else {
				MetadataAccess.getMetadataAccess().deleteDocuments(organizedIds);
				MetadataAccess.getMetadataAccess().deleteReferences(organizedIds);
				MetadataStateAccess.getMetadataStateAccess().deleteArtifactStates(organizedIds);
			}
		}
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTActionPolicy#processRename(String, String, boolean, IProgressMonitor)
	 */
	@Override
	public Map<String, List<PTActionResult>> processRename(String designId, String newName, boolean updateReferences, IProgressMonitor monitor) {

		Map<String, List<PTActionResult>> actionResults = null;
		// An ID that cannot be resolved ends the rename before any work or monitor task starts.
		PTElement element = getElement(designId);
		if (element == null) {
			return null;
		}

		monitor.beginTask(PTModelLabel.getString(PTModelLabel._RENAMING, new String[] { designId }), IProgressMonitor.UNKNOWN);
		monitor.subTask("");
		Document metaDocument = element.getDocument();
		PTModelManager.enableResourceChangeListeners(false);
		PTEditorManager.getInstance().enableResourceChangeListeners(false);
		try {
			String type = element.getDocument().getType();
			// The facet adjusts the requested name for the element type before the refactor, so
			// the stored name may differ from newName.
			String name = element.getFacet().normalize(type, newName);
			// Passing null for project and package keeps them unchanged, so only the name is
			// refactored.
			RadicalEntity refactoredObject = element.refactor(null, null, name, updateReferences, monitor);
			
			// Remapping happens only when the old ID is in the shared instance cache. Otherwise
			// the open editors stay registered under the old design ID.
			if (refactoredObject != null && PTResolver.getInstance().getSharedInstances().containsKey(designId)) {

				// update all mechanisms
				PTResolver.getInstance().getSharedInstances().remove(designId);
				String newDesignId = PTElement.getDesignId(metaDocument);
				PTResolver.getInstance().getSharedInstances().put(newDesignId, new WeakReference<RadicalEntity>(refactoredObject));
				Set<IPTEditor> editors = PTEditorManager.getInstance().removeEditors(designId);
				Iterator<IPTEditor> iter = editors.iterator();
				while (iter.hasNext()) {
					IPTEditor editor = iter.next();
					PTEditorManager.getInstance().getEditors(newDesignId).add(editor);
					if (editor instanceof PTFlatEditor) {
						final PTFlatEditor flatEditor = ((PTFlatEditor) editor);
						// Flat editors are synchronized at once and then refreshed through
						// syncExec, which blocks until the UI thread has run the refresh.
						flatEditor.synchronize();
						Display.getDefault().syncExec(new Runnable() {
							@Override
							public void run() {
								flatEditor.refresh(false);
							}
						});
					}
				}
			}
			
		} catch (CoreException e) {
			// Both checked exceptions are passed to Util.rethrow. The finally block re-enables the
			// listeners in either case.
			Util.rethrow(e);
			
		} catch (IOException e) {
			Util.rethrow(e);
		} finally {
			PTEditorManager.getInstance().enableResourceChangeListeners(true);
			PTModelManager.enableResourceChangeListeners(true);
		}
		return actionResults;
	}
	
	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTActionPolicy#postProcessRename(String, String, IProgressMonitor)
	 */
	@Override
	public void postProcessRename(String resourceType, String newName, IProgressMonitor monitor) {
		
		// optional implementation
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTActionPolicy#acceptRename(String, String)
	 */
	@Override
	public PTActionResult acceptRename(String designId, String newName) {

		// optional implementation
		return null;
	}

	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTActionPolicy#getRenamedArtifactIds(String)
	 */
	@Override
    public Set<String> getRenamedArtifactIds(String designId) {
		// By default only the element itself is renamed. getChangedArtifactIds iterates over this
		// set, so an override that returns more IDs widens the dependency check.
		Set<String> renamedArtifactIds = new HashSet<String>();
		renamedArtifactIds.add(designId);
        return renamedArtifactIds;
	}


	/**
	 * Replaced by every getChangedArtifactIds call, which stores the renamed IDs whose project
	 * passed the path check.
	 */
	Set<String> idsToKeep = new HashSet<String>();

	/**
	 * @return the idsToKeep
	 */
	public Set<String> getIdsToKeep() {
		// Returns the live set from the last check, not a copy.
		return idsToKeep;
	}
	
	/**
	 * @see com.ibm.pdp.explorer.plugin.IPTActionPolicy#getChangedArtifactIds(String, String)
	 */
	@Override
    public Set<String> getChangedArtifactIds(String designId, String newName) {

		// get the old project
		String projectName = MetadataService.getProject(designId);
		
		// Worked through: for an element in project P, each renamed ID whose own project's paths
		// include P is kept together with its virtual ID. The "public" references to those targets
		// are read, generated sources are resolved to their context project, and every source
		// whose project (or context project) has P in its paths is returned.
		Set<String> targetIds = new HashSet<String>();
		idsToKeep = new HashSet<String>();

		// take only renamed elements whose project paths contain the project
		for (String renamedId: getRenamedArtifactIds(designId)) {
			String[] renamedIdTokens = MetadataService.getTokens(renamedId);
			
			// Token 0 of a design ID is used as the project name in the path lookup.
			if (PTNature.getPaths(renamedIdTokens[0]).contains(projectName)) {
			    		
	    		targetIds.add(renamedId);
	    		targetIds.add(PTElement.getVirtualId(renamedId));
	    		idsToKeep.add(renamedId);
			}
		}
		
		// read the "public" relationships to retrieve the context for these dependencies
		MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
		// Looks up references in the "public" category that target the kept IDs and their virtual
		// counterparts.
		Map<String,List<Reference>> allMetaReferences = metadataAccess.readReferences("public", targetIds, 1);
		
		Set<String> generatedIds = new HashSet<String> ();
		
		for (List<Reference> metaReferences : allMetaReferences.values()) {

			for (Reference metaReference : metaReferences) {	
				// A source reached through several references is tokenized and tested only once.
				if (!generatedIds.contains(metaReference.getSourceId())) {		    			

					String[] sourceTokens = MetadataService.getTokens(metaReference.getSourceId());
					
					// take only generated ones
					if (!PTModelManager.accept(sourceTokens[4])) {
						// A source is treated as generated when PTModelManager does not accept its
						// fifth token.
						generatedIds.add(metaReference.getSourceId());
					}		    			
				}		    			
			}
		}
		
		// all ids to keep are going through the next loop as well
		generatedIds.addAll(idsToKeep);
		// retrieves the contexts
		Map<String, String> contextByIds = getContextByIds(generatedIds);
		
		// build the result list
		Set<String> changedArtifactIds = new HashSet<String> ();
		// Second pass over the same references, now with contexts available for the generated
		// sources.
		for (List<Reference> metaReferences : allMetaReferences.values()) {

			for (Reference metaReference : metaReferences) {	
				String sourceId = metaReference.getSourceId();
				String[] sourceTokens = MetadataService.getTokens(sourceId);
				
				// non-generated elements: check their own project
				if (PTModelManager.accept(sourceTokens[4])) {
					if (PTNature.getPaths(sourceTokens[0]).contains(projectName)) {
						changedArtifactIds.add(sourceId);
					}
				}
				
				// generated elements: check the project of their context
				else {
					// Changes the Reference object in place, so any relation name ending in
					// "entrypoint" becomes exactly "entrypoint".
					if (metaReference.getRelation().endsWith(_ENTRY_POINT)) {
						metaReference.setRelation(_ENTRY_POINT);
					}
					// Null for a generated source that had no single entrypoint reference.
					String context = contextByIds.get(sourceId);
					if (PTNature.getPaths(context).contains(projectName)) {
						changedArtifactIds.add(sourceId);
					}
				}
			}				
		}		    			
		return changedArtifactIds;
    }

	/**
	 * Groups documents for deletion by location, then by project, creating each level on first
	 * use. processDelete must reset _deletionContents before calling this.
	 */
	private void addElement(PTLocation location, PTElement element) {
		Map<String, List<Document>> byProjectDocuments = _deletionContents.get(location);
		if (byProjectDocuments == null) {
			byProjectDocuments = new HashMap<String, List<Document>>();
			_deletionContents.put(location, byProjectDocuments);
		}
		
		// keeps the project
		String projectName = element.getDocument().getProject();
		List<Document> metaDocuments = byProjectDocuments.get(projectName);
		if (metaDocuments == null) {
			metaDocuments = new ArrayList<Document>();
			byProjectDocuments.put(projectName, metaDocuments);
		}
		metaDocuments.add(element.getDocument());
	}


	/**
	 * Every design ID gets a list, empty if no associate returns anything. Results from each
	 * associate implementor are appended in implementor order, and null or empty answers are
	 * ignored.
	 */
	private Map<String,List<IPTAssociation>> getAssociations(Set<String> designIds) {
		
		
		Map<String, List<IPTAssociation>> allAssociations = new HashMap<String, List<IPTAssociation>>();
		
		for (IPTAssociate associateImplementor : PTModelManager.getAssociateImplementors()) {
			for (String designId: designIds) {
				List <IPTAssociation> associations = allAssociations.get(designId);
				if (associations == null) {
					associations = new ArrayList<IPTAssociation>();
					allAssociations.put(designId, associations);
				}
				List <IPTAssociation> ls = associateImplementor.getAssociations(designId);
				
				if (ls != null) {
					if (ls.size() > 0) {
						associations.addAll(ls);
					}
				}
			}
		}
		return allAssociations;
	}

	@Override
	public String controlDagNameForRename(DataAggregate dag, String name) {
		// Empty string is the default answer for a data aggregate rename check.
		return "";
	}

	/**
	 * An unresolvable ID returns newName unchanged. Otherwise the element's facet normalizes it
	 * for the document type.
	 */
	protected String normalizeName(String designId, String newName) {
		PTElement element = getElement(designId);
		if (element == null) {
			return newName;
		}
		String type = element.getDocument().getType();
		return element.getFacet().normalize(type, newName);
	}

	@Override
	public void processPaste(Document metaDocument, IPTFacetContributor facet, Shell shell) {
		// A source that cannot be loaded is reported as an error dialog naming its platform URI,
		// and nothing is pasted.
		RadicalEntity radicalObject = PTResourceManager.loadResource(metaDocument);
		if (radicalObject != null) {
			PTPasteDialog pasteDialog = new PTPasteDialog(shell, facet, metaDocument, radicalObject);
			pasteDialog.open();
			// The paste runs only when the dialog was confirmed with OK, under a wait cursor that
			// the finally block resets.
			if (pasteDialog.getReturnCode() == Window.OK) {
		        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		        try {
					// Pasted elements always go to the empty package.
					String packageName = "";
					paste(metaDocument, radicalObject, pasteDialog.getProjectName(), packageName, pasteDialog.getName());
		        } finally {
		        	shell.setCursor(null);
		        }
			}
		}
		else {
			String dialogLabel = PTModelLabel.getString(PTModelLabel._PASTE_ERROR_LABEL);
			MultiStatus statusList = new MultiStatus("org.eclipse.ui", 0, dialogLabel, null);
			String[] array = new String[] { PTElement.getPlatformURI(metaDocument) };
			String message = PTModelLabel.getString(PTModelLabel._PASTE_ERROR_MESSAGE, array);
			statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", 0, message, null));
			String dialogTitle = PTModelLabel.getString(PTModelLabel._PASTE_ERROR_TITLE);
			PTMessageManager.handleErrors(dialogTitle, statusList);
		}
	}
	
	private RadicalEntity paste(Document metaDocument, RadicalEntity radicalObject, String projectName, String packageName, String name) {
		PTLocation location = PTModelManager.getSelectedLocation();
		String locationName = location.getName();
		// the loaded object itself is modified and saved
		RadicalEntity clone = radicalObject;
		modifyEntity(projectName, packageName, name, locationName, clone);
		PTModelManager.enableResourceChangeListeners(false);
		try {
			// Records the source document's state ID as the master state of the pasted entity.
			clone.setMasterStateId(metaDocument.getStateId());
			// Saved with the model listeners off, so the change handlers do not process the new
			// file. The model is updated directly below instead.
			clone.save();
		} catch (IOException e) {
			PTMessageManager.handleError(e, true);
			// When saving fails, the error is reported and the element is not added to the
			// location or the metadata.
			return null;
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		List<Reference> metaReferences = location.addContents(clone);
		// Computes the design ID for the target project, which is used to fetch the wrapper that
		// addContents created.
		String designId = clone.getDesignId(projectName);
		
		// Direct update
		IPTElement element = location.getElement(designId);
	
		// Update directly the metadata repository
		Set<String> categories = new HashSet<String>(2);
		// The document and its references are written under both the "public" and "design"
		// categories.
		categories.add("public");
		categories.add("design");
		MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
		metadataAccess.writeDocument(categories, element.getDocument());
		metadataAccess.writeReferences(categories, metaReferences);
		return clone;
	}

	/**
	 * Moves the entity to the given location, project, package and name. Extensions with a
	 * non-empty alias take the new name as their alias, and empty aliases stay empty.
	 */
	protected void modifyEntity(String projectName, String packageName, String name, String locationName,
			RadicalEntity clone) {
		clone.setLocation(locationName);
		clone.setProject(projectName);
		clone.setName(name);
		clone.setPackage(packageName);
		Iterator<?> extensions = clone.getExtensions().iterator();
		while (extensions.hasNext()) {
			RadicalEntityExtension extension = (RadicalEntityExtension) extensions.next();
			if (extension.getAlias().length() > 0) {
				extension.setAlias(name);
			}
		}
	}
}
