package com.ibm.pdp.pacbase;

import java.util.List;

/**
 * A node of the function (paragraph) tree of a COBOL procedure division, as the node loaders build
 * it.
 */
public interface IFunctionNode {

	public IFunctionNode getParent();

	public void setParent(IFunctionNode parent);

	public List<IFunctionNode> getChildren();

	public String getName();

	public void setName(String name);

	public float getLevel();

	public void setLevel(float level);

	public int getOffset();

	public void setOffset(int offset);

	public int getEndOffset();

	public void setEndOffset(int offset);

	public String getRefEntity();

	public void setRefEntity(String refEntity);

	public String getAttachType();

	public void setAttachType(String attachType);

	public String getCategory();

	public void setCategory(String category);

	public boolean isOverrindingFunction();

	public boolean isAttachedFunction();

	public boolean isAutomaticFunction();

	public boolean isFixedLocationFunction();
}
