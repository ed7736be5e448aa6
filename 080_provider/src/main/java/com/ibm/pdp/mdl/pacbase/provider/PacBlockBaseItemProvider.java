package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.provider.RadicalEntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;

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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacBlockBase} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class PacBlockBaseItemProvider extends RadicalEntityItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacBlockBaseItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addExternalNamePropertyDescriptor(object);
			addSchemaNamePropertyDescriptor(object);
			addVersionPropertyDescriptor(object);
			addBlockTypePropertyDescriptor(object);
			addGenerationParameterPropertyDescriptor(object);
			addSkeletonLanguagePropertyDescriptor(object);
			addGenerateFolderPropertyDescriptor(object);
			addGenerateProjectPropertyDescriptor(object);
			addGenerationOptionPropertyDescriptor(object);
			addChangeGeneratedFilePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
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
				 getString("_UI_PacBlockBase_externalName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacBlockBase_externalName_feature", "_UI_PacBlockBase_type"),
				 PacbasePackage.Literals.PAC_BLOCK_BASE__EXTERNAL_NAME,
				 true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Block Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addBlockTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacBlockBase_blockType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacBlockBase_blockType_feature", "_UI_PacBlockBase_type"),
				 PacbasePackage.Literals.PAC_BLOCK_BASE__BLOCK_TYPE,
				 true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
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
				 getString("_UI_PacBlockBase_generationParameter_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacBlockBase_generationParameter_feature", "_UI_PacBlockBase_type"),
				 PacbasePackage.Literals.PAC_BLOCK_BASE__GENERATION_PARAMETER,
				 true,
				false,
				true,
				null,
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
				 getString("_UI_PacBlockBase_skeletonLanguage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacBlockBase_skeletonLanguage_feature", "_UI_PacBlockBase_type"),
				 PacbasePackage.Literals.PAC_BLOCK_BASE__SKELETON_LANGUAGE,
				 true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Generate Folder feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addGenerateFolderPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacBlockBase_generateFolder_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacBlockBase_generateFolder_feature", "_UI_PacBlockBase_type"),
				 PacbasePackage.Literals.PAC_BLOCK_BASE__GENERATE_FOLDER,
				 true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Generate Project feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addGenerateProjectPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacBlockBase_generateProject_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacBlockBase_generateProject_feature", "_UI_PacBlockBase_type"),
				 PacbasePackage.Literals.PAC_BLOCK_BASE__GENERATE_PROJECT,
				 true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Generation Option feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addGenerationOptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacBlockBase_generationOption_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacBlockBase_generationOption_feature", "_UI_PacBlockBase_type"),
				 PacbasePackage.Literals.PAC_BLOCK_BASE__GENERATION_OPTION,
				 true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Change Generated File feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addChangeGeneratedFilePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacBlockBase_changeGeneratedFile_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacBlockBase_changeGeneratedFile_feature", "_UI_PacBlockBase_type"),
				 PacbasePackage.Literals.PAC_BLOCK_BASE__CHANGE_GENERATED_FILE,
				 true,
				false,
				false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Schema Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSchemaNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacBlockBase_schemaName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacBlockBase_schemaName_feature", "_UI_PacBlockBase_type"),
				 PacbasePackage.Literals.PAC_BLOCK_BASE__SCHEMA_NAME,
				 true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Version feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addVersionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacBlockBase_version_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacBlockBase_version_feature", "_UI_PacBlockBase_type"),
				 PacbasePackage.Literals.PAC_BLOCK_BASE__VERSION,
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
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(PacbasePackage.Literals.PAC_BLOCK_BASE__GC_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_BLOCK_BASE__GO_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_BLOCK_BASE__GG_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_BLOCK_BASE__DH_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_BLOCK_BASE__DC_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_BLOCK_BASE__DR_LINES);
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
	 * This returns the PacBlockBase image matching the block base family.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object getImage(Object object) {		
		PacBlockBase pacBlockBase = (PacBlockBase) object;
		String bbSymbol = 	"full/obj16/PacBlockBase";
		// Block base families: 0 relational, 1 hierarchical, 2 Codasyl, 3 Socrate
		if (PacTransformationBlockBaseType.getBlockBaseFamily(pacBlockBase.getBlockType()) == 0) {
			bbSymbol += "_Relational";
		} else if (PacTransformationBlockBaseType.getBlockBaseFamily(pacBlockBase.getBlockType()) == 1) {
			bbSymbol += "_Hierarchical";
		} else if (PacTransformationBlockBaseType.getBlockBaseFamily(pacBlockBase.getBlockType()) == 2) {		
			bbSymbol += "_Codasyl";
		} else if (PacTransformationBlockBaseType.getBlockBaseFamily(pacBlockBase.getBlockType()) == 3) {		
			bbSymbol += "_Socrate";
		} 
		return overlayImage(object, getResourceLocator().getImage(bbSymbol));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getText(Object object) {
		String label = ((PacBlockBase)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_PacBlockBase_type") :
			getString("_UI_PacBlockBase_type") + " " + label;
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

		switch (notification.getFeatureID(PacBlockBase.class)) {
			case 16:
			case 17:
			case 21:
			case 22:
			case 23:
			case 24:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case 18:
			case 19:
			case 20:
			case 25:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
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

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__DH_LINES,
				 PacbaseFactory.eINSTANCE.createPacDHLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__DC_LINES,
				 PacbaseFactory.eINSTANCE.createPacDCLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_BLOCK_BASE__DR_LINES,
				 PacbaseFactory.eINSTANCE.createPacDRLine()));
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
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION ||
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION ||
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION ||
			childFeature == PacbasePackage.Literals.PAC_BLOCK_BASE__GC_LINES ||
			childFeature == PacbasePackage.Literals.PAC_BLOCK_BASE__GO_LINES ||
			childFeature == PacbasePackage.Literals.PAC_BLOCK_BASE__GG_LINES;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
