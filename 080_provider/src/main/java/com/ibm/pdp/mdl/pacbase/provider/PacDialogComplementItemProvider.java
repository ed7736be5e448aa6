package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacDialogComplement;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacDialogComplement} object.
 * 
 */
public class PacDialogComplementItemProvider
        extends EntityItemProvider
        implements     IEditingDomainItemProvider, 
						IStructuredItemContentProvider,
						ITreeItemContentProvider,
						IItemLabelProvider, 
						IItemPropertySource {
	
	/**
	 * This constructs an instance from a factory.
	 * 
	 * @param adapterFactory
	 *            the adapter factory
	 */
	public PacDialogComplementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
        // The list is built once, on the first call, and kept in the inherited field. Later calls
        // return that same list whatever object is passed.
        if (itemPropertyDescriptors == null) {
            // The superclass call creates the list and fills it with the inherited descriptors
            // first. The six adds below append to it in this order.
            super.getPropertyDescriptors(object);

            addCommonAreaPropertyDescriptor(object);
            addErrorMessageFileOrganizationPropertyDescriptor(object);
            addErrorMessageFileExternalNamePropertyDescriptor(object);
            addComplementCommonAreaLengthPropertyDescriptor(object);
            addPsbOrSubSchemaCodePropertyDescriptor(object);
            addFirstScreenPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Common Area feature.
	 */
	protected void addCommonAreaPropertyDescriptor(Object object) {
		// The cast throws ClassCastException unless the adapter factory is composeable. Unlike the
		// plain-value descriptors, this one sorts its choices and passes no static image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDialogComplement_commonArea_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDialogComplement_commonArea_feature", "_UI_PacDialogComplement_type"),
				 PacbasePackage.Literals.PAC_DIALOG_COMPLEMENT__COMMON_AREA,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Error Message File Organization feature.
	 */
	protected void addErrorMessageFileOrganizationPropertyDescriptor(Object object) {
		// Settable and single-line, with unsorted choices and the generic value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDialogComplement_errorMessageFileOrganization_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDialogComplement_errorMessageFileOrganization_feature", "_UI_PacDialogComplement_type"),
				 PacbasePackage.Literals.PAC_DIALOG_COMPLEMENT__ERROR_MESSAGE_FILE_ORGANIZATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Error Message File External Name feature.
	 */
	protected void addErrorMessageFileExternalNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDialogComplement_errorMessageFileExternalName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDialogComplement_errorMessageFileExternalName_feature", "_UI_PacDialogComplement_type"),
				 PacbasePackage.Literals.PAC_DIALOG_COMPLEMENT__ERROR_MESSAGE_FILE_EXTERNAL_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Complement Common Area Length feature.
	 */
	protected void addComplementCommonAreaLengthPropertyDescriptor(Object object) {
		// The integral image marks a numeric value. The descriptor is settable and single-line,
		// with unsorted choices.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDialogComplement_complementCommonAreaLength_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDialogComplement_complementCommonAreaLength_feature", "_UI_PacDialogComplement_type"),
				 PacbasePackage.Literals.PAC_DIALOG_COMPLEMENT__COMPLEMENT_COMMON_AREA_LENGTH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Psb Or Sub Schema Code feature.
	 */
	protected void addPsbOrSubSchemaCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDialogComplement_psbOrSubSchemaCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDialogComplement_psbOrSubSchemaCode_feature", "_UI_PacDialogComplement_type"),
				 PacbasePackage.Literals.PAC_DIALOG_COMPLEMENT__PSB_OR_SUB_SCHEMA_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the First Screen feature.
	 */
	protected void addFirstScreenPropertyDescriptor(Object object) {
		// Like the common area descriptor, this one sorts its choices and passes no static image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDialogComplement_firstScreen_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDialogComplement_firstScreen_feature", "_UI_PacDialogComplement_type"),
				 PacbasePackage.Literals.PAC_DIALOG_COMPLEMENT__FIRST_SCREEN,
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
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		// The options are the only child feature added here. They are also the feature used when
		// deducing add, remove and move commands for children of this object.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(PacbasePackage.Literals.PAC_DIALOG_COMPLEMENT__OPTIONS);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object,
			Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the PacDialogComplement image.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDialogComplement"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label text comes from the error message file external name. When that is null or
		// empty, only the type name is shown.
		String label = ((PacDialogComplement)object).getErrorMessageFileExternalName();
		return label == null || label.length() == 0 ?
			getString("_UI_PacDialogComplement_type") :
			getString("_UI_PacDialogComplement_type") + " " + label;
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before viewers are notified, so a content refresh sees the
		// current children.
		updateChildren(notification);

		// Feature IDs are positions within PacDialogComplement, so a change in the model's feature
		// order shifts these cases. ID 1 refreshes content without a label update, and 2 to 5
		// update the label only. The returns keep handled IDs from the superclass, and every other
		// ID, 0 included, goes to it.
		switch (notification.getFeatureID(PacDialogComplement.class)) {
			case 1:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case 2:
			case 3:
			case 4:
			case 5:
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
	protected void collectNewChildDescriptors(Collection newChildDescriptors,
			Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// A new option prototype is created on each call, so repeated calls never hand out the
		// same child object.
		newChildDescriptors.add(createChildParameter(
				PacbasePackage.Literals.PAC_DIALOG_COMPLEMENT__OPTIONS,
				PacbaseFactory.eINSTANCE.createPacDialogOption()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every string key and image path in this class is resolved through this plugin.
		return PacbaseEditPlugin.INSTANCE;
	}

}
