package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.provider.RadicalEntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacCopybook} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class PacCopybookItemProvider
	extends RadicalEntityItemProvider
	implements	
		IEditingDomainItemProvider, 	
		IStructuredItemContentProvider,	
		ITreeItemContentProvider,	
		IItemLabelProvider,	
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacCopybookItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addGenerationParameterPropertyDescriptor(object);
			addDataStructurePropertyDescriptor(object);
			addPacBlockBasePropertyDescriptor(object);
			addCobolProjectPropertyDescriptor(object);
			addCobolFolderPropertyDescriptor(object);
			addGenerationTypePropertyDescriptor(object);
			addDSCodeTypePropertyDescriptor(object);
			addExternalNamePropertyDescriptor(object);
			addCobolLocationCodePropertyDescriptor(object);
			addCobolTypePropertyDescriptor(object);
			addFormatTypePropertyDescriptor(object);
			addRecordTypePropertyDescriptor(object);
			addRecordLevelPropertyDescriptor(object);
			addPresIndicatorPropertyDescriptor(object);
			addDatastructureCodePropertyDescriptor(object);
			addInputAidParameterPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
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
				 getString("_UI_PacCopybook_generationParameter_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_generationParameter_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__GENERATION_PARAMETER,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Data Structure feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDataStructurePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCopybook_dataStructure_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_dataStructure_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__DATA_STRUCTURE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Pac Block Base feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPacBlockBasePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCopybook_pacBlockBase_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_pacBlockBase_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__PAC_BLOCK_BASE,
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
				 getString("_UI_PacCopybook_cobolProject_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_cobolProject_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__COBOL_PROJECT,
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
				 getString("_UI_PacCopybook_cobolFolder_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_cobolFolder_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__COBOL_FOLDER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Generation Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addGenerationTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCopybook_generationType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_generationType_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__GENERATION_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the DS Code Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDSCodeTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCopybook_DSCodeType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_DSCodeType_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__DS_CODE_TYPE,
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
				 getString("_UI_PacCopybook_externalName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_externalName_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__EXTERNAL_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cobol Location Code feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCobolLocationCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCopybook_cobolLocationCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_cobolLocationCode_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__COBOL_LOCATION_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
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
				 getString("_UI_PacCopybook_cobolType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_cobolType_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__COBOL_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Format Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addFormatTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCopybook_formatType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_formatType_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__FORMAT_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Record Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addRecordTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCopybook_recordType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_recordType_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__RECORD_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Record Level feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addRecordLevelPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCopybook_recordLevel_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_recordLevel_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__RECORD_LEVEL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Pres Indicator feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPresIndicatorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCopybook_presIndicator_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_presIndicator_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__PRES_INDICATOR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Datastructure Code feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDatastructureCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCopybook_datastructureCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_datastructureCode_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__DATASTRUCTURE_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Input Aid Parameter feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInputAidParameterPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCopybook_inputAidParameter_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCopybook_inputAidParameter_feature", "_UI_PacCopybook_type"),
				 PacbasePackage.Literals.PAC_COPYBOOK__INPUT_AID_PARAMETER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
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
			childrenFeatures.add(PacbasePackage.Literals.PAC_COPYBOOK__ENTITIES_SELECTED);
			childrenFeatures.add(PacbasePackage.Literals.PAC_COPYBOOK__GENERATION_HEADER);
			childrenFeatures.add(PacbasePackage.Literals.PAC_COPYBOOK__GC_LINES);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns PacCopybook.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacCopybook"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((PacCopybook)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_PacCopybook_type") :
			getString("_UI_PacCopybook_type") + " " + label;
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

		switch (notification.getFeatureID(PacCopybook.class)) {
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 31:
			case 34:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 30:
			case 32:
			case 33:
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
				(PacbasePackage.Literals.PAC_COPYBOOK__ENTITIES_SELECTED,
				 PacbaseFactory.eINSTANCE.createPacCopybookEntitiesSelected()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_COPYBOOK__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacGenerationHeader()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_COPYBOOK__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacLibrarySubstitutionGenerationHeader()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_COPYBOOK__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacSourceInheritanceGenerationHeader()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_COPYBOOK__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_COPYBOOK__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_COPYBOOK__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_COPYBOOK__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_COPYBOOK__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_COPYBOOK__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_COPYBOOK__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_COPYBOOK__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_COPYBOOK__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));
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

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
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
