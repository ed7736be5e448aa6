package com.ibm.pdp.pacbase;

import com.ibm.pdp.pacbase.extension.Ebcdic;

import java.util.ArrayList;
import java.util.List;

/**
 * A function tree node. Nodes sort by name in EBCDIC order, and level and offsets are ignored. Two
 * nodes with the same name compare as 0.
 */
public class FunctionNode implements Comparable<IFunctionNode>, IFunctionNode {

	public static final String copyright = "Licensed Materials - Property of ExampleSoft\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright ExampleSoft Inc. 2013, 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //$NON-NLS-1$
			"GSA ADP Schedule Contract with ExampleSoft Inc."; //$NON-NLS-1$

	/** Name of the function to be displayed */
	protected String name;

	/** Level of the fonction in the tree structure */
	protected float level;

	/** Start offset of the function in the source file */
	protected int offset;

	/** End offset of the function in the source file */
	protected int endOffset;

	/** List of Children functions used by the function */
	protected List<IFunctionNode> children;

	/** Parent function node */
	protected IFunctionNode parent;

	/** External Reference name if available */
	protected String refEntity;
	
	/** Function category in external reference if available */
	protected String category;

	/** Attachment type */
	protected String attachType;

	/**
	 * Constructor of the function node.
	 * 
	 * @param name_
	 *            of the function to be displayed
	 * @param level_
	 *            of the fonction in the tree structure
	 * @param offset_
	 *            start offset of the function in the source file
	 * @param parent_
	 *            parent function node
	 */
	public FunctionNode(String name_, float level_, int offset_, IFunctionNode parent_) {
		name = name_;
		level = level_;
		offset = offset_;
		// The list is returned as is by getChildren, so callers fill and change it there.
		// setParent does not update any children list.
		children = new ArrayList<IFunctionNode>();
		parent = parent_;
	}

	@Override
	public IFunctionNode getParent() {
		return parent;
	}

	@Override
	public void setParent(IFunctionNode parent_) {
		parent = parent_;
	}

	@Override
	public List<IFunctionNode> getChildren() {
		return children;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name_) {
		name = name_;
	}

	@Override
	public float getLevel() {
		return level;
	}

	@Override
	public void setLevel(float level_) {
		level = level_;
	}

	@Override
	public String toString() {
		// Only non-null extras are appended. For example: "F10 (level=2.0, offset=120,
		// endOffset=0)". endOffset stays 0 until it is set.
		String extraInfo = attachType == null ? "" : ", attachType=" + attachType;
		extraInfo += refEntity == null ? "" : ", refEntity=" + refEntity;
		extraInfo += category == null ? "" : ", categ=" + category;
		return name + " (level=" + Float.toString(level) + ", offset=" + offset + ", endOffset=" + endOffset
				+ extraInfo + ")";
	}

	@Override
	public int getOffset() {
		return offset;
	}

	@Override
	public void setOffset(int offset_) {
		offset = offset_;
	}

	@Override
	public int getEndOffset() {
		return endOffset;
	}

	@Override
	public void setEndOffset(int offset_) {
		endOffset = offset_;
	}

	@Override
	public String getRefEntity() {
		return refEntity;
	}

	@Override
	public void setRefEntity(String refEntity_) {
		refEntity = refEntity_;
	}

	@Override
	public String getAttachType() {
		return attachType;
	}

	@Override
	public void setAttachType(String attachType_) {
		attachType = attachType_;
	}

	@Override
	public String getCategory() {
		return category;
	}

	@Override
	public void setCategory(String category_) {
		category = category_;
	}

	@Override
	public boolean isOverrindingFunction() {
		// "*R" marks an overriding function.
		if (attachType != null && attachType.equals("*R")) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isAttachedFunction() {
		// Both "*A" and "*P" count as attached.
		if (attachType != null && (attachType.equals("*A") || attachType.equals("*P"))) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isAutomaticFunction() {
		// Needs category A, R or Z and a refEntity other than "". A null refEntity does not block
		// this test.
		if (category != null && !"".equals(refEntity) && (category.equals("A") || category.equals("R") || category.equals("Z"))) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isFixedLocationFunction() {
		// With no external reference, the function is treated as fixed location.
		if (refEntity == null || "".equals(refEntity)) {
			return true;
		}
		return false;
	}

	@Override
	public int compareTo(IFunctionNode o) {
		String ownName = getName();
		String otherName = o.getName();
		// EBCDIC order can differ from String.compareTo, for example between digits and letters.
		return Ebcdic.stringCompare(ownName, otherName);
	}
}
