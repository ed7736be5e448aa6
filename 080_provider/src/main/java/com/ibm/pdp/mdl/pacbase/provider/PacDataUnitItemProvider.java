/*
 * Adapts data unit model objects for EMF editing views by supplying property sheet entries, tree
 * children, an icon chosen by data structure type, a label, viewer change notifications and the
 * kinds of child that can be created. Property descriptors and children features are built lazily
 * into lists inherited from the superclass, with the inherited entries added first and this
 * class's entries appended after them. Model changes arrive in notifyChanged, which refreshes
 * cached children and then tells viewers to refresh content or labels depending on the changed
 * feature. The new-child descriptors and the create-child text work together so that menu entries
 * for the two line lists name their feature.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacDataUnit} object.
 */
public class PacDataUnitItemProvider
	extends PacRadicalEntityItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * This constructs an instance from a factory.
	 */
	public PacDataUnitItemProvider(AdapterFactory adapterFactory) {
		// The inherited adapterFactory field is later cast to ComposeableAdapterFactory in every
		// descriptor method, so a factory that does not implement that interface makes those
		// methods throw ClassCastException.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The list is null only before the first call: the superclass call creates it and adds the
		// inherited descriptors, and then four more are appended. Later calls return the same list
		// untouched, so the object passed on those calls has no effect.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// The order of these calls is the order in which the descriptors follow the inherited
			// ones.
			addCommentsPropertyDescriptor(object);
			addCompletedPropertyDescriptor(object);
			addDataStructureTypePropertyDescriptor(object);
			addSkeletonLanguagePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Comments feature.
	 */
	protected void addCommentsPropertyDescriptor(Object object) {
		// The root adapter factory is passed so that values of this feature are labelled through
		// the whole composed factory. The flags make the property settable, single-line and
		// unsorted, with no category and no filter flags. The description text is formatted from
		// the generic description pattern, using the feature key and the type key.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataUnit_comments_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataUnit_comments_feature", "_UI_PacDataUnit_type"),
				 PacbasePackage.Literals.PAC_DATA_UNIT__COMMENTS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Completed feature.
	 */
	protected void addCompletedPropertyDescriptor(Object object) {
		// This has the same shape as the comments descriptor, but the boolean value image shows
		// the property with the boolean icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataUnit_completed_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataUnit_completed_feature", "_UI_PacDataUnit_type"),
				 PacbasePackage.Literals.PAC_DATA_UNIT__COMPLETED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Data Structure Type feature.
	 */
	protected void addDataStructureTypePropertyDescriptor(Object object) {
		// This value is also what getImage reads to pick the tree icon, so editing it through this
		// descriptor changes the icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataUnit_dataStructureType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataUnit_dataStructureType_feature", "_UI_PacDataUnit_type"),
				 PacbasePackage.Literals.PAC_DATA_UNIT__DATA_STRUCTURE_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Skeleton Language feature.
	 */
	protected void addSkeletonLanguagePropertyDescriptor(Object object) {
		// Skeleton language uses the same flags and generic image as the comments property.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDataUnit_skeletonLanguage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDataUnit_skeletonLanguage_feature", "_UI_PacDataUnit_type"),
				 PacbasePackage.Literals.PAC_DATA_UNIT__SKELETON_LANGUAGE,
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
		// The superclass features are added first, then the three containment features. This order
		// sets the order of getChildren and the features that Add, Remove and Move commands can
		// infer.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(PacbasePackage.Literals.PAC_DATA_UNIT__GC_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_DATA_UNIT__GE_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_DATA_UNIT__GENERATION_HEADER);
		}
		return childrenFeatures;
	}

	/**
	 * This passes the call straight to the superclass, so a child's feature is found by the
	 * inherited lookup over the features listed in getChildrenFeatures.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object,
			Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the icon matching the data structure type.
	 */
	@Override
	public Object getImage(Object object) {
		// The cast throws ClassCastException if the adapted object is not a data unit.
		PacDataUnit pacDataUnit = (PacDataUnit) object ; 
		// The enum literals are singletons, so identity comparison is enough. A null type matches
		// no branch and falls through to the default icon.
		if (pacDataUnit.getDataStructureType() == PacDataUnitTypeValues._Z_LITERAL) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDataUnit"));
		}
		// The V type is the only one that gets the LV icon.
		if (pacDataUnit.getDataStructureType() == PacDataUnitTypeValues._V_LITERAL) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDataUnitLV"));
		}
		// The G, T, M and N types share the table icon. For example, a unit of type T returns
		// PacDataUnitTable.
		if (pacDataUnit.getDataStructureType() == PacDataUnitTypeValues._G_LITERAL ||
			pacDataUnit.getDataStructureType() == PacDataUnitTypeValues._T_LITERAL ||
			pacDataUnit.getDataStructureType() == PacDataUnitTypeValues._M_LITERAL ||
			pacDataUnit.getDataStructureType() == PacDataUnitTypeValues._N_LITERAL) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDataUnitTable"));
		}
		// Z and any type not listed above get the same default icon.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDataUnit"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label is the localized type name, followed by the alias when there is one. For
		// example, the alias ABC gives the type name plus " ABC", while a null or empty alias
		// gives only the type name.
		String label = ((PacDataUnit)object).getAlias();
		return label == null || label.length() == 0 ?
			getString("_UI_PacDataUnit_type") :
			getString("_UI_PacDataUnit_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer notification is fired, so viewers that
		// refresh see the current children.
		updateChildren(notification);

		// The IDs are relative to the data unit class. IDs 3, 4 and 7 fire a content refresh
		// without a label update, while 5, 6, 8 and 9 fire a label update without a content
		// refresh. Both groups return early, so the superclass never sees them, and any other ID
		// is handled by the superclass.
		switch (notification.getFeatureID(PacDataUnit.class)) {
			// features needing a content refresh
			case 3:
			case 4:
			case 7:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			// features needing a label update
			case 5:
			case 6:
			case 8:
			case 9:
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
		// The inherited child descriptors come first, and this class's descriptors are appended
		// after them.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// The first nine descriptors offer the line and generation-element kinds under the GC
		// lines feature.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		// The same nine kinds are offered again under the GE lines feature, so each kind appears
		// once per list.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		// Three header kinds are offered for the generation header feature.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacGenerationHeader()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacLibrarySubstitutionGenerationHeader()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_DATA_UNIT__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacSourceInheritanceGenerationHeader()));
	}

	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		// The GC and GE lists accept the same nine child kinds, so their menu text names the child
		// type, the feature and the owner type to tell the two entries apart.
		boolean qualify =
			childFeature == PacbasePackage.Literals.PAC_DATA_UNIT__GC_LINES ||
			childFeature == PacbasePackage.Literals.PAC_DATA_UNIT__GE_LINES;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Generation header children and all inherited features use the superclass text.
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
