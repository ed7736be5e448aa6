package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;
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
 * {@link com.ibm.pdp.mdl.pacbase.PacLogicalViewCall} object. 
 */
public class PacLogicalViewCallItemProvider
  extends PacDataComponentItemProvider
  implements	
    IEditingDomainItemProvider,	
    IStructuredItemContentProvider,	
    ITreeItemContentProvider,	
    IItemLabelProvider,	
    IItemPropertySource {
  static public final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

  /**
   * This constructs an instance from a factory.
   */
  public PacLogicalViewCallItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * This returns the property descriptors for the adapted class.
   */
  @Override
  public List getPropertyDescriptors(Object object) {
    if (itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);

      addDataTypePropertyDescriptor(object);
      addPresencePropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

  /**
   * This adds a property descriptor for the Data Type feature.
   */
  protected void addDataTypePropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_PacLogicalViewCall_dataType_feature"), //$NON-NLS-1$
         getString("_UI_PropertyDescriptor_description", "_UI_PacLogicalViewCall_dataType_feature", "_UI_PacLogicalViewCall_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
         PacbasePackage.Literals.PAC_LOGICAL_VIEW_CALL__DATA_TYPE,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Presence feature.
   */
  protected void addPresencePropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_PacLogicalViewCall_presence_feature"), //$NON-NLS-1$
         getString("_UI_PropertyDescriptor_description", "_UI_PacLogicalViewCall_presence_feature", "_UI_PacLogicalViewCall_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
         PacbasePackage.Literals.PAC_LOGICAL_VIEW_CALL__PRESENCE,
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
    if (childrenFeatures == null) {
      super.getChildrenFeatures(object);
      childrenFeatures.add(PacbasePackage.Literals.PAC_LOGICAL_VIEW_CALL__SUB_SCHEMA_ASSIGNMENT);
    }
    return childrenFeatures;
  }

  @Override
  protected EStructuralFeature getChildFeature(Object object, Object child) {
    return super.getChildFeature(object, child);
  }

  /**
   * This returns the PacLogicalViewCall image.
   */
  @Override
  public Object getImage(Object object) {
    return overlayImage(object, getResourceLocator().getImage("full/obj16/PacLogicalViewCall")); //$NON-NLS-1$
  }

  /**
   * This returns the label text for the adapted class.
   */
  @Override
  public String getText(Object object) {
    String label = ((PacLogicalViewCall)object).getSortKey();
    return label == null || label.length() == 0 ?
      getString("_UI_PacLogicalViewCall_type") : //$NON-NLS-1$
      getString("_UI_PacLogicalViewCall_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }

  /**
   * This handles model notifications by calling {@link #updateChildren} to update any cached
   * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
   */
  @Override
  public void notifyChanged(Notification notification) {
    updateChildren(notification);

    // Cases are feature IDs of PacLogicalViewCall: label features refresh the label, the child feature the content.
    switch (notification.getFeatureID(PacLogicalViewCall.class)) {
      case 7:
      case 8:
        fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
        return;
      case 9:
        fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
        return;
    }
    super.notifyChanged(notification);
  }

  /**
   * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
   * that can be created under this object.
   */
  @Override
  protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
    super.collectNewChildDescriptors(newChildDescriptors, object);

    newChildDescriptors.add
      (createChildParameter
        (PacbasePackage.Literals.PAC_LOGICAL_VIEW_CALL__SUB_SCHEMA_ASSIGNMENT,
         PacbaseFactory.eINSTANCE.createPacSubSchemaAssignment()));
  }

  /**
   * The override of this method allows to change the text
   * depending on the lines owner in case of generation lines
   */
  @Override
  public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
    Object childFeature = feature;
    Object childObject = child;

    boolean qualify =
      childFeature == PacbasePackage.Literals.PAC_DATA_COMPONENT__GC_LINES ||
      childFeature == PacbasePackage.Literals.PAC_DATA_COMPONENT__GE_LINES ||
      childFeature == PacbasePackage.Literals.PAC_DATA_COMPONENT__GG_LINES;

    if (qualify) {
      return getString
        ("_UI_CreateChild_text2", //$NON-NLS-1$
            new Object[] {getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner)});
    }
    return super.getCreateChildText(owner, feature, child, selection);
  }
}
