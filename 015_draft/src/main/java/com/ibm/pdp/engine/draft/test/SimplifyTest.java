/*
 * Runs a reproducible randomized test of a TextEventHandler's replaceText against a plain
 * StringBuffer model of the expected text. main reads the seed and handler class, then seeds the
 * one shared Random that drives every choice. test() runs nine trials. Each trial builds a random
 * tag tree over text cut from the repeated line, installs it through a fresh UserChangesMgr, and
 * calls applyChanges. applyChanges performs three replacements and compares the handler's text
 * with the model after each one.
 */
package com.ibm.pdp.engine.draft.test;

import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextEventHandler;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.editor.core.UserChangesMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedCodeMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.Util;

import java.util.Iterator;
import java.util.Random;

/**
 * This class tests the replaceText method of a TextEventHandler.
 * 
 * When started, this class does:
 * 1/ instantiate a TextEventHandler from its class name.
 * 2/ create a GeneratedCodeMgr containing random text and tags.
 * 3/ associate this GeneratedCodeMgr to a new SourceCodeMixer given to the handler.
 * 4/ make a few random changes on the TextEventHandler and check the resulting text.
 * 
 * The 2-3-4 sequence is repeated several times.
 */
public class SimplifyTest {

	/**
	 * Caps the length of one text chunk between two tag boundaries in makeGenerated.
	 */
	public static final int MAX_GAP = 1000;
	/**
	 * All generated and inserted characters come from this line, so generated text is this line
	 * repeated and cut at arbitrary points.
	 */
	public static final String line = "0123456789          ABCDEFGHIJKLMNOPQRSTUVWXYZ              abcdefghijklmnopqrstuvwxyz             \n";
	public static final int lineLength = line.length();
	/**
	 * Defaults to the current time and is printed at start, so a failing run can be replayed by
	 * passing seed=<value>.
	 */
	protected static long seed;
	protected static String handlerClassName;
	/**
	 * Shared by every random choice, so the same seed gives the same run only if the calls happen
	 * in the same order.
	 */
	protected static Random rand;
	protected TextEventHandler handler;
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public TextEventHandler getTextEventHandler() {
		return handler;
	}

	/**
	 * Bad arguments throw before the try block, so they end main with an uncaught exception
	 * instead of a printed stack trace.
	 */
	public static void main(String[] args) {
		seed = System.currentTimeMillis();
		handlerClassName = "com.ibm.vap.pdp.editor.core.DummyHandler";
		analyzeArgs(args);
		// Created after analyzeArgs so that a seed= argument is the one used.
		rand = new Random(seed);
		long start = System.currentTimeMillis();
		try {
			System.out.println("Start simplify test, class=" + handlerClassName + ", seed=" + seed);
			TextEventHandler handler = (TextEventHandler) instanciate(handlerClassName);
			SimplifyTest tester = new SimplifyTest();
			tester.setTextEventHandler(handler);
			tester.test();
			System.out.println("Stop simplify test, time=" + (System.currentTimeMillis() - start));
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	protected static void analyzeArgs(String[] args) {
		for (int i = 0; i < args.length; i++) {
			analyzeArg(args[i]);
		}
	}

	/**
	 * Arguments with neither prefix are ignored, and a later argument overrides an earlier one of
	 * the same kind.
	 */
	protected static void analyzeArg(String arg) {
		if (arg.startsWith("seed=")) {
			seed = Long.parseLong(arg.substring(5));
		} else if (arg.startsWith("class=")) {
			handlerClassName = arg.substring(6);
		}
	}

	protected static Object instanciate(String className) {
		try {
			Class c = Class.forName(className);
			// Needs an accessible no-arg constructor; any reflective failure goes to Util.rethrow
			// and its result is thrown.
			return c.newInstance();
		} catch (Exception e) {
			throw Util.rethrow(e);
		}
	}

	public void setTextEventHandler(TextEventHandler eventHandler) {
		handler = eventHandler;
	}

	public void test() {
		int testCount = 0;
		// nbLine takes 1, 5 and 25, so with three runs each, testCount goes from 1 to 9.
		for (int nbLine = 1; nbLine <= 25; nbLine *= 5) {
			for (int count = 0; count < 3; count++) {
				GeneratedInfo generated = makeGenerated(nbLine);
				printTags(generated);
				SourceCodeMixer scm = new UserChangesMgr();
				// Automatic recognition is turned off; applyChanges calls doPatternRecognition
				// itself after each replacement.
				scm.setAutomaticPatternRecognition(false);
				scm.setGeneratedInfo(generated);
				this.handler.setSourceCodeMixer(scm);
				applyChanges(++testCount);
			}
		}
	}

	protected GeneratedInfo makeGenerated(int nbLine) {
		GeneratedCodeMgr generated = new GeneratedCodeMgr();
		String tagName = "Root";
		int tagCount = 0;
		int level = 0;
		// Total text length is exactly nbLine lines, so at most maxLevel nesting levels are
		// allowed, e.g. bitLength(1000) = 10.
		int maxIndex = nbLine * lineLength;
		int maxLevel = bitLength(maxIndex);
		int index = 0;
		for (;;) {
			// The +1 lets gap reach the remaining length exactly, because nextInt is exclusive:
			// index 95 and maxIndex 100 give gaps 0 to 5. At the end maxValue is 1, so only
			// zero-length gaps follow, producing empty tags.
			int maxValue = maxIndex - index + 1;
			int gap = chooseValueDecreasingProbability(Math.min(maxValue, MAX_GAP));
			appendText(index, gap, generated);
			// Stops only with all text emitted and every tag closed, and then only on a
			// one-in-three draw; otherwise openTag at level 0 starts another top-level tag.
			if (index + gap == maxIndex && level == 0 && rand.nextInt(3) == 0) break;
			if (openTag(level, maxLevel, index, maxIndex)) {
				level++;
				// Names encode the path, e.g. inside "Root.1" after two closed children the next
				// one is "Root.1.3".
				tagName = tagName + '.' + (++tagCount);
				tagCount = 0;
				generated.beginTag(tagName);
			} else {
				generated.endTag(tagName);
				int dot = tagName.lastIndexOf('.');
				// Restores the closed tag's sibling number so its next sibling gets the following
				// number.
				tagCount = Integer.parseInt(tagName.substring(dot + 1));
				tagName = tagName.substring(0, dot);
				level--;
			}
			index += gap;
		}
		return generated;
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
	 * Indents four spaces per depth level, then recurses into children in order.
	 */
	protected void showTag(GeneratedTag tag, StringBuffer buffer) {
		for (int i = 0; i < tag.getDepth(); i++) {
			buffer.append("    ");
		}
		buffer.append(tag).append('\n');
		for (Iterator subTags = tag.sons().iterator(); subTags.hasNext();) {
			showTag((GeneratedTag) subTags.next(), buffer);
		}
	}

	protected void showNodes(SourceCodeMixer mixer, StringBuffer buffer) {
		for (Iterator nodes = mixer.nodes(false); nodes.hasNext();) {
			TextNode node = (TextNode) nodes.next();
			showNode(node, buffer);
		}
	}

	protected void showNode(TextNode node, StringBuffer buffer) {
		for (int i = 0; i < node.getDepth(); i++) {
			buffer.append("    ");
		}
		buffer.append(node).append('[').append(node.startIndex()).append(',').append(node.stopIndex()).append(']').append('\n');
	}

	protected void appendText(int index, int length, GeneratedCodeMgr generated) {
		// Maps the position onto the line. If it lies 3 chars before the line end and length is
		// 10, the loop emits those 3 chars, then the 7 remaining come from the line start.
		if (index >= lineLength) index = index % lineLength;
		while (index + length > lineLength) {
			generated.appendText(line.subSequence(index, lineLength));
			length -= lineLength - index;
			index = 0;
		}
		if (length > 0) {
			generated.appendText(line.subSequence(index, index + length));
		}
	}

	/**
	 * Level 0 always opens and maxLevel always closes. Otherwise it opens or closes with one-third
	 * chance each, and in the last third opens with probability falling as index grows, so tags
	 * tend to open early and close late.
	 */
	protected boolean openTag(int level, int maxLevel, int index, int maxIndex) {
		if (level == 0) return true;
		if (level == maxLevel) return false;
		switch (rand.nextInt(3)) {
		case 0:
			return true;
		case 1:
			return false;
		default:
			if (rand.nextInt(maxIndex) > index) {
				return true;
			} else {
				return false;
			}
		}
	}

	protected void applyChanges(int testCount) {
		int nbChanges = 3;
		StringBuffer result = new StringBuffer();
		for (int i = 1; i <= nbChanges; i++) {
			// Re-read each time so every change applies to the result of the previous one.
			CharSequence text = handler.getSourceCodeMixer().text();
			int totalLength = text.length();
			int nbChars = chooseChangeLength(totalLength);
			int replacedLength = chooseChangeLength(totalLength);
			// start is below totalLength - replacedLength, so stop stays at most totalLength - 1
			// and the text keeps at least one char.
			int start = rand.nextInt(totalLength - replacedLength);
			int stop = start + replacedLength;
			CharSequence chars = makeText(nbChars);
			System.out.println("Replace interval [" + start + "," + stop + "] with " + chars.length() + " chars.");
			result.setLength(0);
			result.ensureCapacity(totalLength - replacedLength + nbChars);
			// The expected text is built from the text as it was before replaceText, which keeps
			// it independent of the handler.
			result.append(text.subSequence(0, start));
			result.append(chars);
			result.append(text.subSequence(stop, totalLength));
			this.handler.replaceText(start, stop, chars);
			// Runs before check, so the comparison covers the text after recognition.
			handler.getSourceCodeMixer().doPatternRecognition();
			check(result, i, testCount);
		}
	}

	/**
	 * Compares lengths first, then scans every char from the end, naming the change and test
	 * numbers in the failure message.
	 */
	protected void check(StringBuffer buf, int changeCount, int testCount) {
		CharSequence text = handler.getSourceCodeMixer().text();
		int len = text.length();
		if (buf.length() != len) {
			throw new RuntimeException("Wrong length at change #" + changeCount + " of test #" + testCount);
		}
		while (--len >= 0) {
			if (text.charAt(len) != buf.charAt(len)) {
				throw new RuntimeException("Wrong text at change #" + changeCount + " of test #" + testCount);
			}
		}
	}

	/**
	 * Makes one random replacement the same way as an applyChanges step, with no recognition and
	 * no check.
	 */
	protected void applyOneChange() {
		CharSequence text = handler.getSourceCodeMixer().text();
		int totalLength = text.length();
		int nbChars = chooseChangeLength(totalLength);
		int replacedLength = chooseChangeLength(totalLength);
		int start = rand.nextInt(totalLength - replacedLength);
		int stop = start + replacedLength;
		CharSequence chars = makeText(nbChars);
		StringBuffer result = new StringBuffer(totalLength - replacedLength + nbChars);
		result.append(text.subSequence(0, start));
		result.append(chars);
		result.append(text.subSequence(stop, totalLength));
		this.handler.replaceText(start, stop, chars);
	}

	/**
	 * Takes the minimum of six draws, so long changes are rare: the chance of a result at least
	 * half of maxLength is about 1/64.
	 */
	protected int chooseChangeLength(int maxLength) {
		return chooseValueDecreasingProbability(maxLength, 5);
	}

	/**
	 * The number of extra draws grows with magnitude: maxValue 1000 has bitLength 10, giving 5
	 * extra draws and 6 in all.
	 */
	protected int chooseValueDecreasingProbability(int maxValue) {
		return chooseValueDecreasingProbability(maxValue, bitLength(maxValue) / 2);
	}

	/**
	 * Counts the shifts needed to reach zero: 1000 gives 10, 1 gives 1, 0 gives 0.
	 */
	protected int bitLength(int value) {
		if (value < 0) value = -value;
		int count = 0;
		while (value > 0) {
			value = value >> 1;
			count++;
		}
		return count;
	}

	/**
	 * Draws decreaseProbability + 1 values in [0, maxValue) and keeps the smallest; maxValue must
	 * be positive or nextInt throws.
	 */
	protected int chooseValueDecreasingProbability(int maxValue, int decreaseProbability) {
		int minValue = rand.nextInt(maxValue);
		while (decreaseProbability-- > 0) {
			minValue = Math.min(rand.nextInt(maxValue), minValue);
		}
		return minValue;
	}

	/**
	 * Chars are picked uniformly from line, so inserted text can contain spaces and newlines.
	 */
	protected CharSequence makeText(int length) {
		StringBuffer buffer = new StringBuffer(length);
		while (length-- > 0) {
			buffer.append(line.charAt(rand.nextInt(lineLength)));
		}
		return buffer.toString();
	}
}
