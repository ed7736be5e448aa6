package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacTarget;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacTarget} object.
 */
public class PacTargetItemProvider
	extends EntityItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public PacTargetItemProvider(
			AdapterFactory adapterFactory) {
		// The superclass keeps this factory. The descriptor methods cast it to
		// ComposeableAdapterFactory.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List getPropertyDescriptors(
			Object object) {
		// The two descriptors are added on the first call only, and later calls reuse the cached
		// list.
		if (itemPropertyDescriptors == null) {
			// This must run first so that itemPropertyDescriptors exists and holds the inherited
			// entries before the appends.
			super.getPropertyDescriptors(object);

			addDataDefinitionPropertyDescriptor(object);
			addColumnPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Data Definition feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addDataDefinitionPropertyDescriptor(
			Object object) {
		// The arguments mean settable and single-line, with sorted choices for the picker. There
		// is no static icon, category or filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PacTarget_dataDefinition_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacTarget_dataDefinition_feature", "_UI_PacTarget_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_TARGET__DATA_DEFINITION, true,
				false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Column feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addColumnPropertyDescriptor(
			Object object) {
		// This is settable and single-line, with unsorted choices, the integral icon and no
		// category.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PacTarget_column_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PacTarget_column_feature", "_UI_PacTarget_type"), //$NON-NLS-1$ //$NON-NLS-2$
				PacbasePackage.Literals.PAC_TARGET__COLUMN, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Collection getChildrenFeatures(
			Object object) {
		// The children features are computed once and cached, so later calls return the same
		// collection.
		if (childrenFeatures == null) {
			// This must precede the adds, because it leaves childrenFeatures non-null with any
			// inherited features.
			super.getChildrenFeatures(object);
			// These two features also decide which feature Add, Remove and Move commands target
			// for a child.
			childrenFeatures.add(PacbasePackage.Literals.PAC_TARGET__SOURCE_LINES);
			childrenFeatures
					.add(PacbasePackage.Literals.PAC_TARGET__DATA_DESCRIPTION);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature to use for adding the given child.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected EStructuralFeature getChildFeature(
			Object object,
			Object child) {
		// This adds no rule of its own, so the superclass picks the feature for a child.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the PacTarget image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(
			Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/PacTarget")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(
			Object object) {
		// This throws ClassCastException for anything that is not a PacTarget.
		PacTarget pacTarget = (PacTarget) object;
		// The column value is appended as it is. For example, a column of 5 gives the type string
		// followed by " 5".
		return getString("_UI_PacTarget_type") + " " + pacTarget.getColumn(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(
			Notification notification) {
		// Cached children are refreshed first, so viewers see the current children.
		updateChildren(notification);

		// IDs are relative to PacTarget, and any ID other than 0 to 3 goes to the superclass.
		switch (notification.getFeatureID(PacTarget.class)) {
			case 0 :
			case 1 :
				// IDs 0 and 1 only affect the label, so there is no content refresh.
				fireNotifyChanged(new ViewerNotification(notification,
						notification.getNotifier(), false, true));
				return;
			case 2 :
			case 3 :
				// IDs 2 and 3 refresh the element's content but leave its label alone.
				fireNotifyChanged(new ViewerNotification(notification,
						notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection newChildDescriptors,
			Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each call builds a fresh PacSourceLine to serve as the prototype of the new child.
		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_TARGET__SOURCE_LINES,
						PacbaseFactory.eINSTANCE.createPacSourceLine()));

		// A fresh DataElementDescription from the kernel factory is offered under the data
		// description feature.
		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_TARGET__DATA_DESCRIPTION,
						KernelFactory.eINSTANCE.createDataElementDescription()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return PacbaseEditPlugin.INSTANCE;
	}

}
