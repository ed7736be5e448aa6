/*
 * Wraps one usage model node as a compare element: name and image come from the node, the byte
 * content is the node's adapter rendering, and edits go through commands on the node. Both replace
 * and setContent run their command and then notify the change listener, which PDPDifferencer sets
 * to itself.
 */
package com.ibm.pdp.compare.editor;

import com.ibm.pdp.compare.editor.commands.ReplaceChildCommand;
import com.ibm.pdp.compare.editor.commands.UpdateContentCommand;
import com.ibm.pdp.compare.editor.model.UsageModelNode;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.ICompareInputChangeListener;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.graphics.Image;

public class PDPCompareItem implements ITypedElement, IEditableContent, IStreamContentAccessor {

	public static final String copyright =
		"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
		"5724-T07\n" + //$NON-NLS-1$
		"(C) Copyright Example Vendor Inc. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

	// is the item editable
	private boolean _editable = false;
	// the model node
	private UsageModelNode _node;

	// listener notified when the item content changes
	private ICompareInputChangeListener _changeListener;

	public PDPCompareItem(UsageModelNode node, boolean vEditable, ICompareInputChangeListener vCompareInputChangeListener) {
		this._editable = vEditable;
		this._node = node;
		this._changeListener = vCompareInputChangeListener;
	}

	public Image getImage() {
		return _node.getImage();
	}

	public String getName() {
		return _node.getLabel();
	}

	public String getType() {
		// Every item reports the same type, so the compare framework picks the same content viewer
		// for every node.
		return "txt";
	}

	public boolean isEditable() {
		return _editable;
	}

	/**
	 * Called when a difference is copied across; the command gets this node as parent plus the
	 * model nodes of both elements, either of which is null for an added or deleted child.
	 */
	public ITypedElement replace(ITypedElement left, ITypedElement right) {
		ReplaceChildCommand _replaceChild = new ReplaceChildCommand();
		_replaceChild.setParentNode(_node);
		_replaceChild.setLeftNode(left == null ? null : ((PDPCompareItem)left).getModelNode());
		_replaceChild.setRightNode(right == null ? null : ((PDPCompareItem)right).getModelNode());
		_replaceChild.execute();
		
		// The listener must be non-null; the source passed is null, which PDPDifferencer's handler
		// does not read.
		_changeListener.compareInputChanged(null);
		
		// The left element is handed back unchanged.
		return left;
	}

	public void setContent(byte[] newContent) {
		UpdateContentCommand _updateContent = new UpdateContentCommand();
		_updateContent.setParentNode(_node);
		_updateContent.setNewContent(newContent);
		_updateContent.execute();
		
		_changeListener.compareInputChanged(null);
	}

	public InputStream getContents()
		throws CoreException {
		// The adapter renders the node as text, encoded with the platform default charset by
		// getBytes().
		return new ByteArrayInputStream(_node.getAdapter().getAsString(_node).getBytes());
	}

	public UsageModelNode getModelNode() {
		return _node;
	}
	
	public String toString() {
		return _node.toString();
	}

}
