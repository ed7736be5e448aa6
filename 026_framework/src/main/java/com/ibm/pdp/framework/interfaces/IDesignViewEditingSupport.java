package com.ibm.pdp.framework.interfaces;

import org.eclipse.jface.viewers.EditingSupport;

/**
 * Editing support of a design view column: the JFace editing support set on the column, and the
 * rule telling which nodes the view may move the edition to.
 */
public interface IDesignViewEditingSupport
{
	/**
	 * Get the editing support of the column.
	 *
	 * @return the editing support (may be null)
	 */
	EditingSupport getEditingSupport();

	/**
	 * Can this node be edited?
	 *
	 * @param node
	 * @return true if the node can be edited
	 */
	boolean canEditNode(IDesignViewNode node);
}
