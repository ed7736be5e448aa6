package com.ibm.pdp.mdl.kernel.wizard;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of the kernel wizards.
 */
public class KernelWizardLabel {

	/**
	 * Gets the string associated to the given key
	 */
	public static String getString(String key) {
		return NLS.bind(key, null);
	}
}
