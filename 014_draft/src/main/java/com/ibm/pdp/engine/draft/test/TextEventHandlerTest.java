/*
 * Stress-tests a TextEventHandler by building random tagged generated text, loading it into a
 * fresh UserChangesMgr mixer, then applying many random replacements and comparing the mixer's
 * text after each one with the same edit applied to a StringBuffer. main reads seed= and class=
 * arguments, seeds the shared static Random, creates the handler by reflection and runs test().
 * setTextEventHandler must be called before test(), since the handler field starts null. Every
 * random choice comes from the one Random, so a failing run can be replayed from the printed seed.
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

/*
 ******************************************************************************
 * This class is a stand alone test program for text event handler
 * (see TextEventHandler) testing.
 *
 * You may pass the following command line arguments :
 *		class=<name> : 		the type of the text event handler to instanciate
 *		seed=<value> : 		help you to debug your code with deterministic (and so easily 
 *							reproductible) tests.
 *  
 ******************************************************************************
 */

public class TextEventHandlerTest
{
	// Maximum length of a chunk of text between two tags
	public static final int				MAX_GAP			= 1000;			 
											
	/**
	 * Supplies every character of generated and inserted text; lineLength counts the trailing
	 * newline.
	 */
	public static final String 			line 			=               
				"0123456789          ABCDEFGHIJKLMNOPQRSTUVWXYZ              abcdefghijklmnopqrstuvwxyz             \n";
				
	public static final int 			lineLength 		= line.length(); 

	/******************************************************************************
	 *	These parameters may be set from command line arguments
	 ******************************************************************************/
	protected static long 				seed 	;
	protected static String 			handlerClassName;

	/******************************************************************************
	 *	These fiels are used during test sequence
	 ******************************************************************************/
	protected static Random 			rand;								// Random generator

	/**
	 * main declares a local of the same name, so only setTextEventHandler fills this field.
	 */
	protected TextEventHandler 			handler = null;						// Event handler to perfrom test on 

	public static final String	copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	public TextEventHandler getTextEventHandler()
	{
		return handler;	
	}
		
	// Main
	//	seed=
	//	class=
	public static void main(String[] args)
	{
		// The default seed is the clock; it is printed so a run can be repeated with seed=.
		seed = System.currentTimeMillis();
		handlerClassName = 
			"com.ibm.vap.pdp.editor.core.DummyHandler";
		// Runs after the defaults so arguments override them, and before the Random is created so
		// a seed= value takes effect; it sits outside the try, so a malformed number ends main
		// with an exception.
		analyzeArgs(args);
		rand = new Random(seed);
		long start = System.currentTimeMillis();
		try
		{
			System.out.println("Start TextEventHandler test, class=" + handlerClassName + ", seed=" + seed);
			TextEventHandler 	handler 	= 
				(TextEventHandler)instanciate(handlerClassName);
			TextEventHandlerTest tester 	= new TextEventHandlerTest();
			tester.setTextEventHandler(handler);
			tester.test();
			
			System.out.println("Stop TextEventHandler test, time=" + 
				(System.currentTimeMillis() - start));
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
	}
	
	protected static void analyzeArgs(String[] args)
	{
		for (int i = 0 ; i < args.length ; i++)
			analyzeArg(args[i]);
	}
	
	protected static void analyzeArg(String arg)
	{
		// Seed
		if (arg.startsWith("seed="))
		{
			// Arguments with any other prefix are ignored without notice.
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
			// Needs a class with a public no-argument constructor; any checked failure is passed
			// to Util.rethrow and whatever it returns is thrown.
			Class<?> c = Class.forName(className); 
			return c.newInstance(); 
		}
		catch (Exception e) 
			{ throw Util.rethrow(e); }
	}

	public void setTextEventHandler(TextEventHandler eventHandler)
	{
		this.handler = eventHandler;
	}
	
	public void test()
	{
		int nbLine = 1;
		int testCount = 0;
		// nbLine takes the values 1, 5, 25 and 125, with ten tests each, so forty tests are
		// numbered 1 to 40 by testCount.
		while (nbLine <= 125)
		{
			for (int count = 0 ; count < 10 ; count++)
			{
				GeneratedInfo generated = this.makeGenerated(nbLine);
				// A new mixer for each test keeps edits from one test out of the next.
				SourceCodeMixer scm = new UserChangesMgr();
				scm.setAutomaticPatternRecognition(false);
				scm.setGeneratedInfo(generated);
				handler.setSourceCodeMixer(scm);
				testCount++;
				applyChanges(testCount);
			}
			nbLine = nbLine * 5;						
		}
	}
	
	protected GeneratedInfo makeGenerated(int nbLine)
	{
		GeneratedCodeMgr generated 	= new GeneratedCodeMgr();
		String 			tagName 	= "Root";
		int 			tagCount 	= 0;
		int 			level		= 0;
		// maxIndex is the total generated length; maxLevel, its bit length, caps tag nesting, e.g.
		// maxIndex 1000 gives at most 10 levels.
		int 			maxIndex 	= nbLine * lineLength;
		int 			maxLevel 	= bitLength(maxIndex);
		int 			index 		= 0;
		int				gap;
		while (true)
		{
			// gap is below maxIndex - index + 1, so index + gap never passes maxIndex; once index
			// reaches maxIndex every gap is 0 and the loop only opens or closes tags.
			gap = chooseValueDecreasingProbability(Math.min(maxIndex - index + 1, MAX_GAP));
			appendText(index, gap, generated);
			// Ending needs all text emitted, no tag open and a one-in-three draw, so a finished
			// document can still gain extra empty tags.
			if (	(	(index + gap == maxIndex)
					&&	(level == 0)
					&&	(rand.nextInt(3) == 0)
					)
				)
				return(generated);
			if (openTag(level, maxLevel, index, maxIndex))
			{
				level++;
				tagCount++;
				// Tag names encode the path: Root opens Root.1, whose first child is Root.1.1;
				// closing Root.1.1 restores tagCount 1 and name Root.1, so the next sibling is
				// Root.1.2.
				tagName = tagName + "." + tagCount;
				tagCount = 0;
				generated.beginTag(tagName);
			}
			else
			{
				generated.endTag(tagName);
				int dot = tagName.lastIndexOf('.');
				tagCount = Integer.parseInt(tagName.substring(dot+1));
				tagName = tagName.substring(0, dot);
				level--;
			}
			index += gap;
		}
		
	}
	
	protected void printTags(GeneratedInfo generated)
	{
		StringBuffer	buffer = new StringBuffer();
		showTags(generated, buffer);
		System.out.println(buffer);
	}

	protected void printNodes(SourceCodeMixer mixer)
	{
		StringBuffer	buffer = new StringBuffer();
		showNodes(mixer, buffer);
		System.out.println(buffer);
	}

	protected void showTags(GeneratedInfo generated, StringBuffer buffer)
	{
		showTag(generated.getRootTag(), buffer);
	}

	protected void showTag(GeneratedTag tag, StringBuffer buffer)
	{
		for (int i = 0 ; i < tag.getDepth() ; i++) buffer.append("    ");
		buffer.append(tag).append('\n');
		Iterator	subTags = tag.sons().iterator();
		while (subTags.hasNext())
		{
			GeneratedTag	subTag = (GeneratedTag)subTags.next();
			showTag(subTag, buffer);
		}
	}

	protected void showNodes(SourceCodeMixer mixer, StringBuffer buffer)
	{
		Iterator	nodes = mixer.nodes(false);
		while (nodes.hasNext())
		{
			TextNode	node = (TextNode)nodes.next();
			showNode(node, buffer);
		}
	}

	protected void showNode(TextNode node, StringBuffer buffer)
	{
		for (int i = 0 ; i < node.getDepth() ; i++) buffer.append("    ");
		buffer.append(node).append('[').append(node.startIndex()).append(',').
			append(node.stopIndex()).append(']').append('\n');
	}

	protected void appendText(int index, int length, GeneratedCodeMgr generated)
	{
		// Maps the document offset to a column of line so the text stays continuous across calls;
		// e.g. index lineLength+3 with length lineLength appends line from column 3 to the end,
		// then columns 0 to 3.
		if (index >= lineLength) index = index % lineLength;
		while (	(index + length) > lineLength)
		{
			generated.appendText(line.subSequence(index, lineLength));
			length -= lineLength - index;
			index = 0;
		}
		if (length> 0) generated.appendText(line.subSequence(index, index + length));
	}
	
	/*
	 * This method returns true if a new tag must be opened while generating. 
	 * The generation is ended when the index going to be generated is equal to the last 
	 * and all opened tags have been closed.  
	 */
	protected boolean openTag(int level, int maxLevel, int index, int maxIndex)
	{
		// At level 0 a tag is always opened, so the document is wrapped in at least one tag; at
		// maxLevel one is always closed.
		if (level == 0) return(true);
		if (level == maxLevel) return(false);
		switch (rand.nextInt(3))
		{
			case 0	: return(true);
			case 1	: return(false);
			// Opens with probability (maxIndex - 1 - index) / maxIndex, so deep nesting is
			// likelier early and this branch never opens once index reaches maxIndex - 1.
			default	: if (rand.nextInt(maxIndex) > index) return(true);
						return(false);
		}
	}
	
	protected void applyChanges(int testCount)
	{
		// Longer documents get more edits: the initial text length plus 10.
		int 			nbChanges	= handler.getSourceCodeMixer().text().length() + 10;
		CharSequence	chars;
		int 			nbChars;
		int 			replacedLength = 0;
		int 			stop;
		int 			start;
		StringBuffer	result = new StringBuffer();
		for (int i = 1 ; i <= nbChanges ; i++)
		{
			CharSequence	text 		= handler.getSourceCodeMixer().text();
			int				totalLength	= text.length();
			nbChars 		= chooseChangeLength(totalLength);
			replacedLength 	= chooseChangeLength(totalLength);
			// Random.nextInt rejects a zero bound, so the text must be non-empty here;
			// replacedLength is below totalLength, which keeps the bound positive.
			start			= rand.nextInt(totalLength - replacedLength);
			stop			= start + replacedLength;
			chars			= makeText(nbChars);
			// The buffer is reused across changes; the expected text is built from the pre-edit
			// text before replaceText is called.
			result.setLength(0);
			result.ensureCapacity(totalLength - replacedLength + nbChars);
			result.append(text.subSequence(0, start));
			result.append(chars);
			result.append(text.subSequence(stop, totalLength));
			handler.replaceText(start, stop, chars);
			check(result, i, testCount);
		}
	}
	
	/**
	 * Fails fast on a length mismatch, then compares characters from the end; both messages carry
	 * the change and test numbers for replay.
	 */
	protected void check(StringBuffer buf, int changeCount, int testCount)
	{
		CharSequence text = handler.getSourceCodeMixer().text();
		int len = text.length();
		if (buf.length() != len) 
			throw new RuntimeException("Wrong length at change #" + changeCount + " of test #" + testCount);
		while (--len >= 0)
			if (text.charAt(len) != buf.charAt(len))
				throw new RuntimeException("Wrong text at change #" + changeCount + " of test #" + testCount);
	}
	
	/**
	 * Performs one edit like an iteration of applyChanges, with the same random draws in the same
	 * order, but calls no check.
	 */
	protected void applyOneChange()
	{
		CharSequence	chars;
		int 			nbChars;
		int 			replacedLength = 0;
		int 			stop;
		int 			start;
		CharSequence	text 		= handler.getSourceCodeMixer().text();
		int				totalLength	= text.length();
		nbChars 		= chooseChangeLength(totalLength);
		replacedLength 	= chooseChangeLength(totalLength);
		start			= rand.nextInt(totalLength - replacedLength);
		stop			= start + replacedLength;
		chars			= makeText(nbChars);
		StringBuffer	result = new StringBuffer(totalLength - replacedLength + nbChars);
		result.append(text.subSequence(0, start));
		result.append(chars);
		result.append(text.subSequence(stop, totalLength));
		handler.replaceText(start, stop, chars);
	}
	
	/*
	 * This method returns an integer value between 0 included
	 * and maxLenght excluded.
	 * The probability decreases as the value increases.
	 */
	protected int chooseChangeLength(int maxLength)
	{
		// Six uniform draws with the minimum kept, so short changes dominate.
		return(chooseValueDecreasingProbability(maxLength, 5));
	}
	
	/*
	 * This method returns an integer value between 0 included
	 * and maxValue excluded.
	 * The probability decreases as the value increases.
	 */
	protected int chooseValueDecreasingProbability(int maxValue)
	{
		// The number of extra draws grows with the range: maxValue 1000 has bit length 10, giving
		// 5 extra draws.
		return(chooseValueDecreasingProbability(maxValue, bitLength(maxValue)/2));
	}
	
	/*
	 * This method returns the bit length of an integer
	 * bitLength(0x00000000)	=	0;
	 * bitLength(0x00000001)	= 	1;
	 * bitLength(0x0000FFFF)	= 	16;
	 */
	protected int bitLength(int value)
	{
		// Negatives are negated first, so bitLength(-8) equals bitLength(8), which is 4.
		if (value < 0) value = -value;
		int count = 0;
		while (value > 0)
		{
			value = value >> 1;
			count++;
		}
		return count;
	}
		
	/*
	 * This method returns an integer value between 0 included
	 * and maxValue excluded.
	 * The higher decreaseProbability, the faster the probability decreases 
	 * as the value increases.
	 */
	protected int chooseValueDecreasingProbability
		(int maxValue, int decreaseProbability)
	{
		// Keeps the minimum of 1 + decreaseProbability uniform draws in [0, maxValue); maxValue
		// must be positive.
		int minValue = rand.nextInt(maxValue);
		while (decreaseProbability-- > 0)
			minValue = Math.min(rand.nextInt(maxValue), minValue);
		return(minValue);
	}
	
	/*
	 * This method creates a CharSequence of requested size
	 */
	protected CharSequence makeText(int length)
	{
		// Characters are drawn uniformly from line, so digits, letters, blanks and newlines all
		// appear.
		StringBuffer	buffer = new StringBuffer(length);
		while (length-- > 0)
			buffer.append(line.charAt(rand.nextInt(lineLength)));
		return(buffer.toString());
	}
	
}
