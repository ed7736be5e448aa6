package com.ibm.pdp.explorer.view.provider;

/**
 * Content provider for the export wizard tree: the explorer tree of the location in the given top
 * level mode, without associations and without the display limit, so every element can be
 * checked for export.
 */
public class PTExportWizardContentProvider extends PTElementContentProvider {

  /**
   * Constructor
   * 
   * @param topLevelMode the top level mode (1 by type, 2 by package, 3 by project)
   */
  public PTExportWizardContentProvider(int topLevelMode) {
    super(topLevelMode, false);
    _limitEnabled = false;
  }
}
