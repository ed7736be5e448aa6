package com.ibm.pdp.explorer.editor.tool;

import com.ibm.etools.webtools.flatui.WidgetFactory;
import com.ibm.pdp.explorer.editor.IPTStorageEditorInput;
import com.ibm.pdp.explorer.editor.PTFileEditorInput;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.ui.IEditorInput;

/**
 * Data for editor : model, editor input ... Used by editor contributions
 * 
 *
 */
public class PTEditorData {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + 
    "5725-H03\n" + 
    "(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\n" + 
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	private PTFlatEditor _editor;
	private AdapterFactoryEditingDomain _editingDomain;
	private WidgetFactory _widgetFactory;
	private PTElement _element;
	private RadicalEntity _radicalObject;
	/**
	 * Defaults to true, so the data counts as editable as soon as a non-transient element is set.
	 */
	private boolean _isTransformed = true;
	private IPath _path;
	
	/**
	 * Constructor
	 * 
	 * @param editor editor
	 * @param editingDomain editing domain of model contained in document
	 * @param widgetFactory widget factory
	 */
	public PTEditorData(final PTFlatEditor editor, 
			            final AdapterFactoryEditingDomain editingDomain,
			            final WidgetFactory widgetFactory) {
		_editor = editor;
		_editingDomain = editingDomain;
		_widgetFactory = widgetFactory;
	}
	
	/**
	 * @return editor
	 */
	public PTFlatEditor getEditor() {
		return _editor;
	}
	
	/**
	 * @return editing domain of model
	 */
	public AdapterFactoryEditingDomain getEditingDomain() {
		return _editingDomain;
	}
	
	/**
	 * @return widget factory for editor
	 */
	public WidgetFactory getWidgetFactory() {
		return _widgetFactory;
	}
	
	/**
	 * @return element in edition
	 */
	public PTElement getElement() {
		return _element;
	}
	
	/**
	 * Affect element
	 * Compute associated _path
	 * 
	 * @param element element to affect
	 */
	public void setElement(final PTElement element) {
		_element = element;
		
		// A null element resets the path to an empty path. A non-null element takes the full
		// workspace path of its file when it has one.
		if (_element != null) {
			IFile file = _element.getFile();
			
			if (file != null) {
				_path = file.getFullPath();
			}
		}
		else {
			_path = new Path("");
		}
	}
	
	/**
	 * Get path where element is stored
	 * 
	 * @return path
	 */
	public IPath getPath() {
		return _path;
	}
	
	/**
	 * Check if current element is editable
	 * 
	 * @return <code>true</code> if :
	 * 			<ul>
	 * 				<li>element is defined</li>
	 * 				<li>element is not transient</li>
	 * 				<li>document of element has been transformed</li>
	 * 			</ul>
	 */
	public boolean isEditable() {
		if ((_element == null) ||
		    (_element.isTransient()) ||
		    (! isTransformed())) {
			return false;
		}
		
	    return true;
	}
	
	public RadicalEntity getRadicalObject() {
		return _radicalObject;
	}

	public void setRadicalObject(final RadicalEntity radicalObject) {
		_radicalObject = radicalObject;
	}

	public boolean isTransformed() {
		return _isTransformed;
	}

	public void setTransformed(final boolean isTransformed) {
		_isTransformed = isTransformed;
	}

	/**
	 * Get file paths for current element
	 * 
	 * @return list of paths
	 */
	public List<String> getPaths() {
		// Returns an empty list, never null, when no element or document is set. Transient
		// elements take their paths from a storage editor input; others take the nature paths of
		// the document's project.
		List<String> paths = new ArrayList<String>();
		
		if ((_element != null) && (_element.getDocument() != null)) {
			if (_element.isTransient()) {
				IEditorInput editorInput = getEditor().getEditorInput();
				
				if (editorInput instanceof IPTStorageEditorInput) {
					IPTStorageEditorInput storageEditorInput = (IPTStorageEditorInput)editorInput;
					paths.addAll(storageEditorInput.getResolvingPaths());
				}
			}
			else {
				paths.addAll(PTNature.getPaths(_element.getDocument().getProject()));
			}
		}
		
		return paths;
	}
	
	/**
	 * Get user paths for current element
	 * Take location path mode into account : if location path mode is 'floating', then use editor input paths
	 * 
	 * @return resolving paths
	 */
	public List<String> getResolvingPaths() {
		List<String> resolvingPaths = getPaths();
		
		// The radical object must be set before this call, because its location decides whether
		// the computed paths are replaced.
		PTLocation location = PTModelManager.getLocation(getRadicalObject().getLocation());
		
		// In floating mode, the editor input paths replace the computed ones entirely. Any other
		// input type keeps the computed paths.
		if ((location != null) && (location.getPathMode().equals("floating"))) {
			if (getEditor().getEditorInput() instanceof PTFileEditorInput) {
				PTFileEditorInput editorInput = (PTFileEditorInput)getEditor().getEditorInput();
				resolvingPaths = editorInput.getResolvingPaths();
			}
		}
		
		return resolvingPaths;
	}
	
	/**
	 * Get facet name
	 * 
	 * @param facet facet to retrieve name
	 * @return facet name
	 */
	public String getName(final PTFacet facet) {
		// Falls back to "anonymous" when there is no element or document, and to the document name
		// when none of its facets matches. The alias of the first matching facet wins.
		String name = "anonymous";
		
		if ((_element != null) && (_element.getDocument() != null)) {
			Document metaDocument= _element.getDocument();
			name = metaDocument.getName();
			
			for (Iterator<?> iter = metaDocument.getFacets().iterator(); iter.hasNext(); ) {
				Facet metaFacet = (Facet)iter.next();
				if (metaFacet.getName().equals(facet.getName())) {
					name = metaFacet.getAlias();
					break;
				}
			}
		}
		
		return name;
	}
	
	/**
	 * Get element type for display
	 * 
	 * @param facet facet that handle type
	 * @return type to display
	 */
	public String getDisplayType(final PTFacet facet) {
		String displayType = "unknown";
		
		if ((_element != null) && (_element.getDocument() != null)) {
			displayType = facet.getTypeDisplayName(_element.getDocument().getType());
		}
		
		return displayType;
	}
	
	/**
	 * Dispose data for editor
	 */
	public void dispose() {
		// Only the editor and the radical object are released. The editing domain, widget factory,
		// element and path stay referenced.
		_editor = null;
		_radicalObject = null;
	}
}
