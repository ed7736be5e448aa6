package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.GenerationProject;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.GenerationProject} object.
 */
public class GenerationProjectItemProvider extends EntityItemProvider
		implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
		IItemLabelProvider, IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5725-H03\n" +
			"(C) Copyright Example Vendor 2017.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * This constructs an instance from a factory.
	 */
	public GenerationProjectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Descriptors are built on the first call only and cached, so the object passed later
		// never changes the list.
		if (itemPropertyDescriptors == null) {
			// The inherited descriptors are added first, so they appear ahead of the five below.
			super.getPropertyDescriptors(object);

			addPatternPropertyDescriptor(object);
			addDesignTypePropertyDescriptor(object);
			addRankPropertyDescriptor(object);
			addProjectPropertyDescriptor(object);
			addFolderPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Pattern feature.
	 */
	protected void addPatternPropertyDescriptor(Object object) {
		// The flags mark the value as settable, single-line and with unsorted choices; category
		// and filter flags are left null.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_GenerationProject_pattern_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_GenerationProject_pattern_feature", "_UI_GenerationProject_type"),
				PacbasePackage.Literals.GENERATION_PROJECT__PATTERN,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Design Type feature.
	 */
	protected void addDesignTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_GenerationProject_designType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_GenerationProject_designType_feature", "_UI_GenerationProject_type"),
				PacbasePackage.Literals.GENERATION_PROJECT__DESIGN_TYPE,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Rank feature.
	 */
	protected void addRankPropertyDescriptor(Object object) {
		// Rank is the only feature shown with the integral value image; the rest use the generic
		// one.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_GenerationProject_rank_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_GenerationProject_rank_feature", "_UI_GenerationProject_type"),
				PacbasePackage.Literals.GENERATION_PROJECT__RANK,
				true,
				false,
				false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Project feature.
	 */
	protected void addProjectPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_GenerationProject_project_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_GenerationProject_project_feature", "_UI_GenerationProject_type"),
				PacbasePackage.Literals.GENERATION_PROJECT__PROJECT,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Folder feature.
	 */
	protected void addFolderPropertyDescriptor(Object object) {
		// The folder descriptor is added last, so it is listed after project.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_GenerationProject_folder_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_GenerationProject_folder_feature", "_UI_GenerationProject_type"),
				PacbasePackage.Literals.GENERATION_PROJECT__FOLDER,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This returns the GenerationProject image.
	 */
	@Override
	public Object getImage(Object object) {
		// The base image is passed through overlayImage, so any overlay for the object is drawn on
		// top.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/GenerationProject"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label is the type name plus the pattern. A null or empty pattern gives the type name
		// alone, and a pattern "X" gives the type name, a space, then "X".
		String label = ((GenerationProject)object).getPattern();
		return label == null || label.length() == 0 ?
			getString("_UI_GenerationProject_type") :
			getString("_UI_GenerationProject_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are brought up to date before any viewer is told of the change.
		updateChildren(notification);

		// IDs are numbered relative to GenerationProject. For IDs 0 to 4 only the notifier's label
		// is refreshed, not its children, and the early return keeps super from handling the same
		// change again.
		switch (notification.getFeatureID(GenerationProject.class)) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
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
		// No children are added beyond those the superclass offers.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every label string and image used here is resolved through this plugin.
		return PacbaseEditPlugin.INSTANCE;
	}

}
