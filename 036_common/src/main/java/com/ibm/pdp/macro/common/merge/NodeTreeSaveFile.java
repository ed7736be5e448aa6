package com.ibm.pdp.macro.common.merge;

import java.util.Iterator;

/**
 * Visitor of nodes writing the tree in its saved form
 */
public class NodeTreeSaveFile extends NodeTreePublication {
	
	/**
	 * Set when the last tag visited has a "type" property. The next text node is then not written,
	 * and the flag is cleared after any text node.
	 */
	boolean isType = false;

	/**
	 * Creates the visitor with an empty result
	 */
	public NodeTreeSaveFile() {
		super();
		result = new StringBuilder();
	}

	public void visit(NodeTag node) {
		// a type node is not written and the text following it is skipped
		if (node.getProperty("type") == null) {
			setType(false);
			result.append("<");
			result.append(calculateProperties(node));
			result.append(">");
			for (Iterator iter = node.getChildren(2).iterator(); iter.hasNext();) {
				Node n = (Node) iter.next();
				n.accept(this);
			}
			// The closing tag carries the node name as an attribute, mirroring the opening tag.
			result.append("</tag name=\"");
			result.append(node.getName());
			result.append("\">");
		}
		else {
			setType(true);
		}
	}
	
	public void visit(NodeText node) {
		// if text is in a skip node, skip it
		if (node.getParentNode().getProperty("type") == null && ! isType) {
			result.append(writeText(node.getContent()));
		}
		setType(false);
	}
	
	private boolean setType (boolean b) {
		isType = b;
		return b;
	}
	
	@Override
	public String getText() {
		return result.toString();
	}

}
