package com.ibm.pdp.server.page;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.model.PTServerLabel;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.scm.common.IWorkspace;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.search.ui.ISearchPage;
import org.eclipse.search.ui.ISearchPageContainer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * Base class for server search pages.
 */
public abstract class PTAbstractServerSearchPage extends DialogPage implements ISearchPage, IPTServerConstants, IPTServerPreferences
{
    /**
     * Identical notice strings are declared in each page class of this package.
     */
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    /** Page ID. */
    public static final String _PAGE_ID = PTAbstractServerSearchPage.class.getName() + "_ID"; //$NON-NLS-1$

    /** Search page container. */
    protected ISearchPageContainer _container;

    /** Search expression. */
    protected Combo _cbbExpression;

    /** Selected case sensitive. */
    protected Button _ckbCaseSensitive;

    /** Selected case sensitive. */
    protected boolean _caseSensitive = false;

    /** All streams radio. */
    protected Button _rdbAllStreams;

    /** Single stream radio. */
    protected Button _rdbStream;

    /** Selected stream. */
    protected Combo _cbbStream;

    /** Image label. */
    protected Label _lblImage;

    /** Error label. */
    protected Label _lblError;

    /** Available streams by ID. */
    protected Map<String, IWorkspace> _streams;

    /** Stream display names by ID. */
    protected Map<String, String> _streamDisplayNames;

    /** Preferences. */
    protected IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer"); //$NON-NLS-1$

    /**
     * To allow changing layout data
     */
    private static class SearchComposite extends Composite
    {
        /**
         * Composite whose layout data can be set only once.
         */
        public SearchComposite(Composite parent, int style)
        {
            super(parent, style);
        }

        @Override
        public void setLayoutData(Object layoutData)
        {
            // Any later call is ignored, so the grid data applied in createControl keeps its grab
            // and its 600-pixel height hint.
            if (getLayoutData() == null)
            {
                super.setLayoutData(layoutData);
            }
        }
    }

    /**
     * Creates the content of the page.
     * 
     * @param parent parent composite
     */
    @Override
    public void createControl(Composite parent)
    {
        // The page needs a SearchComposite so that its own grid data cannot be replaced
        // afterwards.
        Composite composite = new SearchComposite(parent, SWT.NONE);

        GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(true).applyTo(composite);
        GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 600).applyTo(composite);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());

        // Subclasses must create every widget here, because setupData and refresh run next and
        // read those widgets.
        createAllGroup(composite);

        setupData();
        refresh();
        // setControl comes last so that the control is registered only once it is fully built and
        // filled.
        setControl(composite);
    }

    /**
     * Get context ID,
     * 
     * @return context ID
     */
    protected abstract String getContextId();

    /**
     * Create All Group
     * 
     * @param parent parent composite
     */
    protected abstract void createAllGroup(Composite parent);

    /**
     * Create criteria group
     * 
     * @param parent parent composite
     */
    protected abstract void createCriteriaGroup(Composite parent);

    /**
     * Create server scope group.
     * 
     * @param parent parent composite
     */
    protected abstract void createServerScopeGroup(Composite parent);

    /**
     * Creates the message composite with its image and error labels.
     * 
     * @param parent parent composite
     */
    protected void createMessageComposite(Composite parent)
    {
        Composite messageComposite = PTWidgetTool.createComposite(parent, 2, 2, false);
        // Spans both columns of the two-column page layout.
        GridDataFactory.fillDefaults().grab(true, false).span(2, 1).applyTo(messageComposite);

        _lblImage = PTWidgetTool.createLabel(messageComposite, ""); //$NON-NLS-1$
        _lblError = PTWidgetTool.createLabel(messageComposite, ""); //$NON-NLS-1$
    }

    /**
     * Setup data
     */
    protected abstract void setupData();

    /**
     * Refresh content
     */
    protected abstract void refresh();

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
        // setContainer must have been called before this, or _container is null.
        _container.setPerformActionEnabled(isPageComplete());
        super.setVisible(visible);
    }

    /**
     * Set an error message.
     * 
     * @param message error message
     */
    public void setErrorMessage(String message)
    {
        // A null message clears both the error image and the text.
        if (message != null)
        {
            _lblImage.setImage(PTExplorerPlugin.getDefault().getImage("error")); //$NON-NLS-1$
            _lblError.setText(message);
        }
        else
        {
            _lblImage.setImage(null);
            _lblError.setText(""); //$NON-NLS-1$
        }

        // Packing the parent resizes the labels to fit the new text. Without it, a longer message
        // would be clipped.
        _lblError.getParent().pack();
        _lblError.getParent().redraw();
    }

    /**
     * Is a search may be run?
     */
    protected boolean isPageComplete()
    {
        // An empty search expression always blocks the search.
        if ((_cbbExpression.getText() == null) || (_cbbExpression.getText().length() == 0))
        {
            return false;
        }

        // A stream name is required only when the single-stream radio is selected.
        if ((_rdbStream.getSelection()) && ((_cbbStream.getText() == null) || (_cbbStream.getText().length() == 0)))
        {
            return false;
        }

        // Side effect: a complete page clears any error shown before.
        setErrorMessage(null);
        return true;

    }

    /**
     * Get an authentificated repository.
     */
    protected ITeamRepository getTeamRepository()
    {
        // Can return null. Callers must check before using the repository.
        ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();

        if (teamRepository == null)
        {
            // open the preference page
            if (PTRepositoryManager.getLoggedRepositories().size() > 0)
            {
                String pageId = PTServerPreferencePage._ID;
                String[] displayedIds = new String[] { pageId };
                // The preference dialog shows only the server page, so the user can pick a
                // repository. The value is read again once the dialog closes.
                Dialog dialog = PreferencesUtil.createPreferenceDialogOn(getShell(), pageId, displayedIds, null);
                dialog.open();

                teamRepository = PTRepositoryManager.getTeamRepository();
            }
            else
            {
                // With no logged repository there is nothing to choose, so the user only gets a
                // warning and null is returned.
                String message = PTServerLabel.getString(PTServerLabel._NO_LOGGED_REPOSITORY_MORE);
                PTMessageManager.handleWarning(message);
            }
        }

        return teamRepository;
    }

    /**
     * Get stream scope.
     * 
     * @return 0 for all streams, 1 for the selected stream
     */
    protected int getStreamScope()
    {
        // When neither radio is selected, the scope is still 1.
        int scope = 1;

        if (_rdbAllStreams.getSelection())
        {
            scope = 0;
        }

        return scope;
    }

    /**
     * Get selected stream ID.
     * 
     * @return selected stream ID, the empty string if not found.
     */
    protected String getStreamID()
    {
        String streamName = _cbbStream.getText();

        // Linear search by display name. If two streams share a name, the one returned depends on
        // HashMap iteration order. _streams must not be null.
        for (String streamId : _streams.keySet())
        {
            IWorkspace stream = _streams.get(streamId);

            if (PTRepositoryManager.getStreamDisplayName(stream).equals(streamName))
            {
                return streamId;
            }
        }

        return ""; //$NON-NLS-1$
    }

    /**
     * Get display names.
     * 
     * @return display names
     */
    protected Map<String, String> getStreamDisplayNames()
    {
        // Built once from _streams and then cached. Later changes to _streams are not reflected
        // unless the field is reset to null.
        if (_streamDisplayNames == null)
        {
            _streamDisplayNames = new HashMap<String, String>();

            for (String streamId : _streams.keySet())
            {
                IWorkspace stream = _streams.get(streamId);
                _streamDisplayNames.put(streamId, PTRepositoryManager.getStreamDisplayName(stream));
            }
        }

        return _streamDisplayNames;
    }
}
