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

/**
 * Folder page of the error label wizard for a screen (type 1) or a server (type 3): the tree shows
 * the screens under the PacDialog folder, or the servers under the PacDialogServer folder.
 */
public class ScreenLibErrFolderPage extends AbstractLibErrFoldersPage {

  public class ErrFilterScreen extends ErrFilter {

    public boolean select(Viewer viewer, Object parentElement, Object element) {
      if (element instanceof IPTLocation)
        return true;
      int typeOfGeneration = ((DialogLibErrGenerateWizard) getWizard()).getTypeOfGeneration();
      String folder = typeOfGeneration == 1 ? PacDialog.class.getSimpleName() : PacDialogServer.class.getSimpleName();
      if (element instanceof IPTFolder)
        return ((IPTFolder) element).getName().equalsIgnoreCase(folder);
      if (element instanceof IPTElement) {
        Object resource = PTModelService.getResource(((IPTElement) element).getPath());
        boolean kept = typeOfGeneration == 1 ? resource instanceof PacScreen : resource instanceof PacServer;
        return kept && ((IPTFolder) parentElement).getName().equalsIgnoreCase(folder);
      }
      return false;
    }

    public boolean isFilterProperty(Object element, String property) {
      return false;
    }
  }

  public ScreenLibErrFolderPage(String pageName, List<?> availableFolders) {
    super(pageName, availableFolders);
  }

  protected ErrFilter[] getErrFilter() {
    ErrFilter[] filters = { new ErrFilterScreen() };
    return filters;
  }

  /**
   * C3 leaves screens and servers out (its listener unchecks them), so it is not offered here.
   */
  protected boolean isCheckBoxC3Enable() {
    return false;
  }

  protected boolean isCheckBoxC2Enable() {
    return ((DialogLibErrGenerateWizard) getWizard()).getTypeOfGeneration() == 1;
  }
}
