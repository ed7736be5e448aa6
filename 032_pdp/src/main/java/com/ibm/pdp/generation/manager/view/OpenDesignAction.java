/*
 * Opens the design file behind the selected generation-view entry. run takes the first selected
 * GenerationCacheData and resolves its design name through getSharedRadicalEntity. It then opens
 * the resolved entity's file in its default editor, using the project's nature paths to locate it.
 * getSharedRadicalEntity is static and can be called on its own; it changes the global resolving
 * mode of PTEditorService only for the length of its lookup.
 */
package com.ibm.pdp.generation.manager.view;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.generation.manager.GenerationCacheData;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 *
 * Open design
 *
 */
public class OpenDesignAction extends Action {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n"
                                          + "5725-H03\n"
                                          + "(C) Copyright Example Corp. 2014.   All rights reserved.\n"
                                          + "US Government Users Restricted Rights - Use, duplication or " +
                                          		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  GenerationManagerView _view;

  public OpenDesignAction(GenerationManagerView view)
  {
    _view = view;
    setText(Messages.OpenDesignAction_Open_design);
  }

  /**
   * Opens the design of the selected element with a wait cursor
   */
  public void run() {
    Shell shell = Display.getDefault().getActiveShell();
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    IStructuredSelection selection = _view.getSelection();
    if (!selection.isEmpty()) {
      GenerationCacheData data = (GenerationCacheData) selection.getFirstElement();
      // A null result, when no shared resource matches the design name, skips opening and only
      // resets the cursor.
      RadicalEntity re = getSharedRadicalEntity(data.getDesignName());
      if (re != null) {
	List<String> paths = PTNature.getPaths(re.getProject());
	PdpTool.openDefaultEditorWithFile(re.getFile(paths));
      }
    }
    shell.setCursor(null);

  }

  /**
   * looking for radical entity
   * 
   * @return the shared resource
   */
  public static RadicalEntity getSharedRadicalEntity(String logicalDesignEntityPath) {
    // PdpTool.addRPPFolderToFileName turns the logical design path into the file name that is
    // looked up as a workspace path.
    String fileName = PdpTool.addRPPFolderToFileName(logicalDesignEntityPath);
    IPath RealDesignEntityPath = new Path(fileName);
    // The resolving mode is global state in PTEditorService, so the caller's mode is saved here
    // and put back after the lookup. Without that, later lookups elsewhere would keep running in
    // mode 3.
    int originalResolvingMode = PTEditorService.getResolvingMode();
    PTEditorService.setResolvingMode(3);
    RadicalEntity radEntity = PTEditorService.getSharedResource(RealDesignEntityPath);
    // restore the original resolving mode
    PTEditorService.setResolvingMode(originalResolvingMode);
    return radEntity;
  }
}
