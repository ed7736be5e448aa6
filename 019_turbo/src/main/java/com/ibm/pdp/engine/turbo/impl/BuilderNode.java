package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IBuilderNode;
import com.ibm.pdp.engine.IBuilderNodeText;

/**
 * Abstract class representing a node from in the NodeBuild tree, creating by the NodeTreeGenerator
 * {@link com.ibm.pdp.engine.turbo.impl.BuilderGenInfo.NodeTreeGenerator}
 */
public abstract class BuilderNode implements IBuilderNode {

	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n" + "(C) Copyright Example Vendor 2010.  "
			+ " All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.";

	
	/**
	 * The parent tag of the current node
	 * <br/>If <code>null</code>, this node is the root.
	 */
	protected BuilderNodeTag parent;

	/**
	 * The general builder from the IGeneratedInfo object.
	 */
	protected BuilderGenInfo genInfoBuilder;

	/**
	 * The sibling node (at the same level that this one) that is
	 * before this node.
	 * <br/>If <code>null</code>, no node like this one is in the parent's sons list.
	 */
	protected BuilderNode previousSibling;

	/**
	 * The sibling node (at the same level that this one) that is
	 * after this node.
	 * <br/>If <code>null</code>, no node like this one is in the parent's sons list.
	 */
	protected BuilderNode nextSibling;
	
	/**
	 * Returns the begin index of the contained tags and text at both this level and underlying levels.
	 * @return Begin Index of contained tags and text. 
	 */
	abstract public int getBeginIndex();
	
	/**
	 * Returns the end index of the contained tags and text at both this level and underlying levels.
	 * @return End Index of contained tags and text. 
	 */
	abstract public int getEndIndex();
	
	/**
	 * Find inside the node tree, the deepest node that has found in it another node containing idx
	 * @param idx index to find
	 * @return The node containing the startIndex
	 */
	abstract public IBuilderNodeText findNodeTextAt(int idx);

	/**
	 * Constructor for BuilderNode.
	 * @param genInfoBuilder the IGeneratedInfoBuilder the node reference to.
	 */
	public BuilderNode(BuilderGenInfo genInfoBuilder) {
		super();
		// Nodes made by NodeTreeGenerator receive the enclosing BuilderGenInfo here.
		this.genInfoBuilder = genInfoBuilder;
	}
	
	/**
	 * Returns the parent tag of this node.
	 * @return Parent tag of this node.
	 */
	public BuilderNodeTag getParent() {
		return parent;
	}
	
	/**
	 * Set the parent tag of this node.
	 * @param parent the new parent tag.
	 */
	public void setParent(BuilderNodeTag parent) {
		// Only this node's link is set; the parent's list of sons is not touched. Callers must
		// keep both sides consistent. A null parent marks the root.
		this.parent = parent;
	}

	/**
	 * Return the next node (at the same level than this node) that had be add after this one.
	 * @return the next node (at the same level than this node)
	 */
	public BuilderNode getNextSibling() {	
		// BuilderGenInfo.replaceText follows this link, then the parent's next sibling, to reach
		// the next text node during a multi-node deletion.
		return nextSibling;
	}
	
	/**
	 * Return the previous node (at the same level than this node) that had be add before this one.
	 * @return the previous node (at the same level than this node)
	 */
	public BuilderNode getPreviousSibling() {
		return previousSibling;
	}
	
	/**
	 * Set the previous node (at the same level than this node)
	 * @param previous Previous Sibling 
	 */
	public void setPreviousSibling(BuilderNode previous) {
		// Only this node changes. The neighbour's nextSibling must be set separately, or forward
		// and backward walks disagree.
		this.previousSibling = previous;
	}

	/**
	 * Set the next node (at the same level than this node)
	 * @param next Next Sibling 
	 */
	public void setNextSibling(BuilderNode next) {
		// Only this node changes. The neighbour's previousSibling must be set separately to keep
		// the chain symmetric.
		this.nextSibling = next;
	}			

	/**
	 * Returns the builder that have ceated the nodes tree.
	 * @return Tree builder.
	 */
	public BuilderGenInfo getGenInfoBuilder() {
		return genInfoBuilder;
	}

	/**
	 * Set the builder that have ceated the nodes tree.
	 * @param genInfoBuilder Tree builder.
	 */
	public void setGenInfoBuilder(BuilderGenInfo genInfoBuilder) {
		this.genInfoBuilder = genInfoBuilder;
	}			
	
}
