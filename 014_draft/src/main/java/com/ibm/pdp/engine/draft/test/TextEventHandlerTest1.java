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

/*
 ******************************************************************************
 * This class is a stand alone test program for text event handler testing : 
 * (see TextEventHandler) 
 *  
 * You may pass the following command line arguments :
 *		class=<name> : 				the type of the text event handler to instanciate
 *		seed=<value> : 				help you to debug your code with deterministic (and so easily 
 *									reproductible) tests.
 *		patternRecognition=<y|n> :	enable automatic pattern recognition
 *		checkConsistency=<y|n> : 	check the consistency around each change
 *		bestMatchVersion=<value> :	first best match version to test
 *  
 ******************************************************************************
 */

public class TextEventHandlerTest1
{
		
	/******************************************************************************
	 *	These parameters may be set from command line arguments
	 ******************************************************************************/
	protected static long 				seed 	;
	protected static String 			handlerClassName;
	protected static boolean			patternRecognition;
	protected static boolean			checkConsistency;
	
	/******************************************************************************
	 *	These fiels are used during test sequence
	 ******************************************************************************/
	protected static Random 			rand;								// Random generator
	protected static int				testCount = 1;						// Test counter
	
	protected final static int 			averageSegmentLength = 10;
	
	protected final static int			blanksRate	= 15;					// Rate of blanks
	protected final static String 		blanks 		= "          ";			// Series of blanks
			
	protected TextEventHandler 			handler = null;						// Event handler to perfrom test on 

	public static final String	copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	// Main
	//	bestmatchversion=
	//	seed=
	//	class=
	public static void main(String[] args)
	{
		seed = System.currentTimeMillis();
		handlerClassName = 
			"com.ibm.vap.pdp.editor.core.TextChangeHandler";
		analyzeArgs(args);
    	UserChangesMgr.findBestMatchVersion = 1;
		while (UserChangesMgr.findBestMatchVersion <= 1)
		{
			UserChangesMgr.reuseBestMatchCount = 0;
			UserChangesMgr.findBestMatchCount = 0;
			// Counters are reset and rand reseeded with the same seed on each pass, so every best
			// match version faces the same texts and changes.
			rand = new Random(seed);
			testCount = 0;
			try
			{
				System.out.println("Start TextEventHandler1 test :\n" +
					"    class=" + handlerClassName + "\n" +
					"    seed=" + seed + "\n" +
					"    patternRecognition=" + patternRecognition + "\n" +
					"    consistencyCheck=" + checkConsistency + "\n" +
					"    bestMatchVersion=" + UserChangesMgr.findBestMatchVersion);
				long start = System.currentTimeMillis();
				TextEventHandler 	handler 	= 
					(TextEventHandler)instanciate(handlerClassName);
				TextEventHandlerTest1 tester 	= new TextEventHandlerTest1();
				tester.setTextEventHandler(handler);
				tester.test();
				long stop = System.currentTimeMillis();
				System.out.println("Stop TextEventHandler1 test, " + testCount + " tests performed, " +
					"time=" + (stop - start));
			}
			catch (Throwable t)
			{
				// testCount here is the number of checks passed before the failure.
				System.err.println("Error executing test #" + testCount);
				t.printStackTrace();
			}
			System.out.println();
			UserChangesMgr.findBestMatchVersion++;
		}
	}
	
	protected static void analyzeArgs(String[] args)
	{
		for (int i = 0 ; i < args.length ; i++)
			analyzeArg(args[i]);
	}	
	
	protected static void analyzeArg(String arg)
	{
		// Keys are matched in lower case, but values come from the original argument so the class
		// name keeps its case.
		String lowerCaseArg = arg.toLowerCase();
		// Seed
		if (lowerCaseArg.startsWith("seed="))
		{
			seed = Long.parseLong(arg.substring(5));
		}
		// Class name
		else if (lowerCaseArg.startsWith("class="))
		{
			handlerClassName = arg.substring(6);
		}
		// Pattern recognition
		else if (lowerCaseArg.startsWith("patternrecognition="))
		{
			// Index 19 is the first character after the key. The cases fall through: y, t or o
			// enable the option, any other letter leaves it off, and an empty value throws.
			char yesOrNo = lowerCaseArg.charAt(19);
			switch(yesOrNo)
			{
				case 'y'	:
				case 't'	:
				case 'o'	:	patternRecognition = true;
			}
		}
		// Consistency Check
		else if (lowerCaseArg.startsWith("checkconsistency="))
		{
			char yesOrNo = lowerCaseArg.charAt(17);
			switch(yesOrNo)
			{
				case 'y'	:
				case 't'	:
				case 'o'	:	checkConsistency = true;
			}
		}
		// Best match version
		else if (lowerCaseArg.startsWith("bestmatchversion="))
		{
			UserChangesMgr.findBestMatchVersion = Integer.parseInt(arg.substring(17));
		}
	}

	protected static Object instanciate(String className)
	{
		try	
		{ 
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
		int nbLine = 0;
		while (nbLine < 70)
		{
			// One mixer serves the whole round, so each of the 10 generated infos is set on a
			// mixer that already holds user changes.
			UserChangesMgr scm = new UserChangesMgr();
			scm.setAutomaticPatternRecognition(patternRecognition);
			handler.setSourceCodeMixer(scm);
			for (int count = 0 ; count < 10 ; count++)
			{
				// Counted lengths grow as (nbLine+1) squared, from 1 to 4900.
				GeneratedInfo generated = this.makeGenerated((nbLine+1)*(nbLine+1));
				if (checkConsistency)
					scm.concistencyCheck();
				scm.setGeneratedInfo(generated);
				for (int chg = 0 ; chg < 5 ; chg++)
				{
					if (checkConsistency)
						scm.concistencyCheck();
					makeChange();
					if (checkConsistency)
						scm.concistencyCheck();
				}
			}
			// Restoring generated code on every root node must leave no user code segment; any
			// remaining one fails the run.
			Iterator rootNodes = scm.rootNodes(false);
			while (rootNodes.hasNext())
			{
				TextNode node = (TextNode)rootNodes.next();
				node.restoreGeneratedCode();
			}
			if (checkConsistency)
				scm.concistencyCheck();
			Iterator segments = scm.segments(null, null, true, true, false);
			while (segments.hasNext())
			{
				TextSegment segment = (TextSegment)segments.next();
				if (segment.isUserCode())
					throw new RuntimeException("Restore generated code failed");
			}
			nbLine++;						
		}
	}
	
	/*
	 * This method builds a generated with :
	 * - more and more tags
	 * - more and more generated code sequences
	 */
	protected GeneratedInfo makeGenerated(int length)
	{
		GeneratedCodeMgr generated 	= new GeneratedCodeMgr();
		String 			tagName 	= "Root";
		int 			tagCount 	= 0;
		int 			level		= 0;
		int 			idx 		= 0;
		// After idx reaches length every draw r is below idx, so each tag event closes a tag and
		// the loop always ends with all tags closed.
		while (idx < length || level > 0)
		{
			int r = rand.nextInt(averageSegmentLength);	// Every averageSegmentLength characters
			if (r == 0)									// Create a segment
			{											//
				r = rand.nextInt(length);
				// Opens at level 0, where nothing can be closed, or when r is at least idx, so
				// closing grows more likely as idx advances.
				if (	(level == 0)						// If neither an active tag
					||	(!(r < idx))						// Neither a closable tag
					)									// Then create an open tag
				{
					level++;
					tagCount++;
					tagName = tagName + "." + tagCount;
					tagCount = 0;
					generated.beginTag(tagName);
				}
				else									// Then create a close tag
				{
					generated.endTag(tagName);
					int dot = tagName.lastIndexOf('.');
					tagCount = Integer.parseInt(tagName.substring(dot+1));
					tagName = tagName.substring(0, dot);
					level--;
				}
			}
			else										// Create a chunk of text 
			{											//
				if (rand.nextInt(blanksRate) == 0)		// Blanks
				{
					// Blank runs are 1 to 10 characters, one chunk in blanksRate.
					generated.appendText(blanks.substring(0, 1+rand.nextInt(blanks.length())));
				}
				else
				{
					// Generated letters are uppercase while makeTextToInsert produces lowercase,
					// so inserted text always differs in case from generated letters.
					char c = (char)((rand.nextInt(blanksRate) == 0) ? ' ' :
						('A' + rand.nextInt(('Z' + 1) - 'A')));
					generated.appendText(Character.toString(c));
					// Only single characters advance idx; blank runs do not, so the generated text
					// is longer than length.
					idx++;
				}
			}
		}
		return(generated);
	}
	
	protected void makeChange()
	{
		// Choose a change according to averageSegmentLength
		// 0	- Insert averageSegmentLength characters, on average, at a random place
		// 1	- Delete  averageSegmentLength characters, on average, at a random place
		// 2	- Replace averageSegmentLength characters, on average, at a random place
		CharSequence	text 			= handler.getSourceCodeMixer().text();
		int				totalLength		= text.length();
		int 			start 			= 0;
		int 			stop 			= 0;
		int 			removeLength 	= 0;
		String 			toInsert 		= "";
		switch (rand.nextInt(3))
		{
			case 0	: 
				removeLength 	= 0;
				// The insertion point may equal totalLength, appending at the end; removals start
				// below totalLength - removeLength. Sizes are at most a tenth of the current text.
				start			= stop = rand.nextInt(totalLength + 1);
				toInsert		= makeTextToInsert(rand.nextInt(1 + totalLength / averageSegmentLength));
				break;
			case 1	: 
				removeLength 	= rand.nextInt(1 + totalLength / averageSegmentLength);
				start			= rand.nextInt(totalLength - removeLength);
				stop			= start + removeLength;
				break;
			case 2	:
				removeLength 	= rand.nextInt(1 + totalLength/averageSegmentLength);
				start			= rand.nextInt(totalLength - removeLength);
				stop			= start + removeLength;
				toInsert		= makeTextToInsert(rand.nextInt(1 + totalLength / averageSegmentLength));
				break;
		}
		StringBuffer	result = new StringBuffer(totalLength - removeLength + toInsert.length());
		result.append(text.subSequence(0, start));
		result.append(toInsert);
		result.append(text.subSequence(stop, totalLength));
		handler.replaceText(start, stop, toInsert);
		check(result);
	}
	
	/* 
	 * This methods verifies the change and counts it as a performed test
	 */
	protected void check(StringBuffer buf)
	{
		CharSequence text = handler.getSourceCodeMixer().text();
		int len = text.length();
		if (buf.length() != len) 
			throw new RuntimeException("Wrong length at test #" + testCount);
		while (--len >= 0)
			if (text.charAt(len) != buf.charAt(len))
				throw new RuntimeException("Wrong text at test #" + testCount);
		// Counts only passed checks, 3500 for a full run (70 rounds, 10 texts, 5 changes).
		testCount++;
	}

	
	/*
	 * This method creates a CharSequence of requested size
	 */
	protected String makeTextToInsert(int length)
	{
		char[]	chars = new char[length];
		for (int i = 0 ; i < length ; i++)
			chars[i] = (char)((rand.nextInt(blanksRate) == 0) ? ' ' :
						('a' + rand.nextInt(('z' + 1) - 'a')));
		return(String.valueOf(chars));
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

}
