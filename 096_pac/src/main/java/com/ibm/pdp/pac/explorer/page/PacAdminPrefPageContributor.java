/*
 * Adds a severity group to an admin preference page and ties each of its two combos to a boolean
 * admin preference: the first entry (warning) stands for false and the second (error) stands for
 * true. createGroup must run before setInitialValues and updatePreferences, because both use the
 * combo fields it creates. Values are read and written through the instance-scope preference node
 * obtained in the constructor, under keys built from "pacbase" and a setting name.
 */
package com.ibm.pdp.pac.explorer.page;

import com.ibm.pdp.explorer.plugin.IPTAdminPrefPageContributor;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.preferences.service.IPTPreferencesConstants;
import com.ibm.pdp.preferences.service.PTPreferencesService;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 *
 * Preference page contributor
 *
 */
public class PacAdminPrefPageContributor implements IPTAdminPrefPageContributor, IPTPreferencesConstants {
	/**
	 * Copyright
	 */
	public final static String copyright = "Licensed Materials - Property of Example Vendor\n" +
	"5725-H03\n" +
	"(C) Copyright Example Vendor 2018.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	// Severity level combo boxes
	private Combo _cbbRightMargin;
	private Combo _cbbSubFunction;

	// Preferences
	private IEclipsePreferences _adminPrefs;

	/**
	 * Constructor
	 */
	public PacAdminPrefPageContributor() {
		super();
		// The node is looked up once and shared by the reads in setInitialValues and the writes in
		// updatePreferences.
		_adminPrefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.admin.preferences_ID");
	}

	/**
	 * {@inheritDoc}
	 */
	public String getFacetName() {
		return "pacbase";
	}

	/**
	 * {@inheritDoc}
	 */
	public Group createGroup(Composite composite) {
		// Create severity level group
		Group grpSeverity = PTWidgetTool.createGroup(composite, 2, PacPageLabel._SEVERITY_LEVEL_GROUP_LABEL);

		// Macro right margin
		PTWidgetTool.createLabel(grpSeverity, PacPageLabel._MACRO_RIGHT_MARGIN_LABEL);
		_cbbRightMargin = PTWidgetTool.createCombo(grpSeverity);
		// Entries are added in a fixed order, warning at index 0 and error at index 1, and both
		// setInitialValues and updatePreferences rely on these indices.
		_cbbRightMargin.add(PacPageLabel._SEVERITY_LEVEL_WARNING);
		_cbbRightMargin.add(PacPageLabel._SEVERITY_LEVEL_ERROR);

		// Macro sub-function position
		PTWidgetTool.createLabel(grpSeverity, PacPageLabel._MACRO_SUBFUNCTION_LABEL);
		_cbbSubFunction = PTWidgetTool.createCombo(grpSeverity);
		_cbbSubFunction.add(PacPageLabel._SEVERITY_LEVEL_WARNING);
		_cbbSubFunction.add(PacPageLabel._SEVERITY_LEVEL_ERROR);

		return grpSeverity;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setInitialValues(IEclipsePreferences adminPrefs) {
		// Macro right margin
		String prefKey = PTPreferencesService.getPreferenceKey("pacbase", "macro.rightMarginSeverity");
		// A missing key reads as false, so a workspace without this setting shows the warning
		// entry.
		boolean fRightMargin = _adminPrefs.getBoolean(prefKey, false);
		if (!fRightMargin) {
			_cbbRightMargin.select(0);
		} else {
			_cbbRightMargin.select(1);
		}
		// The combo is disabled while admin preferences are enabled, and updatePreferences then
		// skips it, so the stored value is left untouched.
		_cbbRightMargin.setEnabled(!PTPreferencesService.isAdminPreferencesEnabled());

		// Macro sub-function position
		prefKey = PTPreferencesService.getPreferenceKey("pacbase", "macro.subFunctionPositionSeverity");
		boolean fSubFunctionPosition = _adminPrefs.getBoolean(prefKey, false);
		if (!fSubFunctionPosition) {
			_cbbSubFunction.select(0);
		} else {
			_cbbSubFunction.select(1);
		}
		_cbbSubFunction.setEnabled(!PTPreferencesService.isAdminPreferencesEnabled());
	}

	/**
	 * {@inheritDoc}
	 */
	public void updatePreferences(IEclipsePreferences adminPrefs) {

		if (_cbbRightMargin.isEnabled()) {

			// Macro right margin
			String prefKey = PTPreferencesService.getPreferenceKey("pacbase", "macro.rightMarginSeverity");
			// Index 0 stores false; any other index stores true, including -1 when nothing is
			// selected.
			if (_cbbRightMargin.getSelectionIndex() == 0) {
				_adminPrefs.putBoolean(prefKey, false);
			} else {
				_adminPrefs.putBoolean(prefKey, true);
			}
		}

		// Handled like the right-margin combo but independently of it, so one combo can be written
		// while the other is skipped.
		if (_cbbSubFunction.isEnabled()) {

			// Macro sub-function position
			String prefKey = PTPreferencesService.getPreferenceKey("pacbase", "macro.subFunctionPositionSeverity");
			if (_cbbSubFunction.getSelectionIndex() == 0) {
				_adminPrefs.putBoolean(prefKey, false);
			} else {
				_adminPrefs.putBoolean(prefKey, true);
			}
		}
	}
}
