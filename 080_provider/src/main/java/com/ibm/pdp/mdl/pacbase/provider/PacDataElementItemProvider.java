/*
 * Adapts data element model objects for EMF editors. It keeps the inherited property descriptors
 * unchanged and registers the DLINES, GC_LINES and GE_LINES features as tree children. It also
 * offers a fixed set of new child types for each of those features. The label comes from the
 * alias, and changes to feature IDs 3, 4 and 5 refresh the element's content rather than its
 * label. GC_LINES and GE_LINES accept the same nine child types, so for those two the create-child
 * text also names the feature and the owner, which keeps the menu entries apart.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Inherits descriptors, child features and notification handling from
 * PacRadicalEntityItemProvider, and extends the child features, new-child list and notification
 * handling.
 */
public class PacDataElementItemProvider extends PacRadicalEntityItemProvider implements
                                                                           IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider,
                                                                           IItemPropertySource {
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * This constructs an instance from a factory.
   */
  public PacDataElementItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * This returns the property descriptors for the adapted class.
   */
  @Override
  public List getPropertyDescriptors(Object object) {
    // No descriptors of its own are added; the override only has the superclass build the cached
    // list once and then returns it.
    if (itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);
    }
    return itemPropertyDescriptors;
  }

  /**
   * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for
   * an {@link org.eclipse.emf.edit.command.AddCommand},
   * {@link org.eclipse.emf.edit.command.RemoveCommand} or {@link org.eclipse.emf.edit.command.MoveCommand}
   * in {@link #createCommand}.
   */
  @Override
  public Collection getChildrenFeatures(Object object) {
    // Built once per provider: the superclass call creates childrenFeatures and adds the inherited
    // features before these three are appended. The tree therefore shows inherited children first,
    // then DLINES, GC_LINES and GE_LINES contents in that order.
    if (childrenFeatures == null) {
      super.getChildrenFeatures(object);
      childrenFeatures.add(PacbasePackage.Literals.PAC_DATA_ELEMENT__DLINES);
      childrenFeatures.add(PacbasePackage.Literals.PAC_DATA_ELEMENT__GC_LINES);
      childrenFeatures.add(PacbasePackage.Literals.PAC_DATA_ELEMENT__GE_LINES);
    }
    return childrenFeatures;
  }

  /**
   * This returns the child feature corresponding to a given feature or a given child.
   */
  @Override
  protected EStructuralFeature getChildFeature(Object object, Object child) {
    // Delegates unchanged, so the child feature is chosen by the superclass among those returned
    // by getChildrenFeatures.
    return super.getChildFeature(object, child);
  }

  /**
   * This returns the PacDataElement icon.
   */
  @Override
  public Object getImage(Object object) {
    // The icon path is resolved by the resource locator, and overlayImage may decorate it for the
    // given object.
    return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDataElement")); //$NON-NLS-1$
  }

  /**
   * This returns the label text for the adapted class.
   */
  @Override
  public String getText(Object object) {
    // The alias is the label, and the cast assumes a PacDataElement. For an alias "ABC" the text
    // is the localized type name, a space and "ABC"; a null or empty alias gives the type name
    // alone.
    String label = ((PacDataElement) object).getAlias();
    return label == null || label.length() == 0 ? getString("_UI_PacDataElement_type") : //$NON-NLS-1$
                                                new StringBuilder(String.valueOf(getString("_UI_PacDataElement_type"))).append(" ").append(label).toString(); //$NON-NLS-1$
  }

  /**
   * This handles model notifications by calling {@link #updateChildren } to update any cached
   * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
   */
  @Override
  public void notifyChanged(Notification notification) {
    updateChildren(notification);

    // IDs are taken relative to PacDataElement.
    switch (notification.getFeatureID(PacDataElement.class)) {
    case 3:
    case 4:
    case 5:
      // Content refresh true and label update false: changes to IDs 3 to 5 make viewers re-read
      // this element's children. The return skips the superclass handler.
      fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
      return;
    }
    // Any other ID is handled by the superclass.
    super.notifyChanged(notification);
  }

  /**
   * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
   * describing all of the children that can be created under this object.
   */
  @Override
  protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
    // Inherited child types come first, followed by the 19 added below.
    super.collectNewChildDescriptors(newChildDescriptors, object);

    // DLINES accepts a single child type, a new PacDLine.
    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__DLINES, PacbaseFactory.eINSTANCE.createPacDLine()));

    // GC_LINES is offered nine child types, from the plain PacGLine through the guide, virtual and
    // input-aid variants. Each entry holds a fresh instance made by the factory.
    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GC_LINES, PacbaseFactory.eINSTANCE.createPacGLine()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GC_LINES, PacbaseFactory.eINSTANCE
                                                                                                                    .createPacBlockBaseGenerationElement()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GC_LINES, PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GC_LINES, PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GC_LINES, PacbaseFactory.eINSTANCE
                                                                                                                    .createPacGenerationElementFromGuide()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GC_LINES, PacbaseFactory.eINSTANCE
                                                                                                                    .createPacGenerationElementFromVirtual()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GC_LINES, PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GC_LINES, PacbaseFactory.eINSTANCE
                                                                                                                    .createPacGenElemFromGuideInputAid()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GC_LINES, PacbaseFactory.eINSTANCE
                                                                                                                    .createPacGenElemFromVirtualInputAid()));

    // GE_LINES is offered the same nine types in the same order as GC_LINES, which is why
    // getCreateChildText qualifies both features.
    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GE_LINES, PacbaseFactory.eINSTANCE.createPacGLine()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GE_LINES, PacbaseFactory.eINSTANCE
                                                                                                                    .createPacBlockBaseGenerationElement()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GE_LINES, PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GE_LINES, PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GE_LINES, PacbaseFactory.eINSTANCE
                                                                                                                    .createPacGenerationElementFromGuide()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GE_LINES, PacbaseFactory.eINSTANCE
                                                                                                                    .createPacGenerationElementFromVirtual()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GE_LINES, PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GE_LINES, PacbaseFactory.eINSTANCE
                                                                                                                    .createPacGenElemFromGuideInputAid()));

    newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_DATA_ELEMENT__GE_LINES, PacbaseFactory.eINSTANCE
                                                                                                                    .createPacGenElemFromVirtualInputAid()));
  }

  /**
   * This returns the label for creating a child; children of the GC and GE line features,
   * which accept the same child types, get a label that also names the feature and the owner.
   */
  @Override
  public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
    Object childFeature = feature;
    Object childObject = child;

    // Features are compared by reference with the package literals. For these two features, a
    // label naming only the child type would be identical under GC_LINES and GE_LINES.
    boolean qualify = childFeature == PacbasePackage.Literals.PAC_DATA_ELEMENT__GC_LINES
                      || childFeature == PacbasePackage.Literals.PAC_DATA_ELEMENT__GE_LINES;

    if (qualify) {
      // The _UI_CreateChild_text2 pattern receives three values in order: the child's type text,
      // the feature text and the owner's type text.
      return getString("_UI_CreateChild_text2", //$NON-NLS-1$
                       new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
    }
    // DLINES and inherited features keep the superclass label.
    return super.getCreateChildText(owner, feature, child, selection);
  }

}
