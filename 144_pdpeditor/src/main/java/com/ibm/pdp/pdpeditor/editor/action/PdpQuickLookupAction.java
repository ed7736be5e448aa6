/*
 * Turns the text selected in the COBOL editor into a lookup token and opens the matching design
 * editors. run scans the controller's generation-link sub-references: it takes the anchor project
 * from the entrypoint reference and collects design ids whose reference name equals the token. One
 * id opens directly, several go through a selection dialog, and none gives an information message.
 * isEnabled and run share getToken, so the action is enabled only when run would look something
 * up.
 */
package com.ibm.pdp.pdpeditor.editor.action;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.pdpeditor.editor.Messages;
import com.ibm.pdp.pdpeditor.editor.PdpCobolEditor2;
import com.ibm.pdp.pdpeditor.editor.dialog.PdpEditorDialogLabel;
import com.ibm.pdp.pdpeditor.editor.dialog.PdpSelectDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Quick lookup action
 * opens the design(s) matching the token selected in the cobol editor
 */
public class PdpQuickLookupAction extends Action {

  public static final String copyright = "Licensed Materials - Property of Example Vendor" //$NON-NLS$
      + "\n5725-H03" //$NON-NLS$
      + "\n(C) Copyright Example Vendor 2018.   All rights reserved." //$NON-NLS$
      + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS$

  /**
   * Source of the selection, document and controller; set once in the constructor.
   */
  private PdpCobolEditor2 _editor;

  /**
   * Constructor
   * 
   * @param editor
   */
  public PdpQuickLookupAction(PdpCobolEditor2 editor)
  {
    _editor = editor;
    setText(Messages.PdpCobolEditor2_OPEN_DESIGN);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.action.Action#run()
   */
  @Override
  public void run()
  {
    String token = getToken();
    // An empty token means the selection is not a lookup candidate, so nothing happens.
    if (token.length() == 0)
      return;
    IController controller = _editor.getController();
    String anchorProject = ""; //$NON-NLS-1$
    SortedSet<String> designIds = new TreeSet<String>();
    Iterator<IReference> allSubReferences = controller.getGenerationLink().getSubReferences();
    while (allSubReferences.hasNext())
    {
      IReference subRef = allSubReferences.next();
      // If several entrypoint references exist, the last one wins; such a reference is never
      // matched against the token.
      if (subRef.getRelationName().endsWith("entrypoint")) { //$NON-NLS-1$
        anchorProject = subRef.getProject();
      }
      else if (token.equals(subRef.getName()))
      {
        // The TreeSet drops duplicate ids and keeps them sorted, so first() and the dialog order
        // are stable.
        designIds.add(PTModelService.getDesignId(subRef.getProject(), subRef.getPackage(), subRef.getName(),
            subRef.getMetaType(), subRef.getType()));
      }
    }
    // Without an anchor project, a nature, or an opened location, the action ends silently with no
    // message.
    if (anchorProject.length() > 0)
    {
      PTNature nature = PTNature.getNature(anchorProject);
      if (nature != null)
      {
        IPTLocation location = PTModelService.getLocation(nature.getLocation());
        if (location != null && location.isOpened())
        {
          Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
          // A wait cursor is shown while the location resolves elements and editors open.
          shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
          if (designIds.size() > 0)
          {
            if (designIds.size() == 1)
            {
              String designId = designIds.first();
              // A single id opens only if the location resolves it; otherwise nothing is shown.
              IPTElement element = location.getElement(designId);
              if (element != null) {
                PTEditorService.openEditor(designId, anchorProject);
              }
            }
            else if (designIds.size() > 1)
            {
              // Only ids the location resolves are listed, so the dialog may show fewer entries
              // than designIds, or none.
              List<IPTElement> elements = new ArrayList<IPTElement>();
              for (String designId : designIds)
              {
                IPTElement element = location.getElement(designId);
                if (element != null) {
                  elements.add(element);
                }
              }
              PdpSelectDialog dialog = new PdpSelectDialog(_editor.getSite().getShell(), elements);
              if (dialog.open() == Window.OK)
              {
                for (IPTElement element : dialog.getCheckedElements()) {
                  // Each checked element is opened by its document id in the anchor project.
                  PTEditorService.openEditor(element.getDocument().getId(), anchorProject);
                }
              }
            }
          }
          else
          {
            // Reached when no sub-reference name equals the token; the token is inserted into the
            // message.
            String title = PdpEditorDialogLabel.getString(PdpEditorDialogLabel._INFO_TITLE);
            String[] array = { token };
            String message = PdpEditorDialogLabel.getString(PdpEditorDialogLabel._DESIGN_NOT_FOUND, array);
            MessageDialog.openInformation(shell, title, message);
          }
          // Null restores the shell's default cursor.
          shell.setCursor(null);
        }
      }
    }
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.action.Action#isEnabled()
   */
  @Override
  public boolean isEnabled()
  {
    if (getToken().length() > 0) {
      return true;
    }
    return false;
  }

  /**
   * Returns the lookup token taken from the current selection
   * 
   * @return
   */
  private String getToken()
  {
    String token = ""; //$NON-NLS-1$
    // selected text for quick lookup
    Point range = _editor.getViewer().getSelectedRange();
    String content = _editor.getDocument().get();
    // range.x is the selection offset and range.y its length; the text is trimmed before it is
    // tested.
    String selectedText = content.substring(range.x, range.x + range.y).trim();
    // Any selection that still contains a space after trimming gives an empty token.
    if (selectedText.length() != 0 && !selectedText.contains(" ")) //$NON-NLS-1$
    {
      // Only the part after the last hyphen is kept: "WS-CODE" gives "CODE", and "A-" gives "".
      int index = selectedText.lastIndexOf('-');
      if (index >= 0)
      {
        if (index < selectedText.length()) {
          token = selectedText.substring(index + 1);
        }
      }
      else if (selectedText.length() <= 6) {
        // Without a hyphen, only text of at most six characters qualifies: "ABCDEF" is kept, and
        // "ABCDEFG" yields an empty token.
        token = selectedText;
      }
    }
    return token;
  }
}
