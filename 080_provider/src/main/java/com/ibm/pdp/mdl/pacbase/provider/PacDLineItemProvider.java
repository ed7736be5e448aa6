package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacDLine;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacDLine} object.
 */
public class PacDLineItemProvider extends EntityItemProvider
  implements IEditingDomainItemProvider, IStructuredItemContentProvider,
  ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource { 
	
  /**
   * The superclass receives the adapter factory. Property descriptors cast it to
   * ComposeableAdapterFactory, so other factory types fail there.
   */
  public static final String         copyright        =                                                "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd.";

  /**
   * This constructs an instance from a factory.
   */
  public PacDLineItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * This returns the property descriptors for the adapted class.
   */
  @Override
  public List getPropertyDescriptors(Object object) {
    // Built once and cached, so the object passed on the first call decides the list for later
    // calls. The four attributes follow the inherited descriptors in the order added.
    if (itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);

      addLineTypePropertyDescriptor(object);
      addMorePropertyDescriptor(object);
      addAllowedValuesPropertyDescriptor(object);
      addDescriptionPropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

  /**
   * This adds a property descriptor for the Line Type feature.
   */
  protected void addLineTypePropertyDescriptor(Object object) {
    // All four PacDLine descriptors share settings: settable, single-line, unsorted, generic value
    // image, no category or filter flags. They are labelled through the root adapter factory.
    itemPropertyDescriptors
        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_PacDLine_lineType_feature"),
            getString("_UI_PropertyDescriptor_description", "_UI_PacDLine_lineType_feature",
                "_UI_PacDLine_type"),
            PacbasePackage.Literals.PAC_DLINE__LINE_TYPE, true, false, false,
            ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * This adds a property descriptor for the More feature.
   */
  protected void addMorePropertyDescriptor(Object object) {
    itemPropertyDescriptors
        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_PacDLine_more_feature"),
            getString("_UI_PropertyDescriptor_description", "_UI_PacDLine_more_feature",
                "_UI_PacDLine_type"),
            PacbasePackage.Literals.PAC_DLINE__MORE, true, false, false,
            ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * This adds a property descriptor for the Allowed Values feature.
   */
  protected void addAllowedValuesPropertyDescriptor(Object object) {
    itemPropertyDescriptors
        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_PacDLine_allowedValues_feature"),
            getString("_UI_PropertyDescriptor_description", "_UI_PacDLine_allowedValues_feature",
                "_UI_PacDLine_type"),
            PacbasePackage.Literals.PAC_DLINE__ALLOWED_VALUES, true, false, false,
            ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * This adds a property descriptor for the Description feature.
   */
  protected void addDescriptionPropertyDescriptor(Object object) {
    itemPropertyDescriptors
        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_PacDLine_description_feature"),
            getString("_UI_PropertyDescriptor_description", "_UI_PacDLine_description_feature",
                "_UI_PacDLine_type"),
            PacbasePackage.Literals.PAC_DLINE__DESCRIPTION, true, false, false,
            ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * This returns the PacDLine icon.
   */
  @Override
  public Object getImage(Object object) {
    return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDLine"));
  }

  /**
   * This returns the label text for the adapted class.
   */
  @Override
  public String getText(Object object) {
    // The label is the type name, plus a space and the line type when that is non-null and
    // non-empty. A null line type gives only the type name, never "null".
    String label = ((PacDLine)object).getLineType();
    return label == null || label.length() == 0 ? getString("_UI_PacDLine_type")
        : getString("_UI_PacDLine_type") + " " + label;
  }

  /**
   * This handles model notifications by calling {@link #updateChildren} to update any cached
   * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
   */
  @Override
  public void notifyChanged(Notification notification) {
    // Cached children are updated first, so viewers see the current state when the notification is
    // fired.
    updateChildren(notification);

    // Feature ids of the PacDLine attributes, which only affect the label
    switch (notification.getFeatureID(PacDLine.class)) {
      case 0:
      case 1:
      case 2:
      case 3:
        // contentRefresh is false and labelUpdate is true, so attribute changes redraw the label
        // without re-reading children.
        fireNotifyChanged(
            new ViewerNotification(notification, notification.getNotifier(), false, true));
        return;
    }
    super.notifyChanged(notification);
  }

  /**
   * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that
   * can be created under this object.
   */
  @Override
  protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
    // No child types are added here. The child-creation choices are only those the superclass
    // provides.
    super.collectNewChildDescriptors(newChildDescriptors, object);
  }

  /**
   * Return the resource locator for this item provider's resources.
   */
  @Override
  public ResourceLocator getResourceLocator() {
    // Strings and images for this provider, including "full/obj16/PacDLine", are looked up through
    // this plugin.
    return PacbaseEditPlugin.INSTANCE;
  }
}
