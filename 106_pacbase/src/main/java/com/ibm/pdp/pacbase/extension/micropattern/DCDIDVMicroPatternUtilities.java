/*
 * Adds a "NEXT SENTENCE ELSE GO TO <function>-FN." line after the code generated for a DC, DI or
 * DV micro pattern. AddNextSentenceFragment first calls searchFunction to find the enclosing
 * function label. It then finds the tag holding the generated code and scans the lines that
 * follow, using IsNextSentenceNeeded, to pick the insertion offset. The result is added as a new
 * zero-length tag.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;

/**
	 * Utilities shared by the DC, DI and DV Micro Patterns
	 */
public class DCDIDVMicroPatternUtilities implements MicroPatternConstants {
	
	// Vars
	private static String [] COBOL_STATEMENTS = {"ORDER", "MOVE", "GO ",  "IF", "ELSE", "PERFORM", "EXEC", "ADD", "COMPUTE", "DIVIDE", "MULTIPLY", "SUBTRACT", "CALL", "CLOSE", "DELETE", "DISPLAY", "INITIALIZE", "INSPECT",
		"GOBACK", "OPEN", "READ", "WRITE", "STRING", "UNSTRING", "ACCEPT", "CANCEL", "COMMIT", "CONTINUE", "DROP", "ENTER", "EVALUATE", "MERGE",
		"RELEASE", "RETURN", "REWRITE", "ROLLBACK", "SEARCH", "SET", "SORT" , "START", "STOP", "EXIT", "ACQUIRE", "ALTER", "XML GENERATE", "XML PARSE", "FROM", "INTO", 
		"FOR BROWSE ACCESS", "FOR UPDATE", "FOR FETCH ONLY", "UNLOCK"};
	

	public static final String copyright = "Licensed Materials - Property of Example\n" + "5725-H03\n" + "(C) Copyright Example Corp. 2015, 2019.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Adding the Next Sentence Fragment
	 * @param mpTag The current block tag
	 * @param microPattern  The micro pattern
	 * @param giBuilder  The builder generated
	 * @param newLine  The line delimiter
	 * @param isInSpecific  Whether the micro pattern is located in specific code
	 */
	public static void AddNextSentenceFragment(IBuilderTag mpTag, IMicroPattern microPattern, IGenInfoBuilder giBuilder, String newLine, boolean isInSpecific){
		String fctName = null;
		// Search the enclosing function to know where the next sentence goes
		fctName = searchFunction(microPattern, newLine);
		
		IBuilderTag tag = null;
		IBuilderTag generatedTag = null;
		// In specific code, the generated tag is the first child of mpTag that starts at or after
		// the micro pattern's end. Otherwise it is found by the name "<mpTag name>_<id>".
		if(isInSpecific) {
			int index = microPattern.getLocation().getEndIndex();
			for(generatedTag= mpTag.firstSon(); generatedTag != null; generatedTag = generatedTag.nextTag()) {
				if(generatedTag.getBeginIndex() >= index) { 
					break;
				}
			}
		} else {
			generatedTag = giBuilder.tagFromName(mpTag.getName() + "_" + microPattern.getId());
		}
		if(generatedTag != null)
		{			
			// INIT
			int index = generatedTag.getEndIndex();	
			int beginIndex = index;
			// Text runs from the end of the generated code to the end of mpTag's parent, and the
			// scan stays inside it.
			String s = new String(microPattern.getProcessingContext().getGeneratedInfo().toGeneratedInfoBuilder().getText().subSequence(index, mpTag.getParent().getEndIndex()).toString());
			int indiceIf = s.indexOf("IF");
			if(indiceIf != -1)
			{
				// The scan is cut at the last delimiter before the first "IF". If no delimiter
				// comes before it, nothing is scanned.
				int indiceEndTagBeforeIf = s.substring(0, indiceIf).lastIndexOf(newLine);
				s = indiceEndTagBeforeIf != -1 ? s.substring(0, indiceEndTagBeforeIf) : "";
			}
			String [] allLines = PdpTool.splitTextIntoArrayLines(s);
			boolean cond = false;
			boolean process = false;
			for( int i = 0; i < allLines.length; i++)
			{
				String line = allLines[i];
				if(IsNextSentenceNeeded(line))
				{
					beginIndex = index;		// processing old way
					process = true;
					break;
				}
				else
				{
					// Offsets move by line length plus delimiter. With the generated code ending
					// at 500, "\r\n" and a 12-character AND line, insertion moves to 514.
					index += line.length() + newLine.length();
					if(line.trim().startsWith("AND") || line.trim().startsWith("OR")) 
					{
						beginIndex = index;
						cond = true;
					}
				}
			}
			// If no statement and no AND/OR line was found, the fragment goes right after the
			// generated code.
			if(!process && !cond)
			{
				beginIndex = generatedTag.getEndIndex();
			}
			// The zero-length tag is named "<generated tag>_Next" and is placed under the
			// generated tag's parent.
			tag = giBuilder.addTag(beginIndex, beginIndex, generatedTag.getName() + "_Next",
					generatedTag.getParent().getName());
			tag.setProperty("mp", tag.getName());
			tag.setProperty("GSVLabel", getGSVLabel(microPattern));
			StringBuilder sb = new StringBuilder(200);
			sb.append("       ");
			sb.append("          NEXT SENTENCE ELSE GO TO    ");
			sb.append(fctName).append("-FN.");
			sb.append(newLine);
			tag.setText(sb.toString());
		}
	}
	
	/**
	 * GSV label of the next sentence fragment
	 * @param microPattern
	 */
	private static String getGSVLabel(IMicroPattern microPattern) {
		StringBuilder sb = new StringBuilder("!"); 	
		sb.append(microPattern.getId());
		sb.append(" Next Sentence");
		return sb.toString();
	}

	
    /**
     * searchFunction : searches backwards for the label of the function enclosing the micro pattern
     * 
     * @param microPattern
     * 
     * @param newLine
     * 
     * @return function name
     */
	private static String searchFunction(IMicroPattern microPattern, String newLine) {
		String fctName = "";	
		int index = microPattern.getLocation().getBeginIndex();
		String s =  new String(microPattern.getProcessingContext().getGeneratedInfo().toGeneratedInfoBuilder().getText().subSequence(0, index).toString());
		String [] allLines = PdpTool.splitTextIntoArrayLines(s);
		int ind = (allLines.length - 1);
		for( int i = ind; i > 0; i--)
		{
			String line = allLines[i];
			
			if(line.startsWith("       "))
			{
				if(line.length() > 7 && line.charAt(7) != ' ')
				{
					line = line.trim();
					fctName = line.substring(0, line.indexOf('.'));
					break;
				}
			}
		}	
		return fctName;
	}
	
	/**
	 * True for trimmed lines starting with "*N" or with any COBOL_STATEMENTS entry.
	 */
	public final static boolean IsNextSentenceNeeded(String s){
		if(s.trim().startsWith("*N")) return true;
		for( int i = 0; i < COBOL_STATEMENTS.length; i++){
			if(s.trim().startsWith(COBOL_STATEMENTS[i])) return true;
		}
		return false;
	}
}
