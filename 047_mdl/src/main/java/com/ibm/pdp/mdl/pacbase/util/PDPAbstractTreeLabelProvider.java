package com.ibm.pdp.mdl.pacbase.util;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Label provider of the lines of a PDPAbstractTreeViewer, whose tree tells a screen reader the
 * first column of its selected line.
 */
public abstract class PDPAbstractTreeLabelProvider extends LabelProvider {

	private static final String _ACCESSIBLE_KEY = PDPAbstractTreeLabelProvider.class.getName();

	/**
	 * The text of the line's first column, which names the line.
	 */
	public abstract String getFirstColumnData(Object element);

	/**
	 * Gives the tree, once, an accessible name: the first column of its selected line.
	 */
	public void getAccessibility(TreeViewer treeViewer, Object element, int columnIndex) {
		if (treeViewer == null || treeViewer.getTree().getData(_ACCESSIBLE_KEY) != null) {
			return;
		}
		final Tree tree = treeViewer.getTree();
		tree.setData(_ACCESSIBLE_KEY, Boolean.TRUE);
		tree.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			@Override
			public void getName(AccessibleEvent e) {
				TreeItem[] items = tree.getSelection();
				if (items.length > 0) {
					e.result = getFirstColumnData(items[0].getData());
				}
			}
		});
	}
}
