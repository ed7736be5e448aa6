package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp;
import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class PacDataElementTimestampItemProvider
	extends EntityItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
     * Legal create notice.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @SuppressWarnings("nls")
    public static final String copyright = "Licensed Materials - Property of IBM\n"
            + "5725-H03\n"
            + "(C) Copyright IBM Corp. 2019.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /** 
     * This constructs an instance from a factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public PacDataElementTimestampItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public List getPropertyDescriptors(Object object) {
	    if (this.itemPropertyDescriptors == null) {
		    super.getPropertyDescriptors(object);

			addFractionPropertyDescriptor(object);
			addTimezonePropertyDescriptor(object);
		}
		return this.itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Fraction feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addFractionPropertyDescriptor(Object object) {
		this.itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(),
																			this.getResourceLocator(),
																			getString("_UI_PacDataElementTimestamp_fraction_feature"), //$NON-NLS-1$
																			getString("_UI_PropertyDescriptor_description", "_UI_PacDataElementTimestamp_fraction_feature", "_UI_PacDataElementTimestamp_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
																			PacbasePackage.Literals.PAC_DATA_ELEMENT_TIMESTAMP__FRACTION,
																			true,
																			false,
																			false,
																			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
																			null,
																			null));
	}

	/**
	 * This adds a property descriptor for the Timezone feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTimezonePropertyDescriptor(Object object) {
		this.itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(),
																			this.getResourceLocator(),
																			getString("_UI_PacDataElementTimestamp_timezone_feature"), //$NON-NLS-1$
																			getString("_UI_PropertyDescriptor_description", "_UI_PacDataElementTimestamp_timezone_feature", "_UI_PacDataElementTimestamp_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
																			PacbasePackage.Literals.PAC_DATA_ELEMENT_TIMESTAMP__TIMEZONE,
																			true,
																			false,
																			false,
																			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
																			null,
																			null));
	}

	/**
	 * This returns PacDataElementTimestamp.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDataElementTimestamp")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getText(Object object) {
		PacTimestampFractionValues labelValue = ((PacDataElementTimestamp)object).getFraction();
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ? 
			getString("_UI_PacDataElementTimestamp_type") : //$NON-NLS-1$
			getString("_UI_PacDataElementTimestamp_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(PacDataElementTimestamp.class)) {
			case 0:
			case 1:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return PacbaseEditPlugin.INSTANCE;
	}

}
