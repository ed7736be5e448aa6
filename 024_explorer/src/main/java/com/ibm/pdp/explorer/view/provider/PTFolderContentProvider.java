/*
 * Builds a tree of folders in which only the folder named UserEntity, compared case-insensitively,
 * has children: the user folders held by the provider given to the constructor. Roots come from a
 * List input. hasChildren and getChildren remember that folder whenever they see it, and getParent
 * hands it back for any folder whose name is a key of the provider's user-folder map. getParent
 * therefore returns null for those folders until the UserEntity folder has been expanded or tested
 * for children.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.page.IPTUserFolderProvider;
import com.ibm.pdp.mdl.kernel.UserEntity;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PTFolderContentProvider implements ITreeContentProvider {

	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Ltd. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * The UserEntity folder last seen by getChildren or hasChildren; it is the parent reported for
	 * every user folder.
	 */
	private PTFolder _userEntityFolder = null;
	private IPTUserFolderProvider _userFolderProvider = null;

	public PTFolderContentProvider(IPTUserFolderProvider provider) {
		_userFolderProvider = provider;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		// Any input other than a List gives an empty root array.
		Object[] results = new Object[0];
		if (inputElement instanceof List<?>) {
			results = ((List<?>) inputElement).toArray();
		}
		return results;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		Object[] children = new Object[0];
		if (parentElement instanceof PTFolder) {
			PTFolder folder = (PTFolder) parentElement;
			if (folder.getName().equalsIgnoreCase(
					UserEntity.class.getSimpleName())) {
				_userEntityFolder = folder;
				// Children are the values of the user-folder map, while getParent matches each
				// folder's name against the keys of that map.
				children = _userFolderProvider.getUserFolders().values()
						.toArray();
			}
		}
		return children;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	@Override
	public Object getParent(Object element) {
		Object parent = null;
		if (element instanceof PTFolder) {
			PTFolder folder = (PTFolder) element;
			if (_userFolderProvider.getUserFolders().containsKey(
					folder.getName())) {
				parent = _userEntityFolder;
			}
		}
		return parent;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	@Override
	public boolean hasChildren(Object element) {
		boolean hasChildren = false;
		if (element instanceof PTFolder) {
			PTFolder folder = (PTFolder) element;
			if (folder.getName().equalsIgnoreCase(
					UserEntity.class.getSimpleName())) {
				_userEntityFolder = folder;
				// Answers from the provider's own flag rather than by counting the folders
				// getChildren would return.
				hasChildren = _userFolderProvider.hasUserFolders();
			}
		}
		return hasChildren;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	@Override
	public void dispose() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface
	 * .viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
