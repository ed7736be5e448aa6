package com.ibm.pdp.explorer.model.service;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.model.pattern.PTDesignSearchPattern;
import com.ibm.pdp.explorer.model.query.PTDesignSearchQuery;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.model.service.internal.PTReference;
import com.ibm.pdp.explorer.model.service.internal.PTRelation;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Static entry points over the model manager, the resource manager and project natures. Most
 * methods give null, -1 or an empty result when the project has no design nature or its location
 * is not opened.
 */
public class PTModelService {

  public static final String copyright = "Licensed Materials - Property of Northwind\n5725-H03\n(C) Copyright Northwind 2010, 2019. All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind.";
  
  // master/subordinate status flags (combined as a mask)
  public static final int _NONE = 0;
  /**
   * Bit flags, combined with OR in getMasterSubordinateStatus; _NONE is the empty mask.
   */
  public static final int _MASTER = 1;
  public static final int _SUBORDINATE = 2;
  
  /**
   * Tell if a resource is accepted by the model.
   */
  public static boolean accept(String type) {
    return PTModelManager.accept(type);
  }  

  /**
   * Get a location from its name.
   */
  public static IPTLocation getLocation(String name) {
    PTLocation ret = PTModelManager.getLocation(name);
    return ret;
  }

  /**
   * Iterator on locations.
   */
  public static Iterator<IPTLocation> locations() {
    Iterator ret = PTModelManager.getLocations().iterator();
    return ret;
  }
  
  /**
   * Get a radical object from an input stream.
   */
  public static RadicalEntity getResource(InputStream inputStream) {
    // A null stream yields null without calling the resource manager.
    RadicalEntity radicalObject = null;
    if (inputStream != null) {
      radicalObject = PTResourceManager.loadResource(inputStream, new ArrayList());
    }
    return radicalObject;
  }
  
  /**
   * Get the radical root object of a file designated by its path.
   */
  public static RadicalEntity getResource(IPath relativePath) {
    RadicalEntity radicalObject = null;
    if (relativePath != null) {
      // gets a radical object from the path
      radicalObject = PTResourceManager.loadResource(relativePath);
    }
    return radicalObject;
  }
  
  /**
   * Get the radical root object of a file designated by its project, package, name, type.
   * @param project in which context to search the file
   * @param package of the file
   * @param name of the file
   * @param type of the file
   */  
  public static RadicalEntity getResource(String project, String packageName, String name, String type) {
    // The shorter overloads pass an empty meta type.
    return getResource(project, packageName, name, "", type); //$NON-NLS-1$
  }

  /**
   * Get the radical root object of a file designated by its project, package, name, metatype, type.
   * @param project in which context to search the file
   * @param package of the file
   * @param name of the file
   * @param type of the file
   */  
  public static RadicalEntity getResource(String project, String packageName, String name, String metaType, String type) {
    IPath relativePath = getPath(project, packageName, name, metaType, type);
    return getResource(relativePath);
  }
  
  /**
   * Get the relative path of a file designated by its project, package, name, type.
   * @param project in which context to search the path
   * @param package of the file
   * @param name of the file
   * @param type of the file
   */  
  public static IPath getPath(String project, String packageName, String name, String type) {
    return getPath(project, packageName, name, "", type); //$NON-NLS-1$
  }  

  /**
   * Get the relative path of a file designated by its project, package, name, metatype, type.
   * @param project in which context to search the path
   * @param package of the file
   * @param name of the file
   * @param type of the file
   */  
  public static IPath getPath(String project, String packageName, String name, String metaType, String type) {
    String design = PTElement.getPlatformURI(project, packageName, name, metaType, type);
    return new Path(design);
  }
  
  /**
   * Get a relative path from a design URI
   * @param the internal design URI
   */  
  public static IPath getPath(String designURI) {
    return PTElement.getPath(designURI);
  }
  
  /**
   * Helper method to get the internal design URI of an element from its path.  
   * 
   * @param relativePath of the resource
   */
  public static String getDesignId(IPath relativePath) {
	return PTElement.getDesignId(relativePath);
  }
  
  /**
   * Helper method to get the internal design URI of a specific element. 
   * 
   * @param project of the resource
   * @param package of the resource
   * @param name of the resource
   * @param type of the resource
   */
  public static String getDesignId(String project, String packageName, String name, String type) {
	return getDesignId(project, packageName, name, "", type); //$NON-NLS-1$
  }
  
  /**
   * Helper method to get the internal design URI of a specific element. 
   * 
   * @param project of the resource
   * @param package of the resource
   * @param name of the resource
   * @param meta type of the resource
   * @param type of the resource
   */
  public static String getDesignId(String project, String packageName, String name, String metaType, String type) {
	return PTElement.getDesignId(project, packageName, name, metaType, type);
  }
  
  /**
   * Get the stateId of a design URI.
   * 
   * First the stateId is searched in the location's element document.
   * If no record found, it is computed from the current state of the file.
   * 
   * @param relativePath of a resource on a project
   * @return the stateId string
   */  
  public static String getStateId(IPath relativePath) {
    // Returns null when the path is not a file or its project has no design nature. It also
    // returns null when the opened location has no element or document for the path, and then no
    // hash is computed. A stored id is used only if it is non-empty; otherwise the file contents
    // are hashed, and a read failure also leaves null.
    String stateId = null;
    IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
    IResource resource = workspaceRoot.findMember(relativePath);
    if (resource instanceof IFile) {
      PTNature nature = PTNature.getNature(resource.getProject().getName());
      if (nature == null) { 
        //not a design project
        return null;
      }
      PTLocation location = PTModelManager.getLocation(nature.getLocation());
      if (location != null && location.isOpened()) {
        String designURI = PTElement.getDesignId(relativePath);
        IPTElement element = location.getElement(designURI);
        if (element == null || element.getDocument() == null) { //NPE protection
          return null;
        }
        stateId = element.getDocument().getStateId();
      }
      // we need a computation
      if (stateId == null || stateId.length() == 0) {
        IFile file = (IFile) resource;
        InputStream inputStream = null;
        try {
          inputStream = file.getContents();
          stateId = PTModelService.getStateId(inputStream);
        } catch (CoreException e) {
        } catch (IOException e) {
        } finally {
          if (inputStream != null) {
            try {
              inputStream.close();
            } catch (IOException e) {
            }
          }
        }
      }
    }
    return stateId;
  }

  /**
   * Get the stateId of a resource content.
   * The stateId is re-computed from the current resource state.
   * 
   * @param inputStream on a resource
   * @return the stateId string
   * @throws IOException
   */
  public static String getStateId(InputStream inputStream) throws IOException {    
    // Hashes the content with the first masterStateId attribute left out, so storing a new master
    // state id in a file does not change the state id computed from it. The stream is read to its
    // end with the platform default charset. The result is the decimal form of String.hashCode,
    // e.g. "-1234" or "98765".
    int _BUFFER_SIZE = 10000;
	  
    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream), _BUFFER_SIZE);
    StringBuilder buffer = new StringBuilder();
    StringBuilder tmpBuffer = null;
    // The token is a space, the attribute name, an equals sign and an opening quote. Matching
    // starts only on a space character, so the attribute is found only after a single space, not
    // after a tab or a line break.
    String token = new StringBuilder(" ").append(//$NON-NLS-1$
        KernelPackage.eINSTANCE.getRadicalEntity_MasterStateId().getName()).append("=\"").toString(); //$NON-NLS-1$
    boolean tokenProcessed = false;
    int c;
    // read the file character by character and build the buffer excluding masterStateId
    while ((c = reader.read()) != -1) {
      // Once one attribute has been removed, every remaining character is copied, so only the
      // first occurrence is excluded from the hash.
      if (!tokenProcessed && c == ' ') {
        tmpBuffer = new StringBuilder(" "); //$NON-NLS-1$
        // check optional token
        for (int i = 1; i < token.length() && tmpBuffer != null; i++) {
          if ((c = reader.read()) == -1) {
            tmpBuffer = null;
          } else {
            tmpBuffer.append((char)c);
            if (tmpBuffer.charAt(i) != token.charAt(i)) {
              buffer.append(tmpBuffer);
              tmpBuffer = null;
            }
          }
        }
        // check stateId
        for (int i = 0; i < 12 && tmpBuffer != null; i++) {
          if ((c = reader.read()) == -1) {
            tmpBuffer = null;
          } else {
            tmpBuffer.append((char)c);
            if (c == '\"') {
              // token found : tmpBuffer removed or masterStateId="stateIdValue"
              tmpBuffer = null;
              // The whole attribute, from its leading space to the closing quote, stays out of the
              // buffer.
              tokenProcessed = true;
            } else if (c == '-' || Character.isDigit(c)) {
              // do nothing
            } else {
              buffer.append(tmpBuffer);
              tmpBuffer = null;
            }
          }
        }
      } else {
        buffer.append((char)c);
      }
    }
    // Trimming makes leading and trailing whitespace irrelevant to the id.
    String contents = buffer.toString().trim();
    // on Unix, normalize line endings to CRLF before hashing
    if (Util.IS_UNIX_OS && contents.indexOf('\r') < 0) {
      contents = contents.replace("\n", "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    Integer hashCode = new Integer(contents.hashCode());
    return hashCode.toString();
  }

  /**
   * Check markers in a context project in the workspace.
   * 
   * @param object
   * @param markResource
   * @return the number of markers on the object resource
   */
  public static int checkMarkers(RadicalEntity object, boolean markResource) {
    List<String> projects = PTNature.getPaths(object.getProject());
    return PTElement.checkMarkers(object, markResource, projects);
  }  

  /**
   * Check markers in a context path.
   * 
   * @param object
   * @param markResource
   * @param groups the path in which to check required design references
   * @return the number of markers on the object resource
   */
  public static int checkMarkers(RadicalEntity object, boolean markResource, List<String> groups) {
    return PTElement.checkMarkers(object, markResource, groups);
  }
  
  /**
   * Delete markers on object's resource in the workspace.
   * 
   * @param object whose resource markers must be deleted
   */
  public static void deleteMarkers(RadicalEntity object) {
    if (object != null) {
      List<String> projects = PTNature.getPaths(object.getProject());
      IFile file = object.getFile(projects);
      PTMarkerManager.deleteDesignMarkers(file);
    }
  }

  /**
   * Helper method to resolve a reference to a resource in a context.
   * The reference to the resource is searched in the working context defined by the modeling path.
   * 
   * @param path the modeling path defining the working context
   * @param packageName of the resolved reference
   * @param name of the resolved reference
   * @param type of the resolved reference
   */
  public static RadicalEntity resolveResource(String path, String packageName, String name, String type) {
    return resolveResource(path, packageName, name, "", type); //$NON-NLS-1$
  }
  
  /**
   * Helper method to resolve a reference to a resource in a context.
   * The reference to the resource is searched in the working context defined by the modeling path.
   * 
   * @param path the modeling path defining the working context
   * @param packageName of the resolved reference
   * @param name of the resolved reference
   * @param metaType of the resolved reference
   * @param type of the resolved reference
   */
  public static RadicalEntity resolveResource(String path, String packageName, String name, String metaType, String type) {
    // Projects are tried in the order returned for the modeling path. The first one where the
    // resource loads wins, and null means none did.
    RadicalEntity resolvedObject = null;
    List<String> projects = PTNature.getPaths(path);
    //try to resolve the resource in the pre-defined context
    for (String project : projects) {
      // search the package in context
      if (packageName == null) {
        PTNature nature = PTNature.getNature(project);
        if (nature != null) {
          PTLocation location = PTModelManager.getLocation(nature.getLocation());
          if (location != null && location.isOpened()) {
            List<PTElement> elements = location.getByProject(project);
            for (PTElement element : elements) {
              Document metaDocument = element.getDocument();
              if (metaDocument.getName().equals(name) &&
                  metaDocument.getMetaType().equals(metaType) &&
                  metaDocument.getType().equals(type)) {
                packageName = metaDocument.getPackage();
                break;
              }
            }
          }
        }
      }
      if (packageName == null) {
        continue;
      }
      // get the resource in context
      resolvedObject = getResource(project, packageName, name, metaType, type);
      if (resolvedObject != null) {
        // The working context is set to the whole project list, not only to the project where the
        // resource was found.
        PTResourceManager.updateWorkingContext(resolvedObject, projects);
        break;
      }
    }
    return resolvedObject;
  }
  
  /**
   * Get the preferred facet id.
   * @return the facet id
   */
  public static String getPreferredFacet() {
    return PTModelManager.getPreferredFacet();
  }
  
  /**
   * Is a facet enabled.
   * @param name
   * @return boolean value
   */
  public static boolean isFacetEnabled(String name) {
    return PTModelManager.isFacetEnabled(name);
  }
  
  /**
   * Get a list of references related to a root design URI.
   * 
   * @param designURI of the related document
   * @param direction the search direction on relations
   * @return the list of references related to a root document
   */
  public static List<IPTReference> getReferences(String designURI, int direction) {
    // Returns null, not an empty list, when the project has no design nature or its location is
    // not opened.
    List<IPTReference> ret = null;
    String projectName = MetadataService.getProject(designURI);
    PTNature nature = PTNature.getNature(projectName);
    if (nature == null) {
      return null;
    }
    PTLocation location = PTModelManager.getLocation(nature.getLocation());
    if (location == null || ! location.isOpened()) {
      return null;
    }
    // When no document is registered for the URI, a transient one is built from its five tokens:
    // project, package, name, meta type and type.
    Document metaDocument = MetaFactory.eINSTANCE.getDocument(designURI, false);
    if (metaDocument == null) {
      String[] tokens = MetadataService.getTokens(designURI);
      metaDocument = MetaFactory.eINSTANCE.createDocument();
      metaDocument.setProject(tokens[0]);
      metaDocument.setPackage(tokens[1]);
      metaDocument.setName(tokens[2]);
      metaDocument.setMetaType(tokens[3]);
      metaDocument.setType(tokens[4]);
    }
    PTReferenceItem anchorItem = new PTReferenceItem(metaDocument);
    anchorItem.searchReferences(null, direction);
    Map<String, IPTReference> references = new HashMap(1);
    // References are merged by document id, so several reference items to the same document become
    // one IPTReference. Only types accepted by the model are kept. Result order follows the
    // HashMap and is not defined.
    for (PTReferenceItem referenceItem : anchorItem.getReferences()) {
      if (PTModelManager.accept(referenceItem.getDocument().getType())) {
        String referenceId = referenceItem.getDocument().getId();
        IPTReference reference = references.get(referenceId);
        if (reference == null) {
          // Direction 0 makes this element the source and 1 makes it the target. The label
          // arguments below are swapped the same way.
          if (direction == 0/*OUTGOING*/) {
            reference = new PTReference(designURI, referenceId);
          } else if (direction == 1/*INCOMING*/) {
            reference = new PTReference(referenceId, designURI);
          }
          references.put(referenceId, reference);
        }
        // Relations are keyed by role name, and empty role names are skipped. When a role repeats,
        // the last cardinality seen wins. The label starts with a space.
        for (Map.Entry<String, Integer> entry : referenceItem.getRelations().entrySet()) {
          String roleName = entry.getKey();
          int cardinality = entry.getValue();
          if (roleName.length() > 0) {
            String sourceType = null;
            if (referenceItem.getParent() != null) {
              sourceType = referenceItem.getParent().getType();
            }
            String referencedType = referenceItem.getType();
            StringBuilder buffer = new StringBuilder(" "); //$NON-NLS-1$
            if (direction == 0/*OUTGOING*/) {
              buffer.append(PTLabelFactory.getReferenceLabel(roleName, sourceType, referencedType, true));
            } else if (direction == 1/*INCOMING*/) {
              buffer.append(PTLabelFactory.getReferenceLabel(roleName, referencedType, sourceType, true));
            }
            IPTRelation relation = ((PTReference) reference).getRelations().get(roleName);
            if (relation == null) {
              relation = new PTRelation(buffer.toString());
              ((PTReference) reference).getRelations().put(roleName, relation);
            }
            ((PTRelation) relation).setCardinality(cardinality);
          }
        }
      }
    }
    ret = new ArrayList<IPTReference>(references.values());
    return ret;
  }
  
  /**
   * Count the references from or to a root design URI.
   * 
   * @param designURI of the related document
   * @param direction the search direction on relations
   * @return number of references
   */
  public static int countReferences(String designURI, int direction) {
    // Returns -1 when the project has no design nature, its location is not opened, or the
    // location has no element for the URI.
    int nbRefCount = -1;
    String projectName = MetadataService.getProject(designURI);
    PTNature nature = PTNature.getNature(projectName);
    if (nature == null) {
      return nbRefCount;
    }
    PTLocation location = PTModelManager.getLocation(nature.getLocation());
    if (location == null || ! location.isOpened()) {
      return nbRefCount;
    }
    IPTElement element = location.getElement(designURI);
    if (element == null) {
      return nbRefCount;
    }
    Document metaDocument = MetaFactory.eINSTANCE.getDocument(designURI, false);
    if (metaDocument == null) {
      String[] tokens = MetadataService.getTokens(designURI);
      metaDocument = MetaFactory.eINSTANCE.createDocument();
      metaDocument.setProject(tokens[0]);
      metaDocument.setPackage(tokens[1]);
      metaDocument.setName(tokens[2]);
      metaDocument.setMetaType(tokens[3]);
      metaDocument.setType(tokens[4]);
    }
    PTReferenceItem anchorItem = new PTReferenceItem(metaDocument);
    anchorItem.searchReferences(null, direction);
    // This is the raw count of reference items. Unlike getReferences, it is neither filtered by
    // accepted type nor merged by document id, so it can exceed the size of that list.
    nbRefCount = anchorItem.getReferences().size();
    return nbRefCount;
  }
  
  /**
   * Evaluate a search pattern.
   * @param pattern to evaluate
   * @return the elements found by the search
   */
  public static List<IPTElement> search(IPTSearchPattern pattern) {
    // The pattern's fields are copied into a query pattern, so the query computes the retained
    // locations, the projects and the compiled expressions.
    List<IPTElement> retainedElements = new ArrayList();
    PTDesignSearchPattern localPattern = new PTDesignSearchPattern(null);
    localPattern._expression = pattern.getExpression();
    localPattern._caseSensitive = pattern.isCaseSensitive();
    localPattern._limitTo = pattern.getLimitTo();
    localPattern._locationScope = pattern.getLocationScope();
    localPattern._locationName = pattern.getLocationName();
    localPattern._domain = pattern.getDomain();
    localPattern._levelOperand = pattern.getLevelOperand();
    localPattern._level = pattern.getLevel();
    PTDesignSearchQuery localQuery = new PTDesignSearchQuery(localPattern);
    List<PTLocation> retainedLocations = localQuery.getRetainedLocations();
    List<Pattern> patterns = localQuery.getPatterns();
    for (PTLocation retainedLocation : retainedLocations) {
      Set<String> retainedProjects = localQuery.getRetainedProjects(retainedLocation);
      Set<String> searchForTypes = pattern.getSearchForTypes();
      // Search-for 0 means every folder of the preferred facet in this location, and the explicit
      // types are ignored. Search-in 0 likewise means every project of the location.
      if (pattern.getSeachFor() == 0/*ELEMENT_TYPES*/) {
        searchForTypes = retainedLocation.getFolders(PTModelManager.getPreferredFacet()).keySet();
      }
      Set<String> searchInProjects = pattern.getSearchInProjects();
      if (pattern.getSeachIn() == 0/*PROJECTS*/) {
        searchInProjects = retainedLocation.getProjects().keySet();
      }
      for (String searchForType : searchForTypes) {
        List<PTElement> elements = retainedLocation.getByFolder(searchForType);
        for (PTElement element : elements) {
          Document metaDocument = element.getDocument();
          // An element must be in the requested projects and in the query's retained projects, and
          // it must match the expression.
          if (searchInProjects.contains(metaDocument.getProject()) == false) {
            continue;
          }
          if (retainedProjects.contains(metaDocument.getProject()) == false) {
            continue;
          }
          if (localQuery.isExpressionMatch(patterns, metaDocument) == false) {
            continue;
          }
          retainedElements.add(element);
        }
      }
    }
    return retainedElements;
  }
  
  /**
   * Get the master subordinate status of a design reference. 
   * As a reference can be a subordinate and a master, the result is a mask.
   * 
   * @param relativePath of a resource on a project
   * @return the master subordinate status
   */
  public static int getMasterSubordinateStatus(IPath relativePath) {
    // Status is a mask. It is 1 (_MASTER) when another project holding the same element requires
    // this project, 2 (_SUBORDINATE) when this project requires such a project, and 3 for both.
    int status = _NONE;
    String designURI = PTElement.getDesignId(relativePath);
    // The tokens are project, package, name, meta type and type.
    String[] tokens = MetadataService.getTokens(designURI);
    String projectName = tokens[0];
    PTNature nature = PTNature.getNature(projectName);
    if (nature == null) {
      return status;
    }
    PTLocation location = PTModelManager.getLocation(nature.getLocation());
    if (location == null || ! location.isOpened()) { 
      return status;
    }
    // The design URI without the project finds the same element in every project of the location.
    designURI = PTElement.getDesignURI(tokens[1], tokens[2], tokens[3], tokens[4]);
    List<PTElement> candidates = location.getByDesignURI(designURI);
    // One candidate is this element itself, so no other project shares it.
    if (candidates.size() <= 1) {
      return status;
    }
    Set<String> requires = new HashSet(nature.getRequiredPaths());
    for (PTElement candidate : candidates) {
      if (candidate.getProjectName().equals(projectName)) {
        continue;
      }
      if ((status & _MASTER) != _MASTER) {
        List<String> requiredPaths = PTNature.getRequiredPaths(candidate.getProjectName());
        if (requiredPaths.contains(projectName)) {
          status = status | _MASTER;
        }
      }
      if ((status & _SUBORDINATE) != _SUBORDINATE) {
        if (requires.contains(candidate.getProjectName())) {
          status = status | _SUBORDINATE;
        }
      }
      // Both bits are set, so no further candidate can change the result.
      if ((status & _MASTER) == _MASTER && 
          (status & _SUBORDINATE) == _SUBORDINATE) {
        break;
      }
    }
    return status;
  }
  
  /**
   * Get the master of a design reference.
   * 
   * @param relativePath of a resource on a project
   * @return the master path with a graph search
   */
  public static IPath getMaster(IPath relativePath) {
    IPath masterPath = null;
    String designURI = PTElement.getDesignId(relativePath);
    String[] tokens = MetadataService.getTokens(designURI);
    String projectName = tokens[0];
    PTNature nature = PTNature.getNature(projectName);
    if (nature == null) {
      return null;
    }
    PTLocation location = PTModelManager.getLocation(nature.getLocation());
    // With the location closed, the master is the file in the first required path, in declaration
    // order, that exists in the workspace.
    if (location == null || ! location.isOpened()) {
      IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
      for (String requiredPath : nature.getRequiredPaths()) {
        String projectFragment = PTElement.getPlatformURI(requiredPath, tokens[1], tokens[2], tokens[3], tokens[4]);
        IPath candidatePath = new Path(projectFragment);
        if (workspaceRoot.getFile(candidatePath).exists()) {
          masterPath = candidatePath;
          break;
        }
      }
      return masterPath;
    }
    designURI = PTElement.getDesignURI(tokens[1], tokens[2], tokens[3], tokens[4]);
    List<PTElement> candidates = location.getByDesignURI(designURI);
    // A single candidate is this element itself, so there is no master.
    if (candidates.size() <= 1) {
      return null;
    }
    // rebuild the candidate ids for quickest lookup
    Set<String> candidateIds = new HashSet();
    for (PTElement candidate : candidates) {
      candidateIds.add(candidate.getDocument().getId());
    }
    // The first required path, in declaration order, that holds the same element is the master,
    // even if later paths hold it too.
    for (String requiredPath : nature.getRequiredPaths()) {
      // rebuild the candidate id
      String candidateId = PTElement.getDesignId(requiredPath, tokens[1], tokens[2], tokens[3], tokens[4]);
      if (candidateIds.contains(candidateId)) {
        // we have the master
        masterPath = new Path(PTElement.getPlatformURI(candidateId));
        break;
      }
    }
    return masterPath;
  }
  
  /**
   * Get the subordinates of a design reference in a location. 
   * Subordinates are all resources defined on projects which depend on this resource project.
   * 
   * @param relativePath of a resource on a project
   * @return the list of subordinate paths with a graph search
   */
  public static List<IPath> getSubordinates(IPath relativePath) {
    List<IPath> subordinates = new ArrayList();
    String designId = PTElement.getDesignId(relativePath);
    String[] tokens = MetadataService.getTokens(designId);
    String projectName = tokens[0];
    PTNature nature = PTNature.getNature(projectName);
    if (nature == null) {
      return subordinates;
    }
    PTLocation location = PTModelManager.getLocation(nature.getLocation());
    if (location == null || ! location.isOpened()) {
      return subordinates;
    }
    String designURI = PTElement.getDesignURI(tokens[1], tokens[2], tokens[3], tokens[4]);
    List<PTElement> candidates = location.getByDesignURI(designURI);
    // With no candidates there is nothing to do. A single candidate is this element and is skipped
    // below, which gives an empty list.
    if (candidates.size() <= 0) {
      return subordinates;
    }
    // rebuild the candidate ids for quickest lookup
    Set<String> candidateIds = new HashSet();
    for (PTElement candidate : candidates) {
      candidateIds.add(candidate.getDocument().getId());
    }
    for (PTElement candidate : candidates) {
      if (candidate.getProjectName().equals(projectName)) {
        continue;
      }
      // search in the list of paths of each candidate
      List<String> fragments = PTNature.getRequiredPaths(candidate.getProjectName());
      // Each other candidate walks its own required paths in order and stops at the first path
      // that holds the element: that path is its master. Example: if C requires B then A, and all
      // three hold the element, C is a subordinate of B, not of A.
      for (String requiredPath : fragments) {
        // rebuild the candidate id
        String candidateId = PTElement.getDesignId(requiredPath, tokens[1], tokens[2], tokens[3], tokens[4]);
        // if the master id is found, then the candidate is a subordinate
        if (candidateId.equals(designId)) {
          subordinates.add(candidate.getPath());
        } else {
          // the master is defined in this path
          if (candidateIds.contains(candidateId)) {
            break;
          }
        }
      }
    }
    return subordinates;
  }
}
