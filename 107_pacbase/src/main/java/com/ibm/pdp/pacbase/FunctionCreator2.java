package com.ibm.pdp.pacbase;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.wizards.FunctionModel;
import com.ibm.pdp.pacbase.wizards.InsertionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The class determines where to insert new function paragraphs in the source text.
 * All functions operations are done from this class.
 */
public class FunctionCreator2 implements IFunctionCreator {

	/** The Constant EMPTY_STRING. */
	protected static final String EMPTY_STRING = "";

	/** The Constant CR. */
	protected static final String CR = System.getProperty("line.separator").toString();

	/** The _root. */
	protected IFunctionNode _root;

	/** The _function text. */
	protected FunctionText _functionText;

	/** The _edit tree. */
	protected IEditTree _editTree;

	/** The _node loader. */
	protected INodeLoader _nodeLoader;

	/** The copyright string. */
	public static final String copyright = 
	          "Licensed Materials - Property of IBM\n" +
	          "5725-H03\n" +
	          "(C) Copyright IBM Corp. 2013, 2015.   All rights reserved.\n" +
	          "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Constructor.
	 * @param editTree
	 */
	public FunctionCreator2(IEditTree editTree) {
		_editTree = editTree;
	}

	/**
	 * Create an InsertionResult object.
	 * @param status
	 * @param message
	 * @param modifiedSourceText
	 * @return an InsertionResult object.
	 */
	protected InsertionResult createInsertionResult(int status, String message, String modifiedSourceText){
		return new InsertionResult(status, message, modifiedSourceText);
	}

	/**
	 * Extract the main function name from a sub-function name.
	 * Ex : if sub-function name is F110, then F11 is extracted.
	 * @param funcName : the name of the sub-function as Fxxy
	 * @return the main function name.
	 */
	protected String extractFunctionName(String funcName){
		// Names shorter than three characters give the empty string.
		if(funcName.length() >= 3){
			return funcName.substring(0, 3);
		}
		return EMPTY_STRING;
	}

	/**
	 * Find the order number of a function in the list of all functions, starting at 0.
	 * @param node
	 * @return the order number of the node in the list of nodes.
	 */
	protected int findNodeIndex(IFunctionNode node){
		List<IFunctionNode> nodes = _nodeLoader.getNodesList();
		for(int i = 0; i < nodes.size(); i++){
			IFunctionNode fn = nodes.get(i);
			// Matched by name, not identity, so nodes from the current loader resolve. The first
			// match wins; -1 means not found.
			if(fn.getName().equals(node.getName())){
				return i;
			}
		}
		return -1;
	}

	/**
	 * Look for the node corresponding to the following paragraph.
	 * Relies on the order given by findNodeIndex()
	 * @param start
	 * @return the match IFunctionNode, which may be null.
	 */
	private IFunctionNode findNextFunction(IFunctionNode start){
		int i = findNodeIndex(start);
		if(i == -1){
			return null;
		}
		List<IFunctionNode> nodes = _nodeLoader.getNodesList();
		i++;
		if(i < nodes.size()){
			return nodes.get(i);
		}
		return null;
	}

	/**
	 * Compute the offset where node should be inserted, within the overall textual
	 * region which node occupies.
	 * Said differently, node is currently encompassing one to several sub-functions.
	 * Make room for a new sub-function paragraph within node.
	 * @param fullText
	 * @param node
	 * @return the offset where to insert the new text.
	 */
	protected int getBodyEndOffset(String fullText, IFunctionNode node) {
		List<IFunctionNode> children = node.getChildren();
		boolean firstChildIsAGhost = false;
		if (children.size() > 0) {
			IFunctionNode firstChild = children.get(0);
			// A zero-length child (offset equals endOffset) counts as a ghost with no text.
			if (firstChild.getOffset() == firstChild.getEndOffset()) {
				firstChildIsAGhost = true;
			}
		}
		// no children, or only one, which is a ghost. This is the end of heuristics. We need to check fullText.
		if (children.size() == 0 || (children.size() == 1 && firstChildIsAGhost)) {
			FunctionText ft = new FunctionText(fullText.substring(node.getOffset(),
					node.getEndOffset()), node.getName());
			String footer = ft.getFooter();
			// With no real child, new text goes just before the node's footer. For example, a node
			// at 100..180 with a 20-character footer gives 160.
			return node.getEndOffset() - footer.length();
		}
		if (firstChildIsAGhost) {
			// Skips the ghost and inserts before the first real child.
			return children.get(1).getOffset();
		}
		return children.get(0).getOffset();
	}

	protected int getFooterStartOffset(String fullText, IFunctionNode node) {
		FunctionText ft = new FunctionText(fullText.substring(node.getOffset(), node.getEndOffset()), node.getName());
		String footer = ft.getFooter();
		// Same computation as above, for example end 180 with a 20-character footer gives 160.
		return node.getEndOffset() - footer.length();
	}

	/**
	 * Create a node loader.
	 * @return the node loader.
	 */
	protected INodeLoader getNodeLoader(){
		return new NodeLoader2(_editTree);
	}

	/**
	 * Returns the list of the function paragraphs which are under function functionName.
	 * The list is of size 0 if there are no sub-function paragraphs so far.
	 * Else it is of size 2 : the first and last nodes of all sub-functions under.
	 * The list is a copy, so any modification does not affect nl.
	 * @param nl
	 * @param functionName
	 * @return the first and last nodes of all sub-functions under functionName.
	 */
	private List<IFunctionNode> findSubFunctionsOf(INodeLoader nl, String functionName){
		List<IFunctionNode> result = new ArrayList<IFunctionNode>();
		List<IFunctionNode> nodes = nl.getNodesList();
		int i = 0;
		int greatest = -1;
		int nodesSize = nodes.size();
		IFunctionNode fn = null;
		// Look for the first node of the function.
		for(; i < nodesSize; i++){
			fn = nodes.get(i);
			String name = fn.getName();
			// Prefix match ignores case. A name shorter than three characters makes substring
			// throw.
			if(name.substring(0, 3).equalsIgnoreCase(functionName)){
				result.add(fn);
				greatest = fn.getEndOffset();
				break;
			}
		}
		if(result.size() == 0){
			return result;
		}

		IFunctionNode last = fn;
		// Restarts at the first match and stops at the first node of another main function, so
		// only one contiguous run is considered.
		for(; i < nodesSize; i++){
			fn = nodes.get(i);
			String name = fn.getName();
			if(!name.substring(0, 3).equalsIgnoreCase(functionName)){
				break;
			}
			// Strictly greater, so among equal end offsets the earliest node is kept.
			if(fn.getEndOffset() > greatest){
				// This is a heuristic way to find the last node.
				last = fn;
				greatest = fn.getEndOffset();
			}
		}
		// The result is empty or has two entries. With a single matching node, both entries are
		// the same node.
		result.add(last);
		return result;
	}

	/**
	 * Compare two strings, using Ebcdic order of characters.
	 * String arguments are actually upper-cased before comparison.
	 * @param str1 a string.
	 * @param str2 a string.
	 * @return a negative integer, zero, or a positive integer as the first argument is
	 * less than, equal to, or greater than the second.
	 */
	protected int comp(String str1, String str2){
		// Upper-casing makes the order case-insensitive. In EBCDIC, letters sort before digits,
		// unlike ASCII.
		return Ebcdic.stringCompare(str1.toUpperCase(), str2.toUpperCase());
	}

	/**
	 * Find the order number of the function paragraphs which must precede and follow the function to insert.
	 * 
	 * @param functionName
	 * @param nodesList
	 * @return an array like [j,k] which contains indexes. -1 as value means no node.
	 */
	protected int[] findIndexesOfPreviousAndNextFunction(String functionName, List<IFunctionNode> nodesList){
		IFunctionNode elem = null;
		IFunctionNode previous = null;
		int i;
		for(i = 0; i < nodesList.size(); i++){
			elem = nodesList.get(i);
			// Assumes nodesList is already in the comp order. A node equal to functionName counts
			// as previous. For example, with F10, F12, F15, inserting F13 gives [1,2], and
			// inserting F20 gives [2,-1].
			if(comp(elem.getName(), functionName) > 0){
				break;
			}
			previous = elem;
			// Cleared so that a loop ending without a break leaves no next node.
			elem = null;
		}
		int[] result = new int[2];
		if(previous == null){
			result[0] = -1;
		} else {
			result[0] = i - 1;
		}
		if(elem == null){
			result[1] = -1;
		} else {
			result[1] = i;
		}
		return result;
	}

	/**
	 * Look for the order number of the sub-function.
	 * @param subFunctionName the sub-function name, as Fxxy
	 * @return the order number, or -1 if not found.
	 */
	private int findFunctionIndex(String subFunctionName) {
		List<IFunctionNode> nodesList = _nodeLoader.getNodesList();
		IFunctionNode elem = null;
		for(int i = 0; i < nodesList.size(); i++){
			elem = nodesList.get(i);
			if(comp(elem.getName(), subFunctionName) == 0){
				return i;
			}
		}
		return -1;
	}

	/**
	 * For a given main function, return the nearest sub-function 
	 * with a level lower than or equal to level, searching backwards
	 * from elemIdx, within the same main function.
	 * If there are none, return null.
	 * 
	 * @param subfunctionName the sub-function name, as Fxxy.
	 * @param elemIdx the index where the backward search starts.
	 * @param level the level we are concerned with.
	 * @return the nearest sub-function with a lower or equal level, or null.
	 */
	protected IFunctionNode findPreviousFunctionWithLowerLevel(String subfunctionName, int elemIdx, float level) {
		int i = elemIdx;
		if(i == -1){
			return null;
		}
		List<IFunctionNode> nodes = _nodeLoader.getNodesList();
		String functionToInsertName = extractFunctionName(subfunctionName);
		String currentFunctionName = null;
		IFunctionNode result = null;
		// The scan includes elemIdx and index 0. It stops at the first node of
		// another main function.
		for(; i >= 0; i--){
			IFunctionNode fn = nodes.get(i);
			String currentSubFunctionName = fn.getName();
			currentFunctionName = extractFunctionName(currentSubFunctionName);
			if(comp(currentFunctionName, functionToInsertName) != 0){
				break;
			}
			if(fn.getLevel() <= level){
				result = fn;
				break;
			}
		}
		return result;
	}

	/**
	 * For a given main function, return the previous node for the same main function,
	 * with level specified by the third argument.
	 * If there are none, or if no node(s) of that type before,
	 * return null.
	 * 
	 * @param subfunctionName the sub-function name, as Fxxy.
	 * @param elemIdx the index of the sub-function we are looking children of.
	 * @param level the level we are concerned with.
	 * @return the sub-function with the youngest equal level or null.
	 */
	protected IFunctionNode findPreviousFunctionWithSameLevel(String subfunctionName, int elemIdx, float level) {
		int i = elemIdx;
		if(i == -1){
			return null;
		}
		// Starts just before elemIdx. Index 0 is never examined.
		i--;
		List<IFunctionNode> nodes = _nodeLoader.getNodesList();
		String functionToInsertName = extractFunctionName(subfunctionName);
		String currentFunctionName = null;
		for(; i > 0; i--){
			IFunctionNode fn = nodes.get(i);
			String currentSubFunctionName = fn.getName();
			currentFunctionName = extractFunctionName(currentSubFunctionName);
			if(comp(currentFunctionName, functionToInsertName) != 0){
				break;
			}
			if(fn.getLevel() == level){
				return fn;
			}
		}
		return null;
	}

	/**
	 * Scan the nodes from elemIdx onwards, within the same main function,
	 * as long as their level is greater than newLevel and no Fxx99 is met.
	 * Among them, return the last one having the lowest level.
	 * 
	 * @param elemIdx.
	 * @param newLevel.
	 * @return the last node matching the above description, or null.
	 */
	protected IFunctionNode findLastFunctionWithLowestUpperLevel(int elemIdx, float newLevel) {
		int i = elemIdx;
		List<IFunctionNode> nodes = _nodeLoader.getNodesList();
		if(i == -1 || i >= nodes.size()){
			return null;
		}
		// The node at elemIdx sets the main function and is itself a candidate.
		String subfunctionToInsertName = nodes.get(elemIdx).getName();
		String functionToInsertName = extractFunctionName(subfunctionToInsertName);
		String currentFunctionName = null;
		IFunctionNode result = null;
		for(; i < nodes.size(); i++){
			IFunctionNode fn = nodes.get(i);
			String currentSubFunctionName = fn.getName();
			currentFunctionName = extractFunctionName(currentSubFunctionName);
			if(comp(currentFunctionName, functionToInsertName) != 0){
				break;
			}
			// An Fxx99 paragraph ends the scan.
			if(currentSubFunctionName.endsWith("99")){
				break;
			}
			// The first node at or below newLevel ends the run, so the test below only sees deeper
			// nodes.
			if(fn.getLevel() <= newLevel){
				break;
			}
			if(fn.getLevel() > newLevel){
				if(result == null){
					result = fn;
				} else 
					if(result.getLevel() >= fn.getLevel()){
						result = fn;
					}
			}
		}
		return result;
	}

	/**
	 * Insert a function.
	 * @param FunctionModel functionModel
	 * @return InsertionResult
	 * 
	 * @see IFunctionCreator#insertFunction(FunctionModel)
	 */
	@Override
	public InsertionResult insertFunction(FunctionModel functionModel){
		String sourceText = _editTree.getTextProcessor().getText().toString();
		long startTime = System.currentTimeMillis();
		String funcName = new StringBuilder("F").append(functionModel.getFunction()).append(functionModel.getSubFunction()).toString();
		// A non-numeric level throws NumberFormatException.
		float level = Integer.parseInt(functionModel.getLevel());
		String title = functionModel.getFormattedTitle();

		// The loader is rebuilt on each call so node offsets match the current text.
		_nodeLoader = getNodeLoader();
		_root = _nodeLoader.getTreeRoot();

		String modifiedSourceText = sourceText;

		// First case : the section Functions is empty.
		if(_root.getChildren().size() == 0){
			FunctionText functionText = new FunctionText(funcName, title, level, functionModel.getCondition());
			modifiedSourceText = new StringBuilder(modifiedSourceText).append(functionText.getCompleteFunctionText()).toString();
			return createInsertionResult(0, EMPTY_STRING, modifiedSourceText);
		}

		// The new function is a main function, we deal with it specifically.
		if(funcName.length() == 3){
			List<IFunctionNode> subFunctions = findSubFunctionsOf(_nodeLoader, funcName);
			// There were functions with the same "root". The new element encloses them all.
			if(subFunctions.size() != 0){
				IFunctionNode first = subFunctions.get(0);
				IFunctionNode last = subFunctions.get(subFunctions.size() - 1);
				int firstIdx = first.getOffset();
				int lastIdx = last.getEndOffset();
				FunctionText functionText = new FunctionText(funcName, title, level, functionModel.getCondition());
				// Header before the first and footer after the last existing sub-function, so the
				// new main function encloses them all.
				modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, firstIdx)).append(functionText.getHeader()).append(
								modifiedSourceText.substring(firstIdx, lastIdx)).append(functionText.getFooter()).append(modifiedSourceText.substring(lastIdx)).toString();
				return createInsertionResult(0, EMPTY_STRING, modifiedSourceText);
			}
			// No functions with the same root, but maybe a follower, functions are inserted before the follower.
			int[] indexes = findIndexesOfPreviousAndNextFunction(funcName, _nodeLoader.getNodesList());
			if(indexes[1] != -1){
				IFunctionNode fn = _nodeLoader.getNodesList().get(indexes[1]);
				FunctionText functionText = new FunctionText(funcName, title, level, functionModel.getCondition());
				modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, fn.getOffset())).append(functionText.getCompleteFunctionText()).append(
						modifiedSourceText.substring(fn.getOffset())).toString();
				return createInsertionResult(0, EMPTY_STRING, modifiedSourceText);
			}
			
			// No functions with the same root, and no follower, we insert the function at the end.
			FunctionText functionText = new FunctionText(funcName, title, level, functionModel.getCondition());
			modifiedSourceText= new StringBuilder(modifiedSourceText).append(functionText.getCompleteFunctionText()).toString();
			return createInsertionResult(0, EMPTY_STRING, modifiedSourceText);
		}

		// The new function is a sub-function.
		_functionText = new FunctionText(funcName, title, level, functionModel.getCondition());

		modifiedSourceText = insertFunction1(modifiedSourceText, funcName, level, _nodeLoader.getNodesList());

		long endTime = System.currentTimeMillis();
		if(Trace.traceOn){
			Trace.outPrintln(new StringBuilder("FunctionCreator2.insertFunction elapsed=").append(endTime-startTime).toString());
		}

		return createInsertionResult(0, EMPTY_STRING, modifiedSourceText);
	}

	private String insertFunction2(String sourceText, String funcName, float level, IFunctionNode previous, IFunctionNode next, List<IFunctionNode> nodesList) {
		String modifiedSourceText = sourceText;
		String f1 = extractFunctionName(previous.getName());
		String f2 = extractFunctionName(next.getName());
		String f = extractFunctionName(funcName);
		
		// No common parent.
		
		if(!f.equals(f1) && !f.equals(f2)){
			
			modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, next.getOffset())).append(
					_functionText.getCompleteFunctionText())
							.append(modifiedSourceText.substring(next.getOffset())).toString();
			return modifiedSourceText;
		}
						
		// Previous and we have a common parent.
		
		if(f.equals(f1) && !f.equals(f2)){
			int insertionOffset = getBodyEndOffset(modifiedSourceText, previous);
			return moveOldEncompassingFunctions(modifiedSourceText, funcName, previous, level, insertionOffset, true);
		}
		
		// Next and we have a common parent.
		
		if(!f.equals(f1) && f.equals(f2)){
			
			int nextIndex = findNodeIndex(next);
			// Finds the deeper following nodes that the new function must enclose.
			IFunctionNode fn = findLastFunctionWithLowestUpperLevel(nextIndex, level);
			int insertAt = next.getOffset();
			// No following sub-function with a bigger level.
			if(fn == null){
				modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, insertAt)).append(
						_functionText.getCompleteFunctionText())
								.append(modifiedSourceText.substring(insertAt)).toString();
				return modifiedSourceText;
			}
				
			// Enclose the following sub-functions up to fn: header before next, footer after fn.
			modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, insertAt)).append(
					_functionText.getHeader())
							.append(modifiedSourceText.substring(insertAt, fn.getEndOffset())).append(_functionText.getFooter()).append(modifiedSourceText.substring(fn.getEndOffset())).toString();
			return modifiedSourceText;

		} 
		// We have a common parent and a previous and a next node.
		
		int insertionOffset = getBodyEndOffset(modifiedSourceText, previous);
		modifiedSourceText = moveOldEncompassingFunctions(modifiedSourceText, funcName, previous, level, insertionOffset, true);
		
		return modifiedSourceText;
	}

	/**
	 * Find the node which is the root of the hierarchy which is
	 * the encompassing node's ancestor.
	 * @param encompassingNode
	 * @return root
	 */
	protected IFunctionNode findHighestParent(IFunctionNode encompassingNode) {
		IFunctionNode parent = encompassingNode;
		IFunctionNode result = null;
		while(parent != null){
			// Climbs until a level of 0 or less. Returns null when the starting node itself has
			// such a level.
			if(parent.getLevel() <= 0.0F){
				break;
			}
			result = parent;
			parent = parent.getParent();
		}
		return result;
	}
	
	/**
	 * Insert a new function in that portion of the outline
	 * which deals with functions.
	 * 
	 * The 'next' and 'previous' functions may overlap.
	 * 
	 * @param sourceText
	 * @param funcName
	 * @param level
	 * @param nodesList
	 * @return result of the insertion in String form.
	 */
	protected String insertFunction1(String sourceText, String funcName, float level, List<IFunctionNode> nodesList) {
		String modifiedSourceText = sourceText;

		int[] indexes = findIndexesOfPreviousAndNextFunction(funcName, nodesList);
		String f = extractFunctionName(funcName);
		String f1 = null;
		String f2 = null;
		IFunctionNode previous = null;
		if(indexes[0] != -1){
			previous = nodesList.get(indexes[0]);
			f1 = extractFunctionName(previous.getName());
		}

		IFunctionNode next = null;
		if(indexes[1] != -1){
			next = nodesList.get(indexes[1]);
			f2 = extractFunctionName(next.getName());
		}

		// Neither previous nor next: appending at the end.
		if(previous == null && next == null){
			modifiedSourceText = new StringBuilder(modifiedSourceText).append(
					_functionText.getCompleteFunctionText()).toString();

			return modifiedSourceText;
		}

		// 1. Only next.
		if(previous == null){
			
			// Still no parent. Just add before next.
			if(!f2.equals(f)){
				modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, next.getOffset())).append(
						_functionText.getCompleteFunctionText())
								.append(modifiedSourceText.substring(next.getOffset())).toString();
			} 
			// We have a new parent. Make sure the footer is after the last enclosed sub-function.
			else {
				int elemIdx = indexes[1];
				IFunctionNode lastToInclude = findLastFunctionWithLowestUpperLevel(elemIdx, level);
				// No following sub-function with a bigger level. Just add before next.
				if(lastToInclude == null){
					modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, next.getOffset())).append(
							_functionText.getCompleteFunctionText())
									.append(modifiedSourceText.substring(next.getOffset())).toString();
				} else {
					// lastToInclude lies at or after next, so the footer goes in first. Inserting
					// at the later offset leaves next.getOffset() valid for the header that
					// follows.
					modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, lastToInclude.getEndOffset())).append(
							_functionText.getFooter())
									.append(modifiedSourceText.substring(lastToInclude.getEndOffset())).toString();
					modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, next.getOffset())).append(
							_functionText.getHeader())
							.append(modifiedSourceText.substring(next.getOffset())).toString();
				}

			}
		} 
		
		// 2. Only previous.
		else
			if(next == null){
				// Just add the function after the overall sub-functions.
				if(!f1.equals(f)){
					// Appending after the highest ancestor with a positive level puts the text
					// outside previous's whole hierarchy.
					IFunctionNode lowerLevel = findHighestParent(previous);
					if(lowerLevel == null){
						lowerLevel = previous;
					}
					
					modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, lowerLevel.getEndOffset())).append(
							_functionText.getCompleteFunctionText())
									.append(modifiedSourceText.substring(lowerLevel.getEndOffset())).toString();
				} else {
					int insertionOffset = getBodyEndOffset(modifiedSourceText, previous);
					return moveOldEncompassingFunctions(modifiedSourceText, funcName, previous, level, insertionOffset, true);
				}
				
			// 3. Both previous and next.
			} else {
				modifiedSourceText = insertFunction2(sourceText, funcName, level, previous, next, nodesList);
			}

		return modifiedSourceText;
	}

	/**
	 * When a function is to be inserted or updated, it may be the
	 * parent of previously existing nodes. Therefore, there is a 
	 * need to move all these nodes under that function for the
	 * function list to stay coherent.
	 * @param sourceText
	 * @param funcName
	 * @param previous
	 * @param level
	 * @param insertionOffset
	 * @param isInsertion
	 * @return a modified text.
	 */
	protected String moveOldEncompassingFunctions(String sourceText, String funcName, IFunctionNode previous, float level, int insertionOffset,
			boolean isInsertion) {
		List<String> textSnippets = new ArrayList<String>();
		int idxOfFooterOfFonctionMoved = -1;
		// On update, the start of the moved function's footer is taken from the text before any
		// edit below.
		if(!isInsertion){
			IFunctionNode node = _nodeLoader.getNodesMap().get(funcName);
			// start of footer
			idxOfFooterOfFonctionMoved = getFooterStartOffset(sourceText, node);

		}
		// check for upper hierarchy
		Stack<IFunctionNode> pile = new Stack<IFunctionNode>();
		IFunctionNode parent = previous;
		// Collects previous and each ancestor whose level is at least the new level. The stack
		// pops the highest ancestor first.
		while(parent != null && parent.getLevel() >= level){
			pile.add(parent);
			parent = parent.getParent();
		}

		int elemIdx = findFunctionIndex(funcName);
		// On insertion the function is not in the list yet, so the forward scan starts at the node
		// right after previous.
		if(elemIdx == -1){
			// it is an insertion.
			elemIdx = findFunctionIndex(previous.getName()) + 1;
		}
		IFunctionNode lastNodeToTakeIn = findLastFunctionWithLowestUpperLevel(elemIdx, level);
		IFunctionNode fn_englobante = null;
		int endFunctionStartIdx = -1;
		int endFunctionStopIdx = -1;

		while(!pile.isEmpty()){
			fn_englobante = pile.pop();
			float prevLev = fn_englobante.getLevel();
			endFunctionStartIdx = getFooterStartOffset(sourceText, fn_englobante);
			// Only footers at or after insertionOffset are moved. Since every cut lies at or
			// beyond that offset, insertionOffset stays valid for all the insertions below.
			if( endFunctionStartIdx >= insertionOffset){
				endFunctionStopIdx = fn_englobante.getEndOffset();
			} else {                                               // the footer line does not come after the future insertion line.
				continue;
			}
			String s = sourceText.substring(endFunctionStartIdx, endFunctionStopIdx);
			if(prevLev >= level){
				textSnippets.add(s);
				sourceText = new StringBuilder(sourceText.substring(0, endFunctionStartIdx)).append(sourceText.substring(endFunctionStopIdx)).toString();
				// Footers are cut outermost first, so removing one never shifts the footers still
				// to come, which sit earlier in the text. A node that starts after the removed
				// footer moves back by its length; for example, a 20-character footer cut before a
				// node at 300..340 moves that node to 280..320.
				if(lastNodeToTakeIn != null && lastNodeToTakeIn.getOffset() >= fn_englobante.getEndOffset()){
					lastNodeToTakeIn.setOffset(lastNodeToTakeIn.getOffset() - s.length());
					lastNodeToTakeIn.setEndOffset(lastNodeToTakeIn.getEndOffset() - s.length());
				}
			}
		}
		// The footer goes in before the header. When both land at insertionOffset, the header goes
		// in ahead of the footer at that offset, so the result is header followed by footer.
		if(isInsertion){
			if(lastNodeToTakeIn != null){
				String newEndFunc = _functionText.getFooter();
				sourceText = new StringBuilder(sourceText.substring(0, lastNodeToTakeIn.getEndOffset())).append(newEndFunc).append(
					  sourceText.substring( lastNodeToTakeIn.getEndOffset() )).toString();
			} else {
				String newEndFunc = _functionText.getFooter();
				sourceText = new StringBuilder(sourceText.substring(0, insertionOffset)).append(newEndFunc).append(
						sourceText.substring(insertionOffset)).toString();
			}
			String newFunc = _functionText.getHeader();
			sourceText = new StringBuilder(sourceText.substring(0, insertionOffset)).append(newFunc).append(sourceText.substring(insertionOffset)).toString();
		} else {
			if(lastNodeToTakeIn != null){
				String newEndFunc = _functionText.getFooter();
				sourceText = new StringBuilder(sourceText.substring(0, lastNodeToTakeIn.getEndOffset())).append(newEndFunc).append(
					  sourceText.substring( lastNodeToTakeIn.getEndOffset() )).toString();
			}
			// The old footer is removed only when a new one was added after lastNodeToTakeIn, so
			// the function keeps a single footer.
			if(lastNodeToTakeIn != null){
				// Delete the moved function's footer at its old place.
				sourceText = new StringBuilder(sourceText.substring(0, idxOfFooterOfFonctionMoved)).append(
						sourceText.substring( idxOfFooterOfFonctionMoved + _functionText.getFooter().length() )).toString();
			}
		}

		// Each saved footer goes in at the same insertionOffset, in front of the new header and of
		// the snippets already reinserted. Snippets were saved outermost first, so the inner
		// footer ends up ahead of the outer one and the nesting is kept.
		for(int i = 0; i < textSnippets.size(); i++){
			String s = textSnippets.get(i);
			sourceText = new StringBuilder(sourceText.substring(0, insertionOffset)).append(s).append(sourceText.substring(insertionOffset)).toString();
		}
		return sourceText;
	}

	/**
	 * Utility function to take a string and move it within
	 * the same outline paragraph.
	 * @param String modifiedSourceText
	 * @param int len // length of the string to move
	 * @param positionBefore
	 * @param positionAfter
	 * @return the resulting text.
	 */
	private String moveText(String modifiedSourceText, int len, int positionBefore, int positionAfter) {
		String functionText = modifiedSourceText.substring(positionBefore, positionBefore + len);
		// Moving backwards, the text is cut before it is inserted. Moving forwards, it is inserted
		// before it is cut, so positionAfter always refers to the original text. For example, len
		// 10, before 50, after 100: the piece ends up starting at 90. Equal positions leave the
		// text unchanged.
		if(positionAfter < positionBefore){
			modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, positionBefore)).append(modifiedSourceText.substring(positionBefore + len)).toString();
			modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, positionAfter)).append(functionText).append(
					modifiedSourceText.substring( positionAfter )).toString();
		} else 
			if(positionAfter > positionBefore){
				modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, positionAfter)).append(functionText).append(
						modifiedSourceText.substring( positionAfter )).toString();
				modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, positionBefore)).append(modifiedSourceText.substring(positionBefore + len)).toString();
			}
		return modifiedSourceText;
	}

	/**
	 * Process decrease in level.
	 * funcName is enclosed in unbalanced hierarchy.
	 * Fix the hierarchy before inserting the function 
	 * in its new position according to heuristics.
	 * @param sourceText
	 * @param funcName
	 * @param newLevel
	 * @return the InsertionResult
	 */
	protected InsertionResult processDecreaseLevel(String sourceText, String funcName, float newLevel) {
		int functionIdx = findFunctionIndex(funcName);

		// Assumes the function is found. An index of -1 makes get throw.
		IFunctionNode currentNode = _nodeLoader.getNodesList().get(functionIdx);

		IFunctionNode previous = findPreviousFunction(currentNode);

		int begin = currentNode.getOffset();
		int end = currentNode.getEndOffset();

		// The level rewrite keeps the text length, so begin and end still bound the same paragraph
		// for the substring below.
		sourceText = updateLevelInColumn73_Bis(sourceText, begin, end, newLevel);
		
		String currentText = sourceText.substring(begin, end);
		// Built from the existing paragraph, so the footer handled by moveOldEncompassingFunctions
		// is this function's own.
		_functionText = new FunctionText(currentText, funcName);

		// Footers are moved relative to the function's own start.
		int insertionOffset = currentNode.getOffset();
		sourceText = moveOldEncompassingFunctions(sourceText, funcName, previous, newLevel, insertionOffset, false);

		return createInsertionResult(0, EMPTY_STRING, sourceText);
	}

	private void updateOffsetsOfChildren(IFunctionNode node, int shift) {
		List<IFunctionNode> children = node.getChildren();
		for(int i = 0; i < children.size(); i++){
			IFunctionNode child = children.get(i);
			child.setOffset(child.getOffset() + shift);
			child.setEndOffset(child.getEndOffset() + shift);
		}
	}

	private void updateEndOffsetOfHierarchy(IFunctionNode startNode, int shift, float oldLevel) {
		IFunctionNode parent = startNode;
		while(parent != null && parent.getLevel() >= oldLevel){
			parent.setEndOffset(parent.getEndOffset() + shift);
			parent = parent.getParent();
		}
	}

	/**
	 * Process increase in level.
	 * 
	 * If the function is the first child of its parent, only its footer is moved,
	 * after the following sub-functions it now has to enclose.
	 * 
	 * Else, if the function has children whose level is not greater than newLevel,
	 * its footer is moved before the next function, the function is moved under
	 * its new parent and every child is moved under its own new parent.
	 * 
	 * Else, the function becomes a child of the nearest previous node with a lower
	 * or equal level, unless it is its parent already.
	 * @param sourceText
	 * @param funcName
	 * @param newLevel
	 * @return the InsertionResult
	 * 
	 */
	protected InsertionResult processIncreaseLevel(String sourceText, String funcName, float newLevel) {
			
		String modifiedSourceText = sourceText;
		int functionIdx = findFunctionIndex(funcName);
		IFunctionNode currentNode = _nodeLoader.getNodesList().get(functionIdx);

		float oldLevel = currentNode.getLevel();
		String prevFoot = EMPTY_STRING;
		IFunctionNode previous = findPreviousFunctionWithSameLevel(funcName, functionIdx, oldLevel);
		if(previous != null){
			int begin = previous.getOffset();
			int end = previous.getEndOffset();
			FunctionText prevText = new FunctionText(modifiedSourceText.substring(begin, end), previous.getName());
			prevFoot = prevText.getFooter();
			getFooterStartOffset(modifiedSourceText, previous);
		}

		int beginMainFunction = currentNode.getOffset();
		int endMainFunction = currentNode.getEndOffset();
		// Same-length rewrite, so the offsets read above stay valid.
		modifiedSourceText = updateLevelInColumn73_Bis(modifiedSourceText, beginMainFunction, endMainFunction, newLevel);
		
		String currentText = modifiedSourceText.substring(beginMainFunction, endMainFunction);
		FunctionText currentFunctionText = new FunctionText(currentText, funcName);
		String currentFoot = currentFunctionText.getFooter();
		int startOfFNIndex_current = getFooterStartOffset(modifiedSourceText, currentNode);

		// we process the function children
		List<IFunctionNode> firstLevelChildren = currentNode.getChildren();
		// The node is assumed to have a parent.
		List<IFunctionNode> parentChildren = currentNode.getParent().getChildren();
		IFunctionNode next = null;
			
		// The first sibling is compared by name.
		if(parentChildren.get(0).getName().equals(currentNode.getName())){
			
			// First child among its brothers.

			if(firstLevelChildren.size() == 0){
				// No children: only the level is changed.
				return createInsertionResult(0, EMPTY_STRING, modifiedSourceText);
			} else { 
				
				IFunctionNode last = findLastFunctionWithLowestUpperLevel(functionIdx + 1, newLevel);
				if(last == null){
					next = firstLevelChildren.get(0);
				} else {
					// move the footer underneath the last node to enclose.
					int positionBefore = startOfFNIndex_current;
					int positionAfter = last.getEndOffset();
					int len = currentFoot.length();
					// The footer moves after the last node to enclose, so the function now wraps
					// the following deeper nodes.
					modifiedSourceText = moveText(modifiedSourceText, len, positionBefore, positionAfter);
					
					return createInsertionResult(0, EMPTY_STRING, modifiedSourceText);
				}
			}
							
			int positionBefore = startOfFNIndex_current;
			int positionAfter = next.getOffset();

			int len = currentFoot.length();
			// Move the footer just before the first child of funcName.
			modifiedSourceText = moveText(modifiedSourceText, len, positionBefore, positionAfter);
			return createInsertionResult(0, EMPTY_STRING, modifiedSourceText);
		} else {

			// funcName is next to another sub-function.
			float lowestLevelInChildren = 99;
			if(firstLevelChildren.size() > 0){
				for(int i = 0; i < firstLevelChildren.size(); i++){
					IFunctionNode aSubFn = firstLevelChildren.get(i);
					if(aSubFn.getLevel() <= lowestLevelInChildren){
						lowestLevelInChildren = aSubFn.getLevel();
					}
				}
			}

			if(firstLevelChildren.size() != 0 && lowestLevelInChildren <= newLevel){

				if(previous != null){
					// A copy of previous's footer goes after the current node. The old one is
					// deleted once the children are moved.
					modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, currentNode.getEndOffset())).append(prevFoot)
							.append(modifiedSourceText.substring(currentNode.getEndOffset())).toString();
				}

				// Move the footer of the function before its follower, then regroup the text of the moved function.
				next = findNextFunction(currentNode);
				int insertionOffset = currentNode.getEndOffset();
				// must have a follower
				if(next != null){
					insertionOffset = next.getOffset();
				} else {
					// A follower is required, since the footer is moved in front of it.
					throw new RuntimeException("FunctionCreator2.processIncreaseLevel(). " + "Function has no follower while it should.");
				}

				int posBefore = startOfFNIndex_current;
				int posAfter = insertionOffset;
				int len = currentFoot.length();
				modifiedSourceText = moveText(modifiedSourceText, len, posBefore, posAfter);

				String gatheredTextOfMainFunction = modifiedSourceText.substring(currentNode.getOffset(), insertionOffset + currentFoot.length());
				updateOffsetsOfChildren(currentNode, currentFoot.length());

				IFunctionNode newParent = findPreviousFunctionWithLowerLevel(funcName, functionIdx - 1, newLevel);

				// No new parent, or a main function as parent: the footer move above is the whole
				// change.
				if(newParent == null || newParent.getName().length() == 3){
					// do nothing
				} else {

					int newInsertionOffset = 0;

					// A new parent at the same level takes the function after it as a sibling;
					// otherwise the function goes before its footer as a child.
					if(newParent.getLevel() == newLevel){
						newInsertionOffset = newParent.getEndOffset();
					} else {
						newInsertionOffset = getFooterStartOffset(modifiedSourceText, newParent);
					}

					int newposBefore = currentNode.getOffset();
					int newposAfter = newInsertionOffset;

					int newlen = gatheredTextOfMainFunction.length();

					modifiedSourceText = moveText(modifiedSourceText, newlen, newposBefore, newposAfter);

					//update endOffset for root, and for the new parent, if it is not the root.

					currentNode.setLevel(newLevel);
					currentNode.setOffset(newInsertionOffset);
					currentNode.setEndOffset(newInsertionOffset + gatheredTextOfMainFunction.length());
					currentNode.setParent(newParent);

					// For a sibling, growth starts at the shared parent.
					IFunctionNode parent = newParent.getLevel() == newLevel ? newParent.getParent() : newParent;
					// End offsets grow up the chain until an ancestor below oldLevel.
					updateEndOffsetOfHierarchy(parent, gatheredTextOfMainFunction.length(), oldLevel);

					// every child is moved under its own new parent according to its level.
					if(firstLevelChildren.size() != 0){

						for(int i = 0; i < firstLevelChildren.size(); i++){
							IFunctionNode child = firstLevelChildren.get(i);

							String childText = modifiedSourceText.substring(child.getOffset(), child.getEndOffset());
							int childPos = findNodeIndex(child);

							IFunctionNode futureParent = findPreviousFunctionWithLowerLevel(child.getName(), childPos - 1, child.getLevel());

							int whereToInsert = 0;
							// Same rule per child: after an equal-level node, or inside a lower
							// one before its footer.
							if(futureParent.getLevel() == child.getLevel()){
								whereToInsert = futureParent.getEndOffset();
							} else {
								whereToInsert = getFooterStartOffset(modifiedSourceText, futureParent);
							}
							int longueur = childText.length();
							int posAvant = child.getOffset();
							int posApres = whereToInsert;
							modifiedSourceText = moveText(modifiedSourceText, longueur, posAvant, posApres);
							IFunctionNode fn = futureParent.getLevel() == child.getLevel() ? futureParent.getParent() : futureParent;
							updateEndOffsetOfHierarchy(fn, childText.length(), oldLevel);
						}

						// Delete the old footer for the previous function paragraph.
						if(previous != null){
							// beginning of the footer for previous function paragraph.
							int newPositionOfEndFunction = getFooterStartOffset(modifiedSourceText, previous);
							modifiedSourceText = new StringBuilder(modifiedSourceText.substring(0, newPositionOfEndFunction)).append(
									modifiedSourceText.substring(newPositionOfEndFunction + prevFoot.length())).toString();
						}
					}
					return createInsertionResult(0, EMPTY_STRING, modifiedSourceText);
				}
				return createInsertionResult(0, EMPTY_STRING, modifiedSourceText);
			}
		}
		
		// The function is attached to the nearest previous node with a lower or equal level.
		IFunctionNode nodeToAttachTo = findPreviousFunctionWithLowerLevel(funcName, functionIdx - 1, newLevel);            
		if(nodeToAttachTo != null){
			// Already attached to that node, so only the level text changes.
			if(nodeToAttachTo.getName().equals(currentNode.getParent().getName())){
				return createInsertionResult(0, EMPTY_STRING, modifiedSourceText);
			} else {
				
				int insertionOffset = 0;
				// Same placement rule as for the new parent above.
				if(nodeToAttachTo.getLevel() == newLevel){
					insertionOffset = nodeToAttachTo.getEndOffset();
				} else {
					insertionOffset = getFooterStartOffset(modifiedSourceText, nodeToAttachTo);
				}

				modifiedSourceText = moveText(modifiedSourceText, currentText.length(), currentNode.getOffset(), insertionOffset);
				
			}
		
		} 
		return createInsertionResult(0, EMPTY_STRING, modifiedSourceText);
	}

	private IFunctionNode findPreviousFunction(IFunctionNode current) {
		int i = findNodeIndex(current);
		if(i == -1){
			return null;
		}
		List<IFunctionNode> nodes = _nodeLoader.getNodesList();
		i = i - 1;
		// Index 0 is never returned, so the first node has no previous here.
		if(i > 0){
			return nodes.get(i);
		}
		return null;
	}

	/**
	 * Update the level of an existing function.
	 * @param functionModel
	 * @return the InsertionResult
	 */
	@Override
	public InsertionResult updateFonction(FunctionModel functionModel){
		String sourceText = _editTree.getTextProcessor().getText().toString();
		String funcName = new StringBuilder("F").append(functionModel.getFunction()).append(functionModel.getSubFunction()).toString();
		float newLevel = Integer.parseInt(functionModel.getLevel());
		functionModel.getFormattedTitle();

		_nodeLoader = getNodeLoader();
		_root = _nodeLoader.getTreeRoot();
		if(_root == null){
			throw new RuntimeException("FunctionCreator2.updateFunction(). " + "The tree of functions could not be created correctly.");
		}
		IFunctionNode fn = _nodeLoader.getNodesMap().get(funcName);
		if(fn == null){
			throw new RuntimeException("FunctionCreator2.updateFunction(). " + "The function does not exist : " + funcName);
		}
		float oldLevel = fn.getLevel();
		// Status 1 with the text untouched when the level does not change.
		if(newLevel == oldLevel){
			return createInsertionResult(1, "New level is equal to old level.", sourceText);
		} else {
			if(newLevel > oldLevel){
				return processIncreaseLevel(sourceText, funcName, newLevel);
			} else {
				return processDecreaseLevel(sourceText, funcName, newLevel);
			}
		}

	}

	// Replaces the two-digit level which follows the "lv" marker in columns 73-74
	// of the first such line between begin and end.
	private String updateLevelInColumn73_Bis(String sourceText, int begin, int end, float level) {
		int lineEndOffset = 0;
		boolean found = false;
		char c1 = 0;
		char c2 = 0;
		int index = -1;
		int counter = begin;
		while ((counter < end) && !found) {
			lineEndOffset = PdpTool.getLineEndOffset(sourceText, counter);
			String line = sourceText.substring(counter, lineEndOffset);
			// Only lines longer than 75 characters qualify, so the marker at indexes 72-73 and
			// both level digits at 74-75 exist.
			if(line.length() > 75){
				c1 = line.charAt(72);
				c2 = line.charAt(73);
				if(c1 == 'l' && c2 == 'v'){
					found = true;
					// Absolute offset of the two level digits that follow the marker.
					index = counter + 74;
					break;
				}
			}
			counter = lineEndOffset;
		}
		
		if(found){

			String newLevel = "";
			// The level is written as two digits, for example 5 becomes "05" and 12 stays "12".
			// Two characters replace two, so offsets after it do not move while the level stays
			// below 100.
			if (level < 10)
				newLevel = new StringBuilder("0").append((int) level).toString();
			else
				newLevel = new StringBuilder().append((int) level).toString();

			return new StringBuilder(sourceText.substring(0, index)).append(newLevel).append(sourceText.substring(index + 2)).toString();
		}
		return sourceText;
	}
}
