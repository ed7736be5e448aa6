package com.ibm.pdp.mdl.link.design;

import com.ibm.pdp.mdl.meta.Reference;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Scanner for Cobol macro files which creates MicroPattern references
 * <br>and references for the data element usages found in the text
 *
 */
public class MacrosMicroPatternsAndDEUsagesParser {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/** empty string */
	private static final String EMPTY_STRING = "";
	
	/** text content of the file to be scanned */
	private String _text;
	
	/** document ID to be used in references*/
	private String _documentId;
	
	/** Scanner to find cobol variables and their attributes and corresponding positions in the line */
	private CobolVariablesScanner _cblVariablesScanner;
	
	/**
	 * Constructor
	 */
	public MacrosMicroPatternsAndDEUsagesParser() {
		_cblVariablesScanner = new CobolVariablesScanner();
	}
	
	/**
	 * @param args
	 */
	public static void main(String[] args) {
	}

	/**
	 * Create the list of Mango references from parm list
	 * 
	 * @param  rubUsages list RubriqueUsages detected in PROC_DIV
	 * @return List of References 
	 */
	private List<Reference> createRubUsagesReferences(List<RubriqueUsage> rubUsages) {
		RubriqueUsage ru;
		
		// The list is presized to the exact number of usages.
		List<Reference> references = new ArrayList<Reference>(rubUsages.size());
		
		int size = rubUsages.size();
		
		for (int i=0; i< size;i++) {
			ru = rubUsages.get(i);
			Reference aReference = ru.convertIntoReference(_documentId);
			references.add(aReference);
		}
		
		return references;
	}		
	
	/**
	 * Reads the whole stream into a string
	 *
	 * @param stream the stream to read
	 * @return the contents of the stream
	 */
	protected String getStringFromStream(InputStream stream) {
		String result = EMPTY_STRING; 
		
		try {
			result = Util.convertStreamToString(stream);
			return result;
		} catch (IOException exc) {
			throw new RuntimeException(exc); 
		}
		
	}
	
	/**
	 * Scanner entry point : find microPatterns references and create a List of References 
	 *
	 * @param documentID macro name
	 * @param inputStream Cobol Macro contents
	 * @return a List of Reference
	 */
	public MicroPatternsAndDEUsagesResults parse(String documentID, InputStream inputStream) {
		
		System.currentTimeMillis();
		
		_text = getStringFromStream(inputStream);

		_documentId = documentID;
		
		MicroPatternsAndDEUsagesResults drr = new MicroPatternsAndDEUsagesResults();
		drr.setDocumentId(_documentId);
		
		// The default constructor scans the whole text with the Cobol setting.
		MPReferencesFinder mprf = new MPReferencesFinder();
		
		Map<String, List<Reference>> mpDesignRefs = mprf.parse(_documentId, _text);
		
		// Only the first entry is used. If the map is empty, the MicroPattern references stay
		// unset.
		Iterator<String> iter = mpDesignRefs.keySet().iterator();
		if (iter.hasNext()){
			drr.setMicroPatternRefs(mpDesignRefs.get(iter.next()));
		}

		System.currentTimeMillis();
		
		// The usage scan reads _text, so it must run after the stream has been read.
		List<RubriqueUsage> rubUsages = scanProcDivToFindUsages();
		
		System.currentTimeMillis();

		List<Reference> references = createRubUsagesReferences(rubUsages);
		drr.setDetailedUsages(references);
		
		System.currentTimeMillis();
		
		return drr;
	}
	
	
	/**
	 * Finds the variables used in a line and creates a RubriqueUsage for each one
	 *
	 * @param counter offset of the line in the text
	 * @param lineNumber
	 * @param line
	 * @return the usages found in the line
	 */
	private List<RubriqueUsage>  findRubriquesOfProcDiv2(int counter, int lineNumber, String line){
		
		List<RubriqueUsage> result = new ArrayList<RubriqueUsage>();
		
		List<RubriqueToken> variablesInLine = _cblVariablesScanner.findVariables(line);

		for (int i = 0; i< variablesInLine.size();i++) {
			RubriqueToken aToken = variablesInLine.get(i);
			String aTokenName = aToken.getName();
			// Token offsets are absolute in the text. For example, a line starting at 1200 with
			// the token at index 12 and a 6-character name gives 1212 to 1218.
			int debut = counter+aToken.getIndexInLine();
			int fin = debut + aTokenName.length();
			// The stored line text drops the last two characters of the line. Only lines of 10 or
			// more characters reach here, so the length cannot go negative.
			RubriqueUsage ru = new RubriqueUsage(aTokenName, debut, fin, lineNumber, counter, line.substring(0, line.length()-2)); 
					
			String pacFunction = searchEncompassingPacFunction(debut);
			ru.setEncompassingPacFunction(pacFunction);
			ru.setMacroName(EMPTY_STRING);
			result.add(ru);	
		}
		
		return result;
	}
	
	/**
	 * Scan PROC_DIV
	 * <br>Return rubrique usages references
	 *
	 * @return List of rubriques references, each one is a RubriqueUsage
	 */
	private List<RubriqueUsage> scanProcDivToFindUsages() {
		
		boolean doSearchUsage;
		List<RubriqueUsage> usages;

		int counter = 0;
		String line = null;
		int endFileOffset = _text.length();
		int lineNumber = 1;
		List<RubriqueUsage> rubUsages = new ArrayList<RubriqueUsage>();
		
		int end = 0;
		
		while (counter < endFileOffset) {
			
			end = Util.getLineEndOffset(_text, counter);
			
			line = _text.substring(counter, end);
			
			doSearchUsage = true;

			// Lines shorter than 10 characters are not searched but are still counted in
			// lineNumber.
			if (line.length() >= 10) {
				// Index 6 is the Cobol indicator column. A '*' there marks a comment line, which
				// is not searched. The exceptions are "*!W" lines, which are handled below; "*!"
				// lines with any other letter are still searched.
				if (line.charAt(6) == '*') {
					if (line.charAt(7) == '!') {
						if (line.charAt(8) == 'W') {
							if ((line.charAt(9) == 'I') || (line.charAt(9) == 'E') || (line.charAt(9) == 'S')) {
								// skip this line and the following one
								lineNumber++;
								counter = end;
								end = Util.getLineEndOffset(_text, counter);
								doSearchUsage = false;
							}
						}
					}
					else {
						doSearchUsage = false;
					}
				}
				
				if (doSearchUsage) {
					usages = findRubriquesOfProcDiv2(counter, lineNumber, line);
					if (usages.size()>0){
						rubUsages.addAll(usages);
					}
				}
			}
			lineNumber++;
			
			counter = end;
		}
		
		return rubUsages;
	}
	

	
	/**
	 * output in the console a trace about the scanning
	 * @param list
	 * 
	 */
	private void displayRubriqueUsages(List<RubriqueUsage> list) {
		System.out.println("************************************");
		System.out.println("DesignReferencesFinder trace start");
		RubriqueUsage ru;
		
		for (int i = 0; i < list.size(); i++) {
			ru = list.get(i);
			System.out.println("************************************");
			System.out.println(ru.toString());
		}
		System.out.println("************************************");
		System.out.println("DesignReferencesFinder trace end");
		System.out.println("************************************");
	}

	/**
	 * Search a string like F1 or F2 going upward at previous lines
	 * @param start
	 * @return the pac function which is found, or null
	 */
	private String searchEncompassingPacFunction(int start) {
		String line;
		int debut;
		int counter = start;
		
		while (counter>0) {
			// The first pass takes the text before the token on its own line; each later pass
			// takes the whole preceding line. A trimmed line of 3 or 5 characters starting with F
			// or f is returned, for example "F10". Returns null once offset 0 is reached.
			debut = Util.getLineStartOffset(_text, counter-2);
			line = _text.substring(debut, counter);
			line = line.trim();
			if ((line.length() == 3) || (line.length() == 5)) {
				if ((line.charAt(0) == 'F') || (line.charAt(0) == 'f')) {
					return line;
				}
			}
			
			counter = debut;
		}
		return null;
	}

	
}
