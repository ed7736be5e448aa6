package com.ibm.pdp.mdl.generic.editor;

import com.ibm.pdp.explorer.editor.IPTStorageEditorInput;
import com.ibm.pdp.explorer.editor.PTFileEditorInput;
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
 * Per-editor state: the owning editor, its editing domain, the edited element, its radical object
 * and the element's workspace path.
 */
public class GenericDesignEditorData {

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014. All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  private GenericDesignFormEditor _editor;
  private AdapterFactoryEditingDomain _editingDomain;
  private PTElement _element;
  private RadicalEntity _radicalObject;
  private IPath _path;

  /**
   * Design editor data.
   *
   * @param editor the editor
   * @param editingDomain the editing domain
   */
  public GenericDesignEditorData(GenericDesignFormEditor editor, AdapterFactoryEditingDomain editingDomain) {
    _editor = editor;
    _editingDomain = editingDomain;
  }

  /**
   * Gets the editor.
   *
   * @return the editor
   */
  public GenericDesignFormEditor getEditor() {
    return _editor;
  }

  /**
   * Gets the editing domain.
   *
   * @return the editing domain
   */
  public AdapterFactoryEditingDomain getEditingDomain() {
    return _editingDomain;
  }

  /**
   * Gets the element.
   *
   * @return the element
   */
  public PTElement getElement() {
    return _element;
  }

  /**
   * Sets the element.
   *
   * @param element the element
   */
  public void setElement(PTElement element) {
    // Null resets the path to an empty path. An element without a file keeps the previous path,
    // and getPath returns null if setElement was never called.
    _element = element;
    if (_element != null) {
      IFile file = _element.getFile();
      if (null != file) {
        _path = file.getFullPath();
      }
    } else {
      _path = new Path("");
    }
  }

  /**
   * Gets the path.
   *
   * @return the path
   */
  public IPath getPath() {
    return _path;
  }

  /**
   * Checks if is editable.
   *
   * @return true, if is editable
   */
  public boolean isEditable() {
    // Without an element, or with a transient one, the editor is read-only.
    if (_element == null || _element.isTransient()) {
      return false;
    }
    return true;
  }

  /**
   * Gets the radical object.
   *
   * @return the radical object
   */
  public RadicalEntity getRadicalObject() {
    return _radicalObject;
  }

  /**
   * Sets the radical object.
   *
   * @param radicalObject the radical object
   */
  public void setRadicalObject(RadicalEntity radicalObject) {
    _radicalObject = radicalObject;
  }

  /**
   * Gets the paths.
   *
   * @return the paths
   */
  public List<String> getPaths() {
    // Returns a new list each call. It is empty when there is no element or document. A transient
    // element takes the paths from a storage input, and any other element takes its project's
    // paths.
    List<String> paths = new ArrayList<String>();
    if (_element != null && _element.getDocument() != null) {
      if (_element.isTransient()) {
        IEditorInput editorInput = getEditor().getEditorInput();
        if (editorInput instanceof IPTStorageEditorInput) {
          IPTStorageEditorInput storageEditorInput = (IPTStorageEditorInput) editorInput;
          paths.addAll(storageEditorInput.getResolvingPaths());
        }
      } else {
        paths.addAll(PTNature.getPaths(_element.getDocument().getProject()));
      }
    }
    return paths;
  }

  /**
   * Gets the resolving paths.
   *
   * @return the resolving paths
   */
  public List<String> getResolvingPaths() {
    List<String> resolvingPaths = getPaths();
    // Requires the radical object to be set. In "floating" path mode with a file input, the
    // input's own resolving paths replace the project paths.
    PTLocation location = PTModelManager.getLocation(getRadicalObject().getLocation());
    if (location != null && location.getPathMode().equals("floating")
        && getEditor().getEditorInput() instanceof PTFileEditorInput) {
      PTFileEditorInput editorInput = (PTFileEditorInput) getEditor().getEditorInput();
      resolvingPaths = editorInput.getResolvingPaths();
    }
    return resolvingPaths;
  }

  /**
   * Gets the name.
   *
   * @param facet the facet
   * @return the name
   */
  public String getName(PTFacet facet) {
    // Falls back to "anonymous" without a document. Otherwise it uses the document name, or the
    // alias of the first facet whose name matches; facet must not be null then.
    String name = "anonymous";
    if (_element != null && _element.getDocument() != null) {
      Document metaDocument = _element.getDocument();
      name = metaDocument.getName();
      for (Iterator<?> ite = metaDocument.getFacets().iterator(); ite.hasNext();) {
        Facet metaFacet = (Facet) ite.next();
        if (metaFacet.getName().equals(facet.getName())) {
          name = metaFacet.getAlias();
          break;
        }
      }
    }
    return name;
  }

  /**
   * Gets the display type.
   *
   * @param facet the facet
   * @return the display type
   */
  public String getDisplayType(PTFacet facet) {
    // Falls back to "unknown" when there is no element or document.
    String displayType = "unknown";
    if (_element != null && _element.getDocument() != null) {
      displayType = facet.getTypeDisplayName(_element.getDocument().getType());
    }
    return displayType;
  }

  /**
   * Dispose.
   */
  public void dispose() {
    // Only the editor and radical object are cleared. After this, getResolvingPaths and the
    // transient branch of getPaths would fail, while the element and editing domain stay set.
    _editor = null;
    _radicalObject = null;
  }
}
