package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.model.service.IPTProject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.internal.resources.Resource;
import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.IContributorResourceAdapter;

/**
 * The virtual resource of an explorer item (location, project, package, folder or element): it
 * answers the markers of the workspace resources the item stands for, so that the task list and
 * the decorators can treat the item as a resource.
 */
public class PTResource extends Resource implements IContributorResourceAdapter {

	private PTAbstractItem _item;

	public PTResource(PTAbstractItem item) {
		super(new Path(item.getName()).makeAbsolute(), (Workspace) ResourcesPlugin.getWorkspace());
		_item = item;
	}

	/**
	 * @return The workspace resources of the item: its own resource, else those of its elements
	 *         or, for a location, of its projects.
	 */
	public List<IResource> getResources() {
		List<IResource> resources = new ArrayList<IResource>();
		IResource resource = _item.getResource();
		if (resource != null) {
			resources.add(resource);
		} else if (_item instanceof PTLocation) {
			for (Iterator<IPTProject> projects = ((PTLocation) _item).projects(); projects.hasNext();) {
				resources.add(((PTProject) projects.next()).getResource());
			}
		} else {
			Iterator<?> elements = null;
			if (_item instanceof PTFolder) {
				elements = ((PTFolder) _item).elements();
			} else if (_item instanceof PTPackage) {
				elements = ((PTPackage) _item).elements();
			}
			while (elements != null && elements.hasNext()) {
				IResource file = ((PTElement) elements.next()).getFile();
				if (file != null) {
					resources.add(file);
				}
			}
		}
		return resources;
	}

	@Override
	public IMarker[] findMarkers(String type, boolean includeSubtypes, int depth) throws CoreException {
		List<IMarker> markers = new ArrayList<IMarker>();
		for (IResource resource : getResources()) {
			if (resource.exists()) {
				for (IMarker marker : resource.findMarkers(type, includeSubtypes, depth)) {
					markers.add(marker);
				}
			}
		}
		return markers.toArray(new IMarker[markers.size()]);
	}

	@Override
	public int findMaxProblemSeverity(String type, boolean includeSubtypes, int depth) throws CoreException {
		int severity = -1;
		for (IResource resource : getResources()) {
			if (resource.exists()) {
				severity = Math.max(severity, resource.findMaxProblemSeverity(type, includeSubtypes, depth));
			}
		}
		return severity;
	}

	@Override
	public int getType() {
		return _item instanceof PTElement ? IResource.FILE : IResource.FOLDER;
	}

	@Override
	public IResource getAdaptedResource(IAdaptable adaptable) {
		return this;
	}
}
