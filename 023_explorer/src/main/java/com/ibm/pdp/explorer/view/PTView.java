package com.ibm.pdp.explorer.view;

import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.model.IPTManagerListener;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPackage;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.model.reference.IPTTooltipProvider;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.perspective.PTPerspective;
import com.ibm.pdp.explorer.view.action.PTSortAction;
import com.ibm.pdp.explorer.view.action.PTTopLevelAction;
import com.ibm.pdp.explorer.view.context.PTStatusBarManager;
import com.ibm.pdp.explorer.view.provider.IPTContentProvider;
import com.ibm.pdp.explorer.view.provider.IPTLabelProvider;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Abstract class for PDPT View
 *
 */
public abstract class PTView extends ViewPart implements IPTView, IPTManagerListener {

	public static final String copyright = "Licensed Materials - Property of IBM\n" // $NON-NLS-1$
			+ "5725-H03\n" // $NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The tree viewer
	 */
	protected TreeViewer  _trvViewer         = null;
	/**
	 * Status bar manager of the view
	 */
	protected PTStatusBarManager _statusBarManager = null;
	/**
	 * Whether the link editor has been enabled 
	 */
	protected boolean     _linkEditorEnabled  = false;
	/**
	 * the kind of top level element (project or location...)
	 */
	protected int         _topLevelMode       = PTTopLevelAction._NO_TOP_LEVEL;
	/**
	 * Current sort mode
	 */
	protected int         _sortMode           = PTSortAction._BY_NAME;
	/**
	 * Current display mode
	 */
	protected int         _displayMode        = 1;
	/**
	 * Current filter mode
	 */
	protected int         _filterMode         = 0;
	
	/**
	 * key to access to tree item from Label
	 */
	private static String _TREEITEM            = "_TREEITEM"; //$NON-NLS-1$
	
	/**
	 * Tooltip label listener
	 */
	private final Listener _labelListener      = new Listener () {
		// Runs on the tooltip label. A click selects the hovered item in the tree and closes the
		// tooltip, and leaving the label closes it.
		public void handleEvent (Event event) {
			Label label = (Label)event.widget;
			Shell shell = label.getShell ();
			switch (event.type) {
				case SWT.MouseDown:
					// The item was stored on the label under _TREEITEM when the tooltip was built.
					TreeItem item = (TreeItem)label.getData(_TREEITEM);
					// Set the selection as if the mouse down event went through to the tree
					Event e = new Event();
					e.item = item;
					Tree tree = item.getParent ();
					tree.setSelection (new TreeItem[] {(TreeItem)e.item});
					// Tree.setSelection fires no Selection event, so the event is sent by hand and
					// the tree's selection listeners react as if the tree had been clicked.
					tree.notifyListeners (SWT.Selection, e);
					// The tooltip shell is disposed before the focus goes back to the tree.
					shell.dispose ();
					tree.setFocus();
					break;
				case SWT.MouseExit:
					shell.dispose ();
					break;
			}
		}
	};
	/**
	 * tooltip listener
	 */
	protected Listener _tooltipListener        = new Listener() {
		private Shell _tooltipShell  = null;
		private Label _label         = null;
		// Handles Dispose, KeyDown, MouseMove and MouseHover, so it only works when registered on
		// the tree for those events. At most one tooltip shell is open at a time.
		public void handleEvent (Event event) {
			switch (event.type) {
			case SWT.Dispose:
			case SWT.KeyDown:
			case SWT.MouseMove: {
				// No tooltip is open, so there is nothing to close.
				if (_tooltipShell == null) break;
				_tooltipShell.dispose ();
				_tooltipShell = null;
				_label = null;
				break;
			}
			case SWT.MouseHover: {
				Tree tree = (Tree)event.widget;
				// This is null when the pointer is not over an item, and then no tooltip is shown.
				TreeItem item = tree.getItem(new Point(event.x,event.y));
				if(item != null) {
					// Any earlier tooltip is closed first, so a second hover does not leave an
					// orphan shell.
					if (_tooltipShell != null && !_tooltipShell.isDisposed()) _tooltipShell.dispose();
					Display display = tree.getShell ().getDisplay();
					// NO_FOCUS keeps keyboard focus in the tree while the tooltip is visible.
					_tooltipShell = new Shell(tree.getShell(), SWT.ON_TOP | SWT.NO_FOCUS | SWT.TOOL);
					_tooltipShell.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
					FillLayout layout = new FillLayout ();
					layout.marginWidth = 2;
					_tooltipShell.setLayout (layout);
					_label = new Label (_tooltipShell, SWT.NONE);
					_label.setForeground (display.getSystemColor (SWT.COLOR_INFO_FOREGROUND));
					_label.setBackground (display.getSystemColor (SWT.COLOR_INFO_BACKGROUND));
					_label.setData (_TREEITEM, item);
					// tooltip providers supply their own tooltip text
					if (item.getData() instanceof IPTTooltipProvider) {
						// Data that provides its own tooltip wins over the item's visible text.
						_label.setText (((IPTTooltipProvider)item.getData()).getTooltip());
					} else {
						_label.setText (item.getText());
					}
					_label.addListener (SWT.MouseExit, _labelListener);
					_label.addListener (SWT.MouseDown, _labelListener);
					Point size = _tooltipShell.computeSize (SWT.DEFAULT, SWT.DEFAULT);
					Point pt = tree.toDisplay (event.x, event.y);
					// The tooltip opens 20 pixels below the hover point, not right under the
					// pointer.
					_tooltipShell.setBounds (pt.x, pt.y + 20, size.x, size.y);
					_tooltipShell.setVisible (true);
				}
				break;
			}
			}
		}
	};
	
	/**
	 * preference node
	 */
	protected IEclipsePreferences _prefs       = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer"); //$NON-NLS-1$

	/**
	 * This does not create _trvViewer. Subclasses must call this and assign the viewer. The
	 * manager listener added here is removed in dispose().
	 */
	public void createPartControl(Composite _parent) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, getContextId());
		_statusBarManager = new PTStatusBarManager(getViewSite().getActionBars().getStatusLineManager());
		PTModelManager.addManagerListener(this);
	}

	/**
	 * Gets the help context id for this view
	 * @return the context id
	 */
	protected abstract String getContextId();
	
	/**
	 * Gets the shell
	 * @return the shell
	 */
	public Shell getShell() {
		return getViewSite().getShell();
	}
	
	/**
	 * Gets the input
	 * @return always null
	 */
	public Object getInput() {
		// This always returns null. Unless a subclass overrides it, PTShowMatchesAction never
		// finds a search result here and does nothing.
		return null;
	}

	/** 
	 * Gets the selection
	 * @return the selection (not the one on the tree but on the viewer!)
	 */
	public IStructuredSelection getStructuredSelection() {
		// _trvViewer must already be set by the subclass.
		return (IStructuredSelection)_trvViewer.getSelection();
	}
	
	/**
	 * An empty selection gives PTElement. Any other PTElement gives PTElement at once. Otherwise
	 * the last folder, package or project seen wins, and PTLocation is the default. For example,
	 * [project, folder] gives PTFolder.
	 */
	public Class<?> getSelectionUnit(IStructuredSelection _selection) {
		if (_selection.isEmpty())
			return PTElement.class;
		
		Class<?> _result      = PTLocation.class;
		Iterator<?> _iterator = _selection.iterator();
		while (_iterator.hasNext()) {
			Object _object = _iterator.next();
			// Folder, package and project are tested before PTElement, so they never make this
			// method return PTElement.
			if (_object instanceof PTFolder) {
				_result = PTFolder.class;
				continue;
			}
			if (_object instanceof PTPackage) {
				_result = PTPackage.class;
				continue;
			}
			if (_object instanceof PTProject) {
				_result = PTProject.class;
				continue;
			}
			if (_object instanceof PTElement)
				return PTElement.class;
		}
		return _result;
	}
	
	/**
	 * Sets the selection into the viewer
	 * @param _selection the selection to apply
	 */
	public void setStructuredSelection(IStructuredSelection _selection) {
		_trvViewer.setSelection(_selection, true);
	}
	
	/**
	 * Enables link editor
	 * @param _enable sets the current value of the editor to enable 
	 */
	public void enableLinkEditor(boolean _enable) {
		_linkEditorEnabled = _enable;
	}

	/**
	 * Gets the current TreeViewer
	 * @return the tree viewer
	 */
	public TreeViewer getTreeViewer() {
		return _trvViewer;
	}
	
	/**
	 * Gets the history entries 
	 * @return an empty List
	 */
	public List<?> getHistoryEntries() {
		return new ArrayList<>(); 
	}
	
	/**
	 * Gets the top level mode
	 * @return the topLevelMode
	 */
	public int getTopLevelMode() {
		return _topLevelMode;
	}

	/**
	 * Sets the top level mode
	 * @param _mode the topLevelMode to set
	 */
	public void setTopLevelMode(int _mode) {
		_topLevelMode = _mode;
		// The mode is stored even when the content provider is not an IPTContentProvider.
		IContentProvider _contentProvider = _trvViewer.getContentProvider();
		if (_contentProvider instanceof IPTContentProvider) {
			((IPTContentProvider)_contentProvider).setTopLevelMode(_topLevelMode);
		}
		
	}
	/**
	 * Gets the current sort mode
	 * @return the sortMode
	 */
	public int getSortMode() {
		return _sortMode;
	}

	/**
	 * Sets the current sort mode
	 * @param sortMode the sortMode to set
	 */
	public void setSortMode(int sortMode) {
		_sortMode = sortMode;
		// The viewer's comparator must be a PTViewerComparator wrapping a PTComparator. Otherwise
		// this cast fails, and a missing comparator gives a NullPointerException.
		PTViewerComparator sorter = (PTViewerComparator)_trvViewer.getComparator();
		((PTComparator)sorter.getComparator()).setSortMode(_sortMode);
	}

	/**
	 * Gets the current display mode
	 * @return the display mode
	 */
	public int getDisplayMode() {
		return _displayMode;
	}

	/**
	 * Sets the current display mode
	 * @param _displayMode the display mode to set
	 */
	public void setDisplayMode(int _displayMode) {
		this._displayMode = _displayMode;
		IBaseLabelProvider _labelProvider = _trvViewer.getLabelProvider();
		if (_labelProvider instanceof IPTLabelProvider) {
			((IPTLabelProvider)_labelProvider).setDisplayMode(this._displayMode);
		}
	}

	/**
	 * Gets current filter mode
	 * @return the filter mode
	 */
	public int getFilterMode() {
		return _filterMode;
	}

	/**
	 * Sets the current filter mode
	 * @param _filterMode the filter mode to set
	 */
	public void setFilterMode(int _filterMode) {
		// The filter mode is only stored here and not passed to the viewer.
		this._filterMode = _filterMode;
	}
	
	/**
	 * Checks if selection contains only model elements
	 * @param _selection the selection
	 * @return true if selection contains only model elements
	 */
	protected boolean isModelSelection(IStructuredSelection _selection) {
		// if selection is empty return false
		if (_selection.isEmpty()) return false;
		// iterate on selected elements
		Iterator<?> _iterator = _selection.iterator();
		// One association anywhere in the selection makes the whole selection non-model.
		while (_iterator.hasNext()) {
			Object _object = _iterator.next();
			// if element is an association
			if (_object instanceof IPTAssociation) return false;
		}
		return true;
	}

	/**
	 * Gives the focus to the tree viewer
	 */
	public void setFocus() {
		_trvViewer.getControl().setFocus();
	}

	/**
	 * Selected location has changed
	 * @param _location the new selected location
	 */
	public abstract void locationSelected(PTLocation _location);
	
	/**
	 * Resource has changed
	 * This method is called by the explorer manager
	 */
	public void resourceChanged() {
		refresh();
	}
		
	/**
	 * Explorer perspective has been activated
	 * This method is called by the explorer manager
	 */
	public void perspectiveActivated(IWorkbenchPage _page, IPerspectiveDescriptor _perspective) {
		// Only the explorer perspective triggers a refresh.
		if (_perspective.getId().equals(PTPerspective._ID))
			refresh();
	}
	
	/**
	 * Resource has changed
	 * @param _event the description of the change
	 */
	public abstract void resourceChanged(IResourceDelta _event);
	
	/**
     * Disposes the view.
     */
    public void dispose() {
    	// The listener is removed first, so no manager notification reaches this view after it is
    	// disposed.
    	PTModelManager.removeManagerListener(this);
    	super.dispose();    	
    }

}
