/*
 * Adapts data element description model objects for EMF editors: it builds and caches the property
 * sheet entries, supplies the tree icon and label, and turns model change notifications into
 * viewer refreshes. Property descriptors are built once, on the first call to
 * getPropertyDescriptors. The superclass fills the shared itemPropertyDescriptors list first, then
 * seven entries are appended in a fixed order. The display strings and the icon path used here are
 * resolved through the locator returned by getResourceLocator. Changes to feature IDs 0 through 6
 * only update the label, and any other change goes to the superclass after cached children are
 * updated.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.DataDescriptionExtensionItemProvider;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;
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
 * Item provider for PacDataElementDescription objects; the implemented interfaces let editing
 * domains, tree and table viewers, label providers and property sheets query it.
 */
public class PacDataElementDescriptionItemProvider extends DataDescriptionExtensionItemProvider implements	IEditingDomainItemProvider, IStructuredItemContentProvider, 
																											                  ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * This constructs an instance from a factory.
   */
  public PacDataElementDescriptionItemProvider(AdapterFactory adapterFactory) {
    // The factory is held by the superclass, and each descriptor method below casts it to
    // ComposeableAdapterFactory to reach the root factory.
    super(adapterFactory);
  }

  /**
   * This returns the property descriptors for the adapted class.
   */
  @Override
  public List getPropertyDescriptors(Object object) {
    // The list is built only once per provider instance, and later calls return the cached list.
    // The add methods below do not read their argument, so the object passed has no effect on
    // which descriptors are created.
    if (itemPropertyDescriptors == null) {
      // The superclass must run first: it leaves the itemPropertyDescriptors list created and
      // holding the inherited entries. The add calls below rely on that and would fail on a null
      // list, and their entries follow the inherited ones.
      super.getPropertyDescriptors(object);

      // The order of these seven calls is the order of the entries in the descriptor list.
      addTypePropertyDescriptor(object);
      addInternalFormatPropertyDescriptor(object);
      addInternalUsagePropertyDescriptor(object);
      addInputFormatPropertyDescriptor(object);
      addOutputFormatPropertyDescriptor(object);
      addParentPropertyDescriptor(object);
      addBlkWhenZeroPropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

  /**
   * This adds a property descriptor for the Type feature.
   */
  protected void addTypePropertyDescriptor(Object object) {
    // The arguments are, in order: the root adapter factory, the resource locator, the display
    // name, and a description filled from the _UI_PropertyDescriptor_description pattern with the
    // feature and type names. Then come the feature, settable true, multi-line false and sort
    // choices false, the generic value image, and no category or filter flags. The cast throws
    // ClassCastException if adapterFactory is not composeable.
    itemPropertyDescriptors
                           .add(createItemPropertyDescriptor
                                                           (
                                                            ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                                                            getResourceLocator(),
                                                            getString("_UI_PacDataElementDescription_type_feature"),
                                                            getString
                                                                    (
                                                                     "_UI_PropertyDescriptor_description",
                                                                     "_UI_PacDataElementDescription_type_feature",
                                                                     "_UI_PacDataElementDescription_type"), PacbasePackage.Literals.PAC_DATA_ELEMENT_DESCRIPTION__TYPE, true, false, false,
                                                            ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * This adds a property descriptor for the Internal Format feature.
   */
  protected void addInternalFormatPropertyDescriptor(Object object) {
    // Same argument layout as the Type entry; only the feature and its name key differ, and the
    // description still names the PacDataElementDescription type.
    itemPropertyDescriptors
                           .add(createItemPropertyDescriptor
                                                           (
                                                            ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                                                            getResourceLocator(),
                                                            getString("_UI_PacDataElementDescription_internalFormat_feature"),
                                                            getString
                                                                    (
                                                                     "_UI_PropertyDescriptor_description",
                                                                     "_UI_PacDataElementDescription_internalFormat_feature",
                                                                     "_UI_PacDataElementDescription_type"),
                                                            PacbasePackage.Literals.PAC_DATA_ELEMENT_DESCRIPTION__INTERNAL_FORMAT, true, false, false,
                                                            ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * This adds a property descriptor for the Internal Usage feature.
   */
  protected void addInternalUsagePropertyDescriptor(Object object) {
    // Same layout again, for the internal usage feature.
    itemPropertyDescriptors
                           .add(createItemPropertyDescriptor
                                                           (
                                                            ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                                                            getResourceLocator(),
                                                            getString("_UI_PacDataElementDescription_internalUsage_feature"),
                                                            getString
                                                                    (
                                                                     "_UI_PropertyDescriptor_description",
                                                                     "_UI_PacDataElementDescription_internalUsage_feature",
                                                                     "_UI_PacDataElementDescription_type"),
                                                            PacbasePackage.Literals.PAC_DATA_ELEMENT_DESCRIPTION__INTERNAL_USAGE, true, false, false,
                                                            ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * This adds a property descriptor for the Input Format feature.
   */
  protected void addInputFormatPropertyDescriptor(Object object) {
    // Same layout again, for the input format feature.
    itemPropertyDescriptors
                           .add(createItemPropertyDescriptor
                                                           (
                                                            ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                                                            getResourceLocator(),
                                                            getString("_UI_PacDataElementDescription_inputFormat_feature"),
                                                            getString
                                                                    (
                                                                     "_UI_PropertyDescriptor_description",
                                                                     "_UI_PacDataElementDescription_inputFormat_feature",
                                                                     "_UI_PacDataElementDescription_type"),
                                                            PacbasePackage.Literals.PAC_DATA_ELEMENT_DESCRIPTION__INPUT_FORMAT, true, false, false,
                                                            ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * This adds a property descriptor for the Output Format feature.
   */
  protected void addOutputFormatPropertyDescriptor(Object object) {
    // Same layout again, for the output format feature.
    itemPropertyDescriptors
                           .add(createItemPropertyDescriptor
                                                           (
                                                            ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                                                            getResourceLocator(),
                                                            getString("_UI_PacDataElementDescription_outputFormat_feature"),
                                                            getString
                                                                    (
                                                                     "_UI_PropertyDescriptor_description",
                                                                     "_UI_PacDataElementDescription_outputFormat_feature",
                                                                     "_UI_PacDataElementDescription_type"),
                                                            PacbasePackage.Literals.PAC_DATA_ELEMENT_DESCRIPTION__OUTPUT_FORMAT, true, false, false,
                                                            ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * This adds a property descriptor for the Parent feature.
   */
  protected void addParentPropertyDescriptor(Object object) {
    // Unlike the other six entries, this one passes sort choices as true and no static image. The
    // editor lists the choices for this feature sorted, and no fixed generic value icon is
    // attached.
    itemPropertyDescriptors
                           .add(createItemPropertyDescriptor
                                                           (
                                                            ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                                                            getResourceLocator(),
                                                            getString("_UI_PacDataElementDescription_parent_feature"),
                                                            getString
                                                                    (
                                                                     "_UI_PropertyDescriptor_description",
                                                                     "_UI_PacDataElementDescription_parent_feature",
                                                                     "_UI_PacDataElementDescription_type"), PacbasePackage.Literals.PAC_DATA_ELEMENT_DESCRIPTION__PARENT, true, false, true,
                                                            null, null, null));
  }

  /**
   * This adds a property descriptor for the Blk When Zero feature.
   */
  protected void addBlkWhenZeroPropertyDescriptor(Object object) {
    // Appended last, so it follows the Parent entry in the descriptor list.
    itemPropertyDescriptors
                           .add(createItemPropertyDescriptor
                                                           (
                                                            ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                                                            getResourceLocator(),
                                                            getString("_UI_PacDataElementDescription_blkWhenZero_feature"),
                                                            getString
                                                                    (
                                                                     "_UI_PropertyDescriptor_description",
                                                                     "_UI_PacDataElementDescription_blkWhenZero_feature",
                                                                     "_UI_PacDataElementDescription_type"),
                                                            PacbasePackage.Literals.PAC_DATA_ELEMENT_DESCRIPTION__BLK_WHEN_ZERO, true, false, false,
                                                            ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * This returns the PacDataElementDescription icon.
   */
  public Object getImage(Object object) {
    // The icon path is resolved by the resource locator, and overlayImage may decorate it for the
    // given object.
    return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDataElementDescription")); //$NON-NLS-1$
  }

  /**
   * This returns the label text for the adapted class.
   */
  public String getText(Object object) {
    // The cast assumes the adapted object is a PacDataElementDescription; any other object raises
    // ClassCastException.
    PacDataElementTypeValues labelValue = ((PacDataElementDescription) object).getType();
    // A missing type gives a null label rather than the text "null".
    String label = labelValue == null ? null : labelValue.toString();
    // A null or empty label yields just the localized type name. Otherwise the result is the name,
    // a space and the label, so a type whose toString returns "X" is shown as the type name
    // followed by " X".
    return label == null || label.length() == 0 ? getString("_UI_PacDataElementDescription_type") : //$NON-NLS-1$
                                                new StringBuilder(String.valueOf(getString("_UI_PacDataElementDescription_type"))).append(" ").append(label).toString(); //$NON-NLS-1$
  }

  /**
   * This handles model notifications by calling {@link #updateChildren } to update any cached
   * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
   */
  @Override
  public void notifyChanged(Notification notification) {
    // Cached children are updated before any viewer notification is fired, so viewers that react
    // to it see the current children.
    updateChildren(notification);

    // The ID is taken relative to PacDataElementDescription, so these case numbers follow that
    // class's feature numbering.
    switch (notification.getFeatureID(PacDataElementDescription.class)) {
    case 0:
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
      // The flags request no content refresh but a label update: these changes only redraw this
      // element's text. The return keeps the superclass from handling them again.
      fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
      return;
    }
    // Every other feature ID is left to the superclass handler.
    super.notifyChanged(notification);
  }

  /**
   * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
   * describing all of the children that can be created under this object.
   */
  @Override
  protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
    // No child types are added here; only those collected by the superclass are offered.
    super.collectNewChildDescriptors(newChildDescriptors, object);
  }

  /**
   * Return the resource locator for this item provider's resources.
   */
  public ResourceLocator getResourceLocator() {
    // The edit plugin singleton supplies the strings and images used throughout this provider.
    return PacbaseEditPlugin.INSTANCE;
  }

}
