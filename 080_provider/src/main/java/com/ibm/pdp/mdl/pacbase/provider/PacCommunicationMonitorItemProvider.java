package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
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

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class PacCommunicationMonitorItemProvider
	extends PacAbstractDialogCommunicationMonitorItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacCommunicationMonitorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addPacDialogCommunicationMonitorPropertyDescriptor(object);
			addPacDialogServerPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Pac Dialog Communication Monitor feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPacDialogCommunicationMonitorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCommunicationMonitor_pacDialogCommunicationMonitor_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCommunicationMonitor_pacDialogCommunicationMonitor_feature", "_UI_PacCommunicationMonitor_type"),
				 PacbasePackage.Literals.PAC_COMMUNICATION_MONITOR__PAC_DIALOG_COMMUNICATION_MONITOR,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Pac Dialog Server feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPacDialogServerPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCommunicationMonitor_pacDialogServer_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCommunicationMonitor_pacDialogServer_feature", "_UI_PacCommunicationMonitor_type"),
				 PacbasePackage.Literals.PAC_COMMUNICATION_MONITOR__PAC_DIALOG_SERVER,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}


	/**
	 * This returns the PacCommunicationMonitor image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacCommunicationMonitor")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((PacCommunicationMonitor)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_PacCommunicationMonitor_type") :
			getString("_UI_PacCommunicationMonitor_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and then passing the notification on to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the string representing the text for the child given the containment feature and child.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		// Check the type of the specified child object and return the proper text for visualization
		// in the 'New Child' context menu
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION ||
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION ||
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION ||
			childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GC_LINES ||
			childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GO_LINES;

		if (qualify) {
			return getString("_UI_CreateChild_text2",
							 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
