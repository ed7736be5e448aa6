package com.ibm.pdp.pdppath.properties;

import com.ibm.pdp.pdppath.PDPPathUpdateExtensionMgr;
import com.ibm.pdp.pdppath.interfaces.IPDPPathUpdate;
import com.ibm.pdp.pdppath.nature.PDPPathNature;
import com.ibm.pdp.pdppath.nature.RppExtensions;
import com.ibm.pdp.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * This class is a runnable with progress which may be used to display progress
 * of the rename of the RppRoot folder.
 */
public class RunRenameWithProgress
    implements IRunnableWithProgress
{
    public static final String copyright =
        "Licensed Materials - Property of Example Vendor\n5725-H03\n"
            + "(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or "
            + "disclosure restricted by GSA ADP Schedule Contract with Example " + "Vendor."; //$NON-NLS-1$
    
    public static final String EMPTY_STRING = "";

    private String _oldRppRootPath;
    private String rpp;
    private String _oldGenRootPath;
    private String gen;
    private String _oldPdpRootPath;
    private String pdp;
    private IProject project;
    private PDPPathNature nature;
    private boolean projectDesynchonized;

    /**
     * Instantiates a new run rename with progress.
     *
     * @param oldRpp the old rpp
     * @param rpp the rpp
     * @param oldGen the old gen
     * @param gen the gen
     * @param oldPdp the old pdp
     * @param pdp the pdp
     * @param project the project
     * @param nature the nature
     */
    public RunRenameWithProgress(String oldRpp, String rpp, String oldGen, String gen, String oldPdp, String pdp, IProject project,
    		PDPPathNature nature)
    {
    	// An empty old or new root stands for the project root. A null old RPP makes run save the
    	// roots only.
    	_oldRppRootPath = oldRpp;this.rpp = rpp;_oldGenRootPath = oldGen;this.gen = gen;
    	_oldPdpRootPath = oldPdp;this.pdp = pdp;
    	this.project = project;
    	this.nature = nature;
    }

    public boolean isProjectDesynchonized() {
    	return projectDesynchonized;
    }
    
    @SuppressWarnings("restriction")
	private boolean deleteEmptyFolder(IFolder folder) throws CoreException {
    	if (! folder.exists()) {
    		return true;
    	}

    	IResource[] resources = folder.members();
        if (resources.length == 0) {
            // The folder is empty - So, we delete it:
            folder.delete(true, null);
            return true;
        }
        
        // Returns false at the first file found. Empty sub-folders visited before that point have
        // already been deleted.
        for (int i = 0; i < resources.length; i++ ) {
            if (resources[i] instanceof IFile) {
               return false; 
            }

            if ((resources[i] instanceof IFolder) && ! deleteEmptyFolder((IFolder)resources[i])) {
               return false; 
            }
        }

        // We have only empty sub-folders - So, we delete the folder:
        folder.delete(true, null);
        return true;
    }
    
    /**
     * Saves the new RPP/GEN/PDP roots, moves the RPP folder, then moves the PDP and
     * generated files whose location depends on the changed GEN/PDP roots, and finally
     * deletes the old GEN and PDP folders if they became empty.
     *
     * @param monitor the monitor
     * @throws InvocationTargetException the invocation target exception
     * @throws InterruptedException the interrupted exception
     */
    @SuppressWarnings("unchecked")
    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
    {
    	try {
    		// Depth 2 is IResource.DEPTH_INFINITE. If any resource in the project is out of sync,
    		// nothing is saved or moved, and the caller must read isProjectDesynchonized.
    		if (! project.isSynchronized(2)) {
    			projectDesynchonized = true;
    			return;
    		}
    		// Set only after the sync check. The finally block always resets it, even on the early
    		// returns and on exceptions.
    		PDPPathNature.isRppRootFolderRenamingInProgress = true;
    		// Save the new roots first:
            nature.savePdpPath(rpp, gen, pdp);
            
            // If the old RPP path was not defined, we do nothing more:
    		if (_oldRppRootPath == null) {
                return;
            }
            boolean rppFolderRenamed = false;
            // A blank old RPP means the RPP was the project root, so its contents are moved file
            // by file, leaving the old GEN and PDP folders in place.
            if (_oldRppRootPath.trim().length() == 0 && rpp != null && rpp.trim().length() != 0) {
                // Coming from an empty old RPP folder: fill the newly created RPP folder
                // from the non-conflicting (w.r.t. GEN/PDP names) subfolders and files:
                try {
                    rppFolderRenamed = refactorRppFolderFromEmpty(project, rpp, _oldGenRootPath, _oldPdpRootPath, monitor);
                }
                catch (CoreException e) {
                    // Util.rethrow wraps the CoreException so it can leave run, whose signature
                    // does not declare CoreException.
                    throw Util.rethrow(e);
                }
            }
            else {
            	// Note that, if _oldGenRootPath == _oldRppRootPath, we move everything from the old RPP, naturally:
                try {
                    rppFolderRenamed = refactorRppFolder(project, _oldRppRootPath, rpp, monitor);
                }
                catch (CoreException e) {
                    throw Util.rethrow(e);
                }
            }
            
            boolean moveRPP = ! _oldRppRootPath.equals(rpp);
            boolean moveGen = false;
            boolean movePdP = false;
            // Old roots used to compute the destinations; they become the new RPP when they were the moved old RPP
            String new_OldGenRootPath = _oldGenRootPath;
    		String new_OldPDPRootPath = _oldPdpRootPath;
            // Decides which of the PDP and generated files still need moving after the RPP folder
            // move. When the old GEN or PDP root was the old RPP root, those files already live
            // under the new RPP, so the move origin becomes the new RPP path.
            if (! gen.equals(_oldGenRootPath)) {
            	// GEN was the old RPP and is the new RPP: GEN files were already moved with RPP, only PDP files may move:
	    		if ((moveRPP && (_oldGenRootPath.equals(_oldRppRootPath)) && rpp.equals(gen))) {
            		if (! _oldPdpRootPath.equals(_oldRppRootPath)) {
                		movePdP = true;
            		}
            	}
            	else {
                	moveGen = true; 
                	movePdP = true;
                	if ((moveRPP && (_oldGenRootPath.equals(_oldRppRootPath)))) {
                		// the old GEN was moved with the RPP:
                		new_OldGenRootPath = rpp;
                	}
            	}
            }
            
            if (! pdp.equals(_oldPdpRootPath)) {
            	// PDP was the old RPP and is the new RPP: PDP files were already moved with RPP
            	if (!(moveRPP && _oldPdpRootPath.equals(_oldRppRootPath) && rpp.equals(pdp))) {
                	movePdP = true;
                	if ((moveRPP && (_oldPdpRootPath.equals(_oldRppRootPath)))) {
                		// the old PDP was moved with the RPP:
                		new_OldPDPRootPath = rpp;
                	}
            	}
            }
        	// The RPP folder moved but generated files stay put. The PDP files now sit under the
        	// new RPP, and the extensions are told the generated path computed from each one with
        	// the new roots.
        	if (rppFolderRenamed && ! moveGen) {
        		// The PDP files were moved with the RPP folder: notify the PDP path update extensions of their generated files
        		IPath destination = new Path("/" + project.getName() + "/" + rpp);
        		IContainer container = ResourcesPlugin.getWorkspace().getRoot().getFolder(destination);
        		List<IFile> pdpFiles = PDPPathPropertyPage.getPDPFiles(container);
        		List<IPDPPathUpdate> pdpPathUpdateExtList = PDPPathUpdateExtensionMgr.getPdpPathUpdateExtensions();
        		
        		for (IFile pdpFile : pdpFiles) {
        			String generatedPath = PDPPathPropertyPage.computeSourceFileLocationFromPdpFileLocation(pdpFile.getFullPath().toString(), pdp, gen);
        			IFile generatedFile = project.getFile(generatedPath);
        			for( int i =0; i < pdpPathUpdateExtList.size();++i) {
        				IPDPPathUpdate pdpPathUpdate = pdpPathUpdateExtList.get(i);
        				pdpPathUpdate.genPathToUpdate(generatedFile.getFullPath().toString());
        			}
        		}
        	}

            List<PDPFileInformation> pdpFilesInfo = new ArrayList<PDPFileInformation> ();
        	if (moveGen || movePdP) {
	        	IContainer container = project;
				if (container.exists()) {
					// Compute generated paths:
					List<IFile> pdpFiles = PDPPathPropertyPage.getPDPFiles(container);
					for (IFile pdpFile : pdpFiles) {
						pdpFilesInfo.add(new PDPFileInformation(pdpFile));
					}
					// compute old generated paths locations:
					computeGeneratedFilesForPDPFilesInfo(pdpFilesInfo);
					// Must run after the generated files are computed and before destinations are
					// added, because the destination computation depends on the mode.
					parsePDPFilesToAddMode(pdpFilesInfo);
					// compute new generated paths locations:
					addDestinationGeneratedPaths(pdpFilesInfo, new_OldGenRootPath, gen);
					if (movePdP) {
						addDestinationPDPPaths(pdpFilesInfo, new_OldPDPRootPath, pdp, new_OldGenRootPath, gen, _oldRppRootPath);
						reduceUnusedPDPFilesMoves(pdpFilesInfo);
						// Both conflict checks run before moveFiles, so an existing destination
						// aborts with no PDP or generated file moved. The RPP folder move already
						// done stays.
						if (! checkDestinationNotAlreadyExistForPDPPaths(pdpFilesInfo)) {
							throw new RuntimeException(Messages.PDPPathPropertyPage_A_meta_destination_file);
						}					    
					}
					if (moveGen) {
						reduceUnusedGeneratedFilesMoves(pdpFilesInfo);
						if (! checkDestinationNotAlreadyExistForGeneratedPaths(pdpFilesInfo)) {
							throw new RuntimeException(Messages.PDPPathPropertyPage_A_generated_destination);
						} 
					}
					else {
						// remove any destination generated path
						for (PDPFileInformation pdpFileInformation : pdpFilesInfo) {
							pdpFileInformation.setGeneratedFile(null);
							pdpFileInformation.setDestinationGeneratedPath(null);
						}
					}
				}
        	}
			// With an empty list nothing moves, and the old folders are still checked for
			// emptiness below.
			moveFiles(pdpFilesInfo);
			
			// delete old GEN folder if it became empty
	        if (_oldGenRootPath.length() != 0) {
	            try {
	                deleteEmptyFolder(project.getFolder(new Path(_oldGenRootPath)));
	            }
	            catch (CoreException e) {
	                Util.rethrow(e);
	            }
	        }
	        
	        // delete old PDP folder if it became empty
			if (_oldPdpRootPath.length() != 0) {
				try {
					deleteEmptyFolder(project.getFolder(new Path(_oldPdpRootPath)));
				} catch (CoreException e) {
					Util.rethrow(e);
				}
			}	            
    	}
        finally {
        	PDPPathNature.isRppRootFolderRenamingInProgress = false;
        }
    }
    
    /**
     * Computes for each pdp file information about the generated file:
     * The list of pdp files has to be initialized and not empty.
     *
     * @param pdpFilesInfo the pdp files info
     */
    private void computeGeneratedFilesForPDPFilesInfo(List<PDPFileInformation> pdpFilesInfo) {
    	if (pdpFilesInfo == null || pdpFilesInfo.size() == 0) {
    		return;
    	}
		for (PDPFileInformation pdpFileInfo : pdpFilesInfo) {
			// Uses the old PDP and GEN roots, so the computed IFile is where the generated file
			// currently lives.
			String generatedPath = PDPPathPropertyPage.computeSourceFileLocationFromPdpFileLocation(pdpFileInfo.getPdpFile().getFullPath().toString(), _oldPdpRootPath, _oldGenRootPath);
			IFile generatedFile = project.getFile(generatedPath);
			pdpFileInfo.setGeneratedFile(generatedFile);
		}
    }
    
    /**
     * Only keep as moves the non-trivial ones.
     *
     * @param pdpFilesInfo the pdp files info
     */
    private void reduceUnusedPDPFilesMoves(List<PDPFileInformation> pdpFilesInfo) {
    	if (pdpFilesInfo == null) {
    		return;
    	}
    	
    	// Iterates backwards so that remove(i) does not shift entries that have not been visited
    	// yet.
    	for (int i = pdpFilesInfo.size() - 1; i >= 0; --i) {
    		PDPFileInformation pdpFileInfo = pdpFilesInfo.get(i);
    		IFile file = pdpFileInfo.getPdpFile();
    		IPath path = pdpFileInfo.getDestinationPDPPath();
    		// A missing PDP file or one already at its destination is a trivial move. The entry is
    		// dropped only if it has no generated side either; otherwise just its PDP side is
    		// cleared.
    		if (file == null || file.getFullPath().equals(path)) {
    			if (pdpFileInfo.getGeneratedFile() == null && pdpFileInfo.getDestinationGeneratedPath() == null) {
    				pdpFilesInfo.remove(i);
    			}
    			else {
    				pdpFileInfo.setPdpFile(null);
    				pdpFileInfo.setDestinationPDPPath(null);
    			}
    		}
    	}
    }
    
    /**
     * Only keep as moves the non-trivial ones.
     *
     * @param pdpFilesInfo the pdp files info
     */
    private void reduceUnusedGeneratedFilesMoves(List<PDPFileInformation> pdpFilesInfo) {
    	if (pdpFilesInfo == null) {
    		return;
    	}
    	
    	for (int i = pdpFilesInfo.size() - 1; i >= 0; --i) {
    		PDPFileInformation pdpFileInfo = pdpFilesInfo.get(i);
    		IFile file = pdpFileInfo.getGeneratedFile();
    		IPath path = pdpFileInfo.getDestinationGeneratedPath();
    		// Same reduction for the generated side: a trivial generated move is cleared, and the
    		// entry is dropped when no PDP file remains.
    		if (file == null || file.getFullPath().equals(path)) {
    			if (pdpFileInfo.getPdpFile() == null && pdpFileInfo.getDestinationGeneratedPath() == null) {
    				pdpFilesInfo.remove(i);
    			}
    			else {
    				pdpFileInfo.setGeneratedFile(null);
    				pdpFileInfo.setDestinationGeneratedPath(null);
    			}
    		}
    	}
    }
    
    /**
     * Look at the PDP in order to know whether the mode is absolute or non-absolute.
     *
     * @param pdpFilesInfo the pdp files info
     */
    private void parsePDPFilesToAddMode(List<PDPFileInformation> pdpFilesInfo) {
    	// A fresh parser per file. If a file's contents cannot be read, its mode keeps the default
    	// false.
    	for (int i = 0; i < pdpFilesInfo.size(); ++i) {
    		PdpFileDesignIPackagedParser parser = new PdpFileDesignIPackagedParser();
    		try {
    			PDPFileInformation pdpFileInfo = pdpFilesInfo.get(i);
    			parser.parse(pdpFileInfo.getPdpFile().getContents());
    			// Absolute mode is set exactly when the parser result is "N".
    			pdpFileInfo.setAbsoluteMode(parser.getResult().equals("N"));
    		} catch (CoreException e) {
			}
    	}
    }

	/**
	 * Move the files described in pdpFilesInformation list: first pdp files, then generated files. Once moved, a call to registered
	 * PDP path update extensions is done for the generated files
	 * 
	 * @param pdpFilesInformation The list of combined information about pdp
	 *            files to be moved and generated
	 * @return True, if successful
	 */
	public boolean moveFiles(List<PDPFileInformation> pdpFilesInformation) {
		for (PDPFileInformation pdpFileInformation : pdpFilesInformation) {
			IFile pdpFile = pdpFileInformation.getPdpFile();
			IPath destinationPDPPath = pdpFileInformation.getDestinationPDPPath();
			if (pdpFile != null && destinationPDPPath != null) {
			    IFile destinationFile = ResourcesPlugin.getWorkspace().getRoot().getFile(destinationPDPPath);
				// IFile.move needs the destination's parent to exist, so the missing folders are
				// created first.
				PDPPathPropertyPage.createParentFolders( destinationFile.getParent() );
				try {
					pdpFile.move(destinationPDPPath, true, null);
				} catch (CoreException e) {
					throw Util.rethrow(e);
				}
			}
		}
		
		// generated files to be moved:
    	List<String> filesRemoved = new ArrayList<String> ();
    	for (PDPFileInformation pdpFileInformation : pdpFilesInformation) {
			IFile generatedFile = pdpFileInformation.getGeneratedFile();
			IPath destinationGeneratedPath = pdpFileInformation.getDestinationGeneratedPath();
			if (generatedFile != null && destinationGeneratedPath != null) {
				filesRemoved.add(generatedFile.getFullPath().toString());
			}
    	}
		// Extensions are looked up only when at least one generated file will move.
		if (filesRemoved.size() != 0) {
	    	List<IPDPPathUpdate> pdpPathUpdateExtList = PDPPathUpdateExtensionMgr.getPdpPathUpdateExtensions();
	    	for (int i = 0; i < pdpPathUpdateExtList.size(); ++i) {
	    		IPDPPathUpdate update = pdpPathUpdateExtList.get(i);
	    	}
	    	for (PDPFileInformation pdpFileInformation : pdpFilesInformation) {
				IFile generatedFile = pdpFileInformation.getGeneratedFile();
				IPath destinationGeneratedPath = pdpFileInformation.getDestinationGeneratedPath();
				if (generatedFile != null && destinationGeneratedPath != null) {
				    IFile destinationFile = ResourcesPlugin.getWorkspace().getRoot().getFile(destinationGeneratedPath);
					PDPPathPropertyPage.createParentFolders( destinationFile.getParent() );
					try {
						// Each extension receives the destination path, and only after the move
						// succeeded.
						generatedFile.move(destinationGeneratedPath, true, null);
						// Update externe, concernant le path de generation
				    	for (int i = 0; i < pdpPathUpdateExtList.size(); ++i ) {
				    		IPDPPathUpdate pdpPathUpdate = pdpPathUpdateExtList.get(i);
				    		pdpPathUpdate.genPathToUpdate(destinationGeneratedPath.toString());
				    	}
					} catch (CoreException e) {
						throw Util.rethrow(e);
					}
				}
	    	}
		}
		return true;
	}
	
    /**
     * move a rpp folder to another location folder, potentially also renames the moved folder if ends by adding two identical parts : a/b => a/b/b
     * 
     * @param project
     *            the project where we move a folder
     * @param oldFolderName
     *            the name of the source folder. This argument is relative to project. source is project/oldFolderName
     * @param newFolderName
     *            the location and name of the resulting, relative to project. destination is project/newFolderName
     * @param monitor
     *            the monitor for indicate work progress
     * 
     * @return a boolean - true if the folder was moved
     * @throws CoreException
     *             if this resource could not be moved. Reasons include:
     *             <ul>
     *             <li>This resource does not exist.</li>
     *             <li>The source location would be the project
     *             resource.</li>
     *             <li>The destination path is occupied</li>
     *             <li>The workspace contains a resource of a different type at
     *             the same path as this resource.</li>
     *             <li>The corresponding file in the local file system's
     *             hierarchy is occupied by a folder.</li>
     *             <li>Resource changes are disallowed during certain types
     *             of resource change event notification. See
     *             <code>IResourceChangeEvent</code> for more details.
     *             </li>
     *             </ul>
     * @see IResource#move(IPath, boolean, boolean, IProgressMonitor)
     */
    public boolean refactorRppFolder(IProject project, String oldFolderName, String newFolderName, IProgressMonitor monitor)
        throws CoreException  {

    	// Returns false without moving anything for a null project or names, equal names, or an
    	// empty name. Moves from or to the project root are handled by refactorRppFolderFromEmpty.
    	if (project == null) {
        	return false;
    	}
    	if (oldFolderName == null || newFolderName == null) {
        	return false;
    	}
    	if (oldFolderName.equals(newFolderName)) {
    		return false; // nothing was changed
    	}
    	if (oldFolderName.length() <= 0 || newFolderName.length() <= 0) {
       		return false; // we do not move folder from/to RPP root. This special case is treated separately
    	}
    	
    	// When the new name starts with the old one and either contains a slash, the destination
    	// may lie inside the source (for example "a/b" to "a/b/b"), so the folder goes through
    	// rpptmpfolder. A folder cannot be moved into its own subtree in one step.
    	if (newFolderName.startsWith(oldFolderName) && (newFolderName.contains("/") || oldFolderName.contains("/"))) {
    		// oldFolderName's name is a sub-string at the beginning of newFolderName:
    		// the destination may lie inside the source, so we first move the source to rpptmpfolder
    		// and then move rpptmpfolder to the destination
    		IPath tmpPath = new Path("/" + project.getName() + "/rpptmpfolder");
    		IContainer tmpContainer = ResourcesPlugin.getWorkspace().getRoot().getFolder(tmpPath);
    		// An existing rpptmpfolder is never overwritten or merged. The move stops before
    		// anything is touched.
    		if (tmpContainer.exists()) {
        		throw new RuntimeException("rpptmpfolder already exists, move aborted");
    		}
    		
            IPath sourcePath = new Path("/" + project.getName() + "/" + oldFolderName);
    		IContainer sourceContainer = ResourcesPlugin.getWorkspace().getRoot().getFolder(sourcePath);
    		sourceContainer.move(tmpPath, true, monitor);
    		
            IPath destination = new Path("/" + project.getName() + "/" + newFolderName);
            IContainer destinationContainer = ResourcesPlugin.getWorkspace().getRoot()
                .getFolder(destination);
            PDPPathPropertyPage.createParentFolders( destinationContainer.getParent());
    		tmpContainer.move(destination, true, monitor);
    		return true;
    	}
    	
        IPath sourcePath = new Path("/" + project.getName() + "/" + oldFolderName);
		IContainer sourceContainer = ResourcesPlugin.getWorkspace().getRoot().getFolder(sourcePath);       	
        IPath destination = new Path("/" + project.getName() + "/" + newFolderName);
        IContainer destinationContainer = ResourcesPlugin.getWorkspace().getRoot()
            .getFolder(destination);
        PDPPathPropertyPage.createParentFolders( destinationContainer.getParent());
		// Plain move: the parents of the destination are created first, and an occupied
		// destination makes move throw.
		sourceContainer.move(destination, true, monitor);
		return true;
    }

    /**
     * Move the content of the project root (the former empty RPP folder) to a new RPP folder. The root folders
     * named like the old GEN or PDP folders are not moved.
     * 
     * @param project
     *            the project where we move a folder
     * @param newFolderName
     *            the location and name of the resulting, relative to project. destination is project/newFolderName
     * @param oldGenName
     *            the old GEN name: used to avoid moving GEN content when moving the RPP content 
     * @param oldPdpName
     *            the old PDP name: used to avoid moving PDP content when moving the RPP content
     * @param monitor
     *            the monitor for indicate work progress
     * 
     * @return a boolean - true if at least one resource was processed
     * @throws CoreException
     *             if this resource could not be moved. Reasons include:
     *             <ul>
     *             <li>This resource does not exist.</li>
     *             <li>The source location would be the project
     *             resource.</li>
     *             <li>The destination path is occupied</li>
     *             <li>The workspace contains a resource of a different type at
     *             the same path as this resource.</li>
     *             <li>The corresponding file in the local file system's
     *             hierarchy is occupied by a folder.</li>
     *             <li>Resource changes are disallowed during certain types
     *             of resource change event notification. See
     *             <code>IResourceChangeEvent</code> for more details.
     *             </li>
     *             </ul>
     * @see IResource#move(IPath, boolean, boolean, IProgressMonitor)
     */
    public boolean refactorRppFolderFromEmpty(IProject project, String newFolderName, String oldGenName, String oldPdpName, IProgressMonitor monitor)
        throws CoreException  {

    	if (project == null) {
        	return false;
    	}
    	IResource[] resources = project.members();
    	int resLenght = resources.length;
    	boolean done = false;
    	for (int i = 0; i < resLenght; ++i) {
    		IResource resource = resources[i];
    		if (resource instanceof IFolder) {
    			// The last segment of the file-system location is compared with the old GEN and
    			// PDP names. Only top-level folders are checked, so only single-segment names can
    			// match.
    			IPath path = ((IFolder)resource).getLocation();
    			String lastSegment = path.lastSegment();
    			if (lastSegment.equals(oldGenName) || lastSegment.equals(oldPdpName)) {
    				// We do not move GEN and PDP files in this method
    				continue;
    			}
    		}
    		// Top-level files are also handed over here. Only those with an RPP extension are
    		// actually moved.
    		moveResourceFromEmptyRppFolder(resource, newFolderName, project.getName());
    		done = true;
    	}

        // True as soon as any resource was handed over, even if no file actually moved.
        return done;
    }
    
	/**
	 * Move a resource of the former empty RPP folder under the new RPP folder. Only files whose
	 * extension belongs to the RPP extensions are moved; folders are processed recursively and
	 * deleted once emptied.
	 * 
	 * @param resource The resource to move/rename
	 * @param newFolderName The new RPP name to be moved to
	 * @param projectName The project name
	 * @throws CoreException Core exception when impossible to move
	 */
	private void moveResourceFromEmptyRppFolder(IResource resource, String newFolderName, String projectName) throws CoreException {
		if (resource instanceof IFile) {
			IFile file = (IFile)resource;

			String extension = file.getFileExtension();
			
			// The extension array is sorted, as Arrays.binarySearch needs. Files without an
			// extension get -1 and stay where they are.
			int index = extension == null ? -1 : Arrays.binarySearch(RppExtensions.getRppExtensions(), extension);
			
			if (index >= 0) {
				// to be moved
				String oldFileLocation = file.getFullPath().toString();
				// The full path starts with "/" + project name + "/", so this strips that prefix.
				// With project "P", "/P/a/b.cbl" becomes "a/b.cbl" and then "/P/newRpp/a/b.cbl".
				String newFileLocation = oldFileLocation.substring(projectName.length() + 2); // remove project and separator: length + 2
				// first, we compute in newFileLocation the location under the new RPP folder name
				newFileLocation = "/" + projectName + "/" + newFolderName + "/" + newFileLocation;
				IPath destinationPath = new Path(newFileLocation);
				IFile destinationFile = ResourcesPlugin.getWorkspace().getRoot().getFile(destinationPath);
				// secondary, create the needed folders
				PDPPathPropertyPage.createParentFolders(destinationFile.getParent());

				// finally, we move the file
				file.move(destinationPath, true, null);
			}
			return;
		}
		if (resource instanceof IFolder) {
			IFolder folder = (IFolder)resource;
			IResource[] resources = folder.members();
        	int resLenght = resources.length;
	    	for (int i = 0; i < resLenght; ++i) {
	    		IResource member = resources[i];
	    		moveResourceFromEmptyRppFolder(member, newFolderName, projectName);
	    	}
	    	// Members are read again after the recursive moves. The folder is deleted only if
	    	// nothing remained, for example no file with another extension.
	    	if (folder.members().length == 0) {
	    		folder.delete(true, null);
	    	}
			return;
		}
	}
	
	/**
	 * Check destination not already exist for PDP paths.
	 *
	 * @param pdpFilesInformation the pdp files information
	 * @return true, if successful
	 */
	protected boolean checkDestinationNotAlreadyExistForPDPPaths(List<PDPFileInformation> pdpFilesInformation) {
		if (pdpFilesInformation == null) {
			return true;
		}
		for (PDPFileInformation pdpFileInformation : pdpFilesInformation) {
			IPath path = pdpFileInformation.getDestinationPDPPath();
			if (path == null) {
				continue;
			}
            IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
            if (file.exists()) {
            	return false;
            }
		}
		return true;
	}
	
	/**
	 * Check destination not already exist for generated paths.
	 *
	 * @param pdpFilesInformation the pdp files information
	 * @return true, if successful
	 */
	protected boolean checkDestinationNotAlreadyExistForGeneratedPaths(List<PDPFileInformation> pdpFilesInformation) {
		if (pdpFilesInformation == null) {
			return true;
		}
		for (PDPFileInformation pdpFileInformation : pdpFilesInformation) {
			IPath path = pdpFileInformation.getDestinationGeneratedPath();
			if (path == null) {
				continue;
			}
            IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
            if (file.exists()) {
            	return false;
            }
		}
		return true;
	}
	
	/**
	 * Add destination generated paths in a pdp file information list.
	 *
	 * @param pdpFilesInfo The pdp file information list
	 * @param oldGenRoot The old GEN root
	 * @param newGenRoot The new GEN root
	 */
	protected void addDestinationGeneratedPaths(List<PDPFileInformation> pdpFilesInfo, String oldGenRoot, String newGenRoot) {
		if (pdpFilesInfo == null || pdpFilesInfo.size() == 0) {
			return;
		}

		List<PDPFileInformation> reducedFilesInfo = new ArrayList<PDPFileInformation>();

		String projectName = project.getName();

		for (PDPFileInformation pdpFileInfo : pdpFilesInfo) {
			// This path has known absolute or non-absolute mode
			boolean absoluteLocation = pdpFileInfo.isAbsoluteMode();
			IFile generatedFile = pdpFileInfo.getGeneratedFile();
			if (generatedFile == null) {
				pdpFileInfo.setDestinationGeneratedPath(null);
				continue;
			}
			String oldGeneratedFileLocation = pdpFileInfo.getGeneratedFile().getFullPath().toString();

			// We get the new destination generated paths:
			// in case of absolute mode pdp file, all files have same destination as source: no need to redo the location
			// in case of non-absolute mode pdp file, we have to adjust the location if this location was on old generated folder:
			String newGeneratedFileLocation = oldGeneratedFileLocation;
			// In absolute mode the destination equals the source, so
			// reduceUnusedGeneratedFilesMoves later drops that move.
			if (absoluteLocation) {
				pdpFileInfo.setDestinationGeneratedPath(new Path(oldGeneratedFileLocation));
				continue;
			}

			// remove the project segment:
			newGeneratedFileLocation = newGeneratedFileLocation.substring(projectName.length() + 2);
			// In non-absolute mode, if the old GEN was explicit and the file under it, remove it
			if (!absoluteLocation && oldGenRoot != null && oldGenRoot.length() != 0 && newGeneratedFileLocation.startsWith(oldGenRoot)) {
				newGeneratedFileLocation = newGeneratedFileLocation.substring(oldGenRoot.length() + 1);
			}

			// put the new generated root in front of the non-absolute location:
			if (!absoluteLocation && newGenRoot.length() != 0) {
				newGeneratedFileLocation = newGenRoot + '/' + newGeneratedFileLocation;
			}

			// finally, we put the project segment again:
			newGeneratedFileLocation = "/" + projectName + "/" + newGeneratedFileLocation;
			pdpFileInfo.setDestinationGeneratedPath(new Path(newGeneratedFileLocation));
		}

	}
	
	/**
	 * Add destination pdp paths in a pdp file information list.
	 *
	 * @param pdpFilesInfo The pdp file information list
	 * @param oldPDPRoot The old PDP root
	 * @param newPDPRoot The new pdp root
	 * @param oldGenRoot The old GEN root
	 * @param newGenRoot The new gen root
	 * @param oldRppRoot The old RPP root
	 */
	protected void addDestinationPDPPaths(List<PDPFileInformation> pdpFilesInfo, String oldPDPRoot, String newPDPRoot, String oldGenRoot, String newGenRoot, String oldRppRoot) {
		if (pdpFilesInfo == null || pdpFilesInfo.size() == 0) {
			return;
		}

		List<PDPFileInformation> reducedFilesInfo = new ArrayList<PDPFileInformation>();

		String projectName = project.getName();

		for (PDPFileInformation pdpFileInfo : pdpFilesInfo) {
			IPath destinationGeneratedPath = pdpFileInfo.getDestinationGeneratedPath();
			// An entry without a generated destination gets no PDP destination and so no PDP move.
			if (destinationGeneratedPath == null) {
				continue;
			}
			String destGenPath = destinationGeneratedPath.toOSString();
			// The PDP destination is derived from the generated destination with the new roots, so
			// addDestinationGeneratedPaths must run first.
			IPath destPDPPath = new Path(computePdpFileLocationFromSourceFileLocation(destGenPath, newGenRoot, newPDPRoot));
			pdpFileInfo.setDestinationPDPPath(destPDPPath);
		}
	}
	
    public String computePdpFileLocationFromSourceFileLocation(String sourceFileLocation, String gen, String pdp) {
    	IPath path = new Path(sourceFileLocation);
    	String projectName = path.segment(0);
    	String genRoot = gen; 
    	String pdpRoot = pdp;
    	if (genRoot == null) {
    		genRoot = EMPTY_STRING;
    	}
    	// A blank PDP root falls back to the GEN root, which gives the simple mode below.
    	if (pdpRoot == null || pdpRoot.trim().length() == 0) {
    		pdpRoot = genRoot;
    	}
    	
        //  able to treat simple mode (gen == pdp):
    	if (genRoot.equals(pdpRoot)) {
        	// Simple mode keeps the PDP file beside the source, with "pdp" appended:
        	// "/P/gen/x.cbl" becomes "/P/gen/x.cblpdp".
        	return sourceFileLocation + "pdp";
        }
        // able to treat simple mode (pdp is in same branch as gen):
        if (pdpRoot.trim().length() != 0) {
        	// The whole path after the project is placed under the PDP root. With gen "gen" and
        	// pdp "pdp", "/P/gen/x.cbl" becomes "/P/pdp/gen/x.cblpdp".
        	return ("/" + projectName + '/' + pdpRoot + '/' + sourceFileLocation.substring(projectName.length() + 2) + "pdp");
        }
        return sourceFileLocation + "pdp";
    }

	// Internal classes:
    class PDPFileInformation {
    	
    	private IFile generatedFile;
   		private IFile pdpFile;
   		private boolean absoluteMode;
    	private IPath destinationGeneratedPath;
   		private IPath destinationPDPPath;
   			
   		PDPFileInformation(IFile pdpFile) { 
		   	super();
		   	this.pdpFile = pdpFile;
   		}

    	public IFile getGeneratedFile() {
    		return generatedFile;
    	}
    	public void setGeneratedFile(IFile generatedFile) {
    		this.generatedFile = generatedFile;
    	}
    	public IFile getPdpFile() {
    		return pdpFile;
    	}
    	public void setPdpFile(IFile pdpFile) {
    		this.pdpFile = pdpFile;
    	}
    	public IPath getDestinationGeneratedPath() {
    		return destinationGeneratedPath;
    	}
    	public void setDestinationGeneratedPath(IPath destinationGeneratedPath) {
    		this.destinationGeneratedPath = destinationGeneratedPath;
    	}
    	public IPath getDestinationPDPPath() {
    		return destinationPDPPath;
    	}
    	public void setDestinationPDPPath(IPath destinationPDPPath) {
    		this.destinationPDPPath = destinationPDPPath;
    	}
    	public boolean isAbsoluteMode() {
    		return absoluteMode;
    	}
    	public void setAbsoluteMode(boolean absoluteMode) {
    		this.absoluteMode = absoluteMode;
    	}
	 }
}
