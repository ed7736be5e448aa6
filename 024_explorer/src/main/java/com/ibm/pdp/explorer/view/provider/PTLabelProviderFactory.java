/*
 * Bridges the platform adapter manager to an EMF adapter factory, so that instances of a package's
 * concrete model classes can be adapted to IItemLabelProvider. registerAdapters builds one factory
 * per call and registers it for each concrete class. Every adaptation request is then passed on to
 * the wrapped EMF factory.
 */
package com.ibm.pdp.explorer.view.provider;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.core.runtime.IAdapterManager;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * A Factory for EMF label providers.
 */
public class PTLabelProviderFactory implements IAdapterFactory {

	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Ltd. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
	
	/** Underlying factory */
	private AdapterFactory _adapterFactory;

	/**
	 * Registers adapters for the concrete classes of the specified package
	 */
	public static void registerAdapters(AdapterFactory adapterFactory,
			EPackage ePackage) {
		IAdapterManager adapterManager = Platform.getAdapterManager();
		PTLabelProviderFactory factory = new PTLabelProviderFactory(
				adapterFactory);
		for (EClassifier eClassifier : ePackage.getEClassifiers()) {
			if (eClassifier instanceof EClass) {
				EClass eClass = (EClass) eClassifier;
				// Interfaces and abstract classes are skipped; only the instance classes of
				// concrete classes are registered.
				if (!eClass.isInterface() && !eClass.isAbstract()) {
					adapterManager.registerAdapters(factory, eClass
							.getInstanceClass());
				}
			}
		}
	}

	/** Creates an EMF label provider factory using an underlying EMF factory */
	private PTLabelProviderFactory(AdapterFactory adapterFactory) {
		// The constructor is private, so instances exist only through registerAdapters.
		_adapterFactory = adapterFactory;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object,
	 *      java.lang.Class)
	 */
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		return _adapterFactory.adapt(adaptableObject, adapterType);
	}

	public Class[] getAdapterList() {
		// The only adapter type this factory declares to the adapter manager.
		return new Class[] { IItemLabelProvider.class };
	}

}
