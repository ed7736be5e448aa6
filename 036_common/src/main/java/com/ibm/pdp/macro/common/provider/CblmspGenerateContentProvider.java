/*
 * Supplies the generation wizard tree: a List input becomes the root items, locations show
 * folders, and folders show their elements sorted by name. At location level the folders are
 * limited to the configured names when that list is non-empty; otherwise all of the location's
 * folders are shown. getParent walks from element to folder to location, and hasChildren reuses
 * getChildren.
 */
package com.ibm.pdp.macro.common.provider;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * CblmspGenerateContentProvider
 * Provider for the pacbase macro element
 */
public class CblmspGenerateContentProvider implements ITreeContentProvider {
	/**
	 * Folder names to show under each location; an empty list means no limit.
	 */
	private List _availableMacros = new ArrayList();

	public CblmspGenerateContentProvider(List availableFolders) {
		_availableMacros = availableFolders;
	}

	/*
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
	}

	/*
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.
	 * Object)
	 */
	public Object[] getChildren(Object parent) {
		Object[] array = new Object[0];
		if (parent instanceof IPTLocation) {
			// Process the location level
			List displayedFolders = new ArrayList();
			IPTLocation location = (IPTLocation) parent;
			// Limitation to available macros
			if (!_availableMacros.isEmpty()) {
				for (int i = 0; i < _availableMacros.size(); i++) {
					String folderName = (String) _availableMacros.get(i);
					// Folders are looked up by name in the configured order, so the tree follows
					// that order rather than the location's own.
					IPTFolder shadowFolder = location.getFolder(folderName);
					displayedFolders.add(shadowFolder);
				}
			} else {
				// If no limitation to available macros
				// displays all folders
				Iterator it = location.folders();
				while (it.hasNext()) {
					displayedFolders.add(it.next());
				}
			}
			array = displayedFolders.toArray();
		} else if (parent instanceof IPTFolder) {
			// Process the folder level
			IPTFolder folder = (IPTFolder) parent;
			// Sort elements
			ArrayList<IPTElement> al = new ArrayList<IPTElement>();
			// The sort key is the project name joined to the document name with no separator, so
			// "P1"+"B" gives "P1B", which sorts before "P2"+"A" = "P2A". Elements with equal keys
			// collapse into one, and the map keeps the last one seen.
			TreeSet<String> ts = new TreeSet<String>();
			HashMap<String, IPTElement> hm = new HashMap<String, IPTElement>();
			Iterator it = folder.elements();
			while (it.hasNext()) {
				IPTElement ptElement = (IPTElement) it.next();
				String name = ptElement.getProject()
						+ ptElement.getDocument().getName();
				ts.add(name);
				hm.put(name, ptElement);
			}
			it = ts.iterator();
			while (it.hasNext()) {
				al.add(hm.get(it.next()));
			}
			array = al.toArray();
			return array;
		}
		return array;
	}

	/*
	 * @see
	 * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java
	 * .lang.Object)
	 */
	public Object[] getElements(Object object) {
		Object[] array = new Object[0];
		if (object instanceof List) {
			// Any input other than a List gives no root items.
			array = ((List) object).toArray();
		}
		return array;
	}

	/*
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.
	 * Object)
	 */
	public Object getParent(Object object) {
		Object parent = null;
		if (object instanceof IPTFolder) {
			IPTFolder folder = (IPTFolder) object;
			parent = folder.getLocation();
		} else if (object instanceof IPTElement) {
			IPTElement element = (IPTElement) object;
			parent = element.getFolder();
		}
		return parent;
	}

	/*
	 * @see
	 * org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse
	 * .jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/*
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang
	 * .Object)
	 */
	public boolean hasChildren(Object parent) {
		// Builds the full child array just to test its length, so for a folder it sorts all of its
		// elements on each call.
		if (getChildren(parent).length > 0) {
			return true;
		}
		return false;
	}
}
