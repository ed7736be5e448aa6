/*
 * Builds a workbench preference page with one checkbox per facet from PTModelManager and a combo
 * that offers only the checked facets as the preferred one. The checkbox map, keyed by facet name,
 * is the shared state. setPreferredFacet rebuilds the combo from it, setInitialValues and
 * setDefaultValues set its boxes, and updatePreferences writes them back to the model. Every one
 * of these touches the combo, so the combo must exist before setInitialValues runs. Apply and OK
 * both store the choices, reset the appearance of opened locations and fire a resource change.
 */
package com.ibm.pdp.explorer.page;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.preferences.service.IPTPreferencesConstants;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Preferences preference page
 *
 */
public class PTPreferencePage extends PreferencePage implements IWorkbenchPreferencePage, IPTPreferencesConstants {

    /** copyright */
    public static final String copyright =

    "Licensed Materials - Property of Acme\n" 
    + "5725-H03\n" 
    + "(C) Copyright Acme Corp. 2010, 2018. " 
    + "  All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure " 
    + "restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * ID
     */
    public final static String _ID = PTPreferencePage.class.getName() + "_ID";

    /**
     * Combo for preferred facet
     */
    private Combo _cbbPreferredFacet;

    /**
     * facet check buttons
     */
    private Map<String, Button> _keyedFacetButtons = new HashMap<String, Button>();

    /**
     * {@inheritDoc}
     */
    @Override
    protected Control createContents(Composite parent) {
        // Two-column layout that holds the facet group and then the preferred-facet label and
        // combo.
        Composite composite = PTWidgetTool.createComposite(parent, 2, false);

        // Context help
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

        String header;

        // Facet group in layout
        header = PTPageLabel.getString(PTPageLabel._ACTIVE_FACET_GRP);
        Group grpFacet = PTWidgetTool.createGroup(composite, 1, 2, header);

        // Each checkbox rebuilds the combo when toggled and passes in the current combo text, so
        // the previous preferred facet stays selected while it is still checked.
        for (PTFacet facet : PTModelManager.getFacets()) {
            Button ckbFacet = PTWidgetTool.createCheckBox(grpFacet, facet.getName());
            ckbFacet.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // The listener reads the combo field, which is assigned below before any user
                    // click can reach this code.
                    String text = _cbbPreferredFacet.getText();
                    setPreferredFacet(text);
                }
            });
            _keyedFacetButtons.put(facet.getName(), ckbFacet);
        }
        
        PTWidgetTool.createLabel(composite, PTPageLabel.getString(PTPageLabel._PREFERRED_FACET));
        _cbbPreferredFacet = PTWidgetTool.createCombo(composite);
        // Must come after the combo is created, because it fills the combo from the checkbox
        // states.
        setInitialValues();
        return composite;
    }

    /**
     * Return the context ID
     * @return the context ID
     */
    private String getContextId() {
        return "com.ibm.pdp.doc.cshelp.Preferences";
    }

    /**
     * {@inheritDoc}
     */
    public void init(IWorkbench workbench) {
        // nop
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void performApply() {
        // Update facet preferences
        updatePreferences();

        // Refresh opened locations appearance
        for (PTLocation location : PTModelManager.getLocations()) {
            // Apply keeps the page open, so it runs the same store-and-refresh sequence as
            // performOk; only opened locations have their appearance reset.
            if (location.isOpened()) {
                location.resetAppearance();
            }
        }
        PTModelManager.fireResourceChange(false);
        
        super.performApply();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void performDefaults() {
        // Only the widgets change here; nothing is stored until Apply or OK.
        setDefaultValues();
        super.performDefaults();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean performOk() {
        // Update facet preferences
        updatePreferences();

        // Refresh opened locations appearance
        for (PTLocation location : PTModelManager.getLocations()) {
            if (location.isOpened()) {
                location.resetAppearance();
            }
        }
        PTModelManager.fireResourceChange(false);
        
        return super.performOk();
    }
    
    /**
     * Set the new value of preferred facet
     * @param text the previous value of preferred facet
     */
    private void setPreferredFacet(String text) {
        // The combo lists only checked facets, in the HashMap key-set order, which need not match
        // the model's facet order.
        _cbbPreferredFacet.removeAll();
        for(String key : _keyedFacetButtons.keySet()) {
            Button ckbFacet = _keyedFacetButtons.get(key);
            if(ckbFacet.getSelection()) {
                _cbbPreferredFacet.add(key);
            }
        }
        int itemCount = _cbbPreferredFacet.getItemCount();
        _cbbPreferredFacet.setVisibleItemCount(itemCount);
        // With two or more items, the previous text is reselected, and SWT ignores select(-1) when
        // that text is no longer listed. With one item, that item is selected whatever the old
        // text was, e.g. only A checked gives A. With no items, select(0) is out of range and
        // ignored.
        if(itemCount > 1) {
            int index = _cbbPreferredFacet.indexOf(text);
            _cbbPreferredFacet.select(index);
        }
        else {
            _cbbPreferredFacet.select(0);
        }
    }

    /**
     * Set the initial values from the facets preferences
     */
    private void setInitialValues() {
        for(String key : _keyedFacetButtons.keySet()) {
            Button ckbFacet = _keyedFacetButtons.get(key);
            boolean isFacetEnabled = PTModelManager.isFacetEnabled(key);
            ckbFacet.setSelection(isFacetEnabled);
        }
        setPreferredFacet(PTModelManager.getPreferredFacet());
    }

    /**
     * Set the default values as facets preferences
     */
    private void setDefaultValues() {
        for(String key : _keyedFacetButtons.keySet()) {
            Button ckbFacet = _keyedFacetButtons.get(key);
            // The defaults check only the facet named pacbase and make it preferred; if no facet
            // has that name, every box is cleared and the combo stays empty.
            ckbFacet.setSelection(key.equals("pacbase"));
        }
        setPreferredFacet("pacbase");
    }

    /**
     * Update the facets preferences
     */
    private void updatePreferences() {
        // Looks up each model facet's checkbox by name, so it relies on the facet names used when
        // createContents built the map.
        for (PTFacet facet : PTModelManager.getFacets()) {
            Button ckbFacetButton = _keyedFacetButtons.get(facet.getName());
            PTModelManager.setFacetEnabled(facet.getName(), ckbFacetButton.getSelection());
        }
        // Stores whatever text the combo currently shows as the preferred facet.
        PTModelManager.setPreferredFacet(_cbbPreferredFacet.getText());
    }

}
