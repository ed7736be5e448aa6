package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacDataAggregate} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class PacDataAggregateItemProvider
	extends PacRadicalEntityItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public PacDataAggregateItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addTableSizePropertyDescriptor(object);
			addStructureCodePropertyDescriptor(object);
			addActionCodePropertyDescriptor(object);
			addCreationCodePropertyDescriptor(object);
			addModificationCodePropertyDescriptor(object);
			addDeletionCodePropertyDescriptor(object);
			addInType4CodePropertyDescriptor(object);
			addInType5CodePropertyDescriptor(object);
			addInType6CodePropertyDescriptor(object);
			addStructureCodeValuePropertyDescriptor(object);
			addActionCodeValuePropertyDescriptor(object);
			addPacGenerationHeaderPropertyDescriptor(object);
			addDataAggregateTypePropertyDescriptor(object);
			addOccurencesNumberPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Table Size feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTableSizePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataAggregate_tableSize_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataAggregate_tableSize_feature", "_UI_PacDataAggregate_type"),
				 PacbasePackage.Literals.PAC_DATA_AGGREGATE__TABLE_SIZE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Structure Code feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addStructureCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataAggregate_structureCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataAggregate_structureCode_feature", "_UI_PacDataAggregate_type"),
				 PacbasePackage.Literals.PAC_DATA_AGGREGATE__STRUCTURE_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Action Code feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addActionCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataAggregate_actionCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataAggregate_actionCode_feature", "_UI_PacDataAggregate_type"),
				 PacbasePackage.Literals.PAC_DATA_AGGREGATE__ACTION_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Creation Code feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCreationCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataAggregate_creationCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataAggregate_creationCode_feature", "_UI_PacDataAggregate_type"),
				 PacbasePackage.Literals.PAC_DATA_AGGREGATE__CREATION_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Modification Code feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addModificationCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataAggregate_modificationCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataAggregate_modificationCode_feature", "_UI_PacDataAggregate_type"),
				 PacbasePackage.Literals.PAC_DATA_AGGREGATE__MODIFICATION_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Deletion Code feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDeletionCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataAggregate_deletionCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataAggregate_deletionCode_feature", "_UI_PacDataAggregate_type"),
				 PacbasePackage.Literals.PAC_DATA_AGGREGATE__DELETION_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the In Type4 Code feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInType4CodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataAggregate_inType4Code_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataAggregate_inType4Code_feature", "_UI_PacDataAggregate_type"),
				 PacbasePackage.Literals.PAC_DATA_AGGREGATE__IN_TYPE4_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the In Type5 Code feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInType5CodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataAggregate_inType5Code_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataAggregate_inType5Code_feature", "_UI_PacDataAggregate_type"),
				 PacbasePackage.Literals.PAC_DATA_AGGREGATE__IN_TYPE5_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the In Type6 Code feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInType6CodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataAggregate_inType6Code_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataAggregate_inType6Code_feature", "_UI_PacDataAggregate_type"),
				 PacbasePackage.Literals.PAC_DATA_AGGREGATE__IN_TYPE6_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Structure Code Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addStructureCodeValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataAggregate_structureCodeValue_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataAggregate_structureCodeValue_feature", "_UI_PacDataAggregate_type"),
				 PacbasePackage.Literals.PAC_DATA_AGGREGATE__STRUCTURE_CODE_VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Action Code Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addActionCodeValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataAggregate_actionCodeValue_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataAggregate_actionCodeValue_feature", "_UI_PacDataAggregate_type"),
				 PacbasePackage.Literals.PAC_DATA_AGGREGATE__ACTION_CODE_VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Pac Generation Header feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPacGenerationHeaderPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataAggregate_pacGenerationHeader_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataAggregate_pacGenerationHeader_feature", "_UI_PacDataAggregate_type"),
				 PacbasePackage.Literals.PAC_DATA_AGGREGATE__PAC_GENERATION_HEADER,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Data Aggregate Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDataAggregateTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataAggregate_dataAggregateType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataAggregate_dataAggregateType_feature", "_UI_PacDataAggregate_type"),
				 PacbasePackage.Literals.PAC_DATA_AGGREGATE__DATA_AGGREGATE_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Occurences Number feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addOccurencesNumberPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataAggregate_occurencesNumber_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataAggregate_occurencesNumber_feature", "_UI_PacDataAggregate_type"),
				 PacbasePackage.Literals.PAC_DATA_AGGREGATE__OCCURENCES_NUMBER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			
			childrenFeatures.add(PacbasePackage.Literals.PAC_DATA_AGGREGATE__PRESENCE_CHECK);
			childrenFeatures.add(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GC_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GE_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GO_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GG_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_DATA_AGGREGATE__LOGICAL_VIEW_ATTRIBUTES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_DATA_AGGREGATE__TABLE_ATTRIBUTES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_DATA_AGGREGATE__SS_LINES);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the image matching the data aggregate type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object getImage(Object object) {
	
		PacDataAggregate pacDataAggregate =  (PacDataAggregate) object;
		if  ( pacDataAggregate.getDataAggregateType() == PacDataAggregateTypeValues._NONE_LITERAL) 
		    return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDataAggregate"));
		else if  ( pacDataAggregate.getDataAggregateType() == PacDataAggregateTypeValues._V_LITERAL) 
		    return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDALogicalView"));
	    else if  ( pacDataAggregate.getDataAggregateType() == PacDataAggregateTypeValues._G_LITERAL) 
	        return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDATable"));
		else
	        return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDataAggregate"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getText(Object object) {
		String label = ((PacDataAggregate)object).getAlias();
		return label == null || label.length() == 0 ?
			getString("_UI_PacDataAggregate_type") :
			getString("_UI_PacDataAggregate_type") + " " + label;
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

		// Cases are feature IDs of PacDataAggregate
		switch (notification.getFeatureID(PacDataAggregate.class)) {
			case 3:
			case 15:
			case 16:
			case 17:
			case 18:
			case 20:
			case 23:
			case 24:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 21:
			case 22:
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
	 * @generated NOT
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__PRESENCE_CHECK,
				 PacbaseFactory.eINSTANCE.createPacPresenceCheck()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));
		
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));
		
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__LOGICAL_VIEW_ATTRIBUTES,
				 PacbaseFactory.eINSTANCE.createPacDALogicalView()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__TABLE_ATTRIBUTES,
				 PacbaseFactory.eINSTANCE.createPacDATable()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_AGGREGATE__SS_LINES,
				 PacbaseFactory.eINSTANCE.createPacSubSchemaSubSystemDefinition()));
	}

	/**
	 * This returns the label text for creating a child, qualified for the generation line features.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
			childFeature == PacbasePackage.Literals.PAC_DATA_AGGREGATE__GC_LINES ||
			childFeature == PacbasePackage.Literals.PAC_DATA_AGGREGATE__GE_LINES ||
			childFeature == PacbasePackage.Literals.PAC_DATA_AGGREGATE__GO_LINES ||
			childFeature == PacbasePackage.Literals.PAC_DATA_AGGREGATE__GG_LINES;

		if (qualify) {
			return
				getString
					("_UI_CreateChild_text2",
						new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
