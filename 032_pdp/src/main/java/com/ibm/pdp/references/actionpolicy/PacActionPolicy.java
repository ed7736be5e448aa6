/*
 * Rename, delete and move policy for the "pacbase" facet, which links data structures to the
 * segments whose names begin with the data structure's name. When a data structure is renamed,
 * processRename gets its segments from getRenamedArtifactIds and gives each one the new prefix.
 * acceptRename warns when a segment gets a two-letter prefix for which no data structure can be
 * seen from its project. While processRename runs, the old ID and new name are stored in a system
 * property, which is removed at the end. Deletion is wrapped in retain and release calls on the
 * controller factory, and the other actions go straight to PTActionPolicy.
 */
package com.ibm.pdp.references.actionpolicy;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTActionResult;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.service.PTSearchPattern;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.plugin.PTActionPolicy;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

public class PacActionPolicy extends PTActionPolicy implements
		IPTActionPolicy {
	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * Returns the facet handled by this policy.
	 */
	public String getFacetName() {
		return "pacbase";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean acceptAction(int actionKind, String artifactId) {
		// Accepts every action kind on every artifact, so this facet never blocks an action.
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PTActionResult acceptRename(String oldArtifactId, String newArtifactName) {
		String[] tokens = MetadataService.getTokens(oldArtifactId);
		// Only data aggregates are checked: token 4 holds the artifact type, and any other type
		// gets no result.
		if (!tokens[4].equalsIgnoreCase(DataAggregate.class.getSimpleName())) {
			return null;	
		}
		// A name shorter than two characters has no prefix to check, so the rename passes.
		if (newArtifactName.length() < 2) {
			return null;	
		}
		// Keeping the old name's two-letter prefix needs no check: renaming AB10 to AB20 returns
		// null at once.
		if (newArtifactName.substring(0, 2).equals(tokens[2].substring(0, 2))) {
			return null;
		}
		PTSearchPattern searchPattern = new PTSearchPattern();
		searchPattern.setExpression(newArtifactName.substring(0, 2));
		searchPattern.setCaseSensitive(false);
		searchPattern.setLimitTo(0);
		searchPattern.setSearchFor(1);
		// Looks for data units whose name matches the new two-letter prefix, ignoring case.
		searchPattern.getSearchForTypes().add(DataUnit.class.getSimpleName().toLowerCase());
		List<IPTElement> segments = PTModelService.search(searchPattern);
		for (IPTElement segment : segments) {
			// A match counts only if its project's path list contains token 0 of the renamed
			// artifact.
			if (PTNature.getPaths(segment.getDocument().getProject()).contains(tokens[0])) {
				// A data structure named after the new prefix is visible from the project
				return null;
			}
		}
		// No data structure named after the first two letters of the new segment name
		String[] args = {newArtifactName.substring(0, 2)};
		// Returns a result of kind 4 that carries the missing data structure message, with the new
		// prefix as its argument.
		return new PTActionResult(4, Messages.getString(Messages.MissingDataStructure, args));
	}
			
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<String> getRenamedArtifactIds(String oldArtifactId) {
		Set<String> artifactIds = new HashSet<>();
		// The old ID is always in the set, so an artifact that is not a data unit gets back just
		// itself.
		artifactIds.add(oldArtifactId);
		String[] tokens = MetadataService.getTokens(oldArtifactId);
		if (!tokens[4].equalsIgnoreCase(DataUnit.class.getSimpleName())) {
			return artifactIds;	
		}
		PTSearchPattern searchPattern = new PTSearchPattern();
		// Searches by prefix on the data structure name: for AB the expression is AB*, which finds
		// segments such as AB10 and AB20.
		searchPattern.setExpression(new StringBuilder(String.valueOf(tokens[2])).append("*").toString());
		searchPattern.setCaseSensitive(false);
		searchPattern.setLimitTo(0);
		searchPattern.setSearchFor(1);
		searchPattern.getSearchForTypes().add(DataAggregate.class.getSimpleName().toLowerCase());
		List<IPTElement> aggregates = PTModelService.search(searchPattern);
		Set<String> paths = new HashSet<>();
		paths.addAll(PTNature.getPaths(tokens[0]));
		for (IPTElement aggregate : aggregates) {
			// Keeps only the aggregates whose project is among the paths of token 0, so segments
			// with the same name in unrelated projects are left alone.
			if (paths.contains(aggregate.getDocument().getProject())) {
				// A segment of the data structure has been found, so rename it too
				artifactIds.add(aggregate.getDocument().getId());
			}
		}
		return artifactIds;
	}
			
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<String> getChangedArtifactIds(String oldArtifactId) {
		return super.getChangedArtifactIds(oldArtifactId);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, List<PTActionResult>> processRename(String oldArtifactId, String newArtifactName, IProgressMonitor monitor) {
		Map<String, List<PTActionResult>> messages = null;
		// Publish the artifact being renamed
		System.getProperties().put("PacActionPolicyRenameContext", new String[]{oldArtifactId, newArtifactName});
		String[] tokens = MetadataService.getTokens(oldArtifactId);
		if (tokens[4].equalsIgnoreCase(DataUnit.class.getSimpleName())) {
			messages = new HashMap<String, List<PTActionResult>>();
			// A data structure is renamed, propagate the new name to its segments
			for (String propagatedId : getRenamedArtifactIds(oldArtifactId)) {
				// The data structure itself takes the new name exactly as given.
				if (propagatedId.equals(oldArtifactId)) {
					Map<String, List<PTActionResult>> results = super.processRename(oldArtifactId, newArtifactName, monitor);
					if (results != null) {
						// putAll lets a later result replace an earlier one stored under the same
						// key.
						messages.putAll(results);
					}
				}
				else {
					String[] propagatedTokens = MetadataService.getTokens(propagatedId);
					String propagatedNewName = newArtifactName;
					// A segment keeps the characters after its first two: renaming AB to XY turns
					// AB10 into XY10. A segment whose name has two characters or fewer is not
					// renamed.
					if (propagatedTokens[2].length() > 2) {
						propagatedNewName = new StringBuilder(String.valueOf(propagatedNewName)).append(propagatedTokens[2].substring(2)).toString();
						Map<String, List<PTActionResult>> results = super.processRename(propagatedId, propagatedNewName, monitor);
						if (results != null) {
							messages.putAll(results);
						}
					}
				}
			}
		}
		else {
			// Every artifact that is not a data unit, segments included, uses the inherited
			// rename.
			messages = super.processRename(oldArtifactId, newArtifactName, monitor);
		}
		// Clear the rename context
		System.getProperties().remove("PacActionPolicyRenameContext");
		return messages;
	}
			
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void postProcessRename(String oldArtifactId, String newArtifactName, IProgressMonitor monitor) {
		super.postProcessRename(oldArtifactId, newArtifactName, monitor);
	}
			
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void processDelete(Set<String> artifactIds, int resourceKind, IProgressMonitor monitor) {
		// Retain the controller during the deletion
		((ControllerFactory) ControllerFactory.getInstance()).retain();
		// Then delete impacted items
		super.processDelete(artifactIds, resourceKind, monitor);
		// Release controller
		((ControllerFactory) ControllerFactory.getInstance()).release();
	}
			
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void processMove(String oldArtifactId, String toProject, String toPackage, IProgressMonitor monitor) {
		super.processMove(oldArtifactId, toProject, toPackage, monitor);
	}
	
}
