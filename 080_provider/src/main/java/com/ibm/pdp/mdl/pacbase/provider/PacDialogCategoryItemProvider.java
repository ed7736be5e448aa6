package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacDialogCategory;
import com.ibm.pdp.mdl.pacbase.PacDialogCategoryValues;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacDialogCategory} object.
 * 
 */
public class PacDialogCategoryItemProvider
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
	public PacDialogCategoryItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
        // The list is built once, on the first call, and kept in the inherited field. Later calls
        // return that same list whatever object is passed, so descriptors cannot vary per object.
        if (itemPropertyDescriptors == null) {
            // The superclass call creates the list and adds the inherited descriptors. The add
            // below relies on the list being non-null by then.
            super.getPropertyDescriptors(object);
            addCategoryTypePropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Category Type feature.
	 */
	protected void addCategoryTypePropertyDescriptor(Object object) {
		// The cast throws ClassCastException unless the adapter factory is composeable. The flags
		// make the value settable, single-line and with unsorted choices, and give it no category
		// or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDialogCategory_categoryType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDialogCategory_categoryType_feature", "_UI_PacDialogCategory_type"),
				 PacbasePackage.Literals.PAC_DIALOG_CATEGORY__CATEGORY_TYPE,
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
	public Collection getChildrenFeatures(Object object) {
		// The order of these two features sets the order of child groups in the tree. It is also
		// the order of features tried when deducing add, remove and move commands.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(PacbasePackage.Literals.PAC_DIALOG_CATEGORY__CE_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_DIALOG_CATEGORY__CS_LINES);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object,
			Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the PacDialogCategory image.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDialogCategory"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A null category type and an empty text are treated alike. Either way the label is the
		// bare type name, and otherwise it is the type name, a space and the value.
		PacDialogCategoryValues labelValue = ((PacDialogCategory)object).getCategoryType();
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ?
			getString("_UI_PacDialogCategory_type") :
			getString("_UI_PacDialogCategory_type") + " " + label;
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

		// Feature IDs are positions within PacDialogCategory, so reordering the model's features
		// shifts them. ID 0 only updates the label, while 1 and 2 refresh content without a label
		// update. The returns keep handled IDs from the superclass, and every other ID goes to it.
		switch (notification.getFeatureID(PacDialogCategory.class)) {
			case 0:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 1:
			case 2:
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
	protected void collectNewChildDescriptors(Collection newChildDescriptors,
			Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each call creates new prototype objects, one per containment feature, so descriptors
		// never share a child instance.
		newChildDescriptors.add(createChildParameter(
				PacbasePackage.Literals.PAC_DIALOG_CATEGORY__CE_LINES,
				PacbaseFactory.eINSTANCE.createPacScreenCompositionLine()));

		newChildDescriptors.add(createChildParameter(
				PacbasePackage.Literals.PAC_DIALOG_CATEGORY__CS_LINES,
				PacbaseFactory.eINSTANCE.createPacScreenCallSegment()));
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
