package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacDCLine} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public  class PacDCLineItemProvider
	extends EntityItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"  //$NON-NLS-1$
                                         + "5724-T07\n"  //$NON-NLS-1$
                                         + "(C) Copyright Sample Vendor 2010, 2013.   All rights reserved.\n"  //$NON-NLS-1$
                                         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  public PacDCLineItemProvider(AdapterFactory adapterFactory) {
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

			addNetworkRecordTypePropertyDescriptor(object);
addDataBaseObjectNamePropertyDescriptor(object);
addMethodCodePropertyDescriptor(object);
addNumberOccurrencesSetPropertyDescriptor(object);
			addSegmentPropertyDescriptor(object);
			addChildPropertyDescriptor(object);
			addCommentOrNamePropertyDescriptor(object);
			addFromSegmentPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Network Record Type feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  protected void addNetworkRecordTypePropertyDescriptor(Object object) {
itemPropertyDescriptors
       .add(createItemPropertyDescriptor(
               ((ComposeableAdapterFactory) adapterFactory)
                       .getRootAdapterFactory(),
               getResourceLocator(),
               getString("_UI_PacDCLine_networkRecordType_feature"), //$NON-NLS-1$
               getString("_UI_PropertyDescriptor_description", "_UI_PacDCLine_networkRecordType_feature", "_UI_PacDCLine_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
               PacbasePackage.Literals.PAC_DC_LINE__NETWORK_RECORD_TYPE,
               true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
}

	/**
	 * This adds a property descriptor for the Data Base Object Name feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  protected void addDataBaseObjectNamePropertyDescriptor(Object object) {
itemPropertyDescriptors
       .add(createItemPropertyDescriptor(
               ((ComposeableAdapterFactory) adapterFactory)
                       .getRootAdapterFactory(),
               getResourceLocator(),
               getString("_UI_PacDCLine_dataBaseObjectName_feature"), //$NON-NLS-1$
               getString("_UI_PropertyDescriptor_description", "_UI_PacDCLine_dataBaseObjectName_feature", "_UI_PacDCLine_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
               PacbasePackage.Literals.PAC_DC_LINE__DATA_BASE_OBJECT_NAME,
               true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
}

	/**
	 * This adds a property descriptor for the Method Code feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  protected void addMethodCodePropertyDescriptor(Object object) {
itemPropertyDescriptors
       .add(createItemPropertyDescriptor(
               ((ComposeableAdapterFactory) adapterFactory)
                       .getRootAdapterFactory(),
               getResourceLocator(),
               getString("_UI_PacDCLine_methodCode_feature"), //$NON-NLS-1$
               getString("_UI_PropertyDescriptor_description", "_UI_PacDCLine_methodCode_feature", "_UI_PacDCLine_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
               PacbasePackage.Literals.PAC_DC_LINE__METHOD_CODE,
               true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
}

	/**
	 * This adds a property descriptor for the Number Occurrences Set feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  protected void addNumberOccurrencesSetPropertyDescriptor(Object object) {
itemPropertyDescriptors
       .add(createItemPropertyDescriptor(
               ((ComposeableAdapterFactory) adapterFactory)
                       .getRootAdapterFactory(),
               getResourceLocator(),
               getString("_UI_PacDCLine_numberOccurrencesSet_feature"), //$NON-NLS-1$
               getString("_UI_PropertyDescriptor_description", "_UI_PacDCLine_numberOccurrencesSet_feature", "_UI_PacDCLine_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
               PacbasePackage.Literals.PAC_DC_LINE__NUMBER_OCCURRENCES_SET,
               true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
}

	/**
	 * This adds a property descriptor for the Segment feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  protected void addSegmentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDCLine_segment_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDCLine_segment_feature", "_UI_PacDCLine_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_DC_LINE__SEGMENT,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Child feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  protected void addChildPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDCLine_child_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDCLine_child_feature", "_UI_PacDCLine_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_DC_LINE__CHILD,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Comment Or Name feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  protected void addCommentOrNamePropertyDescriptor(Object object) {
itemPropertyDescriptors
       .add(createItemPropertyDescriptor(
               ((ComposeableAdapterFactory) adapterFactory)
                       .getRootAdapterFactory(),
               getResourceLocator(),
               getString("_UI_PacDCLine_commentOrName_feature"), //$NON-NLS-1$
               getString("_UI_PropertyDescriptor_description", "_UI_PacDCLine_commentOrName_feature", "_UI_PacDCLine_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
               PacbasePackage.Literals.PAC_DC_LINE__COMMENT_OR_NAME,
               true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
}

	/**
	 * This adds a property descriptor for the From Segment feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  protected void addFromSegmentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDCLine_fromSegment_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDCLine_fromSegment_feature", "_UI_PacDCLine_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_DC_LINE__FROM_SEGMENT,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(PacbasePackage.Literals.PAC_DC_LINE__GG_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_DC_LINE__GC_LINES);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature used to add the given child.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the PacDCLine icon.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDCLine")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
  @Override
	public String getText(Object object) {
		String label = ((PacDCLine)object).getDataBaseObjectName();
		return label == null || label.length() == 0 ?
			getString("_UI_PacDCLine_type") : //$NON-NLS-1$
			getString("_UI_PacDCLine_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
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

		switch (notification.getFeatureID(PacDCLine.class)) {
			case 0:
case 1:
case 2:
			case 3:
case 6:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
        case 7:
        case 9:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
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
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DC_LINE__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));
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

/***
 * Qualifies the creation text with the feature name for the GG and GC lines features.
 **/
  @Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
     boolean qualified =
        feature == PacbasePackage.Literals.PAC_DC_LINE__GG_LINES||
        feature == PacbasePackage.Literals.PAC_DC_LINE__GC_LINES;
     if (qualified){
        return getString
               (
                  "_UI_CreateChild_text2", //$NON-NLS-1$
                  new Object[]
                  {
                     getTypeText(child), getFeatureText(feature), getTypeText(owner)
                  }
            );
     }
     else
        return super.getCreateChildText(owner, feature, child, selection);
  }
}
