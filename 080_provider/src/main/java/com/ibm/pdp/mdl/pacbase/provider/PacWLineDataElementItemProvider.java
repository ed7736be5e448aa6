package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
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
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement} object.
 */
public class PacWLineDataElementItemProvider extends PacAbstractWLineItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider,
		IItemPropertySource {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * This constructs an instance from a factory.
	 */
	public PacWLineDataElementItemProvider(AdapterFactory adapterFactory) {
		// The factory must be a ComposeableAdapterFactory, because every descriptor below casts it
		// to reach the root factory.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The list is built once, on the first call, and then cached and shared by all objects
		// this provider adapts.
		if (itemPropertyDescriptors == null) {
			// The superclass adds its descriptors first, and the five below follow in this order.
			super.getPropertyDescriptors(object);

			addTypePropertyDescriptor(object);
			addTextBeforePropertyDescriptor(object);
			addTextAfterPropertyDescriptor(object);
			addDataElementPropertyDescriptor(object);
			addNativeCallPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Type feature.
	 */
	protected void addTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PacWLineDataElement_type_feature"), getString(
						"_UI_PropertyDescriptor_description", "_UI_PacWLineDataElement_type_feature",
						"_UI_PacWLineDataElement_type"), PacbasePackage.Literals.PAC_WLINE_DATA_ELEMENT__TYPE, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Text Before feature.
	 */
	protected void addTextBeforePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_PacWLineDataElement_textBefore_feature"), getString(
								"_UI_PropertyDescriptor_description", "_UI_PacWLineDataElement_textBefore_feature",
								"_UI_PacWLineDataElement_type"),
						PacbasePackage.Literals.PAC_WLINE_DATA_ELEMENT__TEXT_BEFORE, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Text After feature.
	 */
	protected void addTextAfterPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_PacWLineDataElement_textAfter_feature"), getString(
								"_UI_PropertyDescriptor_description", "_UI_PacWLineDataElement_textAfter_feature",
								"_UI_PacWLineDataElement_type"),
						PacbasePackage.Literals.PAC_WLINE_DATA_ELEMENT__TEXT_AFTER, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Data Element feature.
	 */
	protected void addDataElementPropertyDescriptor(Object object) {
		// This is a reference feature: settable, single-line, with its choices sorted and no
		// static image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PacWLineDataElement_dataElement_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_PacWLineDataElement_dataElement_feature", "_UI_PacWLineDataElement_type"),
				PacbasePackage.Literals.PAC_WLINE_DATA_ELEMENT__DATA_ELEMENT, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Native Call feature.
	 */
	protected void addNativeCallPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PacWLineDataElement_nativeCall_feature"), getString(
						"_UI_PropertyDescriptor_description", "_UI_PacWLineDataElement_nativeCall_feature",
						"_UI_PacWLineDataElement_type"), PacbasePackage.Literals.PAC_WLINE_DATA_ELEMENT__NATIVE_CALL,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns the PacWLineDataElement icon.
	 */
	public Object getImage(Object object) {
		// The key must name an icon known to the resource locator, or the lookup fails.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacWLineDataElement"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The object must be a PacWLineDataElement. A null or empty COBOL position gives the bare
		// type name. Otherwise the position is appended after a space, e.g. position "10" gives
		// "<type> 10".
		String label = ((PacWLineDataElement) object).getCobolPosition();
		return label == null || label.length() == 0 ? getString("_UI_PacWLineDataElement_type") : getString(
				"_UI_PacWLineDataElement_type").concat(" ").concat(label);
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren}
	 * to update any cached children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before the viewer notification is fired.
		updateChildren(notification);

		// Feature IDs 3 to 7 only alter the label, so viewers update it without a content refresh.
		// The notification stops here instead of reaching the superclass.
		switch (notification.getFeatureID(PacWLineDataElement.class)) {
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Only the superclass's child descriptors are offered under this object.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
