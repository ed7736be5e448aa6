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
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Resource manager
 */
public class PTResourceManager {

  /**
   * Copyright
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  
  // Workspace root
  private static IWorkspaceRoot _workspaceRoot = null;
  
  
  /** Get workspace root */
  private static IWorkspaceRoot getWorkspaceRoot() {
    // The workspace root is looked up on first use and the same instance is returned on every
    // later call.
    if (_workspaceRoot == null) {
      _workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
    }
    return _workspaceRoot;
  }
  
  
  /**
   * Evaluate model object path
   * 
   * @param metaDocument meta document
   * @return model object path
   */
  public static IPath getPath(Document metaDocument) {
    // Design-model types get their path from the platform URI. Any other type goes to the first
    // contributor that accepts it, so contributor order matters. Returns null when nobody accepts
    // the type.
    IPath path = null;
    if (PTModelManager.accept(metaDocument.getType())) {
      String platformURI = PTElement.getPlatformURI(metaDocument);
      path = new Path(platformURI);
    }
    else {
      List<IPTArtifactContributor> artifactHandlers = PTModelManager.getArtifactContributors();
      for (IPTArtifactContributor artifactContributor : artifactHandlers) {
        if (artifactContributor.accept(metaDocument.getType())) {
          path = artifactContributor.getPath(metaDocument);
          break;
        }
      }
    }
    return path;
  }
  
  
  /* Tells if a given path relative to workspace root is accessible */
  public static boolean isAccessible(IPath relativePath) {
    // getFile only builds a handle and does not check that the file is there, which is why
    // existence is tested separately. The path needs at least a project and a file segment.
    IFile file = getWorkspaceRoot().getFile(relativePath);
    if (file.exists()) {
      return true;
    }
    return false;
  }
  
  
  
  /**
   * Load model object representing a specified resource into memory
   * 
   * @param metaDocument meta resource
   * @return loaded resource
   */
  public static RadicalEntity loadResource(Document metaDocument) {
    // Null paths and resource set make the full overload use the nature's paths and a new
    // PTResourceSet.
    return loadResource(metaDocument, null, null);
  }
  
  
  /**
   * Load model object representing a specified resource into memory
   * 
   * @param metaDocument meta resource
   * @param paths model object paths
   * @param resourceSet resource set for loading
   * @return loaded resource
   */
  public static RadicalEntity loadResource(Document metaDocument, List<String> paths, ResourceSet resourceSet) {
    // Returns null when the file does not exist, when the project has no design nature, or when
    // loading fails. Load failures are logged, not thrown.
    RadicalEntity radicalObject = null;
    IPath relativePath = getPath(metaDocument);
    if (!isAccessible(relativePath)) {
      return null;
    }
    PTNature nature = PTNature.getNature(metaDocument.getProject());
    if (nature == null) {
      return null;
    }
    // Paths and a resource set supplied by the caller take precedence. A supplied resource set is
    // used as is, even if its paths differ from the given paths.
    if (paths == null) {
      paths = nature.getPaths();
    }
    if (resourceSet == null) {
      resourceSet = new PTResourceSet(paths);
    }
    URI designUri = PTURIConverter.createDesignURI(metaDocument);
    try {
      // Load the resource
      Resource res = resourceSet.getResource(designUri, true);
      // The first root object of the resource is taken as the model object. An empty resource
      // throws here, the error is logged, and null is returned.
      radicalObject = (RadicalEntity)res.getContents().get(0);
      // The loaded object is tagged with the nature's location and the project name, both taken
      // from the metadata document.
      radicalObject.setLocation(nature.getLocation());
      radicalObject.setProject(metaDocument.getProject());
    }
    catch (Exception e) {
      // Log exception
      PTMessageManager.logError(e);
    }
    return radicalObject;
  }
  
  
  /**
   * Load model resource into memory
   * 
   * @param inputObject input object from which model object path is evaluated
   * @param paths model object path
   * @return loaded resource
   */
  public static RadicalEntity loadResource(RadicalEntity inputObject, List<String> paths) {
    // A new resource set is created on every call, so nothing is shared with earlier loads. With
    // null or empty paths nothing is loaded and null is returned.
    ResourceSet resourceSet = new ResourceSetImpl();
    resourceSet.setURIConverter(new PTURIConverter(paths));
    RadicalEntity radicalObject = null;
    if ((paths != null) && (paths.size() > 0)) {
      URI designUri = PTURIConverter.createDesignURI(inputObject);
      try {
        // Load resource
        Resource res = resourceSet.getResource(designUri, true);
        radicalObject = (RadicalEntity)res.getContents().get(0);
      }
      catch (Exception e) {
        // Log exception
        PTMessageManager.logError(e);
      }
    }
    return radicalObject;
  }
  
  
  /**
   * Load Model Object
   * 
   * @param relativePath Model Object path relative to workspace root
   * @return Model Object
   */
  public static RadicalEntity loadResource(IPath relativePath) {
    if (!isAccessible(relativePath)) {
      return null;
    }
    RadicalEntity radicalObject = null;
    try {
      // The first workspace path segment is the project name, and it selects the design nature.
      String projectName = relativePath.segment(0);
      PTNature nature = PTNature.getNature(projectName);
      if (nature != null) {
        PTResourceSet resourceSet = new PTResourceSet(nature.getMergedPaths());
        // delta is how many leading segments to drop: the project name, plus the RPP root folder
        // when the project has one. Example: with a root folder, "/P/R/a/b.x" becomes {"a","b.x"}.
        // Without one, "/P/a/b.x" becomes {"a","b.x"}.
        int delta = 1;
        String rppFolder = PdpPathService.getRppRootFolder(projectName);
        if ((rppFolder != null) && (rppFolder.length() > 0)) {
          delta = 2;
        }
        // With delta 2 and a two-segment path the array is empty. Any exception from here on is
        // logged and null is returned.
        String[] segments = new String[relativePath.segmentCount() - delta];
        for (int i = 0; i < segments.length; i++) {
          segments[i] = relativePath.segment(i + delta);
        }
        URI designUri = PTURIConverter.createDesignURI(segments);
        // Load the resource
        Resource res = resourceSet.getResource(designUri, true);
        radicalObject = (RadicalEntity)res.getContents().get(0);
        radicalObject.setLocation(nature.getLocation());
        radicalObject.setProject(projectName);
      }
    }
    catch (Exception e) {
      PTMessageManager.logError(e);
    }
    return radicalObject;
  }
  
  
  /**
   * Load model resource from an input stream
   * 
   * @param inputStream input stream
   * @param paths model object paths
   * @return loaded resource
   */
  public static RadicalEntity loadResource(InputStream inputStream, List<String> paths) {
    // When the caller gives no stream ID, this fixed one is used.
    return loadResource(inputStream, "_LOCAL_STREAM", paths); //$NON-NLS-1$
  }
  
  
  /**
   * Load model resource from an input stream
   * 
   * @param inputStream input stream
   * @param streamID stream ID
   * @param paths model object paths
   * @return loaded resource
   */
  public static RadicalEntity loadResource(InputStream inputStream, String streamID, List<String> paths) {
    RadicalEntity radicalObject = null;
    PTStreamResourceSet resourceSet = new PTStreamResourceSet(inputStream, streamID, paths);
    // Unlike the other loaders, failures here are not caught and propagate to the caller. No
    // location or project is set on the result.
    URI uri = URI.createURI("foo"); //$NON-NLS-1$
    // The RPP-specific options must be in the load options before getResource for this load to use
    // them.
    Util.addRppSpecificEmfOptions(resourceSet.getLoadOptions());
    // Load the resource
    Resource res = resourceSet.getResource(uri, true);
    radicalObject = (RadicalEntity)res.getContents().get(0);
    return radicalObject;
  }
  
  
  /**
   * Update working context for navigation and external references
   * 
   * @param radicalObject loaded resource
   * @param resolvingPaths resolving paths
   */
  public static void updateWorkingContext(RadicalEntity radicalObject, List<String> resolvingPaths) {
    // The converter is swapped only for loaded objects whose location uses "floating" path mode
    // and whose resource set is a PTResourceSet. The new converter governs every later URI
    // resolution in that set.
    if (radicalObject != null && radicalObject.eResource() != null) {
      PTLocation location = PTModelManager.getLocation(radicalObject.getLocation());
      if ((location != null) && (location.getPathMode().equals("floating"))) { //$NON-NLS-1$
        ResourceSet resourceSet = radicalObject.eResource().getResourceSet();
        if (resourceSet instanceof PTResourceSet) {
          resourceSet.setURIConverter(new PTURIConverter(resolvingPaths));
        }
      }
    }
  }
  
  
  
  /**
   * Model object cloner
   * 
   * @param eObject original model object
   * @return model object clone object
   */
  public static Entity clone(Entity eObject) {
    // Instantiate the model object clone
    EPackage ePackage = eObject.eClass().getEPackage();
    // The clone is created through the original's own package factory, so it has the same concrete
    // EClass.
    EFactory eFactory = ePackage.getEFactoryInstance();
    Entity eClone = (Entity)eFactory.create(eObject.eClass());
    
    // Copy reference and attribute features
    List<EStructuralFeature> features = eObject.eClass().getEAllStructuralFeatures();
    int iSize = features.size();
    for (int i = 0; i < iSize; i++) {
      EStructuralFeature feature = features.get(i);
      // Volatile and transient features are not copied, so derived or unsaved state is absent from
      // the clone.
      if (!feature.isVolatile() && !feature.isTransient()) {
        if (feature instanceof EReference) {
          // Clone referenced and containment objects
          EReference relation = (EReference)feature;
          
          // Single reference feature
          Object target = eObject.eGet(relation);
          if (target instanceof Entity) {
            Entity childNode = (Entity)target;
            // Containment children are cloned recursively, because adding the originals would move
            // them out of the source's containment. Non-containment targets are shared with the
            // original.
            if (relation.isContainment()) {
              childNode = clone(childNode);
            }
            eClone.eSet(relation, childNode);
          }
          
          // Multi-reference feature
          else if (target instanceof List) {
            int jSize = ((List<?>)target).size();
            for (int j = 0; j < jSize; j++) {
              // Elements of a multi-valued reference that are not Entity instances are dropped
              // from the clone.
              if (((List<?>)target).get(j) instanceof Entity) {
                Entity childNode = (Entity)((List<?>)target).get(j);
                if (relation.isContainment()) {
                  childNode = clone(childNode);
                }
                ((List<Entity>)eClone.eGet(relation)).add(childNode);
              }
            }
          }
        }
        else if (feature instanceof EAttribute) {
          Object value = eObject.eGet(feature);
          // Attribute values are assigned as is, without copying.
          eClone.eSet(feature, value);
        }
      }
    }
    return eClone;
  }

  
  
  /**
   * Build a design project, adding the design nature and saving its design path if needed
   * 
   * @param projectName project name
   * @param locationName location name
   * @param labelName label name
   * @return design project
   */
  public static IProject buildDesignProject(String projectName, String locationName, String labelName) throws CoreException
  {
	  // The design nature, and with it the saved design path, is added only when the project lacks
	  // it. The configure implementors run on every call.
	  String projectNameParam = projectName;
	  // We configure the PDP-Path project
	  IProject project = PdpPathService.buildRppProject("rpp", projectNameParam); //$NON-NLS-1$

	  // Add design nature
	  if(!project.hasNature("com.ibm.pdp.explorer.PDPDesignNature")) //$NON-NLS-1$
	  {
		  final List<String> natureIds = new ArrayList<String>();
		  final IProjectDescription description = project.getDescription();
		      
		  // Existing natures are kept and the design nature is appended after them.
		  for (String natureId : description.getNatureIds()) 
		      	{
			      	natureIds.add(natureId);
		      	}
		  natureIds.add("com.ibm.pdp.explorer.PDPDesignNature"); //$NON-NLS-1$
		  description.setNatureIds(natureIds.toArray(new String[natureIds.size()]));
		  // The description must be applied first. Only then does getNature return the design
		  // nature instance.
		  project.setDescription(description, null);
		  
		  PTNature nature = (PTNature)project.getNature("com.ibm.pdp.explorer.PDPDesignNature"); //$NON-NLS-1$
		  
		  PTLocation pTLocation = PTModelManager.getLocation(locationName);
		  
		  // These defaults apply when the location name matches no known location.
		  String organization = "tree"; //$NON-NLS-1$
		  String pathMode     = "floating"; //$NON-NLS-1$
		  
	      if (pTLocation != null) {
	        organization = pTLocation.getOrganization();
	        pathMode = pTLocation.getPathMode();
	      }
	      // Save PDP design Path
		  List<String> pathContainer = new ArrayList<String>();
		  nature.saveDesignPath(locationName, organization, pathMode, "", 0, pathContainer, "", labelName); //$NON-NLS-1$ //$NON-NLS-2$
	  }

	  // Configure project
	  for (IPTConfigure implementor : PTModelManager.getConfigureImplementors()) {
		  implementor.configureProject(project);
	  }
	  
	  return project;
  }
  
  
}
