package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.provider.RadicalEntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacText;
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

public class PacTextItemProvider
	extends RadicalEntityItemProvider
  implements
	IEditingDomainItemProvider,
	IStructuredItemContentProvider,
	ITreeItemContentProvider,
	IItemLabelProvider,
	IItemPropertySource {
  /**
   * This constructs an instance from a factory.
   */
  public PacTextItemProvider(AdapterFactory adapterFactory)
  {
    super(adapterFactory);
  }

  /**
   * This returns PacText.gif. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  public Object getImage(Object object)
  {
    return overlayImage(object, getResourceLocator().getImage("full/obj16/PacText")); //$NON-NLS-1$
  }

  /**
   * This returns the label text for the adapted class. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  public String getText(Object object)
  {
    String label = ((PacText) object).getName();
    return label == null || label.length() == 0 ? getString("_UI_PacText_type") : new StringBuilder( //$NON-NLS-1$
	  String.valueOf(getString("_UI_PacText_type"))) //$NON-NLS-1$
      .append(" ").append(label).toString(); //$NON-NLS-1$
  }

  /**
   * This handles model notifications by calling {@link #updateChildren} to
   * update any cached children and by creating a viewer notification, which it
   * passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated NOT
   */
  public void notifyChanged(Notification notification)
  {
    updateChildren(notification);
    switch (notification.getFeatureID(PacText.class))
    {
      case 16:
      case 17:
	fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
	return;
      case 18:
      case 19:
	fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
	return;
    }
    super.notifyChanged(notification);
  }

  /**
   * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
   * describing the children that can be created under this object. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  protected void collectNewChildDescriptors(
      Collection newChildDescriptors, Object object)
  {
    super.collectNewChildDescriptors(newChildDescriptors, object);

    newChildDescriptors.add(createChildParameter(
	PacbasePackage.Literals.PAC_TEXT__SECTIONS, PacbaseFactory.eINSTANCE.createPacTextSection()));

    newChildDescriptors.add(createChildParameter(
	PacbasePackage.Literals.PAC_TEXT__GC_LINES, PacbaseFactory.eINSTANCE.createPacGLine()));

    newChildDescriptors.add(createChildParameter(
	PacbasePackage.Literals.PAC_TEXT__GC_LINES, PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

    newChildDescriptors.add(createChildParameter(
	PacbasePackage.Literals.PAC_TEXT__GC_LINES, PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

    newChildDescriptors.add(createChildParameter(
	PacbasePackage.Literals.PAC_TEXT__GC_LINES, PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

    newChildDescriptors.add(createChildParameter(
	PacbasePackage.Literals.PAC_TEXT__GC_LINES, PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

    newChildDescriptors.add(createChildParameter(
	PacbasePackage.Literals.PAC_TEXT__GC_LINES, PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));


    newChildDescriptors.add(createChildParameter(
	PacbasePackage.Literals.PAC_TEXT__GC_LINES, PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

    newChildDescriptors.add(createChildParameter(
	PacbasePackage.Literals.PAC_TEXT__GC_LINES, PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

    newChildDescriptors.add(createChildParameter(
	PacbasePackage.Literals.PAC_TEXT__GC_LINES, PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

  }

  /**
   * This returns the label text for
   * {@link org.eclipse.emf.edit.command.CreateChildCommand}. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  public String getCreateChildText(Object owner, Object feature,
      Object child, Collection selection)
  {
    Object childFeature = feature;
    Object childObject = child;

    boolean qualify = childFeature == KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION
	|| childFeature == KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION
	|| childFeature == KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION;

    if (qualify)
    {
      return getString(
	  "_UI_CreateChild_text2", //$NON-NLS-1$
	  new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
    }
    return super.getCreateChildText(owner, feature, child, selection);
  }

  /**
   * Return the resource locator for this item provider's resources.
   * <!-- begin-user-doc --> These methods are provided to support the Java
   * Emitter Templates mechanism, which can be overridden and supplemented by
   * tools to create example code used by wizards. <!-- end-user-doc -->
   * 
   * @generated
   */
  public ResourceLocator getResourceLocator()
  {
    return PacbaseEditPlugin.INSTANCE;
  }

  /**
   * This adds a property descriptor for the Text Type feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected void addTextTypePropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_PacText_textType_feature"), //$NON-NLS-1$
         getString("_UI_PropertyDescriptor_description", "_UI_PacText_textType_feature", "_UI_PacText_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
         PacbasePackage.Literals.PAC_TEXT__TEXT_TYPE,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Section Type feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected void addSectionTypePropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_PacText_sectionType_feature"), //$NON-NLS-1$
         getString("_UI_PropertyDescriptor_description", "_UI_PacText_sectionType_feature", "_UI_PacText_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
         PacbasePackage.Literals.PAC_TEXT__SECTION_TYPE,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This returns the property descriptors for the adapted class. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  public List getPropertyDescriptors(Object object)
  {
    if (itemPropertyDescriptors == null)
    {
      super.getPropertyDescriptors(object);

      addTextTypePropertyDescriptor(object);
      addSectionTypePropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }


  /**
   * This specifies how to implement {@link #getChildren} and is used to
   * deduce an appropriate feature for an
   * {@link org.eclipse.emf.edit.command.AddCommand},
   * {@link org.eclipse.emf.edit.command.RemoveCommand} or
   * {@link org.eclipse.emf.edit.command.MoveCommand} in
   * {@link #createCommand}. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  public Collection getChildrenFeatures(Object object)
  {
    if (childrenFeatures == null)
    {
      super.getChildrenFeatures(object);
      childrenFeatures.add(PacbasePackage.Literals.PAC_TEXT__SECTIONS);
      childrenFeatures.add(PacbasePackage.Literals.PAC_TEXT__GC_LINES);
    }
    return childrenFeatures;
  }

  /**
   * Returns the feature chosen by the superclass for adding the child.
   * 
   * @generated NOT
   */
  protected EStructuralFeature getChildFeature(Object object,
      Object child)
  {
    return super.getChildFeature(object, child);
  }

}
