package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacVolumeLine;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacVolumeLine} object.
 */
public class PacVolumeLineItemProvider extends EntityItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * This constructs an instance from a factory.
	 */
	public PacVolumeLineItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Descriptors are built on the first call and then cached, so every object this provider
		// adapts shares that list. A descriptor added here only appears if it is added before the
		// first call.
		if (itemPropertyDescriptors == null) {
			// The superclass creates the list and adds the inherited descriptors, so the three
			// below come after them.
			super.getPropertyDescriptors(object);

			addAppendixPropertyDescriptor(object);
			addPageBreakPropertyDescriptor(object);
			addNbLineBreakPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Appendix feature.
	 */
	protected void addAppendixPropertyDescriptor(Object object) {
		// The adapter factory must be a ComposeableAdapterFactory or this cast throws. The flags
		// mark the feature as settable, single-line and with unsorted choices.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PacVolumeLine_appendix_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_PacVolumeLine_appendix_feature", "_UI_PacVolumeLine_type"),
				PacbasePackage.Literals.PAC_VOLUME_LINE__APPENDIX, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Page Break feature.
	 */
	protected void addPageBreakPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PacVolumeLine_pageBreak_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_PacVolumeLine_pageBreak_feature", "_UI_PacVolumeLine_type"),
				PacbasePackage.Literals.PAC_VOLUME_LINE__PAGE_BREAK, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Nb Line Break feature.
	 */
	protected void addNbLineBreakPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PacVolumeLine_nbLineBreak_feature"), getString(
						"_UI_PropertyDescriptor_description", "_UI_PacVolumeLine_nbLineBreak_feature",
						"_UI_PacVolumeLine_type"), PacbasePackage.Literals.PAC_VOLUME_LINE__NB_LINE_BREAK, true,
				false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The object must be a PacVolumeLine or the cast throws. The label is the type name, a
		// space and the appendix flag, e.g. "<type> false".
		PacVolumeLine pacVolumeLine = (PacVolumeLine) object;
		// String.valueOf stops a null type string from reaching the StringBuilder constructor,
		// which would throw on null.
		return new StringBuilder(String.valueOf(getString("_UI_PacVolumeLine_type"))).append(" ")
				.append(pacVolumeLine.isAppendix()).toString();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren}
	 * to update any cached children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are brought up to date before any viewer is told of the change.
		updateChildren(notification);

		// These feature IDs change only the label, so viewers update it without a content refresh.
		// The notification also stops here and is not passed on to the superclass.
		switch (notification.getFeatureID(PacVolumeLine.class)) {
		case 0:
		case 1:
		case 2:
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
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Label keys and icons for this provider are looked up in the Pacbase edit plugin.
		return PacbaseEditPlugin.INSTANCE;
	}

}
