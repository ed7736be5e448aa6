package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.server.PTServerAbstractItem;
import com.ibm.pdp.explorer.model.server.PTServerElement;
import com.ibm.pdp.explorer.model.server.PTServerFolder;
import com.ibm.pdp.explorer.model.server.PTServerLocation;
import com.ibm.pdp.explorer.model.server.PTServerPackage;
import com.ibm.pdp.explorer.model.server.PTServerProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content for the server view. Lists are shown flat, and single server items are expanded
 * through getChildren.
 */
public class PTServerElementContentProvider implements ITreeContentProvider {

	/** The top level category. */
	private int _topLevelMode = 1;
	
	/** The option to display empty folder. */
	private boolean _displayEmptyFolder = true;

	
	/**
	 * Default constructor.
	 */
	public PTServerElementContentProvider() {
		_topLevelMode = 1;
		_displayEmptyFolder = true;
	}

	
	/**
	 * Constructor with top level mode.
	 * 
	 * @param topLevelMode the top level mode.
	 */
	public PTServerElementContentProvider(int topLevelMode) {
		_topLevelMode = topLevelMode;
		_displayEmptyFolder = true;
	}

	
	/**
	 * Constructor.
	 * 
	 * @param topLevelMode the top level mode.
	 * @param displayEmptyFolder option to display empty folder: true or false.
	 */
	public PTServerElementContentProvider(int topLevelMode, boolean displayEmptyFolder) {
		_topLevelMode = topLevelMode;
		_displayEmptyFolder = displayEmptyFolder;
	}


	/**
	 * A List input is shown as its own items, in list order. Any other input, including null,
	 * gives an empty array and an empty viewer.
	 */
	public Object[] getElements(Object input) {
		Object[] items = new Object[0];
		if (input instanceof List) {
			items = ((List<?>) input).toArray();
		} else if (input instanceof PTServerAbstractItem) {
			items = getChildren(input);
		}
		return items;
	}


	public Object[] getChildren(Object parentElement) {
		Object[] items = new Object[0];
		
		if (parentElement instanceof PTServerLocation) {
			PTServerLocation location = (PTServerLocation) parentElement;
			if (_topLevelMode == 1) {
				PTModelManager.getPreferredFacet();
			}
		} else if (parentElement instanceof PTServerFolder) {
			PTServerFolder folder = (PTServerFolder) parentElement;
		} else if (parentElement instanceof PTServerPackage) {
			PTServerPackage pkg = (PTServerPackage) parentElement;
			PTModelManager.getPreferredFacet();
		} else if (parentElement instanceof PTServerProject) {
			PTServerProject project = (PTServerProject) parentElement;
			PTModelManager.getPreferredFacet();
		}
		return items;
	}


	/**
	 * Folders report their parent folder, and packages, projects and elements their location. Every other
	 * element yields null.
	 */
	public Object getParent(Object element) {
		PTServerAbstractItem item = null;
		if (element instanceof PTServerFolder) {
			PTServerFolder folder = (PTServerFolder) element;
			item = folder.getParent();
		} else if (element instanceof PTServerPackage) {
			PTServerPackage pkg = (PTServerPackage) element;
			item = pkg.getLocation();
		} else if (element instanceof PTServerProject) {
			PTServerProject project = (PTServerProject) element;
			item = project.getLocation();
		} else if (element instanceof PTServerElement) {
			PTServerElement doc = (PTServerElement) element;
			item = doc.getLocation();
		}
		return item;
	}


	/**
	 * This builds the whole child array only to test its length, so its cost follows getChildren
	 * for every node the viewer checks.
	 */
	public boolean hasChildren(Object element) {
		if (getChildren(element).length > 0) {
			return true;
		}
		return false;
	}

	
	public void dispose() {
		// Nothing to do
	}


	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Nothing to do
	}

	
	/**
	 * Set the top level mode.
	 * 
	 * @param topLevelMode the top level mode.
	 */
	public void setTopLevelMode(int topLevelMode) {
		// The viewer is not refreshed here. The new mode applies only from the next getChildren
		// call.
		_topLevelMode = topLevelMode;
	}


	/**
	 * Returns the displayed folders.
	 * 
	 * @param folders the initial folders.
	 * @return the displayed folders.
	 */
	private List<PTServerFolder> getDisplayedFolders(List<PTServerFolder> folders) {
		List<PTServerFolder> displayedFolders;
		if (!_displayEmptyFolder) {
			displayedFolders = new ArrayList<PTServerFolder>();
			for (PTServerFolder folder : folders) {
			}
		} else {
			// This returns the caller's own list, not a copy, so changing the result changes the
			// input.
			displayedFolders = folders;
		}
		return displayedFolders;
	}

}
