/*
 * Lets the user edit a publishing session before publishing. A text field sets the session title,
 * and a tree shows the elements of the session's editable location; the Remove button deletes the
 * selected ones. Removed elements are taken out of that location and also gathered in a set that
 * getRemovedElements exposes. setupData runs at the end of createControl, copying the title into
 * the field and installing the location as the tree input, so getEditedLocation returns null until
 * the control exists. A context menu switches top-level, sort and display modes, and each setter
 * pushes its mode into the matching tree provider or sorter and saves it in the instance
 * preference node, from which createControl restores it.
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
import com.ibm.pdp.pac.publishing.model.PacPublishingSession;
import com.ibm.pdp.pac.publishing.plugin.IPacPublishingPreferences;
import com.ibm.pdp.pac.publishing.provider.PacPublishingContentProvider;
import com.ibm.pdp.pac.publishing.provider.PacPublishingLabelProvider;
import com.ibm.pdp.pac.publishing.wizard.PacPublishWizardLabel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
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

/**
 * The PAC Publishing Selection wizard page
 */
public class PacPublishSelectionWizardPage
    extends PTWizardPage
    implements IPTStructuredViewer, IPacPublishingPreferences
{

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n"
            + "5725-H03\n" + "(C) Copyright Example Corp. 2014.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    // The Session Title
    private Text                       _txtSessionTitle;
    
    // The editor
    private TreeViewer                 _trvViewer                      = null;
   
    // The removal button
    private Button                     _pbRemove;

    // The session under edition
    private PacPublishingSession       _session;

    // The edited model location
    private PTLocation                 _editedLocation;

    // List of removed elements
    private Set<PTElement>             _removedElements;
    
    /**
     * Default top-level, sort and display modes, each replaced in createControl by its saved
     * preference when one exists.
     */
    private int _topLevelMode = 3;
    private int _sortMode = 1;
    private int _displayMode = 5;
    
    /**
     * One context menu action group per kind of mode; all three are built in the constructor.
     */
    private PTTopLevelActionGroup      _topLevelActionGroup;
    private PTSortActionGroup          _sortActionGroup;
    private PTDisplayActionGroup       _displayActionGroup;

    /**
     * Constructor.
     * 
     * @param pageName
     *            The page name
     * @param publishedSession
     *            The publishing session to edit
     */
    public PacPublishSelectionWizardPage(String pageName, PacPublishingSession publishedSession)
    {
        super(pageName);
        setTitle(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_SELECTION_PAGE_TITLE));
        setDescription(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_SELECTION_PAGE_DESC));
        // Preferences live in the plugin's instance scope node, so the three modes chosen here are
        // reused by later uses of this page.
        _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.pac.publishing");
        
        // Build the action groups
    	int[] firstThreeTopLevelModes = new int[] { 1, 2, 3 };
    	// Each group receives this page as the viewer it acts on, together with the mode values it
    	// offers.
    	_topLevelActionGroup = new PTTopLevelActionGroup(this, firstThreeTopLevelModes);
    	
    	int[] allSortModes = new int[] { 1, 2, 3 };
    	_sortActionGroup = new PTSortActionGroup(this, allSortModes);
    	
    	int[] allDisplayModes = new int[] { 4, 8, 16 };
    	_displayActionGroup = new PTDisplayActionGroup(this, allDisplayModes);
    	
        // Set the PAC Publishing Session 
        _session = publishedSession;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getContextId() 
    {
        return "com.ibm.pdp.doc.cshelp.publish_def";
    }

    /**
     * {@inheritDoc}
     */
    public void createControl(Composite parent)
    {
        Composite composite = PTWidgetTool.createComposite(parent, 2, false);
        setHelp(composite);
        
        // Read preferences
        _topLevelMode = _prefs.getInt("_PREF_PUBLISH_SELECTION_PAGE_TOP_LEVEL", _topLevelMode);
        _sortMode = _prefs.getInt("_PREF_PUBLISH_SELECTION_PAGE_SORT", _sortMode);
        _displayMode = _prefs.getInt("_PREF_PUBLISH_SELECTION_PAGE_DISPLAY", _displayMode);
        
        //
        // Add the title
        //
        PTWidgetTool.createLabel(composite, PacPublishWizardLabel.getString(PacPublishWizardLabel._SESSION_TITLE));

        _txtSessionTitle = PTWidgetTool.createTextField(composite, false, false);
        addModifyListener(_txtSessionTitle);
        
        // Build the viewer
        _trvViewer = PTWidgetTool.createTreeViewer(composite, true, 2);
        _trvViewer.setUseHashlookup(true);
        // The content provider, label provider and sorter are built with the modes just restored
        // from preferences, so the tree opens in the saved state.
        _trvViewer.setContentProvider(new PacPublishingContentProvider(getTopLevelMode()));
        _trvViewer.setLabelProvider(new PacPublishingLabelProvider(getDisplayMode()));
        _trvViewer.setSorter(new PTViewerSorter(getSortMode()));
        
        // Remove is enabled only while something is selected. The listener reads _pbRemove, which
        // is created further down, before setupData sets the tree input.
        _trvViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event)
            {
                IStructuredSelection selection = ((IStructuredSelection) event.getSelection());
                _pbRemove.setEnabled(selection.size() > 0);
            }
        });
        // The tree spans both grid columns, fills the free space and asks for a preferred size of
        // 200 by 200 pixels.
        GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
        gridData.horizontalSpan = 2;
        gridData.widthHint = 200;
        gridData.heightHint = 200;
        _trvViewer.getControl().setLayoutData(gridData);
        String pbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._REMOVE);
        _pbRemove = PTWidgetTool.createPushButton(composite, pbLabel, false);
        // The button spans both columns and sits at the end of its row, below the tree.
        _pbRemove.setLayoutData(new GridData(SWT.END,
                                             SWT.CENTER,
                                             false,
                                             false,
                                             2,
                                             1));
        addSelectionListener(_pbRemove);

        createContextMenu(_trvViewer.getControl());
        
        setErrorMessage(null);
        setMessage(null);
        // setupData fills the title field and the tree created above, so it must run after them.
        setupData();
        setControl(composite);
    }

    
    /*
     * Sets up the context Menu
     */
    private void createContextMenu(Control control) 
    {
        MenuManager menuMgr = new MenuManager();
        // The menu is rebuilt on every opening, so the check marks in all three groups match the
        // current modes.
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager menu) 
            {
                _topLevelActionGroup.fillMenu(menu);
            	// Check items
                _topLevelActionGroup.check(getTopLevelMode());
                // The sort group's separator divides the top-level actions from the sort and
                // display actions that follow.
                menu.add(new Separator(PTSortActionGroup._SEPARATOR));
                _sortActionGroup.fillMenu(menu);
                // Check items
                _sortActionGroup.check(getSortMode());
                _displayActionGroup.fillMenu(menu);
                // Check items
                _displayActionGroup.check(getDisplayMode());
                menu.add(new Separator("additions"));
            }
        });
        Menu contextMenu = menuMgr.createContextMenu(control);
        control.setMenu(contextMenu);
    }
    
    /**
     * {@inheritDoc}
     */
    protected void handleModifyText(ModifyEvent e)
    {
        // Update the session title
        if (e.widget == _txtSessionTitle) {
        	// Each edit of the field is copied straight into the session, so the title needs no
        	// separate save step.
        	_session.setTitle(_txtSessionTitle.getText());
        }
    }

    /**
     * {@inheritDoc}
     */
    protected void handleButtonSelected(SelectionEvent e)
    {
        if (e.widget == _pbRemove)
        {
        	// Set the cursor to WAIT
            Shell shell = getShell();
            shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
            /*
             * Gather the selected elements: folders, packages and projects contribute all their elements.
             * Each element is collected only once.
             */
            IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
            // A set, so an element that is selected directly and also lies inside a selected
            // container is removed only once.
            Set<PTElement> removedElements = new HashSet<PTElement>(selection.size());
            for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();)
            {
                Object object = iterator.next();
                // Containers are tested before PTElement, so a container is never collected
                // itself, only its elements; other selected objects are ignored. For example,
                // selecting a folder holding a and b together with a itself yields {a, b} and two
                // removals.
                if (object instanceof PTFolder)
                {
                    removedElements.addAll(((PTFolder) object).getElements());
                }
                else
                    if (object instanceof PTPackage)
                    {
                        removedElements.addAll(((PTPackage) object).getElements());
                    }
                    else
                        if (object instanceof PTProject)
                        {
                            removedElements.addAll(((PTProject) object).getElements());
                        }
                        else
                            if (object instanceof PTElement)
                            {
                                removedElements.add((PTElement) object);
                            }
            }
            // The page-level set accumulates across clicks, so getRemovedElements returns
            // everything removed since the page was created.
            getRemovedElements().addAll(removedElements);
            for (PTElement element : removedElements)
            {
                // The edited location is the tree's input, so removing from it changes what the
                // refresh below displays.
                getEditedLocation().removeElement(element);
            }
            // Update the trees
            refresh();
            // Reset the shell cursor to its default
            shell.setCursor(null);
        }
    }

    /**
     * Get the removed elements
     * 
     * @return set of removed elements
     */
    public Set<PTElement> getRemovedElements()
    {
        // Created on first use, so callers get an empty set rather than null before any removal.
        return _removedElements == null? _removedElements = new HashSet<>(): _removedElements;

    }

    /**
     * {@inheritDoc}
     */

    public boolean isPageComplete()
    {
        // Any time...
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public boolean canFlipToNextPage()
    {
        // Because isPageComplete always returns true, Next is available as soon as the page is
        // shown.
        return isPageComplete();
    }

    /**
     * Fills the widgets from the session: the title field from its title, and the tree from its
     * editable location, which is kept in _editedLocation so later removals act on the same
     * object.
     */
    private void setupData()
    {
        _txtSessionTitle.setText(_session.getTitle());
        // Get location to edit and set the tree viewer input
        _editedLocation = _session.getEditableLocation();
        _trvViewer.setInput(getEditedLocation());
    }
    
    /**
     * Get the working session
     * 
     * @return The publishing session
     */
    public PacPublishingSession getSession()
    {
        return _session;
    }

    /**
     * Get the edited model location
     * 
     * @return The model location being edited
     */
    public PTLocation getEditedLocation()
    {
        return _editedLocation;
    }

    /**
     * {@inheritDoc}
     */
    public void refresh()
    {
        // Guards calls that arrive before createControl has built the tree.
        if (_trvViewer != null)
        {
            _trvViewer.refresh();
        }
    }

    /**
     * {@inheritDoc}
     */
    public int getTopLevelMode()
    {
        return _topLevelMode;
    }

    /**
     * {@inheritDoc}
     */
    public void setTopLevelMode(int topLevelMode)
    {
        // Saves the mode under the page's top-level preference key and passes it to the content
        // provider when that provider supports top-level modes.
        this._topLevelMode = topLevelMode;
        _prefs.putInt("_PREF_PUBLISH_SELECTION_PAGE_TOP_LEVEL", getTopLevelMode());

        // set mode in the content provider
        IContentProvider contentProvider = _trvViewer.getContentProvider();
        if (contentProvider instanceof IPTContentProvider)
        {
            ((IPTContentProvider) contentProvider).setTopLevelMode(getTopLevelMode());
        }
    }

    /**
     * {@inheritDoc}
     */
    public int getSortMode()
    {
        return _sortMode;
    }

    /**
     * {@inheritDoc}
     */
    public void setSortMode(int sortMode)
    {
        this._sortMode = sortMode;
        _prefs.putInt("_PREF_PUBLISH_SELECTION_PAGE_SORT", getSortMode());

        // Relies on the PTViewerSorter installed in createControl, whose comparator must be a
        // PTComparator for the cast below to succeed.
        PTViewerSorter sorter = (PTViewerSorter) _trvViewer.getSorter();
        ((PTComparator) sorter.getComparator()).setSortMode(getSortMode());
    }

    /**
     * {@inheritDoc}
     */
    public int getDisplayMode()
    {
        return _displayMode;
    }

    /**
     * {@inheritDoc}
     */
    public void setDisplayMode(int displayMode)
    {
        this._displayMode = displayMode;
        _prefs.putInt("_PREF_PUBLISH_SELECTION_PAGE_DISPLAY", getDisplayMode());

        // The mode reaches the label provider only when it implements IPTLabelProvider; otherwise
        // it is just stored and saved.
        IBaseLabelProvider labelProvider = _trvViewer.getLabelProvider();
        if (labelProvider instanceof IPTLabelProvider)
        {
            ((IPTLabelProvider) labelProvider).setDisplayMode(getDisplayMode());
        }
    }

    /**
     * {@inheritDoc}
     */
    public void updatePreferences()
    {
        // Nothing to do
    }

	
}
