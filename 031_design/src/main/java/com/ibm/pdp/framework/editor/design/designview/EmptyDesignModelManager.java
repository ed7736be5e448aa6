package com.ibm.pdp.framework.editor.design.designview;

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

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EReference;

/**
 * Builds light editors for a design file and for every radical entity it references, so that
 * changes to any of them reach the design link.
 */
public class EmptyDesignModelManager implements IDesignModelManager 
{  
    /** the copyright statement */
    public final static String copyright = "Licensed Materials - Property of Acme Systems\n" +
        "5725-H03\n" + 
        "(C) Copyright Acme Systems 2014.   All rights reserved.\n" + 
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";
    
    protected IDesignLink _designLink;
    protected String _designFileId;
    protected Map<Object, String> _radicalEntities; 
    private String _realDesignFileName;
    
    public EmptyDesignModelManager(IDesignLink _designLink, String _designFileId)
    {
        super();
        // The parameters share the field names, so this. is needed to assign the fields.
        this._designLink = _designLink;
        this._designFileId = _designFileId;
    }
    /** Register all the entities. Return a Map 
     *  with fileName key (corresponding the fileName
     *  returned by the listenToAll method) and editor instance
     */
    public Map<String, ILightModelEditor> listenToAll(Map<Object, String> referencedEntities)
    {
        long startTime = System.currentTimeMillis();
        if (Trace.traceOn) Trace.outPrintln("Start PacDesignModeManager.listenToAll for (" + _designFileId + "). Nb to register : " + referencedEntities.size());
        Map<String, ILightModelEditor> editors = new HashMap<String,ILightModelEditor>();
        
        // Values become the keys of the result; two entities with the same file name leave only
        // the editor created last in the map.
        Iterator<Object> entities = referencedEntities.keySet().iterator();
        while (entities.hasNext())
        {
            Object entity = entities.next();
            String fileName = referencedEntities.get(entity);
            // Each call makes a new editor that registers listeners at once; the caller owns the
            // returned editors and must dispose them.
            ILightModelEditor editor = listenTo(entity, fileName);
            editors.put(fileName, editor);
        }
        
        if (Trace.traceOn)
        {
            long endTime = System.currentTimeMillis();
            Trace.outPrintln("End PacDesignModeManager.listenToAll. Time elapsed (ms): " + (endTime-startTime));
        }
        return editors;            
    }
    /** Create the model editor which will listen to entity changes
     * @param entity the entity to register. The name of this object should 
     * correspond to the name passed in the listenToAll(entities) for
     * this object
     * @return ILightModelEditor
     */    
    public ILightModelEditor listenTo(Object entity, String uri)
    {
        ILightModelEditor editor;
        // A RadicalEntity gets a model editor and a String gets a text editor on uri; any other
        // type, including null, throws.
        if (entity instanceof RadicalEntity)
        {
            editor = new KernelLightEditor(_designLink, uri, (RadicalEntity) entity);
        }
        else if (entity instanceof String)
        {
            editor = new TextLightEditor(_designLink, uri);
        }
        else
        {
            throw new RuntimeException("PacDesignModelManager.listenTo : Type not supported = " + (entity==null?"null":entity.getClass().getName()));
        }
        return editor;
    }
    /** 
     *  Loads the design file (with its RPP folder added) as a shared RadicalEntity,
     *  without resolving its references.
     *  @return Object the root RadicalEntity
     */
    public Object getRootObject()
    {
        // This must run before getAllReferencedEntities, which stores the root under
        // _realDesignFileName; that field is null until this line.
        _realDesignFileName = PdpTool.addRPPFolderToFileName(_designFileId);
        int initialResolvingMode = PTEditorService.getResolvingMode();
        // resolving mode 3 is kept while the root entity is loaded
        PTEditorService.setResolvingMode(3);
        RadicalEntity radEntity = PTEditorService.getSharedResource(new Path(PdpTool.addRPPFolderToFileName(_designFileId)));
        PTEditorService.setResolvingMode(initialResolvingMode);
        return radEntity;
    }
    
    /** 
     *  Returns all the entities referenced by the _rootObject 
     *  (the rootObject itself is of course included)
     *  @param rootObject the root object
     *  @return a Map<RadicalEntity, String> where key is the resolved entity
     *          (resolved via PTEditorService.getSharedResource()) and the value
     *          is the full fileName of this entity.
     * */
    public Map<Object, String> getAllReferencedEntities(Object rootObject)
    {
        if (rootObject instanceof RadicalEntity == false) 
        {
            throw new RuntimeException("PacDesignModelManager.getAllReferencedEntities() : type not supported : " + (rootObject==null?"null":rootObject.getClass().getName()));
        }
        else
        {
            long startTime = System.currentTimeMillis();
            RadicalEntity radEntity = (RadicalEntity) rootObject;
            int initialResolvingMode = PTEditorService.getResolvingMode();
            // Mode 3 is held for the whole walk and restored afterward.
            PTEditorService.setResolvingMode(3);
            // A new map is built on each call, and the field itself is returned, so the caller and
            // this manager share the same map.
            _radicalEntities = new HashMap<>();
            // The root is added first, so a reference chain that leads back to it stops at the
            // already-registered check.
            _radicalEntities.put(radEntity, _realDesignFileName);
            computeAllReferencedRadicalEntities(radEntity, _radicalEntities);
            long endTime = System.currentTimeMillis();
            if (Trace.traceOn)
            {
                Trace.outPrintln("PacDesignModeManager. Nb of instances registered for (" + _designFileId + ") : "
                        + _radicalEntities.size() + ". Elapsed (ms) = " + (endTime-startTime));
            }
            PTEditorService.setResolvingMode(initialResolvingMode);
        }
        return _radicalEntities;
    }
    /** 
     *  Recursively adds to allReferencedRadicalEntities the radical entities
     *  called by object, with their file names.
     */
    protected void computeAllReferencedRadicalEntities(Object object, Map<Object, String> allReferencedRadicalEntities)
    {
        // Objects that are not radical entities, and unresolved proxies, add nothing.
        if (object instanceof RadicalEntity == false) return;
        RadicalEntity radicalEntity = (RadicalEntity) object;
        
        if (radicalEntity.eIsProxy()) return;
        
        // Compute first the instance called by the current object
        Map<Object, Object> calledInstances = getCalledInstances(radicalEntity);
        
        Set<Object> ciSet = calledInstances.keySet();
        Iterator<Object> objs = ciSet.iterator();
        while (objs.hasNext())
        {
            Object key = objs.next();
            // if the key is already registered, then skip to next one
            Object obj = allReferencedRadicalEntities.get(key);
            // Each entity is walked only once, which ends recursion on cycles and on shared
            // references.
            if (obj != null) continue;

            RadicalEntity aRE = (RadicalEntity) key;
            // The stored name is recomputed from the entity's own project path.
            String entityFileName = aRE.getPath(aRE.getProject()).toString();
            allReferencedRadicalEntities.put(key, entityFileName);
            // Recursion depth grows with the longest chain of references between radical entities.
            computeAllReferencedRadicalEntities(key, allReferencedRadicalEntities);
        }
    }
    /**
     *  Returns the radical entities called by radicalEntity, directly or
     *  through its contained sub-entities
     */
    private Map<Object, Object> getCalledInstances(RadicalEntity radicalEntity)
    {
        Map<Object, Object> calledInstances = new HashMap<>();
        Map<URI, RadicalEntity> calledProxies = new HashMap<>();
        
        getCalledInstances(radicalEntity,calledInstances, calledProxies);
        return calledInstances;
    }
    private void getCalledInstances(Entity node, Map<Object, Object> calledInstances, Map<URI, RadicalEntity> calledProxies)
    {
        // Inherited references are included; volatile and transient references are skipped.
        List<EReference> references = node.eClass().getEAllReferences();
        for (EReference relation: references)
        {
            if (relation.isVolatile()) continue;
            if (relation.isTransient()) continue;
            // do not go through documentation, keywords, export info and description type references
            KernelPackage kernelPackage = KernelPackage.eINSTANCE;
            if (relation == kernelPackage.getRadicalEntity_FunctionalDocumentation()) continue;
            if (relation == kernelPackage.getRadicalEntity_TechnicalDocumentation()) continue;
            if (relation == kernelPackage.getRadicalEntity_UserDocumentation()) continue;
            if (relation == kernelPackage.getRadicalEntity_FunctionalDocumentation()) continue;
            if (relation == kernelPackage.getRadicalEntity_Keywords()) continue;
            if (relation == kernelPackage.getRadicalEntity_ExportInfo()) continue;
            if (relation == kernelPackage.getDescriptionType_MetaEntityType()) continue;
            if (relation == kernelPackage.getDescriptionType_Field()) continue;
            Object eObject = node.eGet(relation);
            if (eObject == null) continue;
            // if containment, get all the values
            if (relation.isContainment())
            {
                if (eObject instanceof Entity)
                {
                    getCalledInstances((Entity)eObject, calledInstances, calledProxies);
                }
                else if (eObject instanceof List)
                {
                    List<?> eObjects = (List<?>)eObject;
                    int size = eObjects.size();
                    for (int i=0; i<size; i++)
                    {
                        eObject =  eObjects.get(i);
                        if (eObject instanceof Entity)
                        {
                            getCalledInstances((Entity)eObject, calledInstances, calledProxies);
                        }
                    }
                }
            }
            // if reference, check if we should register it
            else
            {
                // A plain reference is only registered, not walked; the walk into it happens later
                // in computeAllReferencedRadicalEntities.
                if (eObject instanceof RadicalEntity)
                {
                    registerCalledInstance((RadicalEntity)eObject, calledInstances, calledProxies);
                }
                else if (eObject instanceof List)
                {
                    List<?> eObjects = (List<?>)eObject;
                    int size = eObjects.size();
                    for (int i=0; i<size; i++)
                    {
                        eObject =  eObjects.get(i);
                        {
                            if (eObject instanceof RadicalEntity)
                            {
                                registerCalledInstance((RadicalEntity)eObject, calledInstances, calledProxies);
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     *  Registers the shared instance of calledNode in calledInstances, unless
     *  calledNode is a proxy, of an excluded type or already registered.
     * */
    protected void registerCalledInstance(RadicalEntity calledNode, Map<Object, Object> calledInstances, Map<URI, RadicalEntity> calledProxies)
    {
        if (calledNode.eIsProxy()) return;
        // if type is not included, then it should not be registered
        if (includedTypes(calledNode) == false) return;
        // check if already registered
        if (calledInstances.containsKey(calledNode)) return;

        IPath path = calledNode.getPath(calledNode.getProject());
        RadicalEntity uniqueInstance = PTEditorService.getSharedResource(path);
        calledInstances.put(uniqueInstance, path.toString());            
        
    }
    /**
     *  Defines the type of entity which must not be reported in the design
     *  (it will be ignored during all the algorithm)
     *  @return true if the entity type is included
     */
    private boolean includedTypes(Object eObject)
    {
        // Meta entities, meta entity types, user entities and metadata aggregates never enter the
        // design and are skipped.
        boolean excluded = (   (eObject instanceof MetaEntity)
                    || (eObject instanceof MetaEntityType)
                    || (eObject instanceof UserEntity)
                    || (eObject instanceof MetaDataAggregate)
        );
        return !excluded;
    }
}
