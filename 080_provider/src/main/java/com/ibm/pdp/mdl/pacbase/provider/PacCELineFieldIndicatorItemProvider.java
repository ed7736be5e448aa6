package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator} object.
 */
public class PacCELineFieldIndicatorItemProvider
	extends EntityItemProvider
	implements	
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * This constructs an instance from a factory.
	 */
	public PacCELineFieldIndicatorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached. Later calls return the same list whatever
		// object is passed.
		if (itemPropertyDescriptors == null) {
			// This must run first. It creates the list and adds the inherited descriptors, so the
			// five descriptors below follow them and cannot be added to a null list.
			super.getPropertyDescriptors(object);

			// The order of these calls is the order the properties are listed in the property
			// sheet.
			addIndicatorNumberPropertyDescriptor(object);
			addSwitchIndicatorPropertyDescriptor(object);
			addAttributeTypePropertyDescriptor(object);
			addFieldAttributePropertyDescriptor(object);
			addDataAttributePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Indicator Number feature.
	 */
	protected void addIndicatorNumberPropertyDescriptor(Object object) {
		// The three flags make the property settable, single-line and unsorted. The last two nulls
		// mean no category and no filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
								((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
								getResourceLocator(),
								getString("_UI_PacCELineFieldIndicator_indicatorNumber_feature"),
								getString("_UI_PropertyDescriptor_description", "_UI_PacCELineFieldIndicator_indicatorNumber_feature", "_UI_PacCELineFieldIndicator_type"),
								PacbasePackage.Literals.PAC_CE_LINE_FIELD_INDICATOR__INDICATOR_NUMBER,
								true,
								false,
								false,
								ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
								null,
								null));
	}

	/**
	 * This adds a property descriptor for the Switch Indicator feature.
	 */
	protected void addSwitchIndicatorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
								((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
								getResourceLocator(),
								getString("_UI_PacCELineFieldIndicator_switchIndicator_feature"),
								getString("_UI_PropertyDescriptor_description", "_UI_PacCELineFieldIndicator_switchIndicator_feature", "_UI_PacCELineFieldIndicator_type"),
								PacbasePackage.Literals.PAC_CE_LINE_FIELD_INDICATOR__SWITCH_INDICATOR,
								true,
								false,
								false,
								ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
								null,
								null));
	}

	/**
	 * This adds a property descriptor for the Attribute Type feature.
	 */
	protected void addAttributeTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
								((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
								getResourceLocator(),
								getString("_UI_PacCELineFieldIndicator_attributeType_feature"),
								getString("_UI_PropertyDescriptor_description", "_UI_PacCELineFieldIndicator_attributeType_feature", "_UI_PacCELineFieldIndicator_type"),
								PacbasePackage.Literals.PAC_CE_LINE_FIELD_INDICATOR__ATTRIBUTE_TYPE,
								true,
								false,
								false,
								ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
								null,
								null));
	}

	/**
	 * This adds a property descriptor for the Field Attribute feature.
	 */
	protected void addFieldAttributePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
								((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
								getResourceLocator(),
								getString("_UI_PacCELineFieldIndicator_fieldAttribute_feature"),
								getString("_UI_PropertyDescriptor_description", "_UI_PacCELineFieldIndicator_fieldAttribute_feature", "_UI_PacCELineFieldIndicator_type"),
								PacbasePackage.Literals.PAC_CE_LINE_FIELD_INDICATOR__FIELD_ATTRIBUTE,
								true,
								false,
								false,
								ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
								null,
								null));
	}

	/**
	 * This adds a property descriptor for the Data Attribute feature.
	 */
	protected void addDataAttributePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
								((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
								getResourceLocator(),
								getString("_UI_PacCELineFieldIndicator_dataAttribute_feature"),
								getString("_UI_PropertyDescriptor_description", "_UI_PacCELineFieldIndicator_dataAttribute_feature", "_UI_PacCELineFieldIndicator_type"),
								PacbasePackage.Literals.PAC_CE_LINE_FIELD_INDICATOR__DATA_ATTRIBUTE,
								true,
								false,
								false,
								ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
								null,
								null));
	}

	/**
	 * This returns the PacCELineFieldIndicator image.
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacCELineFieldIndicator")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty indicator number gives the bare type label. Otherwise the number follows
		// it after one space, e.g. "05" gives the type label plus " 05".
		String label = ((PacCELineFieldIndicator)object).getIndicatorNumber();
		return label == null || label.length() == 0 ?
			getString("_UI_PacCELineFieldIndicator_type") : //$NON-NLS-1$
			getString("_UI_PacCELineFieldIndicator_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are brought up to date before any viewer is told to refresh.
		updateChildren(notification);

		// feature IDs whose change only refreshes the label
		switch (notification.getFeatureID(PacCELineFieldIndicator.class)) {
			// These are feature IDs resolved against PacCELineFieldIndicator. If features are
			// added or reordered in the model, these numbers must be changed to match.
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				// The flags mean no content refresh and a label update, so the tree redraws only
				// this element's text.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Any feature ID not listed above is handled by the inherited provider.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// No child kinds are added here, so only the inherited ones are offered.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Every string key and image path used above is resolved against this plug-in.
		return PacbaseEditPlugin.INSTANCE;
	}

}
