/*
 * Feeds a JFace tree viewer with locations, their folders and the elements inside those folders.
 * getElements turns a List input into the roots. getChildren expands a location into its folders,
 * limited to the names given to the constructor when that list is not empty. It expands a folder
 * into its elements, sorted by project plus document name. getParent walks back up from element to
 * folder to location. hasChildren calls getChildren each time, so a folder is collected and sorted
 * once for the check and again for its children.
 */
package com.ibm.pdp.macro.common.provider;

import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.explorer.model.service.PTShadowFolder;
import com.ibm.pdp.explorer.model.service.PTShadowLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class is the tree generation content provider.
 */
public class CblgenGenerateContentProvider implements ITreeContentProvider {

	/**
	 * Folder names to show under a location; the constructor replaces this list, and an empty list
	 * means every folder is shown.
	 */
	private List _availableMacros = new ArrayList();

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Build a new content provider
	 * 
	 * @param availableFolders
	 */
	public CblgenGenerateContentProvider(List availableFolders) {
		_availableMacros = availableFolders;
	}

	public void dispose() {
	}

	/**
	 * get the children of the parent object
	 * 
	 * @param parent
	 *            the parent object
	 * @return the elements defines below the parent
	 */

	@SuppressWarnings("unchecked")
	public Object[] getChildren(Object parent) {
		Object[] array = new Object[0];

		if (parent instanceof PTShadowLocation) {
			List displayedFolders = new ArrayList();

			PTShadowLocation location = (PTShadowLocation) parent;

			if (!_availableMacros.isEmpty()) {
				// We have a specific list of folders
				for (int i = 0; i < _availableMacros.size(); i++) {
					String folderName = (String) _availableMacros.get(i);
					// Folders appear in the order of the name list, and whatever getFolder returns
					// is added as is.
					PTShadowFolder shadowFolder = location.getFolder(folderName);
					displayedFolders.add(shadowFolder);
				}
			} else {
				displayedFolders = location.getFolders();
			}
			array = displayedFolders.toArray();
		} else if (parent instanceof PTShadowFolder) {
			PTShadowFolder folder = (PTShadowFolder) parent;
			
			// sort the elements by project and name
			ArrayList<PTShadowElement> al = new ArrayList<PTShadowElement>();
			TreeSet<String> ts = new TreeSet<String>();
			HashMap<String, PTShadowElement> hm = new HashMap<String, PTShadowElement>();
			for (int i = 0; i < folder.getElements().size(); i++) {
				if (folder.getElements().get(i) instanceof  PTShadowElement) {
					PTShadowElement  ptElement = folder.getElements().get(i);
					// The sort key joins project and document name with no separator: project "P1"
					// and document "MAC" give "P1MAC". Elements sharing a key overwrite each other
					// in the map, so only the last one is shown.
					String name = ptElement.getProject() + ptElement.getDocument().getName();
					ts. add(name);
					hm.put(name, folder.getElements().get(i));
				}
			}
			// The TreeSet iterates in ascending string order, so "P1MAC" comes before "P2ABC".
			Iterator<String> it = ts.iterator();

			while (it.hasNext()) {
				al.add(hm.get(it.next()));
			}
			array = al.toArray();
			
			return array;
		}
		// Elements and any other objects get no children, which makes elements the leaves of the
		// tree.
		return array;
	}

	/**
	 * Only a List input yields roots; any other input gives an empty tree.
	 */
	public Object[] getElements(Object object) {
		Object[] array = new Object[0];
		if (object instanceof List) {
			array = ((List) object).toArray();
		}
		return array;
	}

	/**
	 * Locations and unknown objects return null, so they count as roots.
	 */
	public Object getParent(Object object) {
		Object parent = null;
		if (object instanceof PTShadowFolder) {
			PTShadowFolder folder = (PTShadowFolder) object;
			parent = folder.getLocation();
		} else if (object instanceof PTShadowElement) {
			PTShadowElement element = (PTShadowElement) object;
			parent = element.getFolder();
		}

		return parent;
	}

	public boolean hasChildren(Object object) {
		if (getChildren(object).length > 0) {
			return true;
		}
		return false;

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
