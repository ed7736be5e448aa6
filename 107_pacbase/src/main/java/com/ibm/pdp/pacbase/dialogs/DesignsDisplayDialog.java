/*
 * Shows a resizable JFace dialog with two embedded browsers. One lists the open design names and
 * the other the managed instance names, each followed by <br>, with a leading * when that name's
 * context is dirty. Both maps come from the caller and are only read here. The title and labels
 * come from the plugin's message bundle, under keys prefixed with this class's simple name. When
 * the designs map is null or empty, both browsers show the no-design message, even if instances
 * exist.
 */
package com.ibm.pdp.pacbase.dialogs;

import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.design.Context;

import java.util.Map;
import java.util.SortedSet;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class DesignsDisplayDialog extends Dialog {

    /**
     * Keys are design names; the sorted-set values are not read by this dialog.
     */
    private Map<String, SortedSet<String>> _designs;
    /**
     * Keyed by name; looked up for both design names and instance names.
     */
    private Map<String, Context> _instances;

    private static String BR = "<br>";

    //Nls
    private static final String DESIGNS_DISPLAY_TITLE = "DESIGNS_DISPLAY_TITLE";
    private static final String OPENED_DESIGNS = "OPENED_DESIGNS";
    private static final String MANAGED_INSTANCES = "MANAGED_INSTANCES";
    private static final String NO_DESIGN = "NO_DESIGN";

    /**
     * @param parentShell
     */
    public DesignsDisplayDialog(Shell parentShell, Map<String, SortedSet<String>> designs, Map<String, Context> instances) {
        super(parentShell);
        _designs = designs;
        _instances = instances;
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        // The title is set on the dialog's own shell.
        newShell.setText(getString(DESIGNS_DISPLAY_TITLE));
    }

    private String buildHtmlTextForDesigns() {
        StringBuilder builder = new StringBuilder();
        for (String design : _designs.keySet()) {
            // Each design name must also be a key of _instances, or get returns null and isDirty
            // throws; a dirty design "A" becomes "*A<br>".
            boolean dirty = _instances.get(design).isDirty();
            if (dirty)
                builder.append('*');
            builder.append(design);
            builder.append(BR);
        }
        return builder.toString();
    }

    private String buildHtmlTextForReferencedInstances() {
        StringBuilder builder = new StringBuilder();
        // Names appear in the iteration order of the caller's map.
        for (String instance : _instances.keySet()) {
            boolean dirty = _instances.get(instance).isDirty();
            if (dirty)
                builder.append('*');
            builder.append(instance);
            builder.append(BR);
        }
        return builder.toString();
    }

    /**
     * Returning true lets the user resize the dialog shell.
     */
    protected boolean isResizable() {
        return true;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        // create a composite with standard margins and spacing
        final Composite composite = (Composite) super.createDialogArea(parent);
        // The area fills and grows with the shell, and the layout keeps it at least 600 by 300
        // pixels.
        GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
        layoutData.minimumWidth = 600;
        layoutData.minimumHeight = 300;

        composite.setLayoutData(layoutData);

        Label openedLbl = new Label(composite, SWT.NONE);
        openedLbl.setText(getString(OPENED_DESIGNS));
        openedLbl.setData(new GridData(GridData.CENTER, GridData.CENTER, true, true));

        Browser designsBrw = new Browser(composite, SWT.MULTI | SWT.SINGLE);
        GridData gridData = new GridData(GridData.CENTER, GridData.CENTER, true, true);
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.verticalAlignment = GridData.FILL;
        designsBrw.setLayoutData(gridData);

        // The browser is given raw HTML, so the <br> separators put each name on its own line.
        if (_designs != null && !_designs.isEmpty())
            designsBrw.setText(buildHtmlTextForDesigns());
        else
            designsBrw.setText(getString(NO_DESIGN));

        Label instancesLbl = new Label(composite, SWT.NONE);
        instancesLbl.setText(getString(MANAGED_INSTANCES));
        instancesLbl.setData(new GridData(GridData.CENTER, GridData.CENTER, true, true));
        Browser instancesBrw = new Browser(composite, SWT.MULTI | SWT.SINGLE);
        gridData = new GridData(GridData.CENTER, GridData.CENTER, true, true);
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.verticalAlignment = GridData.FILL;
        instancesBrw.setLayoutData(gridData);

        // This tests _designs and not _instances, so instances are listed only when at least one
        // design exists.
        if (_designs != null && !_designs.isEmpty())
            instancesBrw.setText(buildHtmlTextForReferencedInstances());
        else
            instancesBrw.setText(getString(NO_DESIGN));
        return composite;
    }

    private String getString(String key) {
        // For example, NO_DESIGN is looked up as "DesignsDisplayDialog.NO_DESIGN".
        return PdpPacbasePlugin.getString(DesignsDisplayDialog.class.getSimpleName() + "." + key);
    }

}
