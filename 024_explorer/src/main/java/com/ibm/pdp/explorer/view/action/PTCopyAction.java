package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.mdl.kernel.Entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.part.ResourceTransfer;

/**
 * A standard action which places a copy of the selection in the clipboard.
 */
public class PTCopyAction extends SelectionListenerAction implements IPTUpdatableAction {
  /**
   * Registered as the id of this action; the same value is used for every instance.
   */
  public static final String _ID = PTCopyAction.class.getName() + "_ID"; //$NON-NLS-1$
  protected Shell             _shell;
  private Clipboard           _clipboard;

  /*
   * Returns a copy of the array without its null entries.
   */
  private static <T> T[] withoutNulls(T[] array) {
    List<T> list = new ArrayList<T>(array.length);
    for (T item : array) {
      if (item != null) {
        list.add(item);
      }
    }
    return list.toArray(Arrays.copyOf(array, 0));
  }

  /*
   *  Create an array of data objects that represents an element in the control's selection.
   */
  private static Object[] createDataArray(IResource[] resources, Object[] objects, String[] fileNames,
    String names) {
    // Adds one entry per non-empty input, in the same order as createTransferArray, so that
    // data[k] pairs with transfer[k]. For example, with no resources or file names but with
    // objects and names, this gives [objects, names].
    List<Object> result = new ArrayList<Object>(4);
    if (resources.length > 0) {
      result.add(resources);
    }
    if (objects.length > 0) {
      result.add(objects);
    }
    if (fileNames.length > 0) {
      result.add(fileNames);
    }
    if (names.length() > 0) {
      result.add(names);
    }
    return result.toArray();
  }

  /*
   * Create an array of transfer agents that represents an entry in the control's selection.
   */
  private static Transfer[] createTransferArray(IResource[] resources, Object[] objects,
    String[] fileNames, String names) {
    // Must keep the order and conditions of createDataArray. With the inputs in the example above,
    // the result is [LocalTransfer, TextTransfer].
    List<Transfer> result = new ArrayList<Transfer>(4);
    if (resources.length > 0) {
      result.add(ResourceTransfer.getInstance());
    }
    if (objects.length > 0) {
      result.add(LocalTransfer.getInstance());
    }
    if (fileNames.length > 0) {
      result.add(FileTransfer.getInstance());
    }
    if (names.length() > 0) {
      result.add(TextTransfer.getInstance());
    }
    return result.toArray(new Transfer[result.size ()]);
  }

  /**
   * Creates the action.
   * 
   * @param shell
   *          the shell
   * @param clipboard
   *          the clipboard
   * @param id
   *          action definition id for the action
   */
  public PTCopyAction(final Shell shell, final Clipboard clipboard, String id) {
    super(PTViewLabel.getString(PTViewLabel._COPY));
    _shell = shell;
    _clipboard = clipboard;
    setToolTipText(getText());
    setActionDefinitionId(id);
    setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("copy")); //$NON-NLS-1$
    setId(_ID);
  }

  /**
   * Performs the copy action.
   * <p>
   * The <code>File Transfer</code> entry of the <code>Clipboard</code> will contain the name of all files that
   * represent the selection.
   * </p>
   * <p>
   * The <code>Resource Transfer</code> entry of the <code>Clipboard</code> will contain the handles of the resources
   * in the selection (workspace resources only).
   * </p>
   * <p>
   * The <code>Text Transfer</code> entry of the <code>Clipboard</code> will contain a string with each name of the
   * resources contained in the selection.
   * </p>
   */
  public void run() {
    IStructuredSelection selection = getStructuredSelection();
    if (selection.size() > 0) {
      // Shows a wait cursor while the selection is collected; it is reset to the default after the
      // clipboard is set.
      _shell.setCursor(_shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
      try {
      // The arrays are sized to the whole selection. Slots for elements without a file, for
      // rejected elements and for unknown objects stay null until the arrays are compacted. For example, with 3 selected items
      // and the last one rejected, index 2 stays null.
      IResource[] resources = new IResource[selection.size()];
      Object[] objects = new Object[selection.size()];
      String[] fileNames = new String[selection.size()];
      StringBuilder names = new StringBuilder();
      int i = 0;
      IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();
      Iterator<?> iterator = selection.iterator();
      while (iterator.hasNext()) {
        Object object = iterator.next();
        if (object instanceof PTElement) {
          PTElement element = (PTElement) object;
          if (!actionPolicy.acceptAction(IPTActionPolicy.PTActionKind.Copy, element.getDocument().getId())) {
            // Rejected elements do not take a slot
            continue;
          }
          IFile file = element.getFile();
          if (file != null) {
            resources[i] = file;
            objects[i] = element.getDocument();
            fileNames[i] = file.getLocation().toString();
            if (i > 0) {
              names.append("\n"); //$NON-NLS-1$
            }
            names.append(file.getName());
          }
        } else if (object instanceof Entity) {
          Entity eObject = (Entity) object;
          objects[i] = eObject;
        }
        // Advances for every object the policy does not reject, even when nothing was stored in
        // the slot.
        i = i+1;
      }
      
      resources = withoutNulls(resources);
      objects = withoutNulls(objects);
      fileNames = withoutNulls(fileNames);
      // Only the first element decides. An Entity-first selection copies objects and names only,
      // and names is empty because the Entity branch never appends to it.
      if (selection.getFirstElement() instanceof Entity) {
        resources = new IResource[0];
        fileNames = new String[0];
      }
      setClipboard(resources, objects, fileNames, names.toString());
      } finally {
      _shell.setCursor(null);
      }
    }
  }

  /* (non-Javadoc)
   * Method declared on SelectionListenerAction.
   * Returns whether the selection can be copied.
   */
  protected boolean updateSelection(IStructuredSelection selection) {
    // Disabled on a null or empty selection.
    if (selection == null || selection.isEmpty()) {
      return false;
    }
    IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();
    boolean accepted = false;
    Object firstElement = selection.getFirstElement();
    Iterator<?> iterator = selection.iterator();
    while (iterator.hasNext()) {
      Object object = iterator.next();
      // PTElements must share the document type of the first element. One accepted element is
      // enough to enable the action.
      if ((firstElement instanceof PTElement) && (object instanceof PTElement)
        && (((PTElement) object).getDocument().getType().equals(((PTElement) firstElement).getDocument().getType()))) {
        // Once one element is accepted, the policy is no longer asked. The loop still checks the
        // types of the remaining elements.
        if (!accepted) {
          String designId = ((PTElement) object).getDocument().getId();
          if (actionPolicy.acceptAction(IPTActionPolicy.PTActionKind.Copy, designId)) {
            accepted = true;
          }
        }

      } else if ((firstElement instanceof Entity) && (object instanceof Entity)) {
        // The first object iterated is the first element, so an Entity-first selection returns
        // here on the first pass. The rest of the selection is never checked.
        return true;
      } else {
        // A mixed selection, or one of any other type, disables the action.
        return false;
      }
    }
    if (!accepted) {
      return false;
    }
    return true;
  }

  protected void setClipboard(IResource[] resources, Object[] objects, String[] fileNames, String names) {
    try {
      // set the clipboard contents
      Object[] data = createDataArray(resources, objects, fileNames, names);
      Transfer[] dataTypes = createTransferArray(resources, objects, fileNames, names);
      _clipboard.setContents(data, dataTypes);
    } catch (SWTError e) {
      // Only a clipboard that cannot be set is handled; other SWT errors propagate. Each
      // confirmation retries, and declining drops the copy.
      if (e.code != DND.ERROR_CANNOT_SET_CLIPBOARD) {
        throw e;
      }
      String dialogTitle = PTViewLabel.getString(PTViewLabel._COPY_TO_CLIPBOARD_TITLE);
      String dialogMessage = PTViewLabel.getString(PTViewLabel._COPY_TO_CLIPBOARD_MSG);
      if (PTMessageManager.requestConfirm(dialogTitle, dialogMessage)) {
        setClipboard(resources, objects, fileNames, names);
      }
    }
  }

  /**
   * Action update
   * 
   */
  public void update() {
    // Always enables the action; selection-based enablement comes from updateSelection.
    setEnabled(true);

  }

  public void dispose() {
    // Only drops the reference and does not dispose the clipboard. Calling run after this fails on
    // a null clipboard.
    _clipboard = null;
  }
}
