/*
 * Shows the documents of the wizard's publishing session in a table and lets the user rearrange
 * their order with Up and Down buttons. Each time the page becomes visible it fetches the
 * session's document list. Both buttons move entries within that list and then reset the table
 * input from it. refreshButton recomputes which buttons apply after every selection change and
 * every move. The label display mode is read from the instance preference node when the control is
 * built, changed through the context menu's display actions, and written back on each change.
 */
package com.ibm.pdp.pac.publishing.wizard.page;

import com.ibm.pdp.explorer.view.provider.IPTLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.page.PTWizardPage;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pac.publishing.actiongroup.PacDisplayActionGroup;
import com.ibm.pdp.pac.publishing.plugin.IPacPublishingPreferences;
import com.ibm.pdp.pac.publishing.provider.PacPublishingOrderLabelProvider;
import com.ibm.pdp.pac.publishing.wizard.PacAbstractPublishWizard;
import com.ibm.pdp.pac.publishing.wizard.PacPublishWizardLabel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

/**
 * The PAC Publishing order wizard page
 */
public class PacPublishOrderWizardPage
    extends PTWizardPage
    implements IPacPublishingPreferences
{

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n"
            + "5725-H03\n" + "(C) Copyright Example Corp. 2014, 2016.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    private TableViewer                _tblViewer;
    private Button                     _pbMoveUp;
    private Button                     _pbMoveDown;

    /**
     * Document list fetched from the session in setVisible; its order is the order shown in the
     * table, and the move buttons rearrange it.
     */
    private List<Document>             _metaDocuments;
    /**
     * Default label display mode, replaced in createControl by the saved preference when one
     * exists.
     */
    private int _displayMode = 5;
    private PacDisplayActionGroup      _displayActionGroup;

    /**
     * Constructor.
     * 
     * @param pageName
     *            The page name
     */
    public PacPublishOrderWizardPage(String pageName)
    {
        super(pageName);
        setTitle(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_ORDER_PAGE_TITLE));
        setDescription(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_ORDER_PAGE_DESC));
        // Preferences live in the plugin's instance scope node, so the chosen display mode is
        // reused by later uses of this page.
        _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.pac.publishing");
        _displayActionGroup =  new PacDisplayActionGroup(this);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getContextId() 
    {
        return "com.ibm.pdp.doc.cshelp.publish_order";
    }

    /**
     * {@inheritDoc}
     */
    public void createControl(Composite parent)
    {
        Composite composite = PTWidgetTool.createComposite(parent, 2, false);
        setHelp(composite);

        // Read preferences
        _displayMode = _prefs.getInt("_PREF_PUBLISH_ORDER_PAGE_DISPLAY", _displayMode);

        //
        // Add the title
        //
        PTWidgetTool.createLabel(composite, PacPublishWizardLabel.getString(PacPublishWizardLabel._ORGANIZE_CONTENT), 2);

        // Build the viewer
        _tblViewer = new TableViewer(composite, SWT.BORDER | SWT.MULTI);
        _tblViewer.setUseHashlookup(true);
        // The saved display mode is read earlier in this method, so the label provider starts with
        // it rather than the default.
        _tblViewer.setLabelProvider(new PacPublishingOrderLabelProvider(getDisplayMode()));
        _tblViewer.setContentProvider(new ArrayContentProvider());

        _tblViewer.getControl().setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        // Selection changes only recompute which move buttons are enabled.
        _tblViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event)
            {
                refreshButton();
            }
        });

        _tblViewer.addDoubleClickListener(new IDoubleClickListener() {
            public void doubleClick(DoubleClickEvent event)
            {
                // No double click action
            }
        });

        // Second grid column: a top-aligned stack holding the Up and Down buttons.
        Composite buttonPane = PTWidgetTool.createComposite(composite, 1, false);
        buttonPane.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
        String pbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._UP);
        _pbMoveUp = PTWidgetTool.createPushButton(buttonPane, pbLabel, false);
        addSelectionListener(_pbMoveUp);
        pbLabel = PacPublishWizardLabel.getString(PacPublishWizardLabel._DOWN);
        _pbMoveDown = PTWidgetTool.createPushButton(buttonPane, pbLabel, false);
        addSelectionListener(_pbMoveDown);
        createContextMenu(_tblViewer.getControl());
        setErrorMessage(null);
        setMessage(null);
        setupData();
        setControl(composite);
    }
    
    /*
     * Sets up the context Menu
     */
    private void createContextMenu(Control control) 
    {
        MenuManager menuMgr = new MenuManager();
        // The menu is rebuilt from scratch on each opening, so the check marks match the current
        // display mode.
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager menu) 
            {
            	_displayActionGroup.fillMenu(menu);
            	// Check items
                _displayActionGroup.check(getDisplayMode());
                // Standard "additions" group marking where further menu contributions go.
                menu.add(new Separator("additions"));
            }
        });
        Menu contextMenu = menuMgr.createContextMenu(control);
        control.setMenu(contextMenu);
    }

    /**
     * {@inheritDoc}
     */
    protected void handleButtonSelected(SelectionEvent e)
    {
        IStructuredSelection selection = ((IStructuredSelection) _tblViewer.getSelection());
        if (e.widget == _pbMoveUp)
        {
            // The selection is taken to list elements from top to bottom. If the first one is
            // already at index 0 nothing moves; otherwise each selected document is removed and
            // reinserted one place higher. For [A,B,C,D] with B and D selected, B goes to 0 giving
            // [B,A,C,D], then D goes to 2 giving [B,A,D,C].
            List<Document> list = selection.toList();
            if (getDocuments().indexOf(list.get(0)) > 0)
            {
                for (Document metaDocument : list)
                {
                    int index = getDocuments().indexOf(metaDocument);
                    getDocuments().remove(index);
                    getDocuments().add(index - 1, metaDocument);
                }
            }
            // Resetting the input redraws the table in the new list order; the buttons are then
            // recomputed because the selected rows have moved.
            _tblViewer.setInput(getDocuments());
            refreshButton();
        }
        else
            if (e.widget == _pbMoveDown)
            {
                List<Document> list = selection.toList();
                // Reversing makes the bottom-most selected element both the guard, so nothing
                // moves when it is already last, and the first to move. This keeps adjacent
                // selections together. For [A,B,C,D] with B and C selected, C moves first giving
                // [A,B,D,C], then B giving [A,D,B,C]. Processed top-down, B would pass C and C
                // would then pass back over B, leaving [A,B,C,D].
                Collections.reverse(list);
                if (getDocuments().indexOf(list.get(0)) < getDocuments().size() - 1)
                {
                    for (Document metaDocument : list)
                    {
                        int index = getDocuments().indexOf(metaDocument);
                        getDocuments().remove(index);
                        getDocuments().add(index + 1, metaDocument);
                    }
                }
                _tblViewer.setInput(getDocuments());
                refreshButton();
            }
    }

    /**
     * Enables Up only when the first selected document is not at the top, and Down only when the
     * last selected one is not at the bottom; with an empty selection both are disabled.
     */
    private void refreshButton()
    {
        IStructuredSelection selection = ((IStructuredSelection) _tblViewer.getSelection());
        if ((selection.size() > 0) && (getDocuments().indexOf(selection.getFirstElement()) > 0))
        {
            _pbMoveUp.setEnabled(true);
        }
        else
        {
            _pbMoveUp.setEnabled(false);
        }
        Object[] array = selection.toArray();
        // The size test comes first, so an empty selection never evaluates array[-1].
        if ((selection.size() > 0) && (getDocuments().indexOf(array[array.length - 1]) < getDocuments().size() - 1))
        {
            _pbMoveDown.setEnabled(true);
        }
        else
        {
            _pbMoveDown.setEnabled(false);
        }
    }

    /**
     * {@inheritDoc}
     */
    public boolean isPageComplete()
    {
        // Reordering is optional, so the wizard may proceed from this page at any time.
        return true;
    }

    /**
     * Show this page: fill the table with the documents of the published session
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
     */
    @Override
    public void setVisible(boolean visible)
    {
        super.setVisible(visible);
        if (visible)
        {
            PacAbstractPublishWizard wizard = (PacAbstractPublishWizard)getWizard();
            // Fetched anew each time the page is shown, so the table follows the session's current
            // document list whenever the page is entered.
            _metaDocuments = wizard.getPublishedSession().getDocuments();
            _tblViewer.setInput(getDocuments());
            _tblViewer.getTable().setFocus();
        }
    }

    private void setupData()
    {
        // Intentionally empty
    }

    /**
     * Returns the page's document list, creating an empty one before the page is first shown so
     * callers and the move buttons never receive null.
     */
    public List<Document> getDocuments()
    {
        if (_metaDocuments == null)
        {
            _metaDocuments = new ArrayList<Document>();
        }
        return _metaDocuments;
    }

    /**
     * The table has no sorter because its order is the user's, so the sort mode is fixed at 0 and
     * setSortMode ignores requests.
     */
    public int getSortMode() 
    {
        // Not relevant
        return 0;
    }

    public void setSortMode(int sortMode) 
    {
        // Not relevant
    }

    public int getDisplayMode() 
    {
		return _displayMode;
	}

    /**
     * Stores the new mode, saves it under the page's display preference key, and hands it to the
     * label provider when that provider supports display modes. It then refreshes the table so the
     * labels are redrawn.
     */
    public void setDisplayMode(int displayMode)
    	{
    	_displayMode = displayMode;
        _prefs.putInt("_PREF_PUBLISH_ORDER_PAGE_DISPLAY", getDisplayMode());
        IBaseLabelProvider labelProvider = _tblViewer.getLabelProvider();
        if (labelProvider instanceof IPTLabelProvider) {
        	((IPTLabelProvider) labelProvider).setDisplayMode(getDisplayMode());
        }
	    _tblViewer.refresh();
    }

    /**
     * {@inheritDoc}
     */
    public void updatePreferences()
    {
        // Nothing to do
    }
}
