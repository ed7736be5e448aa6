/*
 * Runs as a background job that builds the first levels of a sparse-load tree from a model mapping
 * component UUIDs to sets of file UUIDs. For each listed component found in the workspace, it
 * creates a root node. It then resolves each requested file's path through its ancestor history
 * and attaches a file node beneath folder nodes created on demand. For names ending in "pdp" it
 * also attaches the file named without that suffix, looked up first beside the design file and
 * otherwise at a location derived from the project's .pdppath. runProtected stores the computed
 * roots, and jobFinished hands them with the missing-components flag to the content provider.
 */
package com.ibm.pdp.server.sparseloading.job;

import com.ibm.pdp.pdppath.nature.PDPPath;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadModel;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadNode;
import com.ibm.pdp.server.sparseloading.provider.PTAbstractSparseLoadFilesContentProvider;
import com.ibm.pdp.server.sparseloading.util.Util;
import com.ibm.pdp.server.wizard.PTSparseLoadWizardLabel;
import com.ibm.team.build.internal.ui.jobs.TeamBuildJob;
import com.ibm.team.filesystem.client.IRelativeLocation;
import com.ibm.team.filesystem.client.internal.RelativeLocation;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.INameItemPair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

public class PTFetchFixedChildrenJob extends TeamBuildJob {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2012, 2013.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private final PTSparseLoadModel model;
	private final IWorkspaceConnection wsConn;
	private final PTAbstractSparseLoadFilesContentProvider toUpdate;
	/**
	 * Written by runProtected and read by jobFinished, which the job framework calls afterwards.
	 */
	private Object[] fetchedChildren;
	private boolean isFilterExistingFilesEnable = true;
	/**
	 * Set when a component UUID in the model has no match among the workspace's components, so the
	 * provider can report it.
	 */
	private boolean hasMissingComponents = false;

	public PTFetchFixedChildrenJob(IWorkspaceConnection wsConn, PTSparseLoadModel model,
			PTAbstractSparseLoadFilesContentProvider toUpdate, boolean isFilterExistingFilesEnable) {
		super(PTSparseLoadWizardLabel.SparseLoadWizard_FetchChildrenJobName, true, model.getRepository());
		this.model = model;
		this.wsConn = wsConn;
		this.toUpdate = toUpdate;
		this.isFilterExistingFilesEnable = isFilterExistingFilesEnable;
	}

	@Override
	protected IStatus runProtected(IProgressMonitor monitor)
			throws TeamRepositoryException {
		fetchedChildren = computeChildren(model, monitor, toUpdate);
		return Status.OK_STATUS;
	}

	@Override
	protected void jobFinished(IStatus status) {
		toUpdate.updateChildren(wsConn, fetchedChildren, hasMissingComponents);
	}

	public Object[] computeChildren(PTSparseLoadModel model, IProgressMonitor monitor,
			PTAbstractSparseLoadFilesContentProvider toUpdate) throws TeamRepositoryException {
		// Components are read from the model's workspace, not from the connection given to the
		// constructor, which is only passed on in jobFinished.
		IWorkspaceConnection wsConn = model.getWorkspaceToLoadFrom();
		// Only the name property is fetched, which is all the root nodes need from each component.
		List<IComponent> comps = (List<IComponent>) wsConn.teamRepository().itemManager()
				.fetchPartialItems(wsConn.getComponents(),
						1,
						Collections.singletonList(IComponent.NAME_PROPERTY),
						monitor);
		// A null result counts as zero components, so every requested UUID then marks a missing
		// component.
		int numComps = comps == null ? 0 : comps.size(); 
		List<PTSparseLoadNode> kids = new ArrayList<PTSparseLoadNode>();
		Map<UUID, PTSparseLoadNode> uuidMap = new HashMap<UUID, PTSparseLoadNode>();
		// Keys of the versionables map are component UUIDs, matched against each workspace
		// component by UUID value.
		for (UUID uuid : model.getVersionablesToLoad().keySet()) {
			boolean componentExits = false;
			for (int i=0; i<numComps; ++i) {
				IComponent thisComp = comps.get(i);
				if (thisComp.getItemId().getUuidValue().equals(uuid.getUuidValue())) {
					IConfiguration config = wsConn.configuration(thisComp);
					IVersionableHandle versionableHandle = config.rootFolderHandle(monitor);
					PTSparseLoadNode node = new PTSparseLoadNode(thisComp.getName(), versionableHandle, config,
						true, wsConn);
					node.setUuid(uuid);
					kids.add(node);
					uuidMap.put(uuid, node);
					componentExits = true;
					break;
				}
			}
			if (!componentExits) {
				hasMissingComponents = true;
			}
		}
		
		// Second pass, only over components that were found; each one's file UUIDs are resolved
		// into nodes under its root node.
		for (UUID uuidToLoad : uuidMap.keySet()) {
			Set<UUID> toLoads = model.getVersionablesToLoad().get(uuidToLoad);
			IComponentHandle compHandle = (IComponentHandle) IComponent.ITEM_TYPE.createItemHandle(uuidToLoad, null);
			buildRelativePathRequests(model.getWorkspaceToLoadFrom().configuration(compHandle), toLoads, uuidMap.get(uuidToLoad),
					monitor);
		}

		// The roots are appended to the model as well as returned, so the model keeps the tree
		// built here.
		model.getSons().addAll(kids);
		return kids.toArray();
	}
	
	private Map<IRelativeLocation, List<IFileItemHandle>> buildRelativePathRequests(IConfiguration config,
			Set<UUID> allUUIDsToLoad, PTSparseLoadNode parentNode, IProgressMonitor monitor) throws TeamRepositoryException {
		Map<IRelativeLocation, List<IFileItemHandle>> result = new HashMap<IRelativeLocation, List<IFileItemHandle>>();

		// Server calls get a separate monitor, so cancellation of the job monitor is checked and
		// forwarded by hand after each step.
		IProgressMonitor subMonitor = new NullProgressMonitor();

		if (monitor.isCanceled()) {
			cancel();
			return null;
		}
		// File handles are built from bare UUIDs; their order fixes the order in which ancestor
		// reports are read back below.
		List<IFileItemHandle> allFilesToLoad = new ArrayList<IFileItemHandle>(allUUIDsToLoad.size());
		for (UUID thisUUID : allUUIDsToLoad) {
			allFilesToLoad.add((IFileItemHandle) IFileItem.ITEM_TYPE.createItemHandle(thisUUID, null));
		}
		List<IAncestorReport> ancestorReports = config.determineAncestorsInHistory(allFilesToLoad, subMonitor);
		if (monitor.isCanceled()) {
			subMonitor.setCanceled(true);
			cancel();
			return null;
		}
		Map<String, PTSparseLoadNode> folderNodes = new HashMap<String, PTSparseLoadNode>();
		int numFiles = allFilesToLoad.size();
		for (int i=0; i<numFiles; ++i) {
			// Report i is paired with handle i, relying on determineAncestorsInHistory answering
			// in request order.
			IRelativeLocation relLoc = calculateRelativeLocation(ancestorReports.get(i));
			// A file is added when filtering is off, when its path has fewer than two segments, or
			// when no file exists at that path in the local Eclipse workspace; e.g. "P/src/A.pdp"
			// already present locally is skipped.
			if (!isFilterExistingFilesEnable || relLoc.segments().length < 2 || !ResourcesPlugin.getWorkspace().getRoot().getFile(relLoc.toPath()).exists()) {
				PTSparseLoadNode folderNode = getFolderNode(config, relLoc.segments(), folderNodes, parentNode);
				PTSparseLoadNode desginNode = new PTSparseLoadNode(relLoc.getName(), allFilesToLoad.get(i), config,
					false, folderNode);
	
				if((!desginNode.isFolder())) {
					String name = desginNode.getName();
					String assocName = null;
					// Stripping the suffix gives the associated name, e.g. "X.cblpdp" becomes
					// "X.cbl".
					if(name.endsWith("pdp")) {
						assocName = name.substring(0, name.length() - "pdp".length());
					}
					if(assocName != null) {
						IFolderHandle componentRootHandle = config.rootFolderHandle(subMonitor);
						// The lookup path is the design node's segments with the associated name
						// appended, resolved from the component root.
						String[] allSegments = new String[desginNode.segments().length + 1];
						System.arraycopy(desginNode.segments(), 0, allSegments, 0, desginNode.segments().length);
						allSegments[allSegments.length -1] = assocName;
						IVersionableHandle assocHandle = config.resolvePath(componentRootHandle, allSegments, subMonitor);
						if(assocHandle instanceof IFileItemHandle) {
							new PTSparseLoadNode(assocName, assocHandle, config, false,
								folderNode);
						}else {
							// Not found there; try the source file location derived from the project's .pdppath
							String[] assocSegs = getSourceFileSegments(config, componentRootHandle, desginNode.getFullPath(), desginNode.segments()[0], assocName, subMonitor);
							if (assocSegs!=null) {
								assocHandle = config.resolvePath(componentRootHandle, assocSegs, subMonitor);
								if(assocHandle instanceof IFileItemHandle) {
									folderNode = getFolderNode(config, assocSegs, folderNodes, parentNode);
									new PTSparseLoadNode(assocName, assocHandle, config,
										false, folderNode);
								}
							}
						}
					}
				}
			}
			// Cancellation is also checked after every file, so a long list stops promptly with
			// the nodes built so far.
			if (monitor.isCanceled()) {
				subMonitor.setCanceled(true);
				cancel();
				return null;
			}
		}
		return result;
	}
	
	/**
	 * Looks up or creates the folder chain for all segments except the last, keyed by paths like
	 * "/P/src" in the shared folderNodes map, so files in one folder share one node.
	 */
	private static PTSparseLoadNode getFolderNode(IConfiguration config, String[] segments,
			Map<String, PTSparseLoadNode> folderNodes, PTSparseLoadNode parentNode) throws TeamRepositoryException {
		StringBuilder builder = new StringBuilder();
		int index = segments.length - 1;
		// For ["P", "src", "A.pdp"] the key is "/P/src"; a single segment gives the empty key.
		for(int j=0; j < index; j++) {
			builder.append(new StringBuilder(String.valueOf('/')).append(segments[j]).toString());
		}
		PTSparseLoadNode folderNode = folderNodes.get(builder.toString());
		if(folderNode == null) {
			PTSparseLoadNode currentParent = parentNode;
			builder = new StringBuilder();
			// Walks the prefixes "/P" then "/P/src", reusing cached nodes and creating missing
			// ones as children of the previous level.
			for(int j=0; j < index; j++) {
				builder.append(new StringBuilder(String.valueOf('/')).append(segments[j]).toString());
				String key = builder.toString();
				PTSparseLoadNode node = folderNodes.get(key);
				if(node == null) {
					String folderName = segments[j];
					folderNode = new PTSparseLoadNode(folderName, null, config,
							false, currentParent);
					folderNodes.put(key, folderNode);
					currentParent = folderNode;
				} else {
					currentParent = node;
				}
			}
			// The deepest prefix was missing, so the loop creates it last and folderNode ends as
			// that node; with a single segment the file hangs directly under parentNode.
			return folderNode != null ? folderNode : parentNode;
		}
		return folderNode;
	}
	
	/**
	 * Takes an {@link IAncestorReport} and calculates the relative location of the associated
	 * file or folder (relative to the configuration, not including the top-level component folder)
	 * @param report the ancestor report, as computed by {@link IConfiguration#determineAncestorsInHistory(List, IProgressMonitor)}
	 * @return {@link IRelativeLocation}.
	 */
	public static IRelativeLocation calculateRelativeLocation(IAncestorReport report) {
		List<INameItemPair> niPairs = report.getNameItemPairs();
		int numNIPairs = niPairs == null ? 0 : niPairs.size();
		// Pairs [root, "P", "src", "A.pdp"] give ["P", "src", "A.pdp"], one slot fewer than the
		// pairs.
		String[] locationParts = new String[numNIPairs - 1];
		for (int i=1; i<numNIPairs; ++i) {  // skip first element, the top-level component folder
			locationParts[i-1] = niPairs.get(i).getName();
		}
		return new RelativeLocation(locationParts);
	}
	
	/**
	 * Returns the segments where the associated source file is expected, or null when the project
	 * has no .pdppath, it cannot be read, or its meta and generation roots are equal.
	 */
	private String[] getSourceFileSegments(IConfiguration configuration, IFolderHandle componentRootHandle, String pdpFilePath, String projectName, String accocName, IProgressMonitor subMonitor) throws TeamRepositoryException {
		
		String sourceFilePath = pdpFilePath;
		
		int index = sourceFilePath.lastIndexOf('/');
		// Replaces the last path segment with the associated name; a path with no slash after its
		// first character is kept unchanged.
		if(index > 0) {
			StringBuilder buffer = new StringBuilder(sourceFilePath.substring(0, index));
			buffer.append('/');
			buffer.append(accocName);
			sourceFilePath = buffer.toString();
		}
		
		// The .pdppath file is expected directly under the project folder named by the design
		// node's first segment.
		IVersionableHandle hFile = configuration.resolvePath(componentRootHandle, new String[] {projectName, ".pdppath"}, subMonitor); //$NON-NLS-1$
		if(hFile == null) {
			return null;
		}
		PDPPath pdpPath = Util.getPdpPath(configuration, (IFileItemHandle) hFile);
		if(pdpPath == null || pdpPath.getMetaRootPath().equals(pdpPath.getGenRootPath())) {
			return null;
		}
		// Drop the second segment of the path
		Path filePath = new Path(sourceFilePath);
		// For "/P/design/X.cbl" the segments are ["P", "design", "X.cbl"], which become ["P",
		// "X.cbl"].
		List<String> _segments = new ArrayList<String>();
		for(int i=0;i<filePath.segmentCount();i++) {
			if(i==1) {
				continue;
			}
			_segments.add(filePath.segment(i));
		}
		return _segments.toArray(new String[_segments.size()]); 
	}
}
