package com.ibm.pdp.pac.publishing.plugin;

import org.eclipse.jface.wizard.Wizard;

/**
 * Contributed on the extension point com.ibm.pdp.pac.publishing.volumeContributor: gives the
 * wizard that generates a volume in place of the built-in one.
 */
public interface IPacVolumeContributor {

	Wizard getWizard(String project, String packageName, String name, String type);
}
