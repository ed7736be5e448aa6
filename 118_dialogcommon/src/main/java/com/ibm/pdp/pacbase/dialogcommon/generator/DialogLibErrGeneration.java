package com.ibm.pdp.pacbase.dialogcommon.generator;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;

/**
 * Dialog library error generation
 *
 */
public class DialogLibErrGeneration implements IPTGenerate {

  /** OS name */
  protected static final String OS_NAME = System.getProperty("osgi.os");

  /** Whether the cobol runtime is present */
  protected static final boolean hasCobolRuntime = System.getProperty("cobol.runtime") != null;

  /** Is the os supported */
  protected static final boolean isOsSupported = "win32".equals(OS_NAME) || hasCobolRuntime; //$NON-NLS-1$

  /** Current selected elements */
  List<IPTElement> _selectedElements;

  /** Copyright */
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
                                         + "5725-H03\n" //$NON-NLS-1$
                                         + "(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
                                         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   */
  public List<String> getAvailableFolders() {
    // Folder names are the simple class names of PacDialog and PacDialogServer. A new list is
    // built on each call.
    List<String> list = new ArrayList<String>();
    // Dialog or server dialog
    list.add(PacDialog.class.getSimpleName());
    list.add(PacDialogServer.class.getSimpleName());
    return list;
  }

  /**
   * {@inheritDoc}
   */
  public PTViewAction getGenerateWizardAction(IPTView view) {
    IPTLocation selectedLocation = PTViewService.getSelectedLocation();
    // If platform supported and any location is selected
    if (isOsSupported && null != selectedLocation) {
      PTViewService.getSelectedLocation();

      Iterator<?> it = PTViewService.getSelection().iterator();
      // The list is replaced on each request that passes the check above. It holds only the
      // elements from the latest selection.
      _selectedElements = new ArrayList<IPTElement>();

      while (it.hasNext()) {
        Object elem = it.next();
        // Only PTElements are kept, other selected objects are skipped
        if (elem instanceof IPTElement) {
          IPTElement ptse = (IPTElement) elem;
          ptse.getDocument();
          _selectedElements.add((IPTElement) elem);
        }
      }

      // If the selection holds no IPTElement, no action is offered.
      if (_selectedElements.size() > 0) {
        // Return the associated action
        return new DialogLibErrGenerationAction(view, this);
      }
    }

    // Null is returned in three cases: osgi.os is not "win32" and no cobol.runtime property is
    // set, no location is selected, or no element was kept.
    return null; // The default action

  }

  /**
   * Get selected elements
   * @return the elements selected when the action was requested
   */
  public List<IPTElement> getSelectedElements() {
    // Null until getGenerateWizardAction has passed its platform and location check at least once.
    return _selectedElements;
  }

  /**
   * The explorer asks the actions for its selected documents: the action is the one built for the
   * explorer view that holds the selection.
   */
  public List<Action> getGenerateWizardActions(List<Document> selectedElements) {
    IPTView view = PTExplorerView.getFromActivePerspective();
    if (view == null)
      return null;
    PTViewAction action = getGenerateWizardAction(view);
    // No action is offered without a selected element; the menu takes no null action.
    return action == null ? null : Collections.<Action>singletonList(action);
  }

}
