/*
 * Holds one arbitrary data object as a design view node and nothing else: getData and setData are
 * the only members that touch state, every other getter returns null or false, and every other
 * setter ignores its argument. A node therefore shows no label, value, image, tooltip or category,
 * is neither editable nor showable, and has no parent or children.
 */
package com.ibm.pdp.skeleton.pattern.cobol.designview;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;

import java.util.List;

import org.eclipse.swt.graphics.Image;

public class SkeletonPatternDesignViewNode
	implements IDesignViewNode {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Package-visible and the node's only state; it may be null.
	 */
	Object data = null;
	
	/**
	 * 
	 * @param data : data this node encapsulates
	 */
	public SkeletonPatternDesignViewNode(Object data)
	{
		super();
		this.data = data;
	}
	
	/**
	 * Returns whatever the constructor or the last setData call stored.
	 */
	public Object getData() {
		return data;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#getImage()
	 */
	public Image getImage() {
		// No image is supplied, and setImage cannot change that.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#getLabel()
	 */
	public String getLabel() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#getValue()
	 */
	public String getValue() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#getToolTip()
	 */
	public String getToolTip() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#getCategory()
	 */
	public String getCategory() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#isEditable()
	 */
	public boolean isEditable() {
		// Stays false because setEditable discards its argument.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#isShowable()
	 */
	public boolean isShowable() {
		// Stays false because setShowable discards its argument.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#getChildren()
	 */
	public List<IDesignViewNode> getChildren() {
		// Null rather than an empty list, so a caller walking the tree must test for null.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#getParent()
	 */
	public IDesignViewNode getParent() {
		// No parent is ever kept, since setParent does nothing.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#setSeverityMarker(int)
	 */
	public void setSeverityMarker(int severityMarker) {		
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#setEditable(boolean)
	 */
	public void setEditable(boolean isEditable) {}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#setData(java.lang.Object)
	 */
	public void setData(Object data) {
    // Replaces the wrapped object; getData sees the new value at once.
    this.data = data;
	}

	/**
	 * Children passed in are dropped, so getChildren still returns null.
	 */
	public void setChildren(List<IDesignViewNode> children) {}

	public void setParent(IDesignViewNode parent) {}

	public void setLabel(String label) {}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#setValue(java.lang.String)
	 */
	public void setValue(String value) {}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#setImage(org.eclipse.swt.graphics.Image)
	 */
	public void setImage(Image image) {}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#setShowable(boolean)
	 */
	public void setShowable(boolean isShowable) {}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#setToolTip(java.lang.String)
	 */
	public void setToolTip(String toolTip) {}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewNode#setCategory(java.lang.String)
	 */
	public void setCategory(String category) {}
}
