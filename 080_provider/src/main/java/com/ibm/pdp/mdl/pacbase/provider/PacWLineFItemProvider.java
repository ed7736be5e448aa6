package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacWLineF;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacWLineF} object.
 */
public class PacWLineFItemProvider extends PacAbstractWLineItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * This constructs an instance from a factory.
	 */
	public PacWLineFItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The list is built once, on the first call, and then reused for every object this
		// provider adapts.
		if (itemPropertyDescriptors == null) {
			// The inherited descriptors come first, followed by the five below in this order.
			super.getPropertyDescriptors(object);

			addDataStructurePropertyDescriptor(object);
			addGroupSegmentsPropertyDescriptor(object);
			addNativeCallPropertyDescriptor(object);
			addNativeSelectionPropertyDescriptor(object);
			addPacBlockBasePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Data Structure feature.
	 */
	protected void addDataStructurePropertyDescriptor(Object object) {
		// This is a reference feature: settable, single-line, with sorted choices and no static
		// image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PacWLineF_dataStructure_feature"), getString(
						"_UI_PropertyDescriptor_description", "_UI_PacWLineF_dataStructure_feature",
						"_UI_PacWLineF_type"), PacbasePackage.Literals.PAC_WLINE_F__DATA_STRUCTURE, true, false, true,
				null, null, null));
	}

	/**
	 * This adds a property descriptor for the Group Segments feature.
	 */
	protected void addGroupSegmentsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PacWLineF_groupSegments_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_PacWLineF_groupSegments_feature", "_UI_PacWLineF_type"),
				PacbasePackage.Literals.PAC_WLINE_F__GROUP_SEGMENTS, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Native Call feature.
	 */
	protected void addNativeCallPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PacWLineF_nativeCall_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_PacWLineF_nativeCall_feature", "_UI_PacWLineF_type"),
				PacbasePackage.Literals.PAC_WLINE_F__NATIVE_CALL, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Native Selection feature.
	 */
	protected void addNativeSelectionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PacWLineF_nativeSelection_feature"), getString(
						"_UI_PropertyDescriptor_description", "_UI_PacWLineF_nativeSelection_feature",
						"_UI_PacWLineF_type"), PacbasePackage.Literals.PAC_WLINE_F__NATIVE_SELECTION, true, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Pac Block Base feature.
	 */
	protected void addPacBlockBasePropertyDescriptor(Object object) {
		// This is a reference feature: settable, single-line, with sorted choices and no static
		// image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PacWLineF_pacBlockBase_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_PacWLineF_pacBlockBase_feature", "_UI_PacWLineF_type"),
				PacbasePackage.Literals.PAC_WLINE_F__PAC_BLOCK_BASE, true, false, true, null, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		// The list is cached after the first call. These two features supply the tree children.
		// They also decide which feature an add, remove or move command uses for a child.
		if (childrenFeatures == null) {
			// The superclass's children features stay ahead of the two added here.
			super.getChildrenFeatures(object);
			childrenFeatures.add(PacbasePackage.Literals.PAC_WLINE_F__COMMON_DESCRIPTION);
			childrenFeatures.add(PacbasePackage.Literals.PAC_WLINE_F__SEGMENT_CALLS);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the parent feature for the child, and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// This delegates unchanged, so a child's feature is chosen from the children features
		// above.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the PacWLineF icon.
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacWLineF"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The object must be a PacWLineF. A null or empty COBOL position gives only the type name;
		// otherwise "<type> <position>".
		String label = ((PacWLineF) object).getCobolPosition();
		return label == null || label.length() == 0 ? getString("_UI_PacWLineF_type") : getString("_UI_PacWLineF_type")
				.concat(" ").concat(label);
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren}
	 * to update any cached children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before viewers are notified, so a content refresh sees the
		// current children.
		updateChildren(notification);

		// IDs 3 and 5 refresh the node's content but leave its label unchanged.
		switch (notification.getFeatureID(PacWLineF.class)) {
		case 3:
		case 5:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		// IDs 4, 6, 7 and 8 update only the label. Like 3 and 5, they are not passed on to the
		// superclass.
		case 4:
		case 6:
		case 7:
		case 8:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// The superclass's creatable children are listed ahead of the two added here.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// There is one new-child option per children feature. Each call builds a fresh prototype
		// object every time the descriptors are collected.
		newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_WLINE_F__COMMON_DESCRIPTION,
				PacbaseFactory.eINSTANCE.createPacCommonLineDescription()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_WLINE_F__SEGMENT_CALLS,
				PacbaseFactory.eINSTANCE.createPacSegmentCall()));
	}

}
