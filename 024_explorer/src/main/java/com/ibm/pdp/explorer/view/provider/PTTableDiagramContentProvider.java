package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.designpath.PTDesignPath;

import java.util.Set;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider of the diagram property page in layer organization: each layer followed by its
 * project nodes, from the first layer to the last (SWT.UP) or from the last to the first
 * (SWT.DOWN). Only the nodes whose names are in the filtered names are shown, with their layers;
 * null filtered names show every node.
 */
public class PTTableDiagramContentProvider implements IStructuredContentProvider {

	/**
	 * The layer direction, SWT.UP or SWT.DOWN
	 */
	private int _direction;

	/**
	 * The names of the nodes to show, or null for all
	 */
	private Set<String> _filteredNames = null;

	/**
	 * Constructor
	 * 
	 * @param direction the layer direction, SWT.UP or SWT.DOWN
	 */
	public PTTableDiagramContentProvider(int direction) {
		_direction = direction;
	}

	@Override
	public Object[] getElements(Object input) {
		if (input instanceof PTDesignPath && ((PTDesignPath) input).getLayers() != null) {
			return ((PTDesignPath) input).getOrderedItems(_filteredNames, _direction).toArray();
		}
		return new Object[0];
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * Sets the layer direction
	 * 
	 * @param direction SWT.UP or SWT.DOWN
	 */
	public void setDirection(int direction) {
		_direction = direction;
	}

	/**
	 * Sets the names of the nodes to show
	 * 
	 * @param filteredNames the names, or null for all nodes
	 */
	public void setFilteredNames(Set<String> filteredNames) {
		_filteredNames = filteredNames;
	}
}
