/*
 * Tracks the entities a skeleton-based design depends on by giving each one a light editor bound
 * to the design link. getAllReferencedEntities maps the design entity, plus its skeleton when it
 * is a SourceCode, to file names with the RPP folder added. listenToAll then passes each entry of
 * such a map to listenTo and returns the editors keyed by those names. getRootObject loads the
 * design entity itself from the stored file id, and the link and file id set by the constructor
 * are shared by all three paths.
 */
package com.ibm.pdp.skeleton.pattern.cobol.designview;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.editor.design.KernelLightEditor;
import com.ibm.pdp.framework.editor.design.TextLightEditor;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IDesignModelManager;
import com.ibm.pdp.framework.interfaces.ILightModelEditor;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.SourceCode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.Path;

public class SkeletonPatternDesignModelManager
implements IDesignModelManager {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Passed to every editor that listenTo creates.
   */
  protected IDesignLink _designLink = null;
  /**
   * Bare design file id; getRootObject and getAllReferencedEntities both add the RPP folder to it
   * before use.
   */
  protected String _designFileId = null;

  public SkeletonPatternDesignModelManager(IDesignLink iDesignLink, String designFileId) {
    _designLink = iDesignLink;
    _designFileId = designFileId;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.framework.interfaces.IDesignModelManager#listenToAll(java.util.Map)
   */
  public Map<String, ILightModelEditor> listenToAll (Map<Object, String> referencesToRegister) {
    // Only read when tracing is on, to report the elapsed milliseconds.
    long startTime = System.currentTimeMillis();
    if (Trace.traceOn) {
      // start
      Trace.outPrintln("Start PacDesignModeManager.listenToAll for ("+_designFileId+"). Nb to register : "+referencesToRegister.size()); //$NON-NLS-1$
    }

    // Keyed by entity name, so two references with the same name leave only the editor built last;
    // the order follows the input map's key set.
    Map<String, ILightModelEditor> lightModels = new HashMap<String, ILightModelEditor>();
    String referencedEntityName;
    Iterator<Object> iterator = referencesToRegister.keySet().iterator();
    Object reference;
    while (iterator.hasNext()) {
      reference = iterator.next();
      referencedEntityName = referencesToRegister.get(reference);            
      // An unsupported reference type throws here and ends the whole registration.
      ILightModelEditor listener = listenTo(reference, referencedEntityName);
      lightModels.put(referencedEntityName, listener);
    }

    if (Trace.traceOn) {
      // end
      long endTime = System.currentTimeMillis();
      Trace.outPrintln("End PacDesignModeManager.listenToAll. Time elapsed (ms): "+(endTime-startTime)); //$NON-NLS-1$
    }
    return lightModels;
  }

  /**
   * @param referenceObject
   * @return Instance d'editeur crée
   */
  public ILightModelEditor listenTo(Object referenceObject, String referencedEntityName) {
    ILightModelEditor listener = null;
    // An entity gets a kernel editor bound to that entity, and a String gets only a text editor
    // for the name; null or any other type throws, with the class name or "null" in the message.
    if (referenceObject instanceof RadicalEntity) {
      listener = new KernelLightEditor(_designLink, referencedEntityName, (RadicalEntity)referenceObject);
    } else if (referenceObject instanceof String) {
      listener = new TextLightEditor(_designLink, referencedEntityName);
    } else {
      throw new RuntimeException("PacDesignModelManager.listenTo : Type not supported = "
          + ((referenceObject == null) ? "null" : referenceObject.getClass().getName()));
    }
    return listener;
  }

  /**
   * @return Entite racine du design
   */
  public Object getRootObject() {
    // Recuperation de la racine
    int mode = PTEditorService.getResolvingMode();
    // The previous mode is saved just above and put back right after the lookup, so mode 3 applies
    // only to this one resource load.
    PTEditorService.setResolvingMode(3);
    RadicalEntity radEntity = PTEditorService.getSharedResource(new Path(PdpTool.addRPPFolderToFileName(_designFileId)));
    PTEditorService.setResolvingMode(mode);
    return radEntity;
  }
 
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.framework.interfaces.IDesignModelManager#getAllReferencedEntities(java.lang.Object)
   */
  public Map<Object, String> getAllReferencedEntities(Object modelObject)
  {
    Map<Object, String> referencsToRegister = new HashMap<Object, String>();

    // Anything other than a RadicalEntity yields an empty map.
    if (modelObject instanceof RadicalEntity) {
      String _realDesignFileName = PdpTool.addRPPFolderToFileName(_designFileId);
      referencsToRegister.put(modelObject, _realDesignFileName);
      if (modelObject instanceof SourceCode) {
        // On ajoute le squelette du code source
        SourceCode sourceCode = (SourceCode)modelObject;
        if (sourceCode.getSkeleton() != null) {
          // The skeleton is keyed by its own design id, taken in its own project, with the RPP
          // folder added.
          referencsToRegister.put(sourceCode.getSkeleton(), PdpTool.addRPPFolderToFileName(sourceCode.getSkeleton().getDesignId(sourceCode.getSkeleton().getProject())));
        }
      }
    }
    return referencsToRegister;
  }
}
