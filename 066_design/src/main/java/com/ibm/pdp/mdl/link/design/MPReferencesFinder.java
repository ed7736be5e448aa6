package com.ibm.pdp.mdl.link.design;

import com.ibm.pdp.engine.IAnalyzerResult;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.extension.IMicroPatternHeaderHelper;
import com.ibm.pdp.engine.extension.IMicroPatternParsingEventHandler;
import com.ibm.pdp.engine.extension.TextArtefactLocation;
import com.ibm.pdp.engine.turbo.impl.MicroPattern;
import com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternHeaderHelper;
import com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternParser;
import com.ibm.pdp.framework.cobol.micropattern.MicroPatternExtractor;
import com.ibm.pdp.framework.cobol.micropattern.MicroPatternMark;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.micropattern.analyzer.MPAnalyzerManager;
import com.ibm.pdp.micropattern.analyzer.MPException;
import com.ibm.pdp.micropattern.analyzer.plugin.IMPAnalyzer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MPReferencesFinder {


	private static final String DATA_DIVISION                  =  " DATA DIVISION.";
	private static final String PROCEDURE_DIVISION             =  " PROCEDURE DIVISION";
	private static final String EMPTY_STRING                   = "";
	private static final String CR                             = System.getProperty("line.separator");
	
	public static final String OFFSET                         = "offset"; // the offset property name //$NON-NLS-1$

	private String _text;
	private int    _endOffset;
	private int    _startOffset;
	private String _documentId;
	private boolean _limitToDataAndProcDivistion =false;
	private boolean _isForCobol                  =true;

	public static final String  copyright = """
			Licensed Materials - Property of IBM
			5725-H03
			(C) Copyright IBM Corp. 2013, 2019.   All rights reserved.
			US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."""    ;
	

	/**
	 * Constructor
	 * @param limitToDataAndProceDivistion restricts the search to the text between the DATA and PROCEDURE divisions
	 * @param isForCobol true if the source text is COBOL
	 */
	public MPReferencesFinder(boolean limitToDataAndProceDivistion, boolean isForCobol)
	{
		_limitToDataAndProcDivistion = limitToDataAndProceDivistion;
		_isForCobol = isForCobol;
	}

	/**
	 * Default constructor
	 */
	public MPReferencesFinder()
	{
	}
	

	/**
	 * Returns the string of the bytes of the inputStream.
	 * 
	 * @param pInputStream
	 * @return
	 */
	protected String getStringFromStream(InputStream pInputStream) {
		long a = System.currentTimeMillis();
		// enters the conversion stream -> string
		String result = EMPTY_STRING;
		try {
			result = Util.convertStreamToString(pInputStream);
		} catch (IOException exc) {
			// The IOException is rethrown unchecked, so callers do not need to declare it.
			throw new RuntimeException(exc);
		}

		long b = System.currentTimeMillis();
		return result;
	}


	/**
	 * Analyze a micropattern declaration to extract the design entities referenced
	 * by the micropattern parameters
	 * @param text text being parsed
	 * @param beginIdx   offset in the text where the micropattern declaration starts 
	 * @param endIdx     offset in the text where the micropattern declaration ends 
	 * @return the list of entities referenced by the micropattern parameters
	 */
	private List<ReferencedEntity> analyseMPDeclarationV1(String text, int beginIdx, int endIdx) {
		return MPParametersAnalysersMgr.extractDesignEntitiesReferenced(text, beginIdx, endIdx);
	}

	/**
	 * Analyze a micropattern declaration and returns its Analysis results
	 * @param text text being parsed
	 * @param beginIdx   offset in the text where the micropattern declaration starts 
	 * @return  IAnalyzerResult or null in case of any exception thrown
	 */
	private IAnalyzerResult analyseMPDeclarationV2(String text, int beginIdx ) {
		try {
			// analyses the micropattern declaration
			return MPAnalyzerManager.analyze(text, beginIdx, null);
		}
		catch (MPException e) {
			// An analysis failure is reported as null, so the caller switches to the older
			// extraction path instead of aborting the whole document.
			return null;
		}
	}
	
	/**
	 * Analyse a list of micropatterns found in the source text
	 * @param text  current source text  being parsed
	 * @param mpMarks list of micropattern marks found in the current source text
	 * @return
	 */
	protected List<ReferencedEntity> analyseMPDeclarations(String text, List<MicroPatternMark> mpMarks) {
		long a = System.currentTimeMillis();
		List<ReferencedEntity> refEntities =  new ArrayList<ReferencedEntity>();
		
		for (MicroPatternMark mpMark : mpMarks) {

			// parse the micropattern parameters to find referenced design entities
			
			int beginIdx = mpMark.getBeginOffset();
			// A null result here means MPAnalyzerManager threw MPException. The else branch then
			// falls back to the parameter analysers.
			IAnalyzerResult mpAnalyzerResult =  analyseMPDeclarationV2(text, beginIdx);
			if (mpAnalyzerResult != null){				
				
				// implementation using analyzers
				String mpIdentifier    = mpAnalyzerResult.getIdentifier();	
				IMPAnalyzer mpAnalyzer = MPAnalyzerManager.getMPAnalyzerImplementors().get(mpIdentifier);
				// Calling getLineEndOffset twice extends the span from beginIdx over the mark line
				// and the next line.
				int endIdx = Util.getLineEndOffset(text, beginIdx);
				endIdx =     Util.getLineEndOffset(text, endIdx);
				List<ReferencedEntity>  list = mpAnalyzer.getReferencedEntities(text, beginIdx, endIdx);
				if (list != null) {
					refEntities.addAll(list);
				}
			}
			else {
				int endIdx = Util.getLineEndOffset(text, beginIdx);
				// analyses the micropattern declaration
				endIdx =     Util.getLineEndOffset(text, endIdx);
				List<ReferencedEntity>  list = analyseMPDeclarationV1(text, beginIdx, endIdx);
				if (list != null) {
					refEntities.addAll(list);
				}
			}
		}

		long b = System.currentTimeMillis();
		return refEntities;
	}
	
	/**
	 * Builds the Lucene format to find the target of the reference
	 * @param refEntity
	 * @return
	 */
	protected String formatReferenceTargetForLucene(ReferencedEntity refEntity) {
		// The target id is built only from the entity name and type. The first two arguments are
		// passed as empty strings.
		return MetadataService.getId("", "", refEntity.getName(), null, refEntity.getType());
	}
	
	/**
	 * Builds a List of reference objects from the referenced entities
	 * @param refEntities
	 * @param documentID
	 * @return
	 */
	protected List<Reference> createReferences (List<ReferencedEntity> refEntities,  String documentID) {
		
		List<Reference> references=  new ArrayList<Reference>();
		StringBuilder  sb = new  StringBuilder();
		for (ReferencedEntity refEntity : refEntities) {
		
			final Reference  aReference   = MetaFactory.eINSTANCE.createReference();
			aReference.setSourceId(documentID);
			String targetId = formatReferenceTargetForLucene(refEntity);
			aReference.setTargetId(targetId);
				
			aReference.setStateId(EMPTY_STRING);
	
			// The relation is "micropattern" plus a space plus the micropattern identifier, so the
			// kind of micropattern is kept on each reference.
			sb = new StringBuilder("micropattern");
			sb.append(' ');
			sb.append(refEntity.getMicroPatternName());	
			aReference.setRelation(sb.toString());

		
			// add a property for variable offset in the source file.
			if(refEntity.getOffset() != 0 ) {
								
				Property property = MetaFactory.eINSTANCE.createProperty();
				property.setName(OFFSET);
				property.setValue(Integer.toString(refEntity.getOffset()));
				aReference.getProperties().add(property);
			}
		

			references.add(aReference);
		}
		
		return references;
	}

	
	/**
	 * Extracts the micropattern references found in a part of the source text
	 * @param text source text being parsed
	 * @param begin offset where the search starts
	 * @param end offset where the search ends
	 * @return a map of the document Id to its list of references
	 */
	private Map<String, List<Reference>>  extract_MP_References( String text, int begin, int end) {
		
		// extracts the micropatterns marks found in the source text
		List<MicroPatternMark> mpMarks = MicroPatternExtractor.findMPMarks(text, begin, end, _isForCobol);
		
		// analyses the micropattern declarations to extract the design entities referenced
		List<ReferencedEntity> refEntities = analyseMPDeclarations(text, mpMarks);

		// builds the references
		Map<String, List<Reference>> result =  new  HashMap<String, List<Reference>>();
		List<Reference> references = createReferences (refEntities, _documentId);
		// The map always holds exactly one entry, keyed by the current document id. main reads
		// that single key.
		result.put(_documentId, references);
	 
		return result;
	}
	
	protected List<IMicroPattern> fromMarksToMicroPattern( List<MicroPatternMark> mpMarks, String text ) {
		
		final List<IMicroPattern> result = new ArrayList<IMicroPattern>(mpMarks.size());
		
		// One parser and one helper are shared by all marks. The handler is replaced before each
		// parse, so parsing events land on the current micropattern.
		CobolMicroPatternParser parser = new CobolMicroPatternParser();
		CobolMicroPatternHeaderHelper helper =  new CobolMicroPatternHeaderHelper();
		
		Iterator <MicroPatternMark> itm = mpMarks.iterator();
		while (itm.hasNext()) {
			MicroPatternMark mpMark = itm.next();
			
			final MicroPattern microPattern = new MicroPattern();
			microPattern.setHeaderHelper((IMicroPatternHeaderHelper) helper);
			
			// The location starts and ends at the mark's begin offset.
			microPattern.setLocation(new TextArtefactLocation(mpMark.getBeginOffset(), mpMark.getBeginOffset()));
			
			parser.setParsingEventHandler(new IMicroPatternParsingEventHandler() {
				
				@Override
				public void setAttribute(String name, String value) {
					microPattern.setAttribute(name, value);
					
				}
				
				@Override
				public void setConfigurationArea(String configurationArea) {
					microPattern.setConfigurationArea(configurationArea);
					
				}
				
				@Override
				public void setIdentifier(String identifier) {
					microPattern.setId(identifier);
				}
			
				@Override
				public void setHeaderDelimiter(String sequence) {
					microPattern.setHeaderDelimiterSequence(sequence);
				}
				
				@Override
				public void tagAsWellFormed() {
					microPattern.setWellFormed(true);
				}
				
				@Override
				public void setHeader(String header) {
					microPattern.setHeaderDecl(header);
				}
				
			});

			// The header must be extracted before parse, because parse works on the header string
			// rather than on the full text.
			String header  = parser.getMicroPatternHeader(microPattern, text);
			parser.parse(microPattern, header);
			
			result.add(microPattern);
		}
		
		return result;
	}
	
	/**
	 * Resets the bounds to the whole text on every call, so one finder can be reused for several
	 * documents one after another. When limiting is on, the search starts after the first DATA
	 * DIVISION line and ends after the first PROCEDURE DIVISION line. If a marker is missing, that
	 * bound stays at the text start or end.
	 */
	private void init() {
		int counter = 0;
		final int endFileOffset = this._text.length();
		
		this._startOffset = 0;
		this._endOffset = endFileOffset;
		if (!_limitToDataAndProcDivistion) return;

		boolean dataDivFound = false;
		
		while (counter < endFileOffset) {
			final int end = Util.getLineEndOffset(this._text, counter);
			String line = this._text.substring(counter, end);
			// Index 6 is column 7 in fixed-format COBOL, after the six-column sequence area. The
			// leading space in the constant therefore requires a blank indicator column, with the
			// keyword starting in column 8. A line must exceed 20 characters, the 6 prefix columns
			// plus the 15-character marker.
			if (!dataDivFound 
				&& line.length() > 20 
				&& line.startsWith(DATA_DIVISION, 6)) {
				
				// The DATA DIVISION line itself is excluded because the search starts at the end
				// of that line. Only the first occurrence counts.
				this._startOffset = end;
				dataDivFound = true;
			}
			
			// This is tested even before DATA DIVISION is found, so a PROCEDURE DIVISION line
			// stops the scan in any case. The 25 comes from the 6 prefix columns plus the
			// 19-character marker.
			if (line.length() > 25 
				&& line.startsWith(PROCEDURE_DIVISION, 6)) {
				
				// The end bound includes the PROCEDURE DIVISION line itself.
				this._endOffset = end;
				break;
			}
			
			
			counter = end;
		}
	}
	
	
	/**
	 * Parses the text of a source document and returns its micropattern references.
	 * 
	 * @param: String filename The Id of the document analyzed.
	 * @param: String filecontents the text to find instances of micropatterns.
	 * @return Map<String, List<Reference>> a map, a document Id and list of references for this document.
	 */
	public Map<String, List<Reference>>  parse(String fileName, String fileContents)
	{
		// This sets instance fields that the later steps read, so one instance must not parse two
		// documents at once.
		long a = System.currentTimeMillis();
		_text       = fileContents;
		_documentId = fileName;
		init();
		
		Map<String, List<Reference>> mpDesignRefs = extract_MP_References(_text, _startOffset, _endOffset);

		long b = System.currentTimeMillis();
		return mpDesignRefs;
	}	
	
	
	/**
	 * This returns null if the file cannot be opened, after printing the stack trace.
	 */
	private static InputStream getInputStream(String fileName)
	{
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(fileName);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return  inputStream;
	}

	// =================================================================
	// Main for testing
	// =================================================================

	public static void main(String[] args)
	{
		System.out.println("Start of Program.");
		
		String[] filesNames = 
			{
			  "c:/tmp/TestGlobalMPScanner/KLJ503.cbl"
			  , "c:/tmp/TestGlobalMPScanner/AAAA27.pacmacro"
			  , "c:/tmp/TestGlobalMPScanner/MP0130.cbl"
			  , "c:/tmp/TestGlobalMPScanner/MP0130_Bigger.cbl"
			  , "c:/tmp/TestGlobalMPScanner/AABIPB.pacmacro"

			  , "c:/tmp/TestGlobalMPScanner/ABPGEB.pacmacro"
			  , "c:/tmp/TestGlobalMPScanner/AMOBKD.pacmacro"
			};


		MPReferencesFinder mpRefFinder =  new MPReferencesFinder();
		for (String fileName:filesNames)  {

			long startTime =  System.currentTimeMillis(); 
			
			int ind = fileName.indexOf("/TestGlobalMPScanner/");
			String newSourceText = mpRefFinder.getStringFromStream(getInputStream(fileName));
			
			// The two substrings join into fileName.substring(ind). For example,
			// "c:/tmp/TestGlobalMPScanner/KLJ503.cbl" becomes "/TestGlobalMPScanner/KLJ503.cbl".
			String shortFileName =  new StringBuilder(fileName.substring(ind, ind  + "/TestGlobalMPScanner".length())).append(fileName.substring(ind  + "/TestGlobalMPScanner".length())).toString();
			Map<String, List<Reference>> mpList =  mpRefFinder.parse(shortFileName, newSourceText);

			String doc             =  mpList.keySet().iterator().next();
			List<Reference> liste  =  mpList.get(doc);
			long endTime =  System.currentTimeMillis(); 

			System.out.println("********************************************");
			
			System.out.println(new StringBuilder("MPReferencesFinder.parse of ").append(fileName).toString());
			
			StringBuilder sb = new StringBuilder();
			
			for (int j=0;j< liste.size();j++) {
				Reference ref =  liste.get(j);
				sb.append(ref.getSourceId());
				sb.append(",");
				sb.append(ref.getTargetId());
				sb.append(",");
				sb.append(ref.getRelation());
				sb.append(",");
				sb.append(ref.getType());
				sb.append(CR);
			}
			
			System.out.println(sb);

			
			System.out.println(new StringBuilder("MPReferencesFinder.parse Nb of References = ").append(liste.size()).toString());
			System.out.println(new StringBuilder("MPReferencesFinder.parse elapsed = ").append(endTime-startTime).toString());
			System.out.println("********************************************");
		}

		System.out.println("End of Program.");

	}


}
