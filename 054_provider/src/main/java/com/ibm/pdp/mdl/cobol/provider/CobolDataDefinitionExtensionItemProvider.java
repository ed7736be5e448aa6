package com.ibm.pdp.mdl.cobol.provider;

import com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.kernel.provider.RadicalEntityExtensionItemProvider;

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
 * {@link com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension} object.
 * 
 */
public class CobolDataDefinitionExtensionItemProvider extends
		RadicalEntityExtensionItemProvider implements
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
	public CobolDataDefinitionExtensionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Cached after the first call. The super call must run first because it creates the list
		// and adds the inherited descriptors that cobolAlias is appended after.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addCobolAliasPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Cobol Alias feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected void addCobolAliasPropertyDescriptor(Object object) {
		// Settable, single-line, unsorted, with no category or filter flags. The name and
		// description keys are resolved through getResourceLocator, which points at this plugin.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_CobolDataDefinitionExtension_cobolAlias_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_CobolDataDefinitionExtension_cobolAlias_feature",
						"_UI_CobolDataDefinitionExtension_type"),
				CobolPackage.Literals.COBOL_DATA_DEFINITION_EXTENSION__COBOL_ALIAS,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This returns CobolDataDefinitionExtension.gif. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/CobolDataDefinitionExtension"));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public String getText(Object object) {
		// The label text comes from getAlias. A null or empty value leaves just the type name. A
		// value "A" gives the type name, a space and "A".
		String label = ((CobolDataDefinitionExtension) object).getAlias();
		return label == null || label.length() == 0 ? getString("_UI_CobolDataDefinitionExtension_type")
				: getString("_UI_CobolDataDefinitionExtension_type") + " " + label;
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

		// ID 1 is cobolAlias as numbered for CobolDataDefinitionExtension. This number must track
		// the model's feature IDs.
		switch (notification.getFeatureID(CobolDataDefinitionExtension.class)) {
		case 1: // cobolAlias
			// This is a label-only update, and returning here prevents a duplicate notification
			// from super.
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), false, true));
			return;
		}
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
		// The _UI_ keys and obj16 images used by this class and its subclasses are resolved from
		// this plugin's resources.
		return CobolEditPlugin.INSTANCE;
	}

}
