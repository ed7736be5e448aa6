/*
 * Lets the user either edit the current publishing session (its title and element tree) or pick a
 * past session from the history table, switching between the two panes with two radio buttons over
 * a page book. createControl builds both panes, then setupData binds the current session's
 * editable location to the tree and the manager's session list to the table. isPageComplete and
 * getEditedSession read widgets, so they need createControl to have run. History sessions are
 * duplicated on first use and cached by date, so edits made in the details dialog carry over
 * between openings. The tree's top-level, sort and display modes are read from the preference node
 * and written back whenever the context menu changes them.
 */
package com.ibm.pdp.pac.publishing.wizard.page;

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
import com.ibm.pdp.explorer.wizard.page.PTWizardPage;
import com.ibm.pdp.pac.publishing.dialog.PacDialogLabel;
import com.ibm.pdp.pac.publishing.dialog.PacEditSessionDialog;
import com.ibm.pdp.pac.publishing.model.PacPublishingManager;
import com.ibm.pdp.pac.publishing.model.PacPublishingSession;
import com.ibm.pdp.pac.publishing.plugin.IPacPublishingPreferences;
import com.ibm.pdp.pac.publishing.provider.PacPublishingContentProvider;
import com.ibm.pdp.pac.publishing.provider.PacPublishingLabelProvider;
import com.ibm.pdp.pac.publishing.provider.PacSessionLabelProvider;
import com.ibm.pdp.pac.publishing.wizard.PacPublishWizardLabel;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.part.PageBook;

public class PacPublishSessionWizardPage extends PTWizardPage implements
		IPTStructuredViewer, IPacPublishingPreferences {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
		+ "5725-H03\n"
		+ "(C) Copyright Example Vendor 2014.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/**
	 * Indexes into _panes for the session pane and the history pane.
	 */
	private static final int _SESSION = 0;
	private static final int _HISTORY = 1;
	
	private Button                    _rdbSession;
	private Button                    _rdbHistory;
	
	private PageBook                  _pagebook;
	private Composite[]               _panes;
	
	private Text                      _txtSessionTitle;
	private TreeViewer                _trvSession;
	private Button                    _pbRemove;
	
	private TableViewer               _tblHistory;
	private Button                    _pbHistoryDetails;
	private Button                    _pbRemoveHistory;
	
	/**
	 * Current session from PacPublishingManager.getSession(); title edits are written straight
	 * into it.
	 */
	private PacPublishingSession      _editedSession;
	/**
	 * Editable location of _editedSession and input of the session tree; the Remove button deletes
	 * elements from it.
	 */
	private PTLocation                _editedLocation;
	/**
	 * Created on first use by getRemovedElements; collects every element removed from the session
	 * tree through the Remove button.
	 */
	private Set<PTElement>            _removedElements;
	/**
	 * Editable copies of history sessions keyed by their date, so two history sessions with the
	 * same date share one copy, and HashMap lets all sessions with a null date share the null key.
	 */
	private Map<Date, PacPublishingSession> _editableHistorySessions;
	
	/**
	 * Tree view modes; the constructor gives defaults, which createSessionPane replaces with any
	 * stored preference values.
	 */
	private int                       _topLevelMode;
	private int                       _sortMode;
	private int                       _displayMode;
	
	private PTTopLevelActionGroup     _topLevelActionGroup;
	private PTSortActionGroup         _sortActionGroup;
	private PTDisplayActionGroup      _displayActionGroup;

	/**
	 * The mode defaults set below are used only when the preference node holds no value, and each
	 * action group gets the list of modes it offers in the context menu.
	 */
	public PacPublishSessionWizardPage(String pageName) {
		super(pageName);
		
		_editableHistorySessions = new HashMap<Date, PacPublishingSession>();
		
		_topLevelMode = 3;
		_sortMode = 1;
		_displayMode = 5;
		
		setTitle(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_SESSION_PAGE_TITLE));
		setDescription(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_SESSION_PAGE_DESC));
		
		// The inherited _prefs node is read in createSessionPane and written by each mode setter.
		_prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.pac.publishing"); //$NON-NLS-1$
		
		int[] topLevelModes = new int[] { 1, 2, 3 };
		_topLevelActionGroup = new PTTopLevelActionGroup(this, topLevelModes);
		
		int[] sortModes = new int[] { 1, 2, 3 };
		_sortActionGroup = new PTSortActionGroup(this, sortModes);
		
		int[] displayModes = new int[] { 4, 8, 16 };
		_displayActionGroup = new PTDisplayActionGroup(this, displayModes);
	}
	
	/**
	 * Help context id that setHelp attaches to the page.
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.publish_session_def";  //$NON-NLS-1$
	}
	
	//-----------------------------------------------------------------------------------------------------------------
	// Implement PTWizardPage
	//-----------------------------------------------------------------------------------------------------------------

	public void createControl(Composite parent) {
		// Two-column grid: the radio buttons sit side by side and the page book spans both columns
		// below them.
		Composite composite = PTWidgetTool.createComposite(parent, 2, false);
		composite.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		setHelp(composite);
		
		// Session / history radio buttons
		_rdbSession = PTWidgetTool.createRadioButton(composite, PacPublishWizardLabel.getString(PacPublishWizardLabel._SESSION), false);
		_rdbSession.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false));
		addSelectionListener(_rdbSession);

		_rdbHistory = PTWidgetTool.createRadioButton(composite, PacPublishWizardLabel.getString(PacPublishWizardLabel._HISTORY), false);
		_rdbHistory.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false));
		addSelectionListener(_rdbHistory);
		
		_pagebook = new PageBook(composite, SWT.NONE);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.horizontalSpan = 2;
		gridData.widthHint = 200;
		gridData.heightHint = 400;
		_pagebook.setLayoutData(gridData);
		_panes = new Composite[2];
		_panes[_SESSION] = createSessionPane(_pagebook);
		_panes[_HISTORY] = createHistoryPane(_pagebook);

		// Clears any message left from an earlier display of the page.
		setErrorMessage(null);
		setMessage(null);
		
		// Must follow pane creation, because setupData sets the inputs of _trvSession and
		// _tblHistory.
		setupData();
		setControl(composite);
	}
	
	private Composite createSessionPane(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 2, false);
		
		// The modes are read before the providers and sorter below are built, so the tree opens in
		// the stored modes.
		_topLevelMode = _prefs.getInt("_PREF_PUBLISH_SESSION_PAGE_TOP_LEVEL", _topLevelMode); //$NON-NLS-1$
		_sortMode = _prefs.getInt("_PREF_PUBLISH_SESSION_PAGE_SORT", _sortMode); //$NON-NLS-1$
		_displayMode = _prefs.getInt("_PREF_PUBLISH_SESSION_PAGE_DISPLAY", _displayMode); //$NON-NLS-1$

		PTWidgetTool.createLabel(composite, PacPublishWizardLabel.getString(PacPublishWizardLabel._SESSION_TITLE));
		_txtSessionTitle = PTWidgetTool.createTextField(composite, false, false);
		addModifyListener(_txtSessionTitle);
		
		// Session content tree with its remove button
		_trvSession = PTWidgetTool.createTreeViewer(composite, true, 2);
		_trvSession.setUseHashlookup(true);
		_trvSession.setContentProvider(new PacPublishingContentProvider(getTopLevelMode()));
		_trvSession.setLabelProvider(new PacPublishingLabelProvider(getDisplayMode()));
		_trvSession.setSorter(new PTViewerSorter(getSortMode()));
		// Remove is enabled only while at least one tree node is selected.
		_trvSession.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent e) {
				IStructuredSelection selection = (IStructuredSelection) e.getSelection();
				_pbRemove.setEnabled(selection.size() > 0);
			}
		});
		
		String pbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._REMOVE);
		_pbRemove = PTWidgetTool.createPushButton(composite, pbLabel, false);
		// Right-aligned and spanning both columns, under the tree.
		_pbRemove.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 2, 1));
    	addSelectionListener(_pbRemove);
		
	    createContextMenu(_trvSession.getControl());
		
		return composite;
	}

	private Composite createHistoryPane(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 2, false);
		
		// Single selection, because history actions work on the first selected session only;
		// ArrayContentProvider shows the manager's session collection as rows.
		_tblHistory = new TableViewer(composite, SWT.BORDER | SWT.SINGLE);
		_tblHistory.setUseHashlookup(true);
		_tblHistory.setLabelProvider(new PacSessionLabelProvider());
		_tblHistory.setContentProvider(new ArrayContentProvider());

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.horizontalSpan = 2;
		_tblHistory.getControl().setLayoutData(gridData);

		// A history selection is what completes the page in history mode, so each change also
		// rechecks completeness and enables or disables both buttons.
		_tblHistory.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent e) {
				IStructuredSelection selection = (IStructuredSelection) e.getSelection();
				_pbHistoryDetails.setEnabled(selection.size() > 0);
				_pbRemoveHistory.setEnabled(selection.size() > 0);
				setPageComplete(isPageComplete());
			}
		});
		_tblHistory.addDoubleClickListener(new IDoubleClickListener() {
			
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openHistory();
			}
		});

		String pbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._HISTORY_DETAILS);
		_pbHistoryDetails = PTWidgetTool.createPushButton(composite, pbLabel, false);
		_pbHistoryDetails.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
    	addSelectionListener(_pbHistoryDetails);
		
		pbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._REMOVE);
		_pbRemoveHistory = PTWidgetTool.createPushButton(composite, pbLabel, false);
		_pbRemoveHistory.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
    	addSelectionListener(_pbRemoveHistory);
		
		return composite;
	}
	
	private void createContextMenu(final Control control) {
		// Register menu
		MenuManager menuMgr = new MenuManager();
		// The menu is emptied and rebuilt each time it opens, so each group's check mark matches
		// the page's current mode.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				_topLevelActionGroup.fillMenu(manager);
				_topLevelActionGroup.check(getTopLevelMode());
				manager.add(new Separator(PTSortActionGroup._SEPARATOR));
				_sortActionGroup.fillMenu(manager);
				_sortActionGroup.check(getSortMode());
				_displayActionGroup.fillMenu(manager);
				_displayActionGroup.check(getDisplayMode());
				// MB_ADDITIONS at the end gives other contributions a place to add items.
				manager.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));    
			}
		});
		Menu contextMenu = menuMgr.createContextMenu(control);
		control.setMenu(contextMenu);
	}

	/**
	 * The typed title goes into the session at once; _editedSession is set by setupData, which
	 * runs when the page is built.
	 */
	protected void handleModifyText(ModifyEvent e) {
		if (e.widget == _txtSessionTitle) {
			_editedSession.setTitle(_txtSessionTitle.getText());
		}
	}
	
	/**
	 * SWT sends a selection event to the radio button losing selection as well, so each branch
	 * acts only for the button now selected.
	 */
	protected void handleButtonSelected(SelectionEvent e) {
		if(e.widget == _rdbSession) {
			if(_rdbSession.getSelection()) {
				_pagebook.showPage(_panes[_SESSION]);
				setPageComplete(isPageComplete());
			}
		}
		else if(e.widget == _rdbHistory) {
			if(_rdbHistory.getSelection()) {
				_pagebook.showPage(_panes[_HISTORY]);
				setPageComplete(isPageComplete());
			}
		}
		else if (e.widget == _pbRemove) {
			Shell shell = getShell();
			// Wait cursor while the selection is expanded and removed; it is reset to null at the
			// end.
			shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
			IStructuredSelection selection = (IStructuredSelection) _trvSession.getSelection();
			// Folder, package and project nodes are replaced by their elements, and the set drops
			// duplicates, so selecting a folder and one of its elements removes that element once.
			Set<PTElement> removedElements = new HashSet<PTElement>(selection.size());
			for (Iterator<?> i = selection.iterator(); i.hasNext();) {
				Object object = i.next();
				if (object instanceof PTFolder) {
					removedElements.addAll(((PTFolder)object).getElements());
				}
				else if (object instanceof PTPackage) {
					removedElements.addAll(((PTPackage)object).getElements());
				}
				else if (object instanceof PTProject) {
					removedElements.addAll(((PTProject)object).getElements());
				}
				else if (object instanceof PTElement) {
					removedElements.add((PTElement)object);
				}
			}
			// The elements are recorded before they are taken out of the location; the tree is
			// then refreshed, and completeness is rechecked because an emptied location fails
			// isPageComplete.
			getRemovedElements().addAll(removedElements);
			for(PTElement element : removedElements) {
				getEditedLocation().removeElement(element);
			}
			refresh();
			setPageComplete(isPageComplete());
			shell.setCursor(null);
		}
		else if(e.widget == _pbHistoryDetails) {
			openHistory();
		}
		else if(e.widget == _pbRemoveHistory) {
			// Removes the first selected session from the manager's list, which is also the
			// table's input, so refresh shows the change; the cached copy in
			// _editableHistorySessions stays.
			IStructuredSelection selection = (IStructuredSelection) _tblHistory.getSelection();
			if(selection.size() > 0) {
				Object selectedObject = selection.getFirstElement();
				PacPublishingManager.getSessions().remove(selectedObject);
				setPageComplete(isPageComplete());
				_tblHistory.refresh();
			}
		}
	}
	
	/**
	 * Opens the edit dialog on the selected history session's cached copy; the label uses the
	 * title and the date, or "?" when there is no date. On OK the documents of the elements the
	 * dialog removed are dropped from the copy, leaving the history entry unchanged.
	 */
	private void openHistory() {
		PacPublishingSession editedSession = getEditableSessionFromHistory();
		if(editedSession != null) {
			String dateLabel = "?"; //$NON-NLS-1$
			if(editedSession.getDate() != null) {
				dateLabel = editedSession.getDate().toString();
			}
			String[] array = new String[] { editedSession.getTitle(), dateLabel };
			String sessionLabel = PacDialogLabel.getString(PacDialogLabel._HISTORY_SESSION_LABEL, array);
			PacEditSessionDialog sessionDialog = new PacEditSessionDialog(getShell(), sessionLabel, editedSession.getEditableLocation());
			if(sessionDialog.open() == PacEditSessionDialog.OK) {
				getShell().setCursor(getShell().getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
				for(PTElement removedElement : sessionDialog.getRemovedElements()) {
					editedSession.removeDocument(removedElement.getDocument());
				}
				getShell().setCursor(null);
      }
    }
	}
	
	/**
	 * Sets the error message as a side effect. Session mode fails when the edited location has no
	 * elements; history mode fails with no row selected, and the message says whether the history
	 * is empty or just has no selection.
	 */
	public boolean isPageComplete() {
		if (_rdbSession.getSelection() && getEditedLocation().getElements().size() == 0) {
			setErrorMessage(PacPublishWizardLabel.getString(PacPublishWizardLabel._EMPTY_SESSION));
			return false;
		}
		if (_rdbHistory.getSelection() && ((IStructuredSelection) _tblHistory.getSelection()).size() == 0) {
			if(PacPublishingManager.getSessions().size() > 0) {
				setErrorMessage(PacPublishWizardLabel.getString(PacPublishWizardLabel._SELECT_HISTORY));
			}
			else {
				setErrorMessage(PacPublishWizardLabel.getString(PacPublishWizardLabel._EMPTY_HISTORY));
			}
			return false;
		}
		setErrorMessage(null);
		return true;
	}
	
	/**
	 * Next is allowed only when the page is complete, which also updates the error message.
	 */
	public boolean canFlipToNextPage() {
		return isPageComplete();
	}
	
	/**
	 * Binds the tree to the current session's editable location and the table to the manager's
	 * session list.
	 */
	private void setupData() {
		_editedSession = PacPublishingManager.getSession();
		_editedLocation = _editedSession.getEditableLocation();
		_trvSession.setInput(getEditedLocation());
		_tblHistory.setInput(PacPublishingManager.getSessions());
	}
	
	/**
	 * In history mode this returns the cached copy of the selected session, or null when no row is
	 * selected, rather than the history entry itself.
	 */
	public PacPublishingSession getEditedSession() {
		PacPublishingSession session = _editedSession;
		if(_rdbHistory.getSelection()) {
			session = getEditableSessionFromHistory();
		}
		return session;
	}
	
	/**
	 * Copies the first selected history session once and reuses the copy: selecting the same row
	 * again finds its date in the map, so removals made in an earlier details dialog are kept.
	 */
	private PacPublishingSession getEditableSessionFromHistory() {
		PacPublishingSession editableSession = null;
		IStructuredSelection selection = (IStructuredSelection) _tblHistory.getSelection();
		if(selection.size() > 0) {
			PacPublishingSession historySession = (PacPublishingSession)selection.getFirstElement();
			editableSession = _editableHistorySessions.get(historySession.getDate());
			if(editableSession == null) {
				editableSession = historySession.duplicate();
				_editableHistorySessions.put(historySession.getDate(), editableSession);
	    }
    }
		return editableSession;
	}

	public PTLocation getEditedLocation() {
		return _editedLocation;
	}
	
	public Set<PTElement> getRemovedElements() {
		if (_removedElements == null) {
			_removedElements = new HashSet<PTElement>();
		}
		return _removedElements;
	}
	
	public void refresh() {
		// Guarded because the tree exists only after createControl.
		if (_trvSession != null) {
			_trvSession.refresh();
		}
	}
	
	//-----------------------------------------------------------------------------------------------------------------
	// Implement IPTStructuredViewer
	//-----------------------------------------------------------------------------------------------------------------
	
	public int getTopLevelMode() { 
		return _topLevelMode;
	}
	
	/**
	 * Stores the mode in preferences and passes it on to the content provider if it supports
	 * top-level modes.
	 */
	public void setTopLevelMode(int topLevelMode) {
		_topLevelMode = topLevelMode;
		_prefs.putInt("_PREF_PUBLISH_SESSION_PAGE_TOP_LEVEL", getTopLevelMode()); //$NON-NLS-1$
		IContentProvider contentProvider = _trvSession.getContentProvider();
		if (contentProvider instanceof IPTContentProvider) {
			((IPTContentProvider)contentProvider).setTopLevelMode(getTopLevelMode());
		}
	}
	
	public int getSortMode() {
		return _sortMode;
	}
	
	public void setSortMode(int sortMode) {
		_sortMode = sortMode;
		_prefs.putInt("_PREF_PUBLISH_SESSION_PAGE_SORT", getSortMode()); //$NON-NLS-1$
		// The casts rely on the PTViewerSorter set in createSessionPane holding a PTComparator.
		PTViewerSorter sorter = (PTViewerSorter) _trvSession.getSorter();
		((PTComparator)sorter.getComparator()).setSortMode(getSortMode());
	}
	
	public int getDisplayMode() {
		return _displayMode;
	}
	
	/**
	 * Stores the mode in preferences and passes it on to the label provider if it supports display
	 * modes.
	 */
	public void setDisplayMode(int displayMode) {
		_displayMode = displayMode;
		_prefs.putInt("_PREF_PUBLISH_SESSION_PAGE_DISPLAY", getDisplayMode()); //$NON-NLS-1$
		IBaseLabelProvider labelProvider = _trvSession.getLabelProvider();
		if (labelProvider instanceof IPTLabelProvider) {
			((IPTLabelProvider)labelProvider).setDisplayMode(getDisplayMode());
		}
	}
	
	/**
	 * Left empty: each mode setter already writes its own preference.
	 */
	public void updatePreferences() {
	}
	
}
