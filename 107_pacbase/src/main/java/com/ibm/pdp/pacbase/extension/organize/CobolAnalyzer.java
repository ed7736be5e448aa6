package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.framework.ConsistencyCheckException;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.extension.PacOrganizeExtension;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * Analyzer for a generated module 
 * 
 */
public class CobolAnalyzer {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2015, 2016.   "+"All rights reserved.\n" + 		//$NON-NLS-1$ //$NON-NLS-2$
	"US Government Users Restricted Rights - " +  //$NON-NLS-1$
	"Use, duplication or disclosure restricted by" + //$NON-NLS-1$
	" GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	// The file name 
	private String cobolFile;

	// The list of functions found in the tree
	private List<PdpFunction> initialTree;
	
	// Text Processor for consistency check functions
	private TextProcessor textProcessorforFct;
	
	// Platform line separator
	private static String NEW_LINE = System.getProperty("line.separator");
	
	// Trace level : 
	// 1 = trace of defects in Console
	// 2 = trace with throwing exception
	// 
	static int traceLevel = 1;
	
	// Other variables
	private static String label_FN = "-FN.";
	private static String label_900 = "-900.";
	
	/**
	 * Always 0 in the code shown; it is used to restore functionsTraceLevel.
	 */
	int trace;
	
	/**
	 * Outside of JUnit invariant tests, defects throw an exception
	 */
	static {
		String junit = System.getProperty("junitInvariantTest");
		if (junit == null)
		traceLevel = 2;
	}
	// Pattern etiquette
	static Pattern Etiquette = Pattern.compile("F([A-Z,0-9,\\-]{2}|[A-Z,0-9,\\-]{4})\\."); 
  
	/**
	 * @param textProcessor : the TextProcessor
	 * @param newTextProcessor : the New TextProcessor
	 * @param cobolFile : the name of the cobol file
	 * 
	 * Constructor for a CobolAnalyzer
	 */
	public CobolAnalyzer(ITextProcessor textProcessor, ITextProcessor newTextProcessor, String cobolFile){
		this.cobolFile = cobolFile;
		
		// FunctionsConsistencyAnalyzer state is static and shared, so every exit path must put
		// back isValidation false and functionsTraceLevel to trace; buildTree does the same in its
		// catch before rethrowing.
		FunctionsConsistencyAnalyzer.isValidation = true;
		trace = 0;
		FunctionsConsistencyAnalyzer.functionsTraceLevel = 1;
    	
		// Instantiate the textProcessorforFct and builds the initialTree
		instanciateNewTextProcessor(textProcessor,newTextProcessor);
		// Defects found while the tree is built follow this class's trace level, so outside JUnit
		// they throw.
		FunctionsConsistencyAnalyzer.functionsTraceLevel = traceLevel;
		buildTree();
		// trace is 0 here, so after construction the functions analyzer runs at trace level 0.
		FunctionsConsistencyAnalyzer.functionsTraceLevel = trace;
		FunctionsConsistencyAnalyzer.isValidation = false;
	}

	/**
	 * Global analyzer method
	 */
	public void validate(){
		if (traceLevel == 1)
			System.err.println(" ------- ANALYSE DE " + cobolFile);
		
		// A level marker ends validation at once; with trace level 2 the trace call throws.
		String label = getLevelInvalid();
		if (label != null) {
			trace(label, Messages.WRONG_LEVEL);
			return;
		}

		// Read the text and construct the list of label lines
		List<String> inputList = readCobol();
		// Compare it to the initial list
		int begin = 0;
		// begin moves forward only when a label matches the entry at begin. A label matched
		// further ahead leaves begin unchanged, so earlier entries stay searchable for later
		// lines.
		for (int i = 0; i < inputList.size();i++){
			String line = inputList.get(i);
			label = getLabelInLine(line);
			boolean found = false;
			for (int j=begin; j<initialTree.size() && !found; j++){
				PdpFunction fct = initialTree.get(j);
				// If the label is the currentLabel
				if (label.equals(fct.getCobolName()) || label.equals(fct.getTagName())){
					found = true;
					// Checks if function order has changed since last begin/validate cycle
					if (j == begin){
						begin++;
					}
					// If the function has son functions, check their location
					if (fct.getNbOfDependents() != 0){
						// For each son function
						for(int k=j+1; k<j+fct.getNbOfDependents()+1; k++){
							// Sons are the getNbOfDependents entries right after j in initialTree;
							// for example, j = 4 with 2 dependents checks entries 5 and 6.
							PdpFunction nextFct = initialTree.get(k);
							// Look for a son in the input list. If found, check location
							for (int l=i+1; l<inputList.size(); l++){
								String nextLine = inputList.get(l);
								String nextLabel = getLabelInLine(nextLine);
								if (nextLabel.equals(nextFct.getCobolName()) || nextLabel.equals(nextFct.getTagName())){
									fnLabelChecking(fct, nextFct, true);
									break;
								}
							}
						}
					}else{
						// Find the very NEXT function/tag in the INITIAL tree (excluding SON functions)
						String nextLabel = null;
						if ((i + 1) < inputList.size()){
							nextLabel = getLabelInLine(inputList.get(i + 1));
						}
						if (fct.isGeneratedFunction()){
							// A generated function can show its label on two consecutive kept
							// lines; the repeat is skipped so the label at i + 2 is used.
							if ((nextLabel != null) && nextLabel.equals(label)){
								nextLabel = null;
								if ((i + 2) < inputList.size()){
									nextLabel = getLabelInLine(inputList.get(i + 2));
								}
							}
						}
						
						if ((j + 1) < initialTree.size() ){
							// The search starts at index 0 whatever begin holds, and needs either
							// name to match; a null result makes fnLabelChecking do nothing.
							fnLabelChecking(fct, searchNextFunction(j,nextLabel), false);
						}
					}
				}
			}
			if (!found)
			{
				// A label with no function is LABEL_NOT_FOUND if it names a syntactic tag, and
				// MALFORMED_FUNCTION if it has no node and never appears at column 8 of the
				// generated text.
				ITextNode tn = textProcessorforFct.getEditTree().nodeFromTagName(label);
				if ((tn != null) && tn.isSyntacticTag())
				{
					trace(label, Messages.LABEL_NOT_FOUND);
				}
				if (tn == null 
					&& textProcessorforFct.getGeneratedInfo().getText().toString()
						.indexOf("       " + label) == -1)
				{
					trace(label, Messages.MALFORMED_FUNCTION);
				}
			}
		}
	}
	
	/**
	 * Get the level invalid
	 * @return the invalid level ("lvxx") if there is one, null otherwise
	 */
	private String getLevelInvalid() {
		IFile file =  PdpTool.getFile(cobolFile);
		try {
			IMarker[] existingMarkers = file.findMarkers("com.ibm.pdp.pacbase.extension.organize.right_margin_problem_marker", false, IResource.DEPTH_INFINITE);
			// Only the first marker carrying a LEVEL attribute is used.
			if (existingMarkers.length > 0) {
				for (int i=0; i<existingMarkers.length;i++) {
					String label = (String)existingMarkers[i].getAttribute("LEVEL");
					if (label != null) {
						return label;
					}
				}
				return null;
			}
			return null;
		} catch (CoreException ce) {
			Util.rethrow(ce);
		}
		return null;
	}

	/**
	 * Trace a strange element on a label 'label'
	 * @param label
	 * @param message
	 */
	private static void trace(String label, String message){
		// Any other level, such as 0, reports nothing.
		switch (traceLevel){
		// Trace error in the console
		case 1:
			String _message = message(label, message);
			System.err.println(_message);
			break;
		// Throw exception containing the label and the cause
		case 2:
			String fullMessage = message(label, message);
			throw new ConsistencyCheckException(fullMessage);
		}
	}
	
	private static String message(String label, String message){
		 return label + " : " + message;		
	}

	/** 
	 * Look in the tree for the function or tag whose label is 'nextLabel' 
	 * @param begin
	 * @param nextLabel
	 * @return the function or tag whose label is 'nextLabel', null if none
	 */
	private PdpFunction searchNextFunction(int begin, String nextLabel){
		for(int i=0; i<initialTree.size();i++){
			// Does the function or the tag has he correct label ?
			if (initialTree.get(i).getCobolName().equals(nextLabel) || initialTree.get(i).getTagName().equals(nextLabel)){
				return initialTree.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Gets the label of the input line using a tokenizer
	 * @param line
	 * @return
	 */
	private String getLabelInLine(String line){
		StringTokenizer st = new StringTokenizer(line);
		String firstWord=st.nextToken();
		// Remove the dot
		firstWord = firstWord.substring(0, firstWord.length() - 1);
		return firstWord;
	}
	
	/** 
	 * Checks the consistency of the function and the next function.
	 * @param fct : the function currently checked
	 * @param nextFct : the function just after the current function
	 * @param isSon : must be true if the next function is a son function 
	 */
	private void fnLabelChecking(PdpFunction fct, PdpFunction nextFct, boolean isSon){
		// Only the first three characters of the names are compared 
		String fctName = fct.getCobolName().length() > 2?fct.getCobolName().substring(0, 3):fct.getCobolName();
		// 1st case : when isSon is true, using the index table, we check that the 
		// son function body begins before the end of the function!
		if (!isSon){
			// If the next function exists
			if (nextFct != null){
				// The function ends after the next one begins, so the two overlap.
				if (fct.getLastStatementEndIdx() > nextFct.getBodyStatementBeginIdx()){
					trace(fct.getCobolName(), Messages.WRONG_FN_LOCATION);
				// 2nd case : when isSon is false
				} else if (fct.getLevel() == nextFct.getLevel()){
					String nextFctName = nextFct.getCobolName().length() > 2?nextFct.getCobolName().substring(0, 3):nextFct.getCobolName();
					// Equal first three characters mean the same group, for example F10AB and
					// F10CD; any gap between them must then hold only comments.
					if((fctName.equals(nextFctName)) && (fct.getLastStatementEndIdx() != nextFct.getBodyStatementBeginIdx())){
						CharSequence text = textProcessorforFct.getText().subSequence(fct.getLastStatementEndIdx(), nextFct.getBodyStatementBeginIdx());
						// The two functions are in the same group : the generated line 
						// between those two functions must not be tagged and must be only a commentary
						if (!isOnlyComment(text)){
							// Using an edit tree, we can check if the generated line is tagged
							ITextNode node = textProcessorforFct.getEditTree().
								includingNode(nextFct.getBodyStatementBeginIdx(), nextFct.getBodyStatementBeginIdx());
							if (node.isSyntacticTag()){
								trace(fct.getCobolName(), Messages.MISPLACED_TEXT_AFTER);
							}
						}
					}
				}
			}
		} else {
			// A son must begin before its parent's last statement ends.
			if (fct.getLastStatementEndIdx() <= nextFct.getBodyStatementBeginIdx()){
				trace(fct.getCobolName(), Messages.WRONG_FN_LOCATION);
			}
		}
	}

	/**
	 * Checks if the text contains only commentaries
	 * @param text
	 * @return true if it contains only comments
	 */
   	private boolean isOnlyComment(CharSequence text){
		boolean onlyComment = true;
		
		String textToAnalyze = text.toString();
		// Split the text into lines
		String[] lines = textToAnalyze.split(NEW_LINE);
		for (String line:lines) {
			// Kept lines are blank lines, comments with '*' in column 7, and short lines holding a
			// -FN. label. Empty text gives one blank line, so it counts as comment only.
			if (line.trim().length() == 0 || line.startsWith("      *") || (line.length() < 20 && line.trim().contains(CobolAnalyzer.label_FN))) {
				continue;
			}
			onlyComment = false;
			break;
		}
			
		return onlyComment;
	}
	
	/**
	 * Read the cobol text and record the function's label lines 
	 * @return the label lines of the procedure division
	 */
	private List<String> readCobol(){
		// Read the text of the text processor
		StringReader sr = new StringReader(textProcessorforFct.getText().toString());
		BufferedReader br = new BufferedReader(sr);
		String line;
		boolean keepLine = false;
		List<String> inputList = new ArrayList<String>();
		boolean inProc = false;
		try {
			// Keep only the label lines of the procedure division
			line = br.readLine();
			while (line!=null){
				// Once a line starts with PROCEDURE in column 8, every later line is a candidate.
				inProc = inProc || line.startsWith("       PROCEDURE");
				if (inProc) {
					// Columns 1 to 7 must be blank and column 8 must hold 'F'.
					keepLine = (line.length() > 7) && line.substring(0,7).trim().length() == 0 && line.charAt(7) == 'F' && isEtiquette(line);
					if (keepLine) {
						inputList.add(line);
					}
				}
				line = br.readLine();
			}
		}catch (IOException ioe){
			Util.rethrow(ioe);
		}
		return inputList;
	}
	
	/**
	 * Must the line be taken into account
	 * @param line : line to test
	 * @return true if the test is positive 
	 */
	private boolean isEtiquette(String line){
		
		// Lines ending in COA are never labels.
		if (line.trim().endsWith("COA")) {
			return false;
		}

		StringTokenizer st = new StringTokenizer(line);
		String firstWord = st.nextToken();
		// Label test
		Matcher m = Etiquette.matcher(firstWord);
		// Matches F followed by 2 or 4 letters, digits, commas or hyphens and a dot, for example
		// "F10." or "F10AB.".
		if(m.matches()) {
			return true;
		}else if (firstWord.startsWith("F01") && firstWord.endsWith("-10.")){
			// F01...-10. labels are also taken into account
			return true;
		}
		return false;
	}

	/**
	 * Initialize the PDP Text Processor
	 * @param processor
	 * @param newTextProcessor
	 */
	private void instanciateNewTextProcessor(ITextProcessor processor, ITextProcessor newTextProcessor){

		// For any other implementation, textProcessorforFct is left unset.
		if (!(newTextProcessor instanceof TextProcessor)){
			return;
		}
		this.textProcessorforFct = (TextProcessor) newTextProcessor;

		// Initialize the TextProcessor
		textProcessorforFct.initialize(processor.getGeneratedInfo());
		CharSequence oldCompleteText = processor.getText();
		textProcessorforFct.setText(oldCompleteText);
	}
	
	/**
	 * Builds the initialTree
	 */
	private void buildTree(){
		try {
		    textProcessorforFct.takeIntoAccountSpecific(textProcessorforFct.getGeneratedInfo(), false);
		} catch (RuntimeException cce) {
			FunctionsConsistencyAnalyzer.functionsTraceLevel = trace;
			FunctionsConsistencyAnalyzer.isValidation = false;
			throw new ConsistencyCheckException(cce.getMessage());
		}
		updatesIndexesForTree();
	}

	private void updatesIndexesForTree() {
		FunctionsConsistencyAnalyzer an = null;
		if (textProcessorforFct.getOrganizeExtension() instanceof PacOrganizeExtension) {
			an = ((PacOrganizeExtension)textProcessorforFct.getOrganizeExtension()).getAnalyzer();
		}
		// Without a PacOrganizeExtension analyzer, initialTree is left unset.
		if (an == null){
			return;
		}	

		List<IFunction> tree = an.getModifiedTree();
		// Convert each IFunction into a PdpFunction
		initialTree = new ArrayList<PdpFunction>();
		IEditTree editTreeforFct = textProcessorforFct.getEditTree();
		editTreeforFct.rootNodes();
		for (int i = 0; i<tree.size();i++){
			IFunction f = tree.get(i);
			PdpFunction pdpFct = new PdpFunction(
					f.getTagName(), f.getCobolName(), f.getLevel(), f.getNbOfDependents(),
					f.getLocation(), f.getReference());

			// Index table
			ITextNode tn =  editTreeforFct.nodeFromTagName(f.getTagName());
			if (tn != null){
				// Index modification
				pdpFct.setBodyStatementBeginIdx(tn.beginIndex());
				pdpFct.setLastStatementEndIdx(tn.endIndex());
				pdpFct.setGeneratedFunction(tn.isGeneratedTag());
				Iterator<ITextNode> it = tn.sons();
				// Set the index of the first one of the first son.
				if (it.hasNext() ){
					// Inside the next sons, there is probably a function with a child function thus
					// we need to get the first son only
					boolean first = true;
					while (it.hasNext()){
						ITextNode tnChild = it.next();
						// Only the first son with a level property sets the body end; later sons
						// are skipped.
						if (first && tnChild.getProperties().getProperty("level") != null){
							pdpFct.setBodyStatementEndIdx(tnChild.beginIndex());
							first = false;
						}
					}
				}
				pdpFct.setLastStatementBeginIdx(getLastStatementBeginIndex(tn, pdpFct.getCobolName()));
				// 0 means no such son was found, so the body ends where the trailing label lines
				// begin.
				if (pdpFct.getBodyStatementEndIdx() == 0){
					pdpFct.setBodyStatementEndIdx(pdpFct.getLastStatementBeginIdx());
				}
				// Functions with a level above 5 record the index of their level tag
				if (pdpFct.getLevel() > 5){
					pdpFct.setLevelIndex(getIndexForLevel(tn));
				}
			}else{
				// -1 marks a function with no node in the edit tree.
				pdpFct.setBodyStatementBeginIdx(-1);
				pdpFct.setBodyStatementEndIdx(-1);
				pdpFct.setLastStatementBeginIdx(-1);
				pdpFct.setLastStatementEndIdx(-1);
			}
			initialTree.add(pdpFct);
		}
	}

	/**
	 * Get the BEGIN index of the trailing '-FN.' / '-900.' label lines of the node
	 * @param tn
	 * @return
	 */
	private int getLastStatementBeginIndex(ITextNode tn, String name){
		// First split the node into lines
		String text = tn.text().toString();
		String[] lines = text.split(NEW_LINE);
		
		// Go upside while the lines are -FN. or -900. labels
		int lastStatementBeginIdx = 0;
		int indFN = 0;
		int ind900 = 0;
		for (int i = lines.length-1;i>=0;i--){
			indFN = lines[i].indexOf(name+label_FN);
			ind900 = lines[i].indexOf(name+label_900);
			// '-FN.' or '-900.' label is found
			if (indFN == 7 || ind900 == 7){
				lastStatementBeginIdx = lastStatementBeginIdx + lines[i].length() + NEW_LINE.length();
				continue;
			}else{
				break;
			}
		}
		// Each trailing label line counts its length plus one separator. For example, a node
		// ending at 1000 whose last two lines are 20-character labels, with a one-character
		// separator, gives 1000 - 42 = 958.
		return tn.endIndex() - lastStatementBeginIdx;
	}
	
	/**
	 * Get the level index existing in the tag
	 * @param tn
	 * @return
	 */
	private int getIndexForLevel(ITextNode tn){
		// First split the node into lines
		String body = tn.text().toString();
		String[] lines = body.split(NEW_LINE);
		
		// Index that will be returned
		int index = tn.beginIndex();
		// Check in each line if there is a "lvxx" tag in the column 73-74
		for (int i = 0; i < lines.length; i++)
		{
			if (lines[i].length() > 72)
			{
				String rightMargin = lines[i].substring(72).trim();
				if (rightMargin.startsWith("lv"))
				{
					// The result is 74 characters past the line start, for example 574 for a line
					// starting at 500. If no line has the tag, the offset just past the last line
					// is returned.
					index = index + 74;
					return index;
				}
			}
			index = index + lines[i].length() + NEW_LINE.length();
		}

		return index;
	}
}
