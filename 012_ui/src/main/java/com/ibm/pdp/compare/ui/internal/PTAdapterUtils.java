package com.ibm.pdp.compare.ui.internal;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

/**
 * Utils for ItemProviders
 * 
 */
public final class PTAdapterUtils {

	private PTAdapterUtils() {
	}

	
	// ItemProviderAdapters factory
	private static ComposedAdapterFactory _FACTORY = null;

		
	/**
	 * Returns the adapter factory composed of the registered adapter factories
	 * and the reflective item provider adapter factory.
	 */
	public static AdapterFactory getAdapterFactory() {
		// Built on first call and reused afterwards. The null check is not synchronized, so
		// concurrent first calls may each build a factory.
		if (_FACTORY == null) {
			List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
			// The registered factories come before the reflective one, so reflective item
			// providers only serve types that no registered factory adapts.
			factories.add(new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE));
			factories.add(new ReflectiveItemProviderAdapterFactory());
			_FACTORY = new ComposedAdapterFactory(factories);
		}
		return _FACTORY;
	}
	
	
	/**
	 * Returns an adapter for the targeted type on the specified eObject 
	 */
	public static <T> T adapt(EObject eObj, Class<? extends T> type) {
		// Unchecked cast. The result is null when no composed factory can adapt the object.
		return (T) getAdapterFactory().adapt(eObj, type);
	}
	
	
	/**
	 * Returns the image for ItemProviderAdapter of the specified eObject
	 */
	public static Object getItemProviderImage(EObject eObj) {
		IItemLabelProvider labelProvider = adapt(eObj, IItemLabelProvider.class);
		if (labelProvider != null)
			return labelProvider.getImage(eObj);
		return null;
	}

	
	/**
	 * Returns the text for ItemProviderAdapter of the specified eObject
	 */
	public static String getItemProviderText(EObject eObj) {
		IItemLabelProvider labelProvider = adapt(eObj, IItemLabelProvider.class);
		if (labelProvider != null)
			return labelProvider.getText(eObj); 
		// Returns "?" instead of null, so callers always get a displayable label.
		return "?";
	}
	
}
