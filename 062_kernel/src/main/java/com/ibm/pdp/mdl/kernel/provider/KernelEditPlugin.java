package com.ibm.pdp.mdl.kernel.provider;

import java.util.MissingResourceException;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.EMFEditPlugin;

/**
 * This is the central singleton for the Kernel edit plugin.
 * <!-- begin-user-doc -->
 * The strings of the kernel item providers are read from the plugin.properties beside this
 * class, in and out of a running platform; the common EMF.Edit strings (such as
 * "_UI_CreateChild_text") come from EMF.Edit. Icons are not drawn: an icon that neither holds is
 * the blank placeholder beside this class (full/obj16/Blank), so that no item provider's image is null.
 * <!-- end-user-doc -->
 */
public final class KernelEditPlugin extends EMFPlugin {

	/**
	 * Keep track of the singleton.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static final KernelEditPlugin INSTANCE = new KernelEditPlugin();

	/**
	 * Create the instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public KernelEditPlugin() {
		super(new ResourceLocator[] { EMFEditPlugin.INSTANCE });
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

	/**
	 * <!-- begin-user-doc -->
	 * Returns the image of the key, or the blank placeholder when neither this plugin nor EMF.Edit
	 * holds it.
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(String key) {
		try {
			return super.getImage(key);
		} catch (MissingResourceException exception) {
			return super.getImage("full/obj16/Blank"); //$NON-NLS-1$
		}
	}

}
