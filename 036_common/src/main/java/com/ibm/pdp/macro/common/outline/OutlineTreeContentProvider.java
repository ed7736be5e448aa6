package com.ibm.pdp.macro.common.outline;

import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeTree;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * 
 * Content provider class for the macro outline tree viewer
 * 
 */
public class OutlineTreeContentProvider implements ITreeContentProvider {

	private NodeTree nodeTree;

	public OutlineTreeContentProvider() {
		super();
	}

	public OutlineTreeContentProvider(NodeTree aNodeTree) {
		super();
		setNodeTree(aNodeTree);
	}

	public Object[] getChildren(Object parentElement) {
		ArrayList<Node> nodeTags = new ArrayList<Node>();
		nodeTags = getSelectedchildren(parentElement, nodeTags);
		return nodeTags.toArray();
	}

	/**
	 * Select the children displayed in Macro Outline :
	 * <OL type = A>
	 * <LI>if parentElement is a Tag node and 
	 * if the child tag node is a technic tag or its name starts with N,
	 * we will displays all the children tags of this child node;</LI>
	 * <LI>if the child is another tag, it is displayed; text children
	 * are ignored;</LI>
	 * </OL> 
	 */
	private ArrayList<Node> getSelectedchildren(Object parentElement, ArrayList<Node> nodeTags){
		// For a NodeTree input the provider's own nodeTree field is read, not parentElement. Any
		// other type of input yields no children.
		ArrayList<Node> nodes = new ArrayList<Node>();
		if(parentElement instanceof NodeTree){
			nodes = nodeTree.getRootTag().getChildren();
		}
		else if(parentElement instanceof NodeTag){
			nodes = ((NodeTag) parentElement).getChildren();
		}
		if(!nodes.isEmpty()){
			for(int i = 0; i < nodes.size(); i++){
				if(nodes.get(i) instanceof NodeTag){
					NodeTag nt = (NodeTag) nodes.get(i);
					// A technicTag tag, or a tag whose name starts with "N", is never shown
					// itself. Its displayed children are lifted to this level, recursively through
					// getChildren. Text nodes are dropped at every level.
					if(nt.getProperty("technicTag") != null || nt.getName().startsWith("N")){//$NON-NLS-1$ //$NON-NLS-2$
						Object[] tNodes = getChildren(nt);
						for(int j = 0; j < tNodes.length; j++){
							if(tNodes[j] instanceof NodeTag){
								NodeTag nt1 = (NodeTag) tNodes[j];	
								nodeTags.add(nt1);
							}
						}
					}
					else {
						nodeTags.add(nodes.get(i));
					}
				}
			}
			return nodeTags;
		}
		return nodeTags;
	}

	/**
	 * Returns the nearest displayed ancestor, skipping hidden technicTag and "N" tags; top-level
	 * tags return the tree input. Any element other than NodeTree or NodeTag raises
	 * ClassCastException.
	 */
	public Object getParent(Object element) {	
		if (element instanceof NodeTree) {
			return ((NodeTree) element).getRootTag();
		}
		Object parent = ((NodeTag) element).getParentNode();
		Object rootTag = nodeTree != null ? nodeTree.getRootTag() : null;
		while (parent instanceof NodeTag && parent != rootTag
				&& (((NodeTag) parent).getProperty("technicTag") != null || ((NodeTag) parent).getName().startsWith("N"))) {//$NON-NLS-1$ //$NON-NLS-2$
			parent = ((NodeTag) parent).getParentNode();
		}
		if (parent != null && parent == rootTag) {
			return nodeTree;
		}
		return parent;
	}

	/**
	 * Rebuilds the full filtered child list on each call.
	 */
	public boolean hasChildren(Object element) {
		Object[] ob = getChildren(element);
		if(ob != null){
			if (ob.length != 0) {
				return true;
			}
			return false;
		}
		return false;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public void dispose() {

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// A non-NodeTree input leaves the previous tree in place.
		if (newInput instanceof NodeTree) {
			setNodeTree((NodeTree) newInput);
		}
	}

	/**
	 * @param nodeTree the nodeTree
	 */
	public void setNodeTree(NodeTree nodeTree) {
		this.nodeTree = nodeTree;
	}

}
