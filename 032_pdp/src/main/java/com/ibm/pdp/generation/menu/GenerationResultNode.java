package com.ibm.pdp.generation.menu;

import java.util.ArrayList;

/**
 * Node of a generation result tree.
 * 
 * Used by {@link GenerationResultMultipleTreeViewerDialog}.
 * 
 */
public class GenerationResultNode {

	/**
	 * Current element is an element to be generated.
	 */
	public static final int OBJECT_TO_GENERATE = 0;

	/**
	 * Current element is a generated element.
	 */
	public static final int GENERATION_RESULT = 1;

	/**
	 * Current element is a cascading generated element.
	 */
	public static final int CASCADED_GENERATION_RESULT = 2;

	/**
	 * Current element is a generation error.
	 */
	public static final int GENERATION_ERROR = 3;

	/**
	 * One of the four constants above. The constructor does not check the value.
	 */
	private int nodeType; // node type flag

	private String name; // node name

	private GenerationResultNode parent; // parent node (null for root nodes)

	/**
	 * Null until the first child is added, so callers must treat null as having no children.
	 */
	private ArrayList<GenerationResultNode> children; // children node list
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
	    + "5724-T07\n" + "(C) Copyright Example Corp. 2011.   All rights reserved.\n"
	    + "US Government Users Restricted Rights - Use, duplication or disclosure " +
	    		"restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Passing a parent links both ways at once: the new node is appended to that parent's children
	 * in creation order.
	 */
	GenerationResultNode(final String name,
                       final int nodeType,
                       final GenerationResultNode parent) {
		this.nodeType = nodeType;
		this.name = name;
		this.parent = parent;
		if (parent != null) {
			parent.addChild(this);
		}
	}

	/**
	 * Add a child to the node.
	 * 
	 * @param child
	 */
	private void addChild(final GenerationResultNode child) {
		// The list is created on the first child only, so leaves keep a null list.
		if (children == null) {
			children = new ArrayList<GenerationResultNode>();
		}
		children.add(child);
	}

	String getName() {
		return name;
	}

	int getNodeType() {
		return nodeType;
	}

	GenerationResultNode getParent() {
		return parent;
	}

	ArrayList<GenerationResultNode> getChildren() {
		return children;
	}
}
