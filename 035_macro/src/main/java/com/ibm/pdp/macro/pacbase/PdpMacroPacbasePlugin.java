package com.ibm.pdp.macro.pacbase;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTree;

import java.util.Properties;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the Pacbase macro plug-in.
 */
public class PdpMacroPacbasePlugin extends AbstractUIPlugin {

	/** The plug-in ID */
	public static final String PLUGIN_ID = "com.ibm.pdp.macro.pacbase"; //$NON-NLS-1$

	/** Command ids of the macro editor's Pacbase actions (see plugin.xml) */
	public static final String actionDefinitionForFunction = PLUGIN_ID + ".function"; //$NON-NLS-1$
	public static final String actionDefinitionForOnlineFunction = PLUGIN_ID + ".onlineFunction"; //$NON-NLS-1$
	public static final String actionDefinitionForUpdatingFunction = PLUGIN_ID + ".updatingFunction"; //$NON-NLS-1$
	public static final String actionDefinitionForUpdatingOnlineFunction = PLUGIN_ID + ".updatingOnlineFunction"; //$NON-NLS-1$
	public static final String actionDefinitionForUpdatingServerFunction = PLUGIN_ID + ".updatingServerFunction"; //$NON-NLS-1$
	public static final String actionDefinitionForCreatingTitle = PLUGIN_ID + ".creatingTitle"; //$NON-NLS-1$
	public static final String actionDefinitionForLevel = PLUGIN_ID + ".level"; //$NON-NLS-1$
	public static final String actionDefinitionForChild = PLUGIN_ID + ".child"; //$NON-NLS-1$
	public static final String actionDefinitionForDetailLine = PLUGIN_ID + ".detailLine"; //$NON-NLS-1$
	public static final String actionDefinitionForWorking = PLUGIN_ID + ".working"; //$NON-NLS-1$
	public static final String actionDefinitionForLinkage = PLUGIN_ID + ".linkage"; //$NON-NLS-1$

	// The shared instance
	private static PdpMacroPacbasePlugin plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static PdpMacroPacbasePlugin getDefault() {
		return plugin;
	}

	/**
	 * A new engine factory of its own, usable outside Eclipse (batch dispatch, merge).
	 */
	public static IEngineFactory newEnginefactory() {
		return new EngineFactory();
	}

	/**
	 * The framework's shared engine factory.
	 */
	public static IEngineFactory getEnginefactory() {
		return PdpTool.getEngineFactory();
	}

	/**
	 * The reference tree of a model (batch, dialog, server, ...): an empty Pacbase tree of that
	 * model, which a merge fills with the macro trees; its root is marked as a skeleton, as the
	 * merge reads it.
	 */
	public PacbaseNodeTree getPacbaseRefNodeTree(String model) {
		PacbaseNodeTree tree = new PacbaseNodeTree();
		tree.setModel(model);
		Properties properties = new Properties();
		properties.setProperty("model", "skeleton"); //$NON-NLS-1$ //$NON-NLS-2$
		tree.getRootTag().setProperties(properties);
		return tree;
	}
}
