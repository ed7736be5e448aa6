/*
 * Default explorer action policy: it accepts every action and works out which artifacts a rename
 * affects by reading metadata references. It renames an element by refactoring it, then moves its
 * shared instance and open editors to the new design id. It deletes either whole locations or
 * single design ids. Deletion first groups the documents by location and project in
 * _deletionContents. It then deletes associated generated resources with their pdp files, deletes
 * location contents, and finally removes the metadata unless the monitor was cancelled.
 */
package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.editor.PTEditorManager;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTActionResult;
import com.ibm.pdp.explorer.model.tool.PTResolver;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.widgets.Display;

/**
 * Default action policy
 */
public class PTActionPolicy
	implements IPTActionPolicy
{
	/** copyright statement */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/** Entry point */
	public final static String _ENTRY_POINT	= "entrypoint";	

	@Override
	public String getFacetName() 
	{
		return "None";
	}

	@Override
	public boolean acceptAction(int kind, String itemId)
	{
		// Every action kind and item id is accepted, so this policy never blocks an action.
		return true; // default: no rule
	}
	
	@Override
	public void cancelAction(int actionType, String packageName) 
	{
		// does nothing
	}

	@Override
 	public Set<String> getRenamedArtifactIds(String designId)
	{
		// Only the design id itself counts as renamed here; getChangedArtifactIds iterates this
		// set, so an override that returns more ids widens the dependency search.
		Set<String> renamedArtifactIds = new HashSet<String>();
		renamedArtifactIds.add(designId);
		return renamedArtifactIds;
	}
	
	@Override
	public Set<String> getChangedArtifactIds(String designId)
	{
		String projectName = MetadataService.getProject(designId);
		Set<String> targetIds = new HashSet<String>();
		for (String renamedId : getRenamedArtifactIds(designId))
		{
			targetIds.add(renamedId);
			// Both the real id and its virtual form are targets, so references to either form are
			// found.
			targetIds.add(PTElement.getVirtualId(renamedId));			
		}
		
		// first: list dependencies
		MetadataAccess metadataAccess	= MetadataAccess.getMetadataAccess();
		// Only the reference lists in the values are used below, so the keys of this map do not
		// matter to this method.
		Map<String, List<Reference>> allMetaReferences	= metadataAccess.readReferences("public", targetIds, 1);
		Set<String> generatedIds = new HashSet<String>(); // generated source ids
		for (List<Reference> metaReferences : allMetaReferences.values())
		{
			for (Reference metaReference : metaReferences)
			{
				// A source whose fifth token is not accepted by the model manager is treated as
				// generated; the contains check skips tokenizing a source id already recorded.
				if (!generatedIds.contains(metaReference.getSourceId()))
				{
					String[] sourceTokens = MetadataService.getTokens(metaReference.getSourceId());
					if (!PTModelManager.accept(sourceTokens[4]))
					{
						generatedIds.add(metaReference.getSourceId());
					}
				}
			}
		}
		// One batched lookup resolves the contexts of all generated sources before the second pass
		// needs them.
		Map<String, String> contextByIds = getContextByIds(generatedIds);

		// second: check package
		Set<String> changedArtifactIds	= new HashSet<String>();
		for (List<Reference> metaReferences : allMetaReferences.values())
		{
			for (Reference metaReference : metaReferences)
			{
				String sourceId = metaReference.getSourceId();
				String[] sourceTokens = MetadataService.getTokens(sourceId);
				// A model source counts as changed when the paths of the project in its first
				// token include the renamed element's project; for example, a rename in project P
				// reaches a source in project Q whose paths contain P.
				if (PTModelManager.accept(sourceTokens[4]))
				{
					if (PTNature.getPaths(sourceTokens[0]).contains(projectName))
					{
						changedArtifactIds.add(sourceId);
					}
				}
				else
				{
					// Any relation ending with entrypoint is reset to exactly "entrypoint"; this
					// changes the Reference object returned by readReferences.
					if (metaReference.getRelation().endsWith(_ENTRY_POINT))
					{
						metaReference.setRelation(_ENTRY_POINT);
					}
					// The lookup returns null for a source that had no entrypoint reference or
					// more than one.
					String context = contextByIds.get(sourceId);
					if (PTNature.getPaths(context).contains(projectName))
					{
						changedArtifactIds.add(sourceId);
					}
				}
			}
		}
		return changedArtifactIds;
	}
	
	/**
	 * Gets context from entrypoint
	 * - all instances are elements
	 * - all elements have an entrypoint
	 * 
	 * @param generatedIds the generated ids
	 * 
	 * @return the context by ids
	 */
	static public Map<String, String> getContextByIds(Set<String> generatedIds) 
	{
		Map<String, String> contextByIds 	= new HashMap<String, String>(generatedIds.size());
		// With empty input the metadata read is skipped and the empty map is returned.
		if (generatedIds.size() > 0)
		{
			MetadataAccess metadataAccess 		= MetadataAccess.getMetadataAccess();
			Map<String, List<Reference>> allMetaReferences	= metadataAccess.readReferences(_ENTRY_POINT, generatedIds, 0);

			for (Map.Entry<String, List<Reference>> entry : allMetaReferences.entrySet())
			{
				String sourceId = entry.getKey();
				List<Reference> metaReferences = entry.getValue();
				// Sources with zero or several entrypoint references get no context, because only
				// a single entrypoint target is unambiguous; the context is the first token of
				// that target id.
				if (metaReferences.size() == 1)
				{			
					String targetId = metaReferences.get(0).getTargetId();
					String[] tokens = MetadataService.getTokens(targetId);
					contextByIds.put(sourceId, tokens[0]);
				}
			}
		}
		return contextByIds;
	}	
	
	@Override
	public PTActionResult acceptRename(String designId, String newName)
	{
		// A null result means the rename is accepted without any message.
		return null; // always OK
	}
	
	@Override
	public Map<String, List<PTActionResult>> processRename(String designId, String newName, IProgressMonitor monitor) 
	{
		Map<String, List<PTActionResult>> actionResults	= null;
		PTElement element 				= getElement(designId);
		// If the design id has no wrapper element, the method returns before the monitor task is
		// started.
		if (element == null)
		{
			return null;
		}
  		monitor.beginTask(PTModelLabel.getString(PTModelLabel._RENAMING, new String[]{designId}), IProgressMonitor.UNKNOWN);
		monitor.subTask(""); //$NON-NLS-1$

		// The document is captured before refactoring because the new design id is read from it
		// afterwards.
		Document metaDocument = element.getDocument();
		// Model and editor listeners are switched off so they do not react to the refactor's
		// intermediate resource changes; the finally block turns them back on in reverse order,
		// even on failure.
		PTModelManager.enableResourceChangeListeners(false);
		PTEditorManager.getInstance().enableResourceChangeListeners(false);
		try 
		{
			String type = element.getDocument().getType();
			// The facet normalizes the entered name for the document type before the refactor uses
			// it.
			String name	= element.getFacet().normalize(type, newName);
			RadicalEntity refactoredObject	= element.refactor(null, null, name, monitor);
			// The shared instance and editors are moved only when refactor returned an object and
			// the old id had a shared instance; otherwise the editors stay registered under the
			// old id.
			if ((refactoredObject != null) && PTResolver.getInstance().getSharedInstances().containsKey(designId))
			{
				PTResolver.getInstance().getSharedInstances().remove(designId);
				final String newDesignId = PTElement.getDesignId(metaDocument);
				PTResolver.getInstance().getSharedInstances().put(newDesignId, new WeakReference<RadicalEntity>(refactoredObject));
				Set<IPTEditor> editors = PTEditorManager.getInstance().removeEditors(designId);
				for (IPTEditor iptEditor : editors)
				{
					// Each editor is re-registered under the new id; flat editors resynchronize,
					// then refresh through syncExec, which runs on the UI thread and waits until
					// it finishes.
					PTEditorManager.getInstance().getEditors(newDesignId).add(iptEditor);
					
					if (iptEditor instanceof PTFlatEditor)
					{
						final PTFlatEditor flatEditor = (PTFlatEditor)iptEditor;
						flatEditor.synchronize();
						Display.getDefault().syncExec(new Runnable(){public void run(){flatEditor.refresh(false);}});
					}
				}
			}
		} 
		catch (CoreException exception) 
		{
			// Checked exceptions are handed to Util.rethrow, and the finally block still
			// re-enables the listeners.
			Util.rethrow(exception);
		}
		catch (IOException exception) 
		{
			Util.rethrow(exception);
		}
		finally
		{
			PTEditorManager.getInstance().enableResourceChangeListeners(true);
			PTModelManager.enableResourceChangeListeners(true);
		}
		return actionResults;
	}
	
	@Override
	public void postProcessRename(String designId, String newName, IProgressMonitor monitor)
	{
        // do nothing
	}
	

	/**
	 * Gets the ptelement
	 * 
	 * @param designId the design id
	 * @return the element
	 */
	private static PTElement getElement(String designId) 
	{
		// Returns null when the project has no nature or its location is not registered.
		PTElement element = null;
		String projectName = MetadataService.getProject(designId);
		PTNature nature = PTNature.getNature(projectName);
		if (nature != null)
		{	
			PTLocation location = PTModelManager.getLocation(nature.getLocation());
			if (location != null)
			{
				element = location.getWrapper(designId);
			}
		}
		return element;
	}

	@Override
	public void processMove(String designId, String newProject, String newPackage, IProgressMonitor monitor)
	{
		// does nothing
	}

	/** The deletion contents */
	protected Map<PTLocation, Map<String, List<Document>>> _deletionContents = null;
	
	@Override
	public void processDelete(Set<String> deletedLocations, int deleteKind, IProgressMonitor monitor)
	{
		monitor.beginTask(PTModelLabel.getString(PTModelLabel._DELETION), IProgressMonitor.UNKNOWN);

		// retrieve documents to be deleted
		_deletionContents = new HashMap<PTLocation, Map<String, List<Document>>>();
		Set<String> deletedIds	= new HashSet<String>();
		// kind 1: whole locations are deleted, otherwise single design ids
		if (deleteKind == 1)
		{
			for (String name : deletedLocations)
			{
				PTLocation location = PTModelManager.getLocation(name);
				if (location != null)
				{	
					for (PTElement element : location.getElements().values())
					{
						// Virtual elements are left out when a whole location is deleted.
						if (!element.isVirtual())
						{
							addElement(location, element);
							deletedIds.add(element.getDocument().getId());
						}
					}
				}
			}
		}
		else
		{
			for (String id : deletedLocations)
			{
				String projectName = MetadataService.getProject(id);
				// The location comes from the nature of the project encoded in the design id.
				String name = PTNature.getNature(projectName).getLocation();
				PTLocation location = PTModelManager.getLocation(name);
				if (location != null)
				{					
					PTElement element = (PTElement) location.getElements().get(id);
					addElement(location, element);
					deletedIds.add(element.getDocument().getId());
				}
			}
		}

		// Associations come from every associate implementor, for every collected document id.
		Map<String, List<IPTAssociation>> allAssociations = getAssociations(deletedIds);

		for (Map.Entry<String, List<IPTAssociation>> entry : allAssociations.entrySet())
		{
			// Cancelling stops resource deletion between ids, but the location content loop below
			// does not check the monitor.
			if (monitor.isCanceled())
			{
				break;
			}
			String key = entry.getKey();		
			List<IPTAssociation> associations = entry.getValue();

			for (IPTAssociation tmpAssociation : associations) 
			{
				IResource resource = tmpAssociation.getResource();
				// For each associated resource, the matching pdp file path is derived from its
				// workspace path, and both files are deleted with force set to true.
				String pdpFileLocation = PdpPathService.computePdpFileLocationFromSourceFileLocation(resource.getFullPath().toString());
				IFile pdpResource = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(pdpFileLocation));
				try
				{
					if (resource instanceof IFile)
					{
						resource.delete (true, null);
					}
					if (pdpResource instanceof IFile)
					{
						pdpResource.delete (true, null);
					}					
				}
				catch (CoreException e) 
				{
					Util.rethrow(e);
				}
			}
		}
		for (Map.Entry<PTLocation, Map<String, List<Document>>> entry : _deletionContents.entrySet())
		{
			PTLocation location	= entry.getKey();
			Map<String, List<Document>> byProjectDocuments	= entry.getValue();
			// The instance count sizes the progress task for this location.
			int nbInstances	= PTLocation.getNbInstances(byProjectDocuments);
			// For a whole location only its contents are deleted here, and the location itself is
			// deleted later; for single ids the contents are also removed from the location model.
			if (deleteKind == 1)
			{	
				String[] array	= { location.getName() };
				monitor.beginTask(PTModelLabel.getString(PTModelLabel._DELETE_LOCATION, array), nbInstances);
				location.deleteContents(byProjectDocuments, monitor);
			}
			else
			{
				monitor.beginTask(PTModelLabel.getString(PTModelLabel._DELETE_INSTANCES), nbInstances);
				location.deleteContents(byProjectDocuments, monitor);
				location.removeContents(byProjectDocuments, monitor);
			}
		}
		// Metadata is changed only when the user did not cancel.
		if (!monitor.isCanceled())
		{
			monitor.beginTask(PTModelLabel.getString(PTModelLabel._METADATA_SAVING), IProgressMonitor.UNKNOWN);
			monitor.subTask(""); //$NON-NLS-1$

			if (deleteKind == 1)
			{	
				for (String name : deletedLocations)
				{
					PTLocation location = PTModelManager.getLocation(name);
					if (location != null)
					{
						location.delete();
					}
				}
			}
			else
			{
				// For single ids, both the documents and the references held for the collected ids
				// are deleted.
				MetadataAccess.getMetadataAccess().deleteDocuments(deletedIds);
				MetadataAccess.getMetadataAccess().deleteReferences(deletedIds);
			}
		}
	}

	/**
	 * Groups the element's document under its location and project, creating the inner map and
	 * list on first use; no duplicate check is made.
	 */
	private void addElement(PTLocation location, PTElement element)
	{
		Map<String, List<Document>> byProjectDocuments	= _deletionContents.get(location);
		if (byProjectDocuments == null)
		{
			byProjectDocuments	= new HashMap<String, List<Document>>();
			_deletionContents.put(location, byProjectDocuments);
		}
		String projectName	= element.getDocument().getProject();
		List<Document> metaDocuments	= byProjectDocuments.get(projectName);
		if (metaDocuments == null)
		{
			metaDocuments	= new ArrayList<Document>();
			byProjectDocuments.put(projectName, metaDocuments);
		}
		metaDocuments.add(element.getDocument());
	}
	
	/**
	 * Gets the associations
	 * 
	 * @param designIds the design ids
	 * 
	 * @return the associations
	 */
	public Map<String, List<IPTAssociation>> getAssociations(Set<String> designIds) {
		// Every design id gets an entry, possibly an empty list, once at least one implementor
		// exists; with no implementors the map is empty, and lists are appended in implementor
		// order.
		Map<String, List<IPTAssociation>> allAssociations = new HashMap<String, List<IPTAssociation>>();
		for (IPTAssociate associateImplementor : PTModelManager.getAssociateImplementors()) {
			for (String id : designIds) {
				List<IPTAssociation> associations = allAssociations.get(id);
				if (associations == null) {
					associations = new ArrayList<IPTAssociation>();
					allAssociations.put(id, associations);
				}
				List<IPTAssociation> ls = associateImplementor.getAssociations(id);
				if (ls != null && ls.size()>0) {
					associations.addAll(ls);
				}
			}
		}
		return allAssociations;
	}	
}
