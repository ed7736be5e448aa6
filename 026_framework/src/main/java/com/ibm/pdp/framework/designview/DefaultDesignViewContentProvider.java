package com.ibm.pdp.framework.designview;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content provider that hides nodes whose isShowable is false. A hidden node's visible
 * descendants are shown in its place.
 */
public class DefaultDesignViewContentProvider implements ITreeContentProvider {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Acme\n"
		+ "5725-H03\n" + "(C) Copyright Acme Corp. 2010, 2014." + "   All rights reserved.\n"
		+ "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by "
		+ "GSA ADP Schedule Contract with Acme Corp.";
	
	/**
	 * Disposes any resources which have been allocated.
	 */
	public void dispose() {
	}

	/**
	 * Returns the children of the parent object.
	 * 
	 * @param parent the parent element.
	 * @return the children elements as array of object.
	 */
	public Object[] getChildren(Object parent) {
		if (parent instanceof IDesignViewNode) {
			List<IDesignViewNode> result = new ArrayList<IDesignViewNode>();
			IDesignViewNode theParent = (IDesignViewNode) parent;
			List<IDesignViewNode> children = theParent.getChildren();
			// A null child list counts as no children.
			int childrenSize = (children == null)? 0: children.size();
			for (int i = 0; i < childrenSize; i++) {
				IDesignViewNode node = children.get(i); 
				if (!node.isShowable()) {
					// Hidden nodes are flattened recursively. For example, if showable A has
					// hidden child B with children C and D, getChildren(A) returns [C, D].
					Object[] o = getChildren(node);
					for (int j = 0; j < o.length; j++) {
						result.add((IDesignViewNode) o[j]);
					}
				} else {
					result.add(node);
				}
			}
			return result.toArray();
		}
		return new Object[0];
	}

	/**
	 * Returns the root elements of the provider, which are all the elements attached to
	 * the invisible root.
	 * 
	 * @param parent the parent element.
	 * @return the children elements as array of object.
	 */
	public Object[] getElements(Object parent) {
		// A null input yields no roots. Inputs that are not nodes also yield none, through
		// getChildren.
		if (parent == null) {
			return new Object[0];
		}
		return getChildren(parent);
	}

	/**
	 * Returns the parent of the child object.
	 * 
	 * @param child the child element.
	 * @return the parent element.
	 */
	public Object getParent(Object child) {
		if (child instanceof IDesignViewNode) {
			IDesignViewNode parent = ((IDesignViewNode) child).getParent();
			if (parent == null) {
				return null;
			}
			if (parent.isShowable()) {
				return parent;
			}
			// Climbs past hidden ancestors, so getParent agrees with the flattening done in
			// getChildren.
			return getParent(parent);
		}
		return null;
	}

	/**
	 * Returns true when a node (leaf) has children.
	 * 
	 * @param parent the parent element.
	 * @return true if the element has children.
	 */
	public boolean hasChildren(Object parent) {
		// Builds the full flattened child list, including recursion through hidden nodes, just to
		// test for emptiness.
		if (getChildren(parent).length > 0) {
			return true;
		}
		return false;
	}

	/**
	 * This method is called when input of the viewer change (here null).
	 * 
	 * @param viewer the viewer.
	 * @param oldInput the old input.
	 * @param newInput the new input.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
