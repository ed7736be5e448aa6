/*
 * Adapts PacDHLine model objects for EMF editors by supplying their property sheet entries, label,
 * icon, the two containment features shown as tree children, and the child objects that can be
 * created under them. Property descriptors and children features are built on the first request
 * and cached in inherited lists, so later calls return the same collections. Each model
 * notification first refreshes the cached children. It is then turned into a viewer notification
 * that asks for a label update or a content refresh, chosen by feature id. Strings and images come
 * from the edit plugin returned by getResourceLocator.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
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
 * Each override here first lets the inherited EntityItemProvider behaviour run, then appends the
 * PacDHLine-specific entries after the inherited ones.
 */
public class PacDHLineItemProvider
  extends EntityItemProvider
  implements
    IEditingDomainItemProvider,
    IStructuredItemContentProvider,
    ITreeItemContentProvider,
    IItemLabelProvider,
    IItemPropertySource { 
	
  public static final String         copyright        =                                                "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Ltd. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd.";

  /**
   * This constructs an instance from a factory.
   */
  public PacDHLineItemProvider(AdapterFactory adapterFactory) {
    // The superclass keeps the factory; the descriptor methods later cast it to
    // ComposeableAdapterFactory, so it must be one or those calls throw a ClassCastException.
    super(adapterFactory);
  }

  /**
   * This returns the property descriptors for the adapted class.
   */
  public List getPropertyDescriptors(Object object) {
    // Descriptors are built only on the first call; later calls return the cached list unchanged,
    // whatever object they pass.
    if (itemPropertyDescriptors == null) {
      // The super call creates the list and fills it with the inherited descriptors, so it must
      // run before the add methods below, which would otherwise find itemPropertyDescriptors still
      // null.
      super.getPropertyDescriptors(object);

      addKeyIndicatorOrOptionPropertyDescriptor(object);
      addEstimatedNumberOfLinksPropertyDescriptor(object);
      addCommentRelatKeyLengthPropertyDescriptor(object);
      addSegmentPropertyDescriptor(object);
      addParentPropertyDescriptor(object);
      addPsbOrPcbPropertyDescriptor(object);
      addRelationCodePropertyDescriptor(object);

    }
    return itemPropertyDescriptors;
  }

  /**
   * This adds a property descriptor for the Key Indicator Or Option feature.
   */
  protected void addKeyIndicatorOrOptionPropertyDescriptor(Object object) {
    // The root adapter factory is passed so that values are labelled by the whole composed
    // factory, not only this one; the flags true, false, false make the value editable,
    // single-line and with unsorted choices.
    itemPropertyDescriptors
        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_PacDHLine_keyIndicatorOrOption_feature"),
            getString("_UI_PropertyDescriptor_description", "_UI_PacDHLine_keyIndicatorOrOption_feature",
                "_UI_PacDHLine_type"),
            PacbasePackage.Literals.PAC_DH_LINE__KEY_INDICATOR_OR_OPTION, true, false, false,
            ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * This adds a property descriptor for the Estimated Number Of Links feature.
   */
  protected void addEstimatedNumberOfLinksPropertyDescriptor(Object object) {
    // Same flags as the key indicator, but shown with the integral value image that EMF uses for
    // whole-number values.
    itemPropertyDescriptors
        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_PacDHLine_estimatedNumberOfLinks_feature"),
            getString("_UI_PropertyDescriptor_description", "_UI_PacDHLine_estimatedNumberOfLinks_feature",
                "_UI_PacDHLine_type"),
            PacbasePackage.Literals.PAC_DH_LINE__ESTIMATED_NUMBER_OF_LINKS, true, false, false,
            ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
  }

  /**
   * This adds a property descriptor for the Comment Relat Key Length feature.
   */
  protected void addCommentRelatKeyLengthPropertyDescriptor(Object object) {
    itemPropertyDescriptors
        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_PacDHLine_commentRelatKeyLength_feature"),
            getString("_UI_PropertyDescriptor_description", "_UI_PacDHLine_commentRelatKeyLength_feature",
                "_UI_PacDHLine_type"),
            PacbasePackage.Literals.PAC_DH_LINE__COMMENT_RELAT_KEY_LENGTH, true, false, false,
            ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * This adds a property descriptor for the Segment feature.
   */
  protected void addSegmentPropertyDescriptor(Object object) {
    // Unlike the value-typed descriptors, this one passes true for sortChoices and no static
    // image, so the editor offers candidate values in sorted order.
    itemPropertyDescriptors
        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_PacDHLine_segment_feature"),
            getString("_UI_PropertyDescriptor_description", "_UI_PacDHLine_segment_feature", "_UI_PacDHLine_type"),
            PacbasePackage.Literals.PAC_DH_LINE__SEGMENT, true, false, true, null, null, null));
  }

  /**
   * This adds a property descriptor for the Parent feature.
   */
  protected void addParentPropertyDescriptor(Object object) {
    // Configured like Segment: editable, single-line, with sorted choices and no fixed image.
    itemPropertyDescriptors
        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_PacDHLine_parent_feature"),
            getString("_UI_PropertyDescriptor_description", "_UI_PacDHLine_parent_feature", "_UI_PacDHLine_type"),
            PacbasePackage.Literals.PAC_DH_LINE__PARENT, true, false, true, null, null, null));
  }

  /**
   * This adds a property descriptor for the Psb Or Pcb feature.
   */
  protected void addPsbOrPcbPropertyDescriptor(Object object) {
    // Configured like Segment and Parent: editable, single-line, with sorted choices and no fixed
    // image.
    itemPropertyDescriptors
        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_PacDHLine_psbOrPcb_feature"),
            getString("_UI_PropertyDescriptor_description", "_UI_PacDHLine_psbOrPcb_feature", "_UI_PacDHLine_type"),
            PacbasePackage.Literals.PAC_DH_LINE__PSB_OR_PCB, true, false, true, null, null, null));
  }

  /**
   * This adds a property descriptor for the Relation Code feature.
   */
  protected void addRelationCodePropertyDescriptor(Object object) {
    // Configured like the key indicator: editable, single-line, unsorted, with the generic value
    // image.
    itemPropertyDescriptors
        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
            getResourceLocator(), getString("_UI_PacDHLine_relationCode_feature"),
            getString("_UI_PropertyDescriptor_description", "_UI_PacDHLine_relationCode_feature", "_UI_PacDHLine_type"),
            PacbasePackage.Literals.PAC_DH_LINE__RELATION_CODE, true, false, false,
            ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * This returns the collection containing the children features of {@link PacDHLine}.
   */
  public Collection getChildrenFeatures(Object object) {
    // Built once and cached; getChildren and the command support use this list to know which
    // features hold the tree children.
    if (childrenFeatures == null) {
      // The super call creates the list and adds the inherited features first, so the two line
      // containments come after them.
      super.getChildrenFeatures(object);
      childrenFeatures.add(PacbasePackage.Literals.PAC_DH_LINE__GG_LINES);
      childrenFeatures.add(PacbasePackage.Literals.PAC_DH_LINE__GC_LINES);
    }
    return childrenFeatures;
  }

  /**
   * This returns the feature to use for adding the given child.
   */
  protected EStructuralFeature getChildFeature(Object object, Object child) {
    // Delegates unchanged; the superclass picks, among the features from getChildrenFeatures, the
    // one that can hold the given child.
    return super.getChildFeature(object, child);
  }

  /**
   * This returns the PacDHLine icon.
   */
  public Object getImage(Object object) {
    // The base icon is looked up by its path under the plugin's images, and overlayImage lets the
    // superclass decorate it.
    return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDHLine"));
  }

  /**
   * This returns the label text for the adapted class.
   */
  public String getText(Object object) {
    // Example: a key indicator of "K" yields the type label followed by " K", while a null or
    // empty one yields the type label alone. The cast throws if the object is not a PacDHLine.
    String label = ((PacDHLine)object).getKeyIndicatorOrOption();
    return label == null || label.length() == 0 ? getString("_UI_PacDHLine_type")
        : getString("_UI_PacDHLine_type") + " " + label;
  }

  /**
   * This handles model notifications by calling {@link #updateChildren} to update any cached
   * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
   */
  public void notifyChanged(Notification notification) {
    // Cached children are updated before any viewer is told, so a refresh already sees the current
    // child list.
    updateChildren(notification);

    // Feature ids of PacDHLine: attribute features refresh labels, the line containments refresh content
    switch (notification.getFeatureID(PacDHLine.class)) {
      // The boolean pair is contentRefresh then labelUpdate; returning right after firing keeps
      // the superclass from sending a second notification.
      case 0:
      case 1:
      case 2:
      case 7:
        fireNotifyChanged(
            new ViewerNotification(notification, notification.getNotifier(), false, true));
        return;
      // These ids ask for a content refresh without a label update, so the viewer re-reads the
      // notifier's children.
      case 5:
      case 8:
        fireNotifyChanged(
            new ViewerNotification(notification, notification.getNotifier(), true, false));
        return;
    }
    // Any id not listed here, including those of features handled by the superclass, is passed on
    // to it.
    super.notifyChanged(notification);
  }

  /**
   * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that
   * can be created under this object.
   */
  protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
    // Inherited child descriptors come first; each entry after that pairs a containment feature
    // with a new instance made by the package factory.
    super.collectNewChildDescriptors(newChildDescriptors, object);

    // The same nine element types are offered under GG lines here and under GC lines below, giving
    // eighteen descriptors, which is why getCreateChildText has to name the feature to tell the
    // entries apart.
    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GG_LINES,
        PacbaseFactory.eINSTANCE.createPacGLine()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GG_LINES,
        PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GG_LINES,
        PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GG_LINES,
        PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GG_LINES,
        PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GG_LINES,
        PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GG_LINES,
        PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GG_LINES,
        PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GG_LINES,
        PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

    // Second run: the same nine types as above, in the same order, now under the GC lines feature.
    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GC_LINES,
        PacbaseFactory.eINSTANCE.createPacGLine()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GC_LINES,
        PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GC_LINES,
        PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GC_LINES,
        PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GC_LINES,
        PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GC_LINES,
        PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GC_LINES,
        PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GC_LINES,
        PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DH_LINE__GC_LINES,
        PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));
  }

  /**
   * Return the resource locator for this item provider's resources.
   */
  public ResourceLocator getResourceLocator() {
    // Strings read through getString and the icon path in getImage are resolved against this
    // plugin.
    return PacbaseEditPlugin.INSTANCE;
  }

  /**
       * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
       */
  public String getCreateChildText(Object owner, Object feature, Object child,
      Collection selection) {
      Object childFeature = feature;
      Object childObject = child;

    // Both containment features accept the same child types, so for these two the label must say
    // which feature the child goes into.
    boolean qualify = childFeature == PacbasePackage.Literals.PAC_DH_LINE__GG_LINES
        || childFeature == PacbasePackage.Literals.PAC_DH_LINE__GC_LINES;

    if (qualify) {
      // The three arguments fill the text2 pattern in order: child type, feature name, owner type.
      return getString("_UI_CreateChild_text2",
          new Object[] {
                  getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner)
          });
    }
    // A child of any other feature gets the superclass's label.
    return super.getCreateChildText(owner, feature, child, selection);
    }
}
