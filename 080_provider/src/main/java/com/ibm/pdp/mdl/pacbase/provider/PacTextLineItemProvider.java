package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacTextLine;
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

public class PacTextLineItemProvider
	extends PacAbstracttextLineItemProvider
  implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider,
	IItemPropertySource {
  /**
   * This constructs an instance from a factory.
   */
  public PacTextLineItemProvider(AdapterFactory adapterFactory)
  {
    super(adapterFactory);
  }

  /**
   * This returns PacTextLine.gif. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  public Object getImage(Object object)
  {
    return overlayImage(object, getResourceLocator().getImage("full/obj16/PacTextLine")); //$NON-NLS-1$
  }

  /**
   * This returns the label text for the adapted class. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  public String getText(Object object)
  {
    final PacTextLineTypeValues lineType = ((PacTextLine) object).getLineType();
    final String label = lineType == null ? null : lineType.toString();
    return label == null || label.length() == 0 ? getString("_UI_PacTextLine_type") : new StringBuilder( //$NON-NLS-1$
	  String.valueOf(getString("_UI_PacTextLine_type"))) //$NON-NLS-1$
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
    switch (notification.getFeatureID(PacTextLine.class))
    {
      case 3:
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
   * This adds a property descriptor for the Line Text feature. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected void addLineTextPropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
	.getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacTextLine_lineText_feature"), //$NON-NLS-1$
	getString("_UI_PropertyDescriptor_description", "_UI_PacTextLine_lineText_feature", "_UI_PacTextLine_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	PacbasePackage.Literals.PAC_TEXT_LINE__LINE_TEXT, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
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

      addLineTextPropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

}
