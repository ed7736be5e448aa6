package com.ibm.pdp.pdppath.service;

import com.ibm.pdp.pdppath.nature.PDPPathNature;
import com.ibm.pdp.util.Util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * This class provides static methods used for paths
 * 
 *
 */
public class PdpPathService {
	
	public static final String copyright = "Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
				"5725-H03\n" + //$NON-NLS-1$
				"(C) Copyright Acme Software Ltd. 2010, 2015.   All rights reserved.\n" +//$NON-NLS-1$
				"US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
				"restricted by GSA ADP Schedule Contract with Acme Software Ltd.";//$NON-NLS-1$
				
	public static final String DEFAULT_RPP_ROOT = "rpp";
	public static final String _DEFAULT_GEN = "gen";
	public static final String _DEFAULT_PDP = "pdp";
	public static final String EMPTY_STRING = "";
	
	
	/*
	 * Create the project and associate the PDPPathNature with it
	 */
	public static IProject buildRppProject(String defaultRppRoot, String projectName) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IProject project = workspace.getRoot().getProject(projectName);
		try {
			// A new project gets this nature as its only one. The root falls back to "rpp" when
			// null, and the same value is saved as the rpp, gen and meta roots.
			if (!project.exists()) {
				IProjectDescription description = workspace.newProjectDescription(projectName);
				String[] natures = new String[1];
				natures[0] = "com.ibm.pdp.pdppath.PDPPathNature"; // the new project only has the PDPPath nature
				description.setNatureIds(natures);
				project.create(description, null);
				project.open(null);
				PDPPathNature nature = (PDPPathNature) project
						.getNature("com.ibm.pdp.pdppath.PDPPathNature");
				String _defaultRppRoot = defaultRppRoot;
				if (_defaultRppRoot == null) {
					// Only null is replaced; an empty string is kept and stored as given.
					_defaultRppRoot = DEFAULT_RPP_ROOT;
				}
				nature.savePdpPath(_defaultRppRoot, _defaultRppRoot, _defaultRppRoot);
			}
	
			// An existing project may be closed, and the Eclipse description and nature queries
			// below need an open project.
			if (!project.isOpen()) {
				project.open(null);
			}
	
			if (!project.hasNature("com.ibm.pdp.pdppath.PDPPathNature")) {
				IProjectDescription description = project.getDescription();
				String[] oldNatures = description.getNatureIds();
				// Existing natures are copied and this one is appended last, so a project's other
				// natures are kept.
				String[] newNatures = new String[oldNatures.length + 1];
				System.arraycopy(oldNatures, 0, newNatures, 0, oldNatures.length);
				newNatures[newNatures.length - 1] = "com.ibm.pdp.pdppath.PDPPathNature";
				description.setNatureIds(newNatures);
				project.setDescription(description, null);
				// The nature instance can be fetched only after the updated description has been
				// set on the project.
				PDPPathNature nature = (PDPPathNature) project
						.getNature("com.ibm.pdp.pdppath.PDPPathNature");
				String _defaultRppRoot = defaultRppRoot;
				if (_defaultRppRoot == null) {
					_defaultRppRoot = DEFAULT_RPP_ROOT;
				}
				nature.savePdpPath(_defaultRppRoot, _defaultRppRoot, _defaultRppRoot);
			}
		} catch (CoreException exception) {
			throw Util.rethrow(exception);
		}

		
		return project;
	}
	
	
	/**
	 * @return relative path to project
	 * 		null when the project does not exist or has no PDPPath nature,
	 * 		EMPTY_STRING when no RPP root path is specified for this project
	 * 
	 */
	public static String getRppRootFolder(String projectName) {
		// A null or empty name returns null without touching the workspace.
		if (projectName != null && projectName.length() != 0) {
			IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
			IProject hostProject = workspaceRoot.getProject(projectName);
			if (hostProject.exists()) { 
				String rppRootFolder = DEFAULT_RPP_ROOT;
				PDPPathNature nature = PDPPathNature.getNature(projectName);
				if (nature != null) {
					rppRootFolder = nature.getRppRootPath();
					// A null stored root becomes EMPTY_STRING, so callers can tell "no root set"
					// apart from null, which means no project or no nature.
					if (rppRootFolder == null) {
						rppRootFolder = EMPTY_STRING;
					}
					return rppRootFolder;
				} // if
			}
		}
		return null;
	}
	         
	
	/**
	 * @return relative path to project
	 * 		null when the project does not exist or has no PDPPath nature,
	 * 		EMPTY_STRING when no gen root path is specified for this project
	 * 
	 */
	public static String getGenRootFolder(String projectName) {
		if (projectName != null && projectName.length() != 0) {
			IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
			IProject hostProject = workspaceRoot.getProject(projectName);
			if (hostProject.exists()) { 
				String genRootFolder = DEFAULT_RPP_ROOT;
				PDPPathNature nature = PDPPathNature.getNature(projectName);
				if (nature != null) {
					genRootFolder = nature.getGenRootPath();
					// Same mapping as for the rpp root: no stored gen root gives EMPTY_STRING.
					if (genRootFolder == null) {
						return EMPTY_STRING;
					}
					return genRootFolder;
				} // if
			}
		}
		return null;
	}
	
	
	/**
	 * @return relative path to project
	 * 		null when the project does not exist or has no PDPPath nature,
	 * 		EMPTY_STRING when no meta-data root path is specified for this project
	 * 
	 */
	public static String getMetaPdpRootFolder(String projectName) {
		if (projectName != null && projectName.length() != 0) {
			IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
			IProject hostProject = workspaceRoot.getProject(projectName);
			if (hostProject.exists()) { 
				String metaPdpRootFolder = DEFAULT_RPP_ROOT;
				PDPPathNature nature = PDPPathNature.getNature(projectName);
				if (nature != null) {
					metaPdpRootFolder = nature.getMetaRootPath();
					// Same mapping: no stored meta root gives EMPTY_STRING.
					if (metaPdpRootFolder == null) {
						metaPdpRootFolder = EMPTY_STRING;
					}
					return metaPdpRootFolder;
				} // if
			}
		}
		return null;
	}
	
	
	/*
	 * Determine the RPP root folder of the project from its content and
	 * add the PDPPath nature with that root.
	 * @return the RPP root folder, or null when the project does not exist
	 */
	@SuppressWarnings("unused")
	private static String scanProjectAndUpdateProjectNature(String projectName) throws CoreException {
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IProject project = workspaceRoot.getProject(projectName);
		if (project != null && project.exists()) {
			String rppFolder = null;
			IResource[] members = project.members();
			for (IResource resource : members) {
				if (resource instanceof IFile) {
					IFile aFile = (IFile)resource;
					String ext = aFile.getFileExtension();
					// A top-level designpath file makes the project folder itself the RPP root,
					// stored as EMPTY_STRING.
					if ("designpath".equals(ext)) {
						rppFolder = EMPTY_STRING;
						break;
					} // if
				}
			} // for
			
			// The folder scan runs only when no top-level designpath file was found.
			if (rppFolder == null) {
				// No designpath file at top level:
				// look for a folder containing a cblpdp file
				for (IResource resource : members) {
				    if (resource instanceof IFolder) {
				    	IFolder folder = (IFolder)resource;
				    	if (containsCobolPDPFile(folder)) {
				    		rppFolder = folder.getName();
				    		break;
				    	} // if
				    } // if
				} // for
			} // if
			
			// The default root is used only when neither marker was found.
			if (rppFolder == null) { // no designpath file and no cblpdp file
				rppFolder = DEFAULT_RPP_ROOT;
			} // if
			
			// An empty root is passed as is, because buildRppProject replaces only null.
			buildRppProject(rppFolder, projectName);
			return rppFolder;
		} // if
		return null;
	}
	
	/**
	 * Return true when we found a file with cblpdp extension at <b>folder</b> or
	 * one of its sub folder.
	 * @throws CoreException 
	 */
	private static boolean containsCobolPDPFile(IFolder folder) throws CoreException {
		// Depth-first search that stops at the first cblpdp file; only the file extension is
		// compared.
		for (IResource resource : folder.members()) {
			if (resource instanceof IFile) {
				IFile aFile = (IFile)resource;
				String ext = aFile.getFileExtension();
				if ("cblpdp".equals(ext)) {
					return true;
				} // if
			} // if
			else  if (resource instanceof IFolder) {
				if (containsCobolPDPFile((IFolder)resource)) {
					return true;
				} // if
			} // else
		} // for
		return false;
	}

	/**
	 * @return true when RPP root folder renaming is in progress.
	 */
	public static boolean isRppRootFolderRenamingInProgress() {
		return PDPPathNature.isRppRootFolderRenamingInProgress;
	}


	/**
	 * Add the RPP nature to the project.
	 */
	public static void createNature(IProject project) {
		try {
			// A project that does not exist is ignored without error.
			if (! project.exists() ) {
				return;
			}
			
			if (!project.isOpen()) {
				project.open(null);
			}
			
			if (!project.hasNature("com.ibm.pdp.pdppath.PDPPathNature")) {
				IProjectDescription description = project.getDescription();
				String[] oldNatures = description.getNatureIds();
				String[] newNatures = new String[oldNatures.length + 1];
				System.arraycopy(oldNatures, 0, newNatures, 0, oldNatures.length);
				newNatures[newNatures.length - 1] = "com.ibm.pdp.pdppath.PDPPathNature";
				description.setNatureIds(newNatures);
				project.setDescription(description, null);
				PDPPathNature nature = (PDPPathNature) project
						.getNature("com.ibm.pdp.pdppath.PDPPathNature");
				// This path always stores the default "rpp" for all three roots.
				nature.savePdpPath(DEFAULT_RPP_ROOT, DEFAULT_RPP_ROOT, DEFAULT_RPP_ROOT);
			}
			
		} catch (CoreException exception) {
			throw Util.rethrow(exception);
		}
	}

	
    /**
     * @param sourceFileLocation: a Full path location of a source file
     * @return a Full path location file for the corresponding PDP file
     */
    public static String computePdpFileLocationFromSourceFileLocation(String sourceFileLocation) {
        IPath path = new Path(sourceFileLocation);
        // The location must be workspace-relative with the project name as first segment, as in
        // "/P/gen/a.cbl".
        String projectName = path.segment(0);
        
        String genRoot = getGenRootFolder(projectName);
        String pdpRoot = getMetaPdpRootFolder(projectName);
        if (genRoot == null) {
        	genRoot = EMPTY_STRING;
        }
        // A blank meta root falls back to the gen root, which puts the PDP file beside its source.
        if (pdpRoot == null || pdpRoot.trim().length() == 0) {
        	pdpRoot = genRoot;
        }
        
        if (genRoot.equals(pdpRoot)) {
        	// Only "pdp" is appended to the extension, so "/P/gen/a.cbl" gives "/P/gen/a.cblpdp".
        	return sourceFileLocation + _DEFAULT_PDP;
        } else {
        	if (pdpRoot.trim().length() != 0) {
        		// insert the meta-data root folder after the project segment
        		return "/" + projectName + '/' + pdpRoot + '/' + sourceFileLocation.substring(projectName.length() + 2) + _DEFAULT_PDP;
        	} else {
        		return sourceFileLocation + _DEFAULT_PDP;
        	}
        }
    }
    
    
    /**
     * @param pdpSourceFilelocation: the full path location file of the corresponding PDP file.
     * @return a Full path location file for the source file.
     */
    public static String computeSourceFileLocationFromPdpFileLocation
    	(String pdpSourceFilelocation) {
        IPath path = new Path(pdpSourceFilelocation);
        String projectName = path.segment(0);
        
        // The location must end with "pdp", which is cut off here, so "a.cblpdp" becomes "a.cbl".
        String sourceFileLocation = pdpSourceFilelocation.substring(0, pdpSourceFilelocation.length() - _DEFAULT_PDP.length());
        String genRoot = getGenRootFolder(projectName);
        String pdpRoot = getMetaPdpRootFolder(projectName);
        if (genRoot == null) {
        	genRoot = EMPTY_STRING;
        }
        if (pdpRoot == null || pdpRoot.trim().length() == 0) {
        	pdpRoot = genRoot;
        }
        
        if (genRoot.equals(pdpRoot)) {
        	return sourceFileLocation;
        } else {
        	sourceFileLocation = sourceFileLocation.substring(projectName.length() + 2);
    		// indexOf finds the first occurrence of the meta root anywhere in the remainder, not
    		// only at its start.
    		int index = sourceFileLocation.indexOf(pdpRoot);
    		if (index == -1) {
    			return ""; // error case
    		}
        	// The meta root and the slash after it are removed, so "/P/meta/gen/a.cblpdp" gives
        	// "/P/gen/a.cbl".
        	sourceFileLocation = "/" + projectName + '/' + sourceFileLocation.substring(index + pdpRoot.length() + 1);  
        	return sourceFileLocation;
        }
    }
}
