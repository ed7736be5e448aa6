package com.ibm.pdp.mdl.cobol.provider;

import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.SqlRowDefinition;
import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * @generated
 */
public class SqlRowDefinitionItemProvider extends EntityItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /**
     * @generated NOT
     */
    public static final String copyright = "Sample Vendor Confidential\r\n" //$NON-NLS-1$
                                         + "OCO Source Materials\r\n" //$NON-NLS-1$
                                         + "5725-H03\r\n" //$NON-NLS-1$
                                         + "(C) Copyright Sample Vendor 2014\r\n" //$NON-NLS-1$
                                         + "The source code for this program is not published or \r\n" //$NON-NLS-1$
                                         + "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
                                         + "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * This constructs an instance from a factory and a notifier. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public SqlRowDefinitionItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        if (this.itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addRowNamePropertyDescriptor(object);
            addSqlFormatPropertyDescriptor(object);
        }
        return this.itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Row Name feature. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected void addRowNamePropertyDescriptor(Object object) {
        this.itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) this.adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_SqlRowDefinition_rowName_feature"), getString("_UI_PropertyDescriptor_description", "_UI_SqlRowDefinition_rowName_feature", "_UI_SqlRowDefinition_type"), // \$NON-NLS-1\$
                                                                                                                                                                                                                                                                                   // \$NON-NLS-1\$
                CobolPackage.Literals.SQL_ROW_DEFINITION__ROW_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Sql Format feature. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected void addSqlFormatPropertyDescriptor(Object object) {
        this.itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) this.adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_SqlRowDefinition_sqlFormat_feature"), getString("_UI_PropertyDescriptor_description", "_UI_SqlRowDefinition_sqlFormat_feature", "_UI_SqlRowDefinition_type"), // \$NON-NLS-1\$
                                                                           // \$NON-NLS-1\$
                CobolPackage.Literals.SQL_ROW_DEFINITION__SQL_FORMAT, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This returns SqlRowDefinition.gif. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getResourceLocator().getImage("full/obj16/SqlRowDefinition")); //$NON-NLS-1$
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String getText(Object object) {
        String label = ((SqlRowDefinition) object).getRowName();
        return label == null || label.length() == 0 ? getString("_UI_SqlRowDefinition_type") : getString("_UI_SqlRowDefinition_type") + " " + label; //\$NON-NLS-1\$ //\$NON-NLS-2\$
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating a viewer notification,
     * which it passes to {@link #fireNotifyChanged}.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        switch (notification.getFeatureID(SqlRowDefinition.class)) {
            case 0:
            case 1:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under this object. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * Return the resource locator for this item provider's resources. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public ResourceLocator getResourceLocator() {
        return CobolEditPlugin.INSTANCE;
    }

}
