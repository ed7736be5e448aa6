/*
 * Offers dialog-lib-err generation in the explorer for the PacDialog and PacScreen folders.
 * getGenerateWizardAction reads the selection of the "pacbase" shadow location for the current
 * location, stores its shadow elements in _selectedElements and returns the menu action. The
 * action later reads that list back through getSelectedElements, so getGenerateWizardAction must
 * run first. A selected screen whose generation header is a source-inheritance header cancels the
 * whole action.
 */
package com.ibm.pdp.pacbase.screen.generator;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.explorer.model.service.PTShadowLocation;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.IPTView;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DialogLibErrGeneration implements IPTGenerate {

  /** The selected pacbase elements */
  List<PTShadowElement> _selectedElements;

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.explorer.plugin.IPTGenerate#getAvailableFolders()
   */
  public List<String> getAvailableFolders() {
    // Folder names are the simple class names, so the list is exactly "PacDialog" then
    // "PacScreen".
    List<String> screenFolderList = new ArrayList<String>();
    screenFolderList.add(PacDialog.class.getSimpleName());
    screenFolderList.add(PacScreen.class.getSimpleName());
    return screenFolderList;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.explorer.plugin.IPTGenerate#getGenerateWizardAction(com.ibm.pdp.explorer.view.IPTView)
   */
  public PTViewAction getGenerateWizardAction(IPTView iPTView) {
    // Retrieve the selection within the current location
    PTLocation location = PTModelManager.getSelectedLocation();
    if (null != location) {
      Iterator<?> selectedElements = PTShadowLocation.getShadowLocation(location.getName(),
          "pacbase").getSelection().iterator();
      // The list is rebuilt on each call with a selected location, which drops the previous
      // selection; with no location the old list is kept.
      _selectedElements = new ArrayList<PTShadowElement>();
      while (selectedElements.hasNext()) {
        Object selectedElement = selectedElements.next();
        if (selectedElement instanceof PTShadowElement) {
          RadicalEntity radical = ((PTShadowElement) selectedElement).getRadicalObject();
          if (radical instanceof PacScreen) {
            PacScreen pacScreen = (PacScreen) radical;
            // One inherited screen anywhere in the selection returns null, even if other elements
            // were already collected.
            if (pacScreen.getGenerationHeader() != null
                && pacScreen.getGenerationHeader() instanceof PacSourceInheritanceGenerationHeader) {
              // Dialog lib err generation for inherited screens is not allowed
              return null;
            }
          }
          // Dialogs, other radicals and screens without an inheritance header are all kept.
          _selectedElements.add((PTShadowElement) selectedElement);
        }
      }
      // An empty selection, or one with no shadow elements, gives null and so no action.
      if (_selectedElements.size() > 0) {
        return new DialogLibErrGenerationAction(iPTView, this);
      }
    }
    return null;
  }

  /**
   * Get the selected elements
   * 
   * @return _selectedElements
   */
  public List<PTShadowElement> getSelectedElements() {
    // Null until getGenerateWizardAction has run with a selected location.
    return _selectedElements;
  }

}
