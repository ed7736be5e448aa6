/*
 * Stand-in for the plug-in of the mainframe IDE's COBOL editor
 * (com.ibm.systemz.cobol.editor.lpex.Activator), which no registry serves: written from this
 * project's callers; its settings are kept in the Eclipse instance preferences of its plug-in id.
 */
package com.ibm.systemz.cobol.editor.lpex;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * The COBOL editor's plug-in: its preference store (for instance "CobolParserSetting").
 */
public class Activator {

	private static final String PLUGIN_ID = "com.ibm.systemz.cobol.editor.lpex"; //$NON-NLS-1$

	private static Activator plugin;

	private IPreferenceStore preferenceStore;

	public static synchronized Activator getDefault() {
		if (plugin == null) {
			plugin = new Activator();
		}
		return plugin;
	}

	public synchronized IPreferenceStore getPreferenceStore() {
		if (preferenceStore == null) {
			preferenceStore = new ScopedPreferenceStore(InstanceScope.INSTANCE, PLUGIN_ID);
		}
		return preferenceStore;
	}
}
