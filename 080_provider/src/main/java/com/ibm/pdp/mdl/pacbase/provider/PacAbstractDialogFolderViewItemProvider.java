/*
 * Adapts PacAbstractDialogFolderView model objects for EMF editing viewers, supplying their
 * property-sheet descriptors, tree children, labels, new-child menu entries and viewer refreshes.
 * Property descriptors and children features are built on first request and then cached in
 * inherited fields, so later calls return the same lists whatever object is passed. Label and
 * description strings are looked up through the resource locator returned at the end of the class.
 * Model notifications arrive in notifyChanged, which refreshes cached children and then tells
 * viewers whether to refresh labels or content.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.provider.RadicalEntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView;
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
 * This is the item provider adapter for a
 * {@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * 
 */
public class PacAbstractDialogFolderViewItemProvider
		extends
			RadicalEntityItemProvider
		implements
			IEditingDomainItemProvider,
			IStructuredItemContentProvider,
			ITreeItemContentProvider,
			IItemLabelProvider,
			IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Northwind\n5725-H03\n(C) Copyright Northwind 2015, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind.";

	/**
	 * This constructs an instance from a factory and a notifier. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public PacAbstractDialogFolderViewItemProvider(
			AdapterFactory adapterFactory) {
		// The superclass keeps this factory as adapterFactory; every descriptor method below casts
		// it to ComposeableAdapterFactory, so a factory of any other type makes those methods
		// throw ClassCastException.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The list is null only before the first call: the super call creates it and fills the
		// inherited descriptors, and the six calls below append this class's ones after them in
		// that order.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addGenerationParameterPropertyDescriptor(object);
			addFolderPropertyDescriptor(object);
			addCompositionPropertyDescriptor(object);
			addPrefixClassPropertyDescriptor(object);
			addDestinationProjectPropertyDescriptor(object);
			addDestinationFolderPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Generation Parameter feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected void addGenerationParameterPropertyDescriptor(Object object) {
		// Passing the root adapter factory lets the descriptor find item providers for values of
		// any type in the composed factory; the three flags make the value settable, single-line
		// and with sorted choices, and no image, category or filter flags are set.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacAbstractDialogFolderView_generationParameter_feature"),
				getString(
						"_UI_PropertyDescriptor_description",
						"_UI_PacAbstractDialogFolderView_generationParameter_feature",
						"_UI_PacAbstractDialogFolderView_type"),
				PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GENERATION_PARAMETER,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Folder feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected void addFolderPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacAbstractDialogFolderView_folder_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_PacAbstractDialogFolderView_folder_feature",
						"_UI_PacAbstractDialogFolderView_type"),
				PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__FOLDER,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Composition feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected void addCompositionPropertyDescriptor(Object object) {
		// Unlike the generation parameter and folder descriptors, this one leaves choices unsorted
		// and shows values with the generic value icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacAbstractDialogFolderView_composition_feature"),
				getString(
						"_UI_PropertyDescriptor_description",
						"_UI_PacAbstractDialogFolderView_composition_feature",
						"_UI_PacAbstractDialogFolderView_type"),
				PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__COMPOSITION,
				true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Prefix Class feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected void addPrefixClassPropertyDescriptor(Object object) {
		// Built with the same settable, single-line, unsorted settings and generic value icon as
		// the composition descriptor; only the feature and its strings differ.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacAbstractDialogFolderView_prefixClass_feature"),
				getString(
						"_UI_PropertyDescriptor_description",
						"_UI_PacAbstractDialogFolderView_prefixClass_feature",
						"_UI_PacAbstractDialogFolderView_type"),
				PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__PREFIX_CLASS,
				true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Destination Project feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected void addDestinationProjectPropertyDescriptor(Object object) {
		// Same descriptor settings as the composition and prefix class entries, keyed to the
		// destination project feature.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacAbstractDialogFolderView_destinationProject_feature"),
				getString(
						"_UI_PropertyDescriptor_description",
						"_UI_PacAbstractDialogFolderView_destinationProject_feature",
						"_UI_PacAbstractDialogFolderView_type"),
				PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__DESTINATION_PROJECT,
				true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Destination Folder feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected void addDestinationFolderPropertyDescriptor(Object object) {
		// Same descriptor settings again, keyed to the destination folder feature, and the last
		// descriptor appended by getPropertyDescriptors.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_PacAbstractDialogFolderView_destinationFolder_feature"),
				getString(
						"_UI_PropertyDescriptor_description",
						"_UI_PacAbstractDialogFolderView_destinationFolder_feature",
						"_UI_PacAbstractDialogFolderView_type"),
				PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__DESTINATION_FOLDER,
				true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to
	 * deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, an
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or an
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		// Filled once: the super call adds the inherited children features, then the generation
		// header and GC lines features are appended; getChildren and the add, remove and move
		// commands all read this cached list.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures
					.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GENERATION_HEADER);
			childrenFeatures
					.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GC_LINES);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Returns the inherited choice unchanged, so the feature a new or dropped child goes into
		// is picked from the children features listed above by the superclass logic.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public String getText(Object object) {
		// The cast throws ClassCastException if the object is not a PacAbstractDialogFolderView.
		String name = ((PacAbstractDialogFolderView) object).getName();
		// A name such as "X1" gives the type label, a space and "X1"; a null or empty name gives
		// the type label alone, with no trailing space.
		return name != null && name.length() != 0 ? getString(
				"_UI_PacAbstractDialogFolderView_type")
				+ " " + name : getString("_UI_PacAbstractDialogFolderView_type");
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch so cached children already reflect the change when viewers are
		// told to refresh.
		updateChildren(notification);

		// getFeatureID with this class converts the notified feature to this class's own feature
		// ID numbering, which the case values below are compared against.
		switch (notification
				.getFeatureID(PacAbstractDialogFolderView.class)) {
			// label-only changes
			case 18 :
			case 19 :
			case 22 :
			case 23 :
				// The flags mean no content refresh and a label update, so the viewer only redraws
				// this item's text and icon.
				fireNotifyChanged(new ViewerNotification(notification,
						notification.getNotifier(), false, true));
				return;
			// containment changes
			case 20 :
			case 21 :
				// The flags mean a content refresh without a label update, so the viewer rebuilds
				// this item's child list.
				fireNotifyChanged(new ViewerNotification(notification,
						notification.getNotifier(), true, false));
				return;
		}
		// Any feature ID not matched above, including those of inherited features, is left to the
		// superclass handling.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors,
			Object object) {
		// Inherited child choices come first; the entries below then offer three kinds of object
		// for the generation header feature and nine kinds for the GC lines feature.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each call asks the factory for new prototype objects, so every request for new-child
		// descriptors builds a fresh set.
		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GENERATION_HEADER,
						PacbaseFactory.eINSTANCE.createPacGenerationHeader()));

		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GENERATION_HEADER,
						PacbaseFactory.eINSTANCE
								.createPacLibrarySubstitutionGenerationHeader()));

		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GENERATION_HEADER,
						PacbaseFactory.eINSTANCE
								.createPacSourceInheritanceGenerationHeader()));

		// From here on each entry targets the GC lines feature, each with a different line or
		// generation element type from the factory.
		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GC_LINES,
						PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GC_LINES,
						PacbaseFactory.eINSTANCE
								.createPacBlockBaseGenerationElement()));

		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GC_LINES,
						PacbaseFactory.eINSTANCE
								.createPacGenerationElementGuide()));

		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GC_LINES,
						PacbaseFactory.eINSTANCE
								.createPacGenerationElementVirtual()));

		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GC_LINES,
						PacbaseFactory.eINSTANCE
								.createPacGenerationElementFromGuide()));

		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GC_LINES,
						PacbaseFactory.eINSTANCE
								.createPacGenerationElementFromVirtual()));

		// The last three entries are input-aid variants of the GC line types offered above.
		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GC_LINES,
						PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GC_LINES,
						PacbaseFactory.eINSTANCE
								.createPacGenElemFromGuideInputAid()));

		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GC_LINES,
						PacbaseFactory.eINSTANCE
								.createPacGenElemFromVirtualInputAid()));
	}

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child,
			Collection selection) {
		// True only when the feature is one of the three inherited documentation features,
		// compared by identity against the kernel package literals.
		boolean qualify = feature == KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION
				|| feature == KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION
				|| feature == KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION;

		if (qualify) {
			// For those features the menu text is built from three values in order: child type,
			// feature name and owner type, so each documentation entry is labelled with the
			// feature it will go into.
			return getString("_UI_CreateChild_text2", new Object[]{
					getTypeText(child), getFeatureText(feature),
					getTypeText(owner)});
		}
		// Every other feature gets the superclass's default create-child text.
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		// getString calls and every property descriptor above resolve their keys through this
		// plugin instance.
		return PacbaseEditPlugin.INSTANCE;
	}

}
