package com.ibm.pdp.explorer.plugin;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Contribution of a facet to the administration preference page, through the
 * adminPrefPageContributor extension point.
 */
public interface IPTAdminPrefPageContributor {

	/**
	 * @return the name of the facet, which orders the contributions
	 */
	public String getFacetName();

	/**
	 * @return the group of controls added to the page
	 */
	public Group createGroup(Composite composite);

	/**
	 * Sets the controls from the administration preferences.
	 */
	public void setInitialValues(IEclipsePreferences adminPrefs);

	/**
	 * Stores the values of the controls in the administration preferences.
	 */
	public void updatePreferences(IEclipsePreferences adminPrefs);
}
