package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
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
 * This is the item provider adapter for a
 * {@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class PacCDLineDataStructureItemProvider extends
		PacAbstractCDLineItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * This constructs an instance from a factory and a notifier. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public PacCDLineDataStructureItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addBreakLevelPropertyDescriptor(object);
			addSyncLevelPropertyDescriptor(object);
			addSortKeysPropertyDescriptor(object);
			addResultDataStructureCodePropertyDescriptor(object);
			addSourceDataStructureCodePropertyDescriptor(object);
			addTransactionBreakLevelPropertyDescriptor(object);
			addFileStatusPropertyDescriptor(object);
			addRecordTypeDataElementCodePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Result Data Structure Code
	 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addResultDataStructureCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PacCDLineDataStructure_resultDataStructureCode_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_PacCDLineDataStructure_resultDataStructureCode_feature",
								"_UI_PacCDLineDataStructure_type"),
						PacbasePackage.Literals.PAC_CD_LINE_DATA_STRUCTURE__RESULT_DATA_STRUCTURE_CODE,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Source Data Structure Code
	 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addSourceDataStructureCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PacCDLineDataStructure_sourceDataStructureCode_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_PacCDLineDataStructure_sourceDataStructureCode_feature",
								"_UI_PacCDLineDataStructure_type"),
						PacbasePackage.Literals.PAC_CD_LINE_DATA_STRUCTURE__SOURCE_DATA_STRUCTURE_CODE,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the File Status feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addFileStatusPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PacCDLineDataStructure_fileStatus_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_PacCDLineDataStructure_fileStatus_feature",
								"_UI_PacCDLineDataStructure_type"),
						PacbasePackage.Literals.PAC_CD_LINE_DATA_STRUCTURE__FILE_STATUS,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Record Type Data Element Code
	 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addRecordTypeDataElementCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PacCDLineDataStructure_recordTypeDataElementCode_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_PacCDLineDataStructure_recordTypeDataElementCode_feature",
								"_UI_PacCDLineDataStructure_type"),
						PacbasePackage.Literals.PAC_CD_LINE_DATA_STRUCTURE__RECORD_TYPE_DATA_ELEMENT_CODE,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Transaction Break Level
	 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addTransactionBreakLevelPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PacCDLineDataStructure_transactionBreakLevel_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_PacCDLineDataStructure_transactionBreakLevel_feature",
								"_UI_PacCDLineDataStructure_type"),
						PacbasePackage.Literals.PAC_CD_LINE_DATA_STRUCTURE__TRANSACTION_BREAK_LEVEL,
						true, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Break Level feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addBreakLevelPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PacCDLineDataStructure_breakLevel_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_PacCDLineDataStructure_breakLevel_feature",
								"_UI_PacCDLineDataStructure_type"),
						PacbasePackage.Literals.PAC_CD_LINE_DATA_STRUCTURE__BREAK_LEVEL,
						true, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Sync Level feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addSyncLevelPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PacCDLineDataStructure_syncLevel_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_PacCDLineDataStructure_syncLevel_feature",
								"_UI_PacCDLineDataStructure_type"),
						PacbasePackage.Literals.PAC_CD_LINE_DATA_STRUCTURE__SYNC_LEVEL,
						true, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Sort Keys feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addSortKeysPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PacCDLineDataStructure_sortKeys_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_PacCDLineDataStructure_sortKeys_feature",
								"_UI_PacCDLineDataStructure_type"),
						PacbasePackage.Literals.PAC_CD_LINE_DATA_STRUCTURE__SORT_KEYS,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to
	 * deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object); 
			childrenFeatures
					.add(PacbasePackage.Literals.PAC_CD_LINE_DATA_STRUCTURE__DATA_STRUCTURE_CALLS);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the child feature associated with a given value.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the image of the line, chosen from its organization and
	 * its I/O mode.
	 */
	public Object getImage(Object object) {
		PacCDLineDataStructure cdLine = (PacCDLineDataStructure)object;
		PacCommonLineDescription lineDescription = cdLine.getCommonDescription();
		if (lineDescription.getOrganization() == PacOrganizationValues._W_LITERAL)
			return overlayImage(object, getResourceLocator()
					.getImage("full/obj16/PacCDLineDataStructure"));
		else if (cdLine.getIOMode() == PacIOModeValues._I_LITERAL)
			return overlayImage(object, getResourceLocator()
					.getImage("full/obj16/PacCDLineInput"));
		else if (cdLine.getIOMode() == PacIOModeValues._O_LITERAL)
			return overlayImage(object, getResourceLocator()
					.getImage("full/obj16/PacCDLineOutput"));
		else
			return overlayImage(object, getResourceLocator()
					.getImage("full/obj16/PacCDLineDataStructure"));
	}

	/**
	 * This returns the label text for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((PacCDLineDataStructure) object).getExternalName();
		return label == null || label.length() == 0
				? getString("_UI_PacCDLineDataStructure_type")
						: 
							new StringBuilder(
									getString("_UI_PacCDLineDataStructure_type")).append(" ").append(label).toString();
	}

	/**
	 * This handles model notifications by calling
	 * {@link #updateChildren} to update any cached children and by creating
	 * a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(PacCDLineDataStructure.class)) {
		// attribute features: only the label changes
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), false, true));
			return;
		// data structure calls: the children change
		case 19:
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_CD_LINE_DATA_STRUCTURE__DATA_STRUCTURE_CALLS,
						PacbaseFactory.eINSTANCE.createPacDataStructureCall()));
	}

}
