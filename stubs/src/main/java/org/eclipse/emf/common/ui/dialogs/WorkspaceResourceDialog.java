/*
 * Stand-in for EMF's common UI bundle (org.eclipse.emf.common.ui), which no registry serves:
 * written from this project's callers.
 */
package org.eclipse.emf.common.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;

/**
 * Selects projects and folders of the workspace in a tree.
 */
public class WorkspaceResourceDialog extends ElementTreeSelectionDialog {

	public WorkspaceResourceDialog(Shell parent, ILabelProvider labelProvider, ITreeContentProvider contentProvider) {
		super(parent, labelProvider, contentProvider);
	}

	/**
	 * Offering a new folder is not supported here: the tree shows the existing containers only.
	 */
	public void setShowNewFolderControl(boolean show) {
	}

	/**
	 * A filter keeping the open containers, and the files too when asked.
	 */
	public ViewerFilter createDefaultViewerFilter(final boolean showFiles) {
		return new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				if (element instanceof IContainer) {
					return ((IContainer) element).isAccessible();
				}
				return showFiles;
			}
		};
	}

	/**
	 * Shows the workspace root's contents.
	 */
	public void loadContents() {
		setInput(ResourcesPlugin.getWorkspace().getRoot());
	}

	/**
	 * The containers selected when the dialog was closed.
	 */
	public IContainer[] getSelectedContainers() {
		List<IContainer> containers = new ArrayList<IContainer>();
		Object[] result = getResult();
		if (result != null) {
			for (Object element : result) {
				if (element instanceof IContainer) {
					containers.add((IContainer) element);
				}
			}
		}
		return containers.toArray(new IContainer[containers.size()]);
	}
}
