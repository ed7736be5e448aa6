package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacField;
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
 * This is the item provider adapter for a {@link
 * com.ibm.pdp.mdl.pacbase.PacField} object.
 * 
 */
public class PacFieldItemProvider extends EntityItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

	/**
     * This constructs an instance from a factory.
     * <p>
     * 
     */
	public PacFieldItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
     * This returns the property descriptors for the adapted class.
     * <p>
     * 
     */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached, so later calls return the same list.
		if (itemPropertyDescriptors == null) {
			// The super call creates the list with the inherited descriptors and must run first.
			// Name is listed before value.
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
     * This adds a property descriptor for the Name feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * <p>
     * 
     */
	protected void addNamePropertyDescriptor(Object object) {
		// The arguments mean: settable, not multi-line, unsorted choices, generic value icon, no
		// category and no filter flags. The cast requires a ComposeableAdapterFactory.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PacField_name_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_PacField_name_feature", "_UI_PacField_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						PacbasePackage.Literals.PAC_FIELD__NAME, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
     * This adds a property descriptor for the Value feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * <p>
     * 
     */
	protected void addValuePropertyDescriptor(Object object) {
		// The flags are the same as for the name descriptor.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PacField_value_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description", "_UI_PacField_value_feature", "_UI_PacField_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						PacbasePackage.Literals.PAC_FIELD__VALUE, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
     * This returns the PacField image.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * <p>
     * 
     */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacField")); //$NON-NLS-1$
	}

	/**
     * This returns the label text for the adapted class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * <p>
     */
	@Override
	public String getText(Object object) {
		// The object must be a PacField, otherwise a ClassCastException is thrown.
		String label = ((PacField) object).getName();
		// A null or empty name gives the type label alone. A name "A" gives the type label, a
		// space, then "A". The value never appears in the label.
		return label == null || label.length() == 0 ? getString("_UI_PacField_type") : getString("_UI_PacField_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
     * This handles model notifications by calling {@link #updateChildren}
     * to update any cached children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * <p>
     * 
     */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before viewers are notified.
		updateChildren(notification);

		// Feature IDs are resolved relative to PacField and must match the model's generated IDs.
		switch (notification.getFeatureID(PacField.class)) {
		// Changes to these features only update the label and trigger no content refresh.
		case 0:
		case 1:
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), false, true));
			// Returning here stops the superclass from firing a second notification.
			return;
		}
		super.notifyChanged(notification);
	}

	/**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * <p>
     * 
     */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors,
			Object object) {
		// No containment features are declared here, so only inherited children are offered.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
     * Return the resource locator for this item provider's resources.
     * <p>
     * 
     */
	@Override
	public ResourceLocator getResourceLocator() {
		// All getString keys and image paths in this class are looked up in this plugin's
		// resources.
		return PacbaseEditPlugin.INSTANCE;
	}

}
