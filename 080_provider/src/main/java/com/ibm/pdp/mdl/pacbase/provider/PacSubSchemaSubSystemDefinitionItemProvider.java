package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition} object.
 */
public class PacSubSchemaSubSystemDefinitionItemProvider
	extends EntityItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public PacSubSchemaSubSystemDefinitionItemProvider(
			AdapterFactory adapterFactory) {
		// The superclass keeps this factory. The descriptor methods cast it to
		// ComposeableAdapterFactory, so it must be one.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List getPropertyDescriptors(
			Object object) {
		// The list is built on the first call only and then reused, so the four descriptors are
		// never added twice.
		if (itemPropertyDescriptors == null) {
			// This must run first, because it leaves itemPropertyDescriptors non-null with the
			// inherited entries, and the four add calls append to it.
			super.getPropertyDescriptors(object);

			addTableLineTypePropertyDescriptor(object);
			addNumberPropertyDescriptor(object);
			addSubSchemaOrSystemNamePropertyDescriptor(object);
			addMaxOccurrencesNumberPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Table Line Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTableLineTypePropertyDescriptor(
			Object object) {
		// The arguments after the feature mean settable, single-line, unsorted choices, the
		// generic icon, no category and no filter flags. The description fills the shared pattern
		// with the feature and type strings.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacSubSchemaSubSystemDefinition_tableLineType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacSubSchemaSubSystemDefinition_tableLineType_feature", "_UI_PacSubSchemaSubSystemDefinition_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__TABLE_LINE_TYPE,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Number feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addNumberPropertyDescriptor(
			Object object) {
		// This is set up like the table line type descriptor, except that it uses the integral
		// icon for a numeric value.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacSubSchemaSubSystemDefinition_number_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacSubSchemaSubSystemDefinition_number_feature", "_UI_PacSubSchemaSubSystemDefinition_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__NUMBER,
				true,
				false,
				false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Schema Or System Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSubSchemaOrSystemNamePropertyDescriptor(
			Object object) {
		// This is set up like the table line type descriptor, with the generic icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacSubSchemaSubSystemDefinition_subSchemaOrSystemName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacSubSchemaSubSystemDefinition_subSchemaOrSystemName_feature", "_UI_PacSubSchemaSubSystemDefinition_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__SUB_SCHEMA_OR_SYSTEM_NAME,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Max Occurrences Number feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMaxOccurrencesNumberPropertyDescriptor(
			Object object) {
		// This is set up like the number descriptor, with the integral icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacSubSchemaSubSystemDefinition_maxOccurrencesNumber_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacSubSchemaSubSystemDefinition_maxOccurrencesNumber_feature", "_UI_PacSubSchemaSubSystemDefinition_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__MAX_OCCURRENCES_NUMBER,
				true,
				false,
				false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This returns the PacSubSchemaSubSystemDefinition image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(
			Object object) {
		// The icon path is resolved by PacbaseEditPlugin, and overlayImage may decorate it.
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/PacSubSchemaSubSystemDefinition")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(
			Object object) {
		// This throws ClassCastException for anything that is not a
		// PacSubSchemaSubSystemDefinition.
		String label = ((PacSubSchemaSubSystemDefinition) object)
				.getSubSchemaOrSystemName();
		// A null or empty name gives the bare type string. A name such as "AB" gives the type
		// string, a space, and then "AB".
		return label == null || label.length() == 0
				? getString("_UI_PacSubSchemaSubSystemDefinition_type") : //$NON-NLS-1$
				getString("_UI_PacSubSchemaSubSystemDefinition_type") //$NON-NLS-1$
						+ " " + label; //$NON-NLS-1$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(
			Notification notification) {
		// Cached children are updated before viewers are notified.
		updateChildren(notification);

		// IDs relative to this class from 0 to 3 are handled here, and every other ID goes to the
		// superclass.
		switch (notification
				.getFeatureID(PacSubSchemaSubSystemDefinition.class)) {
			case 0 :
			case 1 :
			case 2 :
			case 3 :
				// The flags mean no content refresh but a label update, because the label shows
				// the name.
				fireNotifyChanged(new ViewerNotification(notification,
						notification.getNotifier(), false, true));
				// Returning here keeps the superclass from handling the same notification.
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection newChildDescriptors,
			Object object) {
		// This type offers no child kinds beyond those of the superclass.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// All string keys and image paths in this class resolve against this locator.
		return PacbaseEditPlugin.INSTANCE;
	}

}
