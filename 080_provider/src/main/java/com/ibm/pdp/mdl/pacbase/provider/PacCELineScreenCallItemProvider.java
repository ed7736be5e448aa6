package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacCELineScreenCall} object.
 */
public class PacCELineScreenCallItemProvider
	extends PacAbstractCELineItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * This constructs an instance from a factory.
	 */
	public PacCELineScreenCallItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Descriptors are built once per provider and cached, so they must not depend on the
		// object passed in; later calls return the same list.
		if (itemPropertyDescriptors == null) {
			// Runs first so the inherited descriptors come before Screen and the cached list
			// exists for the add below.
			super.getPropertyDescriptors(object);

			addScreenPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Screen feature.
	 */
	protected void addScreenPropertyDescriptor(Object object) {
		// Screen is settable, single-line and has sorted choices. Choices are labelled through the
		// root adapter factory, so each object type in the composed model shows its own label. The
		// cast needs a composeable factory from the constructor.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineScreenCall_screen_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineScreenCall_screen_feature", "_UI_PacCELineScreenCall_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_CE_LINE_SCREEN_CALL__SCREEN,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns the PacCELineScreenCall icon.
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacCELineScreenCall")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		PacScreenPositionTypeValues labelValue = ((PacCELineScreenCall)object).getPositionType();
		// A null position type and an empty toString both fall back to the bare type label, with
		// no trailing space.
		String label = labelValue == null ? null : labelValue.toString();
		return
			label == null || label.length() == 0 ?
				getString("_UI_PacCELineScreenCall_type") ://$NON-NLS-1$
				getString("_UI_PacCELineScreenCall_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and then passing the notification on to the superclass.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Children caches are refreshed before the superclass fires viewer notifications, so
		// viewers never read stale children.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Offers only the child kinds the superclass offers.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
