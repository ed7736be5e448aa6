/*
 * Opens the description export wizard for the explorer element the action was built with. When
 * run, it compares the element's document type, ignoring case, with the simple class names of
 * program, screen and data aggregate. It then looks up the shared entity at the element's path and
 * opens the wizard for it in a dialog. If the type does not match or no entity is found, nothing
 * is shown.
 */
package com.ibm.pdp.pac.description.action;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pac.description.PacDescriptionLabel;
import com.ibm.pdp.pac.description.wizard.PacExportDescriptionWizard;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * This class defines an action to call the PAC description export wizard
 *
 */
public class PacDescriptionExportAction
    extends Action
{
  /** The copyright */
  static public final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** The element on which the action is applied */
  private IPTElement _element;

  /**
   * Constructor
   *
   * @param element The element on which the action is applied
   */
  public PacDescriptionExportAction(IPTElement element)
  {
    _element = element;
    // The menu label comes from the shared description labels, not from the wizard's own bundle.
    setText(PacDescriptionLabel._EXPORT_THE_DESCRIPTIONS_SUBMENU);
  }

  /**
   * @see org.eclipse.jface.action.Action#run()
   */
  public void run()
  {
    String type = _element.getDocument().getType();

    // This repeats the type test made by the menu contributor, so the action stays inert even if
    // it is built for some other element.
    if (PacProgram.class.getSimpleName().equalsIgnoreCase(type) || PacScreen.class.getSimpleName().equalsIgnoreCase(type) || DataAggregate.class.getSimpleName().equalsIgnoreCase(type))
    {
      RadicalEntity re = PTEditorService.getSharedResource(_element.getPath());
      if (re != null)
      {
        PacExportDescriptionWizard wizard = new PacExportDescriptionWizard(re);
        // Display.getCurrent() is only non-null on the UI thread, so run must be called from a
        // menu or another UI callback.
        Shell shell = Display.getCurrent().getActiveShell();
        WizardDialog dialog = new WizardDialog(shell, wizard);
        // open() blocks until the wizard is closed.
        dialog.open();
      }
    }
  }
}
