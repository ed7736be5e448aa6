/*
 * A randomized stress test for a TextEventHandler. It builds generated text that repeats the
 * reference line and wraps it in randomly nested tags. It loads that into a fresh UserChangesMgr
 * given to the handler, then applies random replacements through the handler. After each
 * replacement it compares the mixer's text with an expected copy built independently in a
 * StringBuffer, and throws at the first mismatch. Every random choice draws from the one static
 * Random seeded in main, so rerunning with the same seed= argument and the same call order replays
 * the same run.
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
 * A utility class to test a TextEventHandler
 *
 */
public class TextEventHandlerTest
{
	/**
	 * Upper bound on the length of one text run between two tag events in makeGenerated.
	 */
	public static final int MAX_GAP = 1000;
	
	/**
	 * Generated text is this line repeated, and makeText draws inserted characters from it, so
	 * every character in the mixer's text comes from this set.
	 */
	public static final String line =    "0123456789          ABCDEFGHIJKLMNOPQRSTUVWXYZ              abcdefghijklmnopqrstuvwxyz             \n"; // Do not change these characters !!!!
	public static final int    lineLength = line.length();
	
	
	protected static long seed;
	protected static String handlerClassName;
	
	protected static Random rand;
	
	protected TextEventHandler handler;

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
		+"5725-H03\n"
		+"(C) Copyright Sample Vendor Corp. 2010, 2015.   All rights reserved.\n"
		+"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";


	/**
     * @return the TextEventHandler
     */
    public TextEventHandler getTextEventHandler()
    {
	    return handler;
    }
        
//
//                                          M a i n 
//                                          - - - -
//    
	
	public static void main(String[] args)
	{
		// Default seed. An explicit seed= argument overrides it, because rand is created only
		// after analyzeArgs has run.
		seed = System.currentTimeMillis();
		handlerClassName = "com.ibm.vap.pdp.editor.core.DummyHandler";
		analyzeArgs(args);
		rand = new Random(seed);
				
		long start = System.currentTimeMillis();
		try
		{
			System.out.println("Start TextEventHandler test, class="+handlerClassName+", seed="+seed);
			TextEventHandler handler = (TextEventHandler) instanciate(handlerClassName);
			TextEventHandlerTest tester = new TextEventHandlerTest();
			tester.setTextEventHandler(handler);
			tester.test();
			System.out.println("Stop TextEventHandler test, time="+(System.currentTimeMillis()-start));
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
	}
	
	protected static void analyzeArgs(String[] args)
	{
		for (int i = 0; i < args.length; i++)
		{
			analyzeArg(args[i]);
		}
	}
	
	protected static void analyzeArg(String arg)
	{
		// Prefixes are case-sensitive and unknown arguments are ignored. The substring offsets 5
		// and 6 are the lengths of "seed=" and "class=".
		if (arg.startsWith("seed="))
		{
			seed = Long.parseLong(arg.substring(5));
		}
		else if (arg.startsWith("class="))
		{
			handlerClassName = arg.substring(6);
		}
	}
	
	protected static Object instanciate(String className)
	{		
		try
		{
			// The class needs an accessible no-argument constructor. Any exception from lookup or
			// construction goes to Util.rethrow, and its result is thrown.
			Class c = Class.forName(className);
		    return c.newInstance();
		}
		catch(Exception e)
		{
			throw Util.rethrow(e);
		}
	}
	public void setTextEventHandler(TextEventHandler eventHandler)
	{
		handler = eventHandler;
	}
	
	public void test()
    {
		int testCount = 0; 
		
		// nbLine takes the values 1, 5, 25 and 125, with 10 runs each, so testCount ends at 40.
		for (int nbLine = 1; nbLine <= 125; nbLine *= 5)
		{
	    	for (int count = 0; count < 10; count++)
	    	{
	    		// Make generated tags information
	    		GeneratedInfo generated = makeGenerated(nbLine);
				// A new mixer for each run, so no run sees state left over from an earlier one.
				SourceCodeMixer scm = new UserChangesMgr();
				scm.setAutomaticPatternRecognition(false);
				scm.setGeneratedInfo(generated);
	    		handler.setSourceCodeMixer(scm);
	    		
				testCount++;
				applyChanges(testCount);
	    	}
		}
    }

	protected GeneratedInfo makeGenerated(int nbLine)
    {
		GeneratedCodeMgr generated = new GeneratedCodeMgr();
		String tagName = "Root";
		int tagCount = 0;
		int level = 0;
		int index = 0;
		// Target length of the generated text. With nbLine = 5 it is five whole copies of the
		// reference line.
		int maxIndex = nbLine * lineLength;
		int maxLevel = bitLength(maxIndex); 
		for (;;)
		{
			// The bound is maxIndex-index+1 and the result is below it, so index+gap never passes
			// maxIndex. Once index equals maxIndex the bound is 1 and gap is 0, so only tags are
			// added from then on.
			int gap = chooseValueDecreasingProbability(Math.min(maxIndex-index+1, MAX_GAP));
			appendText(index, gap, generated);
			// Stops only at the end of the text with every tag closed, and then with one chance in
			// three. Otherwise openTag at level 0 opens another tag.
			if (index + gap == maxIndex && level == 0)
			{
				if (rand.nextInt(3) == 0) return generated;  // Without any more 'end' tag
			}
			if (openTag(level, maxLevel, index, maxIndex))
			{
				level++;
				// tagName is the dotted path and tagCount is the sibling number. From Root.1
				// (tagCount 0) an open gives Root.1.1. A close then restores tagCount 1, so the
				// next open gives Root.1.2.
				tagName = tagName+"."+(++tagCount);
				tagCount = 0;
				generated.beginTag(tagName);
			}
			else
			{
				generated.endTag(tagName);
				int dot = tagName.lastIndexOf('.');
				tagCount = Integer.parseInt(tagName.substring(dot+1));
				tagName = tagName.substring(0,dot);
				level--;
			}
			index += gap;
		}
    }

	protected void printTags(GeneratedInfo generated)
    {
		StringBuffer buffer = new StringBuffer();
		showTags(generated, buffer);
		System.out.println(buffer);
    }

	protected void printNodes(SourceCodeMixer mixer)
    {
		StringBuffer buffer = new StringBuffer();
		showNodes(mixer, buffer);
		System.out.println(buffer);
    }

	protected void showTags(GeneratedInfo generated, StringBuffer buffer)
    {
		showTag(generated.getRootTag(), buffer);
    }

	protected void showTag(GeneratedTag tag, StringBuffer buffer)
    {
		for (int i = 0; i < tag.getDepth(); i++) buffer.append("    ");
		buffer.append(tag).append('\n');
		Iterator subTags = tag.sons().iterator();
		while (subTags.hasNext())
		{
			showTag((GeneratedTag)subTags.next(), buffer);
		}

    }

	protected void showNodes(SourceCodeMixer mixer, StringBuffer buffer)
    {
		Iterator nodes = mixer.nodes(false);
		while (nodes.hasNext())
		{
			TextNode node = (TextNode) nodes.next();
			showNode(node, buffer);
		}
    }

	protected void showNode(TextNode node, StringBuffer buffer)
    {
		for (int i = 0; i < node.getDepth(); i++) buffer.append("    ");
		buffer.append(node).append('[').append(node.startIndex()).append(',').append(node.stopIndex()).append(']').append('\n');
    }

	protected void appendText(int index, int length, GeneratedCodeMgr generated)
    {
		// Reducing index modulo lineLength keeps the appended text in phase with the reference
		// line, so consecutive calls build one continuous repetition of it.
		if (index >= lineLength)
		{
			index %= lineLength;
		}
		
		// Splits at the line end. With index = lineLength-3 and length 5, it appends the last 3
		// characters, then wraps and appends the first 2.
		while (index + length > lineLength)
		{
			generated.appendText(line.subSequence(index, lineLength));
			length -= lineLength-index;
			index = 0;
		}
		if (length > 0)
		{
			generated.appendText(line.subSequence(index, index+length));
		}
    }

	protected boolean openTag(int level, int maxLevel, int index, int maxIndex)
    {
		// Level 0 always opens and maxLevel always closes, which keeps the nesting depth between 1
		// and maxLevel while inside Root.
		if (level == 0) return true;
		if (level == maxLevel) return false;
		
		switch (rand.nextInt(3))
		{
			case 0:
				return true;
			case 1:
				return false;
			default:
				// Opening becomes less likely as index nears maxIndex. At index == maxIndex this
				// branch always closes, which lets the tree unwind.
				if (rand.nextInt(maxIndex) > index) return true;
				return false;
		}
    }

	protected void applyChanges(int testCount)
    {
	    // Runs ten more changes than the initial text length.
	    int nbChanges = handler.getSourceCodeMixer().text().length()+10;
	    
	    StringBuffer result = new StringBuffer();
		for (int i = 1; i <= nbChanges; i++)
		{
			CharSequence text = handler.getSourceCodeMixer().text();
		    int totalLength = text.length();
		    int nbChars = chooseChangeLength(totalLength);
		    int replacedLength = chooseChangeLength(totalLength);
		    // replacedLength is below totalLength, so this bound is positive and stop stays below
		    // totalLength. The new length, totalLength-replacedLength+nbChars, is therefore at
		    // least 1, which keeps the next round's nextInt bounds valid.
		    int start = rand.nextInt(totalLength - replacedLength);
		    int stop = start + replacedLength;
		    CharSequence chars = makeText(nbChars);
		    
		    result.setLength(0);
		    result.ensureCapacity(totalLength - replacedLength + nbChars);
		    // The expected text is copied from the pre-change text before replaceText runs.
		    result.append(text.subSequence(0, start));
		    result.append(chars);
		    result.append(text.subSequence(stop, totalLength));
			handler.replaceText(start, stop, chars);
			check(result, i, testCount);
		}
    }

	protected void check(StringBuffer buf, int changeCount, int testCount)
    {
	    CharSequence text = handler.getSourceCodeMixer().text();
		int len = text.length();
		if (buf.length() != len)
		{
			throw new RuntimeException("Wrong length at change #"+changeCount+" of test #"+testCount);
		}
		// The length is compared first so the character loop can index both sequences with the
		// same bound.
		while ( --len >= 0)
		{
			if (text.charAt(len) != buf.charAt(len))
			{
				throw new RuntimeException("Wrong text at change #"+changeCount+" of test #"+testCount);
			}
		}
    }

	protected void applyOneChange()
    {
	    
			CharSequence text = handler.getSourceCodeMixer().text();
		    int totalLength = text.length();
		    int nbChars = chooseChangeLength(totalLength);
		    int replacedLength = chooseChangeLength(totalLength);
		    // Picks the range and insertion text the same way as applyChanges.
		    int start = rand.nextInt(totalLength - replacedLength);
		    int stop = start + replacedLength;
		    CharSequence chars = makeText(nbChars);
		    
		    StringBuffer result = new StringBuffer(totalLength - replacedLength + nbChars);
		    result.append(text.subSequence(0, start));
		    result.append(chars);
		    result.append(text.subSequence(stop, totalLength));
			handler.replaceText(start, stop, chars);
	    }

	/**
	 * Choose a change (or segment) length, with 'probability' distribution of length
	 */
	protected int chooseChangeLength(int maxLength)
    {
		// Takes the minimum of six uniform draws, which favors short lengths.
		return chooseValueDecreasingProbability(maxLength, 5);
    }

	/**
	 * Choose a value between 0 and maxValue (exclusive), with low probability of large values
	 */
	protected int chooseValueDecreasingProbability(int maxValue)
    {
		// For maxValue 1000, bitLength is 10, so it takes 5 extra draws: the minimum of six.
		return chooseValueDecreasingProbability(maxValue, bitLength(maxValue)/2);
    }

	protected int bitLength(int value)
    {
		// The number of significant bits of the magnitude. For example, bitLength(1000) = 10 and
		// bitLength(0) = 0.
		if (value < 0) value = -value;
		int count = 0;
		while (value > 0)
		{
			value >>= 1;
			count++;
		}
		return count;
    }

	/**
	 * Choose a value between 0 and maxValue (exclusive)
	 * @param maxValue must be positive
	 * @return the length of the interval, decreasing probabilities
	 */
	protected int chooseValueDecreasingProbability(int maxValue, int decreaseProbability)
    {
		// Random.nextInt needs maxValue > 0. Each extra draw can only lower the result, so larger
		// decreaseProbability skews it toward 0.
		int minValue = rand.nextInt(maxValue);
		while (decreaseProbability-- > 0)
		{
			minValue = Math.min(rand.nextInt(maxValue), minValue);
		}
		return minValue;
    }

	/**
	 * Generate some text, with characters taken from the reference line
	 */
	protected CharSequence makeText(int length)
    {
	    StringBuffer buffer = new StringBuffer(length);
	    while (length-- > 0)
	    {
	    	// Draws uniformly from the reference line, including its blanks and the newline.
	    	buffer.append(line.charAt(rand.nextInt(lineLength)));
	    }
	    return buffer.toString();
    }
}
