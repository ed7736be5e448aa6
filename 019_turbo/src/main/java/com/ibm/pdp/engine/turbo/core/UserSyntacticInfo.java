/*
 * Holds syntactic information for user-edited text, builds its edit tree lazily from the user
 * change set and filters tag names against that set. Each mutator for the text, the analyzer or
 * the blank and dirty portions drops the cached tree before delegating, so getEditTree builds a
 * new LightEditTree on its next call. A static helper prints a tree to standard output.
 */
package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.tree.LightEditTree;

import java.util.Iterator;
import java.util.Set;

public class UserSyntacticInfo extends SyntacticInfo {

	protected UserChangeSet changeSet;
	protected IEditTree lightEditTree;
	/**
	 * Null accepts every name not already known to the change set.
	 */
	protected Set<String> acceptedTagNames;

	public UserSyntacticInfo(UserChangeSet userChangeSet) {
		changeSet = userChangeSet;
	}

	public UserSyntacticInfo(UserChangeSet userChangeSet, ITextAnalyzer textAnalyzer) {
		super(textAnalyzer);
		changeSet = userChangeSet;
	}

	public Set<String> getAcceptedTagNames() {
		return acceptedTagNames;
	}

	public void setAcceptedTagNames(Set<String> tagNames) {
		acceptedTagNames = tagNames;
	}

	@Override
	public boolean acceptTagName(String tagName) {
		// A name for which the change set already returns a segment (looked up with rank 0) is
		// refused, whatever the accepted set holds.
		if (changeSet.segmentFromTagName(tagName, 0) != null)
			return false;
		if (acceptedTagNames == null)
			return true;
		return acceptedTagNames.contains(tagName);
	}

	@Override
	protected boolean acceptMark(int markRank) {
		// What about marks deleted since last parse?
		return super.acceptMark(markRank);
	}

	@Override
	public synchronized void setText(CharSequence newText) {
		// Dropping the cached tree here and in the other mutators forces getEditTree to rebuild it
		// from the current change set.
		lightEditTree = null;
		super.setText(newText);
	}

	@Override
	public void setTextAnalyzer(ITextAnalyzer newAnalyzer) {
		lightEditTree = null;
		super.setTextAnalyzer(newAnalyzer);
	}

	@Override
	public synchronized void declareBlankPortion(int beginIdx, int endIdx) {
		lightEditTree = null;
		super.declareBlankPortion(beginIdx, endIdx);
	}

	@Override
	public synchronized void declareDirtyPortion(int beginIdx, int endIdx) {
		lightEditTree = null;
		super.declareDirtyPortion(beginIdx, endIdx);
	}

	@Override
	public synchronized void clearAll() {
		lightEditTree = null;
		super.clearAll();
	}

	@Override
	public synchronized void textChanged(int index, int nbRemoved, int nbAdded) {
		lightEditTree = null;
		super.textChanged(index, nbRemoved, nbAdded);
	}

	@Override
	public IEditTree getEditTree() {
		// Built once and reused until a mutator clears it.
		if (lightEditTree == null) {
			lightEditTree = new LightEditTree(changeSet);
		}
		return lightEditTree;
	}

	protected static void testEditTree(IEditTree editTree) {
		showNodes(0, editTree.rootNodes());
	}
	
	/**
	 * Prints each node indented four spaces per level, prefixed by a status symbol (= unchanged, ~
	 * reformated, - deleted, + inserted, * modified, nothing otherwise), then recurses into its
	 * sons.
	 */
	private static void showNodes(int indent, Iterator<ITextNode> nodes) {
		while (nodes.hasNext()) {
			ITextNode node = nodes.next();
			for (int i = 0; i < indent; i++) System.out.print(' ');
			String status = "";
			switch (node.getTextStatus()) {
				case Unchanged : status = "="; break;
				case Reformated : status = "~"; break;
				case Deleted : status = "-"; break;
				case Inserted : status = "+"; break;
				case Modified : status = "*"; break;
			}
			System.out.println(status + node.getLabel());
			showNodes(indent+4, node.sons());
			// Deleted and modified nodes also show their generated text between <<< and >>>, after
			// their sons.
			if (node.getTextStatus() == TextStatus.Deleted || node.getTextStatus() == TextStatus.Modified) {
				System.out.println("<<<");
				System.out.println(node.generatedText());
				System.out.println(">>>");
			}
		}			
	}

	
	
	public static final String copyright = "Licensed Materials - Property of Northwind Traders\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Northwind Traders 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Traders."; //$NON-NLS-1$
}
