/*
 * Measures how many user-code characters the mixer's pattern recognition removes from randomly
 * edited generated text. test builds random tagged texts of growing size and installs each in a
 * UserChangesMgr with automatic recognition off. It applies five random edits checked by
 * makeChange and check, then runs doPatternRecognition. checkRecognition confirms the text is
 * unchanged and tallies the drop in user characters. main seeds the shared Random, creates the
 * handler by name and prints the gathered share of all characters.
 */
package com.ibm.pdp.engine.draft.test;

import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextEventHandler;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.changes.TextSegment;
import com.ibm.pdp.engine.draft.editor.core.UserChangesMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedCodeMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.Util;

import java.util.Iterator;
import java.util.Random;

/**
 * This class permits to test the pattern recognition process.
 * It makes a set of random changes of a set of random generated codes in order to 
 * produce some real user code. Then it lauch the pattern recognition.<br>
 * <br>
 * After the pattern recognition, the result is checked :<br>
 * <br>
 * <li> the resulting text must be the same as the initial edited text. </li>
 * <br>
 * The number of user code chars gathered by the pattern recognition is counted.<br>
 * <br>
 * Those generations and bunches of changes are performed within loops to 
 * ergod the possible combination of changes.
 */
public class RecognitionTest {

	protected static long          seed;
	protected static String        handlerClassName;
	protected        static     Random  rand;

	/**
	 * Starts at 1 and is incremented after every checked change and every recognition check, so
	 * main reports testCount - 1 tests.
	 */
	public    static         int     testCount = 1;

	/**
	 * Sum, over all recognitions, of user characters before minus after; main compares it with
	 * totalChars, the summed text lengths, and prints gatheredChars * 100 / totalChars as a whole
	 * percentage.
	 */
	protected static long    gatheredChars     = 0;
	protected static long    totalChars = 0;

	protected static final int    averageSegmentLength = 10;
	protected static final int    blanksRate           = 15;
	protected static final String blanks               = "          ";

	/**
	 * RecognitionTest commands :<br>
	 * <br>
	 * java RecognitionTest seed=&lt;long&gt; class=&lt;className&gt;<br>
	 * <li> the seed is forced to the given long value, </li>
	 * <li> the class name is the class name of the TextHandler to be tested. </li>
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		seed = System.currentTimeMillis();
		// Default handler class when no class= argument is given.
		handlerClassName = "com.ibm.vap.pdp.editor.core.DummyHandler";
		analyzeArgs(args);
		
		rand = new Random(seed);
		long start = System.currentTimeMillis();
		try {
			System.out.println("Start Recognition test, class=" + handlerClassName + ", seed=" + seed);
			TextEventHandler handler = (TextEventHandler) instanciate(handlerClassName);
			RecognitionTest tester = new RecognitionTest();
			tester.setTextEventHandler(handler);
			tester.test();
			System.out.println("Stop Recognition test, " + (testCount - 1) + " tests performed, " + gatheredChars + "/" + totalChars + " gathered chars (" + (100 * gatheredChars / totalChars) + "%), time=" + (System.currentTimeMillis()-start));
		} catch (Throwable t) {
			System.err.println("Error executing test #" + testCount);
			t.printStackTrace();
		}
	}
	
	protected static void analyzeArgs(String[] args) {
		for (int i = 0; i < args.length ; i++) {
			analyzeArg(args[i]);
		}
	}
	
	/**
	 * Unlike EditionEngineTest, names here are case-sensitive and only seed= and class= are
	 * understood; other arguments are ignored.
	 */
	protected static void analyzeArg(String arg) {
		if (arg.startsWith("seed=")) {
			seed = Long.parseLong(arg.substring("seed=".length()));
		} else if (arg.startsWith("class=")) {
			handlerClassName = arg.substring("class=".length());
		}
	}
	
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
	public RecognitionTest() {
	}

	public void setTextEventHandler(TextEventHandler eventHandler) {
		handler = eventHandler;
	}

	/**
	 * Runs 30 sessions of 30 generations each, and the generated length is (usr + 1) squared, from
	 * 1 to 900 counted characters. With automatic recognition turned off, the explicit
	 * doPatternRecognition call is where recognition is requested.
	 */
	@SuppressWarnings("unchecked")
	public void test() {
		for (int usr = 0; usr < 30; usr++) {
			UserChangesMgr ucm = new UserChangesMgr();
			ucm.setAutomaticPatternRecognition(false);
			handler.setSourceCodeMixer(ucm);
			for (int gen = 0; gen < 30; gen++) {
				GeneratedInfo generated = makeGenerated((usr + 1) * (usr + 1));
				ucm.setGeneratedInfo(generated);
				for (int chg = 0; chg < 5; chg++) {
					makeChange();
				}
				// Text and user character count are taken before recognition so that
				// checkRecognition can require identical text and measure the drop.
				String textBefore = ucm.text().toString();
				int userCharsBefore = countUserChars(ucm);
				ucm.doPatternRecognition();
				checkRecognition(textBefore, userCharsBefore);
			}
		}
	}

	/**
	 * Sums the lengths of the segments marked as user code.
	 */
	protected int countUserChars(UserChangesMgr ucm) {
		int count = 0;
		Iterator segments = ucm.segments(null, null, true, true, false);
		while (segments.hasNext()) {
			TextSegment segment = (TextSegment)segments.next();
			if (segment.isUserCode()) {
				count += segment.length();
			}
		}
		return count;
	}

	protected void checkRecognition(String textBefore, int userCharsBefore) {
		UserChangesMgr ucm = (UserChangesMgr)handler.getSourceCodeMixer();
		if (! ucm.text().toString().equals(textBefore)) {
			throw new RuntimeException("Wrong text after recognition at test #" + testCount);
		}
		int userCharsAfter = countUserChars(ucm);
		totalChars += textBefore.length();
		// A drop from 40 user characters to 25 adds 15 to gatheredChars, while totalChars grows by
		// the whole text length.
		gatheredChars += userCharsBefore - userCharsAfter;
		testCount++;
	}

	/**
	 * Builds random generated text with nested tags. Only single appended characters are counted
	 * in i, and the loop ends once i reaches length with every tag closed. On a 1-in-10 draw a tag
	 * opens when none is open or when a draw in 0..length-1 is at least i; otherwise the innermost
	 * tag closes. Once i >= length every such draw closes a tag, so the nesting unwinds.
	 */
	protected GeneratedInfo makeGenerated(int length) {
		GeneratedCodeMgr generated = new GeneratedCodeMgr();
		String tagName = "Root";
		int tagCount = 0;
		int level = 0;
		int idx;
		for (int i = 0; i < length || level > 0; ) {
			int r = rand.nextInt(10);
			if (r == 0) {
				r = rand.nextInt(length);
				if (level == 0 || r >= i) {
					level++;
					// Tag names are dotted paths: from Root the first open gives Root.1 and a
					// child of it gives Root.1.1. Closing that child restores tagCount to 1 and
					// the name to Root.1, so the next child is Root.1.2.
					tagName += "." + (++tagCount);
					tagCount = 0;
					generated.beginTag(tagName);
				} else { // close tag
					generated.endTag(tagName);
					idx = tagName.lastIndexOf('.');
					tagCount = Integer.parseInt(tagName.substring(idx + 1));
					tagName  = tagName.substring(0, idx);
					level--;
				}
			} else {
				// One draw in 15 appends a run of 1 to 10 blanks, which does not advance i.
				// Otherwise one character is added: a space one time in 15 and an uppercase letter
				// the rest of the time.
				if (rand.nextInt(blanksRate) == 0) {
					generated.appendText(blanks.substring(0, 1 + rand.nextInt(blanks.length())));
				} else {
					char c;
					if (rand.nextInt(blanksRate) == 0) {
						c = ' ';
					} else {
						c = (char)('A' + rand.nextInt(26));
					}
					generated.appendText(Character.toString(c));
					i++;
				}
			}
		}
		return generated;
	}
	
	/**
	 * Uses the same edit scheme as EditionEngineTest.makeChange, except that inserted text is made
	 * of fresh random characters rather than pieces of the current text.
	 */
	protected void makeChange() {
		CharSequence text = handler.getSourceCodeMixer().text();
		int    totalLength  = text.length();
		int    start        = 0;
		int    stop         = 0;
		int    removeLength = 0;
		CharSequence toInsert = "";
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
			toInsert     = text.subSequence(start, stop).toString();
			break;
		}
		
		StringBuffer result = new StringBuffer(totalLength - removeLength + toInsert.length());
		result.append(text.subSequence(0, start));
		result.append(toInsert);
		result.append(text.subSequence(stop, totalLength));
		
		handler.replaceText(start, stop, toInsert);
		
		check(result);
	}
	
	/**
	 * Compares the mixer text with the expected buffer, length first and then characters from the
	 * end, and counts the change as a passed test.
	 */
	protected void check(StringBuffer buf) {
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
	 * Returns length random characters, each a space one time in 15 and a lowercase letter
	 * otherwise, so inserted letters differ in case from the uppercase generated letters.
	 */
	protected CharSequence makeTextToInsert(int length) {
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			chars[i] = (char) ((rand.nextInt(blanksRate) == 0) ? ' ' : 'a' + rand.nextInt(26));
		}
		return String.valueOf(chars);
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
	 * Depth-first dump of the tag tree with four spaces of indentation per depth level.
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
		Iterator nodes = mixer.nodes(false);
		while (nodes.hasNext()) {
			TextNode node = (TextNode)nodes.next();
			showNode(node, buffer);
		}
	}
		
	/**
	 * Writes one line per node: depth indentation, the node, then its [startIndex,stopIndex]
	 * range.
	 */
	protected void showNode(TextNode node, StringBuffer buffer) {
		for (int i = 0; i < node.getDepth(); i++) {
			buffer.append("    ");
		}
		buffer.append(node).append('[').append(node.startIndex()).append(',').append(node.stopIndex()).append(']').append('\n');
	}
	
}
