package com.ibm.pdp.server.sparseloading.load;

import com.ibm.pdp.pdppath.nature.PDPPath;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadModel;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadNode;
import com.ibm.pdp.server.sparseloading.util.Util;
import com.ibm.team.filesystem.client.IRelativeLocation;
import com.ibm.team.filesystem.client.internal.RelativeLocation;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConfiguration;
import com.ibm.team.scm.common.ComponentNotInWorkspaceException;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.IComponentizedAncestorList;
import com.ibm.team.scm.common.dto.INameItemPair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Class used to perform Sparse Loading.
 */
@SuppressWarnings("restriction")
public class PTSparseLoadOperation {

  /**
   * The copyright string.
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2012, 2016.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  /**
   * The projects flagged as required.
   */
  protected Set<String> requiredProjects;
  /**
   * The {@link Set} of successfully processed projects.
   */
   protected Set<String> processedProjects;
  /**
   * The map of all files to load.
   */
  Map<PTSparseLoadNode, List<PTSparseLoadNode>> allCompNodesToLoad;
  /**
   * The model.
   */
  final PTSparseLoadModel model;
  /**
   * The design path file name.
   */
  private static String DESIGN_PATH_FILE_NAME = ".designpath"; //$NON-NLS-1$
  /**
   * The pdp path file name.
   */
  private static String PDP_PATH_FILE_NAME = ".pdppath"; //$NON-NLS-1$
  /**
   * The required meta data file on each project.
   */
  private static String[] metadataFiles = { ".project", //$NON-NLS-1$
      PDP_PATH_FILE_NAME,
      DESIGN_PATH_FILE_NAME
   };
  /**
   * The specific error label file name.
   */
  private static String SPECIFIC_ERROR_LABEL_FILE_NAME = "specificErrorLabel.txt"; //$NON-NLS-1$
  
  /**
   * Build a PTSparseLoadOperation instance with projects flagged as required and a map of all the files to load.
   * @param model  the sparse load model
   * @param requiredProjects  a set of required projects
   * @param allCompNodesToLoad  the Map of all the files to load
   */
  public PTSparseLoadOperation(PTSparseLoadModel model, Set<String> requiredProjects, Map<PTSparseLoadNode, List<PTSparseLoadNode>> allCompNodesToLoad) {
    super();
    this.model = model;
    this.requiredProjects = requiredProjects;
    // processedProjects starts empty for each operation and grows as components are handled.
    this.processedProjects = new HashSet<String>();
    this.allCompNodesToLoad = allCompNodesToLoad;
  }
  
  /**
   * Add a versionable file item to the result.
   * 
   * @param thisFile the file
   * @param relLoc the file location
   * @param result the Map
   */
  private static void addFile(IVersionableHandle thisFile, IRelativeLocation relLoc,
       Map<IRelativeLocation, List<IVersionableHandle>> result) {
    // Handles are grouped by their parent folder location. Duplicates are not removed, so adding
    // the same handle twice lists it twice.
    List<IVersionableHandle> fileList = result.get(relLoc);
    if (fileList == null) {
      fileList = new ArrayList<IVersionableHandle>();
      result.put(relLoc, fileList);
    }
    fileList.add(thisFile);
  }

  /**
   * Build a list of files to load organized by component handle.
   * 
   * @param monitor the progress monitor
   * @return the files to load by component, or null if cancelled
   * @throws TeamRepositoryException
   */
  private Map<IComponentHandle, Map<IRelativeLocation, List<IVersionableHandle>>> buildComponentElementsToLoadList(IProgressMonitor monitor) throws TeamRepositoryException {
    final Map<IComponentHandle, Map<IRelativeLocation, List<IVersionableHandle>>> result = new HashMap<IComponentHandle, Map<IRelativeLocation, List<IVersionableHandle>>>();
    // The component pass must run before the required-project pass below, so processedProjects
    // already lists every project reached through selected files.
    for (final Object object : model.getSons()) {
      final PTSparseLoadNode compNode = (PTSparseLoadNode) object; 
      final IComponentHandle compHandle = (IComponentHandle) IComponent.ITEM_TYPE.createItemHandle(compNode.getUuid(), null);
      
      try {
       final Map<IRelativeLocation, List<IVersionableHandle>> relativePathToItems = buildRelativePathRequestsForFiles(model.getWorkspaceToLoadFrom().configuration(compHandle), compNode, monitor);
       // A cancelled run returns null rather than a partial map. This also keeps the null from
       // buildRelativePathRequestsForFiles out of the result.
       if (!monitor.isCanceled()) {
         result.put(compHandle, relativePathToItems);
       } else {
         // return due to a cancellation request.
         return null;
       }
      } catch (ComponentNotInWorkspaceException e) {
        // This component is not in the workspace, so we skip it
      } catch (ItemNotFoundException e) {
        // This component's source location is not found, so skip it.
      }
    }
    
    // We add the required projects.
    buildRelativePathRequestsForRequiredProjects(model, result, monitor);
    
    // return cancellation request if applicable
    if (monitor.isCanceled()) {
        return null;
    } 
    return result;
  }

  private void buildMetadataToLoad(String projectName, final IConfiguration config, final IFolderHandle componentRootHandle,
      final Map<IRelativeLocation, List<IVersionableHandle>> result, IProgressMonitor monitor) throws TeamRepositoryException {
      // Important - pull in the .project file, and other "Dot" files if required.
      for (String dotFile : getMetadataFilesToLoad(projectName)) {
         final IVersionableHandle metaFile = config.resolvePath(componentRootHandle, new String[] { projectName, dotFile }, new NullProgressMonitor());
         if (metaFile instanceof IFileItemHandle) {
          // A project counts as processed as soon as one of its metadata files resolves to a file.
          // Later components and the required-project pass then skip it, so a project spread over
          // several components gets its dot files only from the first one handled.
          processedProjects.add(projectName);
           // Metadata files are keyed by the project folder, the parent location of each dot file.
           addFile(metaFile, new RelativeLocation(projectName), result);
         }
         
         // check for cancellation
         if (monitor.isCanceled()) {
             return; 
         }
      }

  }

  private Map<IRelativeLocation, List<IVersionableHandle>> buildRelativePathRequestsForFiles(final IConfiguration config,
      final PTSparseLoadNode compNode, IProgressMonitor monitor) throws TeamRepositoryException {
    
    final Map<IRelativeLocation, List<IVersionableHandle>> result = new HashMap<IRelativeLocation, List<IVersionableHandle>>();
    
    // The handle to the current component root. 
    final IFolderHandle componentRootHandle = config.rootFolderHandle(new NullProgressMonitor());
    Set<String> collectedProjects = new HashSet<String>();
    
    // check for cancellation
    if (monitor.isCanceled()) {
        // Null here is never stored: the caller sees the same cancellation and returns null
        // itself.
        return null;
    }
    
    final List<PTSparseLoadNode> allFilesToLoad = allCompNodesToLoad.get(compNode);
    // A component with no entry in allCompNodesToLoad yields an empty map, since no projects are
    // collected.
    int numFiles = (allFilesToLoad == null) ? 0 : allFilesToLoad.size();
    
    // Scan through the files and add them to the model.
    for (int i = 0; i < numFiles; i++) {
      final IRelativeLocation relLoc = new RelativeLocation(allFilesToLoad.get(i).segments());

      // The first segment of a file's path is its project name.
      if (!collectedProjects.contains(relLoc.segment(0))) {
        collectedProjects.add(relLoc.segment(0));
      }
      PTSparseLoadNode node = allFilesToLoad.get(i);
      // Nodes without a handle add no file, but their project is still collected for metadata.
      if (node.getHandle() != null ) {
        addFile(node.getHandle(), relLoc, result );
      }
       
     // check for cancellation
     if (monitor.isCanceled()) {
         return null;
     }
    }

      // Iterate over the projects and ensure we have the dot files.
      for (String projectName : collectedProjects) {
        // Projects whose metadata an earlier component already queued are skipped. This relies on
        // processedProjects persisting across every component in the operation.
        if (!processedProjects.contains(projectName)) {
          buildMetadataToLoad(projectName, config, componentRootHandle, result, monitor);
        }
      }
    return result;
  }
  
  /**
   * Build a map of files to load determined the set of required projects.
   */
  private void buildRelativePathRequestsForRequiredProjects(PTSparseLoadModel model, Map<IComponentHandle, Map<IRelativeLocation, List<IVersionableHandle>>> componentsMap, IProgressMonitor monitor) throws TeamRepositoryException {
    final Set<String> requiresToLoad = new HashSet<String>();
    final IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

    // check for required projects already in the workspace
    for (String projectName : requiredProjects) {
        // A required project is loaded only if no earlier pass handled it and it is missing or
        // closed in the local workspace.
        if (!processedProjects.contains(projectName)) {
           if (root.getProject(projectName) == null || ! root.getProject(projectName).isAccessible()) {
              requiresToLoad.add(projectName);
           }
        }
    }
    
    // Early return if we have no required projects to detect.
    if (requiresToLoad.isEmpty()) {
      return;
    }
    
    final IWorkspaceConfiguration wksConfiguration = model.getWorkspaceToLoadFrom().configuration();
    
    // Find the component based location of the required projects.
    List<IComponentizedAncestorList> fetchAncestorsByName = new ArrayList<IComponentizedAncestorList >();
    // Every .project in the repository workspace gives an ancestor chain. A required project is
    // found when one of its chain entries is a folder with the project's name.
    fetchAncestorsByName.addAll(wksConfiguration.fetchAncestorsByName(".project", new NullProgressMonitor())); //$NON-NLS-1$
    
    // check for cancellation
    if (monitor.isCanceled()) {
        return;
    }

    for (IComponentizedAncestorList componentizedAncestorList : fetchAncestorsByName) {
      for (IAncestorReport report : componentizedAncestorList.getAncestorReports().values()) {
        for (final Object object : report.getNameItemPairs()) {
          if (object instanceof INameItemPair) {
            final INameItemPair nameItemPair = (INameItemPair) object;
            
            // Only folder entries match, so a file that happens to carry a project's name is
            // ignored.
            if (requiresToLoad.contains(nameItemPair.getName()) && nameItemPair.getItem() instanceof IFolderHandle) {
              final String projectName = nameItemPair.getName();
              final IComponentHandle hComponent = componentizedAncestorList.getComponent();

              // The component may have had no selected files. In that case a new map is created
              // and registered by the put below.
              Map<IRelativeLocation, List<IVersionableHandle>> result = componentsMap.get(hComponent);
              if (result == null) {
                result = new HashMap<IRelativeLocation, List<IVersionableHandle>>();
              }
              
              final IConfiguration config = model.getWorkspaceToLoadFrom().configuration(hComponent);
              // The handle to the current component root. 
              final IFolderHandle componentRootHandle = config.rootFolderHandle(new NullProgressMonitor());

              buildMetadataToLoad(projectName, config, componentRootHandle, result, monitor);
              componentsMap.put(hComponent, result);
              
              // Without a local .pdppath, add the project's .paclibrary file as well.
              IFile pdpFile = root.getProject(projectName).getFile(PDP_PATH_FILE_NAME);
              // The .paclibrary file is added only when the local project has no .pdppath.
              if (pdpFile == null || !pdpFile.exists()) {
                PDPPath pdpPath = null;
                String rppFolder = null;
                // The library name is the text after the last dot, so "A.B.LIB" gives
                // "LIB.paclibrary". Names with no dot, or whose only dot comes first, get no
                // library file.
                final int index = projectName.lastIndexOf('.');
                if (index > 0) {
                  final String libraryName = projectName.substring(index+1) + ".paclibrary"; //$NON-NLS-1$
                  
                  final IVersionableHandle hPdpFile = config.resolvePath(componentRootHandle, new String[] { projectName, PDP_PATH_FILE_NAME }, new NullProgressMonitor());
                  if (hPdpFile != null) {
                    pdpPath = Util.getPdpPath(config, (IFileItemHandle) hPdpFile);
                    // If .pdppath cannot be read, the default RPP directory name is used in lower
                    // case.
                    rppFolder = (pdpPath != null) ? pdpPath.getRppRootPath() : PDPPath.RPP_DEFAULT_DIRECTORY.toLowerCase();
                    final IVersionableHandle metaFile = config.resolvePath(componentRootHandle, new String[] { projectName, rppFolder, libraryName }, new NullProgressMonitor());
                    // The instanceof check also rejects a null result when the library file is
                    // absent.
                    if (metaFile instanceof IVersionableHandle) {
                      addFile(metaFile, new RelativeLocation(new String[]{projectName, rppFolder}), result);
                    }
                  }
                }
                  
                // Include the specificErrorLabel.txt file for .INTER projects.
                if (pdpPath != null && rppFolder != null && projectName.endsWith(".INTER")) { //$NON-NLS-1$
                  final IVersionableHandle hErrFile = config.resolvePath(componentRootHandle, new String[] { projectName, rppFolder, SPECIFIC_ERROR_LABEL_FILE_NAME }, new NullProgressMonitor());
                  if (hErrFile instanceof IVersionableHandle) {
                    addFile(hErrFile, new RelativeLocation(new String[]{projectName, rppFolder}), result);
                  }
                }
              }
            }
          }
          
          // check for cancellation
          if (monitor.isCanceled()) {
              // Cancellation is checked after each name-item pair, so a stop leaves componentsMap
              // with only the projects handled so far.
              return;
          }  
        }
      }

    }
  }

  /**
   * return the appropriate metadata files to load.
   * 
   * @param projectName the project name
   * @return the files or empty.
   */
  private String[] getMetadataFilesToLoad(String projectName) {
    final IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
    // A null project name yields no metadata files.
    if (projectName == null) {
       return new String[0];
    }
    
    if(root.getProject(projectName) == null || !root.getProject(projectName).isAccessible()) {
      // For a missing or closed local project, all three metadata files are requested.
      return metadataFiles; // the project is not accessible so return them all
    }
    
    List<String> files = new ArrayList<String>();
    for (String file : metadataFiles) {
      IFile iFile = root.getProject(projectName).getFile(file);
      // For an open project, only the metadata files it lacks locally are requested. If it has all
      // of them, the array is empty and the project is never marked processed.
      if(iFile == null || !iFile.exists()) {
        files.add(file); // only add unloaded metadata files.
      }
    }
    return files.toArray(new String[files.size()]);  // return the unloaded files in the workspace.

  }

  /**
   * Compute and return all the items that need to be sparsely loaded.
   * @param monitor the progress monitor
   * @return the files to load by component, or null if cancelled
   * @throws TeamRepositoryException 
   */
  public Map<IComponentHandle, Map<IRelativeLocation, List<IVersionableHandle>>> getComponentElementsToLoad(IProgressMonitor monitor) throws TeamRepositoryException {
    return buildComponentElementsToLoadList(monitor);
  }
}
