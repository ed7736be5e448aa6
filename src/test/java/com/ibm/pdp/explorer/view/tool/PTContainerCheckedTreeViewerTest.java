/*
 * Simulates user clicks on the check boxes of the search pages' checked project tree in a real SWT
 * shell. A two-level content provider (PROJECT with one child FOLDER) feeds the viewer. The tree
 * is fully expanded so both items exist, and up checking mode is set before any click. Each click
 * toggles the item and fires a Selection event with CHECK detail, and the test checks that
 * checking FOLDER also checks PROJECT and that unchecking it clears both.
 */
package com.ibm.pdp.explorer.view.tool;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

/**
 * The project tree of the search pages in a real shell (run under Xvfb).
 */
class PTContainerCheckedTreeViewerTest {

	/** The user clicks the check box of the element's item. */
	private static void click(PTContainerCheckedTreeViewer viewer, Object element) {
		TreeItem item = (TreeItem) viewer.testFindItem(element);
		// The state flips before the listeners run because a real SWT check click reaches them
		// with the item already toggled, so the viewer reads the new state.
		item.setChecked(!item.getChecked());
		Event event = new Event();
		event.detail = SWT.CHECK;
		event.item = item;
		viewer.getTree().notifyListeners(SWT.Selection, event);
	}

	@Test
	void inUpModeTheUserChecksAndUnchecksAnElementWithItsParents() {
		Shell shell = new Shell(Display.getDefault());
		try {
			PTContainerCheckedTreeViewer viewer = new PTContainerCheckedTreeViewer(shell);
			viewer.setContentProvider(new ITreeContentProvider() {
				public Object[] getElements(Object input) {
					return new Object[] {"PROJECT"};
				}
				public Object[] getChildren(Object parent) {
					return "PROJECT".equals(parent) ? new Object[] {"FOLDER"} : new Object[0];
				}
				public Object getParent(Object element) {
					return "FOLDER".equals(element) ? "PROJECT" : null;
				}
				public boolean hasChildren(Object element) {
					return "PROJECT".equals(element);
				}
			});
			viewer.setInput("");
			viewer.expandAll();
			viewer.setCheckingMode(PTContainerCheckedTreeViewer._CHECKING_MODE_UP);

			click(viewer, "FOLDER");
			assertTrue(viewer.getChecked("FOLDER"));
			assertTrue(viewer.getChecked("PROJECT"));

			click(viewer, "FOLDER");
			assertFalse(viewer.getChecked("FOLDER"));
			assertFalse(viewer.getChecked("PROJECT"));
		} finally {
			shell.dispose();
		}
	}
}
