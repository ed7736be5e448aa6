package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.model.tool.PTResourceSet;
import com.ibm.pdp.explorer.model.tool.PTStreamResourceSet;
import com.ibm.pdp.explorer.model.tool.PTURIConverter;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.plugin.IPTConfigure;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Load and resolve abstract references to Java objects from design
 */
public class PTResourceManager {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * The workspace root is fetched once and cached for every later call.
   */
  private static IWorkspaceRoot _workspaceRoot = null;

  private static IWorkspaceRoot getWorkspaceRoot() {
    if (_workspaceRoot == null) {
      _workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
    }
    return _workspaceRoot;
  }

  /**
   * @return the relative path of a meta document in the workspace
   * @param metaDocument
   */
  public static IPath getPath(Document metaDocument) {
    IPath path = null;
    // Types accepted by PTModelManager map directly to their platform URI. Other types go to the
    // first contributor that accepts them. If none accepts the type, null is returned.
    if (!PTModelManager.accept(metaDocument.getType())) {
      Iterator iterator = PTModelManager.getArtifactContributors().iterator();
      while (iterator.hasNext()) {
        IPTArtifactContributor artifactContributor = (IPTArtifactContributor) iterator.next();
        if (artifactContributor.accept(metaDocument.getType())) {
          path = artifactContributor.getPath(metaDocument);
          break;
        }
      }
    }
    else {
      String platformURI = PTElement.getPlatformURI(metaDocument);
      path = new Path(platformURI);
    }
    return path;
  }

  public static boolean isAccessible(IPath relativePath) {
    IFile file = getWorkspaceRoot().getFile(relativePath);
    if (file.exists()) {
      return true;
    }
    return false;
  }

  /**
   * loads a Java model for the design file referenced with metaDocument
   * @param metaDocument meta document of the artifact to be loaded
   * @return the root of the Java model
   */
  public static RadicalEntity loadResource(Document metaDocument) {
    return loadResource(metaDocument, null, null);
  }

  /**
   * loads a Java model for the design file referenced with metaDocument
   * @param metaDocument meta document of the artifact to be loaded
   * @param paths explicit search paths (if null, the paths of the project nature are used)
   * @param resourceSet existing resource set if any (save some navigation and/or caching in specific cases)
   * @return the root of the Java model
   */
  public static RadicalEntity loadResource(Document metaDocument, List<String> paths, ResourceSet resourceSet) {
    // Returns null when the design file does not exist, when the project has no nature, or when
    // loading fails; failures are logged.
    RadicalEntity radicalObject = null;
    IPath relativePath = getPath(metaDocument);
    if (relativePath != null && isAccessible(relativePath)) {
      PTNature nature = PTNature.getNature(metaDocument.getProject());
      if (nature == null) {
        return null;
      }
      // paths is used only to build a new resource set. A resource set passed in by the caller
      // keeps its own resolution paths.
      if (paths == null) {
        paths = nature.getPaths();
      }
      if (resourceSet == null) {
        resourceSet = new PTResourceSet(paths);
      }
      URI designUri = PTURIConverter.createDesignURI(metaDocument);
      try {
        Resource res = resourceSet.getResource(designUri, true);
        // The first root of the resource is taken as the model. Location and project are then set
        // from the nature and the document.
        radicalObject = (RadicalEntity) res.getContents().get(0);
        radicalObject.setLocation(nature.getLocation());
        radicalObject.setProject(metaDocument.getProject());
      }
      catch (Exception e) {
        PTMessageManager.logError(e);
      }
    }
    return radicalObject;
  }

  /**
   * loads a Java model for the design file referenced with metaDocument
   * 
   * @param inputObject
   * @param paths
   * @return the root of the Java model
   */
  public static RadicalEntity loadResource(RadicalEntity inputObject, List<String> paths) {
    // A plain ResourceSetImpl is used, with PTURIConverter resolving against the given paths.
    // Unlike the Document variant, location and project are not set on the result.
    ResourceSet resourceSet = new ResourceSetImpl();
    URIConverter uriConverter = new PTURIConverter(paths);
    resourceSet.setURIConverter(uriConverter);

    RadicalEntity radicalObject = null;

    // test the containing project of the input entity
    IPath object_path = inputObject.getPath(inputObject.getProject());
    if (!isAccessible(object_path)) return radicalObject;

    // Null or empty paths yield null without attempting a load.
    if (paths != null && paths.size() > 0) {
      URI designUri = PTURIConverter.createDesignURI(inputObject);
      try {
        Resource res = resourceSet.getResource(designUri, true);
        radicalObject = (RadicalEntity) res.getContents().get(0);
      }
      catch (Exception e) {
        PTMessageManager.logError(e);
      }
    }
    return radicalObject;
  }

  /**
   * loads a Java model for the design file referenced with relativePath
   * @param relativePath relative path of the design file
   * @return the root of the Java model
   */
  public static RadicalEntity loadResource(IPath relativePath) {
    if (isAccessible(relativePath)) {
      RadicalEntity radicalObject = null;
      try {
        // The first segment is the project name. Design segments start after it, and one segment
        // later when the project has a non-empty RPP root folder.
        String projectName = relativePath.segment(0);
        PTNature nature = PTNature.getNature(projectName);
        if (nature != null) {
          // Merged paths are used here, whereas the Document variant uses nature.getPaths().
          PTResourceSet resourceSet = new PTResourceSet(nature.getMergedPaths());
          int delta = 1;
          String rppFolder = PdpPathService.getRppRootFolder(projectName);
          if ((rppFolder != null) && (rppFolder.length() > 0)) {
            delta = 2;
          }

          // With path P/F/x/y and a root folder, the segments are [x, y]; without one they are [F,
          // x, y].
          String[] segments = new String[relativePath.segmentCount() - delta];
          for (int i = 0; i < segments.length; i++) {
            segments[i] = relativePath.segment(i + delta);
          }
          URI designUri = PTURIConverter.createDesignURI(segments);
          Resource res = resourceSet.getResource(designUri, true);
          radicalObject = (RadicalEntity) res.getContents().get(0);
          radicalObject.setLocation(nature.getLocation());
          radicalObject.setProject(projectName);
        }
      }
      catch (Exception e) {
        PTMessageManager.logError(e);
      }
      return radicalObject;
    }
    return null;
  }

  /**
   * loads a Java model for the design file associated to a given input stream
   * @param inputStream - inputStream to load the resource from
   * @param paths 
   * @return the root of the Java model
   */
  public static RadicalEntity loadResource(InputStream inputStream, List<String> paths) {
    return loadResource(inputStream, "_LOCAL_STREAM", paths);
  }

  /**
   * loads a Java model for the design file associated to a given string input stream
   * @param inputStream - inputStream to load the resource from
   * @param streamID - will be set as the extrinsic ID of the loaded resource
   * @param paths
   * @return the root of the Java model
   */
  public static RadicalEntity loadResource(InputStream inputStream, String streamID, List<String> paths) {
    RadicalEntity radicalObject = null;
    PTStreamResourceSet resourceSet = new PTStreamResourceSet(inputStream, streamID, paths);
    // The content comes from the stream held by PTStreamResourceSet, so this URI only serves as a
    // key. Unlike the other loaders, load exceptions here reach the caller.
    URI uri = URI.createURI("foo"); // any URI will do as loads content from the resourceSet input stream //$NON-NLS-1$
    // Specific RPP EMF load options
    Util.addRppSpecificEmfOptions(resourceSet.getLoadOptions());
    Resource res = resourceSet.getResource(uri, true);
    radicalObject = (RadicalEntity) res.getContents().get(0);
    return radicalObject;
  }

  /**
   * resolving links into the given resource is going to occur with given now-valid paths
   * @param radicalObject - current object
   * @param resolvingPaths - existing properties valid paths (already ensured by caller)
   */
  public static void updateWorkingContext(RadicalEntity radicalObject, List<String> resolvingPaths) {
    // Only loaded objects in "floating" path mode backed by a PTResourceSet get a new converter.
    // Later proxy resolution in that set then uses resolvingPaths.
    if (radicalObject == null || radicalObject.eResource() == null) {
      return;
    }
    PTLocation location = PTModelManager.getLocation(radicalObject.getLocation());
    if (location == null || !location.getPathMode().equals("floating")) {
      return;
    }
    ResourceSet resourceSet = radicalObject.eResource().getResourceSet();
    if (resourceSet instanceof PTResourceSet) {
      URIConverter uriConverter = new PTURIConverter(resolvingPaths);
      resourceSet.setURIConverter(uriConverter);
    }
  }

  /**
   * 
   * @param eObject object to be cloned
   * @return the clone of the object
   */
  public static Entity clone(Entity eObject) {
    //create the clone
    EPackage ePackage = eObject.eClass().getEPackage();
    EFactory eFactory = ePackage.getEFactoryInstance();
    Entity eClone = (Entity) eFactory.create(eObject.eClass());

    // fill the clone values
    List<EStructuralFeature> features = eObject.eClass().getEAllStructuralFeatures();
    int iSize = features.size();
    for (int i = 0; i < iSize; i++) {
      EStructuralFeature feature = features.get(i);
      // Volatile and transient features are skipped. Containment references are cloned
      // recursively, while non-containment targets stay shared with the original.
      if (!feature.isVolatile() && !feature.isTransient()) {
        if (feature instanceof EReference) {
          EReference relation = (EReference) feature;
          Object target = eObject.eGet(relation);
          if (target instanceof Entity) {
            Entity childNode = (Entity) target;
            if (relation.isContainment()) {
              childNode = clone(childNode);
              // recursive call
            }
            eClone.eSet(relation, childNode);
          }
          else if (target instanceof List) {
            // Only Entity elements are copied into the clone's list; other list members are left
            // out. The clone is new, so its list starts empty.
            int jSize = ((List) target).size();
            for (int j = 0; j < jSize; j++) {
              if (((List) target).get(j) instanceof Entity) {
                Entity childNode = (Entity) ((List) target).get(j);
                if (relation.isContainment()) {
                  childNode = clone(childNode); // recursive call
                }
                ((List) eClone.eGet(relation)).add(childNode);
              }
            }
          }
        }
        else if (feature instanceof EAttribute) {
          // Attribute values are assigned as-is, not copied.
          Object value = eObject.eGet(feature);
          eClone.eSet(feature, value);
        }
      }
    }
    return eClone;
  }

  /**
   * Build design project
   * 
   * @param projectName project name
   * @param locationName default design location
   * @param labelName label
   */
  public static IProject buildDesignProject(String projectName, String locationName, String labelName) throws CoreException {
    IProject project = PdpPathService.buildRppProject("rpp", projectName);
    // The design nature is appended to the existing nature ids only when absent. If the location
    // is unknown, the design path defaults to "tree" and "floating".
    if (!project.hasNature("com.ibm.pdp.explorer.PDPDesignNature")) {
      List<String> natureIds = new ArrayList<String>();
      IProjectDescription description = project.getDescription();
      for (String natureId : description.getNatureIds()) {
        natureIds.add(natureId);
      }
      natureIds.add("com.ibm.pdp.explorer.PDPDesignNature");
      description.setNatureIds(natureIds.toArray(new String[natureIds.size()]));
      project.setDescription(description, null);
      PTNature nature = (PTNature) project.getNature("com.ibm.pdp.explorer.PDPDesignNature");
      String organization = "tree";
      String pathMode = "floating";
      PTLocation location = PTModelManager.getLocation(locationName);
      if (location != null) {
        organization = location.getOrganization();
        pathMode = location.getPathMode();
      }
      nature.saveDesignPath(locationName, organization, pathMode, "", 0, new ArrayList<String>(), "", labelName);
    }
    // Configure implementors run on every call, including when the nature was already present.
    Iterator<IPTConfigure> iterator = PTModelManager.getConfigureImplementors().iterator();
    while (iterator.hasNext()) {
      IPTConfigure implementor = iterator.next();
      implementor.configureProject(project);
    }
    return project;
  }
}
