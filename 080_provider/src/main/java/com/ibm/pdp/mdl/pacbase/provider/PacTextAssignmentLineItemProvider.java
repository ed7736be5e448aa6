package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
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

public class PacTextAssignmentLineItemProvider extends
	PacAbstracttextLineItemProvider implements
	IEditingDomainItemProvider, IStructuredItemContentProvider,
	ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
  /**
   * This constructs an instance from a factory.
   */
  public PacTextAssignmentLineItemProvider(AdapterFactory adapterFactory)
  {
    super(adapterFactory);
  }

  /**
   * This returns PacTextAssignmentLine.gif. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  public Object getImage(Object object)
  {
    return overlayImage(object, getResourceLocator().getImage("full/obj16/PacTextAssignmentLine")); //$NON-NLS-1$
  }

  /**
   * @generated NOT
   */
  public String getText(Object object)
  {
    final PacTextLineTypeValues lineType = ((PacTextAssignmentLine) object).getLineType();
    final String label = lineType == null ? null : lineType.toString();
    return label == null || label.length() == 0 ? getString("_UI_PacTextAssignmentLine_type") : new StringBuilder(String //$NON-NLS-1$
	  .valueOf(getString("_UI_PacTextAssignmentLine_type"))) //$NON-NLS-1$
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
    switch (notification.getFeatureID(PacTextAssignmentLine.class))
    {
      case 3:
	fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
	return;
      case 4:
      case 5:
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
	PacbasePackage.Literals.PAC_TEXT_ASSIGNMENT_LINE__ASSIGNMENT_CALLS, PacbaseFactory.eINSTANCE
	    .createAssignmentCall()));

    newChildDescriptors.add(createChildParameter(
	PacbasePackage.Literals.PAC_TEXT_ASSIGNMENT_LINE__END_ASSIGNMENT_CALLS, PacbaseFactory.eINSTANCE
	    .createAssignmentCall()));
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

    boolean qualify = childFeature == PacbasePackage.Literals.PAC_TEXT_ASSIGNMENT_LINE__ASSIGNMENT_CALLS
	|| childFeature == PacbasePackage.Literals.PAC_TEXT_ASSIGNMENT_LINE__END_ASSIGNMENT_CALLS;

    if (qualify)
    {
      return getString(
	  "_UI_CreateChild_text2", //$NON-NLS-1$
	  new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
    }
    return super.getCreateChildText(owner, feature, child, selection);
  }

  /**
   * This adds a property descriptor for the Unknown Entities feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  protected void addUnknownEntitiesPropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
	.getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacTextAssignmentLine_unknownEntities_feature"), //$NON-NLS-1$
	getString("_UI_PropertyDescriptor_description", "_UI_PacTextAssignmentLine_unknownEntities_feature", "_UI_PacTextAssignmentLine_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	PacbasePackage.Literals.PAC_TEXT_ASSIGNMENT_LINE__UNKNOWN_ENTITIES, true, false, false,
	ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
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
      addUnknownEntitiesPropertyDescriptor(object);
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
      childrenFeatures.add(PacbasePackage.Literals.PAC_TEXT_ASSIGNMENT_LINE__ASSIGNMENT_CALLS);
      childrenFeatures.add(PacbasePackage.Literals.PAC_TEXT_ASSIGNMENT_LINE__END_ASSIGNMENT_CALLS);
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
