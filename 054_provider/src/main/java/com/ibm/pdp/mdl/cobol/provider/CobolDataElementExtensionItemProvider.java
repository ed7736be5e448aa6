package com.ibm.pdp.mdl.cobol.provider;

import com.ibm.pdp.mdl.cobol.CobolDataElementExtension;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.CobolPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension} object.
 */
public class CobolDataElementExtensionItemProvider extends CobolDataDefinitionExtensionItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public CobolDataElementExtensionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addInternalFormatPropertyDescriptor(object);
			addDefaultFormatPropertyDescriptor(object);
			addInputFormatPropertyDescriptor(object);
			addOutputFormatPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the InternalFormat feature.
	 */
	protected void addInternalFormatPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CobolDataElementExtension_internalFormat_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CobolDataElementExtension_internalFormat_feature", "_UI_CobolDataElementExtension_type"),
				 CobolPackage.Literals.COBOL_DATA_ELEMENT_EXTENSION__INTERNAL_FORMAT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the DefaultFormat feature.
	 */
	protected void addDefaultFormatPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CobolDataElementExtension_defaultFormat_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CobolDataElementExtension_defaultFormat_feature", "_UI_CobolDataElementExtension_type"),
				 CobolPackage.Literals.COBOL_DATA_ELEMENT_EXTENSION__DEFAULT_FORMAT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the InputFormat feature.
	 */
	protected void addInputFormatPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CobolDataElementExtension_inputFormat_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CobolDataElementExtension_inputFormat_feature", "_UI_CobolDataElementExtension_type"),
				 CobolPackage.Literals.COBOL_DATA_ELEMENT_EXTENSION__INPUT_FORMAT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the OutputFormat feature.
	 */
	protected void addOutputFormatPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CobolDataElementExtension_outputFormat_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CobolDataElementExtension_outputFormat_feature", "_UI_CobolDataElementExtension_type"),
				 CobolPackage.Literals.COBOL_DATA_ELEMENT_EXTENSION__OUTPUT_FORMAT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(CobolPackage.Literals.COBOL_DATA_ELEMENT_EXTENSION__SQL_ROW_DEFINITION);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((CobolDataElementExtension)object).getAlias();
		return label == null || label.length() == 0 ?
			getString("_UI_CobolDataElementExtension_type") :
			getString("_UI_CobolDataElementExtension_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(CobolDataElementExtension.class)) {
			case CobolPackage.COBOL_DATA_ELEMENT_EXTENSION__INTERNAL_FORMAT:
			case CobolPackage.COBOL_DATA_ELEMENT_EXTENSION__DEFAULT_FORMAT:
			case CobolPackage.COBOL_DATA_ELEMENT_EXTENSION__INPUT_FORMAT:
			case CobolPackage.COBOL_DATA_ELEMENT_EXTENSION__OUTPUT_FORMAT:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case CobolPackage.COBOL_DATA_ELEMENT_EXTENSION__SQL_ROW_DEFINITION:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(CobolPackage.Literals.COBOL_DATA_ELEMENT_EXTENSION__SQL_ROW_DEFINITION,
				 CobolFactory.eINSTANCE.createSqlRowDefinition()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return CobolEditPlugin.INSTANCE;
	}

}
