package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacAbstractGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementGuide;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * All state lives in static tables that are filled on first use and never cleared.
 */
public final class PacGenerationElementManager {

	private static Hashtable<String, PacGenerationElementVirtual> allVirt;
	private static Hashtable<String, PacGenerationElementGuide> allGuid;

	/**
	 * Construct a new, localized PacGenerationElementVirtual and cache it to avoid multiple instances
	 * of the same generation element in multiple locations
	 * 
	 * @param blockType
	 * @param descriptionType
	 * @param lineNumber
	 * @return
	 */
	static PacGenerationElementVirtual initializeVirt(String blockType, String descriptionType, String lineNumber) {
		
		// The key is a plain concatenation; the loader passes a 2-character block type and a
		// 1-character description type, so "AB", "F", "12" give "ABF12" without ambiguity. A
		// repeated entry reuses the cached element, rewrites its description and adds it to its
		// vector a second time.
		StringBuffer tmpKey = new StringBuffer();
		tmpKey.append(blockType);
		tmpKey.append(descriptionType);
		tmpKey.append(lineNumber);
		if(allVirt==null){
			allVirt = new Hashtable<String, PacGenerationElementVirtual>();
		}
		String key = tmpKey.toString();
		if(!allVirt.containsKey(key)){
			PacGenerationElementVirtual pgev  = PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual();
			allVirt.put(key, pgev);
			return pgev;
		}else{
			return allVirt.get(key);
		}
	}

	/**
	 * Construct a new, localized PacGenerationElementGuide and cache it to avoid multiple instances
	 * of the same generation element in multiple locations
	 * 
	 * @param blockType
	 * @param descriptionType
	 * @param lineNumber
	 * @return
	 */
	static PacGenerationElementGuide initializeGuid(String blockType, String descriptionType, String lineNumber) {
		
		StringBuffer tmpKey = new StringBuffer();
		tmpKey.append(blockType);
		tmpKey.append(descriptionType);
		tmpKey.append(lineNumber);
		if(allGuid==null){
			allGuid = new Hashtable<String, PacGenerationElementGuide>();
		}
		String key = tmpKey.toString();
		if(!allGuid.containsKey(key)){
			PacGenerationElementGuide pgeg  = PacbaseFactory.eINSTANCE.createPacGenerationElementGuide();
			allGuid.put(key, pgeg);
			return pgeg;
		}else{
			return allGuid.get(key);
		}

	}
	
	/**
	 * Create generation element PGEG or PGEV by reference
	 * using description and lineNumber
	 * Use generation files consistency for lineNumber
	 * @param age
	 * @return
	 */
	public static PacAbstractGenerationElement createLineFrom(
			PacAbstractGenerationElement age) {
		// Anything that is not a Guide becomes a Virtual. Only description and line number are
		// copied, not the line type, and the result is fresh and uncached.
		if (age instanceof PacGenerationElementGuide) {
			PacGenerationElementGuide pgeg  = PacbaseFactory.eINSTANCE.createPacGenerationElementGuide();
			pgeg.setDescription(age.getDescription());
			pgeg.setLineNumber(getLineNumberFromGUIDOrVIRT(age));
			return pgeg;
		} else {
			PacGenerationElementVirtual pgev  = PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual();
			pgev.setDescription(age.getDescription());
			pgev.setLineNumber(getLineNumberFromGUIDOrVIRT(age));
			return pgev;
		}
	}

	/**
	 * Return Vector of all lines of type Guid/Virtual according to blockType and descriptionType
	 * 
	 * @param blockType
	 * @param descriptionType
	 * @return
	 */
	public static Vector getAllGUIDAndVIRTFor(String blockType,String descriptionType) {
		loadAllGUIDAndVIRT();
		if (allBlocTypes.containsKey(blockType)) {
			Hashtable allDesc = allBlocTypes.get(blockType);
			if (allDesc.containsKey(descriptionType)) {
				// Returns the vector held in the map, not a copy, so changing it changes what
				// later callers get.
				return (Vector) allDesc.get(descriptionType);
			}
		}
		// An unknown block or description type yields an empty vector, never null.
		return new Vector(1);
	}

	/**
	 * Given GuideOrVirtual, get the line number recorded for it in the
	 * properties file
	 * 
	 * @param age
	 * @return int
	 */
	public static int getLineNumberFromGUIDOrVIRT(
			PacAbstractGenerationElement age) {
		// The map is null until loadAllGUIDAndVIRT has run. Elements loaded from the bundle get
		// their parsed number; any other element keeps its own.
		if (allGUIDAndVIRTLinesNumber.containsKey(age)) {
			return new Integer(allGUIDAndVIRTLinesNumber.get(age))
					.intValue();
		}
		return age.getLineNumber();
	}

	/**
	 * Given a PacBlockBase, return Vector of all lines of type PGEG or PGEV
	 * with consistent lines number
	 * 
	 * @param dbd
	 * @return
	 */
	public static Vector getNewGUIDAndVIRTFor(PacBlockBase dbd) {
		// Each loaded element is copied through createLineFrom, so callers can change the results
		// without touching the shared references.
		Vector v = getAllGUIDAndVIRTFor(PacTransformationBlockBaseType
				.transformBlockBaseType(dbd.getBlockType()), "F");
		Enumeration en = v.elements();
		Vector result = new Vector(v.size());
		while (en.hasMoreElements()) {
			PacAbstractGenerationElement age = (PacAbstractGenerationElement) en
					.nextElement();
			result.addElement(createLineFrom(age));
		}
		return result;
	}

	/**
	 * Given a PacBlockBaseTypeValues and a description type return Vector
	 * of all lines of type PGEG or PGEV
	 * with consistent lines number
	 * 
	 * @param blockType
	 * @param descriptionType
	 * @return
	 */
	public static Vector getNewGUIDAndVIRTFor(PacBlockBaseTypeValues blockType,String descriptionType) {
		Vector v = getAllGUIDAndVIRTFor(PacTransformationBlockBaseType
				.transformBlockBaseType(blockType), descriptionType);
		Enumeration en = v.elements();
		Vector result = new Vector(v.size());
		while (en.hasMoreElements()) {
			PacAbstractGenerationElement age = (PacAbstractGenerationElement) en
					.nextElement();
			result.addElement(createLineFrom(age));
		}
		return result;
	}
	
	/**
	 * Given a PacBlockBase, return Vector of all lines of type PGEG or PGEV
	 * as loaded from the properties file
	 * 
	 * @param dbd
	 * @return
	 */
	public static Vector getReferencesGUIDAndVIRTFor(PacBlockBase dbd){
		// Returns the shared loaded vector itself, unlike getNewGUIDAndVIRTFor.
		return getAllGUIDAndVIRTFor(PacTransformationBlockBaseType
				.transformBlockBaseType(dbd.getBlockType()), "F");
	}

	// from file block_GUID_VIRT.properties
	private static Hashtable<String,Hashtable<String,String>> allBlocTypes = null;// blockType-> descriptionType -> vector

	private static Hashtable<PacAbstractGenerationElement, String> allGUIDAndVIRTLinesNumber = null;// PacAbstractGenerationElement -> lineNumber

	/**
	 * Load all generation elements from file <code>block_GUID_VIRT.properties</code>
	 * Create a map of all elements using this format :<br>
	 * For each element, associate description type to this generation element.<br>
	 * For each description type, associate block Type to this generation element.
	 */
	protected static void loadAllGUIDAndVIRT(){
		// Loads only once: after the first call allBlocTypes is non-null and every later call
		// returns at once, so the bundle is never reread.
		if (allBlocTypes != null) {
			return;
		}
		allBlocTypes = new Hashtable<String,Hashtable<String,String>>();
		allGUIDAndVIRTLinesNumber = new Hashtable<PacAbstractGenerationElement, String>();

		ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.pdp.mdl.pacbase.util.block_GUID_VIRT");
		Enumeration keys = bundle.getKeys();

		String key;
		String s;
		String blocType;
		String descriptionType;
		String lineNumber;
		
		String guidORvirt;
		String generationType;
		String content;
		
		PacAbstractGenerationElement age;
		Hashtable allDescriptionTypes;
		Vector<PacAbstractGenerationElement> allLines;
		// getKeys gives no guaranteed order, so the order inside each vector does not follow the
		// file order.
		while (keys.hasMoreElements()) {
			key = (String) keys.nextElement();
			// The value is trimmed before slicing, so columns count from its first non-blank
			// character: 2-3 block type, 7 description type, 8-10 line number, 11 line kind, 12
			// generation type, 13 onward content. A value shorter than 13 characters throws at the
			// slices and is reported at 281, then skipped.
			s = bundle.getString(key).trim();
			try {
				//**** Read file  ****
				// Block type
				blocType = s.substring(2, 4);
				// Description type
				descriptionType = s.substring(7, 8);
				// Line number
				lineNumber = s.substring(8, 11);		// 3 Hypothesis : no more than 999 generation lines
				// Stripping zeros turns "007" into "7", the form used in the cache key and the
				// stored number. "000" becomes empty, so new Integer throws and the line lands in
				// the catch at 283, after its element was already cached.
				while(lineNumber.startsWith("0")){
					lineNumber = lineNumber.substring(1);
				}
				// line type
				guidORvirt = s.substring(11, 12);		// 1 Hypothesis : a unique char is used for line type
				// line type for generation description
				generationType = s.substring(12, 13);		// 1 Hypothesis : a unique char is used for line type
				// content of line
				content = s.substring(13);
				
				//**** Make element with content to be store ****
				// Create concrete instance, according to guidORvirt, and localize it on block type
				if(guidORvirt.trim().length()==0){
					// A blank column 11 selects a Virtual element; any other character selects a
					// Guide.
					age=initializeVirt(blocType,descriptionType,lineNumber);
				}else{
					age=initializeGuid(blocType,descriptionType,lineNumber);
				}
				// add msg to description (will be accessible through getDescription())
				age.setDescription(content);
				// add line type (will be accessible through getLineType())
				age.setLineType(String.valueOf(generationType.charAt(0))); //Hypothesis : use only one char for type
				// add line number
				age.setLineNumber(new Integer(lineNumber));
				
				//**** Connect element to map, according block type and description type
				// Add all lines number to container
				allGUIDAndVIRTLinesNumber.put(age, lineNumber);
				
				// Add all DescriptionType to container, if not already existing
				if (allBlocTypes.containsKey(blocType)) {
					allDescriptionTypes = allBlocTypes.get(blocType);
				} else {
					allDescriptionTypes = new Hashtable<String,String>();
					allBlocTypes.put(blocType, allDescriptionTypes);
				}
				// Add one element to one vector of all described elements 
				if (allDescriptionTypes.containsKey(descriptionType)) {
					// Add element to existing vector
					allLines = (Vector<PacAbstractGenerationElement>) allDescriptionTypes.get(descriptionType);
					allLines.addElement(age);
				} else {
					// Add element to new vector
					allLines = new Vector<PacAbstractGenerationElement>();
					allDescriptionTypes.put(descriptionType, allLines);
					allLines.addElement(age);
				}
			} catch (StringIndexOutOfBoundsException e) {
				System.out.println("Error while loading file \"block_GUID_VIRT.properties\" with line : ("+key+") "+s);
			}catch (NumberFormatException e) {
				System.out.println("Error while loading file \"block_GUID_VIRT.properties\" with line : ("+key+") "+s);
			}

		}
	}
}
