package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacDATable;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacDATable} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public  class PacDATableItemProvider
	extends EntityItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"  //$NON-NLS-1$
                                         + "5725-H03\n"  //$NON-NLS-1$
                                         + "(C) Copyright Sample Vendor 2010, 2015.   All rights reserved.\n"  //$NON-NLS-1$
                                         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  public PacDATableItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addTableNumberPropertyDescriptor(object);
addGenerateProjectPropertyDescriptor(object);
			addGenerateFolderPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Table Number feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  protected void addTableNumberPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PacDATable_tableNumber_feature"), //$NON-NLS-1$
						getString("_UI_PropertyDescriptor_description", "_UI_PacDATable_tableNumber_feature", "_UI_PacDATable_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						PacbasePackage.Literals.PAC_DA_TABLE__TABLE_NUMBER,
						true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Generate Project feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  protected void addGenerateProjectPropertyDescriptor(Object object) {
itemPropertyDescriptors
       .add(createItemPropertyDescriptor(
               ((ComposeableAdapterFactory) adapterFactory)
                       .getRootAdapterFactory(),
               getResourceLocator(),
               getString("_UI_PacDATable_generateProject_feature"), //$NON-NLS-1$
               getString("_UI_PropertyDescriptor_description", "_UI_PacDATable_generateProject_feature", "_UI_PacDATable_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
               PacbasePackage.Literals.PAC_DA_TABLE__GENERATE_PROJECT,
               true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
}

	/**
	 * This adds a property descriptor for the Generate Folder feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  protected void addGenerateFolderPropertyDescriptor(Object object) {
itemPropertyDescriptors
       .add(createItemPropertyDescriptor(
               ((ComposeableAdapterFactory) adapterFactory)
                       .getRootAdapterFactory(),
               getResourceLocator(),
               getString("_UI_PacDATable_generateFolder_feature"), //$NON-NLS-1$
               getString("_UI_PropertyDescriptor_description", "_UI_PacDATable_generateFolder_feature", "_UI_PacDATable_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
               PacbasePackage.Literals.PAC_DA_TABLE__GENERATE_FOLDER,
               true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
}

	/**
	 * This returns the PacDATable icon.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDATable")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public String getText(Object object) {
		String label = ((PacDATable)object).getTableNumber();
		return label == null || label.length() == 0 ?
			getString("_UI_PacDATable_type") : //$NON-NLS-1$
			getString("_UI_PacDATable_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(PacDATable.class)) {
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
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public ResourceLocator getResourceLocator() {
		return PacbaseEditPlugin.INSTANCE;
	}

}
