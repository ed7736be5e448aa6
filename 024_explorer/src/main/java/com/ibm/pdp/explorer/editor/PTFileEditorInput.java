package com.ibm.pdp.explorer.editor;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.nature.PTNature;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Editor input for file edition based on PT element
 * 
 */
public class PTFileEditorInput extends FileEditorInput {
  
  /**
   * copyright
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      										 "5725-H03\n" + //$NON-NLS-1$
      										 "(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" + //$NON-NLS-1$
      										 "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
 
  // The editor opened PT element
  private PTElement _element = null;
 
	// The ordered list of resolving paths in case of floating PACBASE file
	private List<String> _resolvingPaths = null;
  
  /**
   * Constructs an editor input for given PT element
   * 
   * @param element: The PT element
   * @param resolvingPaths: The ordered list of resolving paths in case of floating PACBASE architecture
   */
  public PTFileEditorInput(PTElement element, List<String> resolvingPaths) {
  	super(element.getFile());
  	_element = element;
  	_resolvingPaths = resolvingPaths;
  }
  
  /**
   * @return the PT element
   */
  public PTElement getElement() {
  	return _element;
  }
  
	/**
	* @return The ordered list of resolving paths
	*/
 	public List<String> getResolvingPaths() {
 		// Never returns null; an empty list is created on first access.
 		if (_resolvingPaths == null) {
 			_resolvingPaths = new ArrayList<String>();
 		}
 		return _resolvingPaths;
 	}
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
	public Object getAdapter(Class adapter) {
    return super.getAdapter(adapter);
  }

	@Override
	public boolean equals(Object obj) {
		// Resolving paths are compared only in floating path mode. In any other mode, equality is
		// the inherited file comparison.
		if (getElement().getLocation().getPathMode().equals("floating")) { //$NON-NLS-1$
			// Get the project resolving paths in each case
			List<String> resolvingPaths = null;
			if (obj instanceof PTFileEditorInput) {
				resolvingPaths = ((PTFileEditorInput) obj).getResolvingPaths();
			}
			else if (obj instanceof IFileEditorInput) {
				IProject project = ((IFileEditorInput) obj).getFile().getProject();
				resolvingPaths = PTNature.getPaths(project.getName());
			}
			else {
				return false;
			}
			
			// Perform equals on resolving paths in case of both with resolving paths
			if (resolvingPaths == null || getResolvingPaths() == null) {
				// If either list is null, they are equal only when both are null.
				if (resolvingPaths != getResolvingPaths()) {
					return false;
				}
			}
			else {  // resolvingPaths != null && getResolvingPaths() != null
				if (resolvingPaths.size() != getResolvingPaths().size()) {
					return false;
				}
				// After the size check, only the first resolving path is compared. For example,
				// [A, B] and [A, C] count as equal.
				if (resolvingPaths.size() > 0 && (! resolvingPaths.get(0).equals(getResolvingPaths().get(0)))) {
					return false;
				}
			}
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		// The inherited hash stays consistent with equals, because equals only adds conditions on
		// top of the inherited comparison.
		return super.hashCode();
	}
}
