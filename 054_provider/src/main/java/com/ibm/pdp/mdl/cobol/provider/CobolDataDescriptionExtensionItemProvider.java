package com.ibm.pdp.mdl.cobol.provider;

import com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.kernel.provider.DataDescriptionExtensionItemProvider;

import java.util.Collection;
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
 * This is the item provider adapter for a
 * {@link com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension} object.
 * 
 */
public class CobolDataDescriptionExtensionItemProvider extends
		DataDescriptionExtensionItemProvider implements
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
	public CobolDataDescriptionExtensionItemProvider(
			AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once and cached. The inherited descriptors come first, then cobolAlias, then
		// occurs, and this order is the order shown in the property sheet.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addCobolAliasPropertyDescriptor(object);
			addOccursPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Cobol Alias feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected void addCobolAliasPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_CobolDataDescriptionExtension_cobolAlias_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_CobolDataDescriptionExtension_cobolAlias_feature",
						"_UI_CobolDataDescriptionExtension_type"),
				CobolPackage.Literals.COBOL_DATA_DESCRIPTION_EXTENSION__COBOL_ALIAS,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Occurs feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected void addOccursPropertyDescriptor(Object object) {
		// The integral image marks occurs as a whole-number property. Like the others, it is
		// settable, single-line and unsorted, with no category.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_CobolDataDescriptionExtension_occurs_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_CobolDataDescriptionExtension_occurs_feature",
						"_UI_CobolDataDescriptionExtension_type"),
				CobolPackage.Literals.COBOL_DATA_DESCRIPTION_EXTENSION__OCCURS,
				true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns CobolDataDescriptionExtension.gif. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/CobolDataDescriptionExtension"));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public String getText(Object object) {
		// When cobolAlias is null or empty, only the type name is shown. Otherwise the label is
		// the type name, a space and the alias.
		String label = ((CobolDataDescriptionExtension) object).getCobolAlias();
		return label == null || label.length() == 0 ? getString("_UI_CobolDataDescriptionExtension_type")
				: getString("_UI_CobolDataDescriptionExtension_type") + " " + label;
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

		// IDs 0 (cobolAlias) and 1 (occurs) as numbered for CobolDataDescriptionExtension. These
		// must stay in step with the model's feature IDs.
		switch (notification.getFeatureID(CobolDataDescriptionExtension.class)) {
		case 0: // cobolAlias
		case 1: // occurs
			// Both are attributes, so only the label is refreshed and the children are left as
			// they are.
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), false, true));
			return;
		}
		// Any other feature, including the inherited ones, is handled by the superclass.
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

	/**
	 * Return the resource locator for this item provider's resources.
	 * 
	 */
	public ResourceLocator getResourceLocator() {
		// Subclasses that do not override this method, such as the aggregate provider, load their
		// strings and images from this plugin.
		return CobolEditPlugin.INSTANCE;
	}

}
