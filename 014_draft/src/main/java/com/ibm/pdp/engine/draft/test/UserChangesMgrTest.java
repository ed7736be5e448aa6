/*
 * Builds a tagged text, hands it to a UserChangesMgr, applies successive edits at tag positions
 * and prints the node tree, texts and segment lists after each step. test creates a
 * GeneratedCodeMgr, fills it through generate, then passes it to useGeneratedInfo.
 * useGeneratedInfo sets the shared changesMgr field, which show, showNodes and showNode read, so
 * it must run before any of them. showNode also checks that each node's text matches the slice of
 * the full text between its start and stop indexes, throwing when it does not.
 */
package com.ibm.pdp.engine.draft.test;

import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.editor.core.UserChangesMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedCodeMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;

import java.util.Iterator;

/**
 * Tests the UserChangesMgr.
 */
public class UserChangesMgrTest {
	/**
	 * Assigned only in useGeneratedInfo; until then show and its helpers would dereference null.
	 */
	protected UserChangesMgr changesMgr;
	
	/** Test. */
	public void test() {
		GeneratedCodeMgr gi = new GeneratedCodeMgr();
		generate(gi);
		useGeneratedInfo(gi);
	}
	
	/**
	 * Generates text. No side effect on user changes.
	 */
	public void generate(GeneratedCodeMgr gi) {		
		// Presentation is closed before the newline is appended, so that "\n" lies outside every
		// named tag.
		gi.beginTag("Presentation");
		gi.appendText("Bonjour,");
		gi.endTag("Presentation");
		
		gi.appendText("\n");
		
		// Phrase encloses Sujet (Article, Adjectif, Nom), Verbe and Attribut du sujet, while the
		// spacer texts between them sit outside those inner tags.
		gi.beginTag("Phrase");
		gi.beginTag("Sujet");
		gi.beginTag("Article");
		gi.appendText("Le");
		gi.endTag("Article");
		gi.appendText("   ");
		
		gi.beginTag("Adjectif");
		gi.appendText("petit");
		gi.endTag("Adjectif");
		gi.appendText("   ");	
		
		gi.beginTag("Nom");
		gi.appendText("chat");
		gi.endTag("Nom");
		gi.endTag("Sujet");
		gi.appendText("   ");
				
		gi.beginTag("Verbe");
		gi.appendText("est");
		gi.endTag("Verbe");	
		gi.appendText("   ");
		
		gi.beginTag("Attribut du sujet");
		gi.appendText("mort");
		gi.endTag("Attribut du sujet");
		
		gi.appendText(".");
		gi.endTag("Phrase");
		
		gi.appendText("\n");
		
		gi.beginTag("Conclusion");
		gi.appendText("Rien \u00e0 p\u00e9ter.");
		gi.endTag("Conclusion");
	}

	/**
	 * Modifies some texts.
	 */
	public void useGeneratedInfo(GeneratedInfo gi) {
		System.out.println("Etape 1:");
		changesMgr = new UserChangesMgr();
		changesMgr.setGeneratedInfo(gi);
		show();
		
		System.out.println("Segments(11, 11, false, true, false)=");
		// Position 11 is both bounds; the labels in show mark the third argument as collating and
		// the fourth as keeping only non-empty segments.
		Iterator segments = changesMgr.segments(11, 11, false, true, false);
		StringBuffer buffer = new StringBuffer();
		showSegments(segments, buffer);
		System.out.println(buffer);
		
		System.out.println("\nEtape 2:");
		// Positions -1, 0 and 1 are set on Sujet here and passed null again in step 3 before the
		// edits move to the inner tags.
		changesMgr.setTextAt(gi.getTag("Sujet"), -1, "Le ");
		changesMgr.setTextAt(gi.getTag("Sujet"), 0, "chien");
		changesMgr.setTextAt(gi.getTag("Sujet"), 1, " de chirac ");
		show();
		
		System.out.println("\nEtape 3:");
		changesMgr.setTextAt(gi.getTag("Sujet"), 0, null);
		changesMgr.setTextAt(gi.getTag("Sujet"), -1, null);
		changesMgr.setTextAt(gi.getTag("Sujet"), 1, null);
		
		changesMgr.setTextAt(gi.getTag("Article"), -1, "Un ");
		changesMgr.setTextAt(gi.getTag("Article"), 0, "ou deux");
		changesMgr.setTextAt(gi.getTag("Article"), 1, " ou trois ");

		changesMgr.setTextAt(gi.getTag("Adjectif"), -1, " petit ");
		changesMgr.setTextAt(gi.getTag("Adjectif"), 0, "moyen");
		changesMgr.setTextAt(gi.getTag("Adjectif"), 1, " ou gros ");
		
		changesMgr.setTextAt(gi.getTag("Verbe"), 0, "est (sont)");

		show();
		
		System.out.println("\nEtape 4:");
		// Only positions -1 and 1 are set on Root, so position 0 is left untouched.
		changesMgr.setTextAt(gi.getTag("Root"), -1, "Citation:");
		changesMgr.setTextAt(gi.getTag("Root"), 1, "Fin de citation.");
		show();

		// Integer division is applied before multiplying: for a length of 103 the interval is 20
		// to 80, not 20 to 82.
		int len = changesMgr.length();
		System.out.println(
				"Noeuds entre " + len / 5 + " et " + 4*(len / 5) + ":");
		Iterator nodesInInterval = 
			changesMgr.includedNodes(len / 5, 4*(len / 5), false);
		while (nodesInInterval.hasNext())
			System.out.println(nodesInInterval.next());
		
	}

	/** Show texts, nodes, etc. */
	public void show() {
		
		StringBuffer buffer = new StringBuffer();
		showNodes(buffer);
		buffer.append('\n');

		// Second pass over the same nodes, this time printing each node's index range, its direct
		// children and its text.
		Iterator nodes = changesMgr.nodes(false);
		while (nodes.hasNext()) {
			TextNode n = (TextNode) nodes.next();
			showNode(n, buffer);
		}		
		
		buffer.append("Texte complet :\n");
		buffer.append(changesMgr.text());
		buffer.append('\n');
		System.out.println(buffer);

		// Clears the already printed node dump so the buffer can be reused for the segment lists.
		buffer.setLength(0);

		buffer.append("Tous les segments =\n");
		Iterator segments = changesMgr.segments(null, null, false, false, false);
		showSegments(segments, buffer);
		buffer.append('\n');

		buffer.append("Segments non vides =\n");
		segments = changesMgr.segments(null, null, false, true, false);
		showSegments(segments, buffer);
		buffer.append('\n');

		buffer.append("Segments collationnés =\n");
		segments = changesMgr.segments(null, null, true, false, false);
		showSegments(segments, buffer);
		buffer.append('\n');

		buffer.append("Segments collationnés et non vides =\n");
		segments = changesMgr.segments(null, null, true, true, false);
		showSegments(segments, buffer);
		buffer.append('\n');

		System.out.println(buffer);
	}
	
	public void showNodes(StringBuffer buffer) {
		Iterator nodes = changesMgr.nodes(false);
		while (nodes.hasNext()) {
			TextNode n = (TextNode) nodes.next();
			// Four spaces per depth level, so children appear indented under their parent.
			for (int i=0; i < n.getDepth(); i++)
				buffer.append("    ");
			buffer.append(n);
			buffer.append('\n');
		}		
	}
	
	public void showNode(TextNode n, StringBuffer buffer) {
		buffer.append(n).append('[').append(n.startIndex()).append(',').append(n.stopIndex()).append(']');
		Iterator sons = n.children(false);
		if (sons.hasNext()) {
			buffer.append("(");
			while (sons.hasNext()) {
				TextNode son = (TextNode)sons.next();
				buffer.append(son);
				if (sons.hasNext())
					buffer.append(", ");
			}			
			buffer.append(")");
		}

		buffer.append("\n\"").append(n.text()).append("\"\n");
		
		CharSequence text = n.text();
		// Stops the run if the node's own text differs from the full text cut at the node's
		// recorded start and stop indexes.
		if (!text.equals(changesMgr.text().subSequence(n.startIndex(), n.stopIndex())))
			throw new RuntimeException("Erreur de reconstitution du texte.");
		buffer.append("\n");
	}
	
	/**
	 * Drains the iterator, writing one segment per line through its string form.
	 */
	public void showSegments(Iterator segments, StringBuffer buffer) {
		while (segments.hasNext()) {
			buffer.append(segments.next());
			buffer.append('\n');
		}
	}
	
	/** Main. */
	public static void main(String[] args) {
		// Runs the whole sequence on a fresh instance, printing everything to standard output.
		new UserChangesMgrTest().test();
	}

	/** Copyright. */
	public static final String copyright =
		"Licensed Materials - Property of IBM\n"
			+ "5724-T07\n"
			+ "(C) Copyright IBM Corp. 2010.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with IBM Corp.";
}
