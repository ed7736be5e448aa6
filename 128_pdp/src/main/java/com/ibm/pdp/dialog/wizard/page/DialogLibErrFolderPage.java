/*
 * Specializes the error-label page for dialog generation. Its filter keeps tree folders and
 * elements according to the wizard's generation type and the parent folder's name. C3 is always
 * enabled, and C2 is enabled only for generation types 0 and 1, both read from
 * DialogLibErrGenerateWizard.
 */
package com.ibm.pdp.dialog.wizard.page;

import com.ibm.pdp.dialog.wizard.DialogLibErrGenerateWizard;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;

import java.util.List;

import org.eclipse.jface.viewers.Viewer;

public class DialogLibErrFolderPage
  extends AbstractLibErrFoldersPage {

  public static final String                  copyright =
    "Licensed Materials - Property of Acme Software\n"
      + "5724-T07\n"
      + "(C) Copyright Acme Software 2010, 2011.   All rights reserved.\n"
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with Acme Software.";

  public class ErrFilterDialog
    extends ErrFilter {

    public ErrFilterDialog() {
      super();
    }

    public boolean select(Viewer viewer,
        Object parentElement,
        Object element) {
      // Locations always pass, so the root entries stay visible.
      if (element instanceof IPTLocation)
        return true;
      // The cast requires the page to belong to a DialogLibErrGenerateWizard.
      DialogLibErrGenerateWizard wizard = (DialogLibErrGenerateWizard) getWizard();
      int typeOfGeneration = wizard.getTypeOfGeneration();
      // A folder is kept when its name matches, ignoring case, "PacDialog" for type 0 or
      // "PacDialogServer" for type 2; other types keep no folders.
      if (element instanceof IPTFolder) {
        // type 0 shows dialog folders, type 2 shows dialog server folders
        if (typeOfGeneration == 0) {
          if (((IPTFolder) element).getName()
            .equalsIgnoreCase(PacDialog.class.getSimpleName()))
            return true;
        } else if (typeOfGeneration == 2) {
          if (((IPTFolder) element).getName()
            .equalsIgnoreCase(PacDialogServer.class.getSimpleName()))
            return true;
        }
      } else if (element instanceof IPTElement) {
        // An element is kept when its resource type fits the parent folder: PacDialog and
        // PacScreen under a PacDialog folder, PacDialogServer and PacServer under a
        // PacDialogServer folder. The parent is cast to IPTFolder.
        if (PTModelService
          .getResource(((IPTElement) element).getPath()) instanceof PacDialog) {
          if (((IPTFolder) parentElement).getName()
            .equalsIgnoreCase(PacDialog.class.getSimpleName()))
            return true;
        } else if (PTModelService.getResource(((IPTElement) element)
          .getPath()) instanceof PacDialogServer) {
          if (((IPTFolder) parentElement).getName()
            .equalsIgnoreCase(PacDialogServer.class.getSimpleName()))
            return true;
        } else if (PTModelService.getResource(((IPTElement) element)
          .getPath()) instanceof PacScreen) {
          if (((IPTFolder) parentElement).getName()
            .equalsIgnoreCase(PacDialog.class.getSimpleName()))
            return true;
        } else if (PTModelService.getResource(((IPTElement) element)
          .getPath()) instanceof PacServer) {
          if (((IPTFolder) parentElement).getName()
            .equalsIgnoreCase(PacDialogServer.class.getSimpleName()))
            return true;
        }
      }
      return false;
    }

    public boolean isFilterProperty(Object element,
        String property) {
      // No property change causes this filter to be re-applied.
      return false;
    }
  }

  public DialogLibErrFolderPage(String pageName,
      List<?> availableFolders) {
    super(pageName, availableFolders);
  }

  protected ErrFilter[] getErrFilter() {
    // A single dialog filter is applied to the tree.
    ErrFilter[] filters = { new ErrFilterDialog() };
    return filters;
  }

  protected boolean isCheckBoxC3Enable() {
    // C3 is enabled for every generation type.
    return true;
  }

  protected boolean isCheckBoxC2Enable() {
    DialogLibErrGenerateWizard wizard = (DialogLibErrGenerateWizard) getWizard();
    int typeOfGeneration = wizard.getTypeOfGeneration();
    // C2 is only available for generation types 0 and 1
    if (typeOfGeneration != 0
      && typeOfGeneration != 1) {
      return false;
    } else {
      return true;
    }
  }
}
