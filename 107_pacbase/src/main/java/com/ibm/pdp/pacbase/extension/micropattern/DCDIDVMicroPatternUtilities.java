package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;

/**
 * Utilities class for DCDIDV micro-patterns (DC,DI,DV)
 */
public class DCDIDVMicroPatternUtilities implements MicroPatternConstants {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Sample Vendor 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

		
	
	/** The keyword to search in COBOL code after the end of a micro-pattern */
	private static String[] COBOL_STATEMENTS = { "ORDER", "MOVE", "GO ", "IF", "ELSE", "PERFORM", "EXEC", //$NON-NLS-1$
		"ADD", "COMPUTE", "DIVIDE", "MULTIPLY", "SUBTRACT", "CALL", "CLOSE", "DELETE", "DISPLAY", "INITIALIZE", "INSPECT", //$NON-NLS-1$
		"GOBACK", "OPEN", "READ", "WRITE", "STRING", "UNSTRING", "ACCEPT", "CANCEL", "COMMIT", "CONTINUE", "DROP", "ENTER", //$NON-NLS-1$
		"EVALUATE", "MERGE", "RELEASE", "RETURN", "REWRITE", "ROLLBACK", "SEARCH", "SET", "SORT", "START", "STOP", "EXIT", //$NON-NLS-1$
		"ACQUIRE", "ALTER", "XML GENERATE", "XML PARSE", "FROM", "INTO", "FOR BROWSE ACCESS", "FOR UPDATE", "FOR FETCH ONLY", "UNLOCK" }; //$NON-NLS-1$
	
	/**
	 * This method adds a new tag containing a "NEXT SENTENCE ELSE GO TO" statement after the
	 * generated code, in specific or program mode
	 */
	public static void AddNextSentenceFragment(IBuilderTag mpTag, IMicroPattern microPattern, IGenInfoBuilder giBuilder, String newLine, boolean isInSpecific){

		// name of the function containing the micro pattern
		String fctName = searchFunction(microPattern, newLine);

		// In specific mode, this is the first child of mpTag that begins at or after the micro
		// pattern end. In program mode, it is the tag following mpTag.
		IBuilderTag generatedTag = null;
		if(isInSpecific){	
			int index = microPattern.getLocation().getEndIndex();
			//get the 1st son tag which begin index is not below the end index of the micro pattern
			generatedTag = mpTag.firstSon();
			while(generatedTag != null && generatedTag.getBeginIndex() < index){
				generatedTag = generatedTag.nextTag();
			}
		}else{
			// program mode
			generatedTag = mpTag.nextTag();
		}
		// Without a generated tag, no fragment is added.
		if(generatedTag != null) {
			IBuilderTag tag = null;
			int index = generatedTag.getEndIndex();
			int beginIndex = index;
			// The scan covers the text from the generated tag's end to the end of mpTag's parent.
			String s = new String(microPattern.getProcessingContext().getGeneratedInfo().toGeneratedInfoBuilder().getText().subSequence(index, mpTag.getParent().getEndIndex()).toString());
			String[] allLines = s.split(newLine);
			boolean cond = false;
			boolean process = false;
			for (int i = 0; i < allLines.length; i++) {
				String line = allLines[i];
				// The fragment goes before the first line that starts a statement. index is the
				// offset of the current line's start.
				if (IsNextSentenceNeeded(line)) {
					beginIndex = index;
					process = true;
					break;
				}
				index += line.length() + newLine.length();
				// AND/OR lines continue a condition, so the insertion point moves past them.
				if (line.trim().startsWith("AND") || line.trim().startsWith("OR")) { //$NON-NLS-1$ //$NON-NLS-2$
					beginIndex = index;
					cond = true;
				}
			}
			// With neither a statement nor a condition line, the fragment goes right after the
			// generated tag.
			if (!process && !cond) {
				beginIndex = generatedTag.getEndIndex();
			}
			// This adds a zero-length tag named after the generated tag plus "_Next", under the
			// generated tag's parent.
			tag = giBuilder.addTag(beginIndex, beginIndex, 
					new StringBuilder(String.valueOf(generatedTag.getName())).append("_Next").toString(), generatedTag.getParent().getName()); //$NON-NLS-1$
			tag.setProperty("mp", tag.getName()); //$NON-NLS-1$
			StringBuilder sb = new StringBuilder(200);
			// Seven blanks plus ten more place NEXT at column 18. The jump target is the function
			// name plus "-FN".
			sb.append("       "); //$NON-NLS-1$
			sb.append("          NEXT SENTENCE ELSE GO TO    ");//$NON-NLS-1$
			// jump to the end of the function
			sb.append(fctName).append("-FN.");//$NON-NLS-1$			
			
			sb.append(newLine);
			tag.setText(sb.toString());
		}
	}
	
	/**
	 * Search, before the micro pattern, the name of the function containing it
	 * @param microPattern
	 * @param newLine
	 * @return the function name
	 */
	private static String searchFunction(IMicroPattern microPattern, String newLine){
		// The name stays empty when no label line is found.
		String fctName = ""; //$NON-NLS-1$
		int index = microPattern.getLocation().getBeginIndex();
		String s = new String(microPattern.getProcessingContext().getGeneratedInfo().toGeneratedInfoBuilder().getText().subSequence(0, index).toString());
		String[] allLines = s.split(newLine);
		// The scan runs upward from the line just before the micro pattern and stops before the
		// first line.
		for (int i = allLines.length-1; i > 0; i--) {
			String line = allLines[i];
			// a label line starts in column 8
			if (line.startsWith("       ") && line.charAt(7) != ' ') { //$NON-NLS-1$
				line = line.trim();
				fctName = line.substring(0, line.indexOf('.'));
				break;
			}	
		}
		return fctName;
	}
	
	/**
	 * Check if the line begins with a COBOL statement or "*N"
	 * @param s the line
	 * @return true if a NEXT SENTENCE is needed before this line
	 */
	public static final boolean IsNextSentenceNeeded(String s) {
		// "*N" is checked first and always requests the NEXT SENTENCE.
		if(s.trim().startsWith("*N")) { //$NON-NLS-1$
			return true;
		}
		for (int i = 0; i < COBOL_STATEMENTS.length; i++) {
			// This is a prefix test on the trimmed line, so "SET" also matches "SETTING". "GO "
			// needs its trailing space, so "GOBACK" matches only through its own entry.
			if(s.trim().startsWith(COBOL_STATEMENTS[i]) ) { 
				return true;
			}
		}
		return false;
	}
	
}
