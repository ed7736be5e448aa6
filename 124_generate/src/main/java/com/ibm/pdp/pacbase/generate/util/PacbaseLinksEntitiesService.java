/*
 * Collects the model entities that a generated artifact refers to, keyed by design id, each with
 * its state id and pattern generation state id, and stops generation on entities with severe
 * problem markers. registerReference runs checkValidityEntity on each entity, then records it in
 * linksResult with rank "1". When referencesForMap is set, it also records it in linksMapResult
 * with rank "2", and the getters hand back copies of these maps. The checkValidity methods build
 * an InterruptedGeneratorException from a type label or validation message and pass it to
 * Util.rethrow. When the matching system properties are "true", state ids, generation state ids
 * and error codes are cached in static maps shared by all instances.
 */
package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.pattern.PdpPatternGenStatesExceptions;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;
import com.ibm.pdp.mdl.pacbase.util.RadicalEntityWrapper;
import com.ibm.pdp.util.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

public class PacbaseLinksEntitiesService {

  /**
   * Pair of ids stored for each registered entity: the entity's own state id and the generation
   * state id computed for it under the current pattern and rank.
   */
  public class States {
 
    private String _stateId;
   
    private String _genStateId;
   
    public States(String stateId, String genStateId) {
      this._stateId = stateId;
      this._genStateId = genStateId;
    }
   
    public String getStateId() {
      return _stateId;
    }

    public String getGenStateId() {
      return _genStateId;
    }

  }
  
  /**
   * Entities registered for the artifact, keyed by design id; checkValidityEntity treats a key
   * already present here as already checked.
   */
  public Map<String, States> linksResult = new HashMap();
  
  /**
   * Severity levels compared with getErrorCode results: checkValidityEntity raises only above
   * GENERATION_FAILED_INTERRUPTED, and uses GENERATION_FAILED_OTHERS when the project has no
   * paths.
   */
  public static final int GENERATION_OK = 0;
  public static final int GENERATION_FAILED_INTERRUPTED = 1;
  public static final int GENERATION_FAILED_OTHERS = 2;
  /**
   * Compared with the container of an entity's EClass to choose which classifier-ID table,
   * doSwitchPB or doSwitchKernel, labels the error.
   */
  protected final static PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE; 
  protected final static KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;
  /**
   * Second set of links, filled only while referencesForMap is true; its generation state ids use
   * rank "2".
   */
  public Map<String, States> linksMapResult = new HashMap();
  private boolean referencesForMap = false;
  /**
   * Passed to getGenStateId; stays null with the no-argument constructor, in which case string
   * concatenation puts the text "null" into the cache key.
   */
  private String patternName = null;
  
  /**
   * Returns a fresh HashMap with the same entries as linksResult, so callers that add or remove
   * keys leave the registered links unchanged; the States objects themselves are shared.
   */
  public Map<String, States> getReferencesResult(){
     Iterator<String> it = linksResult.keySet().iterator(); 
     HashMap<String, States> links = new HashMap<String, States>();
     while (it.hasNext()){
       String key = it.next();
       if(!links.containsKey(key)){
         links.put(key, linksResult.get(key));
       }
       
     }
     return links;
   }
  
  /**
   * Same copy as getReferencesResult, taken from linksMapResult.
   */
  public Map<String, States> getReferencesResultForMap(){
          Iterator<String> it = linksMapResult.keySet().iterator(); 
          HashMap<String, States> links = new HashMap<String, States>();
          while (it.hasNext()){
            String key = it.next();
            if(!links.containsKey(key)){
              links.put(key, linksMapResult.get(key));
            }
            
          }
          return links;
        }
  
  public void deleteReference(RadicalEntity obj){
    String key;
    // Mirrors the design-URI guard that registerReference applies to the entity it is given.
    if (obj.getDesignURI() != null) {
      key = getKey(obj);
      if(linksResult.containsKey(key)){
        linksResult.remove(key);
      }
      
    }
   }
  
  /**
   * Raises for an entity whose worst problem severity exceeds GENERATION_FAILED_INTERRUPTED.
   * Example: a project with no paths yields 2, which exceeds 1 and raises; a marker result of 0 or
   * 1 passes. Keys already in linksResult return at once, which is why registerReference checks
   * before it puts. An entity whose EClass belongs to neither package never raises, whatever its
   * markers.
   */
  public void checkValidityEntity(RadicalEntity obj) {

    if (linksResult != null) {
      String key = getKey(obj);
      if (key != null && linksResult.get(key) != null) {
        return;
      }
    }
  
    // An empty path list counts as failure without consulting the marker manager.
    List<String> paths = PTNature.getPaths(obj.getProject());

    int maxError = 0;
    if (paths.isEmpty()) {
      maxError = GENERATION_FAILED_OTHERS;
    } else {
      maxError = getErrorCode(obj, paths);
    }

    if (maxError > GENERATION_FAILED_INTERRUPTED) {

      if(obj.eClass().eContainer() == modelPackagePB){
        doSwitchPB(obj);
      }else if(obj.eClass().eContainer() == modelPackageKernel){
        doSwitchKernel(obj);
      }
    }
  }
    /**
    * Convenience error message for exception
    */
    protected void doSwitchKernel(RadicalEntity obj) {

      // An unmatched classifier ID leaves the label empty, so the message then holds only a space
      // followed by the design id.
      String entity = ""; //$NON-NLS-1$
      switch (obj.eClass().getClassifierID()) {
        case 45 :
          entity = PacbaseLabel._PAC_DATA_AGGREGATE_TYPE;
          break;
        case 44 :
          entity = PacbaseLabel._PAC_DATA_ELEMENT_TYPE;
          break;
        case 36 :
          entity = PacbaseLabel._PAC_DATA_UNIT_TYPE;
          break;
        }

      // ERROR_MESS gets one argument, the type label and design id; the resulting exception is
      // handed to Util.rethrow.
      String mess = NLS.bind(PacbaseGeneratorLabels.ERROR_MESS, new Object[] { entity + " " + obj.getDesignId(obj.getProject()) }); //$NON-NLS-1$
      InterruptedGeneratorException ie = new InterruptedGeneratorException(mess);
      Util.rethrow(ie);
    }

    /**
    * Convenience error message for exception
    */
    protected void doSwitchPB(RadicalEntity obj) {

      // Same scheme as doSwitchKernel, but with this package's classifier IDs, which differ from
      // the kernel ones even where the label is the same.
      String entity = ""; //$NON-NLS-1$
      switch (obj.eClass().getClassifierID()) {

        case 39 :
        entity = PacbaseLabel._PAC_PROGRAM_TYPE;
        break;

        case 31 :
        entity = PacbaseLabel._PAC_LIBRARY_TYPE;
        break;

        case 37 :
        entity = PacbaseLabel._PAC_MACRO_TYPE;
        break;

        case 42 :
        entity = PacbaseLabel._PAC_BLOCK_BASE_TYPE;
        break;

        case 70 :
        entity = PacbaseLabel._PAC_SCREEN_TYPE;
        break;

        case 22 :
        entity = PacbaseLabel._PAC_REPORT_TYPE;
        break;

        case 83 :
        entity = PacbaseLabel._PAC_TEXT_TYPE;
        break;

        case 99 :
        entity = PacbaseLabel._PAC_DIALOG_SERVER_TYPE;
        break;
          
        case 101 :
          entity = PacbaseLabel._PAC_SERVER_TYPE;
          break;
          
        case 72 :
          entity = PacbaseLabel._PAC_DIALOG_TYPE;
          break;
          
        case 48 :
          entity = PacbaseLabel._PAC_DATA_AGGREGATE_TYPE;
          break;
        case 56 :
          entity = PacbaseLabel._PAC_DATA_ELEMENT_TYPE;
          break;
        case 58 :
          entity = PacbaseLabel._PAC_DATA_UNIT_TYPE;
          break;
      }

      String mess = NLS.bind(PacbaseGeneratorLabels.ERROR_MESS, new Object[] { entity + " " + obj.getDesignId(obj.getProject()) }); //$NON-NLS-1$
      InterruptedGeneratorException ie = new InterruptedGeneratorException(mess);
      Util.rethrow(ie);
    }
  
    /**
    * check variant validity for generation
    * 
    * @param re
    *            the radical entity
    */
  public void checkValidityVariant(RadicalEntity re) {
    String message = "";
    PacDialog dialog = null;
    // Each case casts re to the types its checker needs and raises only when the returned message
    // is non-blank after trimming; classifier IDs not listed pass with no check.
    switch (re.eClass().getClassifierID()) {
   
      case 39:
       message = PacGenerationValidityChecking.CheckProgramVariantValidity((PacProgram)re);
        if (message.trim().length() > 0) {
          InterruptedGeneratorException ie =new InterruptedGeneratorException(PacbaseGeneratorLabels.NO_GENERATION_PROCESS + " " + message);
           Util.rethrow(ie);
        }
        break;        
      case 115:
         message =  PacGenerationValidityChecking.CheckProgramVariantValidity((PacCopybook)re);
         if (message.trim().length() > 0) {
           InterruptedGeneratorException ie =new InterruptedGeneratorException(PacbaseGeneratorLabels.NO_GENERATION_PROCESS + " " + message);
            Util.rethrow(ie);
         }
         break;
      // No break: this case fetches the screen's dialog and then falls into the shared check
      // below, while case 72 reaches that check with dialog still null.
      case 70:
          dialog = ((PacScreen)(re)).getDialog();
       case 72:
         message =  PacGenerationValidityChecking.CheckScreenVariantValidity((PacAbstractDialog)re, dialog);
         if (message.trim().length() > 0) {
           InterruptedGeneratorException ie =new InterruptedGeneratorException(PacbaseGeneratorLabels.NO_GENERATION_PROCESS + " " + message);
            Util.rethrow(ie);
         }
         break;
         case 127:
           // With neither link set, the message stays empty and nothing is raised.
           message = "";
           if (((PacCommunicationMonitor)re).getPacDialogCommunicationMonitor() != null){
             message =  PacGenerationValidityChecking.CheckCommunicationMonitorVariantValidityCom((PacAbstractDialogCommunicationMonitor)re, ((PacCommunicationMonitor)re).getPacDialogCommunicationMonitor());
           }
           else if (((PacCommunicationMonitor)re).getPacDialogServer() != null){
             // As in generation, the server link is used only when no communication-monitor
             // dialog is set.
             message =  PacGenerationValidityChecking.CheckCommunicationMonitorVariantValiditySrv((PacAbstractDialogCommunicationMonitor)re, ((PacCommunicationMonitor)re).getPacDialogServer());
           }
           if (message.trim().length() > 0) {
             InterruptedGeneratorException ie =new InterruptedGeneratorException(PacbaseGeneratorLabels.NO_GENERATION_PROCESS + " " + message);
              Util.rethrow(ie);
           }
           break;  
         case 120:
           message =  PacGenerationValidityChecking.CheckFolderVariantValidity((PacAbstractDialogFolder)re, ((PacFolder)re).getPacDialogFolder());
           if (message.trim().length() > 0) {
             InterruptedGeneratorException ie =new InterruptedGeneratorException(PacbaseGeneratorLabels.NO_GENERATION_PROCESS + " " + message);
              Util.rethrow(ie);
           }
           break;
         case 101:
           message =  PacGenerationValidityChecking.CheckServerVariantValidity((PacAbstractDialogServer)re, ((PacServer)re).getDialog());
           if (message.trim().length() > 0) {
             InterruptedGeneratorException ie =new InterruptedGeneratorException(PacbaseGeneratorLabels.NO_GENERATION_PROCESS + " " + message);
             Util.rethrow(ie);
           }
           break;
    }
  }
  
  /**
   * check validity type for generation
   * 
   * @param re the radical entity
   */
  public void checkValidityType(RadicalEntity re) {
    String message = "";
    // Only two classifier IDs are checked here; every other type passes without a check.
    switch( re.eClass().getClassifierID() ) {
        case 42:
            message = PacGenerationValidityChecking.checkBlockBaseTypeValidity((PacBlockBase)re);
            if (message.trim().length() > 0) {
              InterruptedGeneratorException ie =new InterruptedGeneratorException(PacbaseGeneratorLabels.NO_GENERATION_PROCESS + " " + message);
              Util.rethrow(ie);
            }
            break;          

        case 101:
           message = PacGenerationValidityChecking.checkServerTypeValidity((PacAbstractDialogServer)re, ((PacServer)re).getDialog());
            if (message.trim().length() > 0) {
              InterruptedGeneratorException ie =new InterruptedGeneratorException(PacbaseGeneratorLabels.NO_GENERATION_PROCESS + " " + message);
               Util.rethrow(ie);
            }
            break;
    }
  }
  /**
   * For a wrapper whose referenced entity differs from its header, the referenced entity is
   * checked and registered first, then the wrapper itself. Each registration calls
   * checkValidityEntity before put, because that check returns early for keys already present.
   * Registering a key again replaces its States in both maps.
   */
  public void registerReference(RadicalEntity obj) {

     if (obj instanceof RadicalEntityWrapper) {
        RadicalEntityWrapper rew = (RadicalEntityWrapper) obj;
        RadicalEntity parent = rew.getReferencedRadicalEntity();
        RadicalEntity header = rew.getHeaderRadicalEntity();
        if (!parent.equals(header)) {
          String key = getKey(parent);
          checkValidityEntity(parent);
          linksResult.put(key, new States(getStateId(key, parent), getGenStateId(patternName, "1", key, parent)));
          if(isReferencesForMap()){
            linksMapResult.put(key, new States(getStateId(key, parent), getGenStateId(patternName, "2", key, parent)));
          }
        }
      }
     String key;
     // Only the entity passed in must have a design URI; the referenced entity above is registered
     // without that test.
     if (obj.getDesignURI() != null) {
       key = getKey(obj);
       checkValidityEntity(obj);
       linksResult.put(key, new States(getStateId(key, obj), getGenStateId(patternName, "1", key, obj)));
       if(isReferencesForMap()){
         linksMapResult.put(key, new States(getStateId(key, obj), getGenStateId(patternName, "2", key, obj)));
       }
     }
   }  

   public boolean isReferencesForMap() {
    return referencesForMap;
  }

  /**
   * Must be set before the registerReference calls whose links should also reach linksMapResult;
   * links registered while it was false are not added afterwards.
   */
  public void setReferencesForMap(boolean referencesForMap) {
    this.referencesForMap = referencesForMap;
  }
 
  /**
   * Design id within the entity's own project; this is the key of every map in this class and is
   * null only for a null entity.
   */
  private static String getKey(RadicalEntity radicalEntity) {
    if (radicalEntity != null) {
      return radicalEntity.getDesignId(radicalEntity.getProject());
    }
    return null;
  }
  
  /**
   * Static cache shared by all instances, created on first use and never cleared.
   */
  private static Map<String, String> genStateIds = null;
  
  private static String getGenStateId(String patternName, String rank, String key, RadicalEntity radicalEntity) {
    if (isRPPModelStateIdCacheEnable()) {
      if (genStateIds == null) {
        genStateIds = new HashMap<String, String>();
      }
      // Example: key "A1", pattern "P" and rank "2" give "A1P2", so each pattern and rank has its
      // own entry for the same entity.
      key = key + patternName + rank;
      String _key = key.intern();
      String genStateId = genStateIds.get(_key);
      if (genStateId == null) {
        genStateId = PdpPatternGenStatesExceptions.getGenStateId(radicalEntity, patternName, true, null, rank);
        genStateIds.put(_key, genStateId);
      }
      return genStateId;
    }
    return PdpPatternGenStatesExceptions.getGenStateId(radicalEntity, patternName, true, null, rank);
  }
  
  /**
   * Keyed by design id alone, so while caching is on, the first state id read for a design id is
   * returned from then on.
   */
  private static Map<String, String> stateIds = null;
  
  private static String getStateId(String key, RadicalEntity radicalEntity) {
    if (isRPPModelStateIdCacheEnable()) {
      if (stateIds == null) {
        stateIds = new HashMap<String, String>();
      }
      String _key = key.intern();
      String stateId = stateIds.get(_key);
      if (stateId == null) {
        stateId = radicalEntity.getStateId();
        stateIds.put(_key, stateId);
      }
      return stateId;
    }
    return radicalEntity.getStateId();
  }
  
  private static Map<String, Integer> errorCodes = null;
  
  /**
   * Takes the highest marker severity from PTMarkerManager over the given paths. When that is
   * below 1 and the entity is a PacMacro, the macro editor's problem markers supply the value
   * instead. With caching on, the result is stored per design id, so marker changes made
   * afterwards do not alter it.
   */
  private static int getErrorCode (RadicalEntity radicalEntity, List<String> paths) {
    if (isRPPModelErrorCodeCacheEnable()) { 
      if (errorCodes == null) {
        errorCodes = new HashMap<String, Integer>();
      }
      String _key = getKey(radicalEntity).intern();
      Integer errorCode = errorCodes.get(_key);
      if (errorCode == null) {
        errorCode = PTMarkerManager.checkMarkers(radicalEntity, false, paths);
        if (errorCode < 1) {
          if (radicalEntity instanceof PacMacro) {
            errorCode = radicalEntity.findMaxProblemSeverity("com.ibm.pdp.pdpeditor.macroeditor.problem_identification_marker", false, 0);
          }
        }
        errorCodes.put(_key, errorCode);
      }
      return errorCode;
    }
    int maxError = PTMarkerManager.checkMarkers(radicalEntity, false, paths);
    if (maxError < 1) {
      if (radicalEntity instanceof PacMacro) {
        maxError = radicalEntity.findMaxProblemSeverity("com.ibm.pdp.pdpeditor.macroeditor.problem_identification_marker", false, 0);
      }
    }
    return maxError;
  }

  /**
   * Read on every call, so the property can switch caching on or off while running; maps already
   * built are kept but go unused while it is off.
   */
  private static boolean isRPPModelErrorCodeCacheEnable() {
    return "true".equals(System.getProperty("rppModelErrorCodeCacheEnable"));
  }
  
  private static boolean isRPPModelStateIdCacheEnable() {
    return "true".equals(System.getProperty("rppModelStateIdCacheEnable"));
  }
  
  /**
   * Sets the pattern name used for the generation state ids of every reference this instance
   * registers.
   */
  public PacbaseLinksEntitiesService(String patternName) {
    this.patternName  = patternName;
  }
  
  public PacbaseLinksEntitiesService() {
  }
}
