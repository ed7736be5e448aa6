package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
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
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for PacDataStructureCall. It adds the Data Structure reference property and the
 * segment call children to what PacAbstractCallItemProvider supplies.
 */
public class PacDataStructureCallItemProvider extends PacAbstractCallItemProvider implements
                                                                                 IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
                                                                                 IItemLabelProvider, IItemPropertySource {
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * This constructs an instance from a factory.
   */
  public PacDataStructureCallItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * This returns the property descriptors for the adapted class.
   */
  @Override
  public List getPropertyDescriptors(Object object) {
    if (itemPropertyDescriptors == null) {
      // The superclass creates the cached list and fills in the inherited descriptors first; the
      // Data Structure entry is appended after them. This only happens on the first call.
      super.getPropertyDescriptors(object);

      addDataStructurePropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

  /**
   * This adds a property descriptor for the Data Structure feature.
   */
  protected void addDataStructurePropertyDescriptor(Object object) {
    // A settable, single-line reference whose candidate values are offered sorted. It has no
    // static image, category or filter flags.
    itemPropertyDescriptors
                           .add(createItemPropertyDescriptor
                                                           (
                                                            ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                                                            getResourceLocator(),
                                                            getString("_UI_PacDataStructureCall_dataStructure_feature"),
                                                            getString
                                                                    (
                                                                     "_UI_PropertyDescriptor_description",
                                                                     "_UI_PacDataStructureCall_dataStructure_feature",
                                                                     "_UI_PacDataStructureCall_type"),
                                                            PacbasePackage.Literals.PAC_DATA_STRUCTURE_CALL__DATA_STRUCTURE, true, false, true, null,
                                                            null, null));
  }

  /**
   * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for
   * an {@link org.eclipse.emf.edit.command.AddCommand},
   * {@link org.eclipse.emf.edit.command.RemoveCommand} or {@link org.eclipse.emf.edit.command.MoveCommand}
   * in {@link #createCommand}.
   */
  @Override
  public Collection getChildrenFeatures(Object object) {
    // SEGMENT_CALLS is appended after the inherited children features. The list is cached for
    // every later call.
    if (childrenFeatures == null) {
      super.getChildrenFeatures(object);
      childrenFeatures.add(PacbasePackage.Literals.PAC_DATA_STRUCTURE_CALL__SEGMENT_CALLS);
    }
    return childrenFeatures;
  }

  /**
   * This returns the child feature corresponding to a given feature or a given child.
   */
  @Override
  protected EStructuralFeature getChildFeature(Object object, Object child) {
    return super.getChildFeature(object, child);
  }

  /**
   * This returns the PacDataStructureCall icon.
   */
  public Object getImage(Object object) {
    return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDataStructureCall")); //$NON-NLS-1$
  }

  /**
   * This returns the label text for the adapted class.
   */
  @Override
  public String getText(Object object) {
    // The label comes from the cobolPosition value. Null or empty gives the type name alone;
    // otherwise the result is "<type name> <value>".
    String label = ((PacDataStructureCall) object).getCobolPosition();
    return label == null || label.length() == 0 ? getString("_UI_PacDataStructureCall_type") : //$NON-NLS-1$
                                                new StringBuilder(String.valueOf(getString("_UI_PacDataStructureCall_type"))).append(" ").append(label).toString(); //$NON-NLS-1$
  }

  /**
   * This handles model notifications by calling {@link #updateChildren } to update any cached
   * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
   */
  @Override
  public void notifyChanged(Notification notification) {
    updateChildren(notification);

    // ID 1 refreshes the children without touching the label, and ID 2 updates only the label.
    // Both IDs are hard-coded relative to PacDataStructureCall; every other ID goes to the
    // superclass.
    switch (notification.getFeatureID(PacDataStructureCall.class)) {
    case 1:
      fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
      return;
    case 2:
      fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
      return;
    }
    super.notifyChanged(notification);
  }

  /**
   * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
   * describing all of the children that can be created under this object.
   */
  @Override
  protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
    super.collectNewChildDescriptors(newChildDescriptors, object);

    // The only new child offered here is a PacSegmentCall under SEGMENT_CALLS, listed after
    // whatever the superclass contributes.
    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_STRUCTURE_CALL__SEGMENT_CALLS, PacbaseFactory.eINSTANCE.createPacSegmentCall()));
  }

}
