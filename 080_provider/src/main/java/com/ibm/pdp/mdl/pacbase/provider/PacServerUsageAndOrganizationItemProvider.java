package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization} object.
 *
 */
public class PacServerUsageAndOrganizationItemProvider extends EntityItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Acme Vendor\n5724-T07\n(C) Copyright Acme Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor.";

	/**
	 * This constructs an instance from a factory.
	 */
	public PacServerUsageAndOrganizationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Built once and cached. The superclass call must come first because it creates the list
		// and adds the inherited descriptors, so this type's three descriptors follow them.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addOrganizationPropertyDescriptor(object);
			addReceptionUsePropertyDescriptor(object);
			addDisplayUsePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Organization feature.
	 */
	protected void addOrganizationPropertyDescriptor(Object object) {
		// Settable, single-line, unsorted, shown with the generic value icon, with no category or
		// filter flags. The other two descriptors use the same settings.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacServerUsageAndOrganization_organization_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacServerUsageAndOrganization_organization_feature", "_UI_PacServerUsageAndOrganization_type"),
				 PacbasePackage.Literals.PAC_SERVER_USAGE_AND_ORGANIZATION__ORGANIZATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Reception Use feature.
	 */
	protected void addReceptionUsePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacServerUsageAndOrganization_receptionUse_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacServerUsageAndOrganization_receptionUse_feature", "_UI_PacServerUsageAndOrganization_type"),
				 PacbasePackage.Literals.PAC_SERVER_USAGE_AND_ORGANIZATION__RECEPTION_USE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Display Use feature.
	 */
	protected void addDisplayUsePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacServerUsageAndOrganization_displayUse_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacServerUsageAndOrganization_displayUse_feature", "_UI_PacServerUsageAndOrganization_type"),
				 PacbasePackage.Literals.PAC_SERVER_USAGE_AND_ORGANIZATION__DISPLAY_USE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the PacServerUsageAndOrganization image.
	 */
	public Object getImage(Object object) {
		// The same icon is used whatever the organization or use values are.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacServerUsageAndOrganization"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The organization may be unset; a null value or an empty toString() yields only the type
		// label.
		PacServerOrganizationValues labelValue = ((PacServerUsageAndOrganization) object).getOrganization();
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ? getString("_UI_PacServerUsageAndOrganization_type")
				: getString("_UI_PacServerUsageAndOrganization_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// IDs are relative to PacServerUsageAndOrganization. Changes to these three features
		// refresh only the label and return without reaching the superclass handler.
		switch (notification.getFeatureID(PacServerUsageAndOrganization.class)) {
		// organization, reception use and display use
		case 0:
		case 1:
		case 2:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		default:
			break;
		}

		// Any other feature, such as those inherited from the entity type, goes to the superclass.
		super.notifyChanged(notification);
	}

    /**
	 * This adds the child descriptors collected by the superclass.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Every string key and image path used above is looked up through this plugin, so each
		// must exist in its resources.
		return PacbaseEditPlugin.INSTANCE;
	}

}
