package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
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

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacScreen} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class PacScreenItemProvider extends PacAbstractDialogItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacScreenItemProvider(AdapterFactory adapterFactory) {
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

			addScreenExternalNamePropertyDescriptor(object);
			addDialogPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Screen External Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addScreenExternalNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacScreen_screenExternalName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacScreen_screenExternalName_feature", "_UI_PacScreen_type"),
				 PacbasePackage.Literals.PAC_SCREEN__SCREEN_EXTERNAL_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Dialog feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDialogPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacScreen_dialog_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacScreen_dialog_feature", "_UI_PacScreen_type"),
				 PacbasePackage.Literals.PAC_SCREEN__DIALOG,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(PacbasePackage.Literals.PAC_SCREEN__CE_LINES);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the image of the screen, depending on its dialog type.
	 * <!-- begin-user-doc -->
	 * @generated NOT 
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		PacScreen pacScreen = (PacScreen) object;
		if (pacScreen.getDialogType() == PacDialogTypeValues._C_LITERAL) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacScreenClientServer"));
		} else if (pacScreen.getDialogType() == PacDialogTypeValues._MC_LITERAL) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacScreenClientMonitor"));
		} else if (pacScreen.getDialogType() == PacDialogTypeValues._MW_LITERAL) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacScreenClientWebMonitor"));
		} else  if (pacScreen.getDialogType() == PacDialogTypeValues._SC_LITERAL) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacScreenClientSubMonitor"));
		} else {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacScreen"));
		}
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((PacScreen)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_PacScreen_type") :
			getString("_UI_PacScreen_type") + " " + label;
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

		// feature ids of PacScreen
		switch (notification.getFeatureID(PacScreen.class)) {
			case 57:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case 58:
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

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_SCREEN__CE_LINES,
				 PacbaseFactory.eINSTANCE.createPacCELineLabel()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_SCREEN__CE_LINES,
				 PacbaseFactory.eINSTANCE.createPacCELineCategory()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_SCREEN__CE_LINES,
				 PacbaseFactory.eINSTANCE.createPacCELineScreenCall()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_SCREEN__CE_LINES,
				 PacbaseFactory.eINSTANCE.createPacCELineField()));
	}

	
	/**
	 * This returns the create child text, qualified for the documentation and G-lines features.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection)
	{
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION ||
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION ||
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION ||
			childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GG_LINES ||
			childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GE_LINES ||
			childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GC_LINES ||
			childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GO_LINES;

		if (qualify)
		{
			return getString
				("_UI_CreateChild_text2",
				 new Object[]
				 {
					getTypeText(childObject),
					getFeatureText(childFeature),
					getTypeText(owner)});
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}
}
