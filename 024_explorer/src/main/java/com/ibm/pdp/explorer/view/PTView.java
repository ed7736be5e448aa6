/*
 * Abstract Eclipse view part that puts explorer content in a JFace tree viewer and keeps the
 * view's top-level, sort, display and filter modes as plain ints. Each mode setter also pushes the
 * new value to the viewer's content provider, comparator or label provider. createPartControl
 * registers the view with PTModelManager and dispose unregisters it, so the two calls bracket the
 * view's life. Model and perspective notifications end in refresh. Two nested listeners draw a
 * custom hover tooltip shell over tree items, and clicking that tooltip selects the item. Methods
 * that use _trvViewer need it to be non-null; nothing in this class assigns it.
 */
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
import com.ibm.pdp.explorer.view.context.PTStatusBarManager;
import com.ibm.pdp.explorer.view.provider.IPTContentProvider;
import com.ibm.pdp.explorer.view.provider.IPTLabelProvider;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.view.tool.PTViewerSorter;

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

public abstract class PTView
	extends ViewPart
	implements IPTView, IPTManagerListener
{

  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		  "5725-H03\n" + //$NON-NLS-1$
		  "(C) Copyright IBM Corp. 2010, " + "2015" + ".   All rights reserved.\n" + //$NON-NLS-1$ //$NON-NLS-2$
		  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Key under which each tooltip label stores the TreeItem it describes, so the label listener
	 * can find that item again on a click.
	 */
	private static String _TREEITEM = "_TREEITEM"; //$NON-NLS-1$

	protected TreeViewer _trvViewer = null;

	protected PTStatusBarManager _statusBarManager = null;
	/**
	 * Only stored here; nothing in this class reads it.
	 */
	protected boolean _linkEditorEnabled = false;
	protected int  _topLevelMode = 0;
	protected int  _sortMode = 1;
	protected int  _displayMode = 1;
	protected int  _filterMode = 0;

	/**
	 * Sets the help context, then builds the status bar manager from the site's status line.
	 * Registering with PTModelManager here means that dispose must later remove the view.
	 */
	public void createPartControl(Composite parent) {

		// Specify a task-specific context help for the page
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

		// create the status Bar manager
		_statusBarManager = new PTStatusBarManager(getViewSite().getActionBars().getStatusLineManager());
		
		// add a manager listener
		PTModelManager.addManagerListener(this);
	}

	/**
	 * Get Context identifier corresponding for this view
	 */
	protected abstract String getContextId();

	/**
	 * Get the shell in which the view is displayed
	 * 
	 * @return a <code>Shell</code>
	 */
	public Shell getShell() {
		return this.getViewSite().getShell();
	}

	/**
	 * Get the current view input.
	 * 
	 * @return the current input. 
	 */
	public Object getInput() {
		
		// Base views have no input; subclasses may override.
		return null;
	}
	
	/**
	 * Get the current structured selection.
	 * 
	 * @return the selection as a {@link IStructuredSelection}. 
	 */
	public IStructuredSelection getStructuredSelection() {

		// The cast relies on the tree viewer always giving a structured selection.
		return (IStructuredSelection) _trvViewer.getSelection();
	}
	
	/**
	 * Returns the coarsest kind of node in the selection. An empty selection gives PTElement. Any
	 * PTElement returns PTElement at once. Otherwise the last item that is a folder, package or
	 * project decides, and PTLocation remains when none are. For example, [PTProject, PTFolder]
	 * gives PTFolder, while [PTFolder, PTElement] gives PTElement.
	 */
	public Class<?> getSelectionUnit(IStructuredSelection structuredSelection) {
		if (structuredSelection.isEmpty()) {
			return PTElement.class;
		}
		Class<?> selectionUnit = PTLocation.class;
		for (Iterator<?> I = structuredSelection.iterator(); I.hasNext();) {
			Object selection = I.next();
			if (selection instanceof PTFolder) {
				selectionUnit = PTFolder.class;
			} else if (selection instanceof PTPackage) {
				selectionUnit = PTPackage.class;
			} else if (selection instanceof PTProject) {
				selectionUnit = PTProject.class;
			} else if (selection instanceof PTElement) {
				return PTElement.class;
			}
		}
		return selectionUnit;
	}
	
	public void setStructuredSelection(IStructuredSelection structuredSelection) {
		// true asks the viewer to reveal the newly selected items.
		_trvViewer.setSelection(structuredSelection, true);
	}
	
	/**
	 * Enable or disable link synchronization between the view and the editor. 
	 *   
	 * @param enabled true to enable the link, otherwise false.
	 */
	public void enableLinkEditor(boolean enabled) {

		_linkEditorEnabled = enabled;
	}
	
	/**
	 * Returns the tree viewer of the view.
	 * 
	 * @return the tree viewer.
	 */
	public TreeViewer getTreeViewer() {

		return _trvViewer;
	}

	public List<?> getHistoryEntries() {

		// A new empty list on every call; views with history override this.
		return new ArrayList<>();
	}
	
	public int getTopLevelMode() {
		
		return _topLevelMode;
	}
	
	/**
	 * The field is updated even when the content provider is not an IPTContentProvider, in which
	 * case the viewer itself does not change.
	 */
	public void setTopLevelMode(int topLevelMode) {
		_topLevelMode  = topLevelMode;
		
		IContentProvider provider = _trvViewer.getContentProvider();
		if (provider instanceof IPTContentProvider) {
			((IPTContentProvider) provider).setTopLevelMode(topLevelMode);
		}
	}
	
	public int getSortMode() {
		
		return _sortMode;
	}
	
	/**
	 * Requires the viewer's sorter to be a PTViewerSorter whose comparator is a PTComparator;
	 * otherwise the casts throw.
	 */
	public void setSortMode(int sortMode) {
		 _sortMode = sortMode;
		 PTViewerSorter _viewerSorter = (PTViewerSorter) _trvViewer.getSorter();
		 ((PTComparator) _viewerSorter.getComparator()).setSortMode(_sortMode);
	}
	
	public int getDisplayMode() {
		
		return _displayMode;
	}
	
	/**
	 * Like setTopLevelMode, stores the mode and forwards it only to an IPTLabelProvider.
	 */
	public void setDisplayMode(int displayMode) {
		 _displayMode = displayMode;
		 IBaseLabelProvider provider = _trvViewer.getLabelProvider();
			if (provider instanceof IPTLabelProvider) {
				((IPTLabelProvider) provider).setDisplayMode(displayMode);
			}
	}
	
	public int getFilterMode() {
		
		return _filterMode;
	}
	
	/**
	 * Only records the mode; the viewer is not touched here.
	 */
	public void setFilterMode(int filterMode) {
		 _filterMode = filterMode;
	}
	
	/**
	 * True only for a non-empty selection with no IPTAssociation in it; the loop stops at the
	 * first association.
	 */
	protected boolean isModelSelection(IStructuredSelection structuredSelection) {
		
		boolean isModelSelection = false;
		if (!structuredSelection.isEmpty()) {
			isModelSelection = true;
		 	for (Iterator<?> I = structuredSelection.iterator(); I.hasNext();) {
			 Object selection = I.next();
			 if (selection instanceof IPTAssociation) {
				 isModelSelection = false;
				 break;
			 }
		 	} 
		}
		return isModelSelection;
	}


	
  public void setFocus() {
	  
	  _trvViewer.getControl().setFocus();
  }
  
  /**
   * {@inheritDoc}
   */
  public abstract void locationSelected(PTLocation location);

	/**
	 * {@inheritDoc}
	 */
	public void resourceChanged() {

		refresh();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
		
		// Refreshes only when the explorer's own perspective becomes active.
		if (perspective.getId().equals(PTPerspective._ID)) {
			refresh();
		}
	}

  
	/**
	 * {@inheritDoc}
	 */
	public abstract void resourceChanged(IResourceDelta delta);
	
  
  /* ==================================================================== 
   * Tooltip Zone
   * ==================================================================== */
  
	/**
	 * A listener for the labels of the shell tooltip.
	 */
	private final Listener _labelListener = new Listener () {
		// Handles only events on a tooltip label; the label carries its tree item under _TREEITEM.
		public void handleEvent (Event event) {
			Label label = (Label)event.widget;
			Shell shell = label.getShell ();
			switch (event.type) {
			case SWT.MouseDown:
				TreeItem treeItem = (TreeItem) label.getData(_TREEITEM);
				Event e = new Event ();
				// Setting e.item lets Selection listeners on the tree see which item was chosen,
				// as with a real click.
				e.item = treeItem;
				Tree tree = treeItem.getParent();
				tree.setSelection (new TreeItem [] {(TreeItem) e.item});
				tree.notifyListeners (SWT.Selection, e);
				// The tooltip is closed before focus goes back to the tree.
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
	 * A listener for the tooltip.
	 */
	protected Listener _tooltipListener = new Listener() {

		// The tooltip shell currently open, or null; at most one is kept at a time.
		private Shell _tooltipShell = null;
		private Label _label = null;

		public void handleEvent(Event event) {
			switch (event.type) {

			// Hovering over empty space (no item at the point) leaves any current tooltip open.
			case SWT.MouseHover:
				Tree tree = (Tree) event.widget;
				final TreeItem treeItem = tree.getItem(new Point(event.x, event.y));
				if (treeItem != null) {
					if (_tooltipShell != null && !_tooltipShell.isDisposed()) {
						// Any earlier tooltip is disposed first, so repeated hovers do not stack
						// shells.
						_tooltipShell.dispose();
					}
					Display display = tree.getShell().getDisplay();
					// NO_FOCUS and TOOL keep the tooltip from taking focus from the tree; ON_TOP
					// keeps it above the view.
					_tooltipShell = new Shell(tree.getShell(), SWT.NO_FOCUS | SWT.ON_TOP | SWT.TOOL);
					_tooltipShell.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
					FillLayout layout = new FillLayout ();
					layout.marginWidth = 2;
					_tooltipShell.setLayout (layout);
					_label = new Label(_tooltipShell, SWT.NONE);
					_label.setForeground(display.getSystemColor(SWT.COLOR_INFO_FOREGROUND));
					_label.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));
					_label.setData(_TREEITEM, treeItem);
					// Model objects that provide their own tooltip text are used first; any other
					// item shows its tree label.
					if (treeItem.getData() instanceof IPTTooltipProvider) {
						_label.setText(((IPTTooltipProvider)treeItem.getData()).getTooltip());
					}
					else {
						_label.setText(treeItem.getText());
					}
					_label.addListener(SWT.MouseExit, _labelListener);
					_label.addListener(SWT.MouseDown, _labelListener);
					Point size = _tooltipShell.computeSize (SWT.DEFAULT, SWT.DEFAULT);
					// Shell bounds are in display coordinates, so the hover point is converted.
					// For example, a hover at tree point (10, 5) that maps to display (310, 205)
					// places the tooltip at (310, 225), 20 pixels below the pointer.
					Point pt = tree.toDisplay (event.x, event.y);
					_tooltipShell.setBounds (pt.x, pt.y + 20, size.x, size.y);
					_tooltipShell.setVisible(true);
				}
				break;

			case SWT.KeyDown:
			case SWT.MouseMove:
			case SWT.Dispose:
				// Any key press, mouse move or disposal closes the tooltip and clears both
				// references.
				if (_tooltipShell != null) {
					_tooltipShell.dispose();
					_tooltipShell = null;
					_label = null;
				}
				break;
			}
		}
	};
	
	public void dispose() {
		
		// Pairs with the registration in createPartControl, so the manager keeps no reference to a
		// disposed view.
		PTModelManager.removeManagerListener(this);
		super.dispose();
	}
	
  /* ==================================================================== 
   * Preference Store Zone
   * ==================================================================== */
  
  protected IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer"); //$NON-NLS-1$

}
