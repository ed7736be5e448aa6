/*
 * Lists a line page's lines in a single-column tree whose labels come from
 * PacbaseCallLabelProvider. createClient builds the tree through createLineTree and gives it the
 * page's current list. refresh replaces that input with a fresh list from the page. The static
 * factories let other code build the same kind of tree.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.mdl.pacbase.editor.page.AbstractLinePage;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseCallLabelProvider;

import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Table section of a line page: the lines the page lists, labelled by the editor's item providers.
 */
public class LineTableSection extends PTFlatPageSection {

	private final AbstractLinePage _linePage;

	private TreeViewer _trvViewer;

	public LineTableSection(PTEditorData editorData, AbstractLinePage linePage) {
		super(editorData);
		_linePage = linePage;
	}

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		_mainComposite.setLayout(new FillLayout());
		_trvViewer = createLineTree(_mainComposite, _editorData);
		// The input is the page's list. The list content provider shows its elements as flat rows.
		_trvViewer.setInput(_linePage.getLines());
		return _mainComposite;
	}

	public void refresh() {
		if (_trvViewer != null && !_trvViewer.getTree().isDisposed()) {
			// Setting the input again rebuilds the rows from the page's current lines. This is
			// skipped before createClient or after disposal.
			_trvViewer.setInput(_linePage.getLines());
		}
	}

	/**
	 * A tree of the lines of its input list, labelled by the editor's item providers.
	 */
	public static TreeViewer createLineTree(Composite parent, PTEditorData editorData) {
		// Single selection. Full-row selection and scroll bars are on.
		TreeViewer treeViewer = new TreeViewer(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		treeViewer.setContentProvider(createListContentProvider());
		// One label provider per tree. It is final so the anonymous provider can use it for both
		// image and text.
		final PacbaseCallLabelProvider labels = new PacbaseCallLabelProvider(editorData);
		treeViewer.setLabelProvider(new LabelProvider() {
			@Override
			public Image getImage(Object element) {
				return labels.getImage(element);
			}

			@Override
			public String getText(Object element) {
				return labels.getText(element);
			}
		});
		return treeViewer;
	}

	public TreeViewer getTreeViewer() {
		return _trvViewer;
	}

	@Override
	public ISelection getSelection() {
		// Returns null before the tree exists.
		return _trvViewer == null ? null : _trvViewer.getSelection();
	}

	@Override
	public void setSelection(ISelection selection, boolean reveal) {
		// Ignored before the tree exists.
		if (_trvViewer != null) {
			_trvViewer.setSelection(selection, reveal);
		}
	}

	/**
	 * Content of a tree of lines: the elements of its input list, with no children.
	 */
	public static ITreeContentProvider createListContentProvider() {
		return new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				// Any input other than a List, null included, gives an empty tree. Rows never have
				// children.
				return input instanceof List<?> ? ((List<?>) input).toArray() : new Object[0];
			}

			public Object[] getChildren(Object element) {
				return new Object[0];
			}

			public Object getParent(Object element) {
				return null;
			}

			public boolean hasChildren(Object element) {
				return false;
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			public void dispose() {
			}
		};
	}
}
