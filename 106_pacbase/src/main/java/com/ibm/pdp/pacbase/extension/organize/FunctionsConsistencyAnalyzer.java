package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.core.BeginTagAtIndexIntoTag;
import com.ibm.pdp.engine.turbo.core.CloseTag;
import com.ibm.pdp.engine.turbo.core.EndTagAtIndexIntoTag;
import com.ibm.pdp.engine.turbo.core.GeneratedChangePosition;
import com.ibm.pdp.engine.turbo.core.GeneratedInfoChange;
import com.ibm.pdp.engine.turbo.core.GeneratedInfoTransformer;
import com.ibm.pdp.engine.turbo.core.InsertDash900AfterTagClose;
import com.ibm.pdp.engine.turbo.core.InsertDash900BeforeTagOpen;
import com.ibm.pdp.engine.turbo.core.InsertTextAndCloseTagAfterTagClose;
import com.ibm.pdp.engine.turbo.core.InsertTextAndCloseTagBeforeTagOpen;
import com.ibm.pdp.engine.turbo.core.OpenTag;
import com.ibm.pdp.engine.turbo.core.RemoveSolidTextInterval;
import com.ibm.pdp.engine.turbo.core.SkipTag;
import com.ibm.pdp.engine.turbo.core.SkipTagClose;
import com.ibm.pdp.engine.turbo.impl.GenInfoFactory;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.strings.search.SearchCursor;
import com.ibm.pdp.util.strings.search.SubSequenceFinder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class manages the position of pac$functions in the CoBoL programs.
 */
public class FunctionsConsistencyAnalyzer {
	/**
	 * Edit tree.
	 */
	protected IEditTree editTree;

	/**
	 * Level changes of functions, by tag name.
	 */
	protected Map<String, Integer> functionLevelChanges;

	/**
	 * List of deleted functions.
	 */
	protected Set<String> deletedFunctions;

	/**
	 * List of specific functions.
	 */
	protected List<IFunction> insertedFunctions;

	/**
	 * List of functions of the resulting tree.
	 */
	private List<IFunction> finalTree = new ArrayList<IFunction>();

	/**
	 * MV done flag
	 */
	private boolean _isMVdone = false;

	/**
	 * MV in progress flag
	 */
	private boolean _isMVinProgress = false;

	/** Root tag name of the entity. Used in trace */
	public static String rootTagName;

	/** 0=no trace, 1=trace level error messages only, 2 = trace messages and stop */
	public static int functionsTraceLevel = 0;
	static {
		// An unparsable value leaves the trace level at 0.
		String traceLevel = System.getProperty("pac.functions.trace.level");
		if (traceLevel != null) {
			try {
				functionsTraceLevel = Integer.parseInt(traceLevel);
			} catch (Throwable t) {
			}
		}
	}

	public static boolean isValidation = false;

	public static final boolean CREATE_SPECIFIC = false;

	public static final String copyright = "Licensed Materials - Property of Example Corp.";

	/**
	 * @param editTree
	 *            - the analyzed edit tree
	 */
	public FunctionsConsistencyAnalyzer(IEditTree editTree, boolean isMVdone, boolean isMVinProgress) {
		this.editTree = editTree;
		_isMVdone = isMVdone;
		_isMVinProgress = isMVinProgress;
	}

	/**
	 * Tool method
	 * @return a new modified generated info corresponding to a normalized functions position,
	 * or null if nothing has to be changed.
	 */
	public IGeneratedInfo refactorGeneratedInfo() {

		// The collections are reset before any early return. Later calls to
		// moveDeletedSubFunctions and mergeSyntacticTagsWithGeneratedInfo then see empty
		// collections, not those of an earlier run, and they need this method to have run first.
		if (functionLevelChanges == null) {
			functionLevelChanges = new HashMap<String, Integer>();
		} else {
			functionLevelChanges.clear();
		}
		if (deletedFunctions == null) {
			deletedFunctions = new HashSet<String>();
		} else {
			deletedFunctions.clear();
		}

		// 1. collect the generated functions
		IGeneratedInfo generatedInfo = editTree.getTextProcessor().getGeneratedInfo();
		// rootTagName is static and shared by all instances. The last call wins, and it is only
		// used in trace messages.
		rootTagName = generatedInfo.getRootTag().getName();
		List<Function> functions = new ArrayList<Function>();
		Map<String, Function> functionsFromTagName = new HashMap<String, Function>();
		findGeneratedFunctions(generatedInfo, functions, functionsFromTagName);
		if (functions.isEmpty()) {
			return null;
		}

		// 2. search for functions last modifications
		boolean error = findFnModifications(functions);

		// 3. validate for functions last modifications
		if (error) {
			return null;
		}
		if (!validateModifications(functions)) {
			return null;
		}

		// 4. store deleted functions and function level changes
		storeDeletedFunctionsAndLevelChanges(functions);

		// 5. initialize final tree with modified functions
		setModifiedTreefromFunction(functions);

		// 6. nothing to do if the order did not change
		if (unchangedOrder(functions)) {
			return null;
		}

		// 7. set position corresponding to premiminary modifications
		IGeneratedInfo newGenInfo = buildRefactoredGeneratedInfo(functions);

		return newGenInfo;
	}

	protected ITreeHandler newTreeHandler(IGeneratedInfo genInfo) {
		// The dialog and csclient patterns share one handler. A missing or unknown pattern gets
		// the default handler.
		String patternName = genInfo.getProperty("pattern");
		if (patternName == null) {
			return new DefaultTreeHandler();
		} else if ("com.ibm.pdp.pacbase.dialog".equals(patternName) || "com.ibm.pdp.pacbase.csclient".equals(patternName)) {
			return new DialogTreeHandler();
		} else if ("com.ibm.pdp.pacbase.csserver".equals(patternName)) {
			return new ServerTreeHandler(genInfo);
		}
		return new DefaultTreeHandler();
	}

	/**
	 * Tool method
	 * Moves the user functions that were deleted in the generated CoBoL. Optional.
	 * 
	 * @return the new IGeneratedInfo. Null if not modified.
	 */
	public IGeneratedInfo moveDeletedSubFunctions() {

		// 1. collect the generated functions
		IGeneratedInfo generatedInfo = editTree.getTextProcessor().getGeneratedInfo();
		rootTagName = generatedInfo.getRootTag().getName();
		List<Function> initialTree = new ArrayList<Function>();
		Map<String, Function> functionsFromTagName = new HashMap<String, Function>();
		findGeneratedFunctions(generatedInfo, initialTree, functionsFromTagName);

		// 2. collect the refactored inserted functions
		collectInsertedFunctions(initialTree, functionsFromTagName);
		// deletedFunctions must have been filled by an earlier refactorGeneratedInfo call.
		if (initialTree.isEmpty() || deletedFunctions.isEmpty() || insertedFunctions.isEmpty()) {
			return null;
		}

		// 3. initialize a modifiable tree based on the initial one
		ArrayList<IFunction> modifiedTree = new ArrayList<IFunction>();
		copyTree(initialTree, modifiedTree);

		// 4. process level updates
		ITreeHandler handler = newTreeHandler(generatedInfo);
		for (Map.Entry<String, Integer> levelChange : functionLevelChanges.entrySet()) {
			handler.changeLevel(levelChange.getKey(), levelChange.getValue(), modifiedTree);
		}

		// 5. process insert user functions
		for (IFunction function : insertedFunctions) {
			String tagName = function.getTagName();
			// Inserted functions that already exist in the generated tree are not added again.
			if (functionsFromTagName.containsKey(tagName)) {
				continue;
			}
			IFunction insertedFunction = new SpecificFunction(tagName, tagName, (int) function.getLevel(), 0, function.getLocation(),
					function.getReference());
			handler.addFunction(insertedFunction, modifiedTree);
		}

		// 6. move every segment of deleted user functions
		for (int f = 0; f < modifiedTree.size(); f++) {
			IFunction function = modifiedTree.get(f);
			if (!(function instanceof MutableFunction)) {
				continue;
			}
			Function initialFunction = ((MutableFunction) function).getFunction();
			int level = (int) initialFunction.getLevel();
			// Only deleted segment sub-functions that have a level are moved; a level of -1 means
			// no level.
			if (level == -1 || initialFunction.isFunction() ||
					!deletedFunctions.contains(initialFunction.getTagName())) {
				continue;
			}
			// initialFunction is a deleted segment sub-function
			// search the biggest conscutive segment of deleted user functions
			int beginDeleteIdx = f;
			int endDeleteIdx;
			for (endDeleteIdx = f + 1; endDeleteIdx < modifiedTree.size(); endDeleteIdx++) {
				function = modifiedTree.get(endDeleteIdx);
				if (!(function instanceof MutableFunction)) {
					break;
				}
				initialFunction = ((MutableFunction) function).getFunction();
				level = (int) initialFunction.getLevel();
				if (level == -1 || initialFunction.isFunction() ||
						!deletedFunctions.contains(initialFunction.getTagName())) {
					break;
				}
			}
			// move the deleted user functions at an empty position
			adjustLevelForDeletedFunctions(modifiedTree, beginDeleteIdx, endDeleteIdx, handler);
			// Resumes after the run just moved, so each run is moved once as a block.
			f = endDeleteIdx - 1;
		}

		// 7. then compare the initial tree with the expected one, and generate changes to build it
		IGeneratedInfo mergedGeneratedInfo = buildCorrectGeneratedInfo(generatedInfo, initialTree, modifiedTree);
		setModifiedTree(modifiedTree);
		return mergedGeneratedInfo;
	}

	/**
	 * Tool method
	 * Collect the user functions we inserted.
	 * 
	 * @param tree
	 * @param functionsFromTagName
	 */
	protected void collectInsertedFunctions(List<Function> tree, Map<String, Function> functionsFromTagName) {
		if (insertedFunctions == null) {
			insertedFunctions = new ArrayList<IFunction>();
		} else {
			insertedFunctions.clear();
		}
		Iterator<ITextNode> itn = editTree.rootNodes();
		while (itn.hasNext()) {
			collectInsertedFunctionsFromTextNode(itn.next());
		}
	}

	/**
	 * Tool method
	 * Collect the syntactic tags having a level in a node and its sons
	 * 
	 * @param node: the current node to search in
	 */
	protected void collectInsertedFunctionsFromTextNode(ITextNode node) {
		// A missing or unparsable level gives -1, so only syntactic tags with a numeric level are
		// collected.
		int level = toInt(node.getProperties().getProperty("level"));
		if (node.isSyntacticTag() && level != -1) {
			String tagName = node.getLabel().toString();
			String ref = node.getProperties().getProperty("TagName");
			Location location = null;
			// A location is looked up only when the TagName reference is non-empty.
			if (ref != null && ref.length() > 0) {
				location = getLocation(node.getProperties().getProperty("TagPosition"));
			}
			insertedFunctions.add(new SpecificFunction(tagName, tagName, level, 0, location, ref));
		}
		Iterator<ITextNode> itn = node.sons();
		while (itn.hasNext()) {
			collectInsertedFunctionsFromTextNode(itn.next());
		}
	}

	/**
	 * Returns null when no Location has this insert name.
	 */
	private Location getLocation(String location) {
		for (Location value : Location.values()) {
			if (location.equals(value.getInsertName())) {
				return value;
			}
		}
		return null;
	}

	/**
	 * Get modified tree
	 * 
	 * @return the functions built
	 */
	public List<IFunction> getModifiedTree() {
		return finalTree;
	}

	/**
	 * Tool method
	 * Initialize resulting tree with modified subprocesses
	 * 
	 * @param tree: functions
	 */
	private void setModifiedTree(List<IFunction> tree) {
		finalTree = tree;
	}

	/**
	 * Tool method
	 * Initialize resulting tree with the given functions
	 * 
	 * @param tree: functions
	 */
	private void setModifiedTreefromFunction(List<Function> tree) {
		ArrayList<IFunction> functions = new ArrayList<IFunction>();
		functions.addAll(tree);
		setModifiedTree(functions);
	}

	/**
	 * Tool method
	 * Complete the refactoring thanks to the last structural changes on generated info.
	 * 
	 * @param genInfo
	 * @param initialTree
	 * @param modifiedTree
	 * @return the new generated info, or null if there is no change
	 */
	protected IGeneratedInfo buildCorrectGeneratedInfo(IGeneratedInfo genInfo, List<Function> initialTree, List<IFunction> modifiedTree) {
		List<GeneratedInfoChange> changes = buildCorrectChangesFromTreeChanges(initialTree, modifiedTree);
		if (changes.isEmpty()) {
			return null;
		}
		GeneratedInfoTransformer transformer = new GeneratedInfoTransformer(new GenInfoFactory(), changes.iterator());
		return transformer.convert(genInfo);
	}

	/**
	 * Tool method
	 * Store the list of deleted functions and the list of changes in level.
	 */
	protected void storeDeletedFunctionsAndLevelChanges(List<Function> functions) {

		for (Function function : functions) {
			if (function.isDeleted()) { // store deleted functions
				deletedFunctions.add(function.getTagName());
			} else { // store the level changes
				int specificLevel = function.getSpecificLevel();
				// Level changes are recorded only when a specific level was read and it differs
				// from the generated level. Deleted functions never get one.
				if (specificLevel != -1) {
					int initialLevel = (int) function.getLevel();
					if (specificLevel != initialLevel) {
						functionLevelChanges.put(function.getTagName(), specificLevel);
					}
				}
			}
		}
	}

	/**
	 * Debug method.
	 * Check two cursors.
	 * 
	 * @param genInfo
	 * @return true if both cursors browse the functions in the same order
	 */
	protected boolean checkCursors(IGeneratedInfo genInfo) {
		List<Function> functions = new ArrayList<Function>();
		Map<String, Function> functionsFromName = new HashMap<String, Function>();

		findGeneratedFunctions(genInfo, functions, functionsFromName);
		OpenCloseCursor<Function> openCloseCursor = new OpenCloseCursor<Function>(functions);
		BeginEndCursor beginEndCursor = new BeginEndCursor(functions.iterator());

		// Debug check: the first divergence in begin/end or function between the two cursors gives
		// false.
		for (;;) {
			if (!openCloseCursor.searchNext()) {
				if (beginEndCursor.searchNext()) {
					return false;
				}
				break;
			}
			System.out.print(openCloseCursor.function().getTagName());
			if (openCloseCursor.isEnd()) {
				System.out.print("-FN");
			}
			System.out.println();

			if (!beginEndCursor.searchNext()) {
				return false;
			}
			if (openCloseCursor.isBegin() != beginEndCursor.isBegin()) {
				return false;
			}
			if (openCloseCursor.function() != beginEndCursor.function()) {
				return false;
			}
		}

		// This call changes the modified indexes of the collected functions.
		findFnModifications(functions);
		ModifiedBeginEndCursorKeepDeleted modifiedCursor = new ModifiedBeginEndCursorKeepDeleted(functions.iterator());
		while (modifiedCursor.searchNext()) {
			System.out.print(modifiedCursor.function().getTagName());
			if (modifiedCursor.isEnd()) {
				System.out.print("-FN");
			}
			if (modifiedCursor.function().isDeleted()) {
				System.out.print(" X");
			}
			System.out.println();
		}
		return true;
	}

	/**
	 * Tool method
	 * Find pdp#fn# lines modifications for functions.
	 * 
	 * @param generatedFunctions
	 * @return true if error in finding modifications
	 */
	protected boolean findFnModifications(List<Function> generatedFunctions) {
		if (generatedFunctions.isEmpty()) {
			return false;
		}
		// Only segment sub-functions with no first line are registered by end mark. For those, a
		// mark may belong to another function; see isRightFnMatching.
		Map<String, Function> segmentSubFunctionsFromEndMark = new HashMap<String, Function>();
		for (Function function : generatedFunctions) {
			if (function.isSegmentSubFunction()) {
				if (function.getFirstLineBeginIndex() == -1) {
					segmentSubFunctionsFromEndMark.put(function.endMark(), function);
				}
			}
		}

		CharSequence text = editTree.getTextProcessor().getText();
		SubSequenceFinder<Function> finder = Strings.newSubSequenceFinder();
		IGeneratedTag ancestorTag = null;
		for (int f = 0; f < generatedFunctions.size(); f++) {
			Function function = generatedFunctions.get(f);
			IGeneratedTag tag = function.getTag();
			// The search is limited to the text of the deepest tag that contains every function.
			// With the root tag, the whole text is searched.
			if (ancestorTag == null) {
				ancestorTag = tag;
			} else {
				ancestorTag = commonAncestor(ancestorTag, tag);
			}
			Iterator<String> marks = function.marks();
			while (marks.hasNext()) {
				String mark = marks.next();
				finder.addSubSequenceToFind(mark, function);
			}
		}

		CharSequence textToSearch = text;
		int ancestorStartIndex = 0;
		if (ancestorTag != null && ancestorTag != editTree.getTextProcessor().getGeneratedInfo().getRootTag()) {
			ancestorStartIndex = editTree.nodeFromTagName(ancestorTag.getName()).beginIndex();
			textToSearch = textToSearch.subSequence(ancestorStartIndex, text.length());
		}

		boolean error = false;
		SearchCursor<Function> cursor = finder.newSearchCursor(textToSearch);
		while (cursor.search()) {
			if (isRightFnMatching(cursor, segmentSubFunctionsFromEndMark)) {
				// A failing mark sets the error but the scan continues, so every mark is still
				// handled and the index completion at 487 still runs.
				if (!cursor.getValue().handleMark(cursor)) {
					error = true;
				}
			}
		}
		fixFnModifications(generatedFunctions);

		return error;
	}

	/**
	 * Checks whether the found mark belongs to the function of the cursor. <br>
	 * For a mark that is not the end mark of a deleted segment sub-function, it always does. <br>
	 * Otherwise it depends on whether an opening line of the segment is found before the mark.
	 * 
	 * @param cursor
	 * @param segmentSubFunctionsFromEndMark
	 * @return true if ok
	 */
	protected boolean isRightFnMatching(SearchCursor<Function> cursor, Map<String, Function> segmentSubFunctionsFromEndMark) {
		CharSequence text = cursor.getSequenceToScan();
		int beginIdx = cursor.getSubSequenceBeginIndex();
		// The first matched character is dropped. The lookup only hits when the rest equals an
		// endMark() stored for a segment sub-function with no first line.
		String key = text.subSequence(beginIdx + 1, cursor.getSubSequenceEndIndex()).toString();
		Function segmentFunction = segmentSubFunctionsFromEndMark.get(key);
		if (segmentFunction == null) { // standard case
			return true;
		}
		// The same end-mark text can match two functions. The deleted segment sub-function takes
		// it only when no opening line precedes it, and the other function takes it only when one
		// does, so exactly one of them handles the mark.
		if (cursor.getValue() == segmentFunction) {
			return !hasOpeningTagBefore(key, text, beginIdx);
		}
		return hasOpeningTagBefore(key, text, beginIdx);

	}

	/**
	 * Tool method
	 * Search for a beginning line of the function
	 * 
	 * @param endTag
	 * @param text (analyzed generated text)
	 * @param index (position to start search in)
	 * @return true when the line is found
	 */
	protected boolean hasOpeningTagBefore(String endTag, CharSequence text, int index) {
		// The last 4 characters are dropped. Example: an end tag "F20BB-FN." gives the begin tag
		// "F20BB", which is then looked for followed by '.' or by "-FN.".
		String beginTag = endTag.substring(0, endTag.length() - 4);
		index = jumpToBeginingOfPreviousLine(text, index);
		while (index != -1) {
			int column = 1;
			// column is 1 plus the offset of the first non-space character. Seven leading spaces
			// give column 8.
			for (int i = 0; i < text.length(); i++) {
				if (text.charAt(index + i) != ' ') {
					column += i;
					break;
				}
			}
			// Columns 8 to 11 are COBOL area A. Lines whose text starts elsewhere are ignored.
			if (column >= 8 && column <= 11) {
				int startIdx = index + column - 1;
				// An "F80." line bounds the backward search, so no opening line is looked for
				// beyond it.
				if (Strings.sameSubSequences(text, startIdx, "F80.", 0, 4)) {
					return false;
				}
				if (Strings.sameSubSequences(text, startIdx, beginTag, 0, beginTag.length())) {
					if (text.charAt(startIdx + beginTag.length()) == '.') {
						return true;
					}
					// An earlier closing line of the same segment means the nearest preceding
					// occurrence is already closed, so there is no opening line for this end.
					if (Strings.sameSubSequences(text, startIdx + beginTag.length(), "-FN.", 0, 4)) {
						return false;
					}
				}
			}
			index = jumpToBeginingOfPreviousLine(text, index);
		}
		return false;
	}

	/**
	 * Moves back to the start of the previous non-empty line, treating runs of CR/LF as one break,
	 * and returns -1 when there is none. Example: in "AB\nCD" from index 4, the result is 0.
	 */
	protected static int jumpToBeginingOfPreviousLine(CharSequence text, int index) {
		index = previousEol(text, index);
		index = previousNotEol(text, index);
		if (index < 0) {
			return -1;
		}
		return 1 + previousEol(text, index);
	}

	protected static int previousEol(CharSequence text, int index) {
		while (index >= 0 && !isEol(text.charAt(index))) {
			index--;
		}
		return index;
	}

	protected static int previousNotEol(CharSequence text, int index) {
		while (index >= 0 && isEol(text.charAt(index))) {
			index--;
		}
		return index;
	}

	protected static boolean isEol(char c) {
		if (c == '\n' || c == '\r') {
			return true;
		}
		return false;
	}

	/**
	 * Fix modified indexes:
	 * - complete the missing begin or end indexes
	 * - align potential segment functions
	 * 
	 * @param functions
	 */
	protected void fixFnModifications(List<Function> functions) {
		// Segment sub-functions are set aside because they take their begin from dependents that
		// come later in the list. Those dependents must be completed in the first pass.
		ArrayList<Integer> erroneousSegmentSubFunctions = new ArrayList<Integer>();

		for (int f = 0; f < functions.size(); f++) {
			Function function = functions.get(f);
			int modifiedBeginIdx = function.getModifiedBeginIndex();
			int modifiedEndIdx = function.getModifiedEndIndex();
			if (modifiedBeginIdx == -1) {
				if (modifiedEndIdx == -1) {
					// segment sub-functions are processed afterwards
					if (function.isSegmentSubFunction()) {
						erroneousSegmentSubFunctions.add(f);
					}
				} else {
					if (function.isFunction()) {
						// A function with only an end gets a begin just before the earliest index
						// of its dependents.
						function.setModifiedBeginIndex(findIndexBeforeAllSubFunctions(functions, f));
					} else {
						if (function.isSegmentSubFunction()) {
							// segment sub-functions are processed afterwards
							erroneousSegmentSubFunctions.add(f);
						} else {
							// A plain sub-function with only one index gets a one-character
							// virtual span: begin = end - 1, or end = begin + 1 at 622.
							function.setModifiedBeginIndex(modifiedEndIdx - 1);
						}
					}
				}
			} else {
				if (modifiedEndIdx == -1) {
					if (function.isFunction()) {
						function.setModifiedEndIndex(findIndexAfterAllSubFunctions(functions, f));
					} else {
						function.setModifiedEndIndex(modifiedBeginIdx + 1);
					}
				}
			}
		}

		// process the segment sub-functions set aside
		for (Integer integer : erroneousSegmentSubFunctions) {
			int f = integer;
			Function function = functions.get(f);
			// The range is capped at the list size, in case the dependent count runs past the
			// list.
			int max = Math.min(f + 1 + function.getNbOfDependents(), functions.size());
			if (function.getModifiedEndIndex() != -1) {
				int newModifiedBeginIdx = function.getModifiedEndIndex() - 1;
				for (int sf = f + 1; sf < max; sf++) {
					int subFunctionBeginIdx = functions.get(sf).getModifiedBeginIndex();
					if (subFunctionBeginIdx != -1) {
						newModifiedBeginIdx = subFunctionBeginIdx - 1;
						break;
					}
				}
				function.setModifiedBeginIndex(newModifiedBeginIdx);
			} else {
				int newModifiedBeginIdx = function.getModifiedBeginIndex();
				for (int sf = f + 1; sf < max; sf++) {
					int subFunctionBeginIdx = functions.get(sf).getModifiedBeginIndex();
					if (subFunctionBeginIdx != -1) {
						newModifiedBeginIdx = subFunctionBeginIdx - 1;
						break;
					}
				}
				function.setModifiedBeginIndex(newModifiedBeginIdx);

				int end = findIndexAfterAllSubFunctions(functions, f);
				// A result of 0 means the begin was -1 and no dependent had an index. Storing -1
				// leaves both indexes unset, so validateModifications skips this function.
				function.setModifiedEndIndex(end != 0 ? end : -1);
			}
		}
	}

	/**
	 * Tool method
	 * 
	 * @param functions
	 * @param rank
	 * @return the index just before all the modified indexes of the sub-functions
	 */
	protected int findIndexBeforeAllSubFunctions(List<Function> functions, int rank) {
		Function function = functions.get(rank);
		// Dependents are taken as the next getNbOfDependents() entries, so rank +
		// getNbOfDependents() must stay within the list. Example: dependent indexes 120 and 140
		// give 119.
		int max = rank + function.getNbOfDependents();
		int minIndex = Integer.MAX_VALUE;
		for (int f = rank + 1; f <= max; f++) {
			Function next = functions.get(f);
			int index = next.getModifiedBeginIndex();
			if (index != -1 && index < minIndex) {
				minIndex = index;
			}
			index = next.getModifiedEndIndex();
			if (index != -1 && index < minIndex) {
				minIndex = index;
			}
		}
		if (minIndex != Integer.MAX_VALUE) {
			return minIndex - 1;
		}
		// With no dependent index, the result is this function's own end - 1. If that end is -1,
		// the result is -2.
		return function.getModifiedEndIndex() - 1;
	}

	/**
	 * Tool method
	 * 
	 * @param functions
	 * @param rank
	 * @return the index just after all the modified indexes of the sub-functions
	 */
	protected int findIndexAfterAllSubFunctions(List<Function> functions, int rank) {
		Function function = functions.get(rank);
		int max = rank + function.getNbOfDependents();
		int maxIndex = Integer.MIN_VALUE;
		for (int f = rank + 1; f <= max; f++) {
			Function subFunction = functions.get(f);
			int index = subFunction.getModifiedBeginIndex();
			if (index != -1 && index > maxIndex) {
				maxIndex = index;
			}
			index = subFunction.getModifiedEndIndex();
			if (index != -1 && index > maxIndex) {
				maxIndex = index;
			}
		}
		if (maxIndex != Integer.MIN_VALUE) {
			return maxIndex + 1;
		}
		return function.getModifiedBeginIndex() + 1;
	}

	/**
	 * Tool method
	 * Validate the position of pdp#fn#
	 * 
	 * @param functions
	 * @return true if the modifications are consistent
	 */
	protected boolean validateModifications(List<Function> functions) {
		// Rules: both indexes set or both unset; begin below end; begins non-decreasing in list
		// order; intervals nested or disjoint. Example: A[10,50] then B[20,60] gives
		// WRONG_NESTING.
		int previousmodifiedBeginIdx = 0;
		Deque<Function> opened = new ArrayDeque<Function>();
		for (Function function : functions) {
			int modifiedBeginIdx = function.getModifiedBeginIndex();
			int modifiedEndIdx = function.getModifiedEndIndex();
			if (modifiedBeginIdx == -1 || modifiedEndIdx == -1) {
				if (modifiedBeginIdx != -1 || modifiedEndIdx != -1) {
					return trace(function.getTagName(), Messages.WRONG_UPDATE);
				}
				continue;
			}
			if (modifiedBeginIdx >= modifiedEndIdx) {
				return trace(function.getTagName(), Messages.ENDTAG_BEFORE_BEGINTAG);
			}
			if (modifiedBeginIdx < previousmodifiedBeginIdx) {
				return trace(function.getTagName(), Messages.WRONG_ORDER);
			}
			// Functions that end at or before this begin are closed, so the stack top is the
			// innermost still-open function.
			while (!opened.isEmpty() && opened.peek().getModifiedEndIndex() <= modifiedBeginIdx) {
				opened.pop();
			}
			if (!opened.isEmpty() && opened.peek().getModifiedEndIndex() < modifiedEndIdx) {
				return trace(function.getTagName(), Messages.WRONG_NESTING);
			}
			previousmodifiedBeginIdx = modifiedBeginIdx;
			opened.push(function);
		}
		return true;
	}

	/**
	 * @param functionName
	 * @param message
	 * @return false
	 */
	public static boolean trace(String functionName, String message) {
		// The result is always false, so callers can write return trace(...). Level 2 throws after
		// printing the message.
		switch (functionsTraceLevel) {
		case 0:
			break;
		case 1:
			System.err.println(message(functionName, message));
			break;
		case 2:
			String fullMessage = message(functionName, message);
			System.err.println(fullMessage);
			throw new RuntimeException(functionName + " : " + message);
		default:
			break;
		}
		return false;
	}

	/**
	 * @param functionName
	 * @param message
	 * @return detailled message
	 */
	public static String message(String functionName, String message) {
		return "Entity=" + rootTagName + " Function=" + functionName + " : " + message;
	}

	/**
	 * Tool method
	 * Generate new generated info with incoherent inserted pdp#fn# removed/moved.
	 * 
	 * @param functions
	 * @return the new IGeneratedInfo. Null if no changes needed.
	 */
	protected IGeneratedInfo buildRefactoredGeneratedInfo(List<Function> functions) {
		List<GeneratedInfoChange> changes = null;
		// Once MV is done and the COBOL is validated, no change is built.
		if (_isMVdone && PacTool.isCobolValidated(editTree.getTextProcessor().getGeneratedInfo())) {
			return null;
		} else if (!_isMVinProgress && !_isMVdone) {
			changes = buildGeneratedInfoChanges(functions);
		} else {
			changes = buildGeneratedInfoChangesForVirtualMacro(functions);
		}
		if (changes.isEmpty()) {
			return null;
		}
		GeneratedInfoTransformer transformer = new GeneratedInfoTransformer(new GenInfoFactory(), changes.iterator());
		return transformer.convert(editTree.getTextProcessor().getGeneratedInfo());
	}

	/**
	 * Tool method
	 * 
	 * @param functions
	 * @return a list of the changes made
	 */
	protected List<GeneratedInfoChange> buildGeneratedInfoChanges(List<Function> functions) {

		List<GeneratedInfoChange> changes = new ArrayList<GeneratedInfoChange>();
		OpenCloseCursorWindow generated = new OpenCloseCursorWindow(new OpenCloseCursor<Function>(functions));
		BeginEndCursor modified = new ModifiedBeginEndCursorKeepDeleted(functions.iterator());
		modified.searchNext();
		while (generated.hasCurrent()) {
			Function function = generated.function();
			String functionName = generated.function().getTagName();
			// Only closing lines move; opening positions come from the generated text. A begin/end
			// mismatch therefore means either inserting the modified end here or deleting the
			// generated end.
			if (modified.found()) {
				Function modifiedFunction = modified.function();
				if (modified.isBegin() != generated.isBegin()) {
					if (generated.isBegin()) { // consistency of begin/end tags, not functions
						// something to insert
						if (generated.hasPrevious() && generated.previousIsEnd()) { // good place to insert
							addFnInsertionAfter(changes, modifiedFunction, generated.previousFunction().getTagName());
						} else {
							// use the end tag position to insert between the pdp#fn# lines
							addFnInsertionBefore(changes, modifiedFunction, functionName);
						}
						modified.searchNext();
						continue;
					}
					// missing end tag consistency (not the function) -> delete function
					addFnDeletion(changes, function);
					generated.searchNext();
					continue;
				}
				if (generated.isEnd() && function != modifiedFunction) {
					// functions must have same name -> delete function
					addFnDeletion(changes, function);
					generated.searchNext();
					continue;
				}
				// functions are still consistent -> do nothing
				generated.searchNext();
				modified.searchNext();
				continue;
			}
			// no more modifications -> delete pdp#fn# lines
			addFnDeletion(changes, function);
			generated.searchNext();
		}
		// Modified events left after the generated text is exhausted are placed after the last
		// generated function.
		if (generated.hasPrevious()) {
			// no functions left
			// insert the pdp#fn# at the end of generated code, after end of the entity
			String previousFunctionName = generated.previousFunction().getTagName();
			while (modified.found()) {
				addFnInsertionAfter(changes, modified.function(), previousFunctionName);
				modified.searchNext();
			}
		}
		return changes;
	}

	/**
	 * Tool method
	 * 
	 * @param functions
	 * @return a list of the changes made
	 */
	protected List<GeneratedInfoChange> buildGeneratedInfoChangesForVirtualMacro(List<Function> functions) {
		List<GeneratedInfoChange> changes = new ArrayList<GeneratedInfoChange>();
		OpenCloseCursorWindow generated = new OpenCloseCursorWindow(new OpenCloseCursor<Function>(functions));
		BeginEndCursor modified = new ModifiedBeginEndCursor(functions.iterator());
		modified.searchNext();
		while (generated.hasCurrent()) {
			Function function = generated.function();
			String functionName = generated.function().getTagName();

			if (deletedFunctions.contains(functionName)) {
				generated.searchNext();
				continue;
			}
			if (modified.found()) {
				Function modifiedFunction = modified.function();
				if (modified.isBegin() != generated.isBegin()) {
					if (generated.isBegin()) { // consistency of begin/end tags, not functions
						// something to insert
						if (generated.hasPrevious() && generated.previousIsEnd()) { // good place to insert
							addFnInsertionAfter(changes, modifiedFunction, generated.previousFunction().getTagName());
						} else {
							// use the end tag position to insert between the pdp#fn# lines
							addFnInsertionBefore(changes, modifiedFunction, functionName);
						}
						modified.searchNext();
						continue;
					}
					// missing end tag consistency (not the function) -> delete function
					addFnDeletion(changes, function);
					generated.searchNext();
					continue;
				}
				if (generated.isEnd() && function != modifiedFunction) {
					// functions must have same name -> delete function
					addFnDeletion(changes, function);
					generated.searchNext();
					continue;
				}
				// functions are still consistent -> do nothing
				generated.searchNext();
				modified.searchNext();
				continue;
			}
			// no more modifications -> delete pdp#fn# lines
			addFnDeletion(changes, function);
			generated.searchNext();
		}
		if (generated.hasPrevious()) {
			// no functions left

			// insert the pdp#fn# at the end of generated code, after end of the entity
			String previousFunctionName = generated.previousFunction().getTagName();
			while (modified.found()) {
				addFnInsertionAfter(changes, modified.function(), previousFunctionName);
				modified.searchNext();
			}
		}
		return changes;
	}

	/**
	 * Tool method: prepares the logs needed for the correct generatedInfo modifications.
	 * 
	 * @param initialTree
	 * @param modifiedTree
	 * @return a list of the changes made
	 */
	protected List<GeneratedInfoChange> buildCorrectChangesFromTreeChanges(List<Function> initialTree, List<IFunction> modifiedTree) {
		List<GeneratedInfoChange> changes = new ArrayList<GeneratedInfoChange>();

		OpenCloseCursorWindow generated = new OpenCloseCursorWindow(new OpenCloseCursor<Function>(initialTree));
		// Skipping user functions means they cause no change here. Every other entry must be a
		// MutableFunction.
		OpenCloseCursor<IFunction> modified = new OpenCloseCursorSkipSpecific<IFunction>(modifiedTree);
		modified.searchNext();
		while (generated.hasCurrent()) {
			Function function = generated.function();
			String functionName = generated.function().getTagName();
			if (modified.found()) {
				Function modifiedFunction = ((MutableFunction) modified.function()).getFunction();
				if (modified.isBegin() != generated.isBegin()) {
					if (generated.isBegin()) { // consistency of begin/end tags, not functions
						// something to insert
						if (generated.hasPrevious() && generated.previousIsEnd()) { // good place to insert
							addFnInsertionAfter(changes, modifiedFunction, generated.previousFunction().getTagName());
						} else {
							// use the end tag position to insert between the pdp#fn# lines
							addFnInsertionBefore(changes, modifiedFunction, functionName);
						}
						modified.searchNext();
						continue;
					}
					// missing end tag consistency (not the function) -> delete function
					addFnDeletion(changes, function);
					generated.searchNext();
					continue;
				}
				if (generated.isEnd() && function != modifiedFunction) {
					// functions must have same name -> delete function
					addFnDeletion(changes, function);
					generated.searchNext();
					continue;
				}
				// functions are still consistent -> do nothing
				generated.searchNext();
				modified.searchNext();
				continue;
			}
			// no more modifications -> delete pdp#fn# lines
			addFnDeletion(changes, function);
			generated.searchNext();
		}
		if (generated.hasPrevious()) {
			// no functions left
			// insert the pdp#fn# at the end of generated code, after end of the entity
			String previousFunctionName = generated.previousFunction().getTagName();
			while (modified.found()) {
				Function modifiedFunction = ((MutableFunction) modified.function()).getFunction();
				addFnInsertionAfter(changes, modifiedFunction, previousFunctionName);
				modified.searchNext();
			}
		}
		return changes;
	}

	/**
	 * Tool method
	 * Tags are valid if they begin between columns 8 and 11 and are only preceded by spaces.
	 * 
	 * @param text (analyzed generated text)
	 * @param beginIdx : index where tag begins
	 * @param endIdx : index where tag ends 
	 * @return true if valid tag
	 */
	protected static boolean isValidCobolTagColumn(CharSequence text, int beginIdx, int endIdx) {

		int column = computeColumn(beginIdx, text);
		// Only spaces may precede the tag on its line, and it must start in area A, columns 8 to
		// 11.
		if (column >= 8 && column <= 11) {
			int idx = beginIdx;
			for (;;) {
				if (--idx < 0) {
					return true;
				}
				char c = text.charAt(idx);
				if (c == '\n' || c == '\r') {
					return true;
				}
				if (c == ' ') {
					continue;
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * Tool method
	 * True if the column is between column 8 and column 72 included
	 * 
	 * @param column : column to evaluate
	 * @return true if in middle area
	 */
	protected static boolean isMiddleArea(int column) {
		// Columns 8 to 72 are COBOL areas A and B.
		if (column > 7 && column < 73) {
			return true;
		}
		return false;
	}

	/**
	 * Tool method
	 * pdp#fn# is supposed to be placed at the end of a line.
	 * 
	 * @param text (analyzed generated text)
	 * @param beginIdx : index where tag begins
	 * @param endIdx : index where tag ends 
	 * @return true if its end tag is pdp#fn#
	 */
	protected static boolean isFnTag(CharSequence text, int beginIdx, int endIdx) {
		// The tag must span at least 8 characters. The three characters before the last one must
		// be "-FN"; the last character is not checked.
		if (endIdx - beginIdx < 8) {
			return false;
		}
		if (text.charAt(endIdx - 4) == '-' && text.charAt(endIdx - 3) == 'F' && text.charAt(endIdx - 2) == 'N') {
			return true;
		}
		return false;
	}

	/**
	 * Tool method
	 * 
	 * @param text (analyzed generated text)
	 * @param idx : index where tag is located
	 * @return the level of a function
	 */
	protected static int extractSpecificLevel(CharSequence text, int idx) {

		int column = computeColumn(idx, text);
		// idx - column + 1 is the line start, so adding 72 reaches column 73. Example: a line
		// starting at 100 with idx 110 (column 11) gives 172.
		int indexOfColumn73 = idx - column + 73;

		if (indexOfColumn73 + 4 > text.length()) {
			return -1;
		}
		// Expects "LV" in either case followed by two digits in columns 73 to 76. "LV15" gives 15,
		// and any other content gives -1.
		char c1 = text.charAt(indexOfColumn73);
		if (c1 != 'l' && c1 != 'L') {
			return -1;
		}
		char c2 = text.charAt(indexOfColumn73 + 1);
		if (c2 != 'v' && c2 != 'V') {
			return -1;
		}
		c1 = text.charAt(indexOfColumn73 + 2);
		if (c1 >= '0' && c1 <= '9') {
			c2 = text.charAt(indexOfColumn73 + 3);
			if (c2 >= '0' && c2 <= '9') {
				return 10 * (c1 - '0') + (c2 - '0');
			}
		}
		return -1;
	}

	/**
	 * Tool method
	 * 
	 * @param actualFunctions
	 * @return a set of the names of the deleted functions.
	 */
	protected Set<String> deletedFunctionNames(List<Function> actualFunctions) {
		Set<String> deletedFunctions = new HashSet<String>();
		for (Function function : actualFunctions) {
			// A function with no first line counts as deleted and is keyed by COBOL name.
			if (function.getFirstLineBeginIndex() == -1) {
				deletedFunctions.add(function.getCobolName());
			}
		}
		return deletedFunctions;
	}

	/**
	 * Tool method
	 * 
	 * @param functions
	 * @return true if order did not change
	 */
	protected boolean unchangedOrder(List<Function> functions) {
		// True only when both orders give the same events and run out together.
		OpenCloseCursor<Function> generated = new OpenCloseCursor<Function>(functions);
		BeginEndCursor modified = new ModifiedBeginEndCursorKeepDeleted(functions.iterator());
		for (;;) {
			if (!generated.searchNext()) {
				return !modified.searchNext();
			}
			if (!modified.searchNext()) {
				break;
			}
			if (generated.isBegin() != modified.isBegin()) {
				break;
			}
			if (generated.function() != modified.function()) {
				break;
			}
		}
		return false;

	}

	/**
	 * Add SpecificTag's to the generatedInfo.
	 * 
	 * @param newGeneratedInfo : updated genInfo
	 * @return the merged genInfo, or the given one if there is nothing to merge.
	 */
	public IGeneratedInfo mergeSyntacticTagsWithGeneratedInfo(IGeneratedInfo newGeneratedInfo) {

		// When nothing was recorded, the given info is returned unchanged.
		if (insertedFunctions == null) {
			insertedFunctions = new ArrayList<IFunction>();
		}
		if (functionLevelChanges.isEmpty() && deletedFunctions.isEmpty() && insertedFunctions.isEmpty()) {
			return newGeneratedInfo;
		}

		// 1. initialization with new generatedInfo
		rootTagName = newGeneratedInfo.getRootTag().getName();
		List<Function> initialTree = new ArrayList<Function>();
		Map<String, Function> functionsFromTagName = new HashMap<String, Function>();
		findGeneratedFunctions(newGeneratedInfo, initialTree, functionsFromTagName);
		// In validation mode, an empty generated tree still goes through the merge.
		if (!isValidation && initialTree.isEmpty()) {
			return newGeneratedInfo;
		}

		// 2. initialize a modifiable tree based on the initial one
		ArrayList<IFunction> modifiedTree = new ArrayList<IFunction>();
		copyTree(initialTree, modifiedTree);

		// 3. process level updates
		ITreeHandler handler = newTreeHandler(newGeneratedInfo);
		for (Map.Entry<String, Integer> levelChange : functionLevelChanges.entrySet()) {
			handler.changeLevel(levelChange.getKey(), levelChange.getValue(), modifiedTree);
		}

		// 4. process insert user functions
		for (IFunction function : insertedFunctions) {
			String tagName = function.getTagName();
			if (functionsFromTagName.containsKey(tagName)) {
				continue;
			}
			IFunction insertedFunction = new SpecificFunction(tagName, tagName, (int) function.getLevel(), 0, function.getLocation(), function.getReference());
			handler.addFunction(insertedFunction, modifiedTree);
		}

		// 5. move every segment of deleted user functions
		if (!deletedFunctions.isEmpty()) {
			for (int f = 0; f < modifiedTree.size(); f++) {
				IFunction function = modifiedTree.get(f);
				if (!(function instanceof MutableFunction)) {
					continue;
				}
				Function initialFunction = ((MutableFunction) function).getFunction();
				int level = (int) initialFunction.getLevel();
				if (level == -1 || initialFunction.isFunction() ||
						!deletedFunctions.contains(initialFunction.getTagName())) {
					continue;
				}
				// initialFunction is a deleted segment sub-function
				// search the biggest consecutive segment of deleted user functions
				int beginDeleteIdx = f;
				int endDeleteIdx;
				for (endDeleteIdx = f + 1; endDeleteIdx < modifiedTree.size(); endDeleteIdx++) {
					function = modifiedTree.get(endDeleteIdx);
					if (!(function instanceof MutableFunction)) {
						break;
					}
					initialFunction = ((MutableFunction) function).getFunction();
					level = (int) initialFunction.getLevel();
					if (level == -1 || initialFunction.isFunction() ||
							!deletedFunctions.contains(initialFunction.getTagName())) {
						break;
					}
				}
				// move the deleted user functions at an empty position
				adjustLevelForDeletedFunctions(modifiedTree, beginDeleteIdx, endDeleteIdx, handler);
				f = endDeleteIdx - 1;
			}
		}

		// 6. then compare the initial tree with the expected one, and generate changes to build it
		IGeneratedInfo mergedGeneratedInfo = buildModifiedGeneratedInfo(newGeneratedInfo, initialTree, modifiedTree);
		setModifiedTree(modifiedTree);
		return mergedGeneratedInfo;
	}

	/**
	 * Tool method: move the deleted user functions to an empty position.
	 * 
	 * @param tree
	 * @param beginDeletionIndex
	 * @param endDeletionIndex
	 * @return true if re-leveling was done
	 */
	protected boolean adjustLevelForDeletedFunctions(List<IFunction> tree, int beginDeletionIndex, int endDeletionIndex, ITreeHandler treeHandler) {
		// 1. locate the level of the previous and the next functions: we want to insert deleted functions on an empty level.
		float previousLevel = 0;
		// A run at the start uses level 0 as its predecessor, and a run at the end reuses the
		// previous level as its successor. Example: levels 10 and 15 give 20 for every function of
		// the run.
		if (beginDeletionIndex > 0) {
			previousLevel = tree.get(beginDeletionIndex - 1).getLevel();
		}
		float nextLevel = previousLevel;
		if (endDeletionIndex < tree.size()) {
			nextLevel = tree.get(endDeletionIndex).getLevel();
		}
		float rightLevel = Math.max(previousLevel, nextLevel) + 5;

		// 2. apply updates to the tree: we put it at a freeposition.
		for (int i = beginDeletionIndex; i < endDeletionIndex; i++) {
			IFunction function = tree.get(i);
			String name = function.getTagName();
			treeHandler.changeLevel(name, (int) rightLevel, tree);
		}
		return true;
	}

	protected GeneratedFunctionsCursor newGeneratedFunctionCursor(IGeneratedInfo genInfo) {
		String patternName = genInfo.getProperty("pattern");
		// A missing pattern gives no cursor, and any other unknown pattern is treated as batch.
		if (patternName == null) {
			return null;
		} else if ("com.ibm.pdp.pacbase.dialog".equals(patternName) || "com.ibm.pdp.pacbase.csclient".equals(patternName)) {
			return new GeneratedFunctionsCursorForDialog(genInfo);
		} else if ("com.ibm.pdp.pacbase.csserver".equals(patternName)) {
			return new GeneratedFunctionsCursorForServer(genInfo);
		} else {
			return new GeneratedFunctionsCursorForBatch(genInfo);
		}
	}

	/**
	 * Fill the list of functions of the analyzed text.
	 * 
	 * @param genInfo
	 * @param functions
	 * @param functionsFromName
	 */
	protected void findGeneratedFunctions(IGeneratedInfo genInfo, List<Function> functions, Map<String, Function> functionsFromName) {

		CharSequence text = genInfo.getText();
		GeneratedFunctionsCursor cursor = newGeneratedFunctionCursor(genInfo);
		if (cursor == null) {
			return;
		}
		while (cursor.searchNextFunction()) {
			IGeneratedTag tag = cursor.tag();
			Function function = new Function(tag, text, cursor.cobolName(), cursor.level(), cursor.location(), cursor.reference(), cursor.firstStatementBeginIndex(),
					cursor.firstStatementEndIndex(), cursor.bodyEndIndex(), cursor.lastStatementBeginIndex(), cursor.lastStatementEndIndex());
			function.setDash900Tag(cursor.dash900Tag());

			// Each new function adds one to the dependent count of every ancestor already recorded
			// as a function. Functions arrive in text order, so a function's dependents are the
			// getNbOfDependents() entries right after it in the list. OpenCloseCursor and
			// findIndexBefore/AfterAllSubFunctions rely on this.
			for (IGeneratedTag ancestor = tag.getParent(); ancestor != null; ancestor = ancestor.getParent()) {
				IFunction ancestorFunction = functionsFromName.get(ancestor.getName());
				if (ancestorFunction != null) {
					// only ancestors that are functions count the dependents
					ancestorFunction.setNbOfDependents(ancestorFunction.getNbOfDependents() + 1);
				}
			}
			functions.add(function);
			functionsFromName.put(tag.getName(), function);
		}
	}

	/**
	 * Complete the refactoring thanks to the last structural changes on generated info.
	 * 
	 * @param genInfo
	 * @param initialTree
	 * @param modifiedTree
	 * @return the new generated info, or the given one if there is no change
	 */
	protected IGeneratedInfo buildModifiedGeneratedInfo(IGeneratedInfo genInfo, List<Function> initialTree, List<IFunction> modifiedTree) {
		List<GeneratedInfoChange> changes = buildGeneratedInfoChangesFromTreeChanges(initialTree, modifiedTree);
		if (changes.isEmpty()) {
			return genInfo;
		}
		GeneratedInfoTransformer transformer = new GeneratedInfoTransformer(new GenInfoFactory(), changes.iterator());
		return transformer.convert(genInfo);
	}

	/**
	 * Show tree in console
	 * 
	 * @param tree
	 */
	protected static <T extends IFunction> void dumpTree(List<T> tree) {
		OpenCloseCursor<T> cursor = new OpenCloseCursor<T>(tree);
		while (cursor.searchNext()) {
			IFunction function = cursor.function();
			if (cursor.isBegin()) {
				System.out.println(function.getCobolName() + " LV" + function.getLevel());
			} else {
				System.out.println(function.getCobolName() + "-FN LV" + function.getLevel());
			}
		}
	}

	private String getLabel900IfNecessary(List<IFunction> modifiedTree, DefaultFunction currentFct, List<IFunction> initialTree) {

		// Only conditions IT, DI, DV and DC can receive a 900 label; every other condition gets an
		// empty label.
		if (!"IT".equals(((PdpFunction) currentFct).getCondition()) && !"DI".equals(((PdpFunction) currentFct).getCondition())
				&& !"DV".equals(((PdpFunction) currentFct).getCondition()) && !"DC".equals(((PdpFunction) currentFct).getCondition())) {
			return "";
		}

		// Only the first initial function whose name starts with the current name is considered.
		// Its existing 900 line is reused when it has one in COA. Otherwise the search goes on in
		// the modified tree.
		for (IFunction iFunction : initialTree) {
			if (iFunction.getCobolName().startsWith(currentFct.getCobolName())) {
				if (iFunction instanceof PdpFunction) {
					PdpFunction f = (PdpFunction) iFunction;
					if (f.isLabel900Exist() && f.isLabel900InCoa()) {
						return f.getLine900();
					}
				}
				break;
			}
		}
		String label = "";
		// Groups are compared by the first three characters of the COBOL name, so names must be at
		// least 3 characters long. Every entry of modifiedTree is cast to PdpFunction.
		String fctName = currentFct.getCobolName().substring(0, 3);
		int index = modifiedTree.indexOf(currentFct);

		// recherche en avant
		PdpFunction nextFct;
		int j = index + 1;
		String nextFctName;
		// Forward search: among the following functions of the same group, deeper levels are
		// skipped. The first one at the same level supplies the label only if its condition is EL.
		while (j < modifiedTree.size()) {
			nextFct = (PdpFunction) modifiedTree.get(j);
			nextFctName = nextFct.getCobolName().substring(0, 3);
			if (!fctName.equals(nextFctName)) {
				break;
			}
			if (currentFct.getLevel() != nextFct.getLevel()) {
				j++;
				continue;
			}
			if ("EL".equals(nextFct.getCondition())) {
				label = nextFct.getCobolName();
			}
			break;
		}

		// recherche en arriere
		if (label.length() == 0) {
			float level = 0;
			// Backward search: it stops at a same-level function with no condition. The first
			// shallower function ends the search and supplies the label only if its condition is
			// CO.
			for (int j1 = index - 1; j1 >= 0; j1--) {
				PdpFunction previousFct = (PdpFunction) modifiedTree.get(j1);
				String previousFctName = previousFct.getCobolName().substring(0, 3);
				if (!fctName.equals(previousFctName)) {
					continue;
				}
				if (previousFct.getLevel() == level) {
					break;
				}
				if (currentFct.getLevel() == previousFct.getLevel() && previousFct.getCondition().length() == 0) {
					break;
				}
				if (currentFct.getLevel() > previousFct.getLevel()) {
					level = previousFct.getLevel();
					if ("CO".equals(previousFct.getCondition())) {
						label = previousFct.getCobolName();
					}
					break;
				}
			}
		}
		return label;
	}

	private void dealWithLabel900(String newLabel900, PdpFunction initialFunction, List<InfoFunctionChanges> changes) {
		String oldLabel900 = "";
		if (initialFunction.isLabel900Exist()) {
			int index = initialFunction.getLine900().indexOf("-FN.");
			// The old label is the 5 characters just before "-FN." in the 900 line. Example:
			// "...ABCDE-FN." gives "ABCDE".
			oldLabel900 = initialFunction.getLine900().substring(index - 5, index);
		}
		// The label is replaced, by removing the last statement and inserting a new one, in two
		// cases. One is a non-empty new label when there is no old label or the old label differs.
		// The other is an empty new label while an existing label is not in COA.
		if (newLabel900.length() > 0 && (!initialFunction.isLabel900Exist() || ((oldLabel900.length() > 0) && !oldLabel900.equals(newLabel900)))
				|| (newLabel900.length() == 0 && initialFunction.isLabel900Exist() && !initialFunction.isLabel900InCoa())) {
			// supprimer l'ancien label LE
			changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.REMOVE_FN, initialFunction, initialFunction.getLastStatementBeginIdx(), initialFunction
					.getLastStatementEndIdx()));
			// inserer le nouveau label LE
			changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.INSERT_FN, initialFunction, initialFunction.getLastStatementBeginIdx(),
					initialFunction.getLastStatementBeginIdx(), newLabel900));
		}
	}

	public List<InfoFunctionChanges> buildChangesFromTreeInsertions(List<IFunction> initialTree, List<IFunction> modifiedTree, String name) {

		if (initialTree.isEmpty()) {
			return Collections.emptyList();
		}
		List<InfoFunctionChanges> changes = new ArrayList<InfoFunctionChanges>();

		OpenCloseCursor<IFunction> initial = new OpenCloseCursor<IFunction>(initialTree);
		OpenCloseCursor<IFunction> modified = new OpenCloseCursor<IFunction>(modifiedTree);

		modified.searchNext();
		initial.searchNext();

		PdpFunction lastInitialFunction = null;
		String newLabel900 = null;
		String updtFctName = name.substring(0, 3);
		while ((initial.found()) && (modified.found())) {
			PdpFunction initialFunction = (PdpFunction) initial.currentFunction;
			DefaultFunction modifiedFunction = (DefaultFunction) modified.currentFunction;
			newLabel900 = null;
			if (modified.found() && modified.isEnd() && updtFctName.equals(modifiedFunction.getCobolName().substring(0, 3))) {
				newLabel900 = getLabel900IfNecessary(modifiedTree, modifiedFunction, initialTree);
			}
			if (samePosition(initial, modified)) {
				if (updtFctName.equals(modifiedFunction.getCobolName().substring(0, 3))) {
					if (newLabel900 != null && modified.isEnd()) {
						dealWithLabel900(newLabel900, initialFunction, changes);
					}
				}
				modified.searchNext();
				lastInitialFunction = (PdpFunction) initial.currentFunction;
				initial.searchNext();
				continue;
			}
			// end of a function already changed: remove its end line
			if (initial.isEnd) {
				// The add is followed at once by a break, so the for-each iterator is never
				// advanced after the list has grown.
				boolean searchNext2 = false;
				for (InfoFunctionChanges infoFunctionChanges : changes) {
					if (infoFunctionChanges.getFunction().getCobolName().equals(initialFunction.getCobolName())) {
						changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.REMOVE_FN, initialFunction, initialFunction.getLastStatementBeginIdx(), initialFunction.getLastStatementEndIdx()));
						searchNext2 = true;
						break;
					}
				}
				if (searchNext2) {
					initial.searchNext();
					continue;
				}
			}
			String modifiedFctName = modifiedFunction.getTagName();
			// For the named function, the insertion goes at the initial function's last statement
			// when that cursor is on an end. Otherwise it goes at the start of the body.
			if (modifiedFctName.equals(name)) {
				if (modified.isBegin()) {
					if (initial.isEnd()) {
						changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.INSERT_FCT, modifiedFunction, initialFunction.getLastStatementBeginIdx(), initialFunction
								.getLastStatementBeginIdx()));
					} else {
						changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.INSERT_FCT, modifiedFunction, initialFunction.getBodyStatementBeginIdx(), initialFunction
								.getBodyStatementBeginIdx()));
					}
				}
				if (modified.isEnd()) {
					if (initial.isEnd()) {
						changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.INSERT_FN, modifiedFunction, initialFunction.getLastStatementBeginIdx(), initialFunction
								.getLastStatementBeginIdx(), newLabel900));
					} else {
						changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.INSERT_FN, modifiedFunction, initialFunction.getBodyStatementBeginIdx(), initialFunction
								.getBodyStatementBeginIdx(), newLabel900));
					}
				}
				modified.searchNext();
				continue;
			}
			if (modified.isEnd()) {
				changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.INSERT_FN, modifiedFunction, initialFunction.getBodyStatementBeginIdx(), initialFunction.getBodyStatementBeginIdx(), newLabel900));
				modified.searchNext();
				continue;
			}

			if (modified.isBegin() && initial.isEnd()) {
				changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.REMOVE_FN, initialFunction, initialFunction.getLastStatementBeginIdx(), initialFunction
						.getLastStatementEndIdx()));
			}
			// pas d'autres actions dans cette fonction
			initial.searchNext();
		}
		while (modified.found()) {
			DefaultFunction modifiedFunction = (DefaultFunction) modified.currentFunction;
			// Trailing insertions go after the last statement of the last initial function
			// reached, or at index 0 when none was reached.
			int index = lastInitialFunction == null ? 0 : lastInitialFunction.getLastStatementEndIdx();
			if (modified.isBegin()) {
				changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.INSERT_FCT, modifiedFunction, index, index));
			}
			if (modified.isEnd()) {
				changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.INSERT_FN, modifiedFunction, index, index));
			}
			// pas d'autres actions dans cette function
			modified.searchNext();
		}
		return changes;
	}

	/**
	 * Tool method
	 * 
	 * @param initialTree
	 * @param modifiedTree
	 * @return a list of the changes made
	 */
	public List<InfoFunctionChanges> buildChangesFromTreeChanges(List<IFunction> initialTree, List<IFunction> modifiedTree, String name) {

		if (initialTree.isEmpty()) {
			return Collections.emptyList();
		}
		List<InfoFunctionChanges> changes = new ArrayList<InfoFunctionChanges>();

		OpenCloseCursor<IFunction> initial = new OpenCloseCursor<IFunction>(initialTree);
		OpenCloseCursor<IFunction> modified = new OpenCloseCursor<IFunction>(modifiedTree);

		modified.searchNext();
		initial.searchNext();

		String newLabel900 = null;
		PdpFunction lastInitialFunction = null;
		String updtFctName = name.substring(0, 3);
		while ((initial.found()) && (modified.found())) {
			PdpFunction initialFunction = (PdpFunction) initial.currentFunction;
			lastInitialFunction = initialFunction;
			DefaultFunction modifiedFunction = (DefaultFunction) modified.currentFunction;
			newLabel900 = null;
			if (modified.found() && modified.isEnd() && updtFctName.equals(modifiedFunction.getCobolName().substring(0, 3))) {
				newLabel900 = getLabel900IfNecessary(modifiedTree, modifiedFunction, initialTree);
			}
			if (samePosition(initial, modified)) {
				if (updtFctName.equals(modifiedFunction.getCobolName().substring(0, 3))) {
					if (newLabel900 != null && modified.isEnd()) {
						dealWithLabel900(newLabel900, initialFunction, changes);
					}
				}

				String modifiedFctName = modifiedFunction.getTagName();
				// A level change is recorded only for the named function, when both cursors are on
				// its begin and its level index is above 0.
				if (modifiedFctName.equals(name) && modified.isBegin() && initial.isBegin() && initialFunction.getLevelIndex() > 0) {
					changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.CHANGE_LEVEL, modifiedFunction, initialFunction.getBodyStatementBeginIdx(), initialFunction
							.getBodyStatementEndIdx(), initialFunction.getLevelIndex()));
				}
				initial.searchNext();
				modified.searchNext();
				continue;
			}

			if (modified.isEnd()) {
				if (initial.isEnd()) {
					changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.INSERT_FN, modifiedFunction, initialFunction.getLastStatementBeginIdx(), initialFunction
							.getLastStatementBeginIdx(), newLabel900));
				} else {
					changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.INSERT_FN, modifiedFunction, initialFunction.getBodyStatementBeginIdx(), initialFunction
							.getBodyStatementBeginIdx(), newLabel900));
				}
			} else {
				if (initial.isEnd()) {
					changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.REMOVE_FN, initialFunction, initialFunction.getLastStatementBeginIdx(), initialFunction
							.getLastStatementEndIdx()));
					initial.searchNext();
					continue;
				}
				// sinon pas d'autres actions ==> il n'y a pas de cas
			}
			modified.searchNext();
		}
		// Remaining initial ends are removed only while they stay in the group given by the first
		// three characters of name. The first function of another group stops the loop.
		while (initial.found()) {
			PdpFunction initialFunction = (PdpFunction) initial.currentFunction;
			lastInitialFunction = initialFunction;
			String initialFctName = initialFunction.getCobolName().substring(0, 3);
			if (!updtFctName.equals(initialFctName)) {
				break;
			}
			if (initial.isEnd) {
				changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.REMOVE_FN, initialFunction, initialFunction.getLastStatementBeginIdx(), initialFunction
						.getLastStatementEndIdx()));
			}
			// else pas d'autres actions ==> il n'y a pas de cas
			initial.searchNext();
		}

		while (modified.found()) {
			PdpFunction modifiedFunction = (PdpFunction) modified.currentFunction;
			int index = lastInitialFunction == null ? 0 : lastInitialFunction.getLastStatementEndIdx();
			String modifiedFctName = modifiedFunction.getCobolName().substring(0, 3);
			if (!updtFctName.equals(modifiedFctName)) {
				break;
			}
			if (modified.isEnd()) {
				changes.add(new InfoFunctionChanges(InfoFunctionChanges.ActionType.INSERT_FN, modifiedFunction, index, index));
			}
			modified.searchNext();
		}
		return changes;
	}

	private boolean samePosition(OpenCloseCursor<IFunction> initial, OpenCloseCursor<IFunction> modified) {
		boolean b = false;
		if ((initial.currentFunction.getCobolName().equals(modified.currentFunction.getCobolName()))
				&& ((initial.isBegin() && modified.isBegin()) || (initial.isEnd() && modified.isEnd()))) {
			b = true;
		}
		return b;
	}

	/**
	 * Tool method
	 * 
	 * @param initialTree
	 * @param modifiedTree
	 * @return a list of the changes made
	 */
	protected List<GeneratedInfoChange> buildGeneratedInfoChangesFromTreeChanges(List<Function> initialTree, List<IFunction> modifiedTree) {
		if (initialTree.isEmpty()) {
			return Collections.emptyList();
		}
		List<GeneratedInfoChange> changes = new ArrayList<GeneratedInfoChange>();

		OpenCloseCursorWindow initial = new OpenCloseCursorWindow(new OpenCloseCursor<Function>(initialTree));
		OpenCloseCursor<IFunction> modified = new OpenCloseCursor<IFunction>(modifiedTree);

		modified.searchNext();
		// The mode is kept across consecutive insertions at the same point so they share one
		// anchor and keep their order. It returns to 0 whenever the initial cursor advances.
		int insertionPosition = 0; // 0 : reinitialisation begin+end ; 1 : index+begin+end ; 2 : before+begin+end
		while (initial.hasCurrent()) {
			Function function = initial.function();
			String functionName = function.getTagName();

			if (modified.found()) {
				IFunction modifiedFunction = modified.function();
				// User functions only receive begin/end tags through the hooks. They never cause a
				// closing line of a generated function to be inserted or removed.
				if (modifiedFunction instanceof SpecificFunction) { // traitement des pdp#bt#/pdp#et#
					if (insertionPosition == 0) {
						if (modified.isBegin()) {
							if (initial.isBegin()) { // nothing to insert : use the begin tag position
								addBeginTagBefore(changes, modifiedFunction, functionName);
								insertionPosition = 2;
							} else {
								if (initial.hasPrevious() && initial.previousIsEnd()) {
									addBeginTagAfter(changes, modifiedFunction, initial.previousFunction().getTagName());
								} else {
									addBeginTagAtIndex(changes, modifiedFunction, function.insertionIndex(), functionName);
									insertionPosition = 1;
								}
							}
						} else {
							if (initial.hasPrevious() && initial.previousIsEnd()) {
								addEndTagAfter(changes, initial.previousFunction().getTagName());
							} else {
								if (initial.isBegin()) {
									addEndTagBefore(changes, functionName);
									insertionPosition = 2;
								} else {
									addEndTagAtIndex(changes, function.insertionIndex(), functionName);
									insertionPosition = 1;
								}
							}
						}

					} else if (insertionPosition == 1) {
						if (modified.isBegin()) {
							addBeginTagAtIndex(changes, modifiedFunction, function.insertionIndex(), functionName);
						} else {
							addEndTagAtIndex(changes, function.insertionIndex(), functionName);
						}
					} else if (insertionPosition == 2) {
						if (modified.isBegin()) {
							addBeginTagBefore(changes, modifiedFunction, functionName);
						} else {
							addEndTagBefore(changes, functionName);
						}
					}
					modified.searchNext();
					continue;
				}

				// traitement des pdp#fn#
				if (initial.isBegin() != modified.isBegin()) {
					Function original = ((MutableFunction) modifiedFunction).getFunction();
					if (insertionPosition == 0) {
						if (initial.isBegin()) { // consistency of begin/end tags, not functions
							// something to insert
							if (initial.hasPrevious() && initial.previousIsEnd()) { // good place to insert
								addFnInsertionAfter(changes, original, initial.previousFunction().getTagName());
							} else {
								// use the end tag position to insert between the pdp#fn# lines
								addFnInsertionBefore(changes, original, functionName);
								insertionPosition = 2;
							}
							modified.searchNext();
							continue;
						}
						addFnDeletion(changes, function);
						initial.searchNext();
						insertionPosition = 0;
						continue;
					} else if (insertionPosition == 1) {
						addFnDeletion(changes, function);
						initial.searchNext();
						insertionPosition = 0;
						continue;
					} else if (insertionPosition == 2) {
						addFnInsertionBefore(changes, original, functionName);
						modified.searchNext();
					}
					continue;
				}
				if (initial.isEnd() && !functionName.equals(modifiedFunction.getTagName())) {
					// functions must have same name -> delete function
					addFnDeletion(changes, function);
					initial.searchNext();
					insertionPosition = 0;
					continue;
				}
				// functions are still consistent -> do nothing
				initial.searchNext();
				modified.searchNext();
				insertionPosition = 0;
				continue;
			}
			// no more modifications -> delete pdp#fn# and pdp#bt#/pdp#et# lines
			addFnDeletion(changes, function);
			initial.searchNext();
			insertionPosition = 0;
		}

		// endOfTree
		String previousTagName = initial.previousFunction().getTagName();
		while (modified.found()) {
			IFunction modifiedFunction = modified.function();
			if (modifiedFunction instanceof SpecificFunction) {
				// insert the pdp#et#/pdp#bt# at the end of generated code, after end of the entity
				if (modified.isBegin()) {
					addBeginTagAfter(changes, modifiedFunction, previousTagName);
				} else {
					addEndTagAfter(changes, previousTagName);
				}
			} else {
				// no functions left
				// insert the pdp#fn# at the end of generated code, after end of the entity
				if (modified.isEnd()) {
					addFnInsertionAfter(changes, ((MutableFunction) modified.function()).getFunction(), initial.previousFunction().getTagName());
				}
			}
			modified.searchNext();
		}
		return changes;
	}

	/**
	 * Hook for the begin tag of a specific function. Does nothing by default.
	 * 
	 * @param changes
	 * @param function
	 * @param tagNamePosition
	 */
	protected void addBeginTagBefore(List<GeneratedInfoChange> changes, IFunction function, String tagNamePosition) {
	}

	/**
	 * Hook for the end tag of a specific function. Does nothing by default.
	 * 
	 * @param changes
	 * @param tagNamePosition
	 */
	protected void addEndTagBefore(List<GeneratedInfoChange> changes, String tagNamePosition) {
	}

	/**
	 * Hook for the begin tag of a specific function. Does nothing by default.
	 * 
	 * @param changes
	 * @param function
	 * @param tagNamePosition
	 */
	protected void addBeginTagAfter(List<GeneratedInfoChange> changes, IFunction function, String tagNamePosition) {
	}

	/**
	 * Hook for the end tag of a specific function. Does nothing by default.
	 * 
	 * @param changes
	 * @param tagNamePosition
	 */
	protected void addEndTagAfter(List<GeneratedInfoChange> changes, String tagNamePosition) {
	}

	/**
	 * Hook for the begin tag of a specific function. Does nothing by default.
	 * 
	 * @param changes
	 * @param function
	 * @param index
	 * @param includingTagName
	 */
	protected void addBeginTagAtIndex(List<GeneratedInfoChange> changes, IFunction function, int index, String includingTagName) {
	}

	/**
	 * Hook for the end tag of a specific function. Does nothing by default.
	 * 
	 * @param changes
	 * @param index
	 * @param includingTagName
	 */
	protected void addEndTagAtIndex(List<GeneratedInfoChange> changes, int index, String includingTagName) {
	}

	/**
	 * Adds pdp#fn# after a function
	 * 
	 * @param changes
	 * @param function
	 * @param afterTagName
	 */
	protected void addFnInsertionAfter(List<GeneratedInfoChange> changes, Function function, String afterTagName) {
		// The dash900 change is queued before the closing-line change. Without a found last line,
		// only a close tag is inserted.
		IGeneratedTag dash900Tag = function.getDash900Tag();
		if (dash900Tag != null) {
			changes.add(newDash900InsertionAfter(dash900Tag, afterTagName));
		}
		if (function.foundLastLine()) {
			changes.add(newFnInsertionAfter(function, afterTagName));
		} else {
			changes.add(newEndTagAfter(afterTagName));
		}
	}

	/**
	 * Adds pdp#fn# before a function
	 * 
	 * @param changes
	 * @param function
	 * @param beforeTagName
	 */
	protected void addFnInsertionBefore(List<GeneratedInfoChange> changes, Function function, String beforeTagName) {
		IGeneratedTag dash900Tag = function.getDash900Tag();
		if (dash900Tag != null) {
			changes.add(newDash900InsertionBefore(dash900Tag, beforeTagName));
		}
		if (function.foundLastLine()) {
			changes.add(newFnInsertionBefore(function, beforeTagName));
		} else {
			changes.add(newEndTagBefore(beforeTagName));
		}
	}

	/**
	 * Deletes pdp#fn# in a function
	 * 
	 * @param changes
	 * @param function
	 */
	protected void addFnDeletion(List<GeneratedInfoChange> changes, Function function) {
		// The close tag is always skipped. The dash900 tag and the last-line text are removed only
		// when present.
		IGeneratedTag dash900Tag = function.getDash900Tag();
		if (dash900Tag != null) {
			changes.add(newSkipTag(dash900Tag));
		}
		if (function.foundLastLine()) {
			changes.add(newFnTextDeletion(function));
		}
		changes.add(newSkipTagClose(function.getTagName()));
	}

	/**
	 * Local class, used to analyze begin end tags
	 */
	protected static class BeginEndCursorWindow {
		protected BeginEndCursor cursor;
		protected Function previousFunction;
		protected boolean previousIsBegin;

		protected Function currentFunction;
		protected boolean currentIsBegin;

		protected Function nextFunction;
		protected boolean nextIsBegin;

		public BeginEndCursorWindow(BeginEndCursor cursor) {
			this.cursor = cursor;
			if (cursor.searchNext()) {
				currentFunction = cursor.function();
				currentIsBegin = cursor.isBegin();
				if (cursor.searchNext()) {
					nextFunction = cursor.function();
					nextIsBegin = cursor.isBegin();
				}
			}
		}

		public boolean hasPrevious() {
			if (previousFunction != null) {
				return true;
			}
			return false;
		}

		public Function previousFunction() {
			return previousFunction;
		}

		public boolean previousIsBegin() {
			return previousIsBegin;
		}

		public boolean previousIsEnd() {
			return !previousIsBegin;
		}

		public boolean hasCurrent() {
			if (currentFunction != null) {
				return true;
			}
			return false;
		}

		public Function function() {
			return currentFunction;
		}

		public boolean isBegin() {
			return currentIsBegin;
		}

		public boolean isEnd() {
			return !currentIsBegin;
		}

		public boolean hasNext() {
			if (nextFunction != null) {
				return true;
			}
			return false;
		}

		public Function nextFunction() {
			return nextFunction;
		}

		public boolean nextIsBegin() {
			return nextIsBegin;
		}

		public boolean nextIsEnd() {
			return !nextIsBegin;
		}

		public void searchNext() {
			// The window reads one event ahead. After the last event, the current function becomes
			// null and the previous one keeps the last event.
			previousFunction = currentFunction;
			previousIsBegin = currentIsBegin;

			currentFunction = nextFunction;
			currentIsBegin = nextIsBegin;

			if (cursor.searchNext()) {
				nextFunction = cursor.function();
				nextIsBegin = cursor.isBegin();
			} else {
				nextFunction = null;
				nextIsBegin = false;
			}
		}

	}

	/**
	 * Local class, used to analyze open close tags
	 */
	protected static class OpenCloseCursorWindow {
		protected OpenCloseCursor<Function> cursor;
		protected Function previousFunction;
		protected boolean previousIsBegin;

		protected Function currentFunction;
		protected boolean currentIsBegin;

		protected Function nextFunction;
		protected boolean nextIsBegin;

		public OpenCloseCursorWindow(OpenCloseCursor<Function> cursor) {
			this.cursor = cursor;
			if (cursor.searchNext()) {
				currentFunction = cursor.function();
				currentIsBegin = cursor.isBegin();
				if (cursor.searchNext()) {
					nextFunction = cursor.function();
					nextIsBegin = cursor.isBegin();
				}
			}
		}

		public boolean hasPrevious() {
			if (previousFunction != null) {
				return true;
			}
			return false;
		}

		public Function previousFunction() {
			return previousFunction;
		}

		public boolean previousIsBegin() {
			return previousIsBegin;
		}

		public boolean previousIsEnd() {
			return !previousIsBegin;
		}

		public boolean hasCurrent() {
			if (currentFunction != null) {
				return true;
			}
			return false;
		}

		public Function function() {
			return currentFunction;
		}

		public boolean isBegin() {
			return currentIsBegin;
		}

		public boolean isEnd() {
			return !currentIsBegin;
		}

		public boolean hasNext() {
			if (nextFunction != null) {
				return true;
			}
			return false;
		}

		public Function nextFunction() {
			return nextFunction;
		}

		public boolean nextIsBegin() {
			return nextIsBegin;
		}

		public boolean nextIsEnd() {
			return !nextIsBegin;
		}

		/**
		 * Same shift as BeginEndCursorWindow. hasPrevious stays true after the end, which the
		 * trailing insertions rely on.
		 */
		public void searchNext() {
			previousFunction = currentFunction;
			previousIsBegin = currentIsBegin;

			currentFunction = nextFunction;
			currentIsBegin = nextIsBegin;

			if (cursor.searchNext()) {
				nextFunction = cursor.function();
				nextIsBegin = cursor.isBegin();
			} else {
				nextFunction = null;
				nextIsBegin = false;
			}
		}

	}

	/**
	 * @param function
	 * @param beforeTagName
	 * @return the change inserting the function before the tag name
	 */
	protected GeneratedInfoChange newFnInsertionBefore(Function function, String beforeTagName) {
		return new InsertTextAndCloseTagBeforeTagOpen(beforeTagName, function.lastLine());
	}

	/**
	 * @param dash900Tag
	 * @param beforeTagName
	 * @return the change inserting the dash900 tag before the tag name
	 */
	protected GeneratedInfoChange newDash900InsertionBefore(IGeneratedTag dash900Tag, String beforeTagName) {
		return new InsertDash900BeforeTagOpen(dash900Tag, beforeTagName);
	}

	/**
	 * @param function
	 * @param afterTagName
	 * @return the change inserting the code line and the close tag after the tag name
	 */

	protected GeneratedInfoChange newFnInsertionAfter(Function function, String afterTagName) {
		return new InsertTextAndCloseTagAfterTagClose(afterTagName, function.lastLine());
	}

	/**
	 * @param dash900Tag
	 * @param afterTagName
	 * @return the change inserting the dash900 tag after the tag name
	 */
	protected GeneratedInfoChange newDash900InsertionAfter(IGeneratedTag dash900Tag, String afterTagName) {
		return new InsertDash900AfterTagClose(dash900Tag, afterTagName);
	}

	/**
	 * @param function
	 * @return the change removing the function's pdp#fn#
	 */
	protected GeneratedInfoChange newFnTextDeletion(Function function) {
		// Removes the text from the start of the last line up to the function's end index.
		int beginIdx = function.getLastLineBeginIndex();
		int endIdx = function.getEndIndex();
		return new RemoveSolidTextInterval(function.getTag().getGeneratedInfo().getText(), beginIdx, endIdx);
	}

	/**
	 * @param tagToSkip
	 * @return the change removing the dash900 tag
	 */
	protected GeneratedInfoChange newSkipTag(IGeneratedTag tagToSkip) {
		return new SkipTag(tagToSkip);
	}

	/**
	 * @param function
	 * @param positionTagName
	 * @return the change opening a specific tag before the tag name
	 */
	protected GeneratedInfoChange newBeginTagBefore(IFunction function, String positionTagName) {
		OpenTag change = new OpenTag(GeneratedChangePosition.BEFORE_TAG_OPEN, positionTagName, function.getTagName());
		change.addProperty("SpecificTag", "true");
		// Specific tags carry SpecificTag=true and the level truncated to an int.
		change.addProperty("level", String.valueOf((int) function.getLevel()));
		return change;
	}

	/**
	 * @param positionTagName
	 * @return the change closing a tag before the tag name
	 */
	protected GeneratedInfoChange newEndTagBefore(String positionTagName) {
		CloseTag change = new CloseTag(GeneratedChangePosition.BEFORE_TAG_OPEN, positionTagName);
		return change;
	}

	/**
	 * @param function
	 * @param tagNamePosition
	 * @return the change opening a specific tag after the tag name
	 */
	protected GeneratedInfoChange newBeginTagAfter(IFunction function, String tagNamePosition) {
		OpenTag change = new OpenTag(GeneratedChangePosition.AFTER_TAG_CLOSE, tagNamePosition, function.getTagName());
		change.addProperty("SpecificTag", "true");
		change.addProperty("level", String.valueOf((int) function.getLevel()));
		return change;
	}

	/**
	 * @param positionTagName
	 * @return the change closing a tag after the tag name
	 */
	protected GeneratedInfoChange newEndTagAfter(String positionTagName) {
		CloseTag change = new CloseTag(GeneratedChangePosition.AFTER_TAG_CLOSE, positionTagName);
		return change;
	}

	/**
	 * @param function
	 * @param index
	 * @param includingTagName
	 * @return the change opening a specific tag at an index of the including tag
	 */
	protected GeneratedInfoChange newBeginTagAtIndex(IFunction function, int index, String includingTagName) {
		BeginTagAtIndexIntoTag change = new BeginTagAtIndexIntoTag(index, function.getTagName(), includingTagName);
		change.addProperty("SpecificTag", "true");
		change.addProperty("level", String.valueOf((int) function.getLevel()));
		return change;
	}

	/**
	 * @param index
	 * @param includingTagName
	 * @return the change closing a tag at an index of the including tag
	 */
	protected GeneratedInfoChange newEndTagAtIndex(int index, String includingTagName) {
		EndTagAtIndexIntoTag change = new EndTagAtIndexIntoTag(index, includingTagName);
		return change;
	}

	/**
	 * @param tagName
	 * @return the change skipping the close of the tag
	 */
	protected GeneratedInfoChange newSkipTagClose(String tagName) {
		return new SkipTagClose(tagName);
	}

	/**
	 * True when both functions belong to the same Fxx group.
	 * F80 functions must also share the same refInPgm property.
	 * 
	 * @param left
	 * @param right
	 * @return true if same functions
	 */
	protected static boolean sameFunctions(Function left, Function right) {
		String leftName = left.getCobolName();
		String rightName = right.getCobolName();
		// The group is 'F' plus the next two characters. Example: "F20AB" and "F20CD" match. Names
		// shorter than 3 characters never match.
		if (leftName.length() >= 3 && rightName.length() >= 3) {
			if (leftName.charAt(0) == 'F' && rightName.charAt(0) == 'F' && leftName.charAt(1) == rightName.charAt(1)
					&& leftName.charAt(2) == rightName.charAt(2)) {
				// For F80, left inherits refInPgm from its nearest tag that has it, while right
				// uses only its own tag. With no value on left, they match only when right has
				// none either.
				if (rightName.startsWith("F80") && !"F80".equals(leftName)) {
					String refInPgmRight = right.getTag().getProperty("refInPgm");
					String refInPgmLeft = null;
					IGeneratedTag tag = left.getTag();
					while (refInPgmLeft == null && tag != null) {
						refInPgmLeft = tag.getProperty("refInPgm");
						tag = tag.getParent();
					}
					if (refInPgmLeft != null) {
						return refInPgmLeft.equals(refInPgmRight);
					}
					if (refInPgmRight == null) {
						return true;
					}
					return false;
				}
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * A begin end cursor browse a list of functions in the order they should
	 * appear after a correct normalization including potential errors in the nesting
	 * of functions.
	 * See methods beginIndex and endIndex.
	 */
	protected static class BeginEndCursor {
		protected Iterator<Function> functions;
		protected Function nextFunction;
		protected Deque<Function> opened;

		protected Function currentFunction;
		protected boolean isEnd;

		public BeginEndCursor(Iterator<Function> functions) {
			this.functions = functions;
			this.opened = new ArrayDeque<Function>();
			forward();
		}

		public boolean searchNext() {
			if (nextFunction == null) {
				if (opened.isEmpty()) {
					return notFound();
				}
				return foundEnd(opened.pop());
			}
			int nextIndex = beginIndex(nextFunction);
			if (!opened.isEmpty()) {
				Function parent = opened.peek();
				// A still-open function closes only when its end index is strictly lower than the
				// next begin index. An equal index keeps the next function nested inside it. When
				// the iterator is exhausted, the remaining open functions close innermost first.
				if (endIndex(parent) < nextIndex) {
					opened.pop();
					return foundEnd(parent);
				}
			}
			Function function = nextFunction;
			opened.push(function);
			forward();
			return foundBegin(function);
		}

		protected void forward() {
			nextFunction = functions.hasNext() ? functions.next() : null;
		}

		/**
		 * @return true if the current function is not null
		 */
		public boolean found() {
			if (currentFunction != null) {
				return true;
			}
			return false;
		}

		/**
		 * @return the current function
		 */
		public Function function() {
			return currentFunction;
		}

		/**
		 * @return true if the current position is a begin tag 
		 */
		public boolean isBegin() {
			return !isEnd;
		}

		/**
		 * @return true if the current position is a end tag 
		 */
		public boolean isEnd() {
			return isEnd;
		}

		/**
		 * Could be overridden for a modified cursor
		 * @param function
		 * @return the begin index of the function
		 */
		protected int beginIndex(Function function) {
			return function.getBeginIndex();
		}

		/**
		 * Could be overridden for a modified cursor
		 * @param function
		 * @return the end index of the function
		 */
		protected int endIndex(Function function) {
			return function.getEndIndex();
		}

		protected boolean foundBegin(Function function) {
			currentFunction = function;
			isEnd = false;
			return true;
		}

		protected boolean foundEnd(Function function) {
			currentFunction = function;
			isEnd = true;
			return true;
		}

		protected boolean notFound() {
			currentFunction = null;
			return false;
		}

	}

	/**
	 * A modified begin end cursor uses the modified begin and end index instead of original ones. 
	 * Deleted functions are skipped.
	 */
	protected static class ModifiedBeginEndCursor extends BeginEndCursor {

		public ModifiedBeginEndCursor(Iterator<Function> functions) {
			super(functions);
		}

		/**
		 * Takes modified indexes into account.
		 * If there is no modified begin index, the virtual begin index is the modified end index minus one.
		 * 
		 * @param function
		 * @return the begin index
		 */
		@Override
		protected int beginIndex(Function function) {
			int beginIdx = function.getModifiedBeginIndex();
			if (beginIdx == -1) {
				beginIdx = function.getModifiedEndIndex() - 1;
			}
			return beginIdx;
		}

		/**
		 * Takes modified indexes into account.
		 * If there is no modified end index, the virtual end index is the modified begin index plus one.
		 * 
		 * @param function
		 * @return the end index
		 */
		@Override
		protected int endIndex(Function function) {
			int endIdx = function.getModifiedEndIndex();
			if (endIdx == -1) {
				endIdx = function.getModifiedBeginIndex() + 1;
			}
			return endIdx;
		}

		/**
		 * Only a non-deleted function is returned when calling next.
		 */
		@Override
		protected void forward() {
			for (;;) {
				if (!functions.hasNext()) {
					nextFunction = null;
					return;
				}
				nextFunction = functions.next();
				if (!nextFunction.isDeleted()) {
					return;
				}
			}
		}
	}

	/**
	 * A modified begin end cursor uses the modified begin and end index instead of original ones. 
	 * Furthermore, deleted functions are taken into account.
	 */
	protected static class ModifiedBeginEndCursorKeepDeleted extends BeginEndCursor {

		public ModifiedBeginEndCursorKeepDeleted(Iterator<Function> functions) {
			super(functions);
		}

		@Override
		public boolean searchNext() {
			if (nextFunction == null) {
				if (opened.isEmpty()) {
					return notFound();
				}
				return foundEnd(opened.pop());
			}
			if (!opened.isEmpty()) {
				Function parent = opened.peek();
				// A deleted function has no position. It keeps the next function nested only when
				// it is itself a function and both belong to the same group, as decided by
				// sameFunctions.
				if (parent.isDeleted()) {
					// a deleted function keeps the next function only if both belong to the same group
					if (!parent.isFunction() || !sameFunctions(parent, nextFunction)) {
						opened.pop();
						return foundEnd(parent);
					}
				} else if (nextFunction.isDeleted()) {
					// a deleted function stays in its parent if it belongs to the same group and begins inside it
					if (!sameFunctions(parent, nextFunction) || nextFunction.getBeginIndex() > parent.getEndIndex()) {
						opened.pop();
						return foundEnd(parent);
					}
				} else if (endIndex(parent) < beginIndex(nextFunction)) {
					// nextFunction appears after parent end 
					opened.pop();
					return foundEnd(parent);
				}
			}
			Function function = nextFunction;
			opened.push(function);
			forward();
			return foundBegin(function);
		}

		@Override
		protected int beginIndex(Function function) {
			int beginIdx = function.getModifiedBeginIndex();
			if (beginIdx == -1) {
				beginIdx = function.getModifiedEndIndex() - 1;
			}
			return beginIdx;
		}

		@Override
		protected int endIndex(Function function) {
			int endIdx = function.getModifiedEndIndex();
			if (endIdx == -1) {
				endIdx = function.getModifiedBeginIndex() + 1;
			}
			return endIdx;
		}
	}

	/**
	 * An open-close cursor browse a list of functions in the order of the generated text prior to normalization.
	 * It does not take the modified indexes into account.
	 * 
	 * @param <T>
	 */
	protected static class OpenCloseCursor<T extends IFunction> {
		protected List<T> tree;
		protected int index;
		protected Deque<Integer> opened;

		protected T currentFunction;
		protected boolean isEnd;

		public OpenCloseCursor(List<T> tree) {
			this.tree = tree;
			this.opened = new ArrayDeque<Integer>();
		}

		public boolean searchNext() {
			if (!opened.isEmpty()) {
				int parentIdx = opened.peek();
				T parent = tree.get(parentIdx);
				// Closes the parent only once the index has passed all its dependents, which sit
				// in the entries right after it. Example: a parent at 0 with 2 dependents gives
				// begin0, begin1, end1, begin2, end2, end0. Each call emits at most one event, so
				// the stack unwinds one level per call, and pending ends are emitted before
				// notFound.
				if (parentIdx + parent.getNbOfDependents() < index) {
					opened.pop();
					return foundEnd(parent);
				}
			}
			if (index == tree.size()) {
				return notFound();
			}
			T function = tree.get(index);
			opened.push(index);
			index++;
			return foundBegin(function);
		}

		/**
		 * @return true if the current function is not null
		 */
		public boolean found() {
			if (currentFunction != null) {
				return true;
			}
			return false;
		}

		/**
		 * @return the current function
		 */
		public T function() {
			return currentFunction;
		}

		/**
		 * @return true if the current position is a begin tag 
		 */
		public boolean isBegin() {
			return !isEnd;
		}

		/**
		 * @return true if the current position is a end tag 
		 */
		public boolean isEnd() {
			return isEnd;
		}

		protected boolean foundBegin(T function) {
			currentFunction = function;
			isEnd = false;
			return true;
		}

		protected boolean foundEnd(T function) {
			currentFunction = function;
			isEnd = true;
			return true;
		}

		protected boolean notFound() {
			currentFunction = null;
			return false;
		}

	}

	/**
	 * Skips all user functions
	 * 
	 * @param <T>
	 */
	protected static class OpenCloseCursorSkipSpecific<T extends IFunction> extends OpenCloseCursor<T> {

		public OpenCloseCursorSkipSpecific(List<T> tree) {
			super(tree);
		}

		@Override
		public boolean searchNext() {
			for (;;) {
				if (!super.searchNext()) {
					return false;
				}
				// Inserted user functions are skipped, so only MutableFunction entries reach the
				// callers.
				if (!(currentFunction instanceof SpecificFunction)) {
					return true;
				}
			}
		}
	}

	protected void copyTree(List<Function> tree, List<IFunction> copy) {
		for (Function function : tree) {
			// Each Function is wrapped so that later steps can cast tree entries to
			// MutableFunction to reach the original Function.
			MutableFunction functionCopy = new MutableFunction(function);
			copy.add(functionCopy);
		}
	}

	/**
	 * -1 means "no value" for callers, both for null and for non-numeric text.
	 */
	protected int toInt(String str) {
		if (str == null) {
			return -1;
		}
		try {
			return Integer.parseInt(str);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	protected List<IFunction> buildGeneratedTree(IGeneratedInfo genInfo) {
		Map<String, IFunction> functionsFromName = new HashMap<String, IFunction>();
		List<IFunction> functions = new ArrayList<IFunction>();
		// Always uses the batch cursor, with no location or reference.
		GeneratedFunctionsCursorForBatch cursor = new GeneratedFunctionsCursorForBatch(genInfo);
		while (cursor.searchNextFunction()) {
			IGeneratedTag tag = cursor.tag();
			String tagName = tag.getName();
			IFunction function = new DefaultFunction(tagName, tagName, cursor.level(), 0, null, null);

			for (IGeneratedTag ancestor = tag.getParent(); ancestor != null; ancestor = ancestor.getParent()) {
				IFunction ancestorFunction = functionsFromName.get(ancestor.getName());
				if (ancestorFunction != null) {
					ancestorFunction.setNbOfDependents(ancestorFunction.getNbOfDependents() + 1);
				}
			}
			functions.add(function);
			functionsFromName.put(tagName, function);
		}
		return functions;
	}

	protected String showFunctions(List<Function> functions, CharSequence txt) {
		StringBuilder builder = new StringBuilder();
		for (Function function : functions) {
			builder.append(function.details(txt)).append(Strings.getLineSeparator());
		}
		return builder.toString();
	}

	protected IGeneratedTag commonAncestor(IGeneratedTag tag1, IGeneratedTag tag2) {
		if (tag1 == tag2) {
			return tag1;
		}
		ArrayList<IGeneratedTag> ancestors1 = new ArrayList<IGeneratedTag>();
		ArrayList<IGeneratedTag> ancestors2 = new ArrayList<IGeneratedTag>();
		storeAncestors(tag1, ancestors1);
		storeAncestors(tag2, ancestors2);
		int idx1 = ancestors1.size();
		int idx2 = ancestors2.size();
		IGeneratedTag ancestor = null;
		// Both lists end at the root, so reading them from the end compares from the root down.
		// Example: A/B/C and A/B/D give B. Different roots give null.
		while (idx1 > 0 && idx2 > 0) {
			IGeneratedTag ancestor1 = ancestors1.get(--idx1);
			if (ancestor1 != ancestors2.get(--idx2)) {
				return ancestor;
			}
			ancestor = ancestor1;
		}
		return ancestor;
	}

	protected void storeAncestors(IGeneratedTag tag, ArrayList<IGeneratedTag> ancestors) {
		do {
			ancestors.add(tag);
			tag = tag.getParent();
		} while (tag != null);
	}

	/**
	 * @return true if no error detected
	 */
	protected boolean validateActualFunctions(List<Function> functions, int indexShift) {
		int previousFirstLineEndIdx = 0;
		for (Function function : functions) {
			int firstLineBeginIdx = function.getFirstLineBeginIndex();
			int firstLineEndIdx = function.getFirstLineEndIndex();
			int lastLineBeginIdx = function.getLastLineBeginIndex();
			int lastLineEndIdx = function.getLastLineEndIndex();
			// Indexes are shifted only after being read, so the checks use the unshifted values.
			function.shiftAllIndexes(indexShift);
			// Rules: all four line indexes present or all absent; last line starts after the first
			// line ends; first lines in ascending order.
			if (firstLineBeginIdx == -1 || firstLineEndIdx == -1 || lastLineBeginIdx == -1 || lastLineEndIdx == -1) {
				if (firstLineBeginIdx != -1 || firstLineEndIdx != -1 || lastLineBeginIdx != -1 || lastLineEndIdx != -1) {
					return false; // only some of the indexes are -1
				}
				continue;
			}
			if (lastLineBeginIdx < firstLineEndIdx) {
				return false; // wrong last line indexes
			}
			if (firstLineBeginIdx != -1) {
				if (firstLineBeginIdx < previousFirstLineEndIdx) {
					return false; // functions not in order
				}
				previousFirstLineEndIdx = firstLineEndIdx;
			}
		}
		return true;
	}

	/**
	 * @param idx
	 * @param str
	 * @return the number of characters from the beginning of the line up to the index included
	 */
	protected static int computeColumn(int idx, CharSequence str) {
		// The count includes the character at idx, so the first character of a line is column 1.
		// Example: in "AB\nCDE", idx 5 gives 3. idx -1 gives 0.
		int column = 0;
		for (; idx >= 0; idx--) {
			char c = str.charAt(idx);
			if (c == '\n' || c == '\r') {
				return column;
			}
			column++;
		}
		return column;
	}

	/**
	 * @param idx
	 * @param str
	 * @return the index of the beginning of the next line
	 */
	protected static int nextLineStart(int idx, CharSequence str) {
		// CR, LF, CRLF and LFCR each count as one break. A repeated identical EOL character starts
		// an empty line, so its index is returned. Example: "A\n\nB" from 0 gives 2. With no next
		// line, the text length is returned.
		boolean foundN = false;
		boolean foundR = false;
		for (; idx < str.length(); idx++) {
			char c = str.charAt(idx);
			if (c == '\n') {
				if (foundN) {
					return idx;
				}
				foundN = true; // found first EOL char
			} else if (c == '\r') {
				if (foundR) {
					return idx;
				}
				foundR = true; // found first EOL char
			} else {
				if (foundR || foundN) {
					return idx; // first char after the EOL chars
				}
			}
		}
		return idx;
	}
}
