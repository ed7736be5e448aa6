package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.model.service.PTActionResult;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.meta.Document;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Shell;

/**
 * 5725-H03
 * Extensible Entity Explorer Plugin API.
 */
public interface IPTActionPolicy
	{
	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2015, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Types of policy actions
	 */
	public enum PTActionKind
		{
		/**
		 * acceptAction and cancelAction take the same kind for the same full location name, so a
		 * cancel undoes the accept it matches. Rename also has acceptRename, which returns a
		 * PTActionResult instead of a boolean. Move, Delete and Paste have their own process
		 * methods, and no method here is named after Create or Copy. Renaming a constant changes
		 * what name() returns and what valueOf() accepts, so any string form of a kind kept
		 * elsewhere must change with it.
		 */
		Create, Copy, Paste, Rename, Move, Delete
		}

	/**
	 * Kinds of artifacts a policy action applies to
	 */
	public enum PTArtifactKind
		{
		/**
		 * processDelete and postProcessDelete receive this through a parameter called isLocation,
		 * yet it is an enum, not a boolean, so implementations should branch on the constant.
		 * Location means the ids in the set are location full names and Design means they are
		 * design artifacts. Each call carries a single kind, so a selection holding both kinds
		 * needs two calls. A new constant here means every switch over this enum in
		 * implementations must be checked.
		 */
		Location, Design
		}

	/**
	 * Providing the part of the facet the server is to be associated to.
	 * 
	 * @return the facet id. NEVER NULL.
	 */
	String getFacetName();

	/**
	 * Return true if the action to be performed is accepted.
	 * 
	 * @param actionKind
	 *            the type of action.
	 * @param location
	 *            the location the agent is applied on. ALWAYS FULL NAME.
	 * @return true if accepted
	 */
	boolean acceptAction(PTActionKind actionKind, String location);

	/**
	 * Cancel the(s) last accepted action(s) performed by a given client.
	 * 
	 * @param actionKind
	 *            the type of action.
	 * @param location
	 *            the location the agent is applied on. ALWAYS FULL NAME.
	 */
	void cancelAction(PTActionKind actionKind, String location);

	/**
	 * Process the policy rules in case of deletion.
	 * 
	 * @param artifactIds
	 *            the Set of all artifacts to delete. ALWAYS FULL NAMES.
	 * @param isLocation
	 *            the kind of the artifacts
	 * @param progressMonitor
	 *            the progress monitor
	 */
	void processDelete(Set<String> artifactIds,
			PTArtifactKind isLocation, IProgressMonitor progressMonitor);

	/**
	 * Process the policy rules in case of move.
	 * 
	 * @param artifactIds
	 *            the Set of all artifacts to move. ALWAYS FULL NAMES.
	 * @param sourceLocation
	 *            the source location name. ALWAYS FULL NAME.
	 * @param targetLocation
	 *            the target location name. ALWAYS FULL NAME.
	 * @param progressMonitor
	 *            the progress monitor
	 * @return Set of references to assets to persist(delete) on server side. ALWAYS FULL NAMES.
	 */
	Set<String> processMove(Set<String> artifactIds,
			String sourceLocation, String targetLocation, IProgressMonitor progressMonitor);

	/**
	 * Perform all processing needed to check whether it is possible or not to rename a single artifact.
	 * 
	 * @param oldName
	 *            old name of the location. ALWAYS FULL NAME.
	 * @param newName
	 *            new name of location. ALWAYS FULL NAME.
	 * @return a PTActionResult containing all information needed to check if the action is feasible.
	 */
	PTActionResult acceptRename(String oldName, String newName);

	/**
	 * Process the policy rules in case of rename.
	 * 
	 * @param oldName
	 *            old name of the location. ALWAYS FULL NAME.
	 * @param newName
	 *            new name of location. ALWAYS FULL NAME.
	 * @param renameReferences
	 *            true if the references of the artifact(s) need to be updated
	 * @param progressMonitor
	 *            the progress monitor
	 * @return A map that contains for each client side the list of references to assets to persist.
	 */
	Map<String, List<PTActionResult>> processRename(String oldName, String newName, boolean renameReferences, IProgressMonitor progressMonitor);

	/**
	 * retreive the entities which have been renamed, during processRename().
	 *
	 * @param client
	 *            the client margin
	 * @return the new entity ids.
	 */
	Set<String> getRenamedArtifactIds(String client);

	/**
	 * retreive the artifacts of an entity which have changed, during processRename().
	 * 
	 * @param client
	 *            the client margin
	 * @param entityId
	 *            the entity id
	 * @return the artifact ids.
	 */
	Set<String> getChangedArtifactIds(String client, String entityId);

	/**
	 * Fast facet rename.
	 * 
	 * @param dag
	 *            a dag with the old short name and the new name
	 * @param client
	 *            the client margin
	 * @return the specific short name that shall be in the dag
	 */
	String controlDagNameForRename(DataAggregate dag, String client);

	/**
	 * Process the policy rules in case of paste.
	 * 
	 * @param document
	 *            the pasted document
	 * @param facet
	 *            the facet contributor
	 * @param shell
	 *            the shell
	 */
	void processPaste(Document document, IPTFacetContributor facet, Shell shell);

	/**
	 * Process the policy rules in case of add.
	 * 
	 * @param parentOfAddedArtifacts
	 *            the parent full name of added artifacts. ALWAYS FULL NAME.
	 * @param addedArtifactIds
	 *            the Set of all artifacts which have been added. ALWAYS FULL NAMES.
	 * @param progressMonitor
	 *            the progress monitor
	 */
	void postProcessAdd(String parentOfAddedArtifacts, Set<String> addedArtifactIds, IProgressMonitor progressMonitor);

	/**
	 * Process the policy rules in case of update.
	 * 
	 * @param parentOfUpdatedArtifacts
	 *            the parent full name of updated artifacts. ALWAYS FULL NAME.
	 * @param updatedArtifactIds
	 *            the Set of all artifacts which have been updated. ALWAYS FULL NAMES.
	 * @param progressMonitor
	 *            the progress monitor
	 */
	void postProcessUpdate(String parentOfUpdatedArtifacts, Set<String> updatedArtifactIds,
			IProgressMonitor progressMonitor);

	/**
	 * Process the policy rules in case of delete.
	 * 
	 * @param deletedArtifactIds
	 *            the Set of all artifacts which have been deleted. ALWAYS FULL NAMES.
	 * @param isLocation
	 *            the kind of the artifacts
	 * @param progressMonitor
	 *            the progress monitor
	 */
	void postProcessDelete(Set<String> deletedArtifactIds, PTArtifactKind isLocation,
			IProgressMonitor progressMonitor);

	/**
	 * Process the policy rules in case of rename.
	 * 
	 * @param oldName
	 *            old name of the artifact. ALWAYS FULL NAME.
	 * @param newName
	 *            the new name of the artifact. ALWAYS FULL NAME.
	 * @param progressMonitor
	 *            the progress monitor
	 */
	void postProcessRename(String oldName, String newName, IProgressMonitor progressMonitor);

	}
