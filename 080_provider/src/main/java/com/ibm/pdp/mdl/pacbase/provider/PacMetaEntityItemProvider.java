package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacMetaEntity;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a
 * {@link com.ibm.pdp.mdl.pacbase.PacMetaEntity} object.
 */
public class PacMetaEntityItemProvider extends PacRadicalEntityItemProvider
		implements
			IEditingDomainItemProvider,
			IStructuredItemContentProvider, ITreeItemContentProvider,
			IItemLabelProvider, IItemPropertySource {
	static public final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

	/**
	 * This constructs an instance from a factory.
	 */
	public PacMetaEntityItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is
	 * used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}.
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures
					.add(PacbasePackage.Literals.PAC_META_ENTITY__GC_LINES);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the PacMetaEntity image.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/PacMetaEntity")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((PacMetaEntity) object).getAlias();
		return label == null || label.length() == 0
			? getString("_UI_PacMetaEntity_type") //$NON-NLS-1$
			: getString("_UI_PacMetaEntity_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * This handles model notifications by calling
	 * {@link #updateChildren} to update any cached children and
	 * by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Cases are feature IDs of PacMetaEntity.
		switch (notification.getFeatureID(PacMetaEntity.class)) {
			case 3 :
				fireNotifyChanged(new ViewerNotification(notification,
						notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors,
			Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(
				PacbasePackage.Literals.PAC_META_ENTITY__GC_LINES,
				PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add(createChildParameter(
				PacbasePackage.Literals.PAC_META_ENTITY__GC_LINES,
				PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add(createChildParameter(
				PacbasePackage.Literals.PAC_META_ENTITY__GC_LINES,
				PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_META_ENTITY__GC_LINES,
						PacbaseFactory.eINSTANCE
								.createPacGenerationElementVirtual()));

		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_META_ENTITY__GC_LINES,
						PacbaseFactory.eINSTANCE
								.createPacGenerationElementFromGuide()));

		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_META_ENTITY__GC_LINES,
						PacbaseFactory.eINSTANCE
								.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add(createChildParameter(
				PacbasePackage.Literals.PAC_META_ENTITY__GC_LINES,
				PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_META_ENTITY__GC_LINES,
						PacbaseFactory.eINSTANCE
								.createPacGenElemFromGuideInputAid()));

		newChildDescriptors
				.add(createChildParameter(
						PacbasePackage.Literals.PAC_META_ENTITY__GC_LINES,
						PacbaseFactory.eINSTANCE
								.createPacGenElemFromVirtualInputAid()));
	}

}
