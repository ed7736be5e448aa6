/*
 * Merges user-modified code with newly generated code at the level of Pacbase functions, by
 * changing how the reconciler treats text intervals, common parent segments, replaced text and
 * removed text. dispatchReconcileTextIntervals uses getPacFonctions to cut the user text into
 * function blocks, and gives each block to the location interval whose bounding tag names enclose
 * it. In step 1, replaceText and textRemoved may hold edits back in pending lists instead of
 * applying them. reconcileCommonParents and filterSyntacticTagsBeforeReconciliation record
 * artificial-create segments and tags. end then applies the held edits, rebuilds artificial-create
 * functions, drops selected problems and calls reset, so one instance carries state through a
 * whole run. Most methods branch on whether generation with virtual macros is already done.
 */
package com.ibm.pdp.pacbase.extension.reconciler;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.IReconcileLocation;
import com.ibm.pdp.engine.extension.IReconcileLocationInterval;
import com.ibm.pdp.engine.extension.IReconcileTextInterval;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.extension.ITracerDelegate;
import com.ibm.pdp.engine.internal.IReconcileExtension;
import com.ibm.pdp.engine.turbo.core.AtomicPartSegment;
import com.ibm.pdp.engine.turbo.core.AtomicTagSegment;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.HierarchicSegment;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.SyntacticTagSegment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.reconcile.ReconcileConstants;
import com.ibm.pdp.engine.turbo.reconcile.ReconcileLocation;
import com.ibm.pdp.engine.turbo.reconcile.ReconcileProblem;
import com.ibm.pdp.engine.turbo.reconcile.ReconcileUtil;
import com.ibm.pdp.engine.turbo.reconcile.ReconcilerState;
import com.ibm.pdp.pacbase.PacConstants;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.graphics.Image;

/**
 * Reconciliation extension for the Pacbase editor.
 * 
 * This uses a function-level matching between Modified code and New Generated Code : each paragraph
 * is reconciled independently using the function name as a key.
 * 
 */

@SuppressWarnings("restriction")

public class PacbaseReconcileExtension implements IReconcileExtension, PacConstants {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Set by getPacFonctions when a sub function begins inside an open function, to the outer name
	 * plus "ZZ". dispatchReconcileArea compares it with the location bounds to give the text after
	 * the last sub function to the enclosing function, then sets it back to null so it is used
	 * once.
	 */
	private String _currentFunctionName = null;

	/**
	 * Hierarchic segments whose "msp" property is "artificialCreate", collected by
	 * _reconcileCommonParents. end rebuilds their text in virtual-macro mode, and
	 * isArtificialCreateSegmentTag matches tags against their enclosing tag names.
	 */
	private List<HierarchicSegment> _artificialCreateSegments = new ArrayList<HierarchicSegment>();
	/**
	 * Tag names read in start from the space-separated "MSPVIRT_DELETE_TAGS" generated property.
	 * In virtual-macro mode, replaceText takes over only text whose enclosing tag is in this list.
	 */
	private List<String> _mvTagsNames = new ArrayList<String>();

	/**
	 * Replacements that replaceText holds back until end. Items without isParent are applied in a
	 * first pass, and those with isParent in a second pass.
	 */
	private List<PendingReconcileItem> _pendingReconcileItems = new ArrayList<PendingReconcileItem>();
	/**
	 * Modified text held back by textRemoved. end inserts it before any other end processing.
	 */
	private List<TextRemovedPendingReconcileItem> _textRemovedPendingReconcileItems = new ArrayList<TextRemovedPendingReconcileItem>();


	/**
	 * reset also clears _artificialCreateTags, which is declared further down; all field
	 * initializers run before the constructor body, so that list already exists here.
	 */
	public PacbaseReconcileExtension() {
		reset();
	}

	/**
	 * Empties every list of held-back work and collected tags. end calls this last, so the same
	 * instance can serve the next reconciliation.
	 */
	private void reset() {
		_artificialCreateTags.clear();
		_artificialCreateSegments.clear();
		_mvTagsNames.clear();
		_pendingReconcileItems.clear();
		_textRemovedPendingReconcileItems.clear();
	}

	/**
	 * Insertion held back by textRemoved: in end, reconcileText is inserted at
	 * startSegment.beginIndex(), replacing nothing.
	 */
	static protected class TextRemovedPendingReconcileItem {
		Segment startSegment;
		CharSequence reconcileText;
	}

	/**
	 * Replacement held back by replaceText. In end, startSegment receives reconcileText. isParent
	 * decides which pass handles the item, hasChange decides whether unchanged text is split
	 * around the parent, and conflicProblems lists the problems that are dropped when the text is
	 * moved.
	 */
	static protected class PendingReconcileItem {
		Segment startSegment;
		Segment oldSegment;
		CharSequence reconcileText;
		public Segment stopSegment;
		public boolean isParent;
		List<IProblem> textualProblems;
		List<IProblem> conflicProblems;
		boolean hasChange;

		/**
		 * Returns the held text, so traces and debuggers show the text itself.
		 */
		public String toString() {
			return reconcileText.toString();
		}
	}

	/**
	 * Half-open range [beginIndex, endIndex) in the text given to dispatchReconcileArea, used
	 * directly with subSequence.
	 */
	static protected class PacBlock {
		int beginIndex;
		int endIndex;
	}

	/**
	 * Information for a Pacbase function
	 */
	static protected class PacFonction extends PacBlock {
		/**
		 * Name of the function's begin tag. tagName, tagPosition and level hold its "TagName",
		 * "TagPosition" and "level" tag properties.
		 */
		String name;
		String tagName;
		String tagPosition;
		String level;
	}

	/**
	 * Wraps a char sequence as an Eclipse compare element, so the Differencer in
	 * ShowDifferenceQuickFixAction can compare the three versions of a problem's text.
	 */
	static public class StringInput implements ITypedElement, IStreamContentAccessor {

		private CharSequence contents = null;

		public StringInput(CharSequence contents) {
			this.contents = contents;
		}

		public Image getImage() {
			return null;
		}

		public String getName() {
			return "";
		}

		public String getType() {
			return "txt"; //$NON-NLS-1$
		}

		public String getString() {
			return contents.toString();
		}

		public InputStream getContents() throws CoreException {
			// String.getBytes() without a charset encodes with the platform default encoding.
			return new ByteArrayInputStream(getString().getBytes());
		}
	}

	/**
	 * QuickFixAction that shows the reconciler differences of a problem in a compare dialog (debug mode only)
	 * 
	 */
	static class ShowDifferenceQuickFixAction implements IProblem.IQuickFixAction {

		/**
		 * Cast to ReconcileProblem in doIt, so only reconciler problems can be shown.
		 */
		IProblem problem;

		public ShowDifferenceQuickFixAction(IProblem problem) {
			this.problem = problem;
		}

		@Override
		public String code() {
			return "";
		}

		@Override
		public String[] parameters() {
			return new String[0];
		}

		@Override
		public String message() {
			return "Shows reconciler differences.";
		}

		/**
		 * Opens a three-way compare dialog with both sides read-only, then returns false
		 * regardless of what the user does in the dialog.
		 */
		@Override
		public boolean doIt() {

			CompareConfiguration compConf = new CompareConfiguration() {
				public String getLeftLabel(Object element) {
					return "User Code";
				}

				public String getRightLabel(Object element) {
					return "New Generated code";
				}

				public boolean isRightEditable() {
					return false;
				}

				public boolean isLeftEditable() {
					return false;
				}

				public String getAncestorLabel(Object element) {
					return "Old Generated Code";
				}
			};
			CompareUI.openCompareDialog(new CompareEditorInput(compConf) {
				@Override
				protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					// Compares two elements by string equality; the casts hold because every
					// element passed in is a StringInput built below.
					Differencer d = new Differencer() {

						@Override
						protected boolean contentsEqual(Object o1, Object o2) {

							String s1 = ((StringInput) o1).getString();
							String s2 = ((StringInput) o2).getString();
							return s1.equals(s2);

						}
					};
					ReconcileProblem reconcileProblem = (ReconcileProblem) problem;
					CharSequence oldGeneratedCode = null;
					CharSequence newGeneratedCode = null;
					CharSequence modifiedCode = null;

					// All four known problem types read the same three texts. Any other type
					// leaves all three null, and the dialog then compares three empty strings.
					if (reconcileProblem.getProblemType() == ReconcileConstants.ProblemType.CONFLICT) {
						oldGeneratedCode = reconcileProblem.getOldGeneratedText();
						newGeneratedCode = reconcileProblem.getNewGeneratedText();
						modifiedCode = reconcileProblem.getOldModifiedText();

					} else if (reconcileProblem.getProblemType() == ReconcileConstants.ProblemType.CHOICE) {
						oldGeneratedCode = reconcileProblem.getOldGeneratedText();
						newGeneratedCode = reconcileProblem.getNewGeneratedText();
						modifiedCode = reconcileProblem.getOldModifiedText();

					} else if (reconcileProblem.getProblemType() == ReconcileConstants.ProblemType.REMOVED) {
						oldGeneratedCode = reconcileProblem.getOldGeneratedText();
						newGeneratedCode = reconcileProblem.getNewGeneratedText();
						modifiedCode = reconcileProblem.getOldModifiedText();

					} else if (reconcileProblem.getProblemType() == ReconcileConstants.ProblemType.EXTENSION) {
						oldGeneratedCode = reconcileProblem.getOldGeneratedText();
						newGeneratedCode = reconcileProblem.getNewGeneratedText();
						modifiedCode = reconcileProblem.getOldModifiedText();
					}

					// Null texts become empty strings. The argument order of findDifferences is
					// ancestor, left, right, which matches the labels "Old Generated Code", "User
					// Code" and "New Generated code".
					StringInput s1 = new StringInput(oldGeneratedCode == null ? "" : oldGeneratedCode);
					StringInput s2 = new StringInput(modifiedCode == null ? "" : modifiedCode);
					StringInput s3 = new StringInput(newGeneratedCode == null ? "" : newGeneratedCode);
					return d.findDifferences(true, new NullProgressMonitor(), null, s1, s2, s3);
				}
			});

			return false;
		}
	}

	/**
	 * Writes a trace line only when the reconciler trace level enables debug mode.
	 */
	private void reconcileExtensionStartHook() {
		if (getTracerDelegate().isDebugModeEnabled()) {
			getTracerDelegate().debug(this, "reconcileExtensionStartHook", "Reconcile extension start hook");
		}
	}

	private void reconcileExtensionEndHook() {
		if (getTracerDelegate().isDebugModeEnabled()) {
			getTracerDelegate().debug(this, "reconcileExtensionStartHook", "Reconcile extension end hook");
		}
	}

	/**
	 * Action associated to a problem in reconciler : shows the merge tool if we are in debug mode
	 */
	@Override
	public Iterator<IProblem.IQuickFixAction> actions(IProblem problem) {
		// Returns an empty iterator unless debug mode is on; in debug mode it holds one action
		// that opens the compare dialog for this problem.
		List<IProblem.IQuickFixAction> actions = new ArrayList<IProblem.IQuickFixAction>();
		if (getTracerDelegate().isDebugModeEnabled()) {
			ShowDifferenceQuickFixAction quickFixAction = new ShowDifferenceQuickFixAction(problem);
			actions.add(quickFixAction);
		}
		return actions.iterator();
	}

	/**
	 * Created lazily by getTracerDelegate and then reused.
	 */
	private ITracerDelegate tracer = null;

	/**
	 * Provides a tracer for the reconcile extension
	 * 
	 * @return theTracer
	 */
	private ITracerDelegate getTracerDelegate() {
		if (tracer == null) {
			// Debug mode means a reconciler trace level above zero. info traces at level 1 and
			// debug at level 3. A null source object falls back to this extension's class.
			tracer = new ITracerDelegate() {

				public boolean isDebugModeEnabled() {
					if (PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.framework.reconciler") > 0) {
						return true;
					} else {
						return false;
					}
				}

				public void info(Object sourceObject, String methodName, String message) {
					PTTraceManager.getInstance().trace(
							(sourceObject == null) ? PacbaseReconcileExtension.this.getClass() : sourceObject.getClass(),
							"com.ibm.pdp.framework.reconciler", 1, methodName + "() " + message);
				}

				public void debug(Object sourceObject, String methodName, String message) {
					PTTraceManager.getInstance().trace(
							(sourceObject == null) ? PacbaseReconcileExtension.this.getClass() : sourceObject.getClass(),
							"com.ibm.pdp.framework.reconciler", 3, methodName + "() " + message);
				}

			};
		}
		return tracer;
	}

	/**
	 * Must not be called: the variant taking a user change set is used instead.
	 * 
	 * @param reconcileLocationAreas
	 * @param reconcileAreas
	 * @param problems
	 * @param textAnalyzer
	 * 
	 * @return null
	 */
	@Override
	public List<IReconcileTextInterval> dispatchReconcileTextIntervals(List<IReconcileLocationInterval> reconcileLocationAreas, List<IReconcileTextInterval> reconcileAreas, List<IProblem> problems, ITextAnalyzer textAnalyzer) {

		// Should never go here.
		Util.rethrow(new Exception("MUST NOT BE CALLED"));
		return null;
	}

	/**
	 * This method is called by the Turbo Reconciler to organize the list of reconcileTextArea.
	 * 
	 * @param reconcileLocationAreas
	 * @param reconcileAreas
	 * @param problems
	 * @param textAnalyzer
	 * @param userChangeSet
	 * @return the text intervals left to reconcile
	 */
	@Override
	public List<IReconcileTextInterval> dispatchReconcileTextIntervals(List<IReconcileLocationInterval> reconcileLocationAreas, List<IReconcileTextInterval> reconcileAreas, List<IProblem> problems, ITextAnalyzer textAnalyzer, Object userChangeSet) {

		// In virtual-macro mode the intervals go back unchanged, so no function-level dispatch
		// happens.
		if (isMacroVirtualEnabled(((UserChangeSet) userChangeSet).getGeneratedInfo())) {
			return reconcileAreas;
		}

		List<IReconcileTextInterval> rejectedReconcileIntervals = new ArrayList<IReconcileTextInterval>();

		reconcileExtensionStartHook();

		// Only intervals that are not new generated text contribute, joined in list order into one
		// string.
		String text = "";
		for (IReconcileTextInterval reconcileTextInterval : reconcileAreas) {
			if (!reconcileTextInterval.isNewGeneratedText()) {
				text += reconcileTextInterval.getText();
			}
		}

		// Each location area claims the functions inside its bounds and passes the leftover text
		// to the next area. A null leftover means everything was claimed, and the loop stops.
		if (text.length() != 0) {
			List<IReconcileLocationInterval> otherIntervals = new ArrayList<IReconcileLocationInterval>();
			otherIntervals.addAll(reconcileLocationAreas);
			for (IReconcileLocationInterval reconcileLocationArea : reconcileLocationAreas) {
				otherIntervals.remove(reconcileLocationArea);
				text = dispatchReconcileArea(reconcileLocationArea, otherIntervals, text, textAnalyzer);
				if (text == null) {
					break;
				}
			}
		} else {
			// With no user text there is nothing to reject, so an empty list is returned.
			text = null;
		}

		// Text no area claimed comes back as one interval with a null block.
		if (text != null) {
			rejectedReconcileIntervals.add(new PacbaseReconcileTextInterval(null, text));
		}

		reconcileExtensionEndHook();

		return rejectedReconcileIntervals;
	}

	/**
	 * Specific algorithm inside a ReconcileArea
	 * 
	 * @param reconcileLocationArea
	 * @param otherIntervals
	 * @param text
	 * @param textAnalyzer
	 * @return the rest of text to reconcile
	 */
	private String dispatchReconcileArea(IReconcileLocationInterval reconcileLocationArea, List<IReconcileLocationInterval> otherIntervals, String text, ITextAnalyzer textAnalyzer) {

		// Previous areas are cleared first. Without an analyzer the whole text is passed on
		// unclaimed.
		reconcileLocationArea.getReconcileAreas().clear();
		if (null == textAnalyzer) {
			return text;
		}

		try {
			// Tag names that bound this area. A function is claimed only if it lies strictly
			// between them.
			String ftName = reconcileLocationArea.getStartReconcileLocation().fromTagName();
			String ttName = reconcileLocationArea.getEndReconcileLocation().toTagName();

			int currentIndex = 0;

			List<PacBlock> pacBlocks = new ArrayList<PacBlock>();
			List<PacFonction> pacFonctions = getPacFonctions(textAnalyzer, text);

			// With no function found, this area takes the whole text as one block, and null tells
			// the caller that nothing is left.
			if (pacFonctions.isEmpty()) {
				PacBlock pacBlock = new PacBlock();
				pacBlock.beginIndex = 0;
				pacBlock.endIndex = text.length();
				reconcileLocationArea.getReconcileAreas().add(new PacbaseReconcileTextInterval(pacBlock, text));
				return null;
			} else {
				int nbFunctionAdded = 0;
				for (PacFonction pacFonction : pacFonctions) {
					// Without both bounds no comparison can be made, so no function is claimed and
					// the leftover computed below is the whole text.
					if (ttName == null || ftName == null) {
						break;
					}

					String currentPacFunctionName = pacFonction.name;
					// Only functions without a "TagName" property are candidates.
					// isFunctionOrdered returns true here, but a subclass can override it.
					if (pacFonction.tagName == null) {
						if (isFunctionOrdered()) {
							// A function is claimed when both Ebcdic.stringCompare results are
							// negative: ftName against the function name, and the function name
							// against ttName.
							int ftComp = Ebcdic.stringCompare(ftName, currentPacFunctionName);
							int ttComp = Ebcdic.stringCompare(currentPacFunctionName, ttName);
							if (ftComp < 0 && ttComp < 0) {
								// Unclaimed text before the function becomes its own block of this
								// area. For example, currentIndex 0 and a function at [10, 50)
								// give a block [0, 10), then the function block, and currentIndex
								// moves to 50.
								if (pacFonction.beginIndex != currentIndex) {
									PacBlock pacBlock = new PacBlock();
									pacBlock.beginIndex = currentIndex;
									pacBlock.endIndex = pacFonction.beginIndex;
									reconcileLocationArea.getReconcileAreas().add(new PacbaseReconcileTextInterval(pacBlock, text));
									pacBlocks.add(pacBlock);
								}
								reconcileLocationArea.getReconcileAreas().add(new PacbaseReconcileTextInterval(pacFonction, text));
								currentIndex = pacFonction.endIndex;
								pacBlocks.add(pacFonction);
								nbFunctionAdded++;
							}
						}
					}
				}

				// text after the last sub function belongs to the enclosing function
				if (nbFunctionAdded == pacFonctions.size()) {
					// Runs only when every function was claimed, which also keeps nbFunctionAdded
					// - 1 a valid index. The tail from the last function's end to the text's end
					// goes to this area if the outer name recorded by getPacFonctions lies within
					// the bounds.
					if (_currentFunctionName != null) {
						int ftComp = Ebcdic.stringCompare(ftName, _currentFunctionName);
						int ttComp = Ebcdic.stringCompare(_currentFunctionName, ttName);
						if (ftComp < 0 && ttComp < 0) {
							PacBlock pacBlock = new PacBlock();
							pacBlock.beginIndex = pacFonctions.get(nbFunctionAdded - 1).endIndex;
							pacBlock.endIndex = text.length();
							reconcileLocationArea.getReconcileAreas().add(new PacbaseReconcileTextInterval(pacBlock, text));
							_currentFunctionName = null;
							pacBlocks.add(pacBlock);
						}
					}
				}
				// Collects the text outside all claimed blocks, which were added in ascending
				// order. For example, with length 100 and blocks [0, 10) and [10, 50), index ends
				// at 50 and the leftover is [50, 100).
				StringBuilder builder = new StringBuilder();
				int index = 0;
				for (PacBlock pacBlock : pacBlocks) {
					builder.append(text.subSequence(index, pacBlock.beginIndex));
					builder.append(text.subSequence(pacBlock.endIndex, pacBlock.endIndex));
					index = pacBlock.endIndex;
				}

				if (index != text.length()) {
					builder.append(text.subSequence(index, text.length()));
				}
				// An empty leftover is returned as null, which stops the caller's loop.
				if (builder.length() == 0) {
					return null;
				}
				return builder.toString();

			}

		} catch (Exception e) {
			Util.rethrow(e);
		}

		return text;
	}

	/**
	 * Returns the list of Pacbase Functions contained in a text
	 * 
	 * @param textAnalyzer
	 * @param text
	 * @return the functions found in the text
	 */
	private List<PacFonction> getPacFonctions(ITextAnalyzer textAnalyzer, String text) {
		// Scans the text for tags whose "category" is "pac_function". A begin tag while no
		// function is open opens one, and the end tag with the same name closes it into a
		// PacFonction. A begin tag whose name starts with the open name replaces the open
		// function, so the outer end tag no longer matches. The result lists functions in text
		// order.
		textAnalyzer.setText(text);
		ITextScanner scanner = textAnalyzer.newScanner(0, text.length());
		String curName = null;
		String curPos = null;
		String curTagName = null;
		String curLevel = null;
		// -1 means no function is open.
		int beginIndex = -1;
		int endIndex = -1;
		List<PacFonction> pacFonctions = new ArrayList<PacFonction>();

		while (scanner.scan()) {
			if (scanner.foundTag()) {
				Map<String, String> properties = scanner.getTagProperties();
				String category = properties.get("category");
				if (category == null) {
					continue;
				}
				if ("pac_function".equals(category)) {
					// Opens a function only when none is open and this is a begin tag; other begin
					// tags are ignored unless they extend the open name.
					if (curName == null && scanner.isBeginIndex()) {
						curName = scanner.getTagName();
						beginIndex = scanner.index();
						curPos = properties.get("TagPosition");
						curTagName = properties.get("TagName");
						curLevel = properties.get("level");
					} else if (curName != null && curName.equals(scanner.getTagName()) && !scanner.isBeginIndex()) {
						endIndex = scanner.index();
						PacFonction pacFonction = new PacFonction();
						pacFonction.name = curName;
						pacFonction.tagPosition = curPos;
						pacFonction.tagName = curTagName;
						pacFonction.beginIndex = beginIndex;
						pacFonction.endIndex = endIndex;
						pacFonction.level = curLevel;
						// Functions with level "15" are not returned, but their scan state is
						// still reset.
						if (!"15".equals(pacFonction.level)) {
							pacFonctions.add(pacFonction);
						}
						curName = null;
						curPos = null;
						curName = null;
						curLevel = null;
						beginIndex = -1;
						endIndex = -1;
					} else {
						// begin sub function covered by the current function
						if (curName != null && scanner.getTagName().startsWith(curName) && scanner.isBeginIndex()) {
							_currentFunctionName = curName + "ZZ";
							curName = scanner.getTagName();
							beginIndex = scanner.index();
							curPos = properties.get("TagPosition");
							curTagName = properties.get("TagName");
							curLevel = properties.get("level");
						}
					}
				}
			}
		}
		// if curName != null, that means that the function analyzed
		// continued to the end of the modified text but it is not in
		// the Modified code, in which case we should readd the end of the function
		if (pacFonctions.isEmpty() && curName != null) {
			PacFonction pacFonction = new PacFonction();
			pacFonction.name = curName;
			pacFonction.tagPosition = curPos;
			pacFonction.tagName = curTagName;
			pacFonction.beginIndex = beginIndex;
			pacFonction.endIndex = text.length();
			pacFonction.level = curLevel;
			pacFonctions.add(pacFonction);
		}
		return pacFonctions;
	}

	/**
	 * Remove problem reported for CONSTANTS paragraphs.
	 * 
	 * @param problems
	 * @return result
	 */
	@Override
	public List<IProblem> validateReconcileProblems(List<IProblem> problems) {

		// Keeps problems in their order, except those whose enclosing tag name is "CONSTANTS".
		// Every element is cast to ReconcileProblem.
		List<IProblem> result = new ArrayList<IProblem>();
		for (IProblem problem : problems) {
			ReconcileProblem reconcileProblem = (ReconcileProblem) problem;

			if (!"CONSTANTS".equals(reconcileProblem.getEnclosingTagName())) {
				result.add(problem);
			}
		}
		return result;
	}

	/**
	 * Returns true if functions should be reconcile in the same order they appear in the modified code.
	 * 
	 * @return true
	 */
	protected boolean isFunctionOrdered() {
		// dispatchReconcileArea claims functions without a TagName only when this returns true.
		return true;
	}

	/**
	 * This method is called before reconciling son segments of hierarchical segments.
	 * 
	 * @param newCommonParentSegment
	 * @param oldCommonParentSegment
	 * @param reconcilerState
	 * @param isExactReconcileLocation
	 * @param reconcileStep
	 * @return true if the common parents have been reconciled here
	 */
	@Override
	public boolean reconcileCommonParents(Object newCommonParentSegment, Object oldCommonParentSegment, Object reconcilerState, boolean isExactReconcileLocation, int reconcileStep) {
		// Casts the engine's untyped arguments and delegates.
		return _reconcileCommonParents((Segment) newCommonParentSegment, (Segment) oldCommonParentSegment, (ReconcilerState) reconcilerState, isExactReconcileLocation, reconcileStep);
	}

	/**
	 * This method is called before reconciling son segments of hierarchical segments.
	 * 
	 * @param newCommonParentSegment
	 * @param oldCommonParentSegment
	 * @param reconcilerState
	 * @param isExactReconcileLocation
	 * @param reconcileStep
	 * @return true if the common parents have been reconciled here
	 */
	private boolean _reconcileCommonParents(Segment newCommonParentSegment, Segment oldCommonParentSegment, ReconcilerState reconcilerState, boolean isExactReconcileLocation, int reconcileStep) {

		// Only step 1 is handled here; other steps return false and leave the engine's default
		// processing.
		if (reconcileStep != 1) {
			return false;
		}

		// First case: the new parent is hierarchic and carries an "msp" property, while the old
		// parent is a syntactic tag without one.
		if (newCommonParentSegment instanceof HierarchicSegment && (oldCommonParentSegment instanceof SyntacticTagSegment)) {
			HierarchicSegment hierarchicSegment = (HierarchicSegment) newCommonParentSegment;
			SyntacticTagSegment syntacticTagSegment = (SyntacticTagSegment) oldCommonParentSegment;

			if (hierarchicSegment.getTagProperties() != null && hierarchicSegment.getTagProperties().getProperty("msp") != null) {

				if (syntacticTagSegment.getTagProperties() == null || syntacticTagSegment.getTagProperties().getProperty("msp") == null) {

					Segment anchor = null;
					// The anchor that receives the old text is the first son whose text contains
					// "INSERT_SPECIFIC_HERE".
					for (Segment segment : newCommonParentSegment.sons()) {
						if (segment.getText().toString().contains("INSERT_SPECIFIC_HERE")) {
							anchor = segment;
							break;
						}
					}

					// Artificial-create parents are only recorded for end. Returning false lets
					// the engine reconcile their sons as usual.
					boolean isArtificialCreate = ("artificialCreate".equals(hierarchicSegment.getTagProperties().getProperty("msp")));
					if (isArtificialCreate) {
						_artificialCreateSegments.add(hierarchicSegment);
						return false;
					}

					CharSequence newGeneratedText = null;
					CharSequence specificText = null;

					// Fallback anchor: the third son when there are more than two, otherwise the
					// first. For example, four sons give sons()[2].
					if (null == anchor) {
						anchor = newCommonParentSegment.sons()[0];
						if (hierarchicSegment.nbOfSons() > 2) {
							anchor = newCommonParentSegment.sons()[2];
						}
					}

					// The anchor takes the old parent's whole text, with each "*!" turned into
					// "**!". Its previous text is kept as the new generated text of the warning.
					specificText = oldCommonParentSegment.getText().toString().replace("*!", "**!");
					newGeneratedText = anchor.getText();

					anchor.setText(specificText);

					// The warning spans from the anchor to the atom after it, so the anchor needs
					// a next atom.
					ReconcileLocation startLocation = new ReconcileLocation(anchor.getChangeSet(), anchor.enclosingTagName(), anchor.fromTagName(), anchor.toTagName());
					ReconcileLocation endLocation = new ReconcileLocation(anchor.nextAtom().getChangeSet(), anchor.nextAtom().enclosingTagName(), anchor.nextAtom().fromTagName(), anchor.nextAtom().toTagName());

					ReconcileProblem problem = new ReconcileProblem(reconcilerState, "", specificText, newGeneratedText, null, null, startLocation, endLocation, null, null, ReconcileConstants.ProblemType.EXTENSION, ReconcileConstants.Severity.WARNING, null, Messages.RECONCILER_MACRO_SPECIFIC_ERROR, // message
							"RECONCILER_MACRO_SPECIFIC_ERROR", // code
							false);

					// Returning true tells the engine the parents are handled, so their sons are
					// not reconciled one by one.
					reconcilerState.addProblem(problem, false);

					return true;
				}
			}
		} else if (newCommonParentSegment instanceof AtomicTagSegment && (oldCommonParentSegment instanceof HierarchicSegment) && isMacroVirtualEnabled(newCommonParentSegment.getChangeSet().getGeneratedInfo())) {
			// Second case, in virtual-macro mode only: an artificial-create hierarchic old parent
			// faces an atomic new parent that is not artificial-create.
			HierarchicSegment oldSegment = (HierarchicSegment) oldCommonParentSegment;
			AtomicTagSegment newSegment = (AtomicTagSegment) newCommonParentSegment;

			boolean isOldArtificialCreate = ("artificialCreate".equals(oldSegment.getTagProperties().getProperty("msp")));
			boolean isNewArtificialCreate = ("artificialCreate".equals(newSegment.getTagProperties().getProperty("msp")));

			if (isOldArtificialCreate && !isNewArtificialCreate) {

				StringBuilder userText = new StringBuilder();

				// Keeps the old sons that are Modified or Inserted, plus other sons whose eighth
				// character is 'F'. The new parent's text is replaced by the result.
				for (Segment son : oldSegment.sons()) {
					if (son.getChangeNature() == ChangeNature.Modified || son.getChangeNature() == ChangeNature.Inserted) {
						userText.append(son.getText());
					} else {
						if (son.getText().length() > 7 && son.getText().charAt(7) == 'F') {
							userText.append(son.getText());
						}
					}
				}

				newCommonParentSegment.setText(userText.toString());

				return true;
			}
		}

		return false;

	}

	private boolean isMacroVirtualEnabled(IGeneratedInfo genInfo) {
		return PacTool.isGenerationWithVirtualMacroAlreadyDone(genInfo);
	}

	/**
	 * Returns true when the tag's name equals the enclosing tag name of any recorded
	 * artificial-create segment; a null tag gives false.
	 */
	private boolean isArtificialCreateSegmentTag(IGeneratedTag tag) {
		if (tag == null) {
			return false;
		}
		for (HierarchicSegment segment : _artificialCreateSegments) {
			if (tag.getName().equals(segment.enclosingTagName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Artificial-create tags held back from step-1 reconciliation outside virtual-macro mode. end
	 * re-inserts their generated text, reports a problem for each, and drops related problems.
	 */
	private List<IGeneratedTag> _artificialCreateTags = new ArrayList<IGeneratedTag>();

	/**
	 * When the generation with virtual macros is not done, the artificial create tags are filtered out and kept for the end of the reconciliation
	 */
	public boolean filterSyntacticTagsBeforeReconciliation(Object changeSet, IGeneratedTag tag, int reconcileStep) {
		// Returning true removes the tag from reconciliation. In virtual-macro mode no tag is
		// removed.
		if (isMacroVirtualEnabled(((UserChangeSet) changeSet).getGeneratedInfo())) {
			return false;
		}

		if (reconcileStep == 1) {
			// A tag is removed only in step 1, when its "msp" is "artificialCreate" and its first
			// segment in the change set is syntactic.
			if ("artificialCreate".equals(tag.getProperty("msp"))) {
				Segment segment = ((UserChangeSet) changeSet).findSegmentFromTagName(tag.getName(), 0);
				if (segment instanceof SyntacticTagSegment) {
					_artificialCreateTags.add(tag);
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * Called by the TurboReconciler at the beginning of the Reconciliation process
	 */
	public void start(Object newChangeSet, Object oldChangeSet, int reconcileStep) {
		// Only step 1 reads the tag list, and only in virtual-macro mode.
		if (reconcileStep != 1) {
			return;
		}

		UserChangeSet newUCS = (UserChangeSet) newChangeSet;

		if (newUCS != null && isMacroVirtualEnabled(newUCS.getGeneratedInfo())) {
			// For example, "A10 B20" adds "A10" and "B20". String.split yields an empty name
			// wherever two spaces are adjacent.
			String _mvTags = newUCS.getGeneratedProperties().getProperty("MSPVIRT_DELETE_TAGS");
			if (_mvTags != null) {
				_mvTagsNames.addAll(Arrays.asList(_mvTags.split(" ")));
			}
		}
	}

	/**
	 * Called by the TurboReconciler at the end of the Reconciliation process.
	 * 
	 * @param reconcilerState
	 * @param newChangeSet
	 * @param oldChangeSet
	 * @param reconcileStep
	 */
	public void end(Object reconcilerState, Object newChangeSet, Object oldChangeSet, int reconcileStep) {
		// All processing is for step 1, but reset runs after every step.
		if (reconcileStep == 1) {

			// Held-back insertions are applied first; each inserts its text at the begin index of
			// the segment that follows the removed text.
			for (TextRemovedPendingReconcileItem item : _textRemovedPendingReconcileItems) {
				((UserChangeSet) newChangeSet).replaceText(item.startSegment.beginIndex(), item.startSegment.beginIndex(), item.reconcileText);
			}

			List<IProblem> toRemove = new ArrayList<IProblem>();
			List<IProblem> oldToRemove = new ArrayList<IProblem>();

			if (isMacroVirtualEnabled(((UserChangeSet) newChangeSet).getGeneratedInfo())) {
				// First pass, non-parent items: each start segment receives its text.
				// dispatchTextAroundParent runs first when the segment ends at the end of a
				// non-empty parent and may move parent text; the item text is set afterwards in
				// both outcomes.
				for (PendingReconcileItem item : _pendingReconcileItems) {
					if (item.isParent) {
						continue;
					}

					Segment newSegment = item.startSegment;

					// cover specific case in the location to reconcile is at beginning of local parent ending (nominal for generated text)
					Segment parent = newSegment.parent();
					if (parent != null && newSegment.endIndex() == parent.endIndex() && parent.beginIndex() != parent.endIndex() && dispatchTextAroundParent(parent, newSegment)) {
						newSegment.setText(item.reconcileText);
					} else {
						newSegment.setText(item.reconcileText);
					}
				}

				// Second pass, parent items. It runs after the first pass, so it sees the text
				// already placed there.
				for (PendingReconcileItem item : _pendingReconcileItems) {
					if (!item.isParent) {
						continue;
					}

					Segment newSegment = item.startSegment;
					Segment parent = newSegment.parent();

					// For an item without changes, a nonzero split point indexes[1] empties the
					// segment and splits the text. For example, a text of 120 characters with
					// indexes[1] = 40 puts [0, 40) in the parent's first atom and [40, 120) in its
					// last atom, and its conflicts are dropped.
					if (!item.hasChange) {
						int[] indexes = PacTool.getFunctionIndexes(item.reconcileText.toString());

						if (indexes[0] != -1 && indexes[1] != -1 && indexes[1] != 0) {
							newSegment.setText("");
							CharSequence textBefore = item.reconcileText.subSequence(0, indexes[1]);
							parent.firstAtom().setText(textBefore);

							CharSequence textAfter = item.reconcileText.subSequence(indexes[1], item.reconcileText.length());
							parent.lastAtom().setText(textAfter);

							if (item.conflicProblems != null) {
								toRemove.addAll(item.conflicProblems);
							}
						} else {
							newSegment.setText(item.reconcileText);
						}
					}

					// The same split applies when the segment is not the parent's last atom.
					// Otherwise any remaining text of the segment replaces the text of the
					// parent's last atom, and the conflicts are dropped in both cases.
					if (parent.lastAtom() != newSegment) {
						int[] indexes = PacTool.getFunctionIndexes(item.reconcileText.toString());

						if (indexes[0] != -1 && indexes[1] != -1 && indexes[1] != 0) {
							newSegment.setText("");
							CharSequence textBefore = item.reconcileText.subSequence(0, indexes[1]);
							parent.firstAtom().setText(textBefore);

							CharSequence textAfter = item.reconcileText.subSequence(indexes[1], item.reconcileText.length());
							parent.lastAtom().setText(textAfter);

							if (item.conflicProblems != null) {
								toRemove.addAll(item.conflicProblems);
							}
						} else {
							if (newSegment.getText().length() != 0) {
								// move text outside parent
								parent.lastAtom().setText(newSegment.getText());
								newSegment.setText("");
							}
							if (item.conflicProblems != null) {
								toRemove.addAll(item.conflicProblems);
							}
						}
					}
				}

				// Debug only: dumps the new text to a temporary file before the artificial-create
				// rebuild.
				if (getTracerDelegate().isDebugModeEnabled()) {
					getTracerDelegate().debug(this, "reconcile", "New Text before artificial create");
					getTracerDelegate().debug(this, "reconcile", "\n" + ReconcileUtil.dumpToTmpFile(((UserChangeSet) newChangeSet).getText().toString(), "new.before.artificialcreate.txt", reconcileStep == 1));
				}

				// Rebuilds each recorded artificial-create function; segments whose enclosing tag
				// name is longer than 5 characters are skipped.
				for (HierarchicSegment newSegment : _artificialCreateSegments) {

					if (newSegment.enclosingTagName().length() > 5) {
						continue;
					}
					Map<String, List<Segment>> specificTagSegments = new HashMap<String, List<Segment>>();

					// find all the specificTag / related zones that correspond to this function
					for (Segment son : newSegment.sons()) {
						// Groups the "SPECIFIC_" sons by the name after the first underscore that
						// follows the prefix. For example, "SPECIFIC_BEFORE_A10" becomes
						// "BEFORE_A10" and then "A10".
						if (son instanceof AtomicTagSegment) {
							String enclosingTagName = son.enclosingTagName();

							int idx = enclosingTagName.indexOf("SPECIFIC_");
							if (idx == 0) {
								String functionTag = enclosingTagName.substring("SPECIFIC_".length());
								idx = functionTag.indexOf('_');
								functionTag = functionTag.substring(idx + 1);

								List<Segment> allSegments;
								if (specificTagSegments.containsKey(functionTag)) {
									allSegments = specificTagSegments.get(functionTag);
								} else {
									allSegments = new ArrayList<Segment>();
									specificTagSegments.put(functionTag, allSegments);
								}
								allSegments.add(son);
							}
						}
					}

					StringBuilder generatedTextBuilder = new StringBuilder();
					StringBuilder userTextBuilder = new StringBuilder();

					// Hierarchic sons are skipped and add nothing to either builder. Sons tagged
					// with "msp" move their generated text into generatedTextBuilder and are
					// emptied, and the remaining text of every non-hierarchic son goes to
					// userTextBuilder.
					for (Segment son : newSegment.sons()) {
						if (son instanceof HierarchicSegment) {
							continue;
						} else if (son.isTagged() && (son.getTagProperties().getProperty("msp") != null)) {
							List<Segment> specificSegments = specificTagSegments.get(son.enclosingTagName());
							if (specificSegments != null) {
								boolean generatedWrote = false;
								Comparator<Segment> sort_before_after = new Comparator<Segment>() {
									@Override
									public int compare(Segment object1, Segment object2) {
										// Orders segments by the first 14 characters of toString
										// in reverse EBCDICCompare order.
										return (-EBCDICCompare.stringCompare(object1.toString().substring(0, 14), object2.toString().substring(0, 14)));
									}
								};
								if (specificSegments.size() > 1) {
									Collections.sort(specificSegments, sort_before_after); // sort by prefix BEFORE and AFTER
								}
								for (Segment currentSegment : specificSegments) {
									String tagName = currentSegment.enclosingTagName();
									// BEFORE zones put their own text ahead of the son's generated
									// text, AFTER zones put it behind, and other zones keep their
									// text only when the son's generated text qualifies.
									// generatedWrote writes that text at most once, and only if it
									// is longer than 7 characters with no 'F' at index 7.
									if (tagName.contains("BEFORE")) {
										generatedTextBuilder.append(currentSegment.getText());
										if (son.generatedText().length() > 7 && son.generatedText().charAt(7) != 'F' && !generatedWrote) {
											generatedTextBuilder.append(son.generatedText());
											generatedWrote = true;
										}
										currentSegment.setText("");

									} else if (tagName.contains("AFTER")) {
										// cancel SPECIFIC User Code
										if (son.generatedText().length() > 7 && son.generatedText().charAt(7) != 'F' && !generatedWrote) {
											generatedTextBuilder.append(son.generatedText());
											generatedWrote = true;
										}
										generatedTextBuilder.append(currentSegment.getText());
										currentSegment.setText("");
									} else {

										// cancel SPECIFIC User Code

										if (son.generatedText().length() > 7 && son.generatedText().charAt(7) != 'F') {
											generatedTextBuilder.append(currentSegment.getText());
										}
										currentSegment.setText("");
									}
								}
							} else {
								// Without specific zones, the son's generated text is used under
								// the same length and 'F' test.
								if (son.generatedText().length() > 7 && son.generatedText().charAt(7) != 'F') {
									generatedTextBuilder.append(son.generatedText());
								}
							}
							// Emptying the tagged son leaves only user text inside the function.
							son.setText("");
						}
						userTextBuilder.append(son.getText());
					}

					String generatedText = generatedTextBuilder.toString();
					String userText = userTextBuilder.toString();

					// With a nonzero indexes[1], the gathered generated text is inserted at the
					// segment's begin index plus indexes[0]. Otherwise it is not inserted
					// anywhere.
					int[] indexes = PacTool.getFunctionIndexes(userText);
					if (indexes[0] != -1 && indexes[1] != -1 && indexes[1] != 0) {
						int insertIndex = newSegment.beginIndex() + indexes[0];
						newSegment.getChangeSet().replaceText(insertIndex, insertIndex, generatedText);
					}
				}

				// Drops "KEY_1002" problems with empty new generated text whose start and end
				// resolve to one artificial-create tag. Removal waits until after the loop, so the
				// list is not changed while it is being iterated.
				for (IProblem problem : ((ReconcilerState) reconcilerState).getProblems()) {

					if ("KEY_1002".equals(problem.code())) {
						ReconcileProblem reconcileProblem = (ReconcileProblem) problem;
						if (reconcileProblem.getNewGeneratedText() != null && reconcileProblem.getNewGeneratedText().length() == 0) {
							Segment _startSegment = reconcileProblem.getNewStartSegment();
							Segment _endSegment = reconcileProblem.getNewEndSegement();
							IGeneratedTag fromTag = (_startSegment == null ? null : _startSegment.toTag());
							// When start and end are the same segment, both tags come from the
							// start's toTag, so the equality test compares one tag with itself.
							IGeneratedTag toTag = (_startSegment == _endSegment ? fromTag : (_endSegment == null ? null : _endSegment.fromTag()));

							if (fromTag == toTag && isArtificialCreateSegmentTag(fromTag)) {
								toRemove.add(problem);
							}
						}
					}
				}

				// remove old problems
				if (((ReconcilerState) reconcilerState).getOldProblems() != null) {

					// Old "KEY_1005" problems are removed unless their new start segment is
					// artificial-create.
					for (IProblem problem : ((ReconcilerState) reconcilerState).getOldProblems()) {

						if ("KEY_1005".equals(problem.code())) {
							ReconcileProblem reconcileProblem = (ReconcileProblem) problem;
							if (reconcileProblem.getNewStartSegment() == null || !"artificialCreate".equals(reconcileProblem.getNewStartSegment().getTagProperties().getProperty("msp"))) {
								oldToRemove.add(problem);
							}
						}
					}

					if (!oldToRemove.isEmpty()) {
						((ReconcilerState) reconcilerState).getOldProblems().removeAll(oldToRemove);
					}
				}

				if (!toRemove.isEmpty()) {
					((ReconcilerState) reconcilerState).getProblems().removeAll(toRemove);
				}
			} else { // !isMacroVirtualEnabled()
				// Outside virtual-macro mode, each held-back artificial-create tag has its
				// generated text re-inserted and reported.
				UserChangeSet newUCS = (UserChangeSet) newChangeSet;
				for (IGeneratedTag tag : _artificialCreateTags) {

					String tagName = tag.getName();
					if (tagName.length() > 5) {
						continue;
					}

					Segment newSegment = newUCS.findSegmentFromTagName(tagName, 0);
					if (newSegment instanceof HierarchicSegment) {
						HierarchicSegment segment = (HierarchicSegment) newSegment;

						// Needs more than three sons. The generated text of sons 2 through length
						// - 2 is joined; for example, six sons give sons 2, 3 and 4.
						if (segment.sons().length > 3) {

							Segment startSegment = segment.sons()[2];
							Segment endSegment = segment.sons()[segment.sons().length - 2];

							ReconcileLocation startLocation = new ReconcileLocation(startSegment.getChangeSet(), startSegment.enclosingTagName(), startSegment.fromTagName(), startSegment.toTagName());
							ReconcileLocation endLocation = new ReconcileLocation(endSegment.getChangeSet(), endSegment.enclosingTagName(), endSegment.fromTagName(), endSegment.toTagName());

							String generatedText = "";
							for (int i = 2; i <= segment.sons().length - 2; i++) {
								generatedText += segment.sons()[i].generatedText();
							}
							// After the segment is emptied, the text is inserted at the start of
							// the line after the first occurrence of six spaces, the tag name and
							// "."; a match at index 0 counts as not found.
							newSegment.setText("");

							String text = newUCS.getText().toString();
							int idx = text.indexOf("      " + tagName + ".");
							if (idx > 0) {
								idx = text.indexOf("\n", idx);
								newUCS.replaceText(idx + 1, idx + 1, generatedText);
							} else {
								System.err.println("Cannot find function  -> " + tagName);
							}

							// The warning carries the re-inserted text as both old and new
							// generated text.
							ReconcileProblem problem = new ReconcileProblem((ReconcilerState) reconcilerState, "", generatedText, generatedText, null, null, startLocation, endLocation, null, null, ReconcileConstants.ProblemType.EXTENSION, ReconcileConstants.Severity.WARNING, null, Messages.RECONCILER_MACRO_ORPHAN_ERROR, // message
									"RECONCILER_MACRO_ORPHAN_ERROR", // code
									true);

							((ReconcilerState) reconcilerState).addProblem(problem, false);
						}
					}

				}

				// Same "KEY_1002" filter as in virtual-macro mode, but tags are matched through
				// the held-back tag list.
				for (IProblem problem : ((ReconcilerState) reconcilerState).getProblems()) {

					if ("KEY_1002".equals(problem.code())) {
						ReconcileProblem reconcileProblem = (ReconcileProblem) problem;
						if (reconcileProblem.getNewGeneratedText() != null && reconcileProblem.getNewGeneratedText().length() == 0) {
							Segment startSegment = reconcileProblem.getNewStartSegment();
							Segment endSegment = reconcileProblem.getNewEndSegement();
							IGeneratedTag fromTag = (startSegment == null ? null : startSegment.toTag());
							IGeneratedTag toTag = (startSegment == endSegment ? fromTag : (endSegment == null ? null : endSegment.fromTag()));

							if (fromTag == toTag && _artificialCreateTags.contains(fromTag)) {
								toRemove.add(problem);
							}
						}
					}
				}
				if (!toRemove.isEmpty()) {
					((ReconcilerState) reconcilerState).getProblems().removeAll(toRemove);
				}

			}

		}
		// Clears all collected state, so nothing carries over to the next reconciliation.
		reset();
	}

	@Override
	public boolean canModifyNewSegment(Object newSegment, Object oldChangeSet) {
		// The extension never lets the engine modify new or old segments through this hook.
		return false;
	}

	@Override
	public boolean canModifyOldSegment(Object oldSegment, Object newChangeSet) {
		return false;
	}

	@Override
	public boolean replaceText(Object start, Object stop, Object ucs, StringBuilder reconcileTextBuilder, boolean hasChanges, List<IProblem> textualProblems, List<IProblem> conflicProblems, int reconcileStep) {

		// Only step 1 is handled; other steps return false.
		if (reconcileStep != 1) {
			return false;
		}

		Segment startSegment = (Segment) start;
		Segment stopSegment = (Segment) stop;
		UserChangeSet changeSet = (UserChangeSet) ucs;

		String reconcileText = reconcileTextBuilder.toString();

		// function end paragraph already present unchanged in the next generated atom: nothing to replace
		if (reconcileText.startsWith("       F") && startSegment == stopSegment && reconcileText.length() > 16 && reconcileText.substring(12, 17).equals("-FN. ")) {

			// The text qualifies when it starts with seven spaces and 'F' and has "-FN. " at
			// indexes 12 to 16. It returns true only if it also ends with "COA" and a newline, and
			// the next unchanged atom already holds exactly this generated text.
			String newLine = Util.determineDelimiterOfV2(reconcileText);
			if (reconcileText.endsWith("COA" + newLine) && (stopSegment instanceof AtomicPartSegment) && stopSegment.nextAtom().getChangeNature() == ChangeNature.Unchanged && reconcileText.equals(stopSegment.nextAtom().generatedText())) {
				return true;
			}
		}

		// All further handling needs virtual-macro mode and both segments.
		if (!isMacroVirtualEnabled(changeSet.getGeneratedInfo())) {
			return false;
		}

		if (startSegment == null || stopSegment == null) {
			return false;
		}

		String enclosingTagName = startSegment.enclosingTagName();
		if (enclosingTagName == null) {
			return false;
		}

		// Only enclosing tags listed in MSPVIRT_DELETE_TAGS are taken over.
		if (_mvTagsNames.contains(enclosingTagName)) {
			Segment segment = changeSet.findSegmentFromTagName(enclosingTagName, 0);
			if (segment instanceof SyntacticTagSegment) {
				SyntacticTagSegment syntacticTagSegment = (SyntacticTagSegment) segment;

				// Empty single-segment range: an atomic tag start is queued as a non-parent item
				// and true is returned. If the parent has the same tag, the text is queued as a
				// parent item only when a line starts with seven spaces, the name and "-FN", and
				// false is returned.
				if (startSegment == stopSegment && startSegment.beginIndex() == startSegment.endIndex()) {
					if (start instanceof AtomicTagSegment) {
						PendingReconcileItem item = new PendingReconcileItem();
						item.startSegment = startSegment;
						item.oldSegment = syntacticTagSegment;
						item.reconcileText = reconcileText;
						item.conflicProblems = conflicProblems;
						item.textualProblems = textualProblems;
						item.hasChange = hasChanges;
						_pendingReconcileItems.add(item);
						return true;

					} else if (startSegment.parent() != null && startSegment.parent().enclosingTagName().equals(enclosingTagName)) {

						String endFunction = "       " + enclosingTagName + "-FN";

						if (!isBeginningLineContaining(reconcileText, endFunction)) {
							return false;
						}

						PendingReconcileItem item = new PendingReconcileItem();
						item.startSegment = startSegment;
						item.stopSegment = stopSegment;
						item.oldSegment = syntacticTagSegment;
						item.reconcileText = reconcileText;
						item.isParent = true;
						item.conflicProblems = conflicProblems;
						item.textualProblems = textualProblems;
						item.hasChange = hasChanges;
						_pendingReconcileItems.add(item);
						return false;
					}

				} else if (syntacticTagSegment.isLeaf() || (startSegment.beginIndex() != stopSegment.endIndex())) {

					// Looks up the tag's segment in the start segment's change set. Nothing is
					// done if that segment is a leaf or the range is not empty.
					UserChangeSet newUCS = startSegment.getChangeSet();

					Segment seg = newUCS.segmentFromTagName(enclosingTagName, 0);
					if (seg.isLeaf() || (startSegment.beginIndex() != stopSegment.endIndex())) {
						// ignore segment
					} else {

						// When both function indexes are found, the text is queued and true is
						// returned. Otherwise it is queued only when an end-of-function line
						// starts a line, and false is returned.
						int[] indexes = PacTool.getFunctionIndexes(reconcileText);

						if (indexes[0] != -1 && indexes[1] != -1) {
							PendingReconcileItem item = new PendingReconcileItem();
							item.startSegment = startSegment;
							item.stopSegment = stopSegment;
							item.oldSegment = syntacticTagSegment;
							item.reconcileText = reconcileText;
							item.isParent = true;
							item.conflicProblems = conflicProblems;
							item.textualProblems = textualProblems;
							item.hasChange = hasChanges;
							_pendingReconcileItems.add(item);
							return true;
						}

						String endFunction = "       " + enclosingTagName + "-FN";

						if (!isBeginningLineContaining(reconcileText, endFunction)) {
							return false;
						}

						PendingReconcileItem item = new PendingReconcileItem();
						item.startSegment = startSegment;
						item.stopSegment = stopSegment;
						item.oldSegment = syntacticTagSegment;
						item.reconcileText = reconcileText;
						item.isParent = true;
						item.conflicProblems = conflicProblems;
						item.textualProblems = textualProblems;
						item.hasChange = hasChanges;
						_pendingReconcileItems.add(item);
						return false;
					}

				} else {
					// Same rule as above for a non-leaf syntactic segment with an empty range.
					int[] indexes = PacTool.getFunctionIndexes(reconcileText);

					if (indexes[0] != -1 && indexes[1] != -1) {
						PendingReconcileItem item = new PendingReconcileItem();
						item.startSegment = startSegment;
						item.stopSegment = stopSegment;
						item.oldSegment = syntacticTagSegment;
						item.reconcileText = reconcileText;
						item.isParent = true;
						item.conflicProblems = conflicProblems;
						item.textualProblems = textualProblems;
						item.hasChange = hasChanges;
						_pendingReconcileItems.add(item);
						return true;
					}

					String endFunction = "       " + enclosingTagName + "-FN";

					if (!isBeginningLineContaining(reconcileText, endFunction)) {
						return false;
					}

					PendingReconcileItem item = new PendingReconcileItem();
					item.startSegment = startSegment;
					item.stopSegment = stopSegment;
					item.oldSegment = syntacticTagSegment;
					item.reconcileText = reconcileText;
					item.isParent = true;
					item.conflicProblems = conflicProblems;
					item.textualProblems = textualProblems;
					item.hasChange = hasChanges;
					_pendingReconcileItems.add(item);
					return false;
				}
			} else if (segment instanceof HierarchicSegment) {
				// An artificial-create hierarchic segment that is not a leaf, with an empty range
				// and both function indexes found, is queued as a parent item and true is
				// returned.
				HierarchicSegment hierarchicSegment = (HierarchicSegment) segment;

				if ("artificialCreate".equals(hierarchicSegment.getTagProperties().getProperty("msp"))) {
					if (hierarchicSegment.isLeaf()) {
						return false;
					}

					if (startSegment.beginIndex() == stopSegment.endIndex()) {
						int[] indexes = PacTool.getFunctionIndexes(reconcileText);

						if (indexes[0] != -1 && indexes[1] != -1) {
							PendingReconcileItem item = new PendingReconcileItem();
							item.startSegment = startSegment;
							item.stopSegment = stopSegment;
							item.oldSegment = hierarchicSegment;
							item.reconcileText = reconcileText;
							item.isParent = true;
							item.conflicProblems = conflicProblems;
							item.textualProblems = textualProblems;
							item.hasChange = hasChanges;
							_pendingReconcileItems.add(item);
							return true;
						}
					}
				}
			}
		} else if (start == stop && startSegment.beginIndex() == stopSegment.beginIndex()) {
			// For a tag that is not listed, an empty single-segment range has its conflicts
			// cleared.
			if (conflicProblems != null) {
				conflicProblems.clear();
				return false;
			}
		}

		return false;
	}

	/**
	 * @param parent
	 * @param newSegment
	 * @return true if the text of the parent has been dispatched around it
	 */
	private boolean dispatchTextAroundParent(Segment parent, Segment newSegment) {
		// Requires the segment to sit just before the parent's last atom, and the parent text to
		// contain seven spaces, the name and ".".
		if (newSegment.nextAtom() != parent.lastAtom()) {
			return false;
		}
		String text = parent.getText().toString();
		String enclosingTagName = parent.enclosingTagName();

		String startFunction = "       " + enclosingTagName + ".";
		if (!text.contains(startFunction)) {
			return false;
		}

		int[] indexes = PacTool.getFunctionIndexes(text);
		if (indexes[0] != -1 && indexes[1] != -1 && indexes[1] != 0) {

			// When the segment also directly follows the parent's first atom, the parent text is
			// split at indexes[1] between the first and last atoms.
			if (newSegment.previousAtom() == parent.firstAtom()) {
				CharSequence textBefore = text.subSequence(0, indexes[1]);
				parent.firstAtom().setText(textBefore);

				CharSequence textAfter = text.subSequence(indexes[1], text.length());
				parent.lastAtom().setText(textAfter);

				return true;
			} else {

				Segment current = newSegment;
				String endFunction = "       " + enclosingTagName + "-FN";

				boolean found = false;
				// walk back through the previous atoms to locate the end of the function
				while (current.beginIndex() == newSegment.beginIndex()) {
					current = current.previousAtom();

					if (isBeginningLineContaining(current.getText().toString(), endFunction)) {
						found = true;
						break;
					} else if (current.beginIndex() <= parent.beginIndex()) {
						return true;
					}
				}

				if (found) {
					CharSequence textAfter = current.getText();
					current.setText("");
					parent.lastAtom().setText(textAfter);
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Without a newline, only the start of the whole text is tested. Otherwise StringTokenizer
	 * treats each delimiter character as a separator, so "\r\n" splits lines and empty lines are
	 * skipped. For example, "A\n       X-FN." matches "       X-FN".
	 */
	private boolean isBeginningLineContaining(String allText, String textToFind) {
		String newLine = Util.determineDelimiterOfV2(allText);
		if (allText.indexOf(newLine) == -1) {
			return allText.startsWith(textToFind);
		}

		StringTokenizer st = new StringTokenizer(allText, newLine);
		while (st.hasMoreTokens()) {
			String s = st.nextToken();
			if (s.startsWith(textToFind)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean textRemoved(CharSequence oldGeneratedText, CharSequence oldModifiedText, CharSequence newGeneratedText, IReconcileLocation startLocation, List<IReconcileLocation> modifiedLocations, CharSequence removedTagName, int reconcileStep) {
		// Only step 1 is handled; other steps return false.
		if (reconcileStep != 1) {
			return false;
		}

		// removed generated text whose surrounding segments are now adjacent in the new code:
		// the modified text is re-inserted at the start of the next segment at the end of the reconciliation
		if (oldGeneratedText.length() > 72 && oldGeneratedText.subSequence(0, 72).toString().trim().length() == 0 && newGeneratedText.length() == 0) {
			// Uses the first modified location, so the list must hold at least one entry.
			IReconcileLocation iloc = modifiedLocations.get(0);
			// The location must start and end inside its own enclosing tag, and both locations
			// must be ReconcileLocation instances.
			if (iloc != null && iloc.enclosingTagName().equals(iloc.fromTagName()) && iloc.toTagName().equals(iloc.enclosingTagName()) && (iloc instanceof ReconcileLocation) && (startLocation instanceof ReconcileLocation)) {
				ReconcileLocation loc = (ReconcileLocation) iloc;

				Segment seg = loc.changeSet().findSegmentFromTagName(loc.enclosingTagName(), 0);
				if (seg instanceof AtomicTagSegment) {
					AtomicTagSegment ats = (AtomicTagSegment) seg;
					// The atoms two places before and after the tag segment must carry the start
					// location's from and to tags. When the matching new segments are adjacent,
					// the modified text is held back for insertion at the next one, and true is
					// returned.
					if (ats.previousAtom() != null && ats.previousAtom().previousAtom() != null) {
						Segment previousOld = ats.previousAtom().previousAtom();
						if (ats.nextAtom() != null && ats.nextAtom().nextAtom() != null) {
							Segment nextOld = ats.nextAtom().nextAtom();
							if (previousOld.enclosingTagName().equals(startLocation.fromTagName()) && nextOld.enclosingTagName().equals(startLocation.toTagName())) {
								Segment previousNew = ((ReconcileLocation) startLocation).changeSet().findSegmentFromTagName(startLocation.fromTagName(), 0);
								Segment nextNew = ((ReconcileLocation) startLocation).changeSet().findSegmentFromTagName(startLocation.toTagName(), 0);
								if (previousNew.endIndex() == nextNew.beginIndex()) {
									TextRemovedPendingReconcileItem item = new TextRemovedPendingReconcileItem();
									item.startSegment = nextNew;
									item.reconcileText = oldModifiedText;
									_textRemovedPendingReconcileItems.add(item);
									return true;
								}
							}
						}
					}
				}
			}
		}
		return false;
	}

}
