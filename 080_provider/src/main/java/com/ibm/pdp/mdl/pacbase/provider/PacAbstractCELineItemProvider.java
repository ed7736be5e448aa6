package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacAbstractCELine} object.
 */
public class PacAbstractCELineItemProvider
	extends EntityItemProvider
	implements		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * This constructs an instance from a factory.
	 */
	public PacAbstractCELineItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Built once and cached; on later calls the object argument is ignored.
		if (itemPropertyDescriptors == null) {
			// The superclass creates the list and adds the inherited descriptors. The four below
			// follow in this order in the property sheet.
			super.getPropertyDescriptors(object);

			addPositionTypePropertyDescriptor(object);
			addLinePositionPropertyDescriptor(object);
			addColumnPositionPropertyDescriptor(object);
			addLabelPresentationPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Position Type feature.
	 */
	protected void addPositionTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_PacAbstractCELine_positionType_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCELine_positionType_feature", "_UI_PacAbstractCELine_type"),
					 PacbasePackage.Literals.PAC_ABSTRACT_CE_LINE__POSITION_TYPE,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null, 
					 null));
	}

	/**
	 * This adds a property descriptor for the Line Position feature.
	 */
	protected void addLinePositionPropertyDescriptor(Object object) {
		// Line and column positions use the integral value image. Position type and label
		// presentation use the generic one. All four are settable, single-line and unsorted.
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_PacAbstractCELine_linePosition_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCELine_linePosition_feature", "_UI_PacAbstractCELine_type"),
					 PacbasePackage.Literals.PAC_ABSTRACT_CE_LINE__LINE_POSITION,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
					 null, 
					 null));
	}

	/**
	 * This adds a property descriptor for the Column Position feature.
	 */
	protected void addColumnPositionPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_PacAbstractCELine_columnPosition_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCELine_columnPosition_feature", "_UI_PacAbstractCELine_type"),
					 PacbasePackage.Literals.PAC_ABSTRACT_CE_LINE__COLUMN_POSITION,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
					 null, 
					 null));
	}

	/**
	 * This adds a property descriptor for the Label Presentation feature.
	 */
	protected void addLabelPresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_PacAbstractCELine_labelPresentation_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCELine_labelPresentation_feature", "_UI_PacAbstractCELine_type"),
					 PacbasePackage.Literals.PAC_ABSTRACT_CE_LINE__LABEL_PRESENTATION,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null, 
					 null));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The label is built from the position type, which may be null.
		PacScreenPositionTypeValues labelValue = ((PacAbstractCELine)object).getPositionType();
		// A null position type gives a null label, so only the type name is shown.
		String label = labelValue == null ? null : labelValue.toString();
		// Type text T and a position type whose string form is "P" give "T P". An empty string
		// form is treated like null.
		return label == null || label.length() == 0 ?
			getString("_UI_PacAbstractCELine_type") :
			new StringBuilder().append(getString("_UI_PacAbstractCELine_type")).append(" ").append(label).toString();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated first, so any notification fired below sees them.
		updateChildren(notification);
		// Features 0 to 3 only change labels.
		switch (notification.getFeatureID(PacAbstractCELine.class)) {
			// These four features only need a label update. Returning skips super, so listeners
			// are notified just once.
			case 0:
			case 1:
			case 2:
			case 3:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Other feature IDs fall through to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// No child kinds are offered beyond those of the superclass.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return PacbaseEditPlugin.INSTANCE;
	}

}
