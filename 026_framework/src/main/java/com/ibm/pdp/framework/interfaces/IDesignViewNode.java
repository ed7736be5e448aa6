package com.ibm.pdp.framework.interfaces;

import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * A node of the design view tree. It carries data, display attributes (label, value, image, tool
 * tip, category), editable and showable flags, and a severity marker. Parent and children are set
 * through separate methods, so the caller keeps both sides consistent. getCategory may return
 * null.
 */
public interface IDesignViewNode
{
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	/**
	 * Get the data for the node.
	 *
	 * @return the data for the node
	 */
	Object getData();

	/**
	 * Get the image for the node.
	 *
	 * @return the image for the node
	 */
	Image getImage();

	/**
	 * Get the label of this node.
	 *
	 * @return the label of this node
	 */
	String getLabel();

	/**
	 * Get the value of this node.
	 *
	 * @return the value of this node
	 */
	String getValue();

	/**
	 * Get the tool tip.
	 *
	 * @return the tool tip
	 */
	String getToolTip();

	/**
	 * Get the category of this node.
	 *
	 * @return the category of the node (may be null)
	 */
	String getCategory();

	/**
	 * Is the node editable?
	 *
	 * @return true if editable
	 */
	boolean isEditable();

	/**
	 * Is the node to be shown?
	 *
	 * @return true if to be shown
	 */
	boolean isShowable();

	/**
	 * Get the children of the node.
	 *
	 * @return the children of the node
	 */
	List<IDesignViewNode> getChildren();

	/**
	 * Get the parent of the node.
	 *
	 * @return the parent of the node
	 */
	IDesignViewNode getParent();

	/**
	 * Set severity marker
	 * @param severity
	 */
	void setSeverityMarker(int severity);

	/**
	 * Sets the editable.
	 * @param editable
	 */
	void setEditable(boolean editable);

	/**
	 * Sets the data.
	 *
	 * @param data the new data
	 */
	void setData(Object data);

	/**
	 * Sets the children.
	 *
	 * @param children the new children
	 */
	void setChildren(List<IDesignViewNode> children);

	/**
	 * Sets the parent.
	 *
	 * @param parent the new parent
	 */
	void setParent(IDesignViewNode parent);

	/**
	 * The label to be displayed in the design view
	 *
	 * @param localLabel
	 */
	public void setLabel(String localLabel);

	/**
	 * The value to be displayed in the design view
	 *
	 * @param value
	 */
	public void setValue(String value);

	/**
	 * The icon to be displayed in the design view
	 *
	 * @param image
	 */
	public void setImage(Image image);

	/**
	 * Sets showable.
	 *
	 * @param showable the new showable
	 */
	public void setShowable(boolean showable);

	/**
	 * Sets the tool tip.
	 *
	 * @param toolTip the new tool tip
	 */
	public void setToolTip(String toolTip);

	/**
	 * Sets the category.
	 *
	 * @param category the new category
	 */
	public void setCategory(String category);
}
