package com.ibm.pdp.explorer.model.service;

import org.eclipse.core.resources.IResource;

/**
 * An item of the design explorer model that stands for a workspace resource.
 */
public interface IPTResource {

	/**
	 * @return The workspace resource of this item, or null.
	 */
	public IResource getResource();
}
