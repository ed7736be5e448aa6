package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.KernelEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Pacbase edit plugin.
 * <!-- begin-user-doc -->
 * The strings of the Pacbase item providers are read from the plugin.properties beside this
 * class, in and out of a running platform; the strings of the kernel features they inherit come
 * from the kernel edit plugin, and the common EMF.Edit ones (such as "_UI_CreateChild_text2")
 * from EMF.Edit through it. The item providers ask for their full/obj16 icons, which are not
 * shipped: the kernel edit plugin gives its blank placeholder for each.
 * <!-- end-user-doc -->
 */
public final class PacbaseEditPlugin extends EMFPlugin {

	/**
	 * Keep track of the singleton.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static final PacbaseEditPlugin INSTANCE = new PacbaseEditPlugin();

	/**
	 * Create the instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public PacbaseEditPlugin() {
		super(new ResourceLocator[] { KernelEditPlugin.INSTANCE });
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * <!-- begin-user-doc -->
	 * No bundle activator stands behind this locator, so there is none: the resources are found
	 * from the location of this class.
	 * <!-- end-user-doc -->
	 * @return the singleton instance.
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		return null;
	}

}
