/*
 * Pushes new raw content into the parent node through its adapter's updateContent. The bytes are
 * set with setNewContent before execute, and the left and right nodes are not used.
 */
package com.ibm.pdp.compare.editor.commands;

/**
 * Command to update the content of the document side by side.
 */
public class UpdateContentCommand extends AbstractCompareEditorCommand {
	
	/** Copyright. */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	/**
	 * The setter stores the caller's array reference without copying it, so later changes to that
	 * array are seen by execute.
	 */
	private byte[] _newContent;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void execute() {
		getParentNode().getAdapter().updateContent(getParentNode(), getNewContent());
	}

	public byte[] getNewContent() {
		return _newContent;
	}

	public void setNewContent(byte[] newContent) {
		_newContent = newContent;
	}
	
}
