package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.designpath.PTProjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider of the diagram property page in tree organization: the root nodes of the
 * design path, each node with its child nodes. Only the nodes whose names are in the filtered
 * names are shown; null filtered names show every node.
 */
public class PTTreeDiagramContentProvider implements ITreeContentProvider {

	/**
	 * The names of the nodes to show, or null for all
	 */
	private Set<String> _filteredNames = null;

	@Override
	public Object[] getElements(Object input) {
		if (input instanceof PTDesignPath) {
			List<PTProjectNode> rootNodes = ((PTDesignPath) input).getRootNodes();
			if (rootNodes != null) {
				return filter(rootNodes);
			}
		}
		return new Object[0];
	}

	@Override
	public Object[] getChildren(Object parent) {
		if (parent instanceof PTProjectNode) {
			return filter(((PTProjectNode) parent).getChildren());
		}
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof PTProjectNode) {
			return ((PTProjectNode) element).getParent();
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * Sets the names of the nodes to show
	 * 
	 * @param filteredNames the names, or null for all nodes
	 */
	public void setFilteredNames(Set<String> filteredNames) {
		_filteredNames = filteredNames;
	}

	private Object[] filter(List<PTProjectNode> nodes) {
		List<PTProjectNode> shownNodes = new ArrayList<PTProjectNode>();
		for (PTProjectNode node : nodes) {
			if (_filteredNames == null || _filteredNames.contains(node.getName())) {
				shownNodes.add(node);
			}
		}
		return shownNodes.toArray();
	}
}
