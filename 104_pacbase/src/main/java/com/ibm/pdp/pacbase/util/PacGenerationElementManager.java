/*
 * Loads GUID and VIRT generation lines once from the block_GUID_VIRT resource bundle into static
 * tables, grouped by block type and then description type, with each group sorted by line number.
 * The public lookups call loadAllGUIDAndVIRT first, so the first query fills the cache and later
 * ones reuse it. getAllGUIDAndVIRTFor and getReferencesGUIDAndVIRTFor return the cached list
 * itself. The getNewGUIDAndVIRTFor overloads return fresh copies made by createLineFrom, so
 * callers can edit those without touching the cache. Elements are cached per block type,
 * description type and line number, so each triple maps to one instance.
 */
package com.ibm.pdp.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacAbstractGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementGuide;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

public final class PacGenerationElementManager {

    public static final String Copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * VIRT elements created during loading, keyed by block type, description type and line number
     * joined with no separator; the table is created on first use by initializeVirt.
     */
    private static Hashtable<String, PacGenerationElementVirtual> allVirt;

    /**
     * Same as allVirt, but for GUID elements, filled by initializeGuid.
     */
    private static Hashtable<String, PacGenerationElementGuide> allGuid;

    /** block type : description type */
    private static Hashtable<String, Hashtable<String, String>> allBlocTypes   = null;

    /** Line number of each loaded GUID and VIRT line */
    private static Hashtable<PacAbstractGenerationElement, String> allGUIDAndVIRTLinesNumber    = null;


    /**
     * create a new VIRT in cache
     * 
     * @param blockType
     * @param descriptionType
     * @param lineNumber
     * @return new PacGenerationElementVirtual or the instance, saved in cache
     */
    static PacGenerationElementVirtual initializeVirt(String blockType, String descriptionType, String lineNumber) {
        // The key is the plain concatenation, so block type "AB", description type "F" and line
        // number "12" give "ABF12"; since loading passes a two-character block type and a
        // one-character description type, distinct triples give distinct keys.
        StringBuilder tmpKey = new StringBuilder();
        tmpKey.append(blockType);
        tmpKey.append(descriptionType);
        tmpKey.append(lineNumber);

        if (allVirt == null)
            allVirt = new Hashtable<String, PacGenerationElementVirtual>();

        String key = tmpKey.toString();
        // A repeated triple returns the instance already stored, so a later bundle line with the
        // same key overwrites the fields of that same element.
        if (! allVirt.containsKey(key)) {
            PacGenerationElementVirtual pgev = PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual();
            allVirt.put(key, pgev);
            return pgev;
        } else
            return allVirt.get(key);
    }

    /**
     * create a new GUID in cache
     * 
     * @param blockType
     * @param descriptionType
     * @param lineNumber
     * @return new PacGenerationElementGuide or the instance, saved in cache
     */
    static PacGenerationElementGuide initializeGuid(String blockType, String descriptionType, String lineNumber) {
        StringBuilder tmpKey = new StringBuilder();
        tmpKey.append(blockType);
        tmpKey.append(descriptionType);
        tmpKey.append(lineNumber);

        if (allGuid == null)
            allGuid = new Hashtable<String, PacGenerationElementGuide>();
        String key = tmpKey.toString();
        // Mirrors initializeVirt, but the GUID and VIRT caches are separate, so the same triple
        // can yield one element of each kind.
        if (! allGuid.containsKey(key)) {
            PacGenerationElementGuide pgeg = PacbaseFactory.eINSTANCE.createPacGenerationElementGuide();
            allGuid.put(key, pgeg);
            return pgeg;
        } else
            return allGuid.get(key);
    }
    
    /**
     * Builds a detached copy carrying line type, description and line number; anything that is not
     * a PacGenerationElementGuide is copied as a virtual element. The line number comes through
     * getLineNumberFromGUIDOrVIRT, so for cached elements it is the value read from the bundle.
     */
    public static PacAbstractGenerationElement createLineFrom(PacAbstractGenerationElement age) {
        if (age instanceof PacGenerationElementGuide) {
            PacGenerationElementGuide pgeg = PacbaseFactory.eINSTANCE.createPacGenerationElementGuide();
            pgeg.setLineType(age.getLineType());
            pgeg.setDescription(age.getDescription());
            pgeg.setLineNumber(getLineNumberFromGUIDOrVIRT(age));
            return pgeg;
        } else {
            PacGenerationElementVirtual pgev = PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual();
            pgev.setLineType(age.getLineType());
            pgev.setDescription(age.getDescription());
            pgev.setLineNumber(getLineNumberFromGUIDOrVIRT(age));
            return pgev;
        }
    }

    /**
     * Return all lines relative to this block type and that line type
     * @param blockType
     * @param descriptionType
     * @return all lines
     */
    public static List getAllGUIDAndVIRTFor(String blockType, String descriptionType) {
        // An unknown block or description type yields a new empty list, while a match returns the
        // cached list itself, so changes to it affect every later caller.
        loadAllGUIDAndVIRT();
        if (allBlocTypes.containsKey(blockType)) {
            Hashtable allDesc = allBlocTypes.get(blockType);
            if (allDesc.containsKey(descriptionType)) {
                return (List)allDesc.get(descriptionType);
            }
        }
        return new ArrayList(1);
    }

    /**
     * recover line number from PacAbstractGenerationElement
     * @param age
     * @return line number
     */
    public static int getLineNumberFromGUIDOrVIRT (PacAbstractGenerationElement age) {
        // Only elements registered by loadAllGUIDAndVIRT are in this map, and the map exists only
        // after that load, so the cache must be loaded first; a bundle number "007" is stored as
        // "7" and parsed back to 7.
        if (allGUIDAndVIRTLinesNumber.containsKey(age)) {
            return Integer.parseInt(allGUIDAndVIRTLinesNumber.get(age));
        } else
            return age.getLineNumber();
    }

    /**
     * Return all new lines relative to this block
     * @param dbd
     * @return copies of all lines needed
     */
    public static List getNewGUIDAndVIRTFor(PacBlockBase dbd) {
        List gglines = new ArrayList();
        // Uses description type "F" and the block's type converted by
        // PacTransformationBlockBaseType into the cache key; each cached line is copied, so the
        // result is independent of the cache.
        List<PacAbstractGenerationElement> result = getAllGUIDAndVIRTFor(PacTransformationBlockBaseType.transformBlockBaseType(dbd.getBlockType()), "F");
        Iterator it = result.iterator();
        while (it.hasNext()) {
            PacAbstractGenerationElement age = (PacAbstractGenerationElement)it.next();
            gglines.add(createLineFrom(age));
        }
        return gglines;
    }

    /**
     * Return all new lines relative to this block type and description type
     * @param blockType
     * @param descriptionType
     * @return copies of all lines needed
     */
    public static List getNewGUIDAndVIRTFor(PacBlockBaseTypeValues blockType, String descriptionType) {
        List gglines = new ArrayList();
        List result = getAllGUIDAndVIRTFor(PacTransformationBlockBaseType.transformBlockBaseType(blockType), descriptionType);
        Iterator it = result.iterator();
        while (it.hasNext()) {
            PacAbstractGenerationElement age = (PacAbstractGenerationElement)it.next();
            gglines.add(createLineFrom(age));
        }
        return gglines;
    }

        /**
         * Returns the shared cached "F" list for the block rather than copies, so callers should
         * only read it.
         */
        public static List getReferencesGUIDAndVIRTFor(PacBlockBase dbd) {
            return getAllGUIDAndVIRTFor(PacTransformationBlockBaseType.transformBlockBaseType(dbd.getBlockType()), "F");
        }


    /**
     * Read all GUID and VIRT for block and save in cache
     */
    @SuppressWarnings("unchecked")
    protected static synchronized void  loadAllGUIDAndVIRT () {
        // The cache is built once; after the first call, later calls return at once.
        if (allBlocTypes != null)
            return;

        allBlocTypes = new Hashtable<String, Hashtable<String, String>>();
        String key, s;
        allGUIDAndVIRTLinesNumber = new Hashtable<PacAbstractGenerationElement, String>();
        ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.pdp.mdl.pacbase.util.block_GUID_VIRT");
        Enumeration keys = bundle.getKeys();
        String blocType, descriptionType, lineNumber, guidORvirt, generationType, content;
        while (keys.hasMoreElements()) {
            key = (String) keys.nextElement();
            // Each bundle value is a fixed-column line, with offsets counted after trimming:
            // characters 2-3 hold the block type, 7 the description type, 8-10 the line number, 11
            // a flag that is blank for VIRT and anything else for GUID, 12 the generation type,
            // and the rest the description.
            s = bundle.getString(key).trim();
            try {
                blocType = s.substring(2, 4);
                descriptionType = s.substring(7, 8);
                // Remove leading zeros
                lineNumber = s.substring(8, 11);
                // Strips leading zeros, so "012" becomes "12"; an all-zero "000" becomes empty,
                // which makes parseInt below throw NumberFormatException, and the line is then
                // reported and skipped.
                while (lineNumber.startsWith("0"))
                    lineNumber = lineNumber.substring(1);		
                guidORvirt = s.substring(11, 12);
                generationType = s.substring(12, 13);
                content = s.substring(13);
                PacAbstractGenerationElement age;
                if (guidORvirt.trim().length() == 0) {
                    age = initializeVirt(blocType, descriptionType, lineNumber);
                } else {
                    age = initializeGuid(blocType, descriptionType, lineNumber);
                }
                age.setDescription(content);
                age.setLineType(String.valueOf(generationType.charAt(0)));
                age.setLineNumber(Integer.parseInt(lineNumber));
                // Keeps the zero-stripped text so getLineNumberFromGUIDOrVIRT can recover the
                // number for this instance.
                allGUIDAndVIRTLinesNumber.put(age, lineNumber);

                List allLines = new ArrayList();
                Hashtable allDescriptionTypes;
                // Finds or creates the description-type table for this block type, then the list
                // for this description type; a new list is registered only when the description
                // type is first seen, otherwise the line goes into the existing list.
                if (allBlocTypes.containsKey(blocType)) {
                    allDescriptionTypes = (Hashtable)allBlocTypes.get(blocType); // block type, descriptions type
                } else {
                    allDescriptionTypes = new Hashtable();
                    allLines.clear();
                    allBlocTypes.put(blocType, allDescriptionTypes);	
                }
                if (allDescriptionTypes.containsKey(descriptionType)) {
                    allLines = (List)allDescriptionTypes.get(descriptionType);
                } else {
                    allLines.clear();
                    allDescriptionTypes.put(descriptionType, allLines);
                }
                allLines.add(age);
            }
            catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                // Lines shorter than 13 characters, or with a non-numeric line number, are printed
                // and skipped, and loading continues with the next key.
                System.out.println("Error while loading file \"block_GUID_VIRT.properties\" with line : ("+key+") "+s);
            }
        }
        // Sorting runs once after all keys are read, because the enumeration order of bundle keys
        // is not defined.
        SortAllLists ();
    }

    @SuppressWarnings("unchecked")
    private static void SortAllLists() {
        Enumeration enbt = allBlocTypes.elements();
        Hashtable allDT;
        Enumeration endt;
        List lines;
        while (enbt.hasMoreElements()) {
            allDT = (Hashtable)enbt.nextElement();
            endt = allDT.elements();
            while (endt.hasMoreElements()) {
                lines = (List)endt.nextElement();
                Collections.sort(lines, 
                                 new Comparator<PacAbstractGenerationElement>() {
                                    public int compare(PacAbstractGenerationElement o1, PacAbstractGenerationElement o2) {
                                        // Sorts by ascending line number. Loaded numbers come from
                                        // three digits, so the subtraction cannot overflow, and
                                        // Collections.sort is stable, so equal numbers keep their
                                        // insertion order.
                                        return o1.getLineNumber() - o2.getLineNumber();
                                     }
                                 });
            }
        }	
    }
}
