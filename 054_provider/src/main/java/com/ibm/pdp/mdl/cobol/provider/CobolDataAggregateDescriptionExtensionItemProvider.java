package com.ibm.pdp.mdl.cobol.provider;

import com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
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
 * This is the item provider adapter for a
 * {@link com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension} object.
 * 
 */
public class CobolDataAggregateDescriptionExtensionItemProvider extends
		CobolDataDescriptionExtensionItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	
	/**
	 * The copyright statement
	 */
	public static final String copyright = "" +
	"Example Vendor Confidential\r\n" +
	"OCO Source Materials\r\n" +
	"5725-H03\r\n" +
	"(C) Copyright Example Vendor 2014\r\n" +
	"The source code for this program is not published or \r\n" +
	"otherwise divested of its trade secrets, irrespective of \r\n" +
	"what has been deposited with the U.S. Copyright Office.";

	/**
	 * This constructs an instance from a factory and a notifier. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public CobolDataAggregateDescriptionExtensionItemProvider(
			AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once per provider and cached in itemPropertyDescriptors. The super
		// call creates the list and adds the inherited entries first, so it must run before the
		// local add or the list would still be null.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addDiscriminantValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Discriminant Value feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected void addDiscriminantValuePropertyDescriptor(Object object) {
		// The flags mean settable, single-line and unsorted choices, with no category and no
		// filter flags. Both resource keys must exist in the plugin's properties, because
		// getString looks them up through the resource locator.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_CobolDataAggregateDescriptionExtension_discriminantValue_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_CobolDataAggregateDescriptionExtension_discriminantValue_feature",
								"_UI_CobolDataAggregateDescriptionExtension_type"),
						CobolPackage.Literals.COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION__DISCRIMINANT_VALUE,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns CobolDataAggregateDescriptionExtension.gif. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/CobolDataAggregateDescriptionExtension"));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public String getText(Object object) {
		// A null or empty alias gives the type name alone. An alias "X" gives the type name, a
		// space and "X".
		String label = ((CobolDataAggregateDescriptionExtension) object)
				.getCobolAlias();
		return label == null || label.length() == 0 ? getString("_UI_CobolDataAggregateDescriptionExtension_type")
				: getString("_UI_CobolDataAggregateDescriptionExtension_type")
						+ " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update
	 * any cached children and by creating a viewer notification, which it passes
	 * to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// ID 2 is discriminantValue as numbered for CobolDataAggregateDescriptionExtension. If the
		// model's feature numbering changes, this case must change with it, or the change silently
		// falls through to super.
		switch (notification.getFeatureID(CobolDataAggregateDescriptionExtension.class)) {
		case 2: // discriminantValue
			// This is a label-only refresh (no content refresh, label update) because an attribute
			// adds or removes no children. Returning here stops super from firing a second
			// notification.
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), false, true));
			return;
		}
		// All other features, including inherited cobolAlias and occurs, are handled by the
		// superclass switch.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the
	 * children that can be created under this object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
