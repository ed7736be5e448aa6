/*
 * Adapts SkeletonPropertyDescription model objects for EMF editors by supplying their
 * property-sheet descriptors, their tree label and their change notifications. Descriptors are
 * built on the first getPropertyDescriptors call and cached in the inherited
 * itemPropertyDescriptors list: inherited entries first, then name, description, default value and
 * override. Label and descriptor strings are looked up through the resource locator that
 * getResourceLocator returns. When one of the four attributes changes, notifyChanged turns the
 * model notification into a label-only viewer notification so that open viewers redraw the item.
 */
package com.ibm.pdp.mdl.skeleton.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription} object.
 */
public class SkeletonPropertyDescriptionItemProvider extends EntityItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public SkeletonPropertyDescriptionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The null check means the list is built on the first call only; every later call returns
		// the same cached list.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and adds the inherited entity descriptors, so
			// it must run before the adds below, which assume the list already exists.
			super.getPropertyDescriptors(object);

			// The order of these calls sets the order of entries in the returned list.
			addNamePropertyDescriptor(object);
			addDescriptionPropertyDescriptor(object);
			addDefaultValuePropertyDescriptor(object);
			addOverridePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The arguments after the feature mark the property as settable and single-line, with
		// unsorted choices and no category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SkeletonPropertyDescription_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SkeletonPropertyDescription_name_feature", "_UI_SkeletonPropertyDescription_type"),
				 SkeletonPackage.Literals.SKELETON_PROPERTY_DESCRIPTION__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Description feature.
	 */
	protected void addDescriptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SkeletonPropertyDescription_description_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SkeletonPropertyDescription_description_feature", "_UI_SkeletonPropertyDescription_type"),
				 SkeletonPackage.Literals.SKELETON_PROPERTY_DESCRIPTION__DESCRIPTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the DefaultValue feature.
	 */
	protected void addDefaultValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SkeletonPropertyDescription_defaultValue_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SkeletonPropertyDescription_defaultValue_feature", "_UI_SkeletonPropertyDescription_type"),
				 SkeletonPackage.Literals.SKELETON_PROPERTY_DESCRIPTION__DEFAULT_VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Override feature.
	 */
	protected void addOverridePropertyDescriptor(Object object) {
		// Unlike the other three descriptors, this one uses the boolean value image in the
		// property sheet.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_SkeletonPropertyDescription_override_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SkeletonPropertyDescription_override_feature", "_UI_SkeletonPropertyDescription_type"),
				 SkeletonPackage.Literals.SKELETON_PROPERTY_DESCRIPTION__OVERRIDE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((SkeletonPropertyDescription)object).getName();
		// Falls back to the bare type label when the name is null or empty; for a name such as
		// width, the result is the type label, a space, then width.
		return label == null || label.length() == 0 ?
			getString("_UI_SkeletonPropertyDescription_type") :
			getString("_UI_SkeletonPropertyDescription_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before any viewer notification is fired, so listeners see
		// the updated state.
		updateChildren(notification);

		switch (notification.getFeatureID(SkeletonPropertyDescription.class)) {
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__NAME:
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__DESCRIPTION:
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__DEFAULT_VALUE:
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION__OVERRIDE:
				// The arguments false and true request a label update without a content refresh,
				// because these attributes change how the item is shown but not its children.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				// Returning here stops the superclass from handling the same notification a second
				// time.
				return;
		}
		// Notifications for any feature not listed above go to the superclass handler.
		super.notifyChanged(notification);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every key passed to getString in this class is resolved through this plug-in instance.
		return SkeletonEditPlugin.INSTANCE;
	}

}
