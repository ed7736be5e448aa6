/*
 * Registers a licence contribution that always refuses and checks that the licence gate closes.
 * The static requested field records the arguments the manager passed to the contribution.
 */
package com.ibm.pdp.rpp.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.pdp.TestExtensionRegistry;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

class RppLicenseManagerTest {

	static String requested;

	/** A contribution that refuses the licence. */
	public static class RefusingLicence implements ILicenseExtension {
		/**
		 * Records the licence id, version and validate flag, separated by spaces, then refuses.
		 */
		public boolean requestLicense(String licenceId, String licenceVersion, boolean validate) {
			requested = licenceId + " " + licenceVersion + " " + validate;
			return false;
		}
	}

	@Test
	void aContributionThatRefusesClosesTheGate() throws Exception {
		// The description declares the extension point and contributes RefusingLicence to it by
		// its class name.
		TestExtensionRegistry.contribute("com.ibm.pdp.rpp.license", "<plugin>"
				+ "<extension-point id=\"licenceExtension\" name=\"licence\"/>"
				+ "<extension point=\"com.ibm.pdp.rpp.license.licenceExtension\">"
				+ "<licenceExtension class=\"" + RefusingLicence.class.getName() + "\"/></extension></plugin>");
		// contributions are read on the first check of the run: start from none read
		Field extensions = RppLicenseManager.class.getDeclaredField("_extensions");
		extensions.setAccessible(true);
		extensions.set(null, null);

		assertFalse(RppLicenseManager.checkLicence());
		// The manager asks with validation on, passing the licence id and version shown.
		assertEquals("com.ibm.pdp.build.mainfeature.pac 9.7.3 true", requested);
	}
}
