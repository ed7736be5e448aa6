/*
 * Stand-in for the flat UI toolkit of the maker's web tools (com.ibm.etools.webtools.flatui),
 * which no registry serves: written from this project's callers.
 */
package com.ibm.etools.webtools.flatui;

import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * A multi-page editor whose tabs are flat pages, built with the widget factory fWf.
 */
public abstract class FlatEditor extends MultiPageEditorPart {

	protected WidgetFactory fWf;

	protected Vector<IFlatPage> fPages = new Vector<IFlatPage>();

	/**
	 * Adds the page, whose control is already created, as a new tab named by its tab text.
	 * 
	 * @return the index of the tab
	 */
	public int addPage(IFlatPage page) {
		return addPage(getPageCount(), page);
	}

	/**
	 * Adds the page, whose control is already created, as a tab at the index, named by its tab text;
	 * the later tabs move up one.
	 * 
	 * @return the index of the tab
	 */
	public int addPage(int index, IFlatPage page) {
		int position = 0;
		for (IFlatPage other : fPages) {
			if (other.getPageIndex() >= index) {
				other.setPageIndex(other.getPageIndex() + 1);
			} else {
				position++;
			}
		}
		addPage(index, page.getControl());
		setPageText(index, page.getTabText());
		page.setPageIndex(index);
		if (page instanceof FlatPage) {
			((FlatPage) page).setReadOnly(isReadOnly());
		}
		fPages.add(position, page);
		return index;
	}

	/**
	 * Removes the tab of the index and disposes its flat page; the later tabs move down one.
	 */
	@Override
	public void removePage(int pageIndex) {
		IFlatPage removed = null;
		for (IFlatPage page : fPages) {
			if (page.getPageIndex() == pageIndex) {
				removed = page;
			} else if (page.getPageIndex() > pageIndex) {
				page.setPageIndex(page.getPageIndex() - 1);
			}
		}
		fPages.remove(removed);
		super.removePage(pageIndex);
		if (removed != null) {
			removed.dispose();
		}
	}

	public void setPage(int pageIndex) {
		setActivePage(pageIndex);
	}

	/**
	 * Activates the flat page whose tab is chosen, which refreshes it with what other pages changed.
	 */
	@Override
	protected void pageChange(int newPageIndex) {
		super.pageChange(newPageIndex);
		for (IFlatPage page : fPages) {
			if (page.getPageIndex() == newPageIndex) {
				page.setActivated(true);
			}
		}
	}

	/**
	 * Whether the edited file or storage is read-only.
	 */
	public boolean isReadOnly() {
		IEditorInput input = getEditorInput();
		if (input instanceof IFileEditorInput) {
			IFile file = ((IFileEditorInput) input).getFile();
			ResourceAttributes attributes = file.getResourceAttributes();
			return attributes != null && attributes.isReadOnly();
		}
		if (input instanceof IStorageEditorInput) {
			try {
				return ((IStorageEditorInput) input).getStorage().isReadOnly();
			} catch (CoreException e) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public void dispose() {
		for (IFlatPage page : fPages) {
			page.dispose();
		}
		fPages.clear();
		if (fWf != null) {
			fWf.dispose();
		}
		super.dispose();
	}
}
