/*
 * Shows a resizable dialog that lists the contents of an edited session location in a tree and
 * lets the user remove selected entries from it. Three integer modes shape the tree: one for the
 * content provider, one for the label provider and one for the comparator. Each mode starts from a
 * field default and is replaced by a stored instance-scope preference when the dialog area is
 * built. A context menu, filled by three action groups that are given this dialog as their viewer,
 * offers the choices; each setter stores the new mode, writes it back to the preferences and hands
 * it to the matching provider or comparator. Removal takes elements out of the edited location
 * itself and also records them in a lazily created set that callers can read once the dialog
 * closes.
 */
package com.ibm.pdp.pac.publishing.dialog;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTPackage;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.view.IPTStructuredViewer;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTTopLevelActionGroup;
import com.ibm.pdp.explorer.view.provider.IPTContentProvider;
import com.ibm.pdp.explorer.view.provider.IPTLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.pac.publishing.plugin.IPacPublishingPreferences;
import com.ibm.pdp.pac.publishing.provider.PacPublishingContentProvider;
import com.ibm.pdp.pac.publishing.provider.PacPublishingLabelProvider;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class PacEditSessionDialog
extends Dialog
implements IPTStructuredViewer, IPacPublishingPreferences{

	/** Copyright */
	public static final String copyright =
		  "Licensed Materials - Property of Acme Labs\n"
		+ "5725-H03\n"
		+ "(C) Copyright Acme Labs 2014, 2021.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure "
		+ "restricted by GSA ADP Schedule Contract with Acme Labs.";

	/** Remove Button */
	private Button _pbRemove;
	/** The label of the edited session */
	private String _sessionLabel;
	/** The edited session */
	private PTLocation _editedLocation;
	/** The elements removed by the user from the edited location */
	private Set<PTElement> _removedElements;
	/** User settings */
	private IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer");
	/** The current top-level mode */
	private int _topLevelMode = 3;
	/** The current sort mode */
	private int _sortMode = 1;
	/** The current display mode */
	private int _displayMode = 5;
	/** The top-level action group */
	private PTTopLevelActionGroup _topLevelActionGroup;
	/** The sort action group */
	private PTSortActionGroup _sortActionGroup;
	/** The presentation action group */
	private PTDisplayActionGroup _displayActionGroup;
	/**
	 * An Eclipse viewer with a model represented as a tree with roots, nodes, and leaves
	 */
	private TreeViewer _trvViewer = null;
	
	/**
	 * Constructor 
	 * 
	 * @param shell
	 *        The shell parent of the dialog
	 * @param sessionLabel
	 *        The label of the edited session
	 * @param editedLocation
	 *        The edited session
	 */
	public PacEditSessionDialog(Shell shell, String sessionLabel, PTLocation editedLocation) {
		super(shell);		
		// Adds resizing to the default dialog style so the tree area, which grabs all spare space,
		// grows with the window.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		
		// Each action group gets this dialog as its viewer plus the mode values it offers. They
		// are built here, before any widget exists, because the context menu listener uses them
		// every time the menu opens.
		int[] topLevelModes = { 1, 2, 3 };
		_topLevelActionGroup = new PTTopLevelActionGroup(this, topLevelModes);

		int[] sortModes = { 1, 2, 3 };
		_sortActionGroup = new PTSortActionGroup(this, sortModes);

		int[] displayModes = { 4, 8, 16 };
		_displayActionGroup = new PTDisplayActionGroup(this, displayModes);
		
		_sessionLabel = sessionLabel;
		_editedLocation = editedLocation;
	}
	
	/**
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// The shell title comes from the dialog label resources rather than from the session
		// label.
		shell.setText(PacDialogLabel.getString(PacDialogLabel._SESSION_DIALOG_TITLE));
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
		
		// Get User Settings
		_topLevelMode = _prefs.getInt("_PREF_PUBLISH_SESSION_PAGE_TOP_LEVEL", _topLevelMode);
		// A stored value replaces the current field value, and the default (3, 1 or 5) is kept
		// when a key is absent. This must run before the providers and comparator below are
		// created, since they take these modes at construction.
		_sortMode = _prefs.getInt("_PREF_PUBLISH_SESSION_PAGE_SORT", _sortMode);
		_displayMode = _prefs.getInt("_PREF_PUBLISH_SESSION_PAGE_DISPLAY", _displayMode);
		
		// The size hints of 400 by 600 give the preferred area size, and the fill flags let it
		// stretch beyond that.
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		gridData.widthHint = 400;
		gridData.heightHint = 600;
		composite.setLayoutData(gridData);

		// Header
		String[] array = { _sessionLabel };
		// The session label fills the single argument of the description message shown above the
		// tree.
		String label = PacDialogLabel.getString(PacDialogLabel._SESSION_DIALOG_DESC, array);
		PTWidgetTool.createLabel(composite, label);

		// TreeViewer
		_trvViewer = PTWidgetTool.createTreeViewer(composite, true);
		// Hash lookup makes the viewer map elements to tree items through equals and hashCode, so
		// model elements need consistent implementations of both.
		_trvViewer.setUseHashlookup(true);
		// The modes are passed only at creation. Later changes reach these objects through the
		// setters, not by rebuilding them.
		_trvViewer.setContentProvider(new PacPublishingContentProvider(getTopLevelMode()));
		_trvViewer.setLabelProvider(new PacPublishingLabelProvider(getDisplayMode()));
		_trvViewer.setComparator(new PTViewerComparator(getSortMode()));
		_trvViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				// Although the button is created below this listener, selection events only arrive
				// after the dialog area is built. The button stays enabled while at least one node
				// is selected.
				_pbRemove.setEnabled(selection.size() > 0);
			}
		});

		// Remove Push button
		String pbLabel = PacDialogLabel.getString(PacDialogLabel._REMOVE);
		_pbRemove = PTWidgetTool.createPushButton(composite, pbLabel, true);
		// The button spans two columns and is aligned to the right end without grabbing extra
		// space.
		_pbRemove.setLayoutData(new GridData(GridData.END,GridData.CENTER,false,false,2,1));
		_pbRemove.addSelectionListener(new SelectionAdapter() {
			@SuppressWarnings("unchecked")
			public void widgetSelected(SelectionEvent e) {
				// Set hourglass
				Shell shell = getShell();
				// A new wait cursor is created for each click and disposed at the end, because SWT
				// cursors hold operating-system resources that are not freed automatically.
				Cursor waitCursor = new Cursor(shell.getDisplay(), SWT.CURSOR_WAIT);
				shell.setCursor(waitCursor);
				// Compute elements to remove
				IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
				// A set is used so that an element reached both through a selected container and
				// on its own is counted once.
				Set<PTElement> removedElements = new HashSet<PTElement>(selection.size());
				Iterator<?> iterator = selection.iterator();
				while (iterator.hasNext()) {
					Object object = iterator.next();
					// Folder, package and project nodes expand to their elements, while element
					// nodes are added directly. Selected objects of any other type are ignored.
					if (object instanceof PTFolder) {
						removedElements.addAll(((PTFolder) object).getElements());
					} else if (object instanceof PTPackage) {
						removedElements.addAll(((PTPackage) object).getElements());
					} else if (object instanceof PTProject) {
						removedElements.addAll(((PTProject) object).getElements());
					} else if (object instanceof PTElement) {
						removedElements.add((PTElement) object);
					}
				}
				// Remove
				getRemovedElements().addAll(removedElements);
				for (PTElement element : removedElements) {
					_editedLocation.removeElement(element);
				}
				refresh();
				// Remove hourglass
				shell.setCursor(null);
				waitCursor.dispose();
			}
		});

		// The menu is attached to the tree's own control, so it appears only on right-clicks
		// inside the tree.
		createContextMenu(_trvViewer.getControl());
		
		// Set Input
		setInput();
		
		return composite;
	}

	/**
	 * Return the context id 
	 */
	private String getContextId() {
		return "com.ibm.pdp.doc.cshelp.?";
	}

	/**
	 * Create the context menu
	 */
	private void createContextMenu(Control control) {
		MenuManager menuMgr = new MenuManager();
		// The menu is emptied before every showing, so the listener rebuilds it each time and the
		// check marks always reflect the current modes.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				// Top-level modes
				_topLevelActionGroup.fillMenu(menu);
				// Checking must follow filling, because the actions exist in the menu only after
				// fillMenu has run.
				_topLevelActionGroup.check(getTopLevelMode());
				// The separator takes the sort group's identifier and divides the top-level
				// entries from the sort and display entries.
				menu.add(new Separator(PTSortActionGroup._SEPARATOR));
				// Sort modes
				_sortActionGroup.fillMenu(menu);
				_sortActionGroup.check(getSortMode());
				// Display modes
				_displayActionGroup.fillMenu(menu);
				_displayActionGroup.check(getDisplayMode());
				// The standard additions group is the slot where other menu contributions can be
				// placed after the built-in entries.
				menu.add(new Separator("additions"));
			}
		});
		Menu contextMenu = menuMgr.createContextMenu(control);
		control.setMenu(contextMenu);
	}

	/**
	 * Create the contents of the session tree <br>
	 */
	private void setInput() {
		// Expanding two levels shows the session's top nodes and their children. The button is
		// disabled because new input starts with no selection.
		_trvViewer.setInput(_editedLocation);
		_trvViewer.expandToLevel(2);
		_pbRemove.setEnabled(false);
	}

	/**
	 * Return the removed elements 
	 */
	public Set<PTElement> getRemovedElements() {
		// Created on first use, so callers get an empty set rather than null when nothing has been
		// removed.
		if (_removedElements == null) {
			_removedElements = new HashSet<PTElement>();
		}
		return _removedElements;
	}

	/*
	 * @see com.ibm.pdp.explorer.view.IPTStructuredViewer#refresh()
	 */
	public void refresh() {
		// The viewer is null until createDialogArea has run, so an earlier call does nothing.
		if (_trvViewer != null) {
			_trvViewer.refresh();
		}
	}

	/*
	 * @see com.ibm.pdp.explorer.view.IPTStructuredViewer#getTopLevelMode()
	 */
	public int getTopLevelMode() {
		return _topLevelMode;
	}

	/*
	 * @see com.ibm.pdp.explorer.view.IPTStructuredViewer#setTopLevelMode(int)
	 */
	public void setTopLevelMode(int topLevelMode) {
		_topLevelMode = topLevelMode;
		// The value is stored under the same key that createDialogArea reads, so the next dialog
		// opens in this mode.
		_prefs.putInt("_PREF_PUBLISH_SESSION_PAGE_TOP_LEVEL", getTopLevelMode());
		IContentProvider contentProvider = _trvViewer.getContentProvider();
		// Only a content provider of the explorer type receives the new mode. No refresh is
		// triggered here.
		if (contentProvider instanceof IPTContentProvider) {
			((IPTContentProvider) contentProvider).setTopLevelMode(getTopLevelMode());
		}
	}

	/*
	 * @see com.ibm.pdp.explorer.view.IPTStructuredViewer#getSortMode()
	 */
	public int getSortMode() {
		return _sortMode;
	}

	/*
	 * @see com.ibm.pdp.explorer.view.IPTStructuredViewer#setSortMode(int)
	 */
	public void setSortMode(int sortMode) {
		_sortMode = sortMode;
		_prefs.putInt("_PREF_PUBLISH_SESSION_PAGE_SORT", getSortMode());
		// This cast relies on the comparator installed in createDialogArea, a PTViewerComparator
		// wrapping a PTComparator, being the one still in place.
		PTViewerComparator sorter = (PTViewerComparator) _trvViewer.getComparator();
		((PTComparator) sorter.getComparator()).setSortMode(getSortMode());	
	}

	/*
	 * @see com.ibm.pdp.explorer.view.IPTStructuredViewer#getDisplayMode()
	 */
	public int getDisplayMode() {
		return _displayMode;
	}

	/*
	 * @see com.ibm.pdp.explorer.view.IPTStructuredViewer#setDisplayMode(int)
	 */
	public void setDisplayMode(int displayMode) {
		_displayMode = displayMode;
		_prefs.putInt("_PREF_PUBLISH_SESSION_PAGE_DISPLAY", getDisplayMode());
		IBaseLabelProvider labelProvider = _trvViewer.getLabelProvider();
		// As with the content provider, any other label provider type leaves the new mode
		// unapplied.
		if (labelProvider instanceof IPTLabelProvider) {
			((IPTLabelProvider) labelProvider).setDisplayMode(getDisplayMode());
		}
	}

}
