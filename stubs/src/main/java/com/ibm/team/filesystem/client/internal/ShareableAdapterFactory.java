/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.internal;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdapterFactory;

import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.ResourceType;

/** Adapts a workspace resource to the shareable of its location, registered on org.eclipse.core.runtime.adapters. */
public class ShareableAdapterFactory implements IAdapterFactory {

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Object adaptable, Class<T> adapterType) {
		IResource resource = (IResource) adaptable;
		if (adapterType != IShareable.class || resource.getLocation() == null) {
			return null;
		}
		return (T) SharingManager.getInstance().findShareable(new PathLocation(resource.getLocation()),
				resource.getType() == IResource.FILE ? ResourceType.FILE : ResourceType.FOLDER);
	}

	public Class<?>[] getAdapterList() {
		return new Class<?>[] { IShareable.class };
	}
}
