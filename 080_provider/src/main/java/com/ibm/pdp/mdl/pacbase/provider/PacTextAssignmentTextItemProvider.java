package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacTextAssignmentText;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class PacTextAssignmentTextItemProvider extends
		PacAbstracttextLineItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
  /**
   * This constructs an instance from a factory.
   */
  public PacTextAssignmentTextItemProvider(AdapterFactory adapterFactory)
  {
    super(adapterFactory);
  }

  /**
   * This returns PacTextAssignmentText.gif. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  public Object getImage(Object object)
  {
    return overlayImage(object, getResourceLocator().getImage("full/obj16/PacTextAssignmentText")); //$NON-NLS-1$
  }

  /**
   * This returns the label text for the adapted class. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  public String getText(Object object)
  {
    final PacTextLineTypeValues lineType = ((PacTextAssignmentText) object).getLineType();
    final String label = lineType == null ? null : lineType.toString();
    return label == null || label.length() == 0 ? getString("_UI_PacTextAssignmentText_type") : new StringBuilder( //$NON-NLS-1$
	  String.valueOf(getString("_UI_PacTextAssignmentText_type"))) //$NON-NLS-1$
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
    switch (notification.getFeatureID(PacTextAssignmentText.class))
    {
      case 4:
      case 5:
	fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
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
  }

  /**
   * This adds a property descriptor for the Referenced Text feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected void addReferencedTextPropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
        .getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacTextAssignmentText_referencedText_feature"), //$NON-NLS-1$
        getString("_UI_PropertyDescriptor_description", "_UI_PacTextAssignmentText_referencedText_feature", "_UI_PacTextAssignmentText_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        PacbasePackage.Literals.PAC_TEXT_ASSIGNMENT_TEXT__REFERENCED_TEXT, true, false, true, null, null, null));
  }

  /**
   * This adds a property descriptor for the Section Code feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected void addSectionCodePropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
        .getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacTextAssignmentText_sectionCode_feature"), //$NON-NLS-1$
        getString("_UI_PropertyDescriptor_description", "_UI_PacTextAssignmentText_sectionCode_feature", "_UI_PacTextAssignmentText_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        PacbasePackage.Literals.PAC_TEXT_ASSIGNMENT_TEXT__SECTION_CODE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
  }

  /**
   * This adds a property descriptor for the Unknown Text feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  protected void addUnknownTextPropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
	.getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacTextAssignmentText_unknownText_feature"), //$NON-NLS-1$
	getString("_UI_PropertyDescriptor_description", "_UI_PacTextAssignmentText_unknownText_feature", "_UI_PacTextAssignmentText_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	PacbasePackage.Literals.PAC_TEXT_ASSIGNMENT_TEXT__UNKNOWN_TEXT, true, false, false,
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
      addReferencedTextPropertyDescriptor(object);
      addSectionCodePropertyDescriptor(object);
      addUnknownTextPropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

}
