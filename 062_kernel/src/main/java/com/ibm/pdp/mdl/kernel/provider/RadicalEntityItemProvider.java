package com.ibm.pdp.mdl.kernel.provider;

import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.kernel.RadicalEntity} object.
 * <!-- begin-user-doc -->
 * The kernel adapter factory hands this provider to every kernel radical entity (data element,
 * data aggregate, data union, data unit, meta entity, user entity...).
 * <!-- end-user-doc -->
 */
public class RadicalEntityItemProvider
	extends EntityItemProvider
	implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public RadicalEntityItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addModelVersionPropertyDescriptor(object);
			addUserInfoPropertyDescriptor(object);
			addPackagePropertyDescriptor(object);
			addNamePropertyDescriptor(object);
			addLabelPropertyDescriptor(object);
			addMetaEntityPropertyDescriptor(object);
			addMasterStateIdPropertyDescriptor(object);
			addEntityVersionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Model Version feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addModelVersionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RadicalEntity_modelVersion_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RadicalEntity_modelVersion_feature", "_UI_RadicalEntity_type"),
				 KernelPackage.Literals.RADICAL_ENTITY__MODEL_VERSION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the User Info feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addUserInfoPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RadicalEntity_userInfo_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RadicalEntity_userInfo_feature", "_UI_RadicalEntity_type"),
				 KernelPackage.Literals.RADICAL_ENTITY__USER_INFO,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Package feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPackagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RadicalEntity_package_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RadicalEntity_package_feature", "_UI_RadicalEntity_type"),
				 KernelPackage.Literals.RADICAL_ENTITY__PACKAGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RadicalEntity_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RadicalEntity_name_feature", "_UI_RadicalEntity_type"),
				 KernelPackage.Literals.RADICAL_ENTITY__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Label feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addLabelPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RadicalEntity_label_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RadicalEntity_label_feature", "_UI_RadicalEntity_type"),
				 KernelPackage.Literals.RADICAL_ENTITY__LABEL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Meta Entity feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMetaEntityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RadicalEntity_metaEntity_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RadicalEntity_metaEntity_feature", "_UI_RadicalEntity_type"),
				 KernelPackage.Literals.RADICAL_ENTITY__META_ENTITY,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Master State Id feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMasterStateIdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RadicalEntity_masterStateId_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RadicalEntity_masterStateId_feature", "_UI_RadicalEntity_type"),
				 KernelPackage.Literals.RADICAL_ENTITY__MASTER_STATE_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Entity Version feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addEntityVersionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_RadicalEntity_entityVersion_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RadicalEntity_entityVersion_feature", "_UI_RadicalEntity_type"),
				 KernelPackage.Literals.RADICAL_ENTITY__ENTITY_VERSION,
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(KernelPackage.Literals.RADICAL_ENTITY__KEYWORDS);
			childrenFeatures.add(KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION);
			childrenFeatures.add(KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION);
			childrenFeatures.add(KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION);
			childrenFeatures.add(KernelPackage.Literals.RADICAL_ENTITY__EXTENSIONS);
			childrenFeatures.add(KernelPackage.Literals.RADICAL_ENTITY__EXPORT_INFO);
			childrenFeatures.add(KernelPackage.Literals.RADICAL_ENTITY__FIELD);
			childrenFeatures.add(KernelPackage.Literals.RADICAL_ENTITY__DESCRIPTION_TYPES);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the icon of the entity's own class.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/" + ((RadicalEntity)object).eClass().getName())); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * The type label of the entity's own class, then its name.
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		String label = ((RadicalEntity)object).getName();
		return label == null || label.length() == 0 ?
			getTypeText(object) :
			getTypeText(object) + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(RadicalEntity.class)) {
			case KernelPackage.RADICAL_ENTITY__MODEL_VERSION:
			case KernelPackage.RADICAL_ENTITY__USER_INFO:
			case KernelPackage.RADICAL_ENTITY__PACKAGE:
			case KernelPackage.RADICAL_ENTITY__NAME:
			case KernelPackage.RADICAL_ENTITY__LABEL:
			case KernelPackage.RADICAL_ENTITY__MASTER_STATE_ID:
			case KernelPackage.RADICAL_ENTITY__ENTITY_VERSION:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case KernelPackage.RADICAL_ENTITY__KEYWORDS:
			case KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION:
			case KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION:
			case KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION:
			case KernelPackage.RADICAL_ENTITY__EXTENSIONS:
			case KernelPackage.RADICAL_ENTITY__EXPORT_INFO:
			case KernelPackage.RADICAL_ENTITY__FIELD:
			case KernelPackage.RADICAL_ENTITY__DESCRIPTION_TYPES:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * The extensions are abstract here: the packages that extend the kernel create them.
	 * <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(KernelPackage.Literals.RADICAL_ENTITY__KEYWORDS,
				 KernelFactory.eINSTANCE.createKeyword()));

		newChildDescriptors.add
			(createChildParameter
				(KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION,
				 KernelFactory.eINSTANCE.createDocumentation()));

		newChildDescriptors.add
			(createChildParameter
				(KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION,
				 KernelFactory.eINSTANCE.createDocumentation()));

		newChildDescriptors.add
			(createChildParameter
				(KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION,
				 KernelFactory.eINSTANCE.createDocumentation()));

		newChildDescriptors.add
			(createChildParameter
				(KernelPackage.Literals.RADICAL_ENTITY__EXPORT_INFO,
				 KernelFactory.eINSTANCE.createExportInfo()));

		newChildDescriptors.add
			(createChildParameter
				(KernelPackage.Literals.RADICAL_ENTITY__FIELD,
				 KernelFactory.eINSTANCE.createField()));

		newChildDescriptors.add
			(createChildParameter
				(KernelPackage.Literals.RADICAL_ENTITY__DESCRIPTION_TYPES,
				 KernelFactory.eINSTANCE.createDescriptionType()));
	}

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 * <!-- begin-user-doc -->
	 * The three documentations share one type, so their feature qualifies them.
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION ||
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION ||
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
