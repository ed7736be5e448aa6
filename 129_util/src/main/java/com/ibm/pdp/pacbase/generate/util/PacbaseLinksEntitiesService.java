/*
 * Records the model entities that a generation run depends on, keyed by design id, each with a
 * state id and a generation state id. It also checks those entities for errors before recording
 * them. registerReference is the entry point: for each entity it first calls checkValidityEntity,
 * then stores a States pair in linksResult and, when map mode is on, a second pair in
 * linksMapResult. checkValidityEntity reads the problem-marker severity; above 1 it builds an
 * InterruptedGeneratorException through doSwitchPB or doSwitchKernel and passes it to
 * Util.rethrow. checkValidityVariant and checkValidityType run separate checks chosen by
 * classifier id. Static maps, switched on by system properties, cache state ids, generation state
 * ids and error codes for all instances.
 */
package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.pattern.PdpPatternGenStatesExceptions;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDialog;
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
import java.util.Set;

import org.eclipse.osgi.util.NLS;

/**
 * PacBase service for links entities.
 */
public class PacbaseLinksEntitiesService
{
	/**
	 * State ids of a registered entity.
	 */
	public class States
	{
		/**
		 * There are no setters, so a States pair keeps the two ids it was built with.
		 */
		private String _stateId;
		private String _genStateId;

		public States(String stateId, String genStateId) {
			_stateId = stateId;
			_genStateId = genStateId;
		}
		public String getStateId() {
			return _stateId;
		} 
		public String getGenStateId() {
			return _genStateId;
		}
	}
	/**
	 * List of entities managed by generation process.
	 */
	public Map<String, States> linksResult = new HashMap<String, States>(); // key is design id
	
	/**
	 * Generation result codes.
	 */
	public static final int GENERATION_OK = 0;
	public static final int GENERATION_FAILED_INTERRUPTED = 1;
	public static final int GENERATION_FAILED_OTHERS = 2;
	/**
	 * Model package Pacbase.
	 */
	protected static final PacbasePackage modelPackagePB =PacbasePackage.eINSTANCE;
	protected static final KernelPackage modelPackageKernel =KernelPackage.eINSTANCE;
	
	
	/**
	 * List of entities managed by generation Map process.
	 */
	public Map<String, States> linksMapResult = new HashMap<String, States>();
	
	/**
	 * When true, registerReference also fills linksMapResult, using rank "2" instead of the "1"
	 * used for linksResult.
	 */
	private boolean referencesForMap = false;
	/**
	 * Passed to every generation state id lookup; with the no-argument constructor it stays null.
	 */
	private String patternName = null;
	
	public PacbaseLinksEntitiesService (String patternName) {
		this.patternName = patternName;
	}
	/**
	 * Constructor.
	 */
	public PacbaseLinksEntitiesService ()
	{
	}
	
	/**
	 * Get the list of entities register by service .
	 * @return references.
	 */
	public Map<String, States> getReferencesResult() {
		// Keys of a set are distinct, so each entry is copied once into a new map; callers may
		// change the returned map without touching linksResult, though the States objects are
		// shared.
		Set<String> keys = linksResult.keySet();
		Iterator<String> it = keys.iterator();
		String key;
		Map<String, States> links = new HashMap<String, States>();
		while ( it.hasNext() ) {
			key = (String) it.next();
			if (! links.containsKey(key) )
				links.put(key, linksResult.get(key));
		} 
		return links;
	}
	
	/**
	 * Get the list of Map entities managed by generation process.
	 * @return Map Reference.
	 */
	public Map<String, States> getReferencesResultForMap() {
		// Same copy as getReferencesResult, but taken from linksMapResult.
		Set<String> keys = linksMapResult.keySet();
		Iterator<String> it = keys.iterator();
		String key;
		Map<String, States> links = new HashMap<String, States>();
		while ( it.hasNext() ) {
			key = (String) it.next();
			if (! links.containsKey(key) )
				links.put(key, linksMapResult.get(key));
		} 
		return links;
	}
	
	
	/** 
	 * delete a reference to the service.
	 * @param obj The Pacbase entity 
	 */
	public void deleteReference(RadicalEntity obj) {
		// Entities without a design URI are skipped, as in registerReference. Only linksResult is
		// changed here; linksMapResult keeps its entry.
		if (obj.getDesignURI() != null) {
			String key = getKey(obj);
			if (linksResult.containsKey(key)){
				linksResult.remove(key);
			}
		}
	}
	
 	/**
	 * @param obj the entity to verify.
	 */
	public void checkValidityEntity(RadicalEntity obj) {
		// Stays 0 unless set below; only a value above 1 triggers an interruption.
		int maxError = 0;

		/* Check cache. If exists do nothing. */
		if (linksResult != null) {
			String key = getKey(obj);
			// An entity already registered is not checked again, so each design id's markers are
			// read once per instance.
			if (key != null && linksResult.get(key) != null)
				return;
		}

		/* Check marker severity. */
		List<String> paths = PTNature.getPaths(obj.getProject());

		/* No paths */
		if (paths.isEmpty())
			maxError = 2;

		/* Markers analysis */
		else {
			// For example, a result of 2 passes the test below and interrupts generation, while 1
			// or 0 lets the entity be registered.
			maxError  = getErrorCode(obj, paths);
		}

		// The entity's package chooses which classifier-id table names it in the message; a class
		// from neither package produces no interruption.
		if (maxError > 1) {
			/* Generate an interruption for severity error. */				
			if ((obj.eClass().eContainer()) == modelPackagePB)				
				doSwitchPB(obj) ;
			else		
			if ((obj.eClass().eContainer()) == modelPackageKernel)
				doSwitchKernel(obj) ;
		}
		return ;
	}	
	
	protected void doSwitchKernel(RadicalEntity obj)
	{
 		// Stays empty for an unmatched classifier id, so the message then holds just a space and
 		// the design id.
 		String entity = "";
		switch (obj.eClass().getClassifierID()) {             
			case 44:
				entity = PacbaseLabel._PAC_DATA_ELEMENT_TYPE; 
				break;
			case 45:
				entity = PacbaseLabel._PAC_DATA_AGGREGATE_TYPE;
				break;
			case 36:
				entity = PacbaseLabel._PAC_DATA_UNIT_TYPE; 
				break;
		}		
		String mess =  NLS.bind(PacbaseGeneratorLabels.ERROR_MESS, new Object[] {entity + " " + obj.getDesignId (obj.getProject())});
		InterruptedGeneratorException ie = new InterruptedGeneratorException (mess); 			
		Util.rethrow (ie);
	}
	
	protected void doSwitchPB(RadicalEntity obj)
	{
 		// Classifier ids here belong to the Pacbase package, not the kernel one, which is why the
 		// table differs from doSwitchKernel.
 		String entity = "";
		switch (obj.eClass().getClassifierID()) {             
			case 39:
				entity = PacbaseLabel._PAC_PROGRAM_TYPE; 
				break;
			case 31:
				entity = PacbaseLabel._PAC_LIBRARY_TYPE;
				break;
			case 70:
				entity = PacbaseLabel._PAC_SCREEN_TYPE; 
				break;
			case 72:
				entity = PacbaseLabel._PAC_DIALOG_TYPE; 
				break;
			case 101:
				entity = PacbaseLabel._PAC_SERVER_TYPE; 
				break;
			case 99:
				entity = PacbaseLabel._PAC_DIALOG_SERVER_TYPE; 
				break;
			case 22:
				entity = PacbaseLabel._PAC_REPORT_TYPE; 
				break;
			case 37:
				entity = PacbaseLabel._PAC_MACRO_TYPE; 
				break;
			case 83:
				entity = PacbaseLabel._PAC_TEXT_TYPE; 
				break;
			case 42:
				entity = PacbaseLabel._PAC_BLOCK_BASE_TYPE; 
				break;
			case 56:
				entity = PacbaseLabel._PAC_DATA_ELEMENT_TYPE; 
				break;
			case 48:
				entity = PacbaseLabel._PAC_DATA_AGGREGATE_TYPE;
				break;
			case 58:
				entity = PacbaseLabel._PAC_DATA_UNIT_TYPE; 
				break;
		}		
		String mess =  NLS.bind(PacbaseGeneratorLabels.ERROR_MESS, new Object[] {entity + " " + obj.getDesignId (obj.getProject())});
		InterruptedGeneratorException ie = new InterruptedGeneratorException (mess); 			
		Util.rethrow (ie);
	}

	/**
	 * check the Validity of a current Generated entity
	 * @param re the currentRE generated
	 * @throws InterruptedGeneratorException 
	 */
	public void checkValidityVariant (RadicalEntity re) {
		// Stays null for case 72, so that check runs without a dialog; case 70 takes the dialog
		// from the screen instead.
		PacDialog dialog = null;
		String message;
		switch (re.eClass().getClassifierID()) {
 		case 72:
 			message = PacGenerationValidityChecking.CheckScreenVariantValidity((PacAbstractDialog) re, dialog);  
 			// A message that is only whitespace counts as valid; any other text is prefixed with
 			// NO_GENERATION_PROCESS and wrapped in an InterruptedGeneratorException.
 			if ( message.trim().length() > 0 ) {
 				InterruptedGeneratorException ie = new InterruptedGeneratorException (PacbaseGeneratorLabels.NO_GENERATION_PROCESS + " " + message );
             	Util.rethrow(ie);
 			}
 			break;
		case 70:
			dialog = ((PacScreen) re).getDialog();
			message = PacGenerationValidityChecking.CheckScreenVariantValidity((PacAbstractDialog) re, dialog);  
 			if ( message.trim().length() > 0 ) {
 				InterruptedGeneratorException ie = new InterruptedGeneratorException (PacbaseGeneratorLabels.NO_GENERATION_PROCESS + " " + message );
             	Util.rethrow(ie);
 			}
			break;
		case 101:
			// The same object is cast to both PacAbstractDialogServer and PacServer, so an entity
			// with this id must be both.
			message = PacGenerationValidityChecking.CheckServerVariantValidity((PacAbstractDialogServer) re, ((PacServer) re).getDialog());
 			if ( message.trim().length() > 0 ) {
 				InterruptedGeneratorException ie = new InterruptedGeneratorException (PacbaseGeneratorLabels.NO_GENERATION_PROCESS + " " + message );
             	Util.rethrow(ie);
 			}
 			break;
		case 39:
			message = PacGenerationValidityChecking.CheckProgramVariantValidity((PacProgram) re);
			if ( message.trim().length() > 0 ) {
 				InterruptedGeneratorException ie = new InterruptedGeneratorException (PacbaseGeneratorLabels.NO_GENERATION_PROCESS + " " + message );
             	Util.rethrow(ie);
 			}
 			break;	
		case 115:
			// A copybook goes through the program check. Classifier ids not listed in this switch
			// are not checked at all.
			message = PacGenerationValidityChecking.CheckProgramVariantValidity((PacCopybook) re);
			if ( message.trim().length() > 0 ) {
 				InterruptedGeneratorException ie = new InterruptedGeneratorException (PacbaseGeneratorLabels.NO_GENERATION_PROCESS + " " + message );
             	Util.rethrow(ie);
 			}
 			break;	
		}
	}
	
	/**
	 * check the Validity of a current RE
	 * @param re the currentRE
	 * @throws InterruptedGeneratorException 
	 */
	public void checkValidityType (RadicalEntity re) {
		String message;
		// Only two classifier ids are checked here; any other entity passes without a message.
		switch (re.eClass().getClassifierID()) {
		case 42:
			message =  PacGenerationValidityChecking.checkBlockBaseTypeValidity((PacBlockBase) re);
 			if ( message.trim().length() > 0 ) {
 				InterruptedGeneratorException ie = new InterruptedGeneratorException (PacbaseGeneratorLabels.NO_GENERATION_PROCESS + " " + message );
             	Util.rethrow(ie);
 			}
 			break;    
		case 101:
			message =  PacGenerationValidityChecking.checkServerTypeValidity((PacAbstractDialogServer) re, ((PacServer) re).getDialog());
			if ( message.trim().length() > 0 ) {
 				InterruptedGeneratorException ie = new InterruptedGeneratorException (PacbaseGeneratorLabels.NO_GENERATION_PROCESS + " " + message );
             	Util.rethrow(ie);
 			}
			
		}
	}	
	
	
	 /**
	 * register a reference to the service.
	 * @param obj The Pacbase entity 
	 * @throws InterruptedGeneratorException 
	 */
	public void registerReference(RadicalEntity obj) {
		// For a wrapper, the referenced entity is registered under its own key as well, unless it
		// equals the header entity.
		if (obj instanceof RadicalEntityWrapper ) {
			RadicalEntityWrapper rew = (RadicalEntityWrapper) obj;
			RadicalEntity parent = rew.getReferencedRadicalEntity();
			RadicalEntity header = rew.getHeaderRadicalEntity();
			if ( ! parent.equals(header)) {
				String key = getKey(parent);
				checkValidityEntity(parent);
				// The validity check runs before put, so an entity that fails it is never stored.
				// A repeated key overwrites the earlier States.
				linksResult.put(key, new States( getStateId(key, parent), getGenStateId(patternName, "1", key, parent)) );
				if (isReferencesForMap()) {
					linksMapResult.put(key, new States( getStateId(key, parent), getGenStateId(patternName, "2", key, parent)) );
				}
			}
		}
		// The entity itself is registered after any wrapper parent, using the same
		// check-then-store order.
		if (obj.getDesignURI() != null) {
			String key = getKey(obj);
			checkValidityEntity(obj);
			linksResult.put(key, new States( getStateId(key, obj), getGenStateId(patternName, "1", key, obj)) );
			if (isReferencesForMap()) {
				linksMapResult.put(key, new States( getStateId(key, obj), getGenStateId(patternName, "2", key, obj)) );	
			}
		}
	}



	/**
	 * Is the map generation service registered for map generation
	 */
	public boolean isReferencesForMap() {
		return referencesForMap;
	}

	/**
	 * Set the map generation service registered for map generation
	 */
	public void setReferencesForMap(boolean referencesForMap) {
		this.referencesForMap = referencesForMap;
	}
	
	/**
	 * The design id, resolved in the entity's own project, is the key used by every map in this
	 * class.
	 */
	private static String getKey(RadicalEntity radicalEntity) {
		if (radicalEntity != null)
			return radicalEntity.getDesignId(radicalEntity.getProject());
		return null;
	}

	// PERFORMANCE: stateIds and genStateIds private cache
	private static Map<String, String> genStateIds = null;
	/**
	 * With caching on, the cache key joins key, pattern name and rank. For example "ABC", "P", "1"
	 * gives "ABCP1", and a null pattern name is joined as the text "null".
	 */
	private static String getGenStateId(String patternName, String rank, String key, RadicalEntity radicalEntity) {
		if (isRPPModelStateIdCacheEnable()) {
			if (genStateIds == null) genStateIds = new HashMap<String, String>();
			key = key + patternName + rank;
			String _key = key.intern();
			String genStateId = genStateIds.get(_key);
			// Only a missing entry triggers the lookup, so later calls for the same key return the
			// first value found.
			if (genStateId == null) {
				genStateId = PdpPatternGenStatesExceptions.getGenStateId (radicalEntity, patternName, true, null, rank);
				genStateIds.put(_key, genStateId);
			}
			return genStateId;
		} else {
			return PdpPatternGenStatesExceptions.getGenStateId (radicalEntity, patternName, true, null, rank);
		}
	}
	private static Map<String, String> stateIds = null;
	/**
	 * Cached only by design id, so while caching is on, the first state id read for an entity is
	 * returned even if its state changes later.
	 */
	private static String getStateId(String key, RadicalEntity radicalEntity) {
		if (isRPPModelStateIdCacheEnable()) {
			if (stateIds == null) stateIds = new HashMap<String, String>();
			String _key = key.intern();
			String stateId = stateIds.get(_key);
			if (stateId == null) {
				stateId = radicalEntity.getStateId();
				stateIds.put(_key, stateId);
			}
			return stateId;
		} else {
			return radicalEntity.getStateId();
		}
	}
	
	/**
	 * Static like the other caches, so every instance shares the stored severities.
	 */
	private static Map<String, Integer> errorCodes = null; // PERFORMANCE: Problem severities private cache

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Reads marker severity across the project paths. With caching on, the first result for a
	 * design id is reused by every later call.
	 */
	private static int getErrorCode(RadicalEntity radicalEntity, List<String> paths) {
		if (isRPPModelErrorCodeCacheEnable()) {
			if (errorCodes == null) errorCodes = new HashMap<String, Integer>();
			String _key = getKey(radicalEntity).intern();
			Integer errorCode = errorCodes.get(_key);
			if (errorCode == null) {
				errorCode = PTMarkerManager.checkMarkers(radicalEntity, false, paths);
				/* Marker severity not correct for problem identification already run */
				if((errorCode < 1) && (radicalEntity instanceof PacMacro)) {  
					errorCode = radicalEntity.findMaxProblemSeverity(
							"com.ibm.pdp.pdpeditor.macroeditor.problem_identification_marker", false, 0);
				}
				errorCodes.put(_key, errorCode);
			}
			return errorCode;
		} else {
			int maxError  = PTMarkerManager.checkMarkers(radicalEntity, false, paths);
			/* Marker severity not correct for problem identification already run */
			if((maxError < 1) && (radicalEntity instanceof PacMacro)) {  
				maxError = radicalEntity.findMaxProblemSeverity(
						"com.ibm.pdp.pdpeditor.macroeditor.problem_identification_marker", false, 0);
			}
			return maxError;
		}
	}

	private static boolean isRPPModelErrorCodeCacheEnable() {
		// The property is read on every call, so caching can be switched on or off while running;
		// only the exact text "true" enables it.
		return "true".equals(System.getProperty("rppModelErrorCodeCacheEnable"));
	}

	/**
	 * Same rule as the error-code switch, but it governs the state id and generation state id
	 * caches.
	 */
	private static boolean isRPPModelStateIdCacheEnable() {
		return "true".equals(System.getProperty("rppModelStateIdCacheEnable"));
	}
	
}
