package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.designview.contentprovider.OpenEditorUtil;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.ui.IEditorPart;

/**
 * CommonAction
 *
 * 
 */
public abstract class CommonAction {
	
  /** the view node */
  protected IDesignViewNode _viewNode;
  /** the editor */
  protected IEditorPart _editorPart;
  /** the editing domain */
  protected EditingDomain _editingDomain;
  /** the edited object */
  protected RadicalEntity _radicalEntity;
  /** the command doing the action */
  protected Command _command;
  
	/**
	 * Constructor
	 * 
	 * @param viewNode the view node
	 */
	public CommonAction(IDesignViewNode viewNode) {
		_viewNode = viewNode;
	}

  /**
   * Computes the position of the new item in list
   * 
   * @param node the node (parent of the added item)
   * @param list the list of items (children of the parent node)
   * @return the position
   */
  protected int computeInsertionPosition(IDesignViewNode node, EList<?> list) {
    // The item goes right after the node's data. If the data is not in the list, indexOf gives -1,
    // so the position is 0, the start.
    return list.indexOf(node.getData()) + 1;
  }
  
  /**
   * Fetches the editing domain
   */
  protected void fetchEditingDomain() {
    // get editing domain
    _radicalEntity = getRadicalEntity();
    // The editing domain is looked up from the entity's path relative to its own project. The
    // entity comes from getRadicalEntity(), which replaces any value set earlier.
    IPath relativePath = _radicalEntity.getPath(_radicalEntity.getProject());
    _editingDomain = PTEditorService.getEditingDomain(relativePath);
    _editorPart = OpenEditorUtil.getEditor(_radicalEntity, false);
  }
  
  /**
   * Executes the command linked to the action
   */
  protected void executeCommand() {
    // execute the command:
    if (_command != null) {
      // Running the command through the domain's command stack makes it undoable. A null command
      // means the subclass chose not to act.
      _editingDomain.getCommandStack().execute(_command);
    }
  }
  
  /**
   * Returns the container of the item to add
   * 
   * @return the parent (PacBase model)
   */
  protected abstract Object getContainer();
  
  /**
   * Returns the radical entity of the tree
   * 
   * @return the root of model
   */
  protected abstract RadicalEntity getRadicalEntity();

  /**
   * Define the command to execute
   */
  protected abstract void defineCommand();

  /**
   * Execute action
   */
  public void run() {
	// Resetting first ensures a command left over from an earlier run is not executed again when
	// defineCommand() returns without building one. The domain must be fetched before
	// defineCommand(), because commands are created with _editingDomain.
	_command = null;
    // 1- fetch editing domain linked to the radical entity
    fetchEditingDomain();

    // 2- define specific command
    defineCommand();

    // 3- execute the command:
    executeCommand();
  }
}
