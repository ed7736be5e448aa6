package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.designpath.PTProjectNode;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider of the diagram property page in tree organization. A node shows its name and the
 * project image with the overlay of its check status. When a node is current, the nodes it does
 * not require are grayed.
 */
public class PTTreeDiagramLabelProvider extends LabelProvider {

	/**
	 * The selected node, or null
	 */
	private PTProjectNode _currentNode = null;

	@Override
	public Image getImage(Object object) {
		if (!(object instanceof PTProjectNode)) {
			return PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		}
		PTProjectNode projectNode = (PTProjectNode) object;
		Image image = getNodeImage(projectNode);
		if (_currentNode != null && projectNode != _currentNode && !_currentNode.getComputedRequires().contains(projectNode.getName())) {
			image = PTDecorator.getInstance().grayImage(image);
		}
		return image;
	}

	@Override
	public String getText(Object object) {
		if (object instanceof PTProjectNode) {
			return ((PTProjectNode) object).getName();
		}
		return PTModelLabel.getString(PTModelLabel._UNKNOWN);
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
	}

	/**
	 * Gets the project image of a node with the overlay of its check status
	 * 
	 * @param projectNode the node
	 * @return the image
	 */
	static Image getNodeImage(PTProjectNode projectNode) {
		String overlayKey = ""; //$NON-NLS-1$
		if (projectNode.getStatusSeverity() == IStatus.ERROR) {
			overlayKey = "error_ovr"; //$NON-NLS-1$
		} else if (projectNode.getStatusSeverity() == IStatus.WARNING) {
			overlayKey = "warning_ovr"; //$NON-NLS-1$
		}
		Image image = PTExplorerPlugin.getDefault().getImage("project"); //$NON-NLS-1$
		return PTDecorator.getInstance().decorateImage(image, overlayKey, 3);
	}
}
