package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.designpath.PTLayer;
import com.ibm.pdp.explorer.designpath.PTProjectNode;
import com.ibm.pdp.explorer.view.tool.PTDecorator;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider of the diagram property page in layer organization. Its columns are the check
 * column, the level, the name, the project label and the domains. When a node is current, the
 * check column marks the nodes of other layers that it requires or that require it, and the nodes
 * outside its merged requires are grayed.
 */
public class PTTableDiagramLabelProvider extends LabelProvider implements ITableLabelProvider {

	/**
	 * The layer direction the rows follow, SWT.UP or SWT.DOWN
	 */
	private int _direction;

	/**
	 * The selected node, or null
	 */
	private PTProjectNode _currentNode = null;

	/**
	 * The merged requires of the current node, computed when first needed
	 */
	private Set<String> _mergedRequires = null;

	/**
	 * Constructor
	 * 
	 * @param direction the layer direction, SWT.UP or SWT.DOWN
	 */
	public PTTableDiagramLabelProvider(int direction) {
		_direction = direction;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		if (columnIndex != 2 || !(element instanceof PTProjectNode)) {
			return null;
		}
		PTProjectNode projectNode = (PTProjectNode) element;
		Image image = PTTreeDiagramLabelProvider.getNodeImage(projectNode);
		if (_currentNode != null && !getMergedRequires().contains(projectNode.getName())) {
			image = PTDecorator.getInstance().grayImage(image);
		}
		return image;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		String text = ""; //$NON-NLS-1$
		if (element instanceof PTLayer) {
			PTLayer layer = (PTLayer) element;
			if (columnIndex == 1) {
				text = String.valueOf(layer.getLevel());
			} else if (columnIndex == 2) {
				text = layer.getName();
			}
		} else if (element instanceof PTProjectNode) {
			PTProjectNode projectNode = (PTProjectNode) element;
			if (columnIndex == 0) {
				text = getCheckText(projectNode);
			} else if (columnIndex == 2) {
				text = projectNode.getName();
			} else if (columnIndex == 3) {
				text = projectNode.getLabel();
			} else if (columnIndex == 4) {
				text = projectNode.getDomains();
			}
		}
		return text;
	}

	/**
	 * The check column of a node in another layer than the current node: checked when either
	 * node requires the other.
	 */
	private String getCheckText(PTProjectNode projectNode) {
		if (_currentNode == null || projectNode == _currentNode || projectNode.getLayer() == _currentNode.getLayer()) {
			return ""; //$NON-NLS-1$
		}
		if (_currentNode.getRequires().contains(projectNode.getName()) || projectNode.getRequires().contains(_currentNode.getName())) {
			return "[X]"; //$NON-NLS-1$
		}
		return "[ ]"; //$NON-NLS-1$
	}

	private Set<String> getMergedRequires() {
		if (_mergedRequires == null) {
			_mergedRequires = new HashSet<String>();
			_mergedRequires.add(_currentNode.getName());
			if (_currentNode.getLayer() != null && _currentNode.getLayer().getDesignPath() != null) {
				_mergedRequires.addAll(_currentNode.getLayer().getDesignPath().getMergedRequires(_currentNode.getName()));
			}
		}
		return _mergedRequires;
	}

	/**
	 * Forgets what was computed from the requires, after they change
	 */
	public void reset() {
		_mergedRequires = null;
	}

	/**
	 * @return the current node, or null
	 */
	public PTProjectNode getCurrentNode() {
		return _currentNode;
	}

	/**
	 * @param currentNode the current node, or null
	 */
	public void setCurrentNode(PTProjectNode currentNode) {
		_currentNode = currentNode;
		reset();
	}

	/**
	 * @param direction the layer direction the rows follow, SWT.UP or SWT.DOWN
	 */
	public void setDirection(int direction) {
		_direction = direction;
	}
}
