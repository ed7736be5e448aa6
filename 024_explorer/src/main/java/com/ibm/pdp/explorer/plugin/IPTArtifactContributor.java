package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.mdl.meta.Document;

import java.util.Collection;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * 5725-H03
 * Contributor Plugin API.
 */
public interface IPTArtifactContributor
	{
	/**
	 * The copyright.
	 */
	static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Return true if the given type is accepted by the contributor.
	 * 
	 * @param type
	 *            the type.
	 * @return true if the type accepted.
	 */
	boolean accept(String type);

	/**
	 * Return all accepted types.
	 * 
	 * @return all accepted types.
	 */
	Collection<String> getAcceptedTypes();

	/**
	 * Return the path of a element in the facet.
	 * 
	 * @param element
	 *            the selected element.
	 * @return the path of the element in the facet.
	 */
	IPath getPath(Document element);

	/**
	 * Return the ImageDescriptor for the type.
	 * 
	 * @param type
	 *            the type.
	 * @return the ImageDescriptor.
	 */
	ImageDescriptor getImageDescriptor(String type);

	/**
	 * Return the Image associated to the type.
	 * 
	 * @param type
	 *            the type.
	 * @return the image.
	 */
	Image getImage(String type);

	}
