/*
 * Checks that admin preferences count as enabled only when some plug-in contributes to the
 * prefsContributor extension point. The test contributes plug-in XML to the test registry and then
 * drops the manager singleton so that the next call re-reads the contributors.
 */
package com.ibm.pdp.preferences.service;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.preferences.PTPreferencesManager;
import com.ibm.pdp.preferences.plugin.IPTPreferencesContributor;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

class PTPreferencesServiceTest {

	/**
	 * An empty contributor implementation, named by class in the contributed extension XML.
	 */
	public static class AdminPreferences implements IPTPreferencesContributor {
	}

	private static void forgetContributors() throws Exception {
		// the contributors are read when the singleton is made: start from a new one
		Field instance = PTPreferencesManager.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		// Clears the static singleton field through reflection.
		instance.set(null, null);
	}

	@Test
	void adminPreferencesAreSetOnlyWhenAContributorIsRegistered() throws Exception {
		TestExtensionRegistry.contribute("com.ibm.pdp.preferences", "<plugin>"
				+ "<extension-point id=\"prefsContributor\" name=\"prefsContributor\"/></plugin>");
		// At this point only the extension point is declared, with no contributor, so the check
		// must be false.
		forgetContributors();
		assertFalse(PTPreferencesService.isAdminPreferencesEnabled());

		TestExtensionRegistry.contribute("com.ibm.pdp.preferences.admin", "<plugin>"
				+ "<extension point=\"com.ibm.pdp.preferences.prefsContributor\">"
				+ "<prefsContributor class=\"" + AdminPreferences.class.getName() + "\"/></extension></plugin>");
		forgetContributors();
		assertTrue(PTPreferencesService.isAdminPreferencesEnabled());
		// The reset at the end keeps later tests from reusing a manager that saw the admin
		// contributor.
		forgetContributors();
	}
}
