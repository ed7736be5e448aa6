package com.ibm.pdp.mdl.cobol.provider;

import com.ibm.pdp.mdl.cobol.CobolDataCallExtension;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.CobolPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension} object.
 * 
 */
public class CobolDataCallExtensionItemProvider extends CobolDataComponentExtensionItemProvider
		implements IEditingDomainItemProvider, IStructuredItemContentProvider,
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
	public CobolDataCallExtensionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once and cached. Inherited descriptors come first, then the four below
		// in this order, which is the order the property sheet lists them.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addOccursDependingOnPropertyDescriptor(object);
			addOccursIndexedByPropertyDescriptor(object);
			addOccursAscendingDescendingKeyPropertyDescriptor(object);
			addDiscriminantPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Occurs Depending On feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected void addOccursDependingOnPropertyDescriptor(Object object) {
		// Settable, single-line, unsorted, with no category or filter flags. The display name and
		// description are resolved from resource keys, so a missing key shows up in the property
		// sheet rather than failing here.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory) adapterFactory)
					.getRootAdapterFactory(), getResourceLocator(),
							getString("_UI_CobolDataCallExtension_occursDependingOn_feature"),
							getString("_UI_PropertyDescriptor_description",
									"_UI_CobolDataCallExtension_occursDependingOn_feature",
									"_UI_CobolDataCallExtension_type"),
							CobolPackage.Literals.COBOL_DATA_CALL_EXTENSION__OCCURS_DEPENDING_ON,
							true, false, false,
							ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
							null));
	}

	/**
	 * This adds a property descriptor for the Occurs Indexed By feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected void addOccursIndexedByPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory) adapterFactory)
					.getRootAdapterFactory(), getResourceLocator(),
							getString("_UI_CobolDataCallExtension_occursIndexedBy_feature"),
							getString("_UI_PropertyDescriptor_description",
									"_UI_CobolDataCallExtension_occursIndexedBy_feature",
									"_UI_CobolDataCallExtension_type"),
							CobolPackage.Literals.COBOL_DATA_CALL_EXTENSION__OCCURS_INDEXED_BY,
							true, false, false,
							ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
							null));
	}

	/**
	 * This adds a property descriptor for the Occurs Ascending Descending Key feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected void addOccursAscendingDescendingKeyPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory) adapterFactory)
					.getRootAdapterFactory(), getResourceLocator(),
							getString("_UI_CobolDataCallExtension_occursAscendingDescendingKey_feature"),
							getString("_UI_PropertyDescriptor_description",
									"_UI_CobolDataCallExtension_occursAscendingDescendingKey_feature",
									"_UI_CobolDataCallExtension_type"),
							CobolPackage.Literals.COBOL_DATA_CALL_EXTENSION__OCCURS_ASCENDING_DESCENDING_KEY,
							true, false, false,
							ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
							null));
	}

	/**
	 * This adds a property descriptor for the Discriminant feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected void addDiscriminantPropertyDescriptor(Object object) {
		// The boolean image marks discriminant as a true/false property, unlike the generic-value
		// images used for the other three.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_CobolDataCallExtension_discriminant_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_CobolDataCallExtension_discriminant_feature",
								"_UI_CobolDataCallExtension_type"),
						CobolPackage.Literals.COBOL_DATA_CALL_EXTENSION__DISCRIMINANT,
						true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate
	 * feature for an {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Children features are cached like the descriptors. This set also decides which feature
		// Add, Remove and Move commands use, so sqlDataCall must stay listed for those commands to
		// target it.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures
					.add(CobolPackage.Literals.COBOL_DATA_CALL_EXTENSION__SQL_DATA_CALL);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature used to add the given child; it defers to the
	 * superclass. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// This only defers to the superclass, so the child feature is chosen exactly as the
		// inherited rule chooses it.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns CobolDataCallExtension.gif. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/CobolDataCallExtension"));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public String getText(Object object) {
		// The label is built from occursDependingOn. When that is null or empty, only the type
		// name is shown. A value "N" gives the type name, a space and "N".
		String label = ((CobolDataCallExtension) object).getOccursDependingOn();
		return label == null || label.length() == 0 ? getString("_UI_CobolDataCallExtension_type")
				: getString("_UI_CobolDataCallExtension_type") + " " + label;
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

		// IDs 0 to 3 are attributes and 4 is the sqlDataCall containment, all as numbered for
		// CobolDataCallExtension. These constants must match the model's feature IDs.
		switch (notification.getFeatureID(CobolDataCallExtension.class)) {
		case 0: // occursDependingOn
		case 1: // occursIndexedBy
		case 2: // occursAscendingDescendingKey
		case 3: // discriminant
			// The four attribute cases share one label-only refresh, since none of them changes
			// the tree's children.
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), false, true));
			return;
		case 4: // sqlDataCall
			// sqlDataCall is a child feature, so this refresh reloads content and leaves the label
			// unchanged.
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), true, false));
			return;
		}
		// IDs not matched above fall to the superclass, which handles the inherited features.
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

		// The new-child menu offers one fresh SqlDataCall under the sqlDataCall feature, added
		// after whatever the superclass offered.
		newChildDescriptors
				.add(createChildParameter(
						CobolPackage.Literals.COBOL_DATA_CALL_EXTENSION__SQL_DATA_CALL,
						CobolFactory.eINSTANCE.createSqlDataCall()));
	}

}
