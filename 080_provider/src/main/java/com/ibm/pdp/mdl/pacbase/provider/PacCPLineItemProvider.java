package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacCPLine} object.
 */
public class PacCPLineItemProvider
	extends EntityItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * This constructs an instance from a factory.
	 */
	public PacCPLineItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Built once and cached per provider. The order of the adds sets the row order in the
		// property sheet, after the inherited rows.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addMacroPropertyDescriptor(object);
			addLineNumberPropertyDescriptor(object);
			addCommentPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Macro feature.
	 */
	protected void addMacroPropertyDescriptor(Object object) {
		// Macro is a reference with sorted choices. The choices are labelled through the root
		// adapter factory, so any type the composed factory knows shows its own label. The cast
		// requires the constructor's factory to be composeable.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCPLine_macro_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCPLine_macro_feature", "_UI_PacCPLine_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_CP_LINE__MACRO,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Line Number feature.
	 */
	protected void addLineNumberPropertyDescriptor(Object object) {
		// Line number is a settable, single-line integral value with unsorted input, shown with
		// the integral value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCPLine_lineNumber_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCPLine_lineNumber_feature", "_UI_PacCPLine_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_CP_LINE__LINE_NUMBER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Comment feature.
	 */
	protected void addCommentPropertyDescriptor(Object object) {
		// Comment is a settable, single-line value, not sorted, shown with the generic value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCPLine_comment_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCPLine_comment_feature", "_UI_PacCPLine_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_CP_LINE__COMMENT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the children features for the adapted class.
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		// Cached like the descriptors. Parameters are appended after any inherited children
		// features; these are the features whose children show in the tree and are tracked by
		// updateChildren.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(PacbasePackage.Literals.PAC_CP_LINE__PARAMETERS);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the child feature of the object, for the child object.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the PacCPLine icon.
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacCPLine")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		PacCPLine pacCPLine = (PacCPLine)object;
		// Unlike the other providers, this has no fallback: whatever getLineNumber returns is
		// appended after the type label and a space, e.g. line 10 gives "<type> 10".
		return getString("_UI_PacCPLine_type") + " " + pacCPLine.getLineNumber();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// IDs are resolved against PacCPLine, so they number its own features. Feature 1 refreshes
		// content without relabelling, and 0, 2 and 3 only relabel. Each branch returns so that
		// super does not fire a second notification. Any other feature goes to super.
		switch (notification.getFeatureID(PacCPLine.class)) {
			case 1:
				// content refresh, no label update
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case 0:
			case 2:
			case 3:
				// label update only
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
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each call offers one fresh PacMacroParameter as a candidate child under parameters; the
		// model only changes when a command uses it.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_CP_LINE__PARAMETERS,
				 PacbaseFactory.eINSTANCE.createPacMacroParameter()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// This provider's strings and images, and those of subclasses that keep this method, come
		// from the Pacbase edit plugin.
		return PacbaseEditPlugin.INSTANCE;
	}

}
