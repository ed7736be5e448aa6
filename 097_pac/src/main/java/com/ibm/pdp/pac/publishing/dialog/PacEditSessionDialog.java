/*
 * Shows the elements of a publishing session location in a resizable tree dialog and lets the user
 * remove them, collecting every removed element in a set the caller can read afterwards.
 * createDialogArea restores the top-level, sort and display modes from instance preferences and
 * builds the viewer with providers and a sorter set to those modes. It then wires the Remove
 * button and the context menu, and sets the input last. Each setter stores its new mode, writes it
 * to the preferences and passes it to the matching provider or sorter.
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
import com.ibm.pdp.explorer.view.tool.PTViewerSorter;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog to refine the selection of documents
 * 
 */
public class PacEditSessionDialog
    extends Dialog
    implements IPTStructuredViewer, IPacPublishingPreferences
{
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"            //$NON-NLS-1$
			+ "5725-H03\n"                                              //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2014.   All rights reserved.\n"  //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
    private TreeViewer _trvViewer = null;
    
    private Button _pbRemove;
    
	private String _sessionLabel;
    /**
     * The location passed in is the viewer's input, and Remove changes it directly; this class
     * keeps no copy to restore it from.
     */
    private PTLocation _editedLocation;
    private Set<PTElement> _removedElements;
    
	/**
	 * Preference store
	 */
	private IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer");
	
	/**
	 * Top level mode. Tree content provider manage top level elements
	 */
	private int _topLevelMode = 3;

	/**
	 * Sort mode. Tree viewer sorter apply sorting function
	 */
	private int _sortMode = 1;

	/**
	 * Display mode. Tree label provider manage top level label
	 */
	private int _displayMode = 5;

	/**
	 * Each group is built with this dialog and the list of mode values it offers. The context menu
	 * fills and checks all three groups every time it opens.
	 */
	private PTTopLevelActionGroup _topLevelActionGroup;
	private PTSortActionGroup _sortActionGroup;
	private PTDisplayActionGroup _displayActionGroup;

    /**
     * Default constructor
     */
    public PacEditSessionDialog(Shell shell, String sessionLabel, PTLocation editedLocation)
    {
        super(shell);
		// OR-ing in SWT.RESIZE keeps the default shell style flags and only adds resizing.
		setShellStyle(getShellStyle() | SWT.RESIZE);
        
		// Action groups
		int[] topLevelModes = {
			1,
			2,
			3
		};
		_topLevelActionGroup = new PTTopLevelActionGroup(this, topLevelModes);
		int[] sortModes = {
			1,
			2,
			3
		};
		_sortActionGroup = new PTSortActionGroup(this, sortModes);
		int[] displayModes = {
			4,
			8,
			16
		};
		_displayActionGroup = new PTDisplayActionGroup(this, displayModes);
		
		_sessionLabel = sessionLabel;
		_editedLocation = editedLocation;
    }
        
	/**
	 * Intialize the dialog
	 */
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		shell.setText(PacDialogLabel.getString(PacDialogLabel._SESSION_DIALOG_TITLE));
	}

    /** 
     * Create the dialog content
     */
    @Override 
    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
        
		// Recover preferences
		_topLevelMode = _prefs.getInt("_PREF_PUBLISH_SESSION_PAGE_TOP_LEVEL", _topLevelMode);
		_sortMode = _prefs.getInt("_PREF_PUBLISH_SESSION_PAGE_SORT", _sortMode);
		_displayMode = _prefs.getInt("_PREF_PUBLISH_SESSION_PAGE_DISPLAY", _displayMode);

        // Fills the parent and asks for about 400 by 600 pixels as the preferred size.
        GridData data = new GridData(GridData.FILL, GridData.FILL, true, true);
        data.widthHint = 400;
        data.heightHint = 600;
        composite.setLayoutData(data);
        
        // Introduction
        String[] array = new String[] {
            _sessionLabel
        };
        String label = PacDialogLabel.getString(PacDialogLabel._SESSION_DIALOG_DESC, array);
        PTWidgetTool.createLabel(composite, label);
        
        // Tree viewer
        _trvViewer = PTWidgetTool.createTreeViewer(composite, true);
        _trvViewer.setUseHashlookup(true);
        // The providers and the sorter must be in place before setInput, and each is created with
        // the mode just restored, so the first display already reflects it.
        _trvViewer.setContentProvider(new PacPublishingContentProvider(getTopLevelMode()));
		_trvViewer.setLabelProvider(new PacPublishingLabelProvider(getDisplayMode()));
		_trvViewer.setSorter(new PTViewerSorter(getSortMode()));
       
		// Add a selection listener
        _trvViewer.addSelectionChangedListener(new ISelectionChangedListener() {
        	
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				_pbRemove.setEnabled(selection.size() > 0);
			}
		});

		// Buttons
		String pbLabel = PacDialogLabel.getString(PacDialogLabel._REMOVE);
		_pbRemove = PTWidgetTool.createPushButton(composite, pbLabel, true);
		// Spans two columns of the composite's grid and aligns to the right.
		_pbRemove.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 2, 1));
		_pbRemove.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				// A wait cursor is shown while elements are removed; setting null afterwards
				// restores the default cursor.
				Shell shell = getShell();
				shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
				// Build resource list
				IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
				// The set drops duplicates, so each element is removed only once, for example when
				// a folder and one of its own elements are both selected.
				Set<PTElement> removedElements = new HashSet<PTElement>(selection.size());
				Iterator<?> iterator = selection.iterator();
				while (iterator.hasNext()) {
					Object object = iterator.next();
					// Folders, packages and projects contribute all of their elements, and a
					// selected PTElement adds itself. Any other object is ignored.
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
				// Removals accumulate across clicks in the dialog's set before the location itself
				// is changed.
				getRemovedElements().addAll(removedElements);
				
				// Remove selection from publishing session
				for (PTElement element : removedElements) {
					_editedLocation.removeElement(element);
				}
				// Refreshes so that the tree stops showing the elements just taken out of the
				// location.
				refresh();
				shell.setCursor(null);
			}
		});
		
		// Context menu management
		createContextMenu(_trvViewer.getControl());

        // Initialize viewer's input
		setInput();

        return composite;
    }

	/**
	 * Return the help context id
	 */
	private String getContextId() {
		return "com.ibm.pdp.doc.cshelp." + "?";
	}
	
	/**
	 * Create the popup menu manager
	 * 
	 * @param control
	 */
	private void createContextMenu(final Control control) {
		MenuManager menuMgr = new MenuManager();
		// The menu is emptied before every display, so menuAboutToShow rebuilds it from scratch
		// and each check call reflects the current modes.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {

			public void menuAboutToShow(IMenuManager menu) {

				// Top level
				_topLevelActionGroup.fillMenu(menu);
				_topLevelActionGroup.check(getTopLevelMode());

				menu.add(new Separator(PTSortActionGroup._SEPARATOR));
				
				// Sort
				_sortActionGroup.fillMenu(menu);
				_sortActionGroup.check(getSortMode());
				
				// Display
				_displayActionGroup.fillMenu(menu);
				_displayActionGroup.check(getDisplayMode());
				
				// The closing "additions" group gives other contributions a fixed place at the end
				// of the menu.
				menu.add(new Separator("additions"));  //$NON-NLS-1$
			}
		});
		Menu menu = menuMgr.createContextMenu(control);
		control.setMenu(menu);
	}

	/**
	 * Set the content provider and the required document to the viewer.
	 */
	private void setInput() {
        // Expanding to level 2 opens the top-level nodes so that their direct children are
        // visible. The button starts disabled because a new input has no selection.
        _trvViewer.setInput(_editedLocation);
        _trvViewer.expandToLevel(2);
        _pbRemove.setEnabled(false);
	}

	public Set<PTElement> getRemovedElements() {
		// Created on first use and returned as the same object, so the caller sees every element
		// removed so far, or an empty set if nothing was removed.
		if (_removedElements == null) {
			_removedElements = new HashSet<PTElement>();
		}
		return _removedElements;
	}

	/**
     * Refresh the dialog viewer
     */
    public void refresh() {
        // Guards against calls made before createDialogArea has created the viewer.
        if (_trvViewer != null) {
			_trvViewer.refresh();
		}
    }

	/**
	 * Return the top level mode
	 */
	public int getTopLevelMode() {
		return _topLevelMode;
	}

	/**
	 * Set the top level mode
	 * 
	 * @param topLevelMode
	 */
	public void setTopLevelMode(final int topLevelMode) {
		_topLevelMode = topLevelMode;
		// Writes the preference at once, so the next opening restores this mode. This setter needs
		// the dialog area to exist, because it reads the viewer's content provider, and it does
		// not refresh the viewer itself.
		_prefs.putInt("_PREF_PUBLISH_SESSION_PAGE_TOP_LEVEL", getTopLevelMode());

		// Manage the content provider
		IContentProvider contentProvider = _trvViewer.getContentProvider();
		// The mode is passed on only when the provider implements IPTContentProvider; otherwise
		// only the field and the preference change.
		if (contentProvider instanceof IPTContentProvider) {
			((IPTContentProvider) contentProvider).setTopLevelMode(getTopLevelMode());
		}
	}

	/**
	 * Return the sort mode
	 */
	public int getSortMode() {
		return _sortMode;
	}

	/**
	 * Set the sort mode
	 * 
	 * @param sortMode
	 */
	public void setSortMode(final int sortMode) {
		_sortMode = sortMode;
		_prefs.putInt("_PREF_PUBLISH_SESSION_PAGE_SORT", getSortMode());

		// Manage the sorter
		PTViewerSorter sorter = (PTViewerSorter) _trvViewer.getSorter();
		((PTComparator) sorter.getComparator()).setSortMode(getSortMode());
	}

	/**
	 * Return the display mode
	 */
	public int getDisplayMode() {
		return _displayMode;
	}

	/**
	 * Set the display mode
	 * 
	 * @param displayMode
	 */
	public void setDisplayMode(final int displayMode) {
		_displayMode = displayMode;
		_prefs.putInt("_PREF_PUBLISH_SESSION_PAGE_DISPLAY", getDisplayMode());
		
		// Manage the label provider
		IBaseLabelProvider labelProvider = _trvViewer.getLabelProvider();
		// The mode is passed on only when the label provider implements IPTLabelProvider;
		// otherwise only the field and the preference change.
		if (labelProvider instanceof IPTLabelProvider) {
			((IPTLabelProvider) labelProvider).setDisplayMode(getDisplayMode());
		}
	}
}
