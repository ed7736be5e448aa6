package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment} object.
 */
public class PacSubSchemaAssignmentItemProvider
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
	public PacSubSchemaAssignmentItemProvider(
			AdapterFactory adapterFactory) {
		// The superclass keeps this factory. The descriptor methods below cast it to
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
		// The descriptor list is built only on the first call and cached after that. Later calls
		// return the same list without adding again, so each of the ten descriptors appears once.
		if (itemPropertyDescriptors == null) {
			// This call must come first. It leaves itemPropertyDescriptors non-null and holding
			// the inherited entries, and the add methods below append to that list.
			super.getPropertyDescriptors(object);

			// There is one descriptor per flag, from subSchema1 to subSchema10, added in this
			// order.
			addSubSchema1PropertyDescriptor(object);
			addSubSchema2PropertyDescriptor(object);
			addSubSchema3PropertyDescriptor(object);
			addSubSchema4PropertyDescriptor(object);
			addSubSchema5PropertyDescriptor(object);
			addSubSchema6PropertyDescriptor(object);
			addSubSchema7PropertyDescriptor(object);
			addSubSchema8PropertyDescriptor(object);
			addSubSchema9PropertyDescriptor(object);
			addSubSchema10PropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Sub Schema1 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSubSchema1PropertyDescriptor(
			Object object) {
		// The root of the composed factory is passed so that values are labelled by every
		// registered provider, not only this package's. The description fills
		// _UI_PropertyDescriptor_description with the feature string and the type string, each
		// looked up in the same locator. The remaining arguments mean settable, single-line,
		// unsorted choices, the boolean icon, no category and no filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacSubSchemaAssignment_subSchema1_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacSubSchemaAssignment_subSchema1_feature", "_UI_PacSubSchemaAssignment_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA1,
				true,
				false,
				false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Schema2 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSubSchema2PropertyDescriptor(
			Object object) {
		// This uses the same settings as the subSchema1 descriptor, for subSchema2.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacSubSchemaAssignment_subSchema2_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacSubSchemaAssignment_subSchema2_feature", "_UI_PacSubSchemaAssignment_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA2,
				true,
				false,
				false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Schema3 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSubSchema3PropertyDescriptor(
			Object object) {
		// This uses the same settings as the subSchema1 descriptor, for subSchema3.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacSubSchemaAssignment_subSchema3_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacSubSchemaAssignment_subSchema3_feature", "_UI_PacSubSchemaAssignment_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA3,
				true,
				false,
				false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Schema4 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSubSchema4PropertyDescriptor(
			Object object) {
		// This uses the same settings as the subSchema1 descriptor, for subSchema4.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacSubSchemaAssignment_subSchema4_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacSubSchemaAssignment_subSchema4_feature", "_UI_PacSubSchemaAssignment_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA4,
				true,
				false,
				false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Schema5 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSubSchema5PropertyDescriptor(
			Object object) {
		// This uses the same settings as the subSchema1 descriptor, for subSchema5.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacSubSchemaAssignment_subSchema5_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacSubSchemaAssignment_subSchema5_feature", "_UI_PacSubSchemaAssignment_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA5,
				true,
				false,
				false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Schema6 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSubSchema6PropertyDescriptor(
			Object object) {
		// This uses the same settings as the subSchema1 descriptor, for subSchema6.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacSubSchemaAssignment_subSchema6_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacSubSchemaAssignment_subSchema6_feature", "_UI_PacSubSchemaAssignment_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA6,
				true,
				false,
				false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Schema7 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSubSchema7PropertyDescriptor(
			Object object) {
		// This uses the same settings as the subSchema1 descriptor, for subSchema7.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacSubSchemaAssignment_subSchema7_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacSubSchemaAssignment_subSchema7_feature", "_UI_PacSubSchemaAssignment_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA7,
				true,
				false,
				false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Schema8 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSubSchema8PropertyDescriptor(
			Object object) {
		// This uses the same settings as the subSchema1 descriptor, for subSchema8.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacSubSchemaAssignment_subSchema8_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacSubSchemaAssignment_subSchema8_feature", "_UI_PacSubSchemaAssignment_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA8,
				true,
				false,
				false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Schema9 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSubSchema9PropertyDescriptor(
			Object object) {
		// This uses the same settings as the subSchema1 descriptor, for subSchema9.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacSubSchemaAssignment_subSchema9_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacSubSchemaAssignment_subSchema9_feature", "_UI_PacSubSchemaAssignment_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA9,
				true,
				false,
				false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Schema10 feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSubSchema10PropertyDescriptor(
			Object object) {
		// This uses the same settings as the subSchema1 descriptor, for subSchema10.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacSubSchemaAssignment_subSchema10_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacSubSchemaAssignment_subSchema10_feature", "_UI_PacSubSchemaAssignment_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA10,
				true,
				false,
				false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This returns the PacSubSchemaAssignment image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(
			Object object) {
		// The base icon path is resolved by PacbaseEditPlugin, and overlayImage may add
		// decorations on top of it.
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/PacSubSchemaAssignment")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(
			Object object) {
		// This throws ClassCastException for anything that is not a PacSubSchemaAssignment.
		PacSubSchemaAssignment pacSubSchemaAssignment = (PacSubSchemaAssignment) object;
		// Only subSchema1 shows in the label, as the type string followed by " true" or " false".
		// The other nine flags never change this text, although their notifications still request
		// a label update.
		return getString("_UI_PacSubSchemaAssignment_type") + " " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ pacSubSchemaAssignment.isSubSchema1();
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
		// Cached children are brought up to date before any viewer hears of the change.
		updateChildren(notification);

		// The ID is relative to PacSubSchemaAssignment. IDs outside 0 to 9, including those of
		// features this class does not own, fall through to the superclass.
		switch (notification.getFeatureID(PacSubSchemaAssignment.class)) {
			case 0 :
			case 1 :
			case 2 :
			case 3 :
			case 4 :
			case 5 :
			case 6 :
			case 7 :
			case 8 :
			case 9 :
				// The flags mean no content refresh but a label update.
				fireNotifyChanged(new ViewerNotification(notification,
						notification.getNotifier(), false, true));
				// Returning here keeps the superclass from handling this notification as well.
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
		// This type adds no child kinds of its own, so only those the superclass offers are
		// available.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every string key and image path in this class is looked up here. A string key missing
		// from the plugin's bundle raises MissingResourceException.
		return PacbaseEditPlugin.INSTANCE;
	}

}
