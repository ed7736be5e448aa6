/*
 * Supplies a JFace tree viewer with the tag structure of a NodeTree, showing only NodeTag children
 * and flattening hidden tags. A tag is hidden when it has a "technicTag" property or its name
 * starts with "N"; in its place the viewer gets its visible descendants, found by recursing
 * through getChildren. getParent climbs past the same hidden tags and maps the top level back to
 * the NodeTree input, so parent and child links agree. The nodeTree field, set by the constructor
 * or inputChanged, must be set before the top level is expanded.
 */
package com.ibm.pdp.macro.common.outline;

import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeTree;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Outline tree content provider
 *
 */
public class OutlineTreeContentProvider implements ITreeContentProvider {

	/** CopyRight */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2012, 2013. " //$NON-NLS-1$
			+ "  All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Tree whose root tag supplies the top-level items; getParent compares against its root tag.
	 */
	private NodeTree nodeTree;
	
	/**
	 * Constructor.
	 */
	public OutlineTreeContentProvider() {
		
	}
	
	/**
	 * Constructor with parameter.
	 * @param nodeTree
	 */
	public OutlineTreeContentProvider(NodeTree nodeTree) {
		setNodeTree(nodeTree);
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] getChildren(Object parentElement) {
		ArrayList<Node> nodeTags = new ArrayList<Node>();
		// The list passed in is filled and returned, ending up with only the visible tags under
		// parentElement.
		nodeTags = getSelectedchildren(parentElement, nodeTags);
		return nodeTags.toArray();
	}	
	
	/**
	 * Get selected children, leaves of the outline tree.
	 * @param parentElement 
	 * @param nodeTags
	 * @return the list of selected children
	 */
	private ArrayList<Node> getSelectedchildren(Object parentElement, ArrayList<Node> nodeTags) {
		
		// Stays empty for any element that is neither a NodeTree nor a NodeTag, so such elements
		// have no children.
		ArrayList<Node> nodes = new ArrayList<Node>(); 
		
		if(parentElement instanceof NodeTree) {
			// Reads the stored nodeTree rather than parentElement, so the field must already hold
			// the viewer's input.
			nodes = nodeTree.getRootTag().getChildren();
		
		} else if(parentElement instanceof NodeTag){
			nodes = ((NodeTag) parentElement).getChildren();
		}
		
		if(!nodes.isEmpty()) {
			for(int i = 0; i < nodes.size(); i++) {
				// Text nodes are dropped here; only tags appear in the outline.
				if(nodes.get(i) instanceof NodeTag) {
					NodeTag nt = (NodeTag)nodes.get(i);
					
					// A hidden tag is replaced by its own visible descendants, e.g. root > N1 >
					// {A, N2 > {B}} shows A and B side by side under the root.
					if(nt.getProperty("technicTag") != null || nt.getName().startsWith("N")) {
						Object[] tNodes = getChildren(nt);
						
						for(int j = 0; j < tNodes.length; j++) {
							if(tNodes[j] instanceof NodeTag) {
								NodeTag nt1 = (NodeTag)tNodes[j];
								
								nodeTags.add(nt1);
							}
						}
					
					} else {
						nodeTags.add(nodes.get(i));
					}	
				}
			}
			return nodeTags;
			
		} else {
			return nodeTags;
		}
		
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getParent(Object element) {
		if(element instanceof NodeTree) {
			return ((NodeTree)element).getRootTag();
		} else {
			// Returns the nearest shown ancestor, skipping hidden tags; top-level tags return the
			// tree input. Any element that is not a NodeTree must be a NodeTag.
			Object parent = ((NodeTag)element).getParentNode();
			// With no tree set, rootTag is null and the loop stops only at a visible tag or a
			// non-tag ancestor.
			Object rootTag = nodeTree != null ? nodeTree.getRootTag() : null;
			while(parent instanceof NodeTag && parent != rootTag
					&& (((NodeTag)parent).getProperty("technicTag") != null || ((NodeTag)parent).getName().startsWith("N"))) {
				parent = ((NodeTag)parent).getParentNode();
			}
			// Top-level items report the NodeTree input as parent, matching getElements, which is
			// called with that tree.
			if(parent != null && parent == rootTag) {
				return nodeTree;
			}
			return parent;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasChildren(Object element) {
		// Uses the full flattened child list, so a tag whose children are only text, or hidden
		// tags without visible descendants, gets no expand arrow.
		Object[] ob = getChildren(element);
		if(ob != null) {
			if(ob.length != 0) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {}

	/**
	 * {@inheritDoc}
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Any other input is ignored and the previous tree is kept.
		if(newInput instanceof NodeTree) {
			setNodeTree((NodeTree)newInput);
		}
	}
	
	/**
	 * Set nodeTree.
	 * @param nodeTree
	 */
	public void setNodeTree(NodeTree nodeTree) {
		this.nodeTree = nodeTree;
	}
}
