/*
 * Exports a query result from a serializable view through two JFace wizard pages, both built from
 * the view's serializer configuration. The output page supplies the destination and the attributes
 * page supplies the preferred attributes. On finish, these go to the view's serialize method under
 * a wait cursor, a failure is reported through the message manager, and both pages then save their
 * preferences. addPages must run before canFinish or performFinish, since both read the page
 * fields it sets.
 */
package com.ibm.pdp.explorer.wizard;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.view.IPTSerializableView;
import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;
import com.ibm.pdp.explorer.wizard.page.PTQueryAttributesWizardPage;
import com.ibm.pdp.explorer.wizard.page.PTQueryOutputWizardPage;

import java.util.List;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * PTExportQueryWizard Query Wizard
 */
public class PTExportQueryWizard extends Wizard
{
  /**
   * Copyright notice
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  // Private members
  private IPTSerializableView _serializableView = null;

  /**
   * Output WizardPage
   */
  public PTQueryOutputWizardPage    _queryOutputPage;

  /**
   * Attributes WizardPage
   */
  public PTQueryAttributesWizardPage    _queryAttributesPage;

  /**
   * Serializer configuration
   */
  private PTSerializerConfiguration _serializerConfig = null;

  /**
   * PTExportQueryWizard constructor
   */
  public PTExportQueryWizard(IPTSerializableView serializableView)
  {
    super();

    _serializerConfig = serializableView.getSerializerConfiguration();
    // The first entry of the configuration's title-and-descriptions array becomes the window
    // title; with no configuration, or no such array, the generic export-query title is used
    // instead.
    if (_serializerConfig != null && _serializerConfig.getTitleAndDescriptions() != null)
      setWindowTitle(_serializerConfig.getTitleAndDescriptions()[0]);
    else
      setWindowTitle(PTWizardLabel.getString(PTWizardLabel._EXPORT_QUERY_WIZARD_TITLE));
    setNeedsProgressMonitor(true);
    // Kept so that performFinish can hand the chosen attributes and destination back to the same
    // view for serialization.
    _serializableView = serializableView;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.Wizard#addPages()
   */
  @Override
  public void addPages()
  {
    super.addPages();

    // Both pages receive the same configuration object, which may be null when the view supplies
    // none.
    _queryOutputPage = new PTQueryOutputWizardPage("queryOutput_ID", _serializerConfig);
    addPage(_queryOutputPage);

    _queryAttributesPage = new PTQueryAttributesWizardPage("queryAttributes_ID", _serializerConfig);
    addPage(_queryAttributesPage);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.wizard.Wizard#performFinish()
   */
  @Override
  public boolean performFinish()
  {
    Shell shell = getShell();
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

    // Get attributes list
    List<PTAttributeItem> preferredAttributes = _queryAttributesPage.getPreferredAttributes();
    String destination = _queryOutputPage.getDestination();

    // Export query restult
    try
    {      
       // Any exception from serialize becomes an error message, and execution continues, so
       // preferences are still saved and the wizard still closes when the export fails.
       _serializableView.serialize(preferredAttributes, destination);
    }
    catch (Exception e)
    {
      PTMessageManager.handleError(e.getMessage());
    }

    // Update preferences page
    _queryOutputPage.updatePreferences();      
    // Preferences are saved whether or not the export succeeded.
    _queryAttributesPage.updatePreferences();      
      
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
    // Finish is enabled only when both pages report complete; either page being incomplete keeps
    // it disabled.
    if (_queryOutputPage.isPageComplete() && _queryAttributesPage.isPageComplete())
    {
      return true;
    }

    return false;
  }
}
