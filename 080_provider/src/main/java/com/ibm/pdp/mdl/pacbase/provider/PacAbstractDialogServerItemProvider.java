/*
 * Adapts a PacAbstractDialogServer model object for EMF editors, giving them its property sheet
 * entries, tree children, label text, change notifications and the child objects a user may create
 * under it. Property descriptors and children features are each built once on first request and
 * cached in inherited fields, so later calls return the same list. Model changes arrive in
 * notifyChanged, which refreshes cached children and then tells viewers whether to update only the
 * label or the contents. Every display string is looked up by key through the resource locator
 * returned at the end of the class.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.provider.RadicalEntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class PacAbstractDialogServerItemProvider
	extends RadicalEntityItemProvider
	implements	
		IEditingDomainItemProvider,	
		IStructuredItemContentProvider,	
		ITreeItemContentProvider,	
		IItemLabelProvider,	
		IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";



	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public PacAbstractDialogServerItemProvider(AdapterFactory adapterFactory) {
		// The factory is kept by the superclass as adapterFactory. Every property descriptor below
		// casts it to ComposeableAdapterFactory to reach the root factory, so a factory of any
		// other type fails with a ClassCastException on the first getPropertyDescriptors call.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The cached list is null only before the first call, so the descriptors are built once
		// per provider instance. Later calls ignore the object argument and return the list built
		// for the first object.
		if (itemPropertyDescriptors == null) {
			// The inherited call has to come first. It is expected to create
			// itemPropertyDescriptors and put the inherited descriptors at its head, and every add
			// method below dereferences that field.
			super.getPropertyDescriptors(object);

			// The call order sets the order of the thirteen descriptors added here, after the
			// inherited ones. Reordering these lines reorders them in the returned list.
			addDialogTypePropertyDescriptor(object);
			addProgramExternalNamePropertyDescriptor(object);
			addCobolTypePropertyDescriptor(object);
			addMapTypePropertyDescriptor(object);
			addTransactionCodePropertyDescriptor(object);
			addGenerationParameterPropertyDescriptor(object);
			addCobolFolderPropertyDescriptor(object);
			addCobolProjectPropertyDescriptor(object);
			addSkeletonLanguagePropertyDescriptor(object);
			addProxyProjectPropertyDescriptor(object);
			addProxyFolderPropertyDescriptor(object);
			addServiceProjectPropertyDescriptor(object);
			addServiceFolderPropertyDescriptor(object);
		}
		// Returns the shared cached list itself, not a copy, so a caller that changes it changes
		// what every later call returns.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Dialog Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addDialogTypePropertyDescriptor(Object object) {
		// The arguments follow EMF's createItemPropertyDescriptor signature. They are the root
		// adapter factory, the locator, the display name, the description, the feature, then
		// settable true, multi-line false, sort choices false, a generic value image, no category
		// and no filter flags. The description key is filled with the looked-up feature name and
		// type name.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogServer_dialogType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogServer_dialogType_feature", "_UI_PacAbstractDialogServer_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__DIALOG_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Program External Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addProgramExternalNamePropertyDescriptor(Object object) {
		// Uses the same settable, single-line, unsorted settings and generic value image as the
		// dialog type descriptor, bound to the program external name feature.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogServer_programExternalName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogServer_programExternalName_feature", "_UI_PacAbstractDialogServer_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__PROGRAM_EXTERNAL_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cobol Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addCobolTypePropertyDescriptor(Object object) {
		// Follows the same pattern for the Cobol type feature. Only the feature literal and its
		// name key differ from the descriptors above.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogServer_cobolType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogServer_cobolType_feature", "_UI_PacAbstractDialogServer_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__COBOL_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Map Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMapTypePropertyDescriptor(Object object) {
		// Follows the same pattern for the map type feature, with the same editing flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogServer_mapType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogServer_mapType_feature", "_UI_PacAbstractDialogServer_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__MAP_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Transaction Code feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTransactionCodePropertyDescriptor(Object object) {
		// Follows the same pattern for the transaction code feature, with the same editing flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogServer_transactionCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogServer_transactionCode_feature", "_UI_PacAbstractDialogServer_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__TRANSACTION_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Generation Parameter feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addGenerationParameterPropertyDescriptor(Object object) {
		// Unlike its neighbours, this descriptor passes true for sortChoices, so any list of
		// candidate values offered in the property sheet is sorted. It also passes null instead of
		// the generic value image, so no fixed image is supplied.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogServer_generationParameter_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogServer_generationParameter_feature", "_UI_PacAbstractDialogServer_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GENERATION_PARAMETER,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cobol Folder feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addCobolFolderPropertyDescriptor(Object object) {
		// Follows the same settable, single-line, unsorted pattern for the Cobol folder feature.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogServer_cobolFolder_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogServer_cobolFolder_feature", "_UI_PacAbstractDialogServer_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__COBOL_FOLDER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cobol Project feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addCobolProjectPropertyDescriptor(Object object) {
		// Follows the same pattern for the Cobol project feature.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogServer_cobolProject_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogServer_cobolProject_feature", "_UI_PacAbstractDialogServer_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__COBOL_PROJECT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Skeleton Language feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSkeletonLanguagePropertyDescriptor(Object object) {
		// Follows the same pattern for the skeleton language feature.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogServer_skeletonLanguage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogServer_skeletonLanguage_feature", "_UI_PacAbstractDialogServer_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__SKELETON_LANGUAGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Proxy Project feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addProxyProjectPropertyDescriptor(Object object) {
		// Follows the same pattern for the proxy project feature.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogServer_proxyProject_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogServer_proxyProject_feature", "_UI_PacAbstractDialogServer_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__PROXY_PROJECT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Proxy Folder feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addProxyFolderPropertyDescriptor(Object object) {
		// Follows the same pattern for the proxy folder feature.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogServer_proxyFolder_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogServer_proxyFolder_feature", "_UI_PacAbstractDialogServer_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__PROXY_FOLDER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Service Project feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addServiceProjectPropertyDescriptor(Object object) {
		// Follows the same pattern for the service project feature.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogServer_serviceProject_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogServer_serviceProject_feature", "_UI_PacAbstractDialogServer_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__SERVICE_PROJECT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Service Folder feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addServiceFolderPropertyDescriptor(Object object) {
		// This is the last of the thirteen descriptors, so the service folder entry ends the list
		// built by getPropertyDescriptors.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialogServer_serviceFolder_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogServer_serviceFolder_feature", "_UI_PacAbstractDialogServer_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__SERVICE_FOLDER,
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		// Uses the same lazy cache as the property descriptors. The list is built on the first
		// call and shared by every later call for any object.
		if (childrenFeatures == null) {
			// The inherited call must run before the adds, since it is expected to create
			// childrenFeatures and put the inherited features first.
			super.getChildrenFeatures(object);
			// The eight containment features listed here, in this order, decide which child lists
			// the tree shows and in what sequence. They also let commands work out which feature
			// an added, removed or moved child belongs to.
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GG_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GE_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GC_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GO_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__WLINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__CP_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__CS_LINES);
			// The generation header feature comes last, after the seven line lists, so its child
			// follows them in the tree.
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GENERATION_HEADER);
		}
		return childrenFeatures;
	}

	/**
	 * Delegates to the inherited child feature lookup.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Passes straight to the inherited lookup. The GG, GE, GC and GO lists are offered the
		// same nine child kinds below, so the type of a child alone does not tell those lists
		// apart. Which one is chosen depends on the inherited lookup and the feature order set in
		// getChildrenFeatures.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	public String getText(Object object) {
		// The cast requires the object to be a PacAbstractDialogServer; any other object throws a
		// ClassCastException here.
		String label = ((PacAbstractDialogServer)object).getName();
		// A null or zero-length name gives just the looked-up type label. For example, a name
		// "SRV1" gives the type label, one space, then "SRV1".
		return label == null || label.length() == 0 ?
			getString("_UI_PacAbstractDialogServer_type") :
			getString("_UI_PacAbstractDialogServer_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before any viewer notification is fired, so viewers that
		// react to the notification see the updated children.
		updateChildren(notification);

		// Feature IDs are taken relative to PacAbstractDialogServer. Two groups are matched below,
		// and each fires its own viewer notification and returns. IDs in neither group, such as 25
		// or anything below 16, fall through to the inherited handling.
		switch (notification.getFeatureID(PacAbstractDialogServer.class)) {
			// label-only changes
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
				// ViewerNotification's two flags mean no content refresh and a label update, so
				// viewers redraw only this element's text and icon. The return stops the
				// notification from also reaching the inherited handler.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// content changes
			case 21:
			case 22:
			case 23:
			case 24:
			case 26:
			case 27:
			case 28:
			case 29:
				// Here the flags are reversed: the notifier's contents are refreshed but its label
				// is not updated. The return again skips the inherited handler.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// For example, a notification with feature ID 25 matches no case above and reaches this
		// line, so the superclass decides how viewers are told.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// The inherited child descriptors are collected first, and the ones added below follow
		// them in the same collection.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each of the GG, GE, GC and GO line lists is offered the same nine child kinds in the
		// same order, which makes 36 descriptors. With three W line kinds, one CP line, four CS
		// line kinds and three generation header kinds, 47 descriptors are added here. Each call
		// builds fresh prototype objects through PacbaseFactory.eINSTANCE.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		// The GE line list starts here and repeats the nine child kinds offered to the GG list, in
		// the same order.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		// The GC line list repeats the same nine child kinds again.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		// The GO line list is the last of the four that share the nine child kinds.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		// The W line list accepts three different child kinds, none of them shared with the G line
		// lists above.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__WLINES,
				 PacbaseFactory.eINSTANCE.createPacWLineDataElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__WLINES,
				 PacbaseFactory.eINSTANCE.createPacWLineF()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__WLINES,
				 PacbaseFactory.eINSTANCE.createPacWLineText()));

		// The CP line list is offered only one child kind.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__CP_LINES,
				 PacbaseFactory.eINSTANCE.createPacCPLine()));

		// The CS line list is offered four call kinds, each as its own menu entry.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__CS_LINES,
				 PacbaseFactory.eINSTANCE.createPacCSLineSegmentCall()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__CS_LINES,
				 PacbaseFactory.eINSTANCE.createPacCSLineDataElementCall()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__CS_LINES,
				 PacbaseFactory.eINSTANCE.createPacCSLineServerCall()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__CS_LINES,
				 PacbaseFactory.eINSTANCE.createPacCSLineLogicalViewCall()));

		// The generation header feature is offered three header variants. Each one is a separate
		// choice for the same single containment feature.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacGenerationHeader()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacLibrarySubstitutionGenerationHeader()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacSourceInheritanceGenerationHeader()));
	}

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		// Seven features get the longer label: three inherited documentation features and the four
		// line lists. The four line lists share the same nine child kinds, so the feature name in
		// the label is what tells their menu entries apart.
		boolean qualify =
			feature == KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION ||
			feature == KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION ||
			feature == KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION ||
			feature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GG_LINES ||
			feature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GE_LINES ||
			feature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GC_LINES ||
			feature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GO_LINES;

		if (qualify) {
			// The _UI_CreateChild_text2 pattern is filled with the child's type text, the feature
			// text and the owner's type text, in that order.
			return
				getString
					("_UI_CreateChild_text2",
					 new Object[] { getTypeText(child), getFeatureText(feature), getTypeText(owner) });
		}
		// Every other feature, such as W lines or the generation header, uses the inherited label
		// text.
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		// Every getString call in this class resolves its keys through this locator. Keys such as
		// _UI_PacAbstractDialogServer_type must therefore be found in PacbaseEditPlugin's
		// resources.
		return PacbaseEditPlugin.INSTANCE;
	}

}
