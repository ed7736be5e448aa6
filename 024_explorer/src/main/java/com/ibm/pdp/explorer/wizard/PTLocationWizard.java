package com.ibm.pdp.explorer.wizard;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.wizard.page.PTLocationWizardPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * PTLocationWizard Wizard used to create Locations
 */
public class PTLocationWizard extends PTWizard
{
  /**
   * Copyright notice
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  // Private members
  /**
   * PTLocation
   */
  private PTLocation _location;

  /**
   * The only WizardPage
   */
  public PTLocationWizardPage _locationPage;

  /**
   * PTLocationWizard constructor
   */
  public PTLocationWizard(PTLocation location)
  {
    super();
    _location = location;
    setWindowTitle(PTWizardLabel.getString(PTWizardLabel._LOCATION_WIZARD_TITLE));
    setNeedsProgressMonitor(true);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.Wizard#addPages()
   */
  @Override
  public void addPages()
  {
    super.addPages();

    _locationPage = new PTLocationWizardPage("locationPage_ID");
    addPage(_locationPage);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.Wizard#performFinish()
   */
  @Override
  public boolean performFinish()
  {
    Shell shell = getShell();
    // Wait cursor while the location is created and opened.
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

    // Update preferences page
    _locationPage.updatePreferences();

    // Add the PTLocation into the set of current projects and open it
    _location = new PTLocation(_locationPage._txtName.getText());
    // The location is registered before it is saved and stays registered even if the save fails.
    PTModelManager.addLocation(_location);

    if (_location.save())
    {
      // Opened only after a successful save.
      _location.open(true, true);
    }

    // Selected whether or not the save succeeded.
    PTModelManager.setSelectedLocation(_location, true);

    // Restore cursor
    shell.setCursor(null);

    return true;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.Wizard#canFinish()
   */
  @Override
  public boolean canFinish()
  {
    return _locationPage.isPageComplete();
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.explorer.wizard.PTWizard#getData()
   */
  @Override
  public Object getData()
  {
    // Returns the location built in performFinish, or the constructor's argument if Finish was
    // never pressed.
    return _location;
  }
}
