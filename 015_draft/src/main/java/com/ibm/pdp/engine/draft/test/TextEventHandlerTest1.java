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
 * A utility class to test any {@link TextEventHandler} implementation.
 * See the {@link #main(String[])} method.
 */
public class TextEventHandlerTest1
{
	/*
	 * Test parameters 
	 * ---------------
	 * 
	 * The parameters are :
	 * - Seed
	 * - TextEventHandler implementation class name
	 * - wether or not use pattern recognition
	 * - wether or not check consistency after every change
	 */
	protected static long seed;
	protected static String handlerClassName;
	protected static boolean patternRecognition;
	protected static boolean checkConsistency;
	
	protected static Random rand;
	protected static int testCount = 1;
	
	protected static final int averageSegmentLength = 10;
	protected static final int blanksRate = 15; // one chance out of blanksRate to get blanks
	protected static final String blanks = "          "; // just ten blanks
	
	protected TextEventHandler handler;

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
		+"5725-H03\n"
		+"(C) Copyright Sample Vendor Corp. 2010, 2015.   All rights reserved.\n"
		+"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

    /**
	 * Do the test
	 * @param args : parameters, separated by blanks
	 * <ul>
	 * 		<li>seed=<i>value</i>, (long), default is current time</li>
	 * 		<li>class=<i>name</i>, TextEventHandler implementation class</li>
	 * 		<li>patternRecognition=yes/true/no/false, default value is no/false</li>
	 * 		<li>checkConsistency=yes/true/no/false, default value is no/false</li>
	 * </ul> 
	 */
	public static void main(String[] args)
	{
		seed = System.currentTimeMillis();
		handlerClassName = "com.ibm.vap.pdp.editor.core.TextChangeHandler";
		analyzeArgs(args);
		
		// The loop start value replaces any bestmatchversion= argument, so only version 1 runs.
		for (UserChangesMgr.findBestMatchVersion = 1; UserChangesMgr.findBestMatchVersion <= 1; UserChangesMgr.findBestMatchVersion++)
		{
			// Counters are reset so that each version is measured separately.
			UserChangesMgr.reuseBestMatchCount = 0;
			UserChangesMgr.findBestMatchCount = 0;
			
			// Reseeded for each version, so each run replays the same random sequence.
			rand = new Random(seed);
			// testCount counts successful checks and is reported if an error occurs.
			testCount = 0; 
					
			try
			{
				System.out.println("Start TextEventHandler1 test :" +
					"\n    class="+handlerClassName+
					"\n    seed="+seed+
					"\n    patternRecognition="+patternRecognition+
					"\n    consistencyCheck="+checkConsistency+
					"\n    bestMatchVersion="+UserChangesMgr.findBestMatchVersion);
				long start = System.currentTimeMillis();
				TextEventHandler handler = (TextEventHandler) instanciate(handlerClassName);
				TextEventHandlerTest1 tester = new TextEventHandlerTest1();
				tester.setTextEventHandler(handler);
				tester.test();
				long stop = System.currentTimeMillis();
				System.out.println("Stop TextEventHandler1 test, "+testCount+" tests performed, time="+(stop - start));
			}
			catch(Throwable t)
			{
				System.err.println("Error executing test #"+testCount);
				t.printStackTrace();
			}
			System.out.println();
		}
	}
	
	/**
	 * Analyse main method arguments and set the corresponding values into static vars
	 * @param args
	 */
	protected static void analyzeArgs(String[] args)
	{
		for (int i = 0; i < args.length; i++)
		{
			analyzeArg(args[i]);
		}
	}
	
	/**
	 * Analyze an argument of main method
	 * @param arg
	 */
	protected static void analyzeArg(String arg)
	{
		// Only keys are matched in lower case. Values are read from the original argument, so
		// class names keep their case.
		String lowerCaseArg = arg.toLowerCase();
		
		if (lowerCaseArg.startsWith("seed="))
		{
			seed = Long.parseLong(arg.substring(5));
			return;
		}
		
		if (lowerCaseArg.startsWith("class="))
		{
			handlerClassName = arg.substring(6);
			return;
		}
		
		if (lowerCaseArg.startsWith("patternrecognition="))
		{
			// 19 is the length of "patternrecognition=". A value starting with y, o or t sets
			// true, anything else keeps false, and an empty value makes charAt throw.
			char yesOrNo = lowerCaseArg.charAt(19);
			switch (yesOrNo)
			{
				case 'y':
				case 'o':
				case 't':
					patternRecognition = true;
			}
			return;
		}
		
		if (lowerCaseArg.startsWith("checkconsistency="))
		{
			// 17 is the length of "checkconsistency=".
			char yesOrNo = lowerCaseArg.charAt(17);
			switch (yesOrNo)
			{
				case 'y':
				case 'o':
				case 't':
					checkConsistency = true;
			}
			return;
		}
		
		if (lowerCaseArg.startsWith("bestmatchversion="))
		{
			// 17 is the length of "bestmatchversion=". Unknown arguments are ignored.
			UserChangesMgr.findBestMatchVersion = Integer.parseInt(arg.substring(17));
			return;
		}
	}
	
	/**
	 * Create an instance of a class given its name
	 * @param className
	 * @return the new instance
	 */
	protected static Object instanciate(String className)
	{		
		try
		{
			Class c = Class.forName(className);
		    return c.newInstance();
		}
		catch(Exception e)
		{
			throw Util.rethrow(e);
		}
	}
	
	/**
	 * Set the TextEventHandler for this tester
	 * @param eventHandler
	 */
	public void setTextEventHandler(TextEventHandler eventHandler)
	{
		handler = eventHandler;
	}
	
	/**
	 * Perform one complete test
	 */
	public void test()
    {
		// 70 sizes times 10 generated infos times 5 changes give 3500 checked changes.
		int usr, gen, chg;
		
		// Loop on possible generator used length  :
		for (usr = 0; usr < 70;  usr++)
		{
			// Create a User Changes Manager
			UserChangesMgr ucm = new UserChangesMgr();
			ucm.setAutomaticPatternRecognition(patternRecognition);
			// One manager is kept for 10 generated infos, so each new one is set while user
			// changes from earlier ones are still present.
			handler.setSourceCodeMixer(ucm);

	    	// Loop on generated info and user changes sequence :
	    	for (gen = 0; gen < 10; gen++)
	    	{
	    		// Make generated tags information
	    		GeneratedInfo generated = makeGenerated((usr+1)*(usr+1));
	    		
	    		if (checkConsistency) ucm.concistencyCheck();
	    		// Set generated info into User Changes Manager
				ucm.setGeneratedInfo(generated);
				
				for (chg = 0; chg < 5; chg++)
				{
					if (checkConsistency) ucm.concistencyCheck();
					makeChange();
					if (checkConsistency) ucm.concistencyCheck();
				}
	    	}
	    	
	    	// Restore generated code
			Iterator rootNodes = ucm.rootNodes(false);
	    	while (rootNodes.hasNext())
	    	{
	    		TextNode node = (TextNode) rootNodes.next();
	    		// Restoring every root node must remove all user code, which the following loop
	    		// verifies.
	    		node.restoreGeneratedCode();
	    	}
	    	if (checkConsistency) ucm.concistencyCheck();
	    		
    		// Check that no more user change exists
    		Iterator segments = ucm.segments(null, null, true, true, false);
    		while (segments.hasNext())
    		{
    			TextSegment segment = (TextSegment) segments.next();
    			if (segment.isUserCode()) throw new RuntimeException("Restore generated code failed");
    		}
		}   		
    }
	
	/**
	 * Generate a list of tags for a generated code, with random text
	 * @param length : expected length of the generated text
	 * @return the new GeneratedInfo
	 */
	protected GeneratedInfo makeGenerated(int length)
    {
		GeneratedCodeMgr generated = new GeneratedCodeMgr();
		String tagName = "Root";
		int tagCount = 0;
		int level = 0;

		// Loop on length left
		for (int idx = 0;;)
		{
			// The loop ends only when enough letters exist and every tag is closed.
			if (idx >= length && level <= 0) break; // length reached
			
			int r = rand.nextInt(10);
			if (r == 0)
			{
				// Choose a begin or end tag
				
				// Compute tag rank
				r = rand.nextInt(length);
				
				// Opening is likely while idx is small. Once idx reaches length, r is always below
				// idx, so tags only close and level drops back to 0.
				if (level == 0 || r >= idx)
				{
					// Begin a sub tag
					level++;
					tagName = tagName+"."+(++tagCount);
					tagCount = 0;
					
					// Add the sub tag
					generated.beginTag(tagName);
				}
				else
				{
					// Close the current tag
					generated.endTag(tagName);
					
					// Restore father values
					int dot = tagName.lastIndexOf('.');
					tagCount = Integer.parseInt(tagName.substring(dot+1));
					tagName = tagName.substring(0,dot);
					level--;
				}
			}
			else
			{
				// Append some text
				if (rand.nextInt(blanksRate) == 0)
				{
					// Runs of 1 to 10 blanks are not counted in idx, so the text can be longer
					// than length.
					generated.appendText(blanks.substring(0, 1+rand.nextInt(blanks.length())));
				}
				else
				{
					char c;
					if (rand.nextInt(blanksRate) == 0)
					{
						c = ' ';
					}
					else
					{
						// Generated text holds only upper-case letters and blanks. Inserted text
						// is lower case, so user characters stay recognisable.
						c = (char) ('A' + rand.nextInt('Z'-'A'+1));
					}
					generated.appendText(Character.toString(c));
					idx++;
				}
			}
		}
		return generated;				
    }
	

	protected void makeChange()
    {
	    // Compute start index, stop index, and number of characters to insert
	    CharSequence text = handler.getSourceCodeMixer().text();
	    int totalLength = text.length();
	    int start = 0;
	    int stop = 0;
	    int removeLength = 0;
	    String toInsert = "";
	    switch (rand.nextInt(3))
	    {
	    	case 0: // insert some chars
	    	{
			    removeLength = 0;
			    // Insertion may happen at totalLength, that is, at the end of the text. At most
			    // totalLength/10 characters are inserted, for example 0 to 5 for a length of 57.
			    start = stop = rand.nextInt(totalLength+1);
			    toInsert = makeTextToInsert(rand.nextInt(1+totalLength/averageSegmentLength));
		    	break;
	    	}
	    	
	    	case 1: // remove some chars
	    	{
			    removeLength = rand.nextInt(1+totalLength/averageSegmentLength);
			    // removeLength is at most totalLength/10, so the bound stays positive while the
			    // text is not empty. Because stop stays below totalLength, the last character is
			    // never removed.
			    start = rand.nextInt(totalLength - removeLength);
			    stop = start + removeLength;
			    break;
	    	}
	    	case 2: //remove some chars and insert new ones	    	
	    	{
			    removeLength = rand.nextInt(1+totalLength/averageSegmentLength);
			    start = rand.nextInt(totalLength - removeLength);
			    stop = start + removeLength;
			    toInsert = makeTextToInsert(rand.nextInt(1+totalLength/averageSegmentLength));
	    	}
	    }
	    
	    // Compute text after the change in a local buffer
	    StringBuffer result = new StringBuffer(totalLength - removeLength + toInsert.length());
	    result.append(text.subSequence(0, start));
	    result.append(toInsert);
	    result.append(text.subSequence(stop, totalLength));
	    
	    // Apply the change and check the result
		handler.replaceText(start, stop, toInsert);
		check(result);
    }
	

	/**
	 * Check the result of a changed text 
	 * @param buf : local buffer containing the copyof the expected result of a change
	 */
	protected void check(StringBuffer buf)
    {
	    CharSequence text = handler.getSourceCodeMixer().text();
		int len = text.length();
		if (buf.length() != len)
		{
			throw new RuntimeException("Wrong length at test #"+testCount);
		}
		while ( --len >= 0)
		{
			if (text.charAt(len) != buf.charAt(len))
			{
				throw new RuntimeException("Wrong text at test #"+testCount);
			}
		}
		// Counted only after the text matches.
		testCount++;
    }


	/**
	 * Generate random lower case letters and blanks
	 */
	protected String makeTextToInsert(int length)
    {
	    char[] chars = new char[length];
	    for (int i = 0; i < length; i++)
	    {
	    	// One chance in blanksRate of a blank, otherwise a lower-case letter.
	    	char c = (char) (rand.nextInt(blanksRate) == 0 ? ' ' : 'a' + rand.nextInt('z'-'a'+1));
	    	chars[i] = c;
	    }
	    return String.valueOf(chars);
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
}
