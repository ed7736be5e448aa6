package com.ibm.pdp.mdl.link.design;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Find design references from a Cobol program
 * 
 */
public class DesignReferencesFinder {

	private static final String FOLDER_DELIMITER	= "/";

	/** The delimiter between an entity name and its type */
	private static final String PACKAGE_DELIMITER = ".";

	/**copyright string*/
	public static final String copyright =
		"Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2012, 2013.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
		"GSA ADP Schedule Contract with IBM Corp.";

	
	/***************************************
	 * extract a string from a stream
	 */
	protected String getStringFromStream(InputStream stream) {
		long time0	= System.currentTimeMillis();
		String result	= "";
		try {
			result	= Util.convertStreamToString(stream);
		} catch (IOException exc) {
			// Wrapped unchecked, so a read failure goes out of parse without a declared exception.
			throw new RuntimeException(exc);
		}
		long time1	= System.currentTimeMillis();
		return result;
	}

	
	/******************************************************
	 * Extract the entities referenced by the micro-pattern declared
	 * in the text between beginIdx and endIdx.
	 * 
	 * @param text
	 * @param beginIdx
	 * @param endIdx
	 * @return set of ReferencedEntity for the micro-pattern name and its parameters
	 */
	protected Set<ReferencedEntity> analyseMPDeclaration(String text, int beginIdx, int endIdx) {

		// set of ReferencedEntity for the header analysis and the parameters analysis
		List<ReferencedEntity> refEntities =  MPParametersAnalysersMgr.extractDesignEntitiesReferenced(text, beginIdx, endIdx);

		return (refEntities == null) ? null : new HashSet<ReferencedEntity>(refEntities);

	}

	/**
	 * analyze the preprocessor MP declarations extracted from a Cobol program,
	 * looking for the entities referenced from each of them
	 * 
	 * @param text
	 * @param mpMarks
	 * @return  set of Referenced Entities. 
	 */
	protected Set<ReferencedEntity> analyseMPDeclarations(String text, List<MicroPatternMark> mpMarks) {
		long time0	= System.currentTimeMillis(); 

		// A set, so equal entities found in several declarations give a single reference.
		Set<ReferencedEntity> refEntities = new HashSet<ReferencedEntity>();
		for (int i=0; i<mpMarks.size(); i++) {
			MicroPatternMark mpMark = mpMarks.get(i);
			int beginIdx	= mpMark.getBeginOffset();
			// the declaration spans the mark line and the line after it
			int endIdx		= Util.getLineEndOffset(text,beginIdx);
			endIdx			= Util.getLineEndOffset(text,endIdx);
			Set<ReferencedEntity> list = analyseMPDeclaration(text, beginIdx, endIdx);
			// Null from the analyser is skipped, so a declaration with no result adds nothing.
			if (list!=null) {
				refEntities.addAll(list);
			}
		}

		long time1	= System.currentTimeMillis();
		return refEntities;
	}

	
	/**
	 * Format the target reference to search for information in Lucene DB
	 * 
	 * @param re
	 * @return
	 */
	protected String formatReferenceTargetForLucene(ReferencedEntity re) {
		StringBuilder sb = new StringBuilder();

		// The target reads "//" + name + "." + type: name ENT1 and type T give "//ENT1.T".
		sb.append(FOLDER_DELIMITER); 
		sb.append(FOLDER_DELIMITER);
		sb.append(re.getName());
		sb.append(PACKAGE_DELIMITER);
		sb.append(re.getType());

		return sb.toString();
	}

	/**
	 * Create Design References from the referenced entities
	 * @param refEntities
	 * @param doc
	 * @return
	 */
	protected List<Reference> createReferences(Set<ReferencedEntity> refEntities,
			Document doc) {
		List<Reference> references = new ArrayList<Reference>();

		// References follow the set's iteration order, not the order of the declarations in the
		// text.
		Iterator<ReferencedEntity> iter = refEntities.iterator();
		while (iter.hasNext()) {
			ReferencedEntity re = iter.next();
			Reference aReference = MetaFactory.eINSTANCE.createReference();

			aReference.setSourceId(doc.getId()); 
			aReference.setTargetId(formatReferenceTargetForLucene(re));
			//the stateId
			aReference.setStateId("");			

			//the targed qualifier : micropattern NAME
			aReference.setRelation(re.getMicroPatternName()); 

			//the type
			aReference.setType(4);
			
			references.add(aReference);
		}

		return references;
	}

	/**
	 * Parse a Cobol artifact, create its document
	 * and the list of references found in the micro-pattern declarations
	 * 
	 * @param fileName
	 * @param stream
	 * @return
	 */
	public Map<Document, List<Reference>> parse(String fileName, InputStream stream) {
		// The map always holds exactly one entry: the document built from fileName and its
		// references.
		Map<Document, List<Reference>> result = new HashMap<Document, List<Reference>>();

		String text	= getStringFromStream(stream);
		
		int endOffset = text.length();

		// stop the search a few characters before PROCEDURE DIVISION
		int idx = text.indexOf("PROCEDURE DIVISION");
		if (idx != -1) { 
			// Search stops 7 characters before the marker: a marker at index 500 gives an end
			// offset of 493. Without the marker, the whole text is searched.
			endOffset = idx - 7;
		}

		//find the micro-pattern
		List<MicroPatternMark> mpMarks = MicroPatternExtractor.findMPMarks(text, 0, endOffset);
		Set<ReferencedEntity> refEntities = analyseMPDeclarations(text, mpMarks);
		
		Document doc = Util.createADocument(fileName);
		List<Reference> references = createReferences(refEntities, doc);
		result.put(doc, references);
		
		return result;
	}

	/**
	 * Main: parses a sample Cobol file
	 * @param args
	 */
	public static void main(String[] args) {
		String fileName = "c:/tmp/TestGlobalMPScanner/MP0130.cbl";
		InputStream inputStream = null;
		boolean ok = true;
		try {
			inputStream = new FileInputStream(fileName);
		} catch (Exception e) {
			e.printStackTrace();
			ok = false;
		}
		if (!ok) {return;}
		DesignReferencesFinder drf = new DesignReferencesFinder();
		long asTime = System.currentTimeMillis();
		
		int ind = fileName.indexOf("/TestGlobalMPScanner");
		// The path is rebuilt from "/TestGlobalMPScanner" with "/rpp" inserted after it:
		// "c:/tmp/TestGlobalMPScanner/MP0130.cbl" becomes "/TestGlobalMPScanner/rpp/MP0130.cbl".
		String shortFileName = fileName.substring(ind, ind+"/TestGlobalMPScanner".length())+"/rpp"+fileName.substring(ind+"/TestGlobalMPScanner".length());
		
		Map<Document, List<Reference>> references = drf.parse(shortFileName, inputStream);
		
		Collection<List<Reference>> liste = references.values();
		
		int nbOfRef = 0;
		if (liste.size()>0) {
			// parse returns a single entry, so the first list holds every reference.
			nbOfRef = liste.iterator().next().size();
		}
		
		long asTime2 = System.currentTimeMillis();
	
	}

}
