/*
 * Stress-tests a text event handler by sending random edits through it and checking the mixed text
 * after each one. main reads the arguments into static settings, seeds the shared Random, builds
 * the handler by reflection and runs test. test generates batch programs and installs each one in
 * a fresh UserChangesMgr. For each generation it calls makeChange, which computes the expected
 * text itself, sends the same replacement to the handler and lets check compare the two. Every
 * random choice comes from the one static rand, so the same seed and settings reproduce a run.
 */
package com.ibm.pdp.engine.draft.test;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.draft.changes.AnchorProposal;
import com.ibm.pdp.engine.draft.changes.NodeAnchor;
import com.ibm.pdp.engine.draft.changes.ReconcileExtension;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextEventHandler;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.changes.TextSegment;
import com.ibm.pdp.engine.draft.editor.core.UserChangesMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReconcileLocationInterval;
import com.ibm.pdp.engine.extension.IReconcileTextInterval;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.util.Util;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class EditionEngineTest {

	/**
	 * Seed for rand. main defaults it to the start time and seed= can force it; it is printed so a
	 * failing run can be replayed.
	 */
	protected static long          seed;
	protected static String        handlerClassName;
	/**
	 * Passed to each mixer as its automatic pattern recognition flag before every generation.
	 */
	protected static boolean       patternRecognition = true;
	/**
	 * When true, check runs the mixer's consistency check before comparing texts.
	 */
	protected static boolean       checkConsistency   = false;
	/**
	 * Single source of randomness for generation, shuffling and edits; main creates it again from
	 * seed at the start of each pass.
	 */
	protected        static     Random  rand;

	/**
	 * Counts successful checks; it is reset on each pass, and its value names the failing test in
	 * error messages.
	 */
	public    static         int     testCount = 0;

	/**
	 * Divisor that bounds edit sizes: lengths drawn in makeChange range from 0 to totalLength /
	 * 10.
	 */
	protected static final int    averageSegmentLength = 10;
	protected static final int    blanksRate           = 15;
	protected static final String blanks               = "          ";

	/**
	 * edition engine commands :<br>
	 * <br>
	 * java EditionEngineTest seed=&lt;long&gt; class=&lt;className&gt;<br>
	 * <li> the seed is forced to the given long value, </li>
	 * <li> the class name is the class name of the TextHandler to be tested. </li>
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Defaults are set before analyzeArgs so that seed=, class= or bestmatchversion= arguments
		// override them.
		seed = System.currentTimeMillis();
		handlerClassName = "com.ibm.pdp.engine.draft.editor.core.TextChangeHandler";
		UserChangesMgr.findBestMatchVersion = 1;
		analyzeArgs(args);
		// The version left after argument parsing is both where the loop starts and its bound, so
		// the body runs once and the increment at the end stops it.
		int lastBestMatchVersion = UserChangesMgr.findBestMatchVersion;
		
		while (UserChangesMgr.findBestMatchVersion <= lastBestMatchVersion) {
		// These counters and the step limit are static in UserChangesMgr, so they are reset here
		// to keep one pass from carrying values into the next.
		UserChangesMgr.reuseBestMatchCount = 0;
		UserChangesMgr.findBestMatchCount = 0;
		UserChangesMgr.maxStepCount = 10000000L;
		// Reseeding on each pass gives every pass the same random sequence.
		rand = new Random(seed);
		testCount = 0;
		try {
			System.out.println("Start edition engine test :"
				+ "\n    class=" + handlerClassName
				+ "\n    seed=" + seed
				+ "\n    patternRecognition=" + patternRecognition
				+ "\n    consistencyCheck=" + checkConsistency
				+ "\n    bestMatchVersion=" + UserChangesMgr.findBestMatchVersion
				+ "\n    maxStoredMatchings=" + UserChangesMgr.maxStoredMatchings
				);
			long start = System.currentTimeMillis();
			// The handler class is chosen by name at run time, so it needs an accessible
			// no-argument constructor and must be a TextEventHandler, or the cast fails.
			TextEventHandler handler = (TextEventHandler) instanciate(handlerClassName);
			EditionEngineTest tester = new EditionEngineTest();
			tester.setTextEventHandler(handler);
			tester.test();
			long stop = System.currentTimeMillis();
			System.out.println("Best match : " + UserChangesMgr.reuseBestMatchCount + " / " + UserChangesMgr.findBestMatchCount);
			System.out.println("Stop edition engine test, " + testCount + " tests performed, time=" + (stop-start));
		} catch (Throwable t) {
			System.err.println("Error executing test #" + testCount);
			t.printStackTrace();
		}
		System.out.println();
		UserChangesMgr.findBestMatchVersion++;
		}
	}
	
	protected static void analyzeArgs(String[] args) {
		for (int i = 0; i < args.length ; i++) {
			analyzeArg(args[i]);
		}
	}
	
	/**
	 * Option names are matched case-insensitively. seed, class and the numeric options read their
	 * value from the original argument, so the class name keeps its case; unknown arguments are
	 * ignored.
	 */
	protected static void analyzeArg(String arg) {
		String lowerCaseArg = arg.toLowerCase();
		if (lowerCaseArg.startsWith("seed=")) {
			seed = Long.parseLong(propertyValue(arg));
			return;
		}
		if (lowerCaseArg.startsWith("class=")) {
			handlerClassName = propertyValue(arg);
			return;
		}
		if (lowerCaseArg.startsWith("patternrecognition=")) {
			// Only the first character of the lowercased value counts: o, y or t turns the option
			// on and anything else turns it off, so patternrecognition=No gives false and
			// patternrecognition=true gives true.
			char yesOrNo = propertyValue(lowerCaseArg).charAt(0);
			switch (yesOrNo) {
				case 'o':
				case 'y':
				case 't':
					patternRecognition = true;
					break;
				default:
					patternRecognition = false;
					break;
			}
			return;
		}
		if (lowerCaseArg.startsWith("checkconsistency=")) {
			char yesOrNo = propertyValue(lowerCaseArg).charAt(0);
			switch (yesOrNo) {
				case 'o':
				case 'y':
				case 't':
					checkConsistency = true;
					break;
				default:
					checkConsistency = false;
					break;
			}
			return;
		}
		if (lowerCaseArg.startsWith("bestmatchversion=")) {
			UserChangesMgr.findBestMatchVersion = Integer.parseInt(propertyValue(arg));
			return;
		}
		if (lowerCaseArg.startsWith("maxstoredmatchings=")) {
			UserChangesMgr.maxStoredMatchings = Integer.parseInt(propertyValue(arg));
			return;
		}
	}
	
	/**
	 * Returns everything after the first '=', so 'seed=42' gives '42'; without an '=' the result
	 * is the empty string.
	 */
	protected static String propertyValue(String nameAndValue) {
		int equalIndex = nameAndValue.indexOf('=');
		return (equalIndex >= 0) ? nameAndValue.substring(equalIndex + 1) : "";
	}

	/**
	 * Creates an instance through the no-argument constructor; checked reflection exceptions are
	 * passed to Util.rethrow, and whatever it returns is thrown.
	 */
	protected static Object instanciate(String className) {
		try {
			Class c = Class.forName(className);
			return c.newInstance();
		} catch (Exception e) {
			throw Util.rethrow(e);
		}
	}

	protected TextEventHandler handler;

	/**
	 * Main constructor. It allow to execute a test on calling the test method.
	 */
	public EditionEngineTest() {
	}

	public void setTextEventHandler(TextEventHandler eventHandler) {
		handler = eventHandler;
	}

	/**
	 * Runs 10 user sessions. Each session gets a fresh UserChangesMgr with the test anchor chooser
	 * and 20 regenerations of 10 changes, so a full pass makes 2000 checked changes. The generated
	 * program grows with the session: usr 0 uses 1 file and usr 9 uses 19.
	 */
	@SuppressWarnings("unchecked")
	public void test() {
			for (int usr = 0; usr < 10; usr++) {
				SourceCodeMixer scm = new UserChangesMgr();
				scm.setReconcileExtension(new EglAnchorChooser());
				handler.setSourceCodeMixer(scm);
				for (int gen = 0; gen < 20; gen++) {
					GeneratedInfo generated = makeGenerated(usr * 2 + 1);
					// The recognition flag and the generated info are set again for every
					// generation, with the flag set before the new code is installed.
					scm.setAutomaticPatternRecognition(patternRecognition);
					scm.setGeneratedInfo(generated);
					for (int chg = 0; chg < 10; chg++) {
						makeChange();
					}
				}
				// After the edits, restoring generated code on every root node must remove all
				// user code; the segment scan below throws if any user segment remains.
				Iterator rootNodes = scm.rootNodes(false);
				while (rootNodes.hasNext()) {
					TextNode node = (TextNode) rootNodes.next();
					node.restoreGeneratedCode();
				}
				Iterator segments = scm.segments(null, null, true, true, false);
				while (segments.hasNext()) {
					TextSegment segment = (TextSegment) segments.next();
					if (segment.isUserCode()) {
						throw new RuntimeException("Restore generated code failed");
					}
				}
		}
	}

	/**
	 * Builds a random batch program design and generates its code. For nbFiles = 5 there are 1 + 3
	 * = 4 input files minus 0 or 1, and 1 + 2 = 3 output files minus 0 or 1. For nbFiles = 1 the
	 * output count can drop to 0, which the guard below skips.
	 */
	protected GeneratedInfo makeGenerated(int nbFiles) {
		BatchProgramDesign design = new BatchProgramDesign();
		design.setName("TestProgram");
		int nbInputFiles = 1 + (nbFiles + 1) / 2;
		nbInputFiles -= rand.nextInt(2 + nbInputFiles / 8);
		if (nbInputFiles > 0) {
			String[] inputFiles = new String[nbInputFiles];
			for (int f=0 ; f<nbInputFiles ; f++) {
				inputFiles[f] = "In" + f;
			}
			// The names are shuffled so the design receives its files in a varying order.
			shuffle(inputFiles);
			for (int f=0 ; f<nbInputFiles ; f++) {
				design.addInputFile(inputFiles[f]);
			}
		}
		int nbOutputFiles = 1 + nbFiles / 2;
		nbOutputFiles -= rand.nextInt(2 + nbOutputFiles / 8);
		if (nbOutputFiles > 0) {
			String[] outputFiles = new String[nbOutputFiles];
			for (int f=0 ; f<nbOutputFiles ; f++) {
				outputFiles[f] = "Out" + f;
			}
			shuffle(outputFiles);
			for (int f=0 ; f<nbOutputFiles ; f++) {
				design.addOutputFile(outputFiles[f]);
			}
		}
		return new BatchGenerator(design).generate();
	}
	
	/**
	 * Makes a random number of swaps, from 0 to 3 + length / 8, between random positions. A swap
	 * whose two indices match is skipped, and arrays shorter than 2 are left alone.
	 */
	protected void shuffle(Object[] array) {
		if (array.length < 2) {
			return;
		}
		int leftIdx, rightIdx;
		Object tmp;
		for (int nbSwap = rand.nextInt(4 + array.length / 8) ; nbSwap > 0 ; nbSwap--) {
			leftIdx  = rand.nextInt(array.length);
			rightIdx = rand.nextInt(array.length);
			if (leftIdx != rightIdx) {
				tmp = array[leftIdx];
				array[leftIdx] = array[rightIdx];
				array[rightIdx] = tmp;
			}
		}
	}

	/**
	 * A change is :<br>
	 * <br>
	 * <li> either a text insertion, </li>
	 * <li> or a text deletion, </li>
	 * <li> or a text replacement, </li>
	 * <li> or the replacement of a text by itself. </li>
	 * A text insertion is done by :<br>
	 * <br>
	 * <li> calling makeTextToInsert(), </li>
	 * <li> and inserting this text at a random position. </li>
	 * <br>
	 * A text deletion is done by replacing the selected text by '' (empty string).<br>
	 * <br>
	 * The resulting text is then checked against the expected one.
	 */
	protected void makeChange() {
		CharSequence text = handler.getSourceCodeMixer().text();
		int    totalLength  = text.length();
		int    start        = 0;
		int    stop         = 0;
		int    removeLength = 0;
		String toInsert     = "";
		// The four edit kinds are equally likely. With totalLength = 100, removeLength is 0 to 10
		// and start is 0 to 99 - removeLength, so a removal never reaches the last character,
		// while an insertion point may be anywhere from 0 to 100.
		switch (rand.nextInt(4)) {
		case 0 : // insert
			removeLength = 0;
			start = stop = rand.nextInt(totalLength + 1);
			toInsert     = makeTextToInsert(rand.nextInt(1 + totalLength / averageSegmentLength));
			break;
		case 1 : // remove
			removeLength = rand.nextInt(1 + totalLength / averageSegmentLength);
			start        = rand.nextInt(totalLength - removeLength);
			stop         = start + removeLength;
			break;
		case 2 : // replace
			removeLength = rand.nextInt(1 + totalLength / averageSegmentLength);
			start        = rand.nextInt(totalLength - removeLength);
			stop         = start + removeLength;
			toInsert     = makeTextToInsert(rand.nextInt(1 + totalLength / averageSegmentLength));
			break;
		case 3 : // replace by itself
			removeLength = rand.nextInt(1 + totalLength / averageSegmentLength);
			start        = rand.nextInt(totalLength - removeLength);
			stop         = start + removeLength;
			// Replacing a range by its own text leaves the content unchanged but still sends an
			// edit to the handler.
			toInsert     = text.subSequence(start, stop).toString();
			break;
		}
		
		// The expected text is built apart from the handler and before the handler sees the edit,
		// so check compares against a result the mixer did not produce.
		StringBuffer result = new StringBuffer(totalLength - removeLength + toInsert.length());
		result.append(text.subSequence(0, start));
		result.append(toInsert);
		result.append(text.subSequence(stop, totalLength));
		
		handler.replaceText(start, stop, toInsert);
		
		check(result);
	}
	
	/**
	 * Checks the length first, then each character from the end; testCount only advances when both
	 * pass.
	 */
	protected void check(StringBuffer buf) {
		if (checkConsistency) {
			((UserChangesMgr)handler.getSourceCodeMixer()).concistencyCheck();
		}
		CharSequence text = handler.getSourceCodeMixer().text();
		int len = text.length();
		if (buf.length() != len) {
			throw new RuntimeException("Wrong length at test #" + testCount);
		}
		while (--len >= 0) {
			if (text.charAt(len) != buf.charAt(len)) {
				throw new RuntimeException("Wrong text at test #" + testCount);
			}
		}
		testCount++;
	}
	
	/**
	 * Picks a random piece of the current text of the given length.
	 * 
	 * @param length the length of the text to pick
	 * 
	 * @return the picked text
	 */
	protected String makeTextToInsert(int length) {
		// The start index is drawn from 0 to text length - length - 1 of the current mixer text,
		// so insertions reuse existing content.
		CharSequence text = handler.getSourceCodeMixer().text();
		int idx = rand.nextInt(text.length() - length);
		return text.subSequence(idx, idx + length).toString();
	}
	
	protected void printTags(GeneratedInfo generated) {
		StringBuffer buffer = new StringBuffer();
		showTags(generated, buffer);
		System.out.println(buffer);
	}
	
	protected void printNodes(SourceCodeMixer mixer) {
		StringBuffer buffer = new StringBuffer();
		showNodes(mixer, buffer);
		System.out.println(buffer);
	}
	
	protected void showTags(GeneratedInfo generated, StringBuffer buffer) {
		showTag(generated.getRootTag(), buffer);
	}
	
	/**
	 * Prints the tag tree depth-first, indenting each tag four spaces per depth level and
	 * recursing into sons in their order.
	 */
	protected void showTag(GeneratedTag tag, StringBuffer buffer) {
		for (int i = 0; i < tag.getDepth(); i++) {
			buffer.append("    ");
		}
		buffer.append(tag).append('\n');
		Iterator subTags = tag.sons().iterator();
		while (subTags.hasNext()) {
			showTag((GeneratedTag)subTags.next(), buffer);
		}
	}
	
	protected void showNodes(SourceCodeMixer mixer, StringBuffer buffer) {
		// Walks the mixer's nodes in the iterator's order; the indentation comes from each node's
		// own depth, not from recursion.
		Iterator nodes = mixer.nodes(false);
		while (nodes.hasNext()) {
			TextNode node = (TextNode)nodes.next();
			showNode(node, buffer);
		}
	}
		
	protected void showNode(TextNode node, StringBuffer buffer) {
		for (int i = 0; i < node.getDepth(); i++) {
			buffer.append("    ");
		}
		// Each line shows the node followed by its [startIndex,stopIndex] range.
		buffer.append(node).append('[').append(node.startIndex()).append(',').append(node.stopIndex()).append(']').append('\n');
	}
	
	/**
	 * Reconcile extension that test installs in every mixer. It always takes the first proposed
	 * anchor and leaves the dispatch, quick-fix and validation hooks inert, returning null or the
	 * problems it was given.
	 */
	static class EglAnchorChooser implements ReconcileExtension, IReconcileExtension {

		public int getInvocationCondition() {
			return 2;
		}

		public void reconciliationStart() {
			// Nothing to start
		}

		public NodeAnchor findNewAnchor(AnchorProposal proposal) {
			return (NodeAnchor)proposal.proposedNewAnchors().next();
		}

		public void reconciliationStop() {
			// Nothing to stop
		}

		public List<IReconcileTextInterval> dispatchReconcileTextIntervals(List<IReconcileLocationInterval> reconcileLocationIntervals, List<IReconcileTextInterval> reconcileTextIntervals, List<IProblem> problems, ITextAnalyzer textAnalyzer) {
			return null;
		}

		public Iterator<IProblem.IQuickFixAction> actions(IProblem problem) {
			return null;
		}

		public List<IProblem> validateReconcileProblems(List<IProblem> problems) {
			return problems;
		}
	}
	
}
