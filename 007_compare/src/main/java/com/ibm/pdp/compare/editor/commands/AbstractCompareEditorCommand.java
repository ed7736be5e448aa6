/*
 * Base for compare-editor commands built on EMF's AbstractCommand. A caller fills in the parent,
 * left and right nodes through the setters, then calls execute, which each subclass supplies. The
 * two subclasses shown both act through the parent node's adapter. Every command reports that it
 * can execute and cannot be undone.
 */
package com.ibm.pdp.compare.editor.commands;

import com.ibm.pdp.compare.editor.model.UsageModelNode;

import org.eclipse.emf.common.command.AbstractCommand;

/**
 * Abstract command to be executed from PDP Compare Editor.
 */
public abstract class AbstractCompareEditorCommand extends AbstractCommand {
	
	/** Copyright. */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	/**
	 * Both shown subclasses call getAdapter on this node, so it must be set before execute or a
	 * NullPointerException follows.
	 */
	private UsageModelNode _parentNode;
	
	private UsageModelNode _leftNode;
	
	private UsageModelNode _rightNode;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean canExecute() {
		// No precondition is checked, whatever nodes are set.
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean canUndo() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void redo() {
		// Redo re-runs execute rather than restoring saved state.
		execute();
	}
	
	public UsageModelNode getParentNode() {
		return _parentNode;
	}

	public void setParentNode(UsageModelNode parentNode) {
		_parentNode = parentNode;
	}

	public UsageModelNode getLeftNode() {
		return _leftNode;
	}

	public void setLeftNode(UsageModelNode leftNode) {
		_leftNode = leftNode;
	}

	public UsageModelNode getRightNode() {
		return _rightNode;
	}

	public void setRightNode(UsageModelNode rightNode) {
		_rightNode = rightNode;
	}
}
