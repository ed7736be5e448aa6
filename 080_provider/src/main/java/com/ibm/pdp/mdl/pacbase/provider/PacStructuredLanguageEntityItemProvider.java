/*
 * Adapts each PacStructuredLanguageEntity for EMF editors, extending the RadicalEntity provider
 * with two extra properties, five child features, a name-based label, viewer refreshes and the
 * child types that may be created. getPropertyDescriptors and getChildrenFeatures fill inherited
 * lists once, on first call, by letting the superclass build its part before appending this
 * class's entries, so later calls return the same cached lists. notifyChanged turns model changes
 * into content or label refreshes, and getCreateChildText adds the feature name to menu text for
 * features whose child types would otherwise read alike.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.provider.RadicalEntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity} object.
 */
public class PacStructuredLanguageEntityItemProvider extends RadicalEntityItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
		IItemLabelProvider, IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	* This constructs an instance from a factory and a notifier.
	*/
	public PacStructuredLanguageEntityItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	* This returns the property descriptors for the adapted class.
	*/
	public List getPropertyDescriptors(Object object) {
		// The list is built only once: after the first call it is non-null and reused for every
		// object this provider adapts.
		if (itemPropertyDescriptors == null) {
			// The superclass creates the list and adds the inherited descriptors, so it must run
			// before the two additions below or they would have no list to go into.
			super.getPropertyDescriptors(object);

			// The order of these two calls is the order in which the properties are listed.
			addGenerationParameterPropertyDescriptor(object);
			addProgramIDPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	* This adds a property descriptor for the Generation Parameter feature.
	*/
	protected void addGenerationParameterPropertyDescriptor(Object object) {
		// The root adapter factory is passed so that the descriptor can find item providers for
		// values of any package in the composed factory; the cast fails if the factory is not a
		// ComposeableAdapterFactory. The flags mark the property as settable, single-line and with
		// sorted choices, and it has no fixed image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacStructuredLanguageEntity_generationParameter_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacStructuredLanguageEntity_generationParameter_feature", "_UI_PacStructuredLanguageEntity_type"),
				 PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GENERATION_PARAMETER,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	* This adds a property descriptor for the Program ID feature.
	*/
	protected void addProgramIDPropertyDescriptor(Object object) {
		// Settable, single-line and unsorted, shown with the generic value image, unlike the
		// Generation Parameter descriptor, which has no fixed image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacStructuredLanguageEntity_programID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacStructuredLanguageEntity_programID_feature", "_UI_PacStructuredLanguageEntity_type"),
				 PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__PROGRAM_ID,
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
	public Collection getChildrenFeatures(Object object) {
		// Cached like the property descriptors: the five features are appended only on the first
		// call.
		if (childrenFeatures == null) {
			// Inherited children features come first, so the children of this entity follow those
			// of the superclass.
			super.getChildrenFeatures(object);
			childrenFeatures.add(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__WLINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__NAMESPACE);
			childrenFeatures.add(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GENERATION_HEADER);
			childrenFeatures.add(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES);
		}
		return childrenFeatures;
	}

	/**
	* {@inheritDoc}
	*/
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Plain delegation; no child here needs a different feature from the one the superclass
		// picks.
		return super.getChildFeature(object, child);
	}

	/**
	* This returns the label text for the adapted class.
	*/
	public String getText(Object object) {
		// The label is built from the entity name, not from an ID as in the structure providers.
		String label = ((PacStructuredLanguageEntity)object).getName();
		// A null or empty name yields the type string alone; a name such as ABC yields the type
		// string, a space, then ABC.
		return label == null || label.length() == 0 ?
			getString("_UI_PacStructuredLanguageEntity_type") :
			new StringBuilder(getString("_UI_PacStructuredLanguageEntity_type")).append(" ").append(label).toString();
	}

	/**
	* This handles model notifications by calling {@link #updateChildren} to update any cached
	* children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	*/
	public void notifyChanged(Notification notification) {
		// Cached children are brought up to date before any viewer is told of the change.
		updateChildren(notification);
		switch (notification.getFeatureID(PacStructuredLanguageEntity.class)) {
			// The three boolean-free arguments aside, the first flag (content refresh) is true for
			// these IDs, so the viewer reloads the children of the notifier.
			case 16:
			case 18:
			case 20:
			case 21:
			case 22:
				// content refresh
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				// Returning here keeps the superclass from firing a second notification for the
				// same change.
				return;
			// For these IDs only the label of the notifier is redrawn, with no content refresh.
			case 17:
			case 19:
				// label update only
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Any other feature ID is left to the superclass, which handles the inherited features.
		super.notifyChanged(notification);
	}

	/**
	* This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	* that can be created under this object.
	*/
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Inherited child descriptors are collected first; the entries below follow them in the
		// list in the order added.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Three child types are offered under WLINES.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__WLINES,
				 PacbaseFactory.eINSTANCE.createPacWLineDataElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__WLINES,
				 PacbaseFactory.eINSTANCE.createPacWLineF()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__WLINES,
				 PacbaseFactory.eINSTANCE.createPacWLineText()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__NAMESPACE,
				 PacbaseFactory.eINSTANCE.createPacNamespace()));

		// The same ten child types are offered under GC_LINES here and under GE_LINES below, so a
		// change to one set usually needs the same change in the other.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		// Three kinds of generation header can be created under GENERATION_HEADER.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacGenerationHeader()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacLibrarySubstitutionGenerationHeader()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacSourceInheritanceGenerationHeader()));

		// Start of the GE_LINES set, matching the GC_LINES set entry for entry.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));
	}

	/**
	* Return the string rendering of the specified owner's child according to the given feature and child.
	*/
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;
		
		// The qualified form is used for the three documentation features of the kernel package
		// and for the two line features, where the same child type can appear under more than one
		// feature of this owner.
		boolean qualify =
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION ||
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION ||
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION ||
			childFeature == PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES ||
			childFeature == PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES;

		if (qualify) {
			// The text2 pattern takes three arguments in order: the child type, the feature name
			// and the owner type, so two entries for the same child type are told apart by their
			// feature.
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Every other feature keeps the default create-child text of the superclass.
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	* Return the resource locator for this item provider's resources.
	*/
	public ResourceLocator getResourceLocator() {
		// Labels, icons and descriptor strings of this provider are looked up through the plugin
		// instance returned here.
		return PacbaseEditPlugin.INSTANCE;
	}
}
