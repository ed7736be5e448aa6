package com.ibm.pdp.pacbase.dialogcommon.wizards;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.pacbase.FunctionCreator2;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.matching.BasicPacLabelRecognizer;
import com.ibm.pdp.pacbase.extension.matching.CobolLabel;
import com.ibm.pdp.pacbase.wizards.FunctionModel;
import com.ibm.pdp.pacbase.wizards.InsertionResult;

import java.util.ArrayList;
import java.util.List;

public class DialogFunctionCreator extends FunctionCreator2 {
	private static final String REFERENCED_FUNCTION_COULD_NOT_BE_FOUND = Messages.DialogFunctionCreator_REFERENCED_FUNCTION_COULD_NOT_BE_FOUND;
	private static final String NO_MODIFICATION_HAS_BEEN_DONE = Messages.DialogFunctionCreator_NO_MODIFICATION_HAS_BEEN_DONE;

	/** Functions with no reference but with a relative insertion. **/
	protected String[] FUNCTIONS_WITH_RELATIVE_INSERTION = new String[] { "20", "25", "30", "35", "60", "65", "80" };
	protected static String[] _CATEGORIES = { "A", "R", "Z" };
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2013, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor<br>
	 * Creates a new instance of DialogFunctionCreator
	 * 
	 * @param editTree the edit tree
	 */
	public DialogFunctionCreator(IEditTree editTree) {
		super(editTree);
	}

	@Override
	protected INodeLoader getNodeLoader() {
		return new DialogNodeLoader(_editTree);
	}

	protected ITextNode getTextNode(FunctionModel functionModel) {
		String referencedElem = functionModel.getReference();
		String function = functionModel.getFunction();
		String tagName = PacTool.buildTagName("F" + function, referencedElem, _editTree);
		return _editTree.nodeFromTagName(tagName);
	}

	protected List<IFunctionNode> getSubFunctionsOfFunction(String functionName) {
		List<IFunctionNode> result = new ArrayList<IFunctionNode>();
		List<IFunctionNode> allNodes = _nodeLoader.getNodesList();
		for (int i = 0; i < allNodes.size(); i++) {
			IFunctionNode fn = allNodes.get(i);
			if (fn.getName().startsWith(functionName)) {
				if (!fn.isAutomaticFunction())
					result.add(fn);
			}
			// This stops at the first node whose function name sorts after the requested one, so
			// it relies on the node list being sorted by name.
			if (comp(extractFunctionName(fn.getName()), functionName) > 0)
				break;
		}
		return result;
	}

	/**
	 * Check if the given value (function) has a relative insertion.
	 * 
	 * @param value
	 *            the function to check.
	 * @return true if insertion is relative.
	 */
	protected boolean isAFunctionWithRelativeInsertion(String value) {
		for (int i = 0; i < FUNCTIONS_WITH_RELATIVE_INSERTION.length; i++) {
			if (FUNCTIONS_WITH_RELATIVE_INSERTION[i].equals(value)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public InsertionResult insertFunction(FunctionModel functionModel) {
		// The node loader is rebuilt on every insertion so that node offsets and the node list
		// match the current editor text, not a previous insertion.
		_nodeLoader = getNodeLoader();
		// The reference is trimmed before the empty test, so a reference made only of blanks is
		// handled as no reference.
		functionModel.setReference(functionModel.getReference().trim());
		if (functionModel.getReference().equals("")) {// regular cases
			String function = functionModel.getFunction();
			if (isAFunctionWithRelativeInsertion(function))
				return processInsertWithoutReference(functionModel);
			return super.insertFunction(functionModel);
		} else { // *R, *A, *P
			ITextNode nodeOfAutomaticFunction = getTextNode(functionModel);
			// When the referenced automatic function has no node, the result carries code 2 and
			// the unchanged source text.
			if (nodeOfAutomaticFunction == null) {// function automatic could not be found
				String sourceText = _editTree.getTextProcessor().getText().toString();
				String mess = REFERENCED_FUNCTION_COULD_NOT_BE_FOUND + " " + NO_MODIFICATION_HAS_BEEN_DONE;
				return createInsertionResult(2, mess, sourceText);
			}

			// Any action other than *A or *P is handled as *R, which replaces the automatic
			// function.
			if (functionModel.getAction().equals("*A"))
				return processStarA(functionModel, nodeOfAutomaticFunction);
			else if (functionModel.getAction().equals("*P"))
				return processStarP(functionModel, nodeOfAutomaticFunction);
			return processStarR(functionModel, nodeOfAutomaticFunction);
		}
	}

	/**
	 * Returns the first COBOL label found in any line, or null if the text has none.
	 */
	protected CobolLabel findCobolLabelOfAutomaticFunction(String text) {
		String[] lines = text.split(CR);
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			CobolLabel cl = BasicPacLabelRecognizer.findCobolLabelInLine(line);
			if (cl != null)
				return cl;
		}
		return null;
	}

	protected InsertionResult processInsertWithoutReference(FunctionModel functionModel) {
		String funcName = "F" + functionModel.getFunction() + functionModel.getSubFunction();
		// A level that is not a number makes parseFloat throw NumberFormatException.
		float level = Float.parseFloat(functionModel.getLevel());
		String title = functionModel.getFormattedTitle();
		String condition = functionModel.getCondition();
		_functionText = new DialogFunctionText(funcName, title, level, condition);

		List<IFunctionNode> subFunctions = getSubFunctionsOfFunction(extractFunctionName(funcName));
		String lastGood = "";
		IFunctionNode lastGoodIFunctionNode = null;
		for (int i = 0; i < subFunctions.size(); i++) {
			IFunctionNode fn = subFunctions.get(i);
			// This keeps the largest existing subfunction name that sorts before the new one,
			// which is the function the new one must follow.
			if (comp(fn.getName(), funcName) < 0) {
				if (comp(fn.getName(), lastGood) > 0) {
					lastGood = fn.getName();
					lastGoodIFunctionNode = fn;
				}
			}
		}
		// With no earlier subfunction, the insertion falls back to the inherited placement.
		if (lastGoodIFunctionNode == null) {
			return super.insertFunction(functionModel);
		} else {
			return insertIn(functionModel, lastGoodIFunctionNode);
		}
	}

	protected InsertionResult processStarA(FunctionModel functionModel, ITextNode nodeOfAutomaticFunction) {
		String sourceText = _editTree.getTextProcessor().getText().toString();
		String funcName = "F" + functionModel.getFunction() + functionModel.getSubFunction();
		float level = Float.parseFloat(functionModel.getLevel());
		String title = functionModel.getFormattedTitle();
		String condition = functionModel.getCondition();
		String attachType = functionModel.getAction();

		// get the i function automatic
		IFunctionNode automaticFunc = _nodeLoader.getNodesMap().get(nodeOfAutomaticFunction.getLabel());
		_functionText = new DialogFunctionText(funcName, title, level, condition, automaticFunc.getName(), attachType);

		// in this list there will be other types of function *A with the same ref-entity
		int functionIdx = findNodeIndex(automaticFunc);
		List<IFunctionNode> subListForInsertion = getFunctionsListForStarA(functionIdx);

		// No earlier *A function shares this reference entity, so the new function wraps the
		// automatic function instead of following a sibling.
		if (subListForInsertion.size() == 0) { // must be attached to FA example : F20A attaches to F20R
			// the function automatic is the last function
			int elemIdx = findNodeIndex(automaticFunc);
			IFunctionNode functionToEncompass = findLastFunctionWithLowestUpperLevel(elemIdx, level);

			// With no encompassing function, the complete text (header, body and footer) goes
			// directly in front of the automatic function.
			if (functionToEncompass == null) { //either attach to F05 or no attach because SpecialRecipient
				sourceText = sourceText.substring(0, automaticFunc.getOffset())
						+ _functionText.getCompleteFunctionText() + sourceText.substring(automaticFunc.getOffset());
				return createInsertionResult(0, "", sourceText);
			} else {
				// The footer is inserted before the header. When the encompassing function ends
				// after the automatic function starts, the header offset is then still valid.
				sourceText = sourceText.substring(0, functionToEncompass.getEndOffset()) + _functionText.getFooter()
						+ sourceText.substring(functionToEncompass.getEndOffset());
				sourceText = sourceText.substring(0, automaticFunc.getOffset()) + _functionText.getHeader()
						+ sourceText.substring(automaticFunc.getOffset());
				return createInsertionResult(0, "", sourceText);
			}
		}

		// here the list is NOT EMPTY !!!!!!
		IFunctionNode previous = null;
		int[] idx = findIndexesOfPreviousAndNextFunction(funcName, subListForInsertion);
		// No function in the list sorts before the new one, so it follows the node that precedes
		// the first function of the list in the full node list.
		if (idx[0] == -1) {
			IFunctionNode k = subListForInsertion.get(idx[1]);
			int idxPrev = findNodeIndex(k);
			previous = _nodeLoader.getNodesList().get(idxPrev - 1);
		} else
			previous = subListForInsertion.get(idx[0]);

		// The new text goes after the body of the chosen predecessor, and functions that
		// encompassed the old position are moved around it.
		int insertionOffset = getBodyEndOffset(sourceText, previous);
		sourceText = moveOldEncompassingFunctions(sourceText, funcName, previous, level, insertionOffset, true);

		return createInsertionResult(0, "", sourceText);

	}

	protected InsertionResult insertIn(FunctionModel functionModel, IFunctionNode previous) {
		String sourceText = _editTree.getTextProcessor().getText().toString();
		String funcName = "F" + functionModel.getFunction() + functionModel.getSubFunction();
		float level = Float.parseFloat(functionModel.getLevel());

		int insertionOffset = getBodyEndOffset(sourceText, previous);
		sourceText = moveOldEncompassingFunctions(sourceText, funcName, previous, level, insertionOffset, true);

		return createInsertionResult(0, "", sourceText);

	}

	private InsertionResult dealWithF30A_F65A(String sourceText, IFunctionNode previous, int functionIdx) {
		List<IFunctionNode> allNodes = _nodeLoader.getNodesList();
		String fname = extractFunctionName(previous.getName());
		IFunctionNode next = null;
		for (int i = functionIdx + 1; i < allNodes.size(); i++) {
			next = allNodes.get(i);
			// This scans forward within the same function number for its R or Z variant and
			// inserts just before it. Without one, the text goes after the end of the predecessor.
			if (next.getName().equals(fname + "R") || next.getName().equals(fname + "Z")) {
				// insert right before
				sourceText = sourceText.substring(0, next.getOffset()) + _functionText.getCompleteFunctionText()
						+ sourceText.substring(next.getOffset());
				return createInsertionResult(0, "", sourceText);
			} else if (!extractFunctionName(next.getName()).equals(fname)) {
				break; // not the same function : exit
			}
		}
		int insertionOffset = previous.getEndOffset();
		sourceText = sourceText.substring(0, insertionOffset) + _functionText.getCompleteFunctionText()
				+ sourceText.substring(insertionOffset);
		return createInsertionResult(0, "", sourceText);
	}

	/**
	 * True only if a line inside the function's own text carries a COBOL label equal to the
	 * function name.
	 */
	private boolean functionHasItsLabelInCobol(String sourceText, IFunctionNode function) {
		String functionName = function.getName();
		int begin = function.getOffset();
		int end = function.getEndOffset();
		String functionText = sourceText.substring(begin, end);
		String[] lines = functionText.split(CR);
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			CobolLabel cl = BasicPacLabelRecognizer.findCobolLabelInLine(line);
			if (cl != null && cl.getPacLabel().equals(functionName))
				return true;
		}
		return false;
	}

	protected InsertionResult processStarP(FunctionModel functionModel, ITextNode nodeOfAutomaticFunction) {
		String sourceText = _editTree.getTextProcessor().getText().toString();
		String funcName = "F" + functionModel.getFunction() + functionModel.getSubFunction();
		float level = Float.parseFloat(functionModel.getLevel());
		String title = functionModel.getFormattedTitle();
		String condition = functionModel.getCondition();
		String attachType = functionModel.getAction();

		IFunctionNode automaticFunc = _nodeLoader.getNodesMap().get(nodeOfAutomaticFunction.getLabel());
		_functionText = new DialogFunctionText(funcName, title, level, condition, automaticFunc.getName(), attachType);

		int functionIdx = findNodeIndex(automaticFunc);

		List<IFunctionNode> subListForInsertion = getFunctionsListForStarP(functionIdx);

		if (subListForInsertion.size() == 0) {
			// the function automatic is the last function
			IFunctionNode previous = automaticFunc;
			// F30A and F65A without their own COBOL label are placed like an *A function rather
			// than after the automatic one.
			if ((previous.getName().equals("F30A") || previous.getName().equals("F65A"))
					&& !functionHasItsLabelInCobol(sourceText, previous)) {
				// then no label in COBOL ... move function right before
				return dealWithF30A_F65A(sourceText, previous, functionIdx); // like *A
			}
			int insertionOffset = getBodyEndOffset(sourceText, previous);
			sourceText = moveOldEncompassingFunctions(sourceText, funcName, previous, level, insertionOffset, true);

			return createInsertionResult(0, "", sourceText);
		}

		// here the list of inserted functions -*P may not be empty !!!!!!
		IFunctionNode previous = null;
		int[] idx = findIndexesOfPreviousAndNextFunction(funcName, subListForInsertion);
		// No *P function sorts before the new one, so it goes directly after the automatic
		// function.
		if (idx[0] == -1) {
			previous = automaticFunc;
		} else
			previous = subListForInsertion.get(idx[0]);

		int insertionOffset = getBodyEndOffset(sourceText, previous);
		sourceText = moveOldEncompassingFunctions(sourceText, funcName, previous, level, insertionOffset, true);

		return createInsertionResult(0, "", sourceText);
	}

	protected InsertionResult processStarR(FunctionModel functionModel, ITextNode nodeOfAutomaticFunction) {
		String sourceText = _editTree.getTextProcessor().getText().toString();
		String funcName = "F" + functionModel.getFunction() + functionModel.getSubFunction();
		float level = Float.parseFloat(functionModel.getLevel());
		String title = functionModel.getFormattedTitle();
		String condition = functionModel.getCondition();
		String attachType = functionModel.getAction();

		IFunctionNode automaticFunc = _nodeLoader.getNodesMap().get(nodeOfAutomaticFunction.getLabel());
		_functionText = new DialogFunctionText(funcName, title, level, condition, automaticFunc.getName(), attachType);

		// replace the automatic function by the new one
		sourceText = sourceText.substring(0, automaticFunc.getOffset()) + _functionText.getCompleteFunctionText()
				+ sourceText.substring(automaticFunc.getEndOffset());

		return createInsertionResult(0, "", sourceText);
	}

	// ========STAR A===================================================================================================
	// star A has to be inserted in a list of function and not inside only one function.
	// idx : index of automatic function (with *R type)
	protected List<IFunctionNode> getFunctionsListForStarA(int idx) {
		List<IFunctionNode> allNodes = _nodeLoader.getNodesList();
		List<IFunctionNode> subList = new ArrayList<IFunctionNode>();
		IFunctionNode autoFunction = allNodes.get(idx);
		String refEntity = autoFunction.getRefEntity();

		// This walks backward from the automatic function and stops at another automatic or
		// overriding function, or at an attached function that is not *A on the same reference
		// entity.
		for (int i = idx - 1; i >= 0; i--) {
			IFunctionNode fn = allNodes.get(i);
			if (fn.isAutomaticFunction())
				break;
			else if (fn.isOverrindingFunction())
				break;
			else if (fn.isAttachedFunction()) {
				// one has to stop if not *A and the same ref-entity
				if (!(fn.getAttachType().equals("*A") && fn.getRefEntity().equals(refEntity)))
					break;
			} // else is a fixed function ... must be retained

			// check :
			if (fn.getName().length() == 3) // note : it stops at F05
				break;

			// Adding at the front keeps the list in source order.
			subList.add(0, fn);
		}
		// analyse the sublist ... fixed functions have to be removed
		for (int j = 0; j < subList.size(); j++) {
			IFunctionNode fn = subList.get(j);
			if (fn.isFixedLocationFunction()) {
				// Decrementing j keeps the element that shifts into the removed slot from being
				// skipped.
				subList.remove(j);
				j--;
				// should even stop the loop : the originals following functions can not be inserted after this function
			} else if (fn.isAttachedFunction() && fn.getAttachType().equals("*A")
					&& fn.getRefEntity().equals(refEntity)) {
				// The search returns at the first *A function on the same reference entity.
				// Fixed-location functions after it stay in the list.
				return subList;
			}
		}

		return subList;
	}

	// ========STAR P===================================================================================================
	// star P has to be inserted in a list of function and not inside only one function.
	// idx : index of automatic function (with *R type)
	protected List<IFunctionNode> getFunctionsListForStarP(int idx) {
		List<IFunctionNode> allNodes = _nodeLoader.getNodesList();
		List<IFunctionNode> subList = new ArrayList<IFunctionNode>();
		IFunctionNode autoFunction = allNodes.get(idx);
		String refEntity = autoFunction.getRefEntity();
		int i = idx + 1;
		IFunctionNode fn;
		String previousName = "";
		// check if the first node match : with *P and the same refEntity
		boolean firstIsGood = false;
		// An automatic function in last place has no following *P functions.
		if (i >= allNodes.size())
			return subList;
		IFunctionNode first = allNodes.get(i);

		firstIsGood = first.isAttachedFunction() && first.getAttachType().equals("*P")
				&& first.getRefEntity().equals(refEntity);

		// The run only counts if the node right after the automatic function is a *P on the same
		// reference entity.
		if (!firstIsGood)
			return subList;

		subList.add(first);
		previousName = first.getName();
		i++;
		for (; i < allNodes.size(); i++) {
			fn = allNodes.get(i);
			if (fn.isAutomaticFunction()) // F20R
				break;
			else if (fn.isOverrindingFunction()) // F20X
				break;
			else if (fn.isAttachedFunction()) {
				// one has to stop if not *P and the same ref-entity
				if (!(fn.getAttachType().equals("*P") && fn.getRefEntity().equals(refEntity)))
					break;
			}
			// A fixed-location function ends the run only when its level is not deeper than that
			// of the first *P function.
			if (fn.isFixedLocationFunction()) { // F30A : this is a StarA function
				// one has to stop if at same level of *P (starP) function :
				if (fn.getLevel() <= first.getLevel()) {
					break;
				}
			}
			// function name must be larger than 3 characters : example F20R : no star P allowed
			if (fn.getName().length() == 3) // note : it stops at F05 can be F05A, F05B ... F05Z
				break;
			// Don't take into account condition node.
			if (fn.getLevel() == 5f)
				break;
			// A name sorting before its predecessor ends the run, so the list stays sorted.
			if (comp(previousName, fn.getName()) > 0) // not sorted ...
				break;
			previousName = fn.getName();
			subList.add(fn);
		}

		return subList;
	}

	@Override
	public InsertionResult updateFonction(FunctionModel functionModel) {
		return super.updateFonction(functionModel);
	}

}
