/*
 * Builds a small tagged text with GeneratedCodeMgr, hands it to a UserChangesMgr, then applies
 * user edits in four printed steps and dumps the resulting node tree, full text and segment lists
 * after each step. Control runs from main to test, then generate fills the tags, and
 * useGeneratedInfo edits and calls show. The changesMgr field is the shared state, and it is only
 * assigned in useGeneratedInfo, so show, showNodes and showNode must not run before it. showNode
 * also checks that each node's own text matches its slice of the full text.
 */
package com.ibm.pdp.engine.draft.test;

import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.editor.core.UserChangesMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedCodeMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;

import java.util.Iterator;

public class UserChangesMgrTest {

	/** Gestionnaire des modifications utilisateur. */
	protected UserChangesMgr changesMgr;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n0000-X00\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Effectue le test du gestionnaire de modifications utilisateur.
	 */
	public void test()
	{
		// The same object is passed to generate and then as the GeneratedInfo argument of
		// useGeneratedInfo, so the edits apply to exactly what generate produced.
		GeneratedCodeMgr gci = new GeneratedCodeMgr();
		// Must run before useGeneratedInfo, because the getTag lookups there need the tags created
		// here.
		generate(gci);
		useGeneratedInfo(gci);
	}

	/**
	 * Génère le code.
	 * @param gci Informations sur le code généré. 
	 */
	public void generate(GeneratedCodeMgr gci)
	{
		// Every beginTag is closed by an endTag of the same name, and text appended between tags
		// (spaces, newlines, the final ".") belongs to no inner tag, only to the enclosing one.
		gci.beginTag("Presentation");
		gci.appendText("Bonjour,");
		gci.endTag("Presentation");
		gci.appendText("\n");
		gci.beginTag("Phrase");
		{
			gci.beginTag("Sujet");
			{
				gci.beginTag("Article");
				gci.appendText("Le");
				gci.endTag("Article");
				gci.appendText("   ");
				gci.beginTag("Adjectif");
				gci.appendText("petit");
				gci.endTag("Adjectif");
				gci.appendText("   ");
				gci.beginTag("Nom");
				gci.appendText("chat");
				gci.endTag("Nom");
			}
			gci.endTag("Sujet");
			gci.appendText("   ");
			gci.beginTag("Verbe");
			gci.appendText("est");
			gci.endTag("Verbe");
			gci.appendText("   ");
			gci.beginTag("Attribut du sujet");
			gci.appendText("mort");
			gci.endTag("Attribut du sujet");
			gci.appendText(".");
		}
		gci.endTag("Phrase");
		gci.appendText("\n");
		gci.beginTag("Conclusion");
		gci.appendText("Rien à péter.");
		gci.endTag("Conclusion");
	}

	/**
	 * Utilise les informations sur le code généré.
	 * @param gi Informations sur le code généré. 
	 */
	public void useGeneratedInfo(GeneratedInfo gi)
	{
 		System.out.println("Etape 1:");
 		// A fresh manager is created on each call, replacing any earlier one.
 		changesMgr = new UserChangesMgr();
		changesMgr.setGeneratedInfo(gi);
		show();
		System.out.println("Segments(11, 11, false, true, false)=");
		// The flags are the same as in the "non-empty segments" listing of show, but the range is
		// narrowed to position 11.
		Iterator it = changesMgr.segments(11, 11, false, true, false);
		StringBuffer sb = new StringBuffer();
		showSegments(it, sb);
 		System.out.println(sb);
 		System.out.println("\nEtape 2:");
 		// Step 2 writes text at positions -1, 0 and 1 of Sujet, and step 3 passes null for these
 		// same three positions before editing the inner tags instead.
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
 		// "Root" is never opened by generate, so this lookup relies on the manager providing a tag
 		// of that name.
 		changesMgr.setTextAt(gi.getTag("Root"), -1, "Citation:");
 		changesMgr.setTextAt(gi.getTag("Root"), 1, "Fin de citation.");
		show();
		int length, n;
		length = changesMgr.length();
 		// Integer division: for a length of 103, n is 20, and nodes are listed between 20 and 80.
 		n = length / 5;
 		System.out.println("Noeuds entre " + n + " et " + (4 * n) + ":");
 		it = changesMgr.includedNodes(n, 4 * n, false);
 		while (it.hasNext())
 		{
  			System.out.println(it.next());
 		}
	}

	/**
	 * Affiche le résultat dans la console.
	 */
	public void show()
	{
		StringBuffer sb = new StringBuffer();
		// Prints the tree indented by depth first, then a detailed block per node in the same
		// order, then the full text.
		showNodes(sb);
		sb.append('\n');
		for (Iterator it = changesMgr.nodes(false); it.hasNext();)
		{
			TextNode node = (TextNode) it.next();
			showNode(node, sb);
		}
		sb.append("Texte complet :\n");
		sb.append(changesMgr.text());
		sb.append('\n');
		System.out.println(sb);
		sb.setLength(0);
 		sb.append("Tous les segments =\n");
		// Four listings that differ only in the first two flags, as the labels show: collated,
		// then non-empty.
		Iterator it = changesMgr.segments(null, null, false, false, false);
		showSegments(it, sb);
		sb.append('\n');
 		sb.append("Segments non vides =\n");
		it = changesMgr.segments(null, null, false, true, false);
 		showSegments(it, sb);
		sb.append('\n');
 		sb.append("Segments collationnés =\n");
		it = changesMgr.segments(null, null, true, false, false);
 		showSegments(it, sb);
		sb.append('\n');
 		sb.append("Segments collationnés et non vides =\n");
		it = changesMgr.segments(null, null, true, true, false);
 		showSegments(it, sb);
		sb.append('\n');
		System.out.println(sb);
	}

	/**
	 * Ajoute les noeuds, indentés selon leur profondeur, au tampon.
	 * @param sb Constructeur de chaîne de caractères.
	 */
	public void showNodes(StringBuffer sb)
	{
		for (Iterator it = changesMgr.nodes(false); it.hasNext();)
		{
			TextNode node = (TextNode) it.next();
			// Four spaces per depth level, so children line up under their parent.
			for (int i = 0; i < node.getDepth(); ++i)
			{
				sb.append("    ");
			}
			sb.append(node);
			sb.append('\n');
		}
	}

	/**
	 * Ajoute la description d'un noeud au tampon et vérifie son texte.
	 * @param node Noeud. 
	 * @param sb Constructeur de chaîne de caractères.
	 */
	public void showNode(TextNode node, StringBuffer sb)
	{
		// Output format: node[start,stop](child, child) followed by the node's text in quotes.
		sb.append(node).append('[').append(node.startIndex())
				.append(',').append(node.stopIndex()).append(']');
		Iterator it = node.children(false);
		if (it.hasNext())
		{
			sb.append("(");
			while (it.hasNext())
			{
				TextNode son = (TextNode) it.next();
				sb.append(son);
				// Only puts a separator between children, never after the last one.
				if (it.hasNext())
				{
					sb.append(", ");
				}
			}
			sb.append(")");
		}
		sb.append("\n\"").append(node.text()).append("\"\n");
		// The node's text must equal the full text between its start and stop indices; any
		// mismatch after edits throws and stops the test.
		if (!node.text().equals(
				changesMgr.text().subSequence(node.startIndex(),
						node.stopIndex())))
		{
			throw new RuntimeException("Erreur de reconstitution du texte.");
		}
		sb.append("\n");
	}

	/**
	 * Ajoute des segments au tampon.
	 * @param it Itérateur sur les segments.
	 * @param sb Constructeur de chaîne de caractères.
	 */
	public void showSegments(Iterator it, StringBuffer sb)
	{
		while (it.hasNext())
		{
			sb.append(it.next());
			sb.append('\n');
		}
	}

	/**
	 * Point d'entrée du programme.
	 * @param args Paramètres.
	 */
	public static void main(String[] args)
	{
		UserChangesMgrTest usceTest = new UserChangesMgrTest();
		usceTest.test();
	}
}
