/*
 * Lets the user type a SPARQL query, with an optional URL, in an Eclipse search dialog, run it
 * against the connected team repository and read the raw answer in a response field. createControl
 * builds the widgets and then calls setupData, which fills them from the instance preferences.
 * performAction checks the license, finds a repository, builds a query from the widgets through
 * newQuery, runs it under a progress dialog, shows the delay and response, and finally writes the
 * widget values back to the preferences. The _searchPattern field is shared between newQuery and
 * updatePreferences, so the pattern saved is always the one built for the last search.
 * setContainer must be called before setVisible, which dereferences the container.
 */
package com.ibm.pdp.server.page;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.server.model.PTServerLabel;
import com.ibm.pdp.server.pattern.PTSPARQLServerSearchPattern;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.query.PTSPARQLServerSearchQuery;
import com.ibm.pdp.server.query.SPARQLQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.repository.client.ITeamRepository;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.search.ui.ISearchPage;
import org.eclipse.search.ui.ISearchPageContainer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * This class manages the SPARQL query server search page.
 */
public class PTSPARQLServerSearchPage extends DialogPage implements ISearchPage, IPTServerPreferences
{
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    /** Page ID. */
    public static final String _PAGE_ID = PTSPARQLServerSearchPage.class.getName() + "_ID"; //$NON-NLS-1$

    /** Search page container. */
    private ISearchPageContainer _container;

    /** widgets */
    private Button _ckbUrl;
    private Text _txtUrl;
    private Text _txtQuery;
    private Text _txtTurtle;
    private Text _txtResponse;
    /**
     * Decides whether the turtle label and field are created at all; when false, _txtTurtle stays
     * null, which is why every use of _txtTurtle sits behind a check of this flag.
     */
    boolean _turtle = false;

    /** Current search pattern. */
    private PTSPARQLServerSearchPattern _searchPattern = null;

    /** Preferences. */
    private IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer"); //$NON-NLS-1$

    /**
     * Creates the content of the dialog
     * 
     * @param parent parent composite
     */
    public void createControl(Composite parent)
    {
        // create composite
        Composite composite = PTWidgetTool.createComposite(parent, 2, 2, false);

        // URL (optional)
        _ckbUrl = PTWidgetTool.createCheckBox(composite, PTServerPageLabel.getString(PTServerPageLabel._URL));

        // Keeps the URL field usable only while the check box is ticked; the listener fires on
        // user clicks only, so setupData sets the initial enabled state itself.
        _ckbUrl.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                _txtUrl.setEnabled(_ckbUrl.getSelection());
            }
        });

        _txtUrl = PTWidgetTool.createTextField(composite, false, false);

        // query
        PTWidgetTool.createLabel(composite, PTServerPageLabel.getString(PTServerPageLabel._QUERY));

        _txtQuery = PTWidgetTool.createTextField(composite, true, false);

        // The cast relies on createTextField having attached GridData to the field; any other
        // layout data would throw ClassCastException here.
        GridData data = (GridData) _txtQuery.getLayoutData();

        // With turtle hidden the query takes 400 pixels; with turtle shown the query and turtle
        // fields take 200 each, so together they still match the 400 given to the response.
        data.heightHint = 400;

        if (_turtle)
        {
            data.heightHint = 200;
        }

        // turtle
        if (_turtle)
        {
            PTWidgetTool.createLabel(composite, PTServerPageLabel.getString(PTServerPageLabel._TURTLE));

            _txtTurtle = PTWidgetTool.createTextField(composite, true, false);

            data = (GridData) _txtTurtle.getLayoutData();
            data.heightHint = 200;
        }

        // response
        PTWidgetTool.createLabel(composite, PTServerPageLabel.getString(PTServerPageLabel._RESPONSE));

        _txtResponse = PTWidgetTool.createTextField(composite, true, true);

        data = (GridData) _txtResponse.getLayoutData();
        data.heightHint = 400;

        // Must run after every widget exists, since setupData writes into _ckbUrl, _txtUrl,
        // _txtQuery and, when _turtle is set, _txtTurtle.
        setupData();
        setControl(composite);
    }

    /**
     * Set up the data in the widgets
     */
    private void setupData()
    {
        // create default search pattern
        _searchPattern = new PTSPARQLServerSearchPattern();

        // read preferences
        _searchPattern._withUrl = _prefs.getBoolean("_PREF_SPARQL_WITH_URL", true); //$NON-NLS-1$
        // Each key read here is the same key updatePreferences writes for that pattern field, so a
        // value saved after one search comes back unchanged the next time the page opens.
        _searchPattern._url = _prefs.get("_PREF_SPARQL_STREAM_ID", ""); //$NON-NLS-1$ //$NON-NLS-2$
        // A first-time user therefore starts from the prefix header returned by SPARQLQuery
        // instead of an empty query.
        _searchPattern._query = _prefs.get("_PREF_SPARQL_URL", SPARQLQuery.getPrefixHeader(true)); //$NON-NLS-1$
        _searchPattern._turtle = _prefs.get("_PREF_SPARQL_TURTLE", ""); //$NON-NLS-1$ //$NON-NLS-2$

        // setup user interface
        _ckbUrl.setSelection(_searchPattern._withUrl);
        // Mirrors the check box state, because the selection listener is not triggered by
        // setSelection.
        _txtUrl.setEnabled(_searchPattern._withUrl);
        _txtUrl.setText(_searchPattern._url);
        _txtQuery.setText(_searchPattern._query);

        if (_turtle)
        {
            _txtTurtle.setText(_searchPattern._turtle);
        }
    }

    /**
     * Set search page container.
     * 
     * @param container search page container
     */
    public void setContainer(ISearchPageContainer container)
    {
        _container = container;
    }

    /**
     * Set visibility of the page. The "perform action" is enabled if the page is complete.
     * 
     * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
     */
    @Override
    public void setVisible(boolean visible)
    {
        // Evaluated each time the page is shown or hidden: an empty query text disables the search
        // button.
        _container.setPerformActionEnabled(isPageComplete());

        super.setVisible(visible);
    }

    /**
     * Is the page ready to search?
     * 
     * @return true if the search may be run
     */
    private boolean isPageComplete()
    {
        if ((_txtQuery.getText() == null) || (_txtQuery.getText().length() == 0))
        {
            return false;
        }

        return true;
    }

    /**
     * This is called when the user press the search button.
     */
    public boolean performAction()
    {
        // Returning true tells the search dialog it may close, so a failed license check ends the
        // dialog without running anything.
        if (!PTModelManager.checkLicense())
        {
            return true;
        }

        // Make sure valid configured repositories are still available.
        ITeamRepository repository = PTRepositoryManager.getTeamRepository();

        // When no repository is selected but some are logged in, the preference page is opened and
        // the repository is looked up again after it closes; if none are logged in, only a warning
        // is shown and the result stays null.
        if (repository == null)
        {
            // open the preference page
            if (PTRepositoryManager.getLoggedRepositories().size() > 0)
            {
                String pageId = PTServerPreferencePage._ID;
                String[] displayedIds = new String[] { pageId };
                Dialog dialog = PreferencesUtil.createPreferenceDialogOn(getShell(), pageId, displayedIds, null);
                dialog.open();

                repository = PTRepositoryManager.getTeamRepository();
            }
            else
            {
                String message = PTServerLabel.getString(PTServerLabel._NO_LOGGED_REPOSITORY_MORE);
                PTMessageManager.handleWarning(message);
            }
        }

        // new query.
        final PTSPARQLServerSearchQuery searchQuery = newQuery();

        if (repository != null)
        {
            IRunnableWithProgress operation = new IRunnableWithProgress()
            {
                public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
                {
                    searchQuery.run(monitor);
                }
            };

            try
            {
                ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(getShell());
                // Runs the query in a forked, cancelable operation; the progress dialog blocks
                // until it finishes, so the response is read only after the query has returned or
                // failed.
                progressMonitorDialog.run(true, true, operation);
            }
            catch (InvocationTargetException e)
            {
                // Reports the underlying exception thrown by the query rather than the
                // InvocationTargetException wrapper, falling back to the wrapper when it has no
                // cause.
                if (e.getCause() != null)
                {
                    PTMessageManager.handleStackTrace(e.getCause());
                }
                else
                {
                    PTMessageManager.handleStackTrace(e);
                }
            }
            catch (InterruptedException e)
            {
                if (e.getCause() != null)
                {
                    PTMessageManager.handleStackTrace(e.getCause());
                }
                else
                {
                    PTMessageManager.handleStackTrace(e);
                }
            }

            // The response field shows the delay, a blank line, then the response text, for
            // example a delay of 120 gives "120", two newlines, then the body; this is written
            // even after an exception was caught, using whatever the query object holds.
            StringBuilder response = new StringBuilder();
            response.append(searchQuery.getDelay());
            response.append('\n').append('\n');
            response.append(searchQuery.getResponse());
            _txtResponse.setText(response.toString());
        }

        updatePreferences();
        // Returning false keeps the dialog open so the user can read the response and run another
        // query.
        return false;
    }

    /**
     * Build new query definition from the widgets.
     */
    private PTSPARQLServerSearchQuery newQuery()
    {
        // A fresh pattern replaces the old one on every call, so values from a previous search
        // never leak into this one.
        _searchPattern = new PTSPARQLServerSearchPattern();
        _searchPattern._withUrl = _ckbUrl.getSelection();
        _searchPattern._url = _txtUrl.getText();
        _searchPattern._query = _txtQuery.getText();

        if (_turtle)
        {
            _searchPattern._turtle = _txtTurtle.getText();
        }

        // The query keeps this pattern, and updatePreferences later reads the same object through
        // _searchPattern.
        return new PTSPARQLServerSearchQuery(_searchPattern);
    }

    /**
     * Update the plugin preferences.
     */
    private void updatePreferences()
    {
        _prefs.putBoolean("_PREF_SPARQL_WITH_URL", _searchPattern._withUrl); //$NON-NLS-1$
        _prefs.put("_PREF_SPARQL_STREAM_ID", _searchPattern._url); //$NON-NLS-1$
        _prefs.put("_PREF_SPARQL_URL", _searchPattern._query); //$NON-NLS-1$

        _prefs.put("_PREF_SPARQL_TURTLE", _searchPattern._turtle); //$NON-NLS-1$
    }
}
