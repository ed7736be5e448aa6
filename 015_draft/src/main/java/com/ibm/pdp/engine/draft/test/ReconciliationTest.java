/*
 * Builds two hand-written generated trees with overlapping tags in different order and content,
 * and switches one UserChangesMgr between them. After each switch it prints the text and node
 * structure to show where user insertions end up. test sets the shared fields changesMgr,
 * generated1 and generated2, so it must run before show or addUserCode. show also throws if a
 * node's own text differs from the slice of the full text between its start and stop indices.
 */
package com.ibm.pdp.engine.draft.test;

import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.editor.core.UserChangesMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedCodeMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;

import java.util.Iterator;

public class ReconciliationTest 
{
	protected UserChangesMgr changesMgr;
	
	protected GeneratedCodeMgr generated1;
	
	protected GeneratedCodeMgr generated2;
	
	public static final String copyright = 
		"Licensed Materials - Property of Example Corp\n" +
		"5724-T07\n" +
		"(C) Copyright Example Corp. 2010.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ;
	
	/**
	 * User code is added while generated1 is active, then the manager switches to generated2 and
	 * back, showing whether the insertions follow their tags across both changes.
	 */
	public void test() {
		changesMgr = new UserChangesMgr();
		generated1 = new GeneratedCodeMgr();
		generate1(generated1);
		changesMgr.setGeneratedInfo(generated1);
		show("Premier généré :");
		
		generated2 = new GeneratedCodeMgr();
		generate2(generated2);
		changesMgr.setGeneratedInfo(generated2);
		show("Second généré :");
		
		changesMgr.setGeneratedInfo(generated1);
		addUserCode();
		show("Après insertions utilisateur dans le premier généré :");
		
		changesMgr.setGeneratedInfo(generated2);
		show("Après changement de généré :");
		
		changesMgr.setGeneratedInfo(generated1);
		show("Après reprise du premier généré :");
		
	}
	
	/**
	 * Tags are opened and closed in nested order: "Sujet" holds Article, Adjectif and Nom. The
	 * separating blanks sit outside the tags.
	 */
	public void generate1(GeneratedCodeMgr mgr) {
		mgr.beginTag("Presentation");
		mgr.appendText("Bonjour,");
		mgr.endTag("Presentation");
		mgr.appendText("\n");
		
		mgr.beginTag("Phrase");
		
		mgr.beginTag("Sujet");
		mgr.beginTag("Article");
		mgr.appendText("Le");
		mgr.endTag("Article");
		mgr.appendText("   ");
		
		mgr.beginTag("Adjectif");
		mgr.appendText("petit");
		mgr.endTag("Adjectif");
		mgr.appendText("   ");
		
		mgr.beginTag("Nom");
		mgr.appendText("chat");
		mgr.endTag("Nom");
		
		mgr.endTag("Sujet");
		mgr.appendText("   ");
		
		mgr.beginTag("Verbe");
		mgr.appendText("est");
		mgr.endTag("Verbe");
		mgr.appendText("   ");
		
		mgr.beginTag("Attribut du sujet");
		mgr.appendText("mort");
		mgr.endTag("Attribut du sujet");
		mgr.appendText(".");
		
		mgr.endTag("Phrase");
		
		mgr.appendText("\n");
		mgr.beginTag("Conclusion");
		mgr.appendText("Rien à péter.");
		mgr.endTag("Conclusion");
	}
	
	/**
	 * Same tags as generate1, but Conclusion and Presentation swap places, Adjectif is absent, and
	 * "Attribut du sujet" starts with extra blanks.
	 */
	public void generate2(GeneratedCodeMgr mgr) {
		mgr.beginTag("Conclusion");
		mgr.appendText("Rien à péter.");
		mgr.endTag("Conclusion");
		mgr.appendText("\n");
		
		mgr.beginTag("Phrase");
		
		mgr.beginTag("Sujet");
		mgr.beginTag("Article");
		mgr.appendText("Le");
		mgr.endTag("Article");
		mgr.appendText("   ");
		
		mgr.beginTag("Nom");
		mgr.appendText("chat");
		mgr.endTag("Nom");
		mgr.endTag("Sujet");
		
		mgr.appendText("   ");
		
		mgr.beginTag("Verbe");
		mgr.appendText("est");
		mgr.endTag("Verbe");
		mgr.appendText("   ");
		
		mgr.beginTag("Attribut du sujet");
		mgr.appendText("   ");
		mgr.appendText("mort");
		mgr.endTag("Attribut du sujet");
		mgr.appendText(".");
		
		mgr.endTag("Phrase");
		
		mgr.appendText("\n");
		mgr.beginTag("Presentation");
		mgr.appendText("Bonjour,");
		mgr.endTag("Presentation");
	}
	
	public void addUserCode() {
		GeneratedInfo gi = changesMgr.getGeneratedInfo();
		// Tags are looked up in whichever generated info is active; test calls this only with
		// generated1, the only tree that has an "Adjectif" tag. The text for Article equals its
		// generated text.
		changesMgr.setTextAt(gi.getTag("Article"),0,"Le");
		changesMgr.setTextAt(gi.getTag("Adjectif"),0,"chien");
		changesMgr.setTextAt(gi.getTag("Nom"),0,"de chirac");
		changesMgr.setTextAt(gi.getTag("Presentation"),-1,"Citation:");
		changesMgr.setTextAt(gi.getTag("Conclusion"),1,"Fin de citation.");
	}
	
	public void show (String title) 
	{
		// Prints, in order: the title, the full text, the indented node tree, then per-node
		// details with children and text.
		StringBuffer buffer = new StringBuffer();
		buffer.append(title).append('\n');
		buffer.append("Texte complet :\n");
		buffer.append(changesMgr.text()).append('\n');
		
		showNodes(buffer);
		buffer.append('\n');
		
		Iterator nodes = changesMgr.nodes(false);
		while (nodes.hasNext()) {
			TextNode node = (TextNode)nodes.next();
			showNode(node, buffer);
		}
		System.out.println(buffer);
	}
	
	public void showNodes(StringBuffer buffer) {
		Iterator nodes = changesMgr.nodes(false);
		while (nodes.hasNext()) {
			TextNode node = (TextNode)nodes.next();
			for (int i=0; i<node.getDepth(); i++){
				buffer.append("    ");
			}
			buffer.append(node);
			buffer.append('\n');
		}
	}
	
	public void showNode(TextNode node, StringBuffer buffer) {
		buffer.append(node).
			append('[').
			append(node.startIndex()).
			append(',').
			append(node.stopIndex()).
			append(']');
		// Direct children are listed in parentheses, separated by commas.
		Iterator children = node.children(false); 
		if (children.hasNext()){
			buffer.append("(");
			while (children.hasNext()){
				TextNode son = (TextNode)children.next();
				buffer.append(son);
				if (children.hasNext()){
					buffer.append(", ");
				}
			}
			buffer.append(")");
		}
		buffer.append("\n\"").append(node.text()).append("\"\n");
		// The node's text must match exactly the slice of the manager's text between its start and
		// stop indices.
		if (! node.text().toString().equals(changesMgr.text().subSequence(node.startIndex(), node.stopIndex()))){
			throw new RuntimeException("Erreur de reconstitution du texte.");
		}		
		buffer.append("\n");
	}
	
	public static void main(String[] args) {
		new ReconciliationTest().test();
	}
}
