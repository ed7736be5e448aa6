package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adapter for a
 * {@link com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader} object.
 * 
 */
public class PacSourceInheritanceGenerationHeaderItemProvider
	extends PacGenerationHeaderItemProvider
	implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
	IItemLabelProvider, IItemPropertySource {
	
	/**
	 * This holds the copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * This constructs an instance from a factory.
	 */
	public PacSourceInheritanceGenerationHeaderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Built once and cached, so only the first object passed in matters.
		if (itemPropertyDescriptors == null) {
			// The superclass fills the list with the generation header descriptors. The one added
			// below is appended after them.
			super.getPropertyDescriptors(object);

			addGeneratedRadicalEntityPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Generated Radical Entity feature.
	 */
	protected void addGeneratedRadicalEntityPropertyDescriptor(Object object) {
		// Unlike the other descriptors, this one sorts its choices and sets no static image. The
		// other flags make it settable and single-line, with no category or filter.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_PacSourceInheritanceGenerationHeader_generatedRadicalEntity_feature"),
			getString("_UI_PropertyDescriptor_description",
				"_UI_PacSourceInheritanceGenerationHeader_generatedRadicalEntity_feature",
				"_UI_PacSourceInheritanceGenerationHeader_type"),
			PacbasePackage.Literals.PAC_SOURCE_INHERITANCE_GENERATION_HEADER__GENERATED_RADICAL_ENTITY,
			true, false, true, null, null, null));
	}

	/**
	 * This returns the PacSourceInheritanceGenerationHeader image.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object,
			getResourceLocator().getImage("full/obj16/PacSourceInheritanceGenerationHeader")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label is fixed and ignores the object's content, so changing a feature never changes
		// the text shown.
		return getString("_UI_PacSourceInheritanceGenerationHeader_type"); //$NON-NLS-1$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and then delegating to the superclass.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		// Every notification, including changes to the generated radical entity, is passed to the
		// superclass unchanged after the children update.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that
	 * can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
