package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine} object.
 */
public class PacAbstractCDLineItemProvider
	extends EntityItemProvider
	implements		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * This constructs an instance from a factory.
	 */
	public PacAbstractCDLineItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Built once and cached; on later calls the object argument is ignored.
		if (itemPropertyDescriptors == null) {
			// The superclass creates the list and adds the inherited descriptors. The adds below
			// append after them, and the property sheet lists them in this order.
			super.getPropertyDescriptors(object);

			addExternalNamePropertyDescriptor(object);
			addAccessModePropertyDescriptor(object);
			addIOModePropertyDescriptor(object);
			addUnitTypePropertyDescriptor(object);
			addUsagePropertyDescriptor(object);
			addPhysicalUnitTypePropertyDescriptor(object);
			addPhysicalUnitTypeComplementPropertyDescriptor(object);
			addAccessKeyDataElementCodePropertyDescriptor(object);
			addBlockFactorPropertyDescriptor(object);
			addBlockTypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Usage feature.
	 */
	protected void addUsagePropertyDescriptor(Object object) {
		// Every descriptor in this class is settable, single-line and unsorted, with no category.
		// Only Block Factor uses the integral value image; the rest use the generic one.
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_PacAbstractCDLine_usage_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCDLine_usage_feature", "_UI_PacAbstractCDLine_type"),
					 PacbasePackage.Literals.PAC_ABSTRACT_CD_LINE__USAGE,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Unit Type feature.
	 */
	protected void addUnitTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_PacAbstractCDLine_unitType_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCDLine_unitType_feature", "_UI_PacAbstractCDLine_type"),
					 PacbasePackage.Literals.PAC_ABSTRACT_CD_LINE__UNIT_TYPE,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the IO Mode feature.
	 */
	protected void addIOModePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_PacAbstractCDLine_IOMode_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCDLine_IOMode_feature", "_UI_PacAbstractCDLine_type"),
					 PacbasePackage.Literals.PAC_ABSTRACT_CD_LINE__IO_MODE,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the External Name feature.
	 */
	protected void addExternalNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_PacAbstractCDLine_externalName_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCDLine_externalName_feature", "_UI_PacAbstractCDLine_type"),
					 PacbasePackage.Literals.PAC_ABSTRACT_CD_LINE__EXTERNAL_NAME,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Access Mode feature.
	 */
	protected void addAccessModePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_PacAbstractCDLine_accessMode_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCDLine_accessMode_feature", "_UI_PacAbstractCDLine_type"),
					 PacbasePackage.Literals.PAC_ABSTRACT_CD_LINE__ACCESS_MODE,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Physical Unit Type feature.
	 */
	protected void addPhysicalUnitTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_PacAbstractCDLine_physicalUnitType_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCDLine_physicalUnitType_feature", "_UI_PacAbstractCDLine_type"),
					 PacbasePackage.Literals.PAC_ABSTRACT_CD_LINE__PHYSICAL_UNIT_TYPE,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Physical Unit Type Complement feature.
	 */
	protected void addPhysicalUnitTypeComplementPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_PacAbstractCDLine_physicalUnitTypeComplement_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCDLine_physicalUnitTypeComplement_feature", "_UI_PacAbstractCDLine_type"),
					 PacbasePackage.Literals.PAC_ABSTRACT_CD_LINE__PHYSICAL_UNIT_TYPE_COMPLEMENT,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Access Key Data Element Code feature.
	 */
	protected void addAccessKeyDataElementCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_PacAbstractCDLine_accessKeyDataElementCode_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCDLine_accessKeyDataElementCode_feature", "_UI_PacAbstractCDLine_type"),
					 PacbasePackage.Literals.PAC_ABSTRACT_CD_LINE__ACCESS_KEY_DATA_ELEMENT_CODE,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Block Factor feature.
	 */
	protected void addBlockFactorPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_PacAbstractCDLine_blockFactor_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCDLine_blockFactor_feature", "_UI_PacAbstractCDLine_type"),
					 PacbasePackage.Literals.PAC_ABSTRACT_CD_LINE__BLOCK_FACTOR,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This adds a property descriptor for the Block Type feature.
	 */
	protected void addBlockTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_PacAbstractCDLine_blockType_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCDLine_blockType_feature", "_UI_PacAbstractCDLine_type"),
					 PacbasePackage.Literals.PAC_ABSTRACT_CD_LINE__BLOCK_TYPE,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		// Cached like the descriptors. The common description reference is appended after any
		// children features the superclass contributes.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// Tree children come from this reference, and the new child offered in
			// collectNewChildDescriptors targets it too.
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_CD_LINE__COMMON_DESCRIPTION);
		}
		return childrenFeatures;
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty external name gives just the type name. Otherwise the name follows the
		// type name after one space, so type text T and name "ABC" give "T ABC".
		String label = ((PacAbstractCDLine)object).getExternalName();
		return label == null || label.length() == 0 ?
			getString("_UI_PacAbstractCDLine_type") :
			new StringBuilder().append(getString("_UI_PacAbstractCDLine_type")).append(" ").append(label).toString();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children must be current before any viewer notification below is fired.
		updateChildren(notification);
		// Feature 5 changes the children; the other listed features only change labels.
		switch (notification.getFeatureID(PacAbstractCDLine.class)) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
				// Only the label is updated here, with no content refresh. Returning skips super,
				// so listeners get exactly one notification for the change.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 5:
				// The element's content is refreshed, but its label is left as is.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Any feature ID not listed is left to the superclass to handle.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Offers one new child after the inherited offers: a fresh PacCommonLineDescription under
		// the common description reference.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_CD_LINE__COMMON_DESCRIPTION,
				 PacbaseFactory.eINSTANCE.createPacCommonLineDescription()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Every _UI_ string key used in this class is looked up through this locator.
		return PacbaseEditPlugin.INSTANCE;
	}

}
