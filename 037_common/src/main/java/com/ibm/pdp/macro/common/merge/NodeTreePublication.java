package com.ibm.pdp.macro.common.merge;

import java.util.Iterator;
import java.util.Map;

/**
 * This class <b>NodeTreePublication</b> is used to publish the result of the merge.
 * 
 * <p>
 * Tags are transformed into XML tags with properties.
 * </p>
 * 
 */
public class NodeTreePublication extends NodeTreeVisitor {

	/** Result of publication */
	protected StringBuilder result = null;

	/** Table of specials characters */
	protected static final char[] specials = { '<', '>', '&', '"' };

	/** Corresponding replacments of specials character */
	protected static final String[] replacements = { "&lt;", "&gt;", "&amp;", "&quot;" };

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
			"5725-H03\n" + "(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor
	 */
	public NodeTreePublication() {
		result = new StringBuilder();
	}

	/**
	 * True if this tag is not a "transient" portion tag
	 * 
	 * @param nt
	 *            The node tag
	 * @return true if this tag will be present in the result
	 */
	public boolean isTrueTag(NodeTag nt) {
		return true;
	}

	/**
	 * Visit
	 * 
	 * @param nodeTree
	 */
	public void visit(NodeTree nodeTree) {
		// Output shape: <GeneratedInfo key="value"...><Text>tree</Text></GeneratedInfo>. The
		// builder is never cleared, so each call appends again.
		result.append("<GeneratedInfo");

		if (nodeTree.getGeneratedInfoProperties() != null) {
			Iterator iter = nodeTree.getGeneratedInfoProperties().entrySet().iterator();

			while (iter.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry) iter.next();
				result.append(' ').append(entry.getKey()).append("=\"").append(entry.getValue())
						.append('"');
			}
		}

		result.append(">");
		// add Text tag
		result.append("<Text>");
		nodeTree.getRootTag().accept(this);
		result.append("</Text></GeneratedInfo>");
	}

	/**
	 * Visit
	 * 
	 * @param node
	 */
	@Override
	public void visit(NodeTag node) {
		if (isTrueTag(node)) {
			// begin tag
			result.append("<").append(calculateProperties(node)).append(">");
		}

		//used to write the sons recursively if they exist
		Iterator<Node> it = node.getChildren().iterator();
		while (it.hasNext()) {
			Node n = it.next();
			n.accept(this);
		}

		if (isTrueTag(node)) {
			// The closing tag repeats the name attribute, so the pair can be matched by name.
			result.append("</tag name=\"").append(node.getName()).append("\">");
		}

	}

	/**
	 * Visit
	 * 
	 * @param node
	 */
	@Override
	public void visit(NodeRootTag node) {
		this.visit((NodeTag) node);
	}

	/**
	 * Visit
	 * 
	 * @param node
	 *            Node text
	 */
	@Override
	public void visit(NodeText node) {
		result.append(writeText(node.getContent()));
	}

	/**
	 * Calculate properties to add to the tag
	 * 
	 * @param node
	 *            The tag to treat
	 * @return A String containing the tag to write
	 */
	protected String calculateProperties(NodeTag node) {
		StringBuilder tagName = new StringBuilder();
		tagName.append("tag name=\"");
		tagName.append(node.getName());
		tagName.append("\"");
		// Only text content goes through writeText; names and property values are appended as they
		// are.
		if (node.getProperties() != null) {
			Iterator iter = node.getProperties().entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry) iter.next();
				tagName.append(' ').append(entry.getKey()).append("=\"").append(entry.getValue())
						.append('"');
			}
		}
		return tagName.toString();
	}

	/**
	 * Result of the publication
	 * 
	 * @return String Result string
	 */
	public String getText() {
		return result.toString();
	}

	/**
	 * Write text in a safe XML mode
	 * 
	 * Replaces the special characters( < > & " ) by the good replacement
	 * 
	 * @param text
	 * @return StringBuilder bu containing the text
	 */
	protected StringBuilder writeText(final String text) {
		// Each character is checked against the parallel specials and replacements arrays, which
		// must stay index-aligned. For example, a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
		// Apostrophes are not replaced.
		final int len = text.length();
		StringBuilder bu = new StringBuilder();

		int i = 0, s;
		char c;
		while (i < len) {
			c = text.charAt(i);
			for (s = specials.length - 1; s >= 0; s--) {
				if (c == specials[s]) {
					bu.append(replacements[s]);
					break;
				}
			}
			// s falls below zero only when no special character matched.
			if (s < 0) {
				bu.append(c);
			}
			i++;
		}
		return bu;
	}

}
