/*
 * Validates a PacFolderView model object and reports its problems as markers, adding to the checks
 * done by the dialog folder view superclass. checkMarkers first finds the dialog folder view that
 * governs the view, either directly or through the folder view named by a library substitution
 * generation header, then resolves it and writes the resolved reference back. Only for a view
 * without a generation header does it go on to resolve the folder, check each composition node
 * code against the folder's node tree (gathered by getCompositionFolder), and check the name,
 * destination project and class prefix. Each finding is attached to the view when markResources is
 * true and appended to markers when that list is non-null. Error findings raise the returned
 * severity to at least IMarker.SEVERITY_ERROR, while the destination-project and class-prefix
 * findings leave it unchanged.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.mdl.pacbase.PacAbstractNode;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.CheckEbusinessOptions;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The <b>Marker</b> associated with the model object <b>PacFolderView</b> 
 *
 */
public class PacFolderViewMarker extends PacAbstractDialogFolderViewMarker { 
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";
	
	/**
	 * Passes resolvedURIs on to every isResolved and Util.resolveRadicalEntity call, and returns
	 * the higher of the superclass severity and IMarker.SEVERITY_ERROR when any error check below
	 * fails.
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet pacFacet, Entity eObject, boolean isRecursive, boolean markResources, List<String> resolvedURIs, List<Marker> markers) {
		assert eObject instanceof PacFolderView;
		PacFolderView pacFolderView = (PacFolderView) eObject;
		// The superclass checks run first and give the starting severity that later findings can
		// only raise.
		int severity = super.checkMarkers(pacFacet, eObject, isRecursive, markResources, resolvedURIs, markers);
		EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
		EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_GenerationParameter();
		EStructuralFeature featureDialogFV = PacbasePackage.eINSTANCE.getPacFolderView_PacDialogFolderView();
		EStructuralFeature featureFolder = PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_Folder();
		EStructuralFeature featureComp= PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_Composition();
		// dialogFV is the dialog folder view to check; fv stays null unless a library substitution
		// header names a generated folder view, and it later decides which object receives the
		// resolved references.
		PacDialogFolderView dialogFV = null;
		PacFolderView fv = null;
		if(pacFolderView.getGenerationHeader() == null){
			dialogFV = pacFolderView.getPacDialogFolderView();
		}else{
			PacGenerationHeader header = pacFolderView.getGenerationHeader();
			// Any other header kind leaves dialogFV null, so neither the dialog reference nor the
			// folder is checked for it.
			if(header instanceof PacLibrarySubstitutionGenerationHeader){
				fv=(PacFolderView)((PacLibrarySubstitutionGenerationHeader)header).getGeneratedRadicalEntity();
				PacFolderView resolvedFV = null;
				// The generated view may still be a proxy; when resolving it gives null, the
				// dialog lookup is skipped without a marker.
				if(fv.isResolved(resolvedURIs)){
					resolvedFV = fv;
				}else{
					resolvedFV = (PacFolderView)Util.resolveRadicalEntity(fv.getProxyURI(), resolvedURIs);
				}
				if(resolvedFV != null){
					dialogFV = resolvedFV.getPacDialogFolderView();
				}
			}
		}
		PacDialogFolderView resolvedDFV = null;
		// A present but unresolved dialog reference is an error on the PacDialogFolderView
		// feature; a null reference gives no marker and leaves resolvedDFV null, which skips every
		// later check except the header check.
		if(!(dialogFV == null || dialogFV.isResolved(resolvedURIs))){
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = new String[] { dialogFV.getProxyName()};
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
			if (markResources){
				pacFolderView.addMarker(featureDialogFV, pacFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, featureDialogFV, message));}
		}else if(dialogFV != null){
			// A reference that is already resolved is still resolved again through its proxy URI,
			// and the result is stored on fv when a substitution header supplied it, otherwise on
			// the view itself.
			URI proxyURI = dialogFV.getProxyURI();
			resolvedDFV = dialogFV;
			if (proxyURI != null) {
				resolvedDFV = (PacDialogFolderView) Util.resolveRadicalEntity(proxyURI, resolvedURIs);
				if(resolvedDFV != null){
					if(fv==null){
						pacFolderView.setPacDialogFolderView(resolvedDFV);}
					else{
						fv.setPacDialogFolderView(resolvedDFV);
					}
				}else{
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = new String[] {dialogFV.getProxyName()};
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResources){
						pacFolderView.addMarker(featureDialogFV, pacFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_ERROR, featureDialogFV, message));}
				}
			}
		}
		// The remaining checks apply only to a view without a generation header whose dialog
		// folder view was resolved.
		if (pacFolderView.getGenerationHeader() == null) {
			if(resolvedDFV != null){
				PacFolder folder = pacFolderView.getFolder();
				PacFolder resolvedFolder = null;
				// Same unresolved-proxy rule as for the dialog reference, now reported on the
				// Folder feature.
				if(!(folder == null || folder.isResolved(resolvedURIs))){
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = new String[] { folder.getProxyName()};
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResources){
						pacFolderView.addMarker(featureFolder, pacFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_ERROR, featureFolder, message));}
				}else{
					// A folder is mandatory; its absence is an error, but the destination project
					// and prefix checks after this branch still run.
					if(folder == null){
						severity = Math.max(severity, IMarker.SEVERITY_ERROR);
						String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacFolderViewImpl_FOLDER_CANNOT_NULL);
						if (markResources){
							pacFolderView.addMarker(featureFolder, pacFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
						}
						if (markers != null) {
							markers.add(new Marker(IMarker.SEVERITY_ERROR, featureFolder, message));}
					}else{
						URI proxyURI = folder.getProxyURI();
						// With a non-empty project name the folder is first looked up in the model
						// service by its project path, and a PacFolder found there is kept unless
						// the proxy URI step below replaces it.
						if (folder.getProject() != null && !folder.getProject().equals("")) { //$NON-NLS-1$
							// Find the file 
							IPath relativePath = folder.getPath(folder.getProject());
							RadicalEntity synchronizedObject = PTModelService.getResource(relativePath);
							if (synchronizedObject instanceof PacFolder) {
							
								resolvedFolder =  (PacFolder) synchronizedObject;
							}
							
							// When the folder has a proxy URI, the resolved entity overrides the
							// lookup result even when it is null, in which case an unresolved
							// error is raised and the composition check below is skipped.
							if (proxyURI != null) {
								// Try to resolve the objet selected 
								resolvedFolder = (PacFolder) Util.resolveRadicalEntity(proxyURI, resolvedURIs);
								if(resolvedFolder != null){
									if(fv==null){
										pacFolderView.setFolder(resolvedFolder);}
									else{
										fv.setFolder(resolvedFolder);
									}
								}else{
									severity = Math.max(severity, IMarker.SEVERITY_ERROR);
									String[] array = new String[] {folder.getProxyName()};
									String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
									if (markResources){
										pacFolderView.addMarker(featureFolder, pacFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
									}
									if (markers != null) {
										markers.add(new Marker(IMarker.SEVERITY_ERROR, featureFolder, message));}
								}
							}
							
							// Every node code of the composition must exist in the folder tree
							List<String> result= new ArrayList();
							// Without a resolved folder or root node the composition is not
							// checked; for example, a tree R > A > B with a composition of A and X
							// gives one error, for X.
							PacRootNode rootNode=resolvedFolder != null ? resolvedFolder.getPacRootNode() : null;
							if (rootNode!=null){
								result=getCompositionFolder(result,rootNode);
								
								// Codes are matched exactly, and each missing code gets its own
								// error on the Composition feature naming the code and the
								// folder's proxy name.
								Iterator<String> itComp = pacFolderView.getComposition().iterator();
					
								while(itComp.hasNext()) {
									String nodeCode=itComp.next();
									if(!result.contains(nodeCode)){
										String[] array = new String[] {nodeCode ,resolvedFolder.getProxyName()} ;
										severity = Math.max(severity, IMarker.SEVERITY_ERROR);
										String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacFolderViewImpl_FOLDERVIEW_NO_MATCH_NODE,array);
										if (markResources){
											pacFolderView.addMarker(featureComp, pacFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
										}
										if (markers != null) {
											markers.add(new Marker(IMarker.SEVERITY_ERROR, featureComp, message));}
									}
								}
							}
						
						}
						// The first two characters of this view's name must equal the proxy name
						// of the resolved dialog folder view. A name shorter than two characters
						// is compared whole.
						String substring = pacFolderView.getName().length() < 2 ? pacFolderView.getName() : pacFolderView.getName().substring(0,2);
						if (!substring.equals(resolvedDFV.getProxyName())) {
							severity = Math.max(severity, IMarker.SEVERITY_ERROR);
							String message = PacbaseLabel.getString(PacbaseLabel._FOLDER_VIEW_DIALOG_FOLDER_VIEW_NOMATCH);
							if (markResources){
								pacFolderView.addMarker(featureLabel, pacFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
							}
							if (markers != null) {
								markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLabel, message));}
						}
					}
					// A null or empty destination project is accepted; a named project absent from
					// the workspace gives an informational marker that does not raise the returned
					// severity.
					String projectName = pacFolderView.getDestinationProject();
					if (projectName != null && projectName.length() != 0) {
						IWorkspace workspace = ResourcesPlugin.getWorkspace();
						IWorkspaceRoot myWorkspaceRoot = workspace.getRoot();
						// IWorkspaceRoot.getProject returns a handle even for a project that does
						// not exist, so existence is tested separately.
						IProject project = myWorkspaceRoot.getProject(projectName);
						if (!project.exists()) {
							EStructuralFeature  featureProject = PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_DestinationProject();
							String[] array = new String[] { pacFolderView.getDestinationProject(), pacFolderView.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_FOLDERVIEW_TYPE) };
							String message = PacbaseLabel.getString(PacbaseLabel._MISSING_TARGET_POJECT, array);
							if (markResources){
								pacFolderView.addMarker(featureProject, pacFacet.getMarkerType(), message, IMarker.SEVERITY_INFO, IMarker.SEVERITY_ERROR );
							}
							if (markers != null) {
								markers.add(new Marker(IMarker.SEVERITY_INFO, featureProject, message));}
						}
					}
					// A class prefix must be set on the view or on its dialog folder view; when
					// both are blank an error marker goes on the resource and an info entry into
					// the list, and the returned severity is not raised.
					if (pacFolderView.getPrefixClass().trim().length() == 0 && resolvedDFV.getPrefixClass().trim().length() == 0) {
						EStructuralFeature featureProject = PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_PrefixClass();
						String[] array = new String[] { pacFolderView.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_FOLDERVIEW_TYPE) };
						String message = PacbaseLabel.getString(PacbaseLabel._MISSING_PREFIX_CLASS, array);
						if (markResources){
							pacFolderView.addMarker(featureProject, pacFacet.getMarkerType(), message,  IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR );
						}
						if (markers != null) {
							markers.add(new Marker(IMarker.SEVERITY_INFO, featureProject, message));}
					}
					
					// For example, a blank view prefix with dialog prefix XY gives XY, while a
					// view prefix AB is used as is.
					String prefixClass = pacFolderView.getPrefixClass();
					if (prefixClass.trim().length() == 0) {
						prefixClass = resolvedDFV.getPrefixClass();
					}
					if (prefixClass.trim().length() > 0 && resolvedFolder != null) {
						HashMap tabOptionsDialog = new HashMap<>();
						// Only the folder's GO lines are parsed for options; with none the map
						// stays empty and no PREFIX comparison happens.
						if (!resolvedFolder.getGOLines().isEmpty()) {
							tabOptionsDialog = CheckEbusinessOptions.parseOptions(resolvedFolder.getGOLines(), tabOptionsDialog, resolvedURIs);
						}
						// A differing PREFIX option gives an error marker on the resource and an
						// info entry in the list, again without raising the returned severity.
						if (tabOptionsDialog.get("PREFIX") != null) {
							String prefix = (String) tabOptionsDialog.get("PREFIX");
							// The PREFIX option from the folder's GO lines is compared with the
							// effective prefix, which falls back to the dialog's prefix.
							if (! prefixClass.equals(prefix)) {
								EStructuralFeature featureProject = PacbasePackage.eINSTANCE.getPacAbstractDialogFolderView_PrefixClass();
								String[] array = new String[] { pacFolderView.getName(), PacbaseLabel.getString(PacbaseLabel._PAC_FOLDERVIEW_TYPE) };
								String message = PacbaseLabel.getString(PacbaseLabel._INVALID_PREFIX_CLASS, array);
								if (markResources){
									pacFolderView.addMarker(featureProject, pacFacet.getMarkerType(), message,  IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR );
								}
								if (markers != null) {
									markers.add(new Marker(IMarker.SEVERITY_INFO, featureProject, message));}
							} 
						}
						
					}
				}
				
			}
		}
		// A view with a generation header has the header checked instead, its findings going to
		// the same markers list; any value that call returns is not merged into severity.
		if(pacFolderView.getGenerationHeader() != null){
			PTMarkerManager.checkMarkers(pacFolderView.getGenerationHeader(), isRecursive, markResources, resolvedURIs,  markers);
		}
		return severity;
	}
		
	/**
	 * Collects node codes of the tree under node into result, depth first, and returns the same
	 * list. The node is added, then each direct PacChildNode child, then the recursion on each
	 * grandchild adds that grandchild and its subtree, so each PacChildNode reached is listed
	 * once; for a chain R > A > B > C the list becomes R, A, B, C.
	 */
	private List<String> getCompositionFolder(List<String> result,PacAbstractNode node){
		result.add(node.getNodeCode());
		List<?> lines=null;
		if( node instanceof PacRootNode)	{
			PacRootNode rnode =(PacRootNode)node;
			lines=rnode.getChildNodes();
			
		 } 
		if( node instanceof PacChildNode){
			PacChildNode cnode =(PacChildNode)node;
			lines=cnode.getChildNodes();
			
		}
		
		// Entries that are not PacChildNode instances are skipped together with everything beneath
		// them.
		for (int i = 0; i < lines.size(); i++) {
			Object line=lines.get(i);
			if( line instanceof PacChildNode){
				PacChildNode cn =(PacChildNode)line;
				result.add(cn.getNodeCode());
				List<?> cn2= cn.getChildNodes();
				for (int l = 0; l < cn2.size(); l++) {
					getCompositionFolder( result,(PacAbstractNode) cn2.get(l));
					
				}
				
			}
		}
		
		return result;
		
	}
}
