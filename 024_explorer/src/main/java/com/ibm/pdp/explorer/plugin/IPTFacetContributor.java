package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.graphics.Image;

/**
 * 5725-H03
 * Contributor Plugin API.
 */
public interface IPTFacetContributor {
	/**
	 * The PDP Explorer facet contributor API
	 */
	/**
	 * The copyright.
	 */
	static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Returns the name of the facet.
	 * @return the name
	 */
	String getFacetName();

	/**
	 * Returns the facet EPackage
	 * 
	 * @return the EPackage.
	 */
	public EPackage getEPackage();

	/**
	 * Returns the facet Definition EFactory
	 * 
	 * @return the EFactory.
	 */
	EFactory getEFactory();

	/**
	 * Returns the facet predefined folder list
	 * 
	 * @return the folder list.
	 */
	Map<String, PTPredefinedFolder> getFolders();

	/**
	 * Returns the facet content provider for use into an ITreeViewer.
	 * 
	 * @return the ITreeContentProvider.
	 */
	ITreeContentProvider getContentProvider();

	/**
	 * Returns the facet label provider for use into an ITreeViewer.
	 * 
	 * @return the PTFacetLabelProvider.
	 */
	PTFacetLabelProvider getLabelProvider();

	/**
	 * Compute the status according to the short name syntax defined by the Meta model.
	 * 
	 * @param context
	 *            the context folder for the Short Name to be tested (not limited to folders).
	 * @param shortName
	 *            the short name to be tested.
	 * @return the status.
	 */
	IStatus getNameStatus(String context, String shortName);

	/**
	 * Returns the normalized string. Used to reformat a short name so that it actually matches
	 * the constraints given by the Meta model, such as controlling discarding or replacing unallowed characters.
	 * 
	 * @param input
	 *            the potentially invalid string
	 * @return the potentially corrected string
	 */
	String normalize(String input);

	/**
	 * Return the AdapterFactory for the editors.
	 * 
	 * @return the AdapterFactory.
	 */
	AdapterFactory getAdapterFactory();

	/**
	 * Return the wizard for the given entity.
	 * 
	 * @param radicalEntity
	 *            the entity.
	 * @return the wizard.
	 */
	PTRadicalEntityWizard getWizard(RadicalEntity radicalEntity);

	/**
	 * Return the type specific display name. Usually used for file type display into wizards and property pages.
	 * 
	 * @param type
	 *            the RootObject type.
	 * @return the type name.
	 */
	String getTypeDisplayName(String type);

	/**
	 * Return the definitionExtension of the object.
	 * 
	 * @param radicalEntity
	 *            the object
	 * @param creationMode
	 *            is it in creation mode
	 * @return the definitionExtension.
	 */
	RadicalEntityExtension getDefinitionExtension(RadicalEntity radicalEntity, boolean creationMode);

	/**
	 * Return the property of the object that should be displayed in the property page.
	 * 
	 * @param radicalEntity
	 *            the RootObject
	 * @return the property.
	 */
	String getProperty(RadicalEntity radicalEntity);

	/**
	 * Return a context that is known to logically contain the object and therefore to have the same behaviour.
	 * 
	 * @param radicalEntity
	 *            the RootObject.
	 * @return the context.
	 */
	RadicalEntity getKnownObject(RadicalEntity radicalEntity);
	
	/**
	 *    Return the ImageDescriptor for the object.
	 *    @param type the object. NEVER NULL.
	 *    @return the ImageDescriptor.
	 */
	ImageDescriptor getImageDescriptor(String type);

	/**
	 * Return the Image associated to the object.
	 * 
	 * @param type
	 *            the object. NEVER NULL.
	 * @return the image.
	 */
	Image getImage(String type);

	/**
	 * This facet can be use for code generation.
	 * @param type
	 *            the type.
	 * @return true if the type can be generated.
	 */
	boolean isGenerable(String type);

}
