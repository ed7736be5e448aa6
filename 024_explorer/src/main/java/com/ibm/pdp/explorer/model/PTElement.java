package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;
import com.ibm.pdp.explorer.editor.PTEditorManager;
import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTPackage;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.tool.PTProjectDescriptor;
import com.ibm.pdp.explorer.model.tool.PTResolver;
import com.ibm.pdp.explorer.model.tool.PTURIConverter;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;
import com.ibm.pdp.mdl.meta.IReferenceType;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.io.MetadataStateAccess;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ui.IActionFilter;

/**
 *
 * A radical wrapper for PAC models.
 *
 */
@SuppressWarnings("all")
public class PTElement
    extends PTAbstractItem
    implements IPTElement, IPTDocumentWrapper, IPTSortedItem, IActionFilter
{

    public static final String copyright =
    "Licensed Materials - Property of IBM\n"
      + "5725-H03\n"
      + "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * These values select the reference direction passed to readReferences.
   */
  public static final int _SUB_REF = 0;

  public static final int _SUPER_REF = 1;

  public static final int _ALL_REF = 2;

  private static String _SLASH = "/"; //$NON-NLS-1$

  private static String _DOT = "."; //$NON-NLS-1$

  private Document _metaDocument = null;

  private PTLocation _location = null;

  /**
   * Holds '1' when the element is transient and '0' otherwise.
   */
  private char _cTransient = '0';

  /**
   * Return the platform URI that matches with the specified design id.
   * 
   * @param designId
   *        The design id.
   * @return The platform URI. It may be the empty string if the design id is empty
   *         or has no project segment.
   */
  public static String getPlatformURI(String designId) {
    // The design id has the form "/project/rest". The project's design folder, if any, is inserted
    // after the project. For example, "/P/a/X.t" with design folder "F" gives "/P/F/a/X.t", and
    // without a design folder it stays "/P/a/X.t".
    if (designId != null && designId.length() != 0) {
      int index = designId.indexOf('/', 1);
      // With no second slash there is no project segment, so the result is the empty string rather
      // than a path.
      if (index == -1) {
        return ""; //$NON-NLS-1$
      }
      String projectName = designId.substring(1, index);
      String rppFolder =
          PTProjectDescriptor.getInstance().getDesignFolder(projectName);
      StringBuilder buffer = new StringBuilder(_SLASH);
      buffer.append(projectName);
      if (rppFolder != null && rppFolder.length() > 0) {
        buffer.append(_SLASH).append(rppFolder);
      }
      // The rest of the id is appended as it is. The type is not lower-cased here, unlike in the
      // URI builders that take separate parts.
      buffer.append(designId.substring(index));
      return buffer.toString();
    }
    return ""; //$NON-NLS-1$ 
  }

  /**
   * Return the platform URI that matches with the specified MetaDocument.
   * 
   * @param metaDocument
   *        The MetaDocument.
   * @return The platform URI.
   */
  public static String getPlatformURI(Document metaDocument) {
    return getPlatformURI(metaDocument.getProject(),
        metaDocument.getPackage(), metaDocument.getName(),
        metaDocument.getMetaType(), metaDocument.getType());
  }

  /**
   * Return the proxy URI that matches with the specified MetaDocument.
   * 
   * @param metaDocument
   *        The MetaDocument.
   * @return The proxy URI.
   */
  public static String getDesignURI(Document metaDocument) {
    return getDesignURI(metaDocument.getPackage(), metaDocument.getName(),
        metaDocument.getMetaType(), metaDocument.getType());
  }

  /**
   * Return the proxy URI that matches with the specified design description.
   * 
   * @param packageName
   *        The package name.
   * @param name
   *        The entity name.
   * @param metaType
   *        The meta entity type.
   * @param type
   *        The entity type.
   * @return The proxy URI.
   */
  public static String getDesignURI(String packageName, String name,
      String metaType, String type) {
    StringBuilder uriBuffer = new StringBuilder(_SLASH);

    if (packageName != null && packageName.length() > 0) {
      uriBuffer.append(packageName.replace('.', '/')).append(_SLASH);
    }
    uriBuffer.append(name).append(_DOT);
    if (metaType != null && metaType.length() > 0) {
      uriBuffer.append(metaType).append(_DOT);
    }
    // The type must not be null. It is lower-cased, so "/a/b/X.mt.Type" is produced as
    // "/a/b/X.mt.type", with no project segment.
    uriBuffer.append(type.toLowerCase());

    return uriBuffer.toString();
  }

  /**
   * Return the platform URI that matches with the specified design description.
   * 
   * @param projectName
   *        The project name.
   * @param packageName
   *        The package name.
   * @param name
   *        The entity name.
   * @param metaType
   *        The meta entity type.
   * @param type
   *        The entity type.
   * @return The platform URI.
   */
  public static String getPlatformURI(String projectName, String packageName,
      String name, String metaType, String type) {
    // The layout is project, optional design folder, package path, name, optional metaType,
    // lower-cased type. For example, ("P", "a.b", "X", "", "T") with no design folder gives
    // "/P/a/b/X.t".
    StringBuilder uriBuffer = new StringBuilder(_SLASH);
    uriBuffer.append(projectName).append(_SLASH);

    String rppFolder =
        PTProjectDescriptor.getInstance().getDesignFolder(projectName);
    if (rppFolder != null && rppFolder.length() > 0) {
      uriBuffer.append(rppFolder).append(_SLASH);
    }
    if (packageName != null && packageName.length() > 0) {
      uriBuffer.append(packageName.replace('.', '/')).append(_SLASH);
    }
    uriBuffer.append(name).append(_DOT);
    if (metaType != null && metaType.length() > 0) {
      uriBuffer.append(metaType).append(_DOT);
    }
    uriBuffer.append(type.toLowerCase());

    return uriBuffer.toString();
  }

  /**
   * Return the proxy URI that matches with the specified radical entity.
   * 
   * @param radicalObject
   *        The radical entity.
   * @return The proxy URI.
   */
  public static String getDesignURI(RadicalEntity radicalObject) {
    StringBuilder uriBuffer = new StringBuilder(""); //$NON-NLS-1$

    // For a proxy, every URI segment is decoded and prefixed with a slash. For a loaded entity,
    // the result is the package path followed by the identifier.
    if (radicalObject.eIsProxy()) {
      URI proxyURI = radicalObject.getProxyURI();
      for (int i = 0; i < proxyURI.segmentCount(); i++) {
        String decoded = URI.decode(proxyURI.segment(i));
        uriBuffer.append(_SLASH).append(decoded);
      }

    } else {
      uriBuffer.append(_SLASH);

      String packageName = radicalObject.getPackage();
      if (packageName != null && packageName.length() > 0) {
        uriBuffer.append(packageName.replace('.', '/')).append(_SLASH);
      }
      uriBuffer.append(radicalObject.getIdentifier());
    }

    return uriBuffer.toString();
  }

  /**
   * Return the design id of the resource that corresponds to the specified meta document.
   * 
   * @param metaDocument
   *        The MetaDocument.
   * @return The design id.
   */
  public static String getDesignId(Document metaDocument) {
    return getDesignId(metaDocument.getProject(), metaDocument.getPackage(),
        metaDocument.getName(), metaDocument.getMetaType(),
        metaDocument.getType());
  }

  /**
   * Return the virtual id that matches with the specified document id.
   * 
   * @param documentId
   *        The document id.
   * @return the virtual id.
   */
  public static String getVirtualId(String documentId) {
    String virtualId = ""; //$NON-NLS-1$

    if (documentId != null && documentId.length() > 0) {
      StringBuilder buffer = new StringBuilder("/"); //$NON-NLS-1$
      // The project segment is dropped, so "/P/a/X.t" becomes "/a/X.t". An id with no second slash
      // becomes "/", and a null or empty id becomes "".
      int index = documentId.indexOf("/", 1); //$NON-NLS-1$
      if (index > 0) {
        buffer.append(documentId.substring(index));
      }
      virtualId = buffer.toString();
    }
    return virtualId;
  }

  /**
   * Return the design id that matches with the specified path.
   * 
   * @param relativePath
   *        The platform path.
   * @return The design id.
   */
  public static String getDesignId(IPath relativePath) {
    StringBuilder buffer = new StringBuilder();

    String projectName = ""; //$NON-NLS-1$ 
    for (int i = 0; i < relativePath.segmentCount(); i++) {
      String segment = relativePath.segment(i);
      if (i == 0) {
        buffer.append(_SLASH).append(segment);
        projectName = segment;

      } else if (i == 1) {
        // This is the inverse of getPlatformURI. When the project has a design folder, segment 1
        // is assumed to be that folder and is dropped, so "/P/F/a/X.t" gives "/P/a/X.t". Its name
        // is not checked.
        String rppFolder =
            PTProjectDescriptor.getInstance().getDesignFolder(projectName);
        if (rppFolder == null || rppFolder.length() == 0) {
          buffer.append(_SLASH).append(segment);
        }
        // else skip the rpp folder

      } else {
        buffer.append(_SLASH).append(segment);
      }
    }
    // The id is interned, like the one from getDesignId(String, String, String, String, String).
    return buffer.toString().intern();
  }

  /**
   * Return the platform path that matches with the specified design id.
   * 
   * @param designId
   *        The design id.
   * @return The Platform path.
   */
  public static IPath getPath(String designId) {
    String platformURI = getPlatformURI(designId);
    return new Path(platformURI);
  }

  /**
   * Return the design id that matches with the specified design description.
   * 
   * @param projectName
   *        The project name.
   * @param packageName
   *        The package name.
   * @param name
   *        The entity name.
   * @param metaType
   *        The meta entity type.
   * @param type
   *        The entity type.
   * @return The design id.
   */
  public static String getDesignId(String projectName, String packageName,
      String name, String metaType, String type) {
    StringBuilder uriBuffer = new StringBuilder(_SLASH);
    uriBuffer.append(projectName).append(_SLASH);
    if (packageName != null && packageName.length() > 0) {
      uriBuffer.append(packageName.replace('.', '/')).append(_SLASH);
    }
    uriBuffer.append(name).append(_DOT);
    if (metaType != null && metaType.length() > 0) {
      uriBuffer.append(metaType).append(_DOT);
    }
    // The type keeps its case here, unlike the lower-cased type in the URI builders.
    uriBuffer.append(type);

    return uriBuffer.toString().intern();
  }

  /**
   * Return the design id that matches with the specified radical entity in the context of
   * the specified paths.
   * 
   * @param radicalObject
   *        The radical entity.
   * @param paths
   *        The paths.
   * @return The design id.
   */
  public static String getDesignId(RadicalEntity radicalObject, List<String> paths) {
    IFile file = radicalObject.getFile(paths);
    String projectName = ""; //$NON-NLS-1$
    if (file != null) {
      projectName = file.getProject().getName();
    }
    return radicalObject.getDesignId(projectName);
  }

  /**
   * Return the virtual id that corresponds to the specified radical entity.
   * 
   * @param radicalObject
   *        The radical entity.
   * @return The virtual id.
   */
  public static String getVirtualId(RadicalEntity radicalObject) {
    // An empty project name produces the project-less virtual id.
    return radicalObject.getDesignId(""); //$NON-NLS-1$
  }

  /**
   * Create a meta document from a mdl.xml file.
   * 
   * @param designId
   *        The design id of the file.
   * @return A meta document or null.
   */
  public static Document createDocument(String designId) {
    Document metaDocument = null;
    if (designId != null && designId.length() > 0) {
      try {
        boolean shallowMode =
            PTModelManager.getProperties().containsKey("shallowMode"); //$NON-NLS-1$
        String type = MetadataService.getType(designId);
        // Types in the excluded set are always read deep, even when shallow mode is on.
        if (shallowMode && !PTModelManager.getShallowExcludedTypes().contains(type)) {
          // Shallow read
          metaDocument = MetaFactory.eINSTANCE.getDocument(designId, true, true);

        } else {
          // Deep read
          metaDocument = MetaFactory.eINSTANCE.getDocument(designId, true, false);
        }

      } catch (Exception e) {
        // Any failure while reading gives null, the same result as a null or empty id.
        return null;
      }
    }
    return metaDocument;
  }

  /**
   * Return the list of sub-references of the specified object according to the solid
   * relations.
   * 
   * @param radicalObject
   *        The source object
   * @return A map of target objects indexed by referenced objects and valued by the list
   *         of
   *         involved relations.
   */
  public static Map<RadicalEntity, List<String>> getSolidRelations(
      RadicalEntity radicalObject) {
    int resolvingMode = PTResolver.getResolvingMode();
    // Resolving mode 1 is forced for this call, and the caller's mode is put back afterwards.
    PTResolver.setResolvingMode(1);
    Map<RadicalEntity, List<String>> solidRelations =
        radicalObject.getSolidRelations();
    PTResolver.setResolvingMode(resolvingMode);

    return solidRelations;
  }

  /**
   * Return the list of sub-references of the specified object according to the free
   * relations.
   * 
   * @param radicalObject
   *        The source object
   * @return A map of target objects indexed by referenced objects and valued by the list
   *         of
   *         involved relations.
   */
  public static Map<RadicalEntity, List<String>> getFreeRelations(
      RadicalEntity radicalObject) {

    Map<RadicalEntity, List<String>> freeRelations =
        radicalObject.getFreeRelations();

    return freeRelations;
  }

  /**
   * Return the list of meta targets of free relations. Create the proxy if necessary.
   * 
   * @param radicalObject
   *        The source object
   * @return The list of proxies.
   */
  public static Set<RadicalEntity> getESubProxies(RadicalEntity radicalObject) {
    // Resolve called proxies
    int resolvingMode = PTResolver.getResolvingMode();
    // The mode is switched in the same way as in getSolidRelations, around getCalledProxies.
    PTResolver.setResolvingMode(1);
    Set<RadicalEntity> calledProxies = radicalObject.getCalledProxies();
    PTResolver.setResolvingMode(resolvingMode);

    return calledProxies;
  }

  /**
   * Check the model markers of the radical entity.
   * 
   * @param radicalObject
   *        The radical entity.
   * @param markResource
   *        Mark resource flag.
   * @param paths
   *        The paths.
   * @return The severity of the problems detected or -1 if no problem has been found.
   */
  public static int checkMarkers(RadicalEntity radicalObject,
      boolean markResource, List<String> paths) {

    // NPE protection
    if (radicalObject == null) {
      return -1;
    }

    // Delete the previous markers
    if (markResource) {
      // Old design markers are removed before checking, so markers from an earlier run do not
      // remain.
      IFile file = radicalObject.getFile(paths);
      PTMarkerManager.deleteDesignMarkers(file);
    }

    // Check the design markers
    int resolvingMode = PTResolver.getResolvingMode();
    // Markers are checked under resolving mode 1, and the caller's mode is restored afterwards.
    PTResolver.setResolvingMode(1);
    int severity =
        PTMarkerManager.checkMarkers(radicalObject, markResource, paths);
    PTResolver.setResolvingMode(resolvingMode);

    return severity;
  }

  /**
   * Check the sync markers of a managed resource.
   * 
   * @param radicalObject
   *        A managed resource.
   * @param markResource
   *        Mark resource flag.
   * @return The severity of the problems detected or -1 if no problem has been found.
   */
  public static int checkSyncMarker(RadicalEntity radicalObject,
      boolean markResource) {
    int severity = -1;

    // Check if there is a PacBase facet
    if (!PTModelManager.getPreferredFacet().equals("pacbase")) { //$NON-NLS-1$
      // Sync checking applies only when the preferred facet is "pacbase". Otherwise the result is
      // -1.
      return severity;
    }

    // Retrieve the target file
    IPath relativePath = radicalObject.getPath(radicalObject.getProject());
    IWorkspaceRoot workspaceRoot =
        ResourcesPlugin.getWorkspace().getRoot();
    IFile file = workspaceRoot.getFile(relativePath);
    // A file that is not in the workspace is neither marked nor reported, and the result is -1.
    if (!file.exists()) {
      return severity;
    }

    // Delete the previous markers
    if (markResource) {
      PTMarkerManager.deleteMarker(file,
          "com.ibm.pdp.explorer.sync.marker"); //$NON-NLS-1$
    }

    // Check the master state id
    IPath masterPath = PTModelService.getMaster(relativePath);
    // A resource without a master is never out of sync.
    if (masterPath != null) {
      if (radicalObject.getMasterStateId().equals(
          PTModelService.getStateId(masterPath))) {
        // OK
      } else {
        if (markResource) {
          PTMarkerManager.addSyncMarker(relativePath, masterPath);
        }
        // Any mismatch between the stored master state id and the master's current state id is a
        // warning, whether or not a marker is added.
        severity = IMarker.SEVERITY_WARNING;
      }
    }

    return severity;
  }

  /**
   * Check the sync markers of a master resource.
   * 
   * @param relativePath
   *        The path of the master resource.
   * @param markResource
   *        Mark resource flag.
   * @return The severity of the problems detected or -1 if no problem has been found.
   */
  public static int checkSyncSubordinates(IPath relativePath, boolean markResource) {
    int severity = -1;

    // Check if there is a PacBase facet
    if (!PTModelManager.getPreferredFacet().equals("pacbase")) { //$NON-NLS-1$
      return severity;
    }

    // Retrieve the resource and the master state id
    IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
    String stateId = PTModelService.getStateId(relativePath);

    // Revisit sub-entities
    List<IPath> subordinatePaths = PTModelService.getSubordinates(relativePath);
    for (IPath subordinatePath : subordinatePaths) {
      RadicalEntity subordinateObject =
          PTResourceManager.loadResource(subordinatePath);
      // Subordinates that cannot be loaded are skipped. One stale subordinate is enough to return
      // a warning.
      if (subordinateObject != null) {
        // Delete the previous markers
        IFile subordinateFile = workspaceRoot.getFile(subordinatePath);
        if (markResource) {
          PTMarkerManager.deleteMarker(
              subordinateFile, "com.ibm.pdp.explorer.sync.marker"); //$NON-NLS-1$
        }
        // Check masterStateId
        if (subordinateObject.getMasterStateId().equals(stateId)) {
          // OK
        } else {
          if (markResource) {
            PTMarkerManager.addSyncMarker(
                subordinatePath, relativePath);
          }
          severity = IMarker.SEVERITY_WARNING;
        }
      }
    }
    return severity;
  }

  /**
   * Make the specified document a perfect meta copy of the specified radical object. Warning.
   * The radical object is not necessarily loaded into the memory.
   * The meta relations are unchanged.
   * 
   * @param metaDocument
   *        The MDL document.
   * @param radicalObject
   *        The radical object.
   */
  public static void synchronizeDocument(Document metaDocument,
      RadicalEntity radicalObject) {

    // Only a loaded entity has its label, state id, keywords and facets copied. A proxy updates
    // only the package, name and type from its URI.
    if (!radicalObject.eIsProxy()) {
      // Set properties
      metaDocument.setPackage(radicalObject.getPackage());
      metaDocument.setName(radicalObject.getName());
      // The document type is the lower-cased EClass name of the entity.
      metaDocument.setType(radicalObject.eClass().getName().toLowerCase());
      if (radicalObject instanceof UserEntity) {
        MetaEntity metaObject = ((UserEntity) radicalObject).getMetaEntity();
        if (metaObject != null) {
          metaDocument.setMetaType(metaObject.getProxyName());
        }
      }
      metaDocument.setLabel(radicalObject.getLabel());
      metaDocument.setStateId(radicalObject.getStateId());

      // Set keywords
      metaDocument.forgetKeywords();
      // Keywords are replaced, not merged. Null keyword names are skipped, and the others are
      // interned.
      Iterator< ? > keywords = radicalObject.getKeywords().iterator();
      while (keywords.hasNext()) {
        Keyword keyword = (Keyword) keywords.next();
        String metaKeyword = keyword.getName();
        if (metaKeyword != null) {
          metaDocument.getKeywords().add(metaKeyword.intern());
        }
      }

      // Set facet data
      metaDocument.getFacets().clear();
      for (PTFacet facet : PTModelManager.getFacets()) {
        RadicalEntityExtension extension =
            facet.getDefinitionExtension(radicalObject, false);
        String property = facet.getProperty(radicalObject);
        RadicalEntity knownObject = facet.getKnownObject(radicalObject);
        // A meta facet is written only when the facet contributes an extension, a property or a
        // known object. Otherwise no meta facet is added for it.
        if (extension != null || property != null || knownObject != null) {
          // Compute the facet label provider that corresponds to the radical object type
          String type = radicalObject.eClass().getName();
          PTFacetLabelProvider labelProvider = facet.getLabelProvider(type);
          // Get and set meta facet data
          Facet metaFacet = labelProvider.getMetaFacet(metaDocument, facet.getName());
          if (metaFacet == null) {
            metaFacet = MetaFactory.eINSTANCE.createFacet();
            metaFacet.setName(facet.getName());
            metaDocument.getFacets().add(metaFacet);
          }
          // Override the alias by a facet specific alias if it exists
          metaFacet.setAlias(radicalObject.getName());
          if (extension != null) {
            // The entity name is the default alias, and an extension alias replaces it, even when
            // that alias is null.
            metaFacet.setAlias(extension.getAlias());
          }
          if (property != null) {
            // Set the facet specific property
            metaFacet.setProperty(property);
          }
          if (knownObject != null) {
            // Set the facet specific known id
            String knownId = knownObject.getDesignId(knownObject.getProject());
            // The known object's design id is built with its own project.
            metaFacet.setKnownId(knownId);
          }
        }
      }

    } else {
      // Set properties from the proxy uri
      synchronizeDocument(
          metaDocument, radicalObject.getProxyURI(), radicalObject);
    }
  }

  /**
   * Make the specified document a perfect meta copy of the specified radical object. Warning.
   * The radical object is not necessarily loaded into the memory.
   * The meta relations are unchanged.
   * 
   * @param metaDocument
   *        The MDL document.
   * @param uri
   *        The proxy URI of the object.
   * @param radicalObject
   *        The radical object.
   */
  public static void synchronizeDocument(Document metaDocument, URI uri,
      RadicalEntity radicalObject) {
    if (uri != null) {
      // For a "design" URI, every segment except the last is joined with dots to form the package.
      // For example, segments "a", "b", "X.t" give package "a.b". Other schemes leave the package
      // unchanged.
      if (uri.scheme().equals("design")) { //$NON-NLS-1$
        // Set properties from the URI
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < uri.segmentCount() - 1; i++) {
          if (i > 0) {
            buffer.append(_DOT);
          }
          String decoded = URI.decode(uri.segment(i));
          buffer.append(decoded);
        }
        metaDocument.setPackage(buffer.toString());
      }
      // The name comes from the proxy name, not from the URI.
      metaDocument.setName(radicalObject.getProxyName());
    } else {
      // Set properties from the radical object
      metaDocument.setPackage(radicalObject.getPackage());
      metaDocument.setName(radicalObject.getName());
    }
    metaDocument.setType(radicalObject.eClass().getName().toLowerCase());
  }

  /**
   * Synchronize the references of the specified document from the specified radical object.
   * The radical object is not necessarily loaded into the memory.
   * 
   * @param metaDocument
   *        The MDL document.
   * @param radicalObject
   *        The radical object.
   * @return the list of meta references
   */
  public static List<Reference> synchronizeReferences(Document metaDocument,
      RadicalEntity radicalObject) {
    List<Reference> metaReferences = new ArrayList<Reference>();
    String sourceId = metaDocument.getId();
    // Add new sub-references
    PTLocation location =
        PTModelManager.getLocation(radicalObject.getLocation());
    // With no known location, no references are produced.
    if (location == null) {
      return metaReferences;
    }

    // Synchronize solid relations
    Map<RadicalEntity, List<String>> solidRelations =
        getSolidRelations(radicalObject);
    Iterator entries = solidRelations.entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry entry = (Map.Entry) entries.next();
      RadicalEntity targetObject = (RadicalEntity) entry.getKey();
      List<String> relations = (List<String>) entry.getValue();
      // Targets are stored by virtual id, without a project, so references survive a move of the
      // target to another project.
      String targetId = PTElement.getVirtualId(targetObject);
      for (String relation : relations) {
        Reference metaReference = MetaFactory.eINSTANCE.createReference();
        // Solid relations are written with reference type 2, and free relations below with type 4.
        // One reference is created for each relation name.
        metaReference.setType(IReferenceType.SOLID);
        metaReference.setRelation(relation);
        metaReference.setSourceId(sourceId);
        metaReference.setTargetId(targetId);

        metaReferences.add(metaReference);
      }
    }

    // Synchronize free relations
    Map<RadicalEntity, List<String>> freeRelations =
        getFreeRelations(radicalObject);
    entries = freeRelations.entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry entry = (Map.Entry) entries.next();
      RadicalEntity targetObject = (RadicalEntity) entry.getKey();
      List<String> relations = (List<String>) entry.getValue();
      String targetId = PTElement.getVirtualId(targetObject);
      for (String relation : relations) {
        Reference metaReference = MetaFactory.eINSTANCE.createReference();
        metaReference.setType(IReferenceType.FREE);
        metaReference.setRelation(relation);
        metaReference.setSourceId(sourceId);
        metaReference.setTargetId(targetId);

        metaReferences.add(metaReference);
      }
    }

    return metaReferences;
  }

  /**
   * Constructor.
   * 
   * @param metaDocument
   *        The wrapped meta document.
   * @param location
   *        The location.
   */
  public PTElement(Document metaDocument, PTLocation location) {
    super();

    _metaDocument = metaDocument;
    _location = location;
  }

  /**
   * Return the facet that is dedicated to this item.
   * 
   * @return The facet.
   */
  public PTFacet getFacet() {
    PTFacet facet =
        PTModelManager.getFacet(PTModelManager.getPreferredFacet());
    // If the preferred facet is not registered, the "kernel" facet is used instead.
    if (facet == null) {
      facet = PTModelManager.getFacet("kernel"); //$NON-NLS-1$
    }

    return facet;
  }

  @Override
  public PTLocation getLocation() {
    return _location;
  }

  /**
   * Return whether the element has no opened location or no project.
   * 
   * @return true if the element is virtual.
   */
  public boolean isVirtual() {
    // Check location
    PTLocation location = getLocation();
    // An element whose location is closed, or whose document has an empty project, counts as
    // virtual.
    if (location == null || !location.isOpened()) {
      return true;
    }

    // Check platform uri
    Document metaDocument = getDocument();
    if (metaDocument == null || metaDocument.getProject().length() == 0) {
      return true;
    }
    return false;
  }

  /**
   * Return the transient flag.
   * 
   * @return true if the element is transient.
   */
  public boolean isTransient() {
    if (_cTransient == '1') {
      return true;
    }
    return false;
  }

  /**
   * Set the transient.
   * 
   * @param isTransient
   *        A boolean.
   */
  public void setTransient(boolean isTransient) {
    if (isTransient) {
      _cTransient = '1';
    } else {
      _cTransient = '0';
    }
  }

  /**
   * Return the wrapped file.
   * 
   * @return The file or null.
   */
  public IFile getFile() {
    IResource resource = getResource();
    if (resource instanceof IFile) {
      return (IFile) resource;
    }
    return null;
  }

  /**
   * Check the model markers of the element.
   * 
   * @param markResource
   *        Mark resource flag.
   * @return The severity of the problems detected or -1 if no problem has been found.
   */
  public int checkMarkers(boolean markResource) {
    // Read entity
    Document metaDocument = getDocument();
    List<String> paths = PTNature.getPaths(metaDocument.getProject());
    RadicalEntity radicalObject =
        PTResourceManager.loadResource(metaDocument, paths, null);
    int severity = -1;

    if (radicalObject != null) {
      severity = checkMarkers(radicalObject, markResource, paths);
    }

    return severity;
  }

  /** 
   * Refactor a model element. Warning. May change the entity id.
   * 
   * @param projectName
   *        The project name if any.
   * @param packageName
   *        The package name if any.
   * @param name
   *        The new name if any.
   * @param updateReferences
   *        update references or not.
   * @param monitor
   *        An IProgressMonitor.
   * @return The radical entity.
   * @throws CoreException
   * @throws IOException
   */
  public RadicalEntity refactor(String projectName, String packageName,
      String name, boolean updateReferences, IProgressMonitor monitor) throws CoreException,
      IOException {
    // Check input
    if (name == null && (projectName == null || packageName == null)) {
      // Exactly two call shapes are accepted. A rename passes only a name, with project and
      // package both null. A move passes both project and package, with name null. Any other
      // combination returns null and changes nothing.
      return null;
    }
    if (name != null && (projectName != null || packageName != null)) {
      return null;
    }

    // Compute the properties
    Document metaDocument = getDocument();
    // The old id, URI, project and package are read before refactorFile changes the entity. They
    // are needed later to unmap the old id, delete the old metadata and move the wrapper between
    // the location indices.
    String oldDesignId = PTElement.getDesignId(metaDocument);
    String oldDesignURI = PTElement.getDesignURI(metaDocument);
    String oldProjectName = metaDocument.getProject();
    String oldPackageName = metaDocument.getPackage();

    // Refactor file and secondary files
    RadicalEntity refactoredObject =
        refactorFile(projectName, packageName, name);

    // Refactor super references
    List<Document> metaSources = Collections.emptyList();
    // This must run before synchronizeDocument below, because updateESuperReferences takes the old
    // design id and design URI from the wrapped document, which still holds the pre-refactoring
    // values at this point.
    metaSources = updateESuperReferences(refactoredObject, updateReferences, monitor);

    // Update meta document access set
    if (projectName != null) {
      // synchronizeDocument copies the package and name but never the project, so a move must set
      // the project on the document here.
      metaDocument.setProject(projectName);
    }
    PTElement.synchronizeDocument(metaDocument, refactoredObject);
    String newDesignId = PTElement.getDesignId(metaDocument);
    if (!newDesignId.equals(oldDesignId)) {
      // The factory registry is rekeyed only when the id really changed: the old id is cleared and
      // the same document is stored under the new id.
      MetaFactory.eINSTANCE.putDocument(oldDesignId, null);
      MetaFactory.eINSTANCE.putDocument(newDesignId, metaDocument);

      // Update location access set
      updateRuntimeAttributes(oldDesignId, oldDesignURI, oldProjectName, oldPackageName);
    }

    // Persist the files
    Set<String> categories = new HashSet<String>(2);
    categories.add("public"); //$NON-NLS-1$
    categories.add("design"); //$NON-NLS-1$
    MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
    // The old metadata is deleted before the new one is written, so a refactoring that keeps the
    // same id still leaves one current copy.
    metadataAccess.deleteDocument(oldDesignId);
    metadataAccess.writeDocument(categories, metaDocument);

    // Reset state ids as they are no longer consistent with the model state
    MetadataStateAccess metadataStateAccess = MetadataStateAccess.getMetadataStateAccess();
    // States recorded under the old id no longer match the model, so they are dropped instead of
    // being carried over to the new id.
    metadataStateAccess.deleteArtifactStates(oldDesignId);

    // Persist referrer meta IDoc files
    Set<String> sourceIds = new HashSet<String>();
    for (Document metaSource : metaSources) {
      sourceIds.add(metaSource.getId());
    }
    // Each referrer document is replaced as a whole, deleted by id and then rewritten in the same
    // categories as the refactored document.
    metadataAccess.deleteDocuments(sourceIds);
    metadataAccess.writeDocuments(categories, metaSources);

    // Update meta references
    updateMetaReferences(oldDesignId, newDesignId, updateReferences);

    return refactoredObject;
  }

  /**
   * Update meta references.
   * 
   * @param initialId
   *        The expected initialId.
   * @param refactoredId
   *        The expected refactoredId.
   * @param updateReferences
   *        The update references flag.
   */
  private void updateMetaReferences(String initialId, String refactoredId,
      boolean updateReferences) {
    PTLocation location = PTModelManager.getLocation(getLocationName());
    Set<String> categories = new HashSet<String>(2);
    categories.add("public"); //$NON-NLS-1$
    categories.add("design"); //$NON-NLS-1$

    // Update sub references
    MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
    // Sub-references are always moved from the old source id to the new one, whatever the
    // updateReferences flag says.
    List<Reference> metaSubReferences =
        metadataAccess.readReferences(initialId, _SUB_REF);
    metadataAccess.deleteReferences(initialId);
    metadataAccess.writeReferences(
        categories, refactoredId, metaSubReferences);

    // Read then delete super references without write yet
    String targetProject = MetadataService.getProject(refactoredId);
    // Super-references are stored against the target's virtual id, which has no project segment,
    // so they are read back with that form.
    String virtualInitialId = getVirtualId(initialId);
    List<Reference> metaSuperReferences =
        metadataAccess.readReferences(virtualInitialId, _SUPER_REF);

    // Do not write references that cannot resolve after refactoring
    for (int i = metaSuperReferences.size() - 1; i >= 0; i--) {
      // The list is walked from the end so that remove(i) never shifts an entry that has not been
      // visited yet.
      Reference metaSuperReference = metaSuperReferences.get(i);
      String sourceProject =
          MetadataService.getProject(metaSuperReference.getSourceId());
      // A reference that fails this check is removed from the list. It is then neither deleted nor
      // rewritten, so it stays stored against the old target.
      if (!location.isAccessible(sourceProject, targetProject)) {
        metaSuperReferences.remove(i);
      }
    }

    // Delete super references
    metadataAccess.deleteReferences(metaSuperReferences);

    // Write non void super references
    if (updateReferences) {
      // When updateReferences is false, the super-references deleted above are not written again,
      // so those referrers lose the link.
      String virtualRefactoredId = getVirtualId(refactoredId);
      for (Reference metaReference : metaSuperReferences) {
        metaReference.setTargetId(virtualRefactoredId);
      }
      metadataAccess.writeReferences(categories, metaSuperReferences);
    }
  }

  /**
   * Refactor the primary file. Warning. May change the entity id.
   * 
   * @param projectName
   *        The new project name if any.
   * @param packageName
   *        The package name if any.
   * @param name
   *        The new name if any.
   * @return The radical entity.
   * @throws CoreException
   * @throws IOException
   */
  private RadicalEntity refactorFile(String projectName, String packageName, String name)
      throws CoreException, IOException {
    Document metaDocument = getDocument();
    String locationName = getLocationName();
    // An instance already shared by an open editor takes precedence over loading the resource
    // again from its path, so the edit and save act on that instance.
    RadicalEntity radicalObject = PTEditorManager.getInstance().getSharedInstance(getDocument().getId());
    if (radicalObject == null) {
      radicalObject = PTModelService.getResource(getPath());
    }

    // Refactor file
    boolean isFileRefactored = false;

    // Derived case : Alias set
    if (name != null) {
      String facetName = PTModelManager.getPreferredFacet();
      PTFacet facet = PTModelManager.getFacet(facetName);
      RadicalEntityExtension extension =
          facet.getDefinitionExtension(radicalObject, true);

      if (extension != null) {
        // Compare and rename the object
        if (radicalObject.getName().equals(extension.getAlias())) {
          // Under an extension, the entity itself is renamed only when its name equals the alias.
          // The file counts as refactored only if the name actually changes.
          isFileRefactored = !name.equals(radicalObject.getName());
          radicalObject.setName(name);
        }
        // The alias always takes the new name, even when the entity name above is left alone.
        extension.setAlias(name);
      } else {
        // No definition: access to mdl object
        isFileRefactored = !name.equals(radicalObject.getName());
        radicalObject.setName(name);
      }

      radicalObject.save();
      // Do not send a notification event in this mode
    }

    // Management case
    else {
      // Move mode depends on refactor() having checked that projectName and packageName are both
      // non-null.
      isFileRefactored = !projectName.equals(metaDocument.getProject())
          || !packageName.equals(radicalObject.getPackage());
      PTLocation location = PTModelManager.getLocation(locationName);

      // Catch refactoring events for project information
      if (!projectName.equals(metaDocument.getProject())) {
        // The target design project is built before the entity is assigned to it.
        PTResourceManager.buildDesignProject(projectName, locationName, ""); //$NON-NLS-1$

        // Reset oldProject and newProject
        if (location.getProjects().containsKey(metaDocument.getProject())) {
          location.getProjects().get(metaDocument.getProject()).resetSize(metaDocument.getType());
        }
        if (location.getProjects().containsKey(projectName)) {
          location.getProjects().get(projectName).resetSize(metaDocument.getType());
        }
      }
      if (!packageName.equals(metaDocument.getPackage())) {
        if (location.getPackages().containsKey(metaDocument.getPackage())) {
          location.getPackages().get(metaDocument.getPackage()).resetSize(metaDocument.getType());
        }
        if (location.getPackages().containsKey(packageName)) {
          location.getPackages().get(packageName).resetSize(metaDocument.getType());
        }
      }

      // Apply refactoring
      radicalObject.setProject(projectName);
      radicalObject.setPackage(packageName);
      radicalObject.save();
    }

    // Compute the refactored object
    RadicalEntity refactoredObject = radicalObject;

    // no File Refactoring :
    //   - no primary file refactoring 
    //   - but refactoring of all the secondary files requiring updateESuperReferences 
    
    if (isFileRefactored) {
      // Delete the old files
      IFile file = getFile();
      if (file != null) {
        try {
          // A failed delete is ignored, whether the file was absent or locked, and the refactoring
          // carries on.
          file.delete(true, null);
        } catch (CoreException e) {
          // Not present or could not be deleted
        }
      }
      
      // Construct the design uri of the refactored object
      URI proxyUri = PTURIConverter.createDesignURI(refactoredObject);
      // A loaded entity gets the new design URI on its resource, while a proxy gets it as its
      // proxy URI.
      if (!refactoredObject.eIsProxy()) {
        if (refactoredObject.eResource() != null) {
          refactoredObject.eResource().setURI(proxyUri);
        }
      } else {
        refactoredObject.setProxyURI(proxyUri);
      }
    }

    return refactoredObject;
  }

  /**
   * Update calling Proxy CalledResource.
   * Change the packageName, name, type, projectName and proxyURI for all called secondary resources.
   * Reset stateId.
   * @param refactoredObject
   *        The refactored object.
   * @param updateReferences
   *        The update reference flag.
   * @param monitor
   * @return A list  of updated documents.
   */
  private List<Document> updateESuperReferences(RadicalEntity refactoredObject,
      boolean updateReferences, IProgressMonitor monitor) {
    Document metaDocument = getDocument();
    PTLocation location = PTModelManager.getLocation(getLocationName());
    String oldDesignId = PTElement.getDesignId(metaDocument);
    String oldDesignURI = PTElement.getDesignURI(metaDocument);
    String newDesignId = refactoredObject.getDesignId(refactoredObject.getProject());
    String newDesignURI = PTElement.getDesignURI(refactoredObject);
    URI proxyUri = PTURIConverter.createDesignURI(refactoredObject);
    // A set is used because the same referrer can be updated both through a facet known id and
    // through its proxies, and it must be persisted only once.
    Set<Document> metaSources = new HashSet<Document>();

    // Compute reference model elements to update
    for (String sourceId : location.getSuperReferences(oldDesignId)) {
      // The monitor must not be null, because it is used for every referrer.
      monitor.subTask(PTModelLabel.getString(PTModelLabel._PERFORMING_CHANGES, new String[]{sourceId}));
      // The second argument is false on this lookup. The referrer document may come back null, and
      // every step below checks for that.
      Document metaSource = MetaFactory.eINSTANCE.getDocument(sourceId, false);
      if (updateReferences) {
        // Find the reference properties and replace the id
        if (!newDesignId.equals(oldDesignId) || !newDesignURI.equals(oldDesignURI)) {
          if (metaSource != null && metaSource.hasFacets()) {
            for (Facet facet : metaSource.getFacets()) {
              // Only facets whose known id points at the old design id are redirected.
              if (oldDesignId.equals(facet.getKnownId())) {
				facet.setKnownId(newDesignId);
				metaSources.add(metaSource);
			}
            }
          }
        }

        // Find the eSubProxies and replace the designURI
        if (!newDesignURI.equals(oldDesignURI) && metaSource != null
            && PTModelManager.accept(metaSource.getType())) {
          // Only referrers whose type the model manager accepts are loaded and have their proxies
          // rewritten.
          IPath relativePath = new Path(getPlatformURI(metaSource));

          RadicalEntity sourceObject = PTEditorManager.getInstance().getSharedInstance(metaSource.getId());
          if (sourceObject == null) {
        	  sourceObject = PTModelService.getResource(relativePath);
          }

          // Update the proxyURI
          Set<RadicalEntity> eSubProxies = PTElement.getESubProxies(sourceObject);
          for (RadicalEntity eSubProxy : eSubProxies) {
            String designURI = PTElement.getDesignURI(eSubProxy);
            // Proxies still carrying the old URI are redirected. Proxies already resolved to the
            // new URI have their resource URI set to match instead.
            if (designURI.equals(oldDesignURI)) {
              eSubProxy.setProxyURI(proxyUri);
            } else if (designURI.equals(newDesignURI)) {
              eSubProxy.eResource().setURI(proxyUri);
            }

            // Reset stateId
            ((RadicalEntityImpl) sourceObject).resetStateId();
          }
          try {
            // Do not send a notification event in this mode
            sourceObject.save();
            // The document's state id is copied from the saved entity so the two stay consistent.
            // If the save fails, the error is logged and this referrer is not added here.
            metaSource.setStateId(sourceObject.getStateId());
            metaSources.add(metaSource);

          } catch (IOException ioe) {
            PTMessageManager.logError(ioe);
          }
        }
      } else {
        // Re-check markers in source files
        if (!newDesignURI.equals(oldDesignURI) && metaSource != null
            && PTModelManager.accept(metaSource.getType())) {
          // Without reference updates, the referrers are left unchanged but their markers are
          // checked again, so references that moved away are reported.
          IPath relativePath = new Path(getPlatformURI(metaSource));

          RadicalEntity sourceObject = PTEditorManager.getInstance().getSharedInstance(metaSource.getId());
          if (sourceObject == null) {
        	  sourceObject = PTModelService.getResource(relativePath);
          }
          String projectName = relativePath.segment(0);
          PTNature nature = PTNature.getNature(projectName);
          if (nature != null) {
            // Markers are checked only when the referrer's project, taken from segment 0 of its
            // path, has a nature.
            PTElement.checkMarkers(sourceObject, true, nature.getMergedPaths());
          }
        }
      }
    }

    // Inject the refactoring result into the mdl content
    return new ArrayList<Document>(metaSources);
  }

  /**
   * Update runtime attributes of the location set.
   * 
   * @param oldDesignId
   * @param oldDesignURI
   * @param oldProjectName
   * @param oldPackageName
   */
  private void updateRuntimeAttributes(String oldDesignId, String oldDesignURI,
      String oldProjectName, String oldPackageName) {
    Document metaDocument = getDocument();
    String newDesignId = getDesignId(metaDocument);
    String newDesignURI = getDesignURI(metaDocument);
    String newProjectName = metaDocument.getProject();
    String newPackageName = metaDocument.getPackage();

    // Update access set if existing
    PTLocation location = PTModelManager.getLocation(getLocationName());
    // Any other wrapper already registered under the new id is removed first, so the location
    // never holds two wrappers for one id.
    PTElement existingElement = location.getWrapper(newDesignId);
    if (existingElement != null) {
      // Remove the duplicate
      location.removeDocument(existingElement.getDocument(), true);
    }

    // The wrapper is rekeyed only if it was registered under the old id.
    PTElement wrapper = location.getElements().remove(oldDesignId);
    if (wrapper != null) {
      location.getElements().put(newDesignId, wrapper);

      // Each secondary index is updated only for the attribute that changed, so unchanged index
      // lists are not touched.
      if (!newDesignURI.equals(oldDesignURI)
            || !newProjectName.equals(oldProjectName)
            || !newPackageName.equals(oldPackageName)) {
        // Restack with new properties to update the filters
        if (!newDesignURI.equals(oldDesignURI)) {
          location.getByDesignURI(oldDesignURI).remove(wrapper);
          location.getByDesignURI(newDesignURI).add(wrapper);
        }

        if (!newProjectName.equals(oldProjectName)) {
          location.getByProject(oldProjectName).remove(wrapper);
          location.getByProject(newProjectName).add(wrapper);
        }

        if (!newPackageName.equals(oldPackageName)) {
          location.getByPackage(oldPackageName).remove(wrapper);
          location.getByPackage(newPackageName).add(wrapper);
        }
      }
    }
  }

  /**
   * Synchronize the current model document from the specified resource.
   * 
   * @param radicalObject
   *        The resource to reference.
   * @return The list of meta references.
   */
  public List<Reference> synchronize(RadicalEntity radicalObject) {
    List<Reference> metaReferences = new ArrayList<Reference>(1);

    // Keywords are removed from the location index before the document changes and added back
    // after, so the index follows the new keyword set. A null entity gives an empty list.
    if (radicalObject != null) {
      // Retrieve location
      PTLocation location =
          PTModelManager.getLocation(radicalObject.getLocation());

      // Process the model document
      Document metaDocument = getDocument();

      // Remove old keywords from location
      location.removeKeywords(metaDocument);

      // Synchronize the meta document
      synchronizeDocument(metaDocument, radicalObject);

      // Add new keywords to location
      location.addKeywords(metaDocument);

      // Process references
      metaReferences = synchronizeReferences(metaDocument, radicalObject);
    }

    return metaReferences;
  }

  /**
   * Check if a radical entity has associations.
   * 
   * @return <code>TRUE</code> if radical entity has associations,
   *         <code>false</code> if not.
   */
  public boolean hasAssociations() {
    boolean hasAssociations = false;
    String designId = getDocument().getId();
    for (IPTAssociate associateImplementor : PTModelManager.getAssociateImplementors()) {
      if (associateImplementor.hasAssociations(designId)) {
        hasAssociations = true;
        break;
      }
    }
    return hasAssociations;
  }

  /**
   * Return the list of associations.
   * 
   * @return The list of associations
   */
  public List<IPTAssociation> getAssociations() {
    List<IPTAssociation> allAssociations = new ArrayList<IPTAssociation>();
    String designId = getDocument().getId();
    for (IPTAssociate associateImplementor : PTModelManager.getAssociateImplementors()) {
      List<IPTAssociation> associations =
          associateImplementor.getAssociations(designId);
      if (associations != null) {
        allAssociations.addAll(associations);
      }
    }
    return allAssociations;
  }

  @Override
  public IResource getResource() {
    IWorkspaceRoot root =
        ResourcesPlugin.getWorkspace().getRoot();
    // findMember returns null when no resource exists at the platform path.
    return root.findMember(getPlatformURI(getDocument()));
  }

  /**
   * @see com.ibm.pdp.explorer.model.service.IPTElement#getFolder()
   */
  @Override
  public IPTFolder getFolder() {
    IPTFolder folder = null;
    IPTLocation location = getLocation();
    if (location != null) {
      folder = location.getFolder(getDocument().getType());
    }
    return folder;
  }

  /**
   * @see com.ibm.pdp.explorer.model.service.IPTElement#getPackage()
   */
  @Override
  public IPTPackage getPackage() {
    IPTPackage pkg = null;
    IPTLocation location = getLocation();
    if (location != null) {
      pkg = location.getPackage(getDocument().getPackage());
    }
    return pkg;
  }

  /**
   * @see com.ibm.pdp.explorer.model.service.IPTElement#getProject()
   */
  @Override
  public IPTProject getProject() {
    IPTProject project = null;
    IPTLocation location = getLocation();
    if (location != null) {
      project = location.getProject(getDocument().getProject());
    }
    return project;
  }

  @Override
  public Document getDocument() {
    return _metaDocument;
  }

  @Override
  public IPath getPath() {
    String platformURI = getPlatformURI(getDocument());
    return new Path(platformURI);
  }

  public String getLocationName() {
    // A location is required, otherwise this call throws.
    return getLocation().getName();
  }

  @Override
  public String getName() {
    Document metaDocument = getDocument();
    String facetName = PTModelManager.getPreferredFacet();
    Iterator< ? > iterator = metaDocument.getFacets().iterator();
    while (iterator.hasNext()) {
      Facet metaFacet = (Facet) iterator.next();
      if (metaFacet.getName().equals(facetName)) {
        String alias = metaFacet.getAlias();
        // An empty alias on the preferred facet falls back to the document name.
        return alias != null && alias.length() > 0 ? alias : metaDocument.getName();
      }
    }
    return metaDocument.getName();
  }

  @Override
  public String getPackageName() {
    return getDocument().getPackage();
  }

  @Override
  public String getProjectName() {
    return getDocument().getProject();
  }

  @Override
  public String getFolderName() {
    // A folder is required, so the element must have a location.
    return getFolder().getDisplayName();
  }

  /**
   * @see org.eclipse.ui.IActionFilter#testAttribute(java.lang.Object,
   *      java.lang.String, java.lang.String)
   */
  public boolean testAttribute(Object target, String name, String value) {
    if (name.equals("isSubordinate") //$NON-NLS-1$
        && PTModelManager.getPreferredFacet().equals("pacbase")) { //$NON-NLS-1$
      boolean isSubordinate = PTModelService.getMaster(getPath()) != null;
      // Boolean.valueOf is true only for "true", ignoring case, so any other value expects a
      // non-subordinate.
      boolean expected = Boolean.valueOf(value);
      if (isSubordinate == expected) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Object getAdapter(Class adapter) {
    if (adapter == PTArtifact.class) {
      return new PTArtifact(getDocument());
    }
    return super.getAdapter(adapter);
  }

  @Override
  public String toString() {
    // The format is project/package/name[.metaType].type, where the name is the display name and
    // may be a facet alias.
    StringBuilder buffer = new StringBuilder(getDocument().getProject());
    buffer.append(new StringBuilder(String.valueOf(_SLASH)).append(
        getDocument().getPackage()).toString());
    buffer.append(new StringBuilder(String.valueOf(_SLASH)).append(
        getName()).toString());
    if (getDocument().getMetaType() != null
        && getDocument().getMetaType().length() > 0) {
      buffer.append(_DOT).append(getDocument().getMetaType());
    }
    buffer.append(_DOT).append(getDocument().getType());

    return buffer.toString();
  }

}
