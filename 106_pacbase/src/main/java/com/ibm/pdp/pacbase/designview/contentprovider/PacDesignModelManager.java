/*
 * Collects, for a root Pacbase entity, every entity and generated file its design depends on, and
 * creates one light editor per dependency for the design link. getRootObject looks up the shared
 * root entity and stores the real design file name. getAllReferencedEntities then walks model
 * references recursively and fills a map. Its keys are either entities, mapped to their project
 * path, or generated file names, mapped to themselves. listenToAll turns each entry into an
 * editor. getRootObject must run first, because the root's map value is the file name it stores.
 */
package com.ibm.pdp.pacbase.designview.contentprovider;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.editor.design.KernelLightEditor;
import com.ibm.pdp.framework.editor.design.TextLightEditor;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IDesignModelManager;
import com.ibm.pdp.framework.interfaces.ILightModelEditor;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaDataAggregate;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.design.ModelUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EReference;

/**
 * Manager of a design model
 */
public class PacDesignModelManager implements IDesignModelManager
{

  /** The design link. */
  protected IDesignLink _designLink;

  /** The design model manager file name. */
  protected String _designFileId;

  /** The design model manager real file name. */
  protected String _realDesignFileName;

  /** The called instances which can be shared with other models. */
  protected Map<Object, String> _radicalEntities;

  /** The methode. */
  protected int _methode = 2;

  /** copyright */
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
      + "0000-000\n"
      + "(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
      + "GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Constructor
   * 
   * @param designLink the design link
   * @param designFileName the design model manager file name
   */
  public PacDesignModelManager(IDesignLink designLink, String designFileName) {
    super();
    // Every editor built in listenTo receives this link.
    this._designLink = designLink;
    this._designFileId = designFileName;
  }

  /**
   * {@inheritDoc}
   */
  public Object getRootObject() {
    // getAllReferencedEntities maps the root entity to this name, so the field is null there until
    // this method has run; only the stored name gets the folder added, while the lookup below uses
    // the raw id.
    _realDesignFileName = PdpTool.addRPPFolderToFileName(_designFileId);
    RadicalEntity radEntity = ModelUtil.getSharedRadicalEntity(_designFileId);
    return radEntity;
  }

  /**
   * Gets all nested radical entities called by {@code object}.<br>
   * 
   * @param object the radical entity whose called entities are collected
   * @param allReferencedRadicalEntities {@link Map} containing all the referenced entities shared with
   *          other models
   */
  protected void computeAllReferencedRadicalEntities(Object object, Map<Object, String> allReferencedRadicalEntities) {
    // Only resolved radical entities are walked; anything else, including a proxy, adds nothing
    // and stops this branch of the recursion.
    if (!(object instanceof RadicalEntity))
    {
      return;
    }
    RadicalEntity radicalEntity = (RadicalEntity) object;
    if (radicalEntity.eIsProxy())
    {
      return;
    }

    // Filling all referenced radical entity
    Map<Object, Object> calledInstances = getCalledInstances(radicalEntity);
    // Keys are the instances chosen by registerCalledInstance; the path values gathered there are
    // not used here, since the path is recomputed below.
    Set<Object> ciSet = calledInstances.keySet();
    for (Object key : ciSet)
    {
      Object obj = allReferencedRadicalEntities.get(key);
      // Skipping keys already present is what ends the recursion on cycles: the root is put in
      // before the walk and each key before its own descent. Example: A calls B, B calls A; B is
      // added and walked, finds A present and stops.
      if (obj != null)
      {
        continue;
      }

      // We are in a program or a screen
      if ((key instanceof PacProgram) || (key instanceof PacScreen) || (key instanceof PacServer)
          || (key instanceof PacDialog) || (key instanceof PacDialogServer))
      {
        // The header is read from the calling entity, not from the key, and only program or screen
        // callers supply one, so a server or dialog caller always leaves it null.
        PacGenerationHeader generationHeader = null;
        if (radicalEntity instanceof PacProgram)
        {
          generationHeader = ((PacProgram) radicalEntity).getGenerationHeader();
        }
        else if (radicalEntity instanceof PacScreen)
        {
          generationHeader = ((PacScreen) radicalEntity).getGenerationHeader();
        }
        if (generationHeader != null)
        {
          RadicalEntity calledByChapeau = null;
          if (generationHeader instanceof PacSourceInheritanceGenerationHeader)
          {
            calledByChapeau = ((PacSourceInheritanceGenerationHeader) generationHeader).getGeneratedRadicalEntity();
          }
          else if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader)
          {
            calledByChapeau = ((PacLibrarySubstitutionGenerationHeader) generationHeader).getGeneratedRadicalEntity();
          }
          // Identity test: only when the header's generated entity is this very called instance is
          // its COBOL file name added, and only if that file exists. The name is both key and
          // value, so listenTo later builds a text editor for it.
          if (calledByChapeau == key)
          {
            RadicalEntity radEntity = (RadicalEntity) key;
            String fileName = PacTool.getFullCobolFileNameFromDesignFileName(radEntity, null);
            IFile file = PdpTool.getFile(fileName);
            if (file.exists())
            {
              allReferencedRadicalEntities.put(fileName, fileName);
            }
          }
        }
      }

      // Filling all referenced radical entity
      RadicalEntity aRE = (RadicalEntity) key;
      // The entity is recorded with its path in its own project before recursing, so a deeper call
      // that reaches it again skips it.
      String entityFileName = aRE.getPath(aRE.getProject()).toString();
      allReferencedRadicalEntities.put(key, entityFileName);

      // Recursive call
      computeAllReferencedRadicalEntities(key, allReferencedRadicalEntities);
    }
  }

  /**
   * Gets the called instances.
   * 
   * @param radicalEntity the radical entity
   * @return the calledinstances
   */
  private Map<Object, Object> getCalledInstances(RadicalEntity radicalEntity) {

    // Fresh maps on each call, so duplicate suppression in registerCalledInstance only spans the
    // containment tree of this one entity.
    Map<Object, Object> calledInstances = new HashMap<Object, Object>();

    Map<URI, RadicalEntity> calledProxies = new HashMap<URI, RadicalEntity>();

    getCalledInstances(radicalEntity, calledInstances, calledProxies);

    return calledInstances;
  }

  /**
   * Gets the called instances.
   * 
   * @param node the node
   * @param calledInstances the calledinstances
   * @param calledProxies the calledproxies
   */
  private void getCalledInstances(Entity node, Map<Object, Object> calledInstances,
      Map<URI, RadicalEntity> calledProxies) {

    // getEAllReferences also lists references inherited from supertypes.
    List<EReference> references = node.eClass().getEAllReferences();

    for (EReference relation : references)
    {
      // Volatile and transient references are skipped, as are the documentation, keyword,
      // export-info and description-type references listed below.
      if (!relation.isVolatile() && !relation.isTransient())
      {
        KernelPackage kernelPackage = KernelPackage.eINSTANCE;
        if (relation != kernelPackage.getRadicalEntity_FunctionalDocumentation()
            && relation != kernelPackage.getRadicalEntity_TechnicalDocumentation()
            && relation != kernelPackage.getRadicalEntity_UserDocumentation()
            && relation != kernelPackage.getRadicalEntity_FunctionalDocumentation()
            && relation != kernelPackage.getRadicalEntity_Keywords()
            && relation != kernelPackage.getRadicalEntity_ExportInfo()
            && relation != kernelPackage.getDescriptionType_MetaEntityType()
            && relation != kernelPackage.getDescriptionType_Field())
        {

          Object eObject = node.eGet(relation);

          // Unset single references yield null and are passed over.
          if (eObject == null)
          {
            continue;
          }

          // Single child.
          if (relation.isContainment())
          {
            // Containment references are followed into contained entities, except PacGLine and
            // PacDLine, whose subtrees are ignored entirely.
            if (eObject instanceof Entity && !(eObject instanceof PacGLine) && !(eObject instanceof PacDLine))
            {
              getCalledInstances((Entity) eObject, calledInstances, calledProxies);

              // many children : relation Many to Many
              // or One to Many

            }
            else if (eObject instanceof List)
            {
              List<?> eObjects = (List<?>) eObject;
              int size = eObjects.size();
              for (int i = 0; i < size; i++)
              {
                eObject = eObjects.get(i);
                if (eObject instanceof Entity && !(eObject instanceof PacGLine) && !(eObject instanceof PacDLine))
                {
                  getCalledInstances((Entity) eObject, calledInstances, calledProxies);
                }
              }
            }
          }
          // Remote elements
          else
          {
            // Single child : relation Many to One
            // or a proxy child : relation One to One
            if (eObject instanceof RadicalEntity)
            {
              // A non-containment reference is registered but not descended into here; entities it
              // calls are reached later by computeAllReferencedRadicalEntities.
              registerCalledInstance((RadicalEntity) eObject, calledInstances, calledProxies);

              // many children : relation Many to Many
              // or One to Many

            }
            else if (eObject instanceof List)
            {
              List<?> eObjects = (List<?>) eObject;
              int size = eObjects.size();
              for (int i = 0; i < size; i++)
              {
                eObject = eObjects.get(i);
                if (eObject instanceof RadicalEntity)
                {
                  registerCalledInstance((RadicalEntity) eObject, calledInstances, calledProxies);
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Include types for registration.
   * 
   * @param eObject the eobject
   * @return true, if successful
   */
  private boolean includedTypes(Object eObject) {

    // Meta entities, meta entity types, user entities, metadata aggregates and texts are never
    // registered as called instances.
    boolean excluded = (eObject instanceof MetaEntity)
        || (eObject instanceof MetaEntityType) || (eObject instanceof UserEntity)
        || (eObject instanceof MetaDataAggregate) || (eObject instanceof PacText);
    return !excluded;
  }

  /**
   * {@inheritDoc}
   */
  public Map<Object, String> getAllReferencedEntities(Object rootEntity) {
    if (!(rootEntity instanceof RadicalEntity))
    {
      // A null or non-entity root is rejected, with the class name (or "null") in the message.
      throw new RuntimeException("PacDesignModelManager.getAllReferencedEntities() : type not supported : "
          + (rootEntity == null ? "null" : rootEntity.getClass().getName()));
    }
    long startTime = System.currentTimeMillis();

    // preliminary processes
    RadicalEntity radEntity = (RadicalEntity) rootEntity;
    // The current resolving mode is saved so it can be restored after the walk, which runs in mode
    // 3.
    int initialResolvingMode = PTEditorService.getResolvingMode();
    PTEditorService.setResolvingMode(3);

    // A new map on every call; the returned map is the same object as this field, so the next call
    // replaces it.
    _radicalEntities = new HashMap<Object, String>();

    // add root radEntity as already referenced (avoid self reference)
    _radicalEntities.put(radEntity, _realDesignFileName);

    // Recursive call for sub radical entities
    computeAllReferencedRadicalEntities(radEntity, _radicalEntities);

    long endTime = System.currentTimeMillis();
    if (Trace.traceOn)
    {
      Trace
          .outPrintln("PacDesignModeManager. Nb of instances registered for (" + _designFileId + ") : "
              + _radicalEntities.size() + ". Elapsed (ms) = " + (endTime - startTime));
    }
    PTEditorService.setResolvingMode(initialResolvingMode);
    return _radicalEntities;
  }

  /**
   * {@inheritDoc}
   */
  public Map<String, ILightModelEditor> listenToAll(Map<Object, String> refEntities) {
    // Call manager protocol for all referenced DesignModelManager
    long startTime = System.currentTimeMillis();
    if (Trace.traceOn)
    {
      Trace.outPrintln("Start PacDesignModeManager.listenToAll for (" + _designFileId + "). Nb to register : "
          + refEntities.size());
    }
    // Editors are keyed by file name, so entries that share a file name keep only the last editor
    // built.
    Map<String, ILightModelEditor> editors = new HashMap<String, ILightModelEditor>();

    Object entity;
    String fileName;
    ILightModelEditor editor;
    Iterator<Object> entities = refEntities.keySet().iterator();
    while (entities.hasNext())
    {
      entity = entities.next();
      fileName = refEntities.get(entity);
      // Each key goes through listenTo, so the map must hold only radical entities or strings, or
      // a RuntimeException stops the loop.
      editor = listenTo(entity, fileName);
      editors.put(fileName, editor);
    }
    if (Trace.traceOn)
    {
      long endTime = System.currentTimeMillis();
      Trace.outPrintln("End PacDesignModeManager.listenToAll. Time elapsed (ms): " + (endTime - startTime));
    }
    return editors;
  }

  /**
   * {@inheritDoc}
   */
  public ILightModelEditor listenTo(Object object, String uri) {
    Object editor;
    // Entity keys get a model editor over that entity; string keys, the generated file names, get
    // a text editor on the given URI.
    if (object instanceof RadicalEntity)
    {
      editor = new KernelLightEditor(_designLink, uri, (RadicalEntity) object);
    }
    else if (object instanceof String)
    {
      editor = new TextLightEditor(_designLink, uri);
    }
    else
    {
      // Any other key type, or null, is rejected with its class name in the message.
      throw new RuntimeException("PacDesignModelManager.listenTo : Type not supported = "
          + (object == null ? "null" : object.getClass().getName()));
    }
    return (ILightModelEditor) editor;
  }

  /**
   * Registers a called instance.
   * <br>
   * 
   * @param calledNode the called node
   * @param calledInstances the calledinstances
   * @param calledProxies the calledproxies
   */
  protected void registerCalledInstance(RadicalEntity calledNode, Map<Object, Object> calledInstances,
      Map<URI, RadicalEntity> calledProxies) {

    // Proxies, excluded types and nodes already present are dropped in that order before any path
    // lookup is done.
    if (calledNode.eIsProxy())
    {
      return;
    }
    if (!includedTypes(calledNode))
    {
      return;
    }
    if (calledInstances.containsKey(calledNode))
    {
      return;
    }
    IPath path = calledNode.getPath(calledNode.getProject());
    // The stored key is the instance the shared lookup returns for the node's path, not calledNode
    // itself, and its value is that path as a string.
    RadicalEntity uniqueInstance = PTEditorService.getSharedResource(path);
    calledInstances.put(uniqueInstance, path.toString());
  }
}
