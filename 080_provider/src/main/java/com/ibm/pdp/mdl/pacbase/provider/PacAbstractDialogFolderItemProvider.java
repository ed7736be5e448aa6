package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.provider.RadicalEntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class PacAbstractDialogFolderItemProvider
	extends RadicalEntityItemProvider
		implements
			IEditingDomainItemProvider,
			IStructuredItemContentProvider,
			ITreeItemContentProvider,
			IItemLabelProvider,
			IItemPropertySource {
	/**
	 * This is the copyright.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacAbstractDialogFolderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addCobolTypePropertyDescriptor(object);
			addMapTypePropertyDescriptor(object);
			addLockOptionPropertyDescriptor(object);
			addPaginationModePropertyDescriptor(object);
			addExternalNamePropertyDescriptor(object);
			addErrorServerPropertyDescriptor(object);
			addGenerationParameterPropertyDescriptor(object);
			addCobolProjectPropertyDescriptor(object);
			addCobolFolderPropertyDescriptor(object);
			addSkeletonLanguagePropertyDescriptor(object);
			addDestinationProjectPropertyDescriptor(object);
			addDestinationFolderPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Cobol Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCobolTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogFolder_cobolType_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogFolder_cobolType_feature", "_UI_PacAbstractDialogFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__COBOL_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Map Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addMapTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogFolder_mapType_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogFolder_mapType_feature", "_UI_PacAbstractDialogFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__MAP_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Lock Option feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addLockOptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogFolder_lockOption_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogFolder_lockOption_feature", "_UI_PacAbstractDialogFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__LOCK_OPTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Pagination Mode feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPaginationModePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogFolder_paginationMode_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogFolder_paginationMode_feature", "_UI_PacAbstractDialogFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__PAGINATION_MODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the External Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addExternalNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogFolder_externalName_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogFolder_externalName_feature", "_UI_PacAbstractDialogFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__EXTERNAL_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Error Server feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addErrorServerPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogFolder_errorServer_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogFolder_errorServer_feature", "_UI_PacAbstractDialogFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__ERROR_SERVER,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Generation Parameter feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addGenerationParameterPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogFolder_generationParameter_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogFolder_generationParameter_feature", "_UI_PacAbstractDialogFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_PARAMETER,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cobol Project feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCobolProjectPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogFolder_cobolProject_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogFolder_cobolProject_feature", "_UI_PacAbstractDialogFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__COBOL_PROJECT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cobol Folder feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCobolFolderPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogFolder_cobolFolder_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogFolder_cobolFolder_feature", "_UI_PacAbstractDialogFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__COBOL_FOLDER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Skeleton Language feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSkeletonLanguagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogFolder_skeletonLanguage_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogFolder_skeletonLanguage_feature", "_UI_PacAbstractDialogFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__SKELETON_LANGUAGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Destination Project feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDestinationProjectPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogFolder_destinationProject_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogFolder_destinationProject_feature", "_UI_PacAbstractDialogFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_PROJECT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Destination Folder feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDestinationFolderPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogFolder_destinationFolder_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogFolder_destinationFolder_feature", "_UI_PacAbstractDialogFolder_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_FOLDER,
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
	 * @generated
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_HEADER);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__CP_LINES);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the PacAbstractDialogFolder image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacAbstractDialogFolder")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((PacAbstractDialogFolder)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_PacAbstractDialogFolder_type") : //$NON-NLS-1$
			getString("_UI_PacAbstractDialogFolder_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(PacAbstractDialogFolder.class)) {
			// attribute features: label refresh only
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 23:
			case 24:
			case 29:
			case 30:
			case 31:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// containment features: content refresh
			case 25:
			case 26:
			case 27:
			case 28:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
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
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacGenerationHeader()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacLibrarySubstitutionGenerationHeader()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacSourceInheritanceGenerationHeader()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__CP_LINES,
				 PacbaseFactory.eINSTANCE.createPacCPLine()));
	}

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =  childFeature == KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION
				||  childFeature == KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION
				||  childFeature == KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION
				||  childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES
				||  childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES;
		
		if (qualify) {
			return getString
				("_UI_CreateChild_text2", //$NON-NLS-1$
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return PacbaseEditPlugin.INSTANCE;
	}

}
