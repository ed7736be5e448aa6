/*
 * Stress-tests a TextEventHandler with random input, using a UserChangesMgr as the source code
 * mixer. It builds random nested generated trees, applies random edits through the handler and
 * checks each edit against an expected string built independently. After the edits it runs pattern
 * recognition and requires the full text to be unchanged. All randomness comes from one static
 * Random seeded from the command line or the clock, so a failing run can be replayed with the same
 * seed and class. main must call setTextEventHandler before test, because makeChange, check and
 * checkRecognition all reach the mixer through the handler.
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

public class RecognitionTest {

	/**
	 * Defaults to the current time and can be replaced by a "seed=" argument; it is printed at
	 * start so that a failing run can be reproduced exactly.
	 */
	protected static long seed;
	
	protected static String handlerClassName;
	
	protected static Random rand;
	
	/**
	 * Starts at 1 and is incremented by every passing edit check and recognition check, so it
	 * numbers the failing step; main reports testCount - 1 as the number completed.
	 */
	public static int testCount = 1;
	
	/**
	 * Sum over all recognitions of the drop in user-code characters, printed as a percentage of
	 * totalChars.
	 */
	protected static long gatheredChars = 0;
	
	protected static long totalChars = 0;
	
	/**
	 * Gives a 1 in 10 chance of a tag event per step in makeGenerated, and caps edit lengths at
	 * totalLength/10 in makeChange.
	 */
	protected static final int averageSegmentLength = 10;
	
	/**
	 * Gives a 1 in 15 chance of a blank run in generated text and of a space instead of a letter.
	 */
	protected static final int blanksRate = 15; 
	
	/**
	 * makeGenerated appends a prefix of 1 to 10 of these spaces.
	 */
	protected static final String blanks = "          ";
	
	protected TextEventHandler handler;
	
	public static final String copyright = 
		"Licensed Materials - Property of Example Corp\n" +
		"5725-H03\n" +
		"(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ;
	
	// Cette méthode permet de lancer une série de tests sur une classe quelconque 
	// qui implémente TextEventHandler.
	// Ces tests porte sur la procédure de reconnaissance des zones utilisateur.
	public static void main(String[] args) {
		seed = System.currentTimeMillis();
		handlerClassName = "com.ibm.vap.pdp.editor.core.DummyHandler";
		analyzeArgs(args);
		// Created only after analyzeArgs, so that a "seed=" argument takes effect.
		rand = new Random(seed); // Initialise le générateur de nombres aléatoires 
		long start = System.currentTimeMillis();
		try {
			System.out.println("Start Recognition test, class=" + handlerClassName + ", seed=" + seed);
			// Loaded by reflection, so the handler class needs an accessible no-argument
			// constructor.
			TextEventHandler handler = (TextEventHandler) instanciate(handlerClassName);
			RecognitionTest tester = new RecognitionTest();
			tester.setTextEventHandler(handler);
			tester.test();
			System.out.println("Stop Recognition test, " + (testCount - 1) + " tests performed, " +
			gatheredChars + "/" + totalChars + " gathered chars (" + (100L*gatheredChars/totalChars) + "%), " + 
			"time=" + (System.currentTimeMillis()-start));
		}
		catch (Throwable t) {
			// Together with the printed seed, the failing test number is enough to replay and
			// reach the same step.
			System.err.println("Error executing test #" + testCount);
			t.printStackTrace();
		}
	}	
	
	// Analyse les paramètres de lancement
	protected static void analyzeArgs(String[] args) {
		for ( int i=0; i<args.length; i++){
			analyzeArg(args[i]);
		}
	}
	
	protected static void analyzeArg(String arg) {
		// Arguments without a known prefix are ignored; a non-numeric seed makes parseLong throw
		// NumberFormatException.
		if (arg.startsWith("seed=")){
			seed = Long.parseLong(arg.substring(5));
		}
		else if (arg.startsWith("class=")){
			handlerClassName = arg.substring(6);
		}
	}
	
	// Crée une instance d'une classe
	protected static Object instanciate(String className) {
		try {
			Class c = Class.forName(className);
			return c.newInstance();
		}
		catch (Exception e){
			throw Util.rethrow(e);
		}
	}
	
	// Définit le gestionnaire d'évènements textuels qui sera utilisé
	public void setTextEventHandler(TextEventHandler eventHandler) {
		handler = eventHandler;
	}
	
	// Procédure de test principale
	public void test() {
		// 30 managers times 30 generated trees gives 900 rounds, each with 5 edits followed by one
		// recognition. The target length (usr+1)^2 grows from 1 letter for the first manager to
		// 900 for the last.
		for ( int usr=0; usr<30; usr++) {
			UserChangesMgr ucm = new UserChangesMgr();
			// Automatic recognition is turned off here; the test triggers recognition itself with
			// doPatternRecognition, once per round and only after the edits.
			ucm.setAutomaticPatternRecognition(false); // reconnaissance manuelle
			handler.setSourceCodeMixer(ucm);
			for ( int gen=0; gen<30; gen++) {
				GeneratedInfo generated = makeGenerated((usr+1)*(usr+1));
				ucm.setGeneratedInfo(generated);
				for (int chg=0; chg<5 ; chg++){
					makeChange(); // effectue des changements aléatoires
				}
				// Captured before recognition: the text must come out identical, and the
				// user-character count gives the amount gathered.
				String textBefore = ucm.text().toString();
				int userCharsBefore = countUserChars(ucm);
				ucm.doPatternRecognition(); // tentative de reconstruction
				checkRecognition(textBefore, userCharsBefore); // abort si problème
			}			
		}
	}	
	
	// Compte le nombre de caractères de la zone utilisateur
	protected int countUserChars(UserChangesMgr ucm) {
		int count = 0;
		Iterator segments = ucm.segments(null, null, true, true, false);
		while (segments.hasNext()){
			TextSegment segment = (TextSegment)segments.next();
			// Only segments flagged as user code are counted, whatever their position in the text.
			if (segment.isUserCode()) {
				count += segment.length();
			}
		}
		return count;
	}
	
	// Contrôle le résultat de la reconnaissance
	protected void checkRecognition(String textBefore, int userCharsBefore) {
		UserChangesMgr ucm = (UserChangesMgr)handler.getSourceCodeMixer();
		if (! ucm.text().toString().equals(textBefore)){
			throw new RuntimeException("Wrong text after recognition at test #" + testCount);
		}
		int userCharsAfter = countUserChars(ucm);
		totalChars += textBefore.length();
		// Positive when recognition has turned user-code characters back into non-user segments.
		gatheredChars += userCharsBefore - userCharsAfter;
		testCount++;
	}
	
	// Crée une arborescence de générés aléatoires
	protected GeneratedInfo makeGenerated(int length) {
		GeneratedCodeMgr generated = new GeneratedCodeMgr();
		String tagName = "Root";
		int tagCount = 0;
		int level = 0;
		int idx = 0;
		// Runs until at least length characters have been counted and every opened tag is closed
		// again. Blank runs do not advance idx.
		while (idx<length || level>0){
			int r = rand.nextInt(averageSegmentLength);
			if (r==0) { // insertion d'un tag de départ ou fin
				r = rand.nextInt(length);
				// Opening is likely early and closing likely late. For example, with length 100
				// and idx 80 a tag opens only when r falls in 80..99, a 20% chance. At level 0 a
				// tag always opens.
				if (level==0 || r>=idx){
					level++;
					// Names are dotted paths numbered among siblings. From "Root", the first tag
					// is "Root.1" and its first child is "Root.1.1". Closing that child restores
					// tagCount to 1, so the next child is "Root.1.2".
					tagName += "." + (++tagCount);
					// Reset so that the first child of the new tag is numbered 1.
					tagCount = 0;
					generated.beginTag(tagName);
				}
				else {
					generated.endTag(tagName);
					int dot = tagName.lastIndexOf('.');
					// Recovers the closed tag's own number, so that its next sibling continues the
					// sequence.
					tagCount = Integer.parseInt(tagName.substring(dot+1));
					tagName = tagName.substring(0,dot);
					level--;
				}
			}
			else { // insertion de texte
				if (rand.nextInt(blanksRate)==0){
					generated.appendText(blanks.substring(0,1+rand.nextInt(blanks.length())));
				}
				else {
					// Uppercase letters, with an occasional space, each counting toward length.
					char c = (char)(rand.nextInt(blanksRate)==0?' ':'A'+rand.nextInt('Z'-'A'+1));
					generated.appendText(Character.toString(c));
					idx++;
				}
			}
		}		
		return generated;
	}
	
	// Exécute un changement de texte aléatoire
	protected void makeChange() {
		CharSequence text = handler.getSourceCodeMixer().text();
		int totalLength = text.length();
		int start = 0;
		int stop = 0;
		int removeLength = 0;
		CharSequence toInsert = ""; 
		// The four cases are: insert, delete, replace, and replace a range with its own text,
		// which must leave the text unchanged. For totalLength 57, removeLength is 0..5 and start
		// is 0..(56 - removeLength).
		switch (rand.nextInt(4)) {
		case 0: // insertion de chaine aléatoire
			removeLength = 0;
			start = stop = rand.nextInt(totalLength+1);
			toInsert = makeTextToInsert(rand.nextInt(1+totalLength/averageSegmentLength));
			break;
		case 1: // suppression de chaine aléatoire
			removeLength = rand.nextInt(1+totalLength/averageSegmentLength);
			start = rand.nextInt(totalLength-removeLength);
			stop = start + removeLength;
			break;
		case 2: // réécriture de chaine aléatoire
			removeLength = rand.nextInt(1+totalLength/averageSegmentLength);
			start = rand.nextInt(totalLength-removeLength);
			stop = start + removeLength;
			toInsert = makeTextToInsert(rand.nextInt(1+totalLength/averageSegmentLength));
			break;
		case 3: // remplacement d'une chaine aléatoire par elle-même
			removeLength = rand.nextInt(1+totalLength/averageSegmentLength);
			start = rand.nextInt(totalLength-removeLength);
			stop = start + removeLength;
			toInsert = text.subSequence(start,stop).toString();
			break;
		}		

		// The expected text is spliced from text before replaceText runs and without going through
		// the handler, so it is an independent reference for check.
		StringBuffer result = new StringBuffer(totalLength - removeLength + toInsert.length());
		result.append(text.subSequence(0,start));
		result.append(toInsert);
		result.append(text.subSequence(stop,totalLength));
		
		handler.replaceText(start, stop, toInsert); // lancement de la modification
		check(result);
	}
	
	// Vérifie que le changement s'est bien passé
	protected void check(StringBuffer buf) {
		CharSequence text = handler.getSourceCodeMixer().text();
		int len = text.length();
		if (buf.length() != len){
			throw new RuntimeException("Wrong length at test #" + testCount);
		}
		// Compares from the last character down, after lengths have matched.
		while (--len >=0 ) {
			if (text.charAt(len) != buf.charAt(len)){
				throw new RuntimeException("Wrong text at test #" + testCount);				
			}
		}
		testCount++;
	}
	
	// Fabrique une chaine de longueur quelconque
	protected CharSequence makeTextToInsert(int length) {
		char[] chars = new char[length];
		for (int i=0; i<length; i++){
			// Lowercase, which keeps inserted text distinguishable from the uppercase letters of
			// generated text.
			chars[i] = (char)(rand.nextInt(blanksRate)==0?' ':'a'+rand.nextInt('z'-'a'+1));
		}
		return String.valueOf(chars);
	}
	
	// Affichage d'une liste de GeneratedTag descendant d'un GeneratedInfo
	protected void printTags(GeneratedInfo generated) {
		StringBuffer buffer = new StringBuffer();
		showTags(generated, buffer);
		System.out.println(buffer);
	}
	
	// Affichage d'une liste de TextNode, pour un SourceCodeMixer quelconque 
	protected void printNodes(SourceCodeMixer mixer) {
		StringBuffer buffer = new StringBuffer();
		showNodes(mixer, buffer);
		System.out.println(buffer);
	}
	
	protected void showTags(GeneratedInfo generated, StringBuffer buffer) {
		showTag(generated.getRootTag(), buffer);
	}
	
	protected void showTag(GeneratedTag tag, StringBuffer buffer) {
		// Indents four spaces per depth, then recurses over sons in order, so the output reads as
		// a tree.
		for (int i=0; i<tag.getDepth(); i++) {
			buffer.append("    ");
		}
		buffer.append(tag).append('\n');
		Iterator subTags = tag.sons().iterator();
		while (subTags.hasNext()){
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
	
	protected void showNode(TextNode node, StringBuffer buffer) {
		for (int i=0; i<node.getDepth(); i++){
			buffer.append("    ");
		}
		// Each node is printed with its [start,stop] indices in the mixer text.
		buffer.append(node).
		append('[').
		append(node.startIndex()).
		append(',').
		append(node.stopIndex()).
		append(']').
		append('\n');		
	}
}
