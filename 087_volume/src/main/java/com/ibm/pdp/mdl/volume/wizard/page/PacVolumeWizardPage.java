/*
 * Sets up the volume creation wizard page: title and description are both filled with the
 * localized name of a volume, the banner is the entity banner image, and the help context id links
 * the page to its help topic.
 */
package com.ibm.pdp.mdl.volume.wizard.page;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage;
import com.ibm.pdp.mdl.volume.label.eobject.VolumeEObjectLabel;

/**
 * The page of the new volume wizard: project, package, name and label of the volume.
 */
public class PacVolumeWizardPage extends PTRadicalEntityWizardPage {

  public PacVolumeWizardPage(String pageName) {
    super(pageName);
    String[] parameters = { VolumeEObjectLabel.getString(VolumeEObjectLabel._Volume) };
    setTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_TITLE, parameters));
    setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("entity_banner")); //$NON-NLS-1$
    setDescription(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_DESC, parameters));
  }

  @Override
  protected String getContextId() {
    return "com.ibm.pdp.doc.cshelp.Volume_Crea"; //$NON-NLS-1$
  }
}
