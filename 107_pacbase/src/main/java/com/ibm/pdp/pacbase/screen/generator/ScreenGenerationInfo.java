/*
 * Offers screen generation in the explorer, for the PacScreen folder only. getGenerateWizardAction
 * collects every PTShadowElement in the selection of the "pacbase" shadow location for the current
 * location into _selectedElements. The ScreenEntityGenerationAction it returns reads that list
 * back through getSelectedElements. Unlike the dialog-lib-err variant, no element is filtered out
 * by its generation header.
 */
package com.ibm.pdp.pacbase.screen.generator;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.explorer.model.service.PTShadowLocation;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.IPTView;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.mdl.pacbase.PacScreen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScreenGenerationInfo implements IPTGenerate {

  /**
   * Null until a call with a selected location; each such call replaces it.
   */
  List<PTShadowElement> _selectedElements;

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.explorer.plugin.IPTGenerate#getAvailableFolders()
   */
  public List<String> getAvailableFolders() {
    List<String> screenFolderList = new ArrayList<String>();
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
      _selectedElements = new ArrayList<PTShadowElement>();
      while (selectedElements.hasNext()) {
        Object selectedElement = selectedElements.next();
        if (selectedElement instanceof PTShadowElement) {
          // Selection objects that are not shadow elements are skipped.
          _selectedElements.add((PTShadowElement) selectedElement);
        }
      }
      // Null is returned when nothing qualifies, so no generation action is offered.
      if (_selectedElements.size() > 0) {
        return new ScreenEntityGenerationAction(iPTView, this);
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
    return _selectedElements;
  }

}
