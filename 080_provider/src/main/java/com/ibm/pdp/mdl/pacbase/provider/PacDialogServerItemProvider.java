package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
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

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacDialogServer} object.
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 * @generated
 */
public class PacDialogServerItemProvider extends PacAbstractDialogServerItemProvider implements
        IEditingDomainItemProvider, IStructuredItemContentProvider,
        ITreeItemContentProvider,
        IItemLabelProvider,
        IItemPropertySource
{
	/**
     * This is the resource that contains all the copyright information for this class.
     */
    public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp." ;
	
    /**
     * This constructs an instance from a factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PacDialogServerItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public List getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addOptionsPropertyDescriptor(object);
            addErrorMessageFileOrganizationPropertyDescriptor(object);
            addErrorMessageFileExternalNamePropertyDescriptor(object);
            addCommonAreaPropertyDescriptor(object);
            addPacBlockBasePropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }
    
    /**
     * This adds a property descriptor for the Options feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addOptionsPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_PacDialogServer_options_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_PacDialogServer_options_feature", "_UI_PacDialogServer_type"),
                 PacbasePackage.Literals.PAC_DIALOG_SERVER__OPTIONS,
                 true,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }

    /**
     * This adds a property descriptor for the Error Message File Organization feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addErrorMessageFileOrganizationPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_PacDialogServer_errorMessageFileOrganization_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_PacDialogServer_errorMessageFileOrganization_feature", "_UI_PacDialogServer_type"),
                 PacbasePackage.Literals.PAC_DIALOG_SERVER__ERROR_MESSAGE_FILE_ORGANIZATION,
                 true,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }

    /**
     * This adds a property descriptor for the Error Message File External Name feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addErrorMessageFileExternalNamePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_PacDialogServer_errorMessageFileExternalName_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_PacDialogServer_errorMessageFileExternalName_feature", "_UI_PacDialogServer_type"),
                 PacbasePackage.Literals.PAC_DIALOG_SERVER__ERROR_MESSAGE_FILE_EXTERNAL_NAME,
                 true,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }

    /**
     * This adds a property descriptor for the Common Area feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addCommonAreaPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_PacDialogServer_commonArea_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_PacDialogServer_commonArea_feature", "_UI_PacDialogServer_type"),
                 PacbasePackage.Literals.PAC_DIALOG_SERVER__COMMON_AREA,
                 true,
                 false,
                 true,
                 null,
                 null,
                 null));
    }

    /**
     * This adds a property descriptor for the Pac Block Base feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addPacBlockBasePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_PacDialogServer_pacBlockBase_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_PacDialogServer_pacBlockBase_feature", "_UI_PacDialogServer_type"),
                 PacbasePackage.Literals.PAC_DIALOG_SERVER__PAC_BLOCK_BASE,
                 true,
                 false,
                 true,
                 null,
                 null,
                 null));
    }

    /**
     * This returns PacDialogServer.gif.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated not
     */
    public Object getImage(Object object) {
    	PacDialogServer pacDialog = (PacDialogServer) object;
    	if(pacDialog.getDialogType() == PacDialogServerTypeValues._MS_LITERAL) {
    		return overlayImage(object, 
    				getResourceLocator().getImage("full/obj16/PacDialogServer_MS")); 
    	} else if(pacDialog.getDialogType() == PacDialogServerTypeValues._MV_LITERAL) {
    		return overlayImage(object, 
    				getResourceLocator().getImage("full/obj16/PacDialogServer_MV"));     		
    	} else if(pacDialog.getDialogType() == PacDialogServerTypeValues._S_LITERAL) {
    		return overlayImage(object, 
    				getResourceLocator().getImage("full/obj16/PacDialogServer"));     		
    	} else if(pacDialog.getDialogType() == PacDialogServerTypeValues._E_LITERAL) {
    		return overlayImage(object, 
    				getResourceLocator().getImage("full/obj16/PacDialogServer_E"));     		
    	} else if(pacDialog.getDialogType() == PacDialogServerTypeValues._IT_LITERAL) {
    		return overlayImage(object, 
    				getResourceLocator().getImage("full/obj16/PacDialogServer_IT"));     		
    	} else if(pacDialog.getDialogType() == PacDialogServerTypeValues._SI_LITERAL) {
    		return overlayImage(object, 
    				getResourceLocator().getImage("full/obj16/PacDialogServer_SI"));     		
    	} else if(pacDialog.getDialogType() == PacDialogServerTypeValues._ST_LITERAL) {
    		return overlayImage(object, 
    				getResourceLocator().getImage("full/obj16/PacDialogServer_ST"));     		
    	}
        return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDialogServer"));
    }

    /**
     * This returns the label text for the adapted class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated not
     */
    @Override
    public String getText(Object object) {
        String label = ((PacDialogServer)object).getName();
        return label == null || label.length() == 0 ?
            getString("_UI_PacDialogServer_type") :
            getString("_UI_PacDialogServer_type") + " " + label;
    }

    
    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        // feature IDs whose change only refreshes the label
        switch (notification.getFeatureID(PacDialogServer.class)) {
            case 33:
            case 34:
            case 35:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        super.notifyChanged(notification);
    }

    /**
     * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
     * describing all of the children that can be created under this object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getCreateChildText(Object owner, Object feature, Object child,
    		Collection selection) {
    	Object childFeature = feature;
    	Object childObject = child;

    	boolean qualify = 
    		childFeature == KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION ||
    		childFeature == KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION ||
    		childFeature == KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION ||
    		childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GG_LINES ||
    		childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GE_LINES ||
    		childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GC_LINES ||
    		childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GO_LINES;
    	
    	if (qualify) {
    		return getString
    			("_UI_CreateChild_text2",
    			new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
    	}		
    	return super.getCreateChildText(owner, feature, child, selection);
    }
 
}
