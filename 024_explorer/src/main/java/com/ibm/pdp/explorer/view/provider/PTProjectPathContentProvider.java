/*
 * Supplies tree content for design paths in one of two layouts, chosen by the organization string.
 * In layer mode, a design path shows its layers and each layer shows its project nodes. In tree
 * mode, a design path shows its first root node and each project node shows its children.
 * getChildren, getParent and hasChildren read the current organization on every call, so a value
 * set with setOrganization applies at the next refresh. An organization other than tree or layer
 * gives no children and no parents.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.designpath.PTLayer;
import com.ibm.pdp.explorer.designpath.PTProjectNode;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Project path content provider
 */
@SuppressWarnings("unchecked")
public class PTProjectPathContentProvider implements ITreeContentProvider {
	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Ltd.\n5724-T07\n(C) Copyright Example Ltd. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";
    
	// The organization option
	private String _organization = "layer";
	
	@Override
	public Object[] getElements(Object object) {
		Object[] array = new Object[0];
		if (object instanceof List) {
			array = ((List<PTDesignPath>)object).toArray();
		} else if (object instanceof PTDesignPath) {
			array = getChildren(object);
		}
		return array;
	}

	@Override
	public Object[] getChildren(Object object) {
		Object[] array = new Object[0];
		
		if (getOrganization().equals("tree")) {
			if (object instanceof PTDesignPath) {
				PTDesignPath designPath = (PTDesignPath) object;
				// Only the first root node is shown, and an empty root list gives no children.
				if (designPath.getRootNodes().size() > 0) {
					array = new Object[] {designPath.getRootNodes().get(0)};
				}
			} else if (object instanceof PTProjectNode) {
				PTProjectNode projectNode = (PTProjectNode) object;
				array = projectNode.getChildren().toArray();
			} 
		} else if (getOrganization().equals("layer")) {
			if (object instanceof PTDesignPath) {
				PTDesignPath designPath = (PTDesignPath) object;
				array = designPath.getLayers().toArray();
			} else if (object instanceof PTLayer) {
				PTLayer layer = (PTLayer) object;
				array = layer.getProjectNodes().toArray();
			} 
		}
		
		
		return array;
	}
	
	@Override
	public Object getParent(Object object) {
		Object parent = null;
		// In tree mode, only project nodes report a parent.
		if (getOrganization().equals("tree")) {
			if (object instanceof PTProjectNode) {
				parent = ((PTProjectNode) object).getParent();
			}
		} else if (getOrganization().equals("layer")) {
			if (object instanceof PTDesignPath) {
				parent = null;
			} else if (object instanceof PTLayer) {
				parent = ((PTLayer) object).getDesignPath();
			} else if (object instanceof PTProjectNode) {
				parent = ((PTProjectNode) object).getLayer();
			}
		}

		return parent;
	}

	@Override
	public boolean hasChildren(Object object) {
		// The full child array is built just to test whether it is empty, so the answer always
		// matches getChildren.
		if (getChildren(object).length > 0) {
			return true;
		}
		return false;
	}
	
	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * @return the organization
	 */
	public String getOrganization() {
		// A null organization falls back to layer, so setOrganization(null) restores the default.
		if (_organization == null) {
			return "layer";
		}
		return _organization;
	}

	/**
	 * @param organization the organization to set
	 */
	public void setOrganization(String organization) {
		this._organization = organization;
	}
}
