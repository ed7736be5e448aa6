package com.ibm.pdp.server.model;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTPackage;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.scm.common.IWorkspace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;

/**
 * 
 * Server :: Location (client :in-memory- model)
 *
 */
public class PTServerLocation extends PTServerAbstractItem implements IPTLocation, IAdaptable {
  
  public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
  
  private String _name = null;
  private IWorkspace _workspace = null;
  
  private Map<String, IPTElement> _elements = null;
  private Map<String, List<IPTElement>> _byFolderElements = null;
  private Map<String, List<IPTElement>> _byPackageElements = null;
  private Map<String, List<IPTElement>> _byProjectElements = null;
 
  private Map<String, List<IPTFolder>> _predefinedFolders = null;
  private Map<String, Map<String, IPTFolder>> _folders = null;
  
  private Map<String, IPTPackage> _packages = null;
  private Map<String, IPTProject> _projects = null;
  
  /**
   * Creates a location
   * 
   * @param name_p
   * @param workspace_p
   */
  public PTServerLocation(String name_p, IWorkspace workspace_p) {
    _name = name_p;
    _workspace = workspace_p;
  }
  
  /**
   * @see com.ibm.pdp.explorer.model.service.IPTItem#getIdentifier()
   */
  public String getIdentifier() {
    // For name "loc" this gives "loc", or "loc/" followed by the workspace item id when a
    // workspace is set.
    StringBuilder buffer = new StringBuilder(getName());
    if (getWorkspace() != null) {
     buffer.append("/" + getWorkspace().getItemId()); //$NON-NLS-1$ 
    }
    return buffer.toString();
  }
  
  /**
   * @see com.ibm.pdp.explorer.model.service.IPTLocation#getDisplayName()
   */
  public String getDisplayName() {
    StringBuilder buffer = new StringBuilder(getName());
    IWorkspace workspace = getWorkspace();
    if (workspace != null) {
      // For name "loc" this gives "loc (Area - Ws)", or "loc (Ws)" when the workspace has no
      // project area.
      IProjectArea projectArea = PTRepositoryManager.getProjectArea(workspace);
      buffer.append(" (");
      if (projectArea != null) {
        buffer.append(projectArea.getName() + " - ");
      }
      buffer.append(workspace.getName() + ")");
    }
    return buffer.toString();
  }
  
  /**
   * 
   * @return : All elements contained into the Workspace Location
   */
  public Map<String, IPTElement> getElements() {
    if (_elements == null) {
      _elements = new HashMap<String, IPTElement>();
    }
    return _elements;
  }
  
  /**
	 * 
	 * @return : Elements by folder
	 *         <p>
	 *         key is the folder name
	 */
  private Map<String, List<IPTElement>> getByFolderElements() {
    if (_byFolderElements == null) {
      _byFolderElements = new HashMap<String, List<IPTElement>>();
    }
    return _byFolderElements;
  }
  
  /**
   * 
   * @return : Elements by package
   *         <p>
   *         key is the package name
   */
  private Map<String, List<IPTElement>> getByPackageElements() {
    if (_byPackageElements == null) {
      _byPackageElements = new HashMap<String, List<IPTElement>>();
    }
    return _byPackageElements;
  }
  
  /**
   * @return Elements by Project
    */
  private Map<String, List<IPTElement>> getByProjectElements() {
    if (_byProjectElements == null) {
      _byProjectElements = new HashMap<String, List<IPTElement>>();
    }
    return _byProjectElements;
  }
  
  /**
   * 
   * @param facetName_p
   * @return : Predefined facets/folders
   *           <p>
   *           key is the facet name
   */
  public List<IPTFolder> getPredefinedFolders(String facetName_p) {
    if (_predefinedFolders == null) {
      _predefinedFolders = new HashMap<String, List<IPTFolder>>();
    }
    // The folders of each facet are built once per location and cached. Later calls return the
    // same list, so changes to the facet are not picked up.
    List<IPTFolder> predefinedFolders = _predefinedFolders.get(facetName_p);
    if (predefinedFolders == null) {
      predefinedFolders = new ArrayList<IPTFolder>();
      PTFacet facet = PTModelManager.getFacet(facetName_p);
      for (PTPredefinedFolder folderModel : facet.getFolders()) {
        IPTFolder ownedFolder = new PTServerFolder(folderModel, this); 
        predefinedFolders.add(ownedFolder);
      }
      _predefinedFolders.put(facetName_p, predefinedFolders);
      
      return predefinedFolders;
    }
    else {
      return predefinedFolders;
    }
  }

  /**
   * 
   * @param facetName_p
   * @return : Predefined folders within a specific facet
   */
  public Map<String, IPTFolder> getFolders(String facetName_p) {
    if (_folders == null) {
      _folders = new HashMap<String, Map<String, IPTFolder>>();
    }
    // This is "userentity", the lower-cased simple class name, compared against both folder names
    // and document types.
    String userType = UserEntity.class.getSimpleName().toLowerCase();
    // The map is built once per facet from the predefined folders, without the user-entity one.
    // The loop below updates it again on every call.
    Map<String, IPTFolder> folders = _folders.get(facetName_p);
    if (folders == null) {
      folders = new HashMap<String, IPTFolder>();
      for (IPTFolder ownedFolder : getPredefinedFolders(facetName_p)) {
        if (!ownedFolder.getName().equalsIgnoreCase(userType)) {
          folders.put(ownedFolder.getName(), ownedFolder);
        }
      }
      _folders.put(facetName_p, folders);
    }
    
    // Add or remove folders according to their elements
    for (Map.Entry<String, List<IPTElement>> by : getByFolderElements().entrySet()) {
      String folderName = by.getKey();
      List<IPTElement> elements = by.getValue();
      IPTFolder folder = folders.get(folderName);
      if (folder == null) {
        // The user-entity folder is never added, since its elements are also filed under their
        // meta type category by addElement. A folder is added only once its list holds an element.
        if (elements.size() > 0 && !folderName.equalsIgnoreCase(userType)) { // Add folder
          folders.put(folderName, new PTServerFolder(folderName, this));
        }
      }
      else {
        // A folder is dropped only when its list exists and is empty, as removeElement leaves it.
        // A predefined folder that no element has ever used has no list and stays. A dropped
        // predefined folder comes back later as a plain PTServerFolder built from its name.
        if (elements.size() == 0) { // Remove folder
          folders.remove(folderName);
        }
      }
    }
    
    return folders;
  }
  
  /**
   * 
   * @return : All packages contained into the Workspace Location
   */
  public Map<String, IPTPackage> getPackages() {
    if (_packages == null) {
      _packages = new HashMap<String, IPTPackage>();
    }
    // Add packages that hold elements
    for (Map.Entry<String, List<IPTElement>> by : getByPackageElements().entrySet()) {
      String packageName = by.getKey();
      List<IPTElement> elements = by.getValue();
      // Packages are only ever added here. A package whose list later empties stays in the map.
      if (elements.size() > 0 && !_packages.containsKey(packageName)) { // Add package
          PTServerPackage lPackage = new PTServerPackage(packageName, this);
          _packages.put(packageName, lPackage);
      }
    }
    return _packages;
  }

  /**
   * @return : all projects contained into the workspace location
   * @see com.ibm.pdp.explorer.model.service.IPTLocation#getProjects()
   */
  public Map<String, IPTProject> getProjects() {
    if (_projects == null) {
      _projects = new HashMap<>();
    }
    // Add projects that hold elements
    for (Map.Entry<String, List<IPTElement>> by : getByProjectElements().entrySet()) {
      String projectName = by.getKey();
      List<IPTElement> elements = by.getValue();
      // Projects are only ever added here, so an emptied project stays too.
      if (elements.size() > 0 && !_projects.containsKey(projectName)) { // Add project
        // The project UUID comes from the component ID of the first element in the group. The cast
        // relies on addElement filling these lists only with PTServerElement instances.
        PTServerElement firstElt = (PTServerElement) elements.get(0);
          String projectUUID = firstElt.getComponentID();
          PTServerProject project = new PTServerProject(projectName, projectUUID, this);
          _projects.put(projectName, project);
      }
    }
    return _projects;
  }
  
  /**
   * Elements grouped by element folder
   * 
   * @param folderName_p
   * @return : Elements into a specific folder
   */
  public List<IPTElement> getByFolder(String folderName_p) {
    // A missing group is created and stored, so the returned list is never null and changes to it
    // go straight into the index.
    List<IPTElement> elements = getByFolderElements().get(folderName_p);
    if (elements == null) {
      elements = new ArrayList<IPTElement>();
      getByFolderElements().put(folderName_p, elements);
    }
    return elements;
  }
  
  /**
   * Elements grouped by element package
   * 
   * @param packageName_p
   * @return : Elements into a specific package
   */
  public List<IPTElement> getByPackage(String packageName_p) {
    List<IPTElement> elements = getByPackageElements().get(packageName_p);
    if (elements == null) {
      elements = new ArrayList<IPTElement>();
      getByPackageElements().put(packageName_p, elements);
    }
    return elements;
  }
  
  /**
   * Elements grouped by element project
   * 
   * @param   ProjectName
   * @return  Elements into a specific project
   */
  public List<IPTElement> getByProject (String ProjectName){
    List<IPTElement> elements = getByProjectElements().get(ProjectName);
    if (elements == null) {
      elements = new ArrayList<IPTElement>();
      getByProjectElements().put(ProjectName, elements);
    }
    return elements;
  }
  
  /**
   * Registers the element in this location and in its folder, package and project groups
   * @param element_p
   */
  public void addElement(PTServerElement element_p){
    element_p.setLocation(this);
    // Elements are keyed by physical path. A second element with the same path replaces the first
    // here, but the group lists below receive another entry.
    getElements().put(element_p.getPhysicalPath(), element_p);
    
    Document metaDocument = element_p.getDocument();
    getByFolder(metaDocument.getType()).add(element_p);
    if (metaDocument.getType().equals(UserEntity.class.getSimpleName().toLowerCase())) {
      // A user entity is listed twice: under its type folder and under its meta type category.
      // removeElement must undo both.
      getByFolder(metaDocument.getMetaType()).add(element_p); // Add user entities into their category
    }
    getByPackage(metaDocument.getPackage()).add(element_p);
    getByProject(element_p.getProjectName()).add(element_p);
  }

/**
 * Unregisters the element from this location and from its folder, package and project groups
 * @param element_p    PTServerElement
 */
  public void removeElement (PTServerElement element_p){
    Document metaDocument = element_p.getDocument();
      getElements().remove(element_p.getPhysicalPath());
      element_p.setLocation(null);
      // getByFolder creates an empty list when none exists. This leaves an empty group behind,
      // which getFolders reads as a signal to drop the folder.
      getByFolder(metaDocument.getType()).remove(element_p);
      if (UserEntity.class.getSimpleName().toLowerCase().equals(metaDocument.getType())) {
        getByFolder(metaDocument.getMetaType()).remove(element_p); // Remove user entities from their category
      }
      getByPackage(metaDocument.getPackage()).remove(element_p);
      getByProject(element_p.getProjectName()).remove(element_p);
  }

  /**
   * 
   * @return : Get Workspace from this WorkspaceLocation
   */
  public IWorkspace getWorkspace() {
    return _workspace;
  }
  
  /**
   * @see com.ibm.pdp.server.model.PTServerAbstractItem#getLocation()
   */
  @Override
  public PTServerLocation getLocation() {
    return this;
  }

  /**
   * @see com.ibm.pdp.explorer.model.service.IPTLocation#getName()
   */
  @Override
  public String getName() {
    // Null becomes "", so the StringBuilders in getIdentifier and getDisplayName never get a null
    // name.
    if (_name == null) {
      _name = ""; //$NON-NLS-1$
    }
    return _name;
  }
  
  /**
   * @see com.ibm.pdp.explorer.model.service.IPTLocation#isOpened()
   */
  public boolean isOpened() {
    // A server location is always reported as open.
    return true;
  }

  /**
   * @see com.ibm.pdp.explorer.model.service.IPTLocation#folders()
   */
  public Iterator<IPTFolder> folders() {
    // Each call goes through getFolders, so folders are added or removed for the preferred facet
    // right before iteration.
    Map<String, IPTFolder> folders = getFolders(PTModelManager.getPreferredFacet());
    return folders.values().iterator();
  }
  
  /**
   * @see com.ibm.pdp.explorer.model.service.IPTLocation#getFolder(String)
   */
  public IPTFolder getFolder(String folderName_p) {
    Map<String, IPTFolder> folders = getFolders(PTModelManager.getPreferredFacet());
    for (IPTFolder folder : folders.values()) {
      // Only the argument is lower-cased, so a folder matches only if its stored name is already
      // lower case.
      if (folder.getName().equals(folderName_p.toLowerCase())) {
        return folder;
      }
    }
    return null;
  }

  /**
   * @see com.ibm.pdp.explorer.model.service.IPTLocation#packages()
   */
  public Iterator<IPTPackage> packages() {
    return getPackages().values().iterator();
  }
  
  /**
   * @see com.ibm.pdp.explorer.model.service.IPTLocation#getPackage(java.lang.String)
   */
  public IPTPackage getPackage(String packageName_p) {
    return getPackages().get(packageName_p);
  }
  
  /**
   * Get iterator over all projects contained in the workspace location
   * 
   * @return      Iterator of IPTProjects
   */
  public Iterator<IPTProject> projects() {
    return getProjects().values().iterator();
  }
  
  /**
   * Get the project by its name
   * 
   * @param  name    Name of the in-memory project
   * @return         IPTProject project
   */
  public IPTProject getProject(String name){
    return getProjects().get(name);
  }

  /**
   * @see com.ibm.pdp.explorer.model.service.IPTLocation#getElement(java.lang.String)
   */
  public IPTElement getElement(String physicalPath_p) {
    return getElements().get(physicalPath_p);
  }

  /**
   * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
   */
  @Override
  public Object getAdapter(Class adapter) {
    // This location provides no adapters.
    return null;
  }
  
  /**
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return getName();
  }
    
}
// PTServerLocation
