/*
 * A tree node of the usage model that the compare viewer diffs. addChild links parent and child
 * both ways, but removeChild only drops the child from the list. Nodes flagged as wrapped are
 * hidden: getChildren replaces each one with its own visible children, while getDirectChildren
 * returns the raw list. toString prints the visible tree, indented by depth.
 */
package com.ibm.pdp.compare.editor.model;

import com.ibm.pdp.compare.editor.providers.IUsageModelAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * A node of the usage model.
 */
public class UsageModelNode {
	
	/** Copyright. */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	private String _label;
	
	private String _uniqueId;
	
	private String _type;
	
	private Object _data;
	
	/**
	 * Raw children in insertion order, wrapped ones included; getDirectChildren hands out this
	 * same list, so edits made through it change the node.
	 */
	private ArrayList<UsageModelNode> _children = new ArrayList<UsageModelNode>(20);
	
	private UsageModelNode _parent;
	
	private IUsageModelAdapter _adapter;
	
	private Image _image;
	
	private String _relationshipName;
	
	private boolean _wrapped;
	
	public UsageModelNode(String label, String uniqueId, IUsageModelAdapter adapter) {
		_label = label;
		_uniqueId = uniqueId;
		_adapter = adapter;
	}

	public String getLabel() {
		// A null label or id becomes the empty string on first read, so callers never get null
		// back.
		if(_label == null) {
			_label = "";
		}
		return _label;
	}

	public String uniqueId() {
		if (_uniqueId == null) {
			_uniqueId = "";
		}
		return _uniqueId;
	}

	public IUsageModelAdapter getAdapter() {
		return _adapter;
	}

	public void addChild(UsageModelNode child) {
		_children.add(child);
		// Only the back link is set; the child is not removed from an earlier parent's list.
		child.setParent(this);
	}
	
	public List<UsageModelNode> getDirectChildren() {
		return _children;
	}
	
	public List<UsageModelNode> getChildren() {
		ArrayList<UsageModelNode> childrenToShow = new ArrayList<UsageModelNode>(_children.size());
		
		// Iterate in order to 'unwrap' children which are mainly added to the model in
		// order to 'hide' entities that we don't need to show in the model
		Iterator<UsageModelNode> i = _children.iterator();
		while (i.hasNext()) {
			UsageModelNode child = i.next();
			
			if (child.isWrapped()) {
				// Recursion flattens nested wrappers: if a wrapped child holds a wrapped
				// grandchild with children A and B, both A and B are listed here.
				childrenToShow.addAll(child.getChildren());				
			} else {
				childrenToShow.add(child);
			}
		}
		
		return childrenToShow;
	}

	public Object getData() {
		return _data;
	}

	public void setData(Object data) {
		_data = data;
	}

	public UsageModelNode getParent() {
		return _parent;
	}

	public void setParent(UsageModelNode parent) {
		_parent = parent;
	}

	public Image getImage() {
		return _image;
	}

	public void setImage(Image image) {
		_image = image;
	}

	public String getType() {
		return _type;
	}

	public void setType(String type) {
		_type = type;
	}

	public String getRelationshipName() {
		return _relationshipName;
	}

	public void setRelationshipName(String relationshipName) {
		_relationshipName = relationshipName;
	}

	public boolean isWrapped() {
		return _wrapped;
	}

	public void setWrapped(boolean wrapped) {
		_wrapped = wrapped;
	}
	
	public void removeChild(UsageModelNode child) {
		// The removed child keeps its parent reference.
		_children.remove(child);
	}
	
	@Override
	public String toString() {
		return toString(0);
	}
	
	private String toString(int level) {
		StringBuffer sb = new StringBuffer(1024);
		// Indentation is three spaces per level, so a node at level 2 starts with six spaces and a
		// dash.
		for (int i = 0; i < level; i++) {
			sb.append("   ");
		}
		if (level > 0) {
			sb.append('-');			
		}
			
		if (getRelationshipName() != null) {
			sb.append(getRelationshipName()).append(" "); //$NON-NLS-1$
		}
		sb.append('[').append(getType()).append("] ").append(getLabel()); //$NON-NLS-1$
		// Flags a node whose parent is wrapped, which is listed under its nearest unwrapped
		// ancestor.
		if (getParent() != null && getParent().isWrapped()) {
			sb.append(" (Wrapped)"); //$NON-NLS-1$
		}
		
		// Walks the visible children, so wrapped nodes never print their own line; getChildren
		// builds a new list on each call.
		if (getChildren().size() > 0) {
			for (UsageModelNode node : getChildren()) {
				sb.append('\n').append(node.toString(level+1));
			}
		}
		
		return sb.toString();
	}
}
