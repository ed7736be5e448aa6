/*
 * Static helpers for an editor context menu that inspect procedure text in an IDocument: they test
 * whether a line or a named function or sub-function sits under a *@BEFORE, *@REPLACE or *@AFTER
 * marker line, whether the whole text holds such markers for a tag, and where a tag's node lies in
 * the processor's edit tree. The tree searches start at the children of the first root node, pick
 * the child labelled "PROCEDURE" and search its subtree depth first. fillContextMenu adds nothing
 * to the menu.
 */
package com.ibm.pdp.pacbase.editors;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder;
import com.ibm.pdp.pacbase.extension.ProcedureLine;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;

import java.util.Iterator;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

public class CommonPatternEditorContextualMenuBuilder
		implements IEditorContextualMenuBuilder, ProcedureLineConstants {

	/**
	 * A menu separator for the group named "additions", one per builder instance.
	 */
	protected Separator SEPARATOR = new Separator("additions"); //$NON-NLS-1$

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * @see com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder#fillContextMenu(org.eclipse.jface.action.IMenuManager,
	 *      com.ibm.pdp.framework.interfaces.IEditor)
	 */
	public void fillContextMenu(IMenuManager menuManager,
			final IEditor targetEditor) {
	}

	protected static boolean isFunctionRelativeInsertion(IDocument doc,
			int startLine,
			String func) {
		int foundBeg = -1;
		for (int ind = startLine; ind > 0; ind--) {
			try {
				int stOff = doc.getLineOffset(ind);
				int stLen = doc.getLineLength(ind);
				String line = doc.get(stOff, stLen);
				if (line.indexOf("PROCEDURE") == 7) {
					return false;
				} else if (foundBeg == -1 && ProcedureLine.isBegFunction(line)
						&& func.equals(ProcedureLine.function(line))) {
					foundBeg = ind;
				} else if (foundBeg == -1 && ProcedureLine.isBegSubFunction(line)
						&& func.equals(ProcedureLine.subFunction(line))) {
					foundBeg = ind;
				} else if (foundBeg - 1 == ind) {
					if (line.indexOf("*@BEFORE") > -1
							|| line.indexOf("*@REPLACE") > -1
							|| line.indexOf("*@AFTER") > -1) {
						return true;
					}
					return false;
				}
			} catch (BadLocationException ble) {
			}
		}
		return false;
	}

	/**
	 * Only startLine itself is checked; a line outside the document gives false.
	 */
	protected static boolean isLinePartOfRelativeInsertion(IDocument doc,
			int startLine) {
		try {
			int stOff = doc.getLineOffset(startLine);
			int stLen = doc.getLineLength(startLine);
			String line = doc.get(stOff, stLen);
			if (line.indexOf("*@BEFORE") > -1
					|| line.indexOf("*@REPLACE") > -1
					|| line.indexOf("*@AFTER") > -1) {
				return true;
			}
			return false;
		} catch (BadLocationException ble) {
			return false;
		}
	}

	protected static boolean hasRelativeReplace(IDocument doc,
			String tag) {
		String totTxt = doc.get();
		return ProcedureLine.includedWithWhiteAfter(totTxt, "*@REPLACE F"
				+ tag);
	}

	protected static boolean hasRelatives(IDocument doc,
			String tag) {
		// A null tag or one shorter than two characters gives false without reading the document.
		if (tag != null && tag.length() >= 2) {
			String totTxt = doc.get();
			boolean bl1 = ProcedureLine.includedWithWhiteAfter(totTxt,
					"*@BEFORE F" + tag);
			boolean bl2 = ProcedureLine.includedWithWhiteAfter(totTxt,
					"*@REPLACE F" + tag);
			boolean bl3 = ProcedureLine.includedWithWhiteAfter(totTxt,
					"*@AFTER F" + tag);
			if (bl1 || bl2 || bl3) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Returns the begin index of the first node whose enclosing tag equals tag when before is
	 * true, otherwise its end index, or -1. The edit tree must have at least one root node, since
	 * next() is called without a check; if a "PROCEDURE" child has no match, later siblings with
	 * that label are tried.
	 */
	protected static int getTagNodeIndex(ITextProcessor txtProc,
			String tag,
			boolean before) {
		IEditTree et = txtProc.getEditTree();
		@SuppressWarnings("unchecked")
		Iterator<ITextNode> nodes = et.rootNodes();

		// first node
		ITextNode itn = nodes.next();

		// sons of the first node
		nodes = itn.sons();
		// looking for the PROCEDURE DIVISION
		while (nodes.hasNext()) {
			itn = nodes.next();
			Object o = itn.getLabel();
			if (o.toString().equals("PROCEDURE")) {
				int ret = getTagNodeIndex(itn.sons(), tag, before);
				if (ret > -1) {
					return ret;
				}
			}
		}
		return -1;
	}

	/**
	 * Pre-order search: a node is matched before its sons, and the first match ends the search.
	 */
	private static int getTagNodeIndex(Iterator<ITextNode> nodes,
			String tag,
			boolean before) {
		if (nodes == null) {
			return -1;
		}
		while (nodes.hasNext()) {
			ITextNode itn = nodes.next();

			String enc = itn.enclosingTagName();
			if (enc.equals(tag)) {
				return before ? itn.beginIndex() : itn.endIndex();
			}
			int ret = getTagNodeIndex(itn.sons(), tag, before);
			if (ret > -1) {
				return ret;
			}
		}
		return -1;
	}

	/**
	 * False when the tag's text is missing or empty.
	 */
	protected static boolean hasTagNoFollower(IDocument doc,
			ITextProcessor txtProc,
			String tag) {
		String lines = getTagContent(doc, txtProc, tag);
		if (lines == null || lines.length() == 0) {
			return false;
		}
		return ProcedureLine.hasGroupOfLinesNoFollower(lines);
	}

	/**
	 * Unlike getTagNodeIndex, only the first "PROCEDURE" child is searched; the empty string means
	 * not found.
	 */
	private static String getTagContent(IDocument doc,
			ITextProcessor txtProc,
			String tag) {
		IEditTree et = txtProc.getEditTree();
		@SuppressWarnings("unchecked")
		Iterator<ITextNode> nodes = et.rootNodes();

		// first node
		ITextNode itn = nodes.next();

		// sons of the first node
		nodes = itn.sons();
		// looking for the PROCEDURE DIVISION
		while (nodes.hasNext()) {
			itn = nodes.next();
			Object o = itn.getLabel();
			if (o.toString().equals("PROCEDURE")) {
				return getTagContent(doc, itn.sons(), tag);
			}
		}
		return "";
	}

	/**
	 * Matches on the label extracted from each node's text rather than its enclosing tag; a
	 * BadLocationException ends the whole search with an empty string.
	 */
	private static String getTagContent(IDocument doc,
			Iterator<ITextNode> nodes,
			String nodLab) {
		if (nodes == null) {
			return "";
		}
		while (nodes.hasNext()) {
			ITextNode itn = nodes.next();
			int beg = itn.beginIndex();
			int end = itn.endIndex();
			try {
				String lines = doc.get(beg, end - beg);

				String lab = ProcedureLine.extractLabel(lines);
				if (lab.equals(nodLab)) {
					return lines;
				}
			} catch (BadLocationException ble) {
				return "";
			}

			String ret = getTagContent(doc, itn.sons(), nodLab);
			if (ret.length() > 0) {
				return ret;
			}
		}
		return "";
	}

}
