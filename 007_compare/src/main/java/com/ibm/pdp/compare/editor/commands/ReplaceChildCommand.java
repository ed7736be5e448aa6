/*
 * Replaces one child of the parent node by delegating to the parent's adapter, with the left node
 * as the child to replace and the right node as the new child.
 */
package com.ibm.pdp.compare.editor.commands;

/**
 * Command to replace a child of a given node
 */
public class ReplaceChildCommand extends AbstractCompareEditorCommand
{
	/** Copyright. */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
     * {@inheritDoc}
     */
    @Override
    public void execute()
    {
    	// The parent is passed again because the adapter's replace takes the parent explicitly.
    	getParentNode().getAdapter().replace(getParentNode(), getLeftNode(), getRightNode());
    }
}
