/*
 * Specializes the explorer's radical-entity creation wizard for PacVolume. The constructor builds
 * the title from the generic entity-title label with the volume label as argument, and addPages
 * installs a single volume page into the inherited entity page field. getWizardFacet and getEClass
 * tell the base wizard which facet and EMF class the new entity belongs to.
 */
package com.ibm.pdp.mdl.volume.wizard;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.volume.label.eobject.VolumeEObjectLabel;
import com.ibm.pdp.mdl.volume.wizard.page.PacVolumeWizardPage;

import org.eclipse.emf.ecore.EClass;

/**
 * Radical entity creation wizard
 * 
 */
public class PacVolumeWizard extends PTRadicalEntityWizard {

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /** 
   * Constructor
   *
   */
  public PacVolumeWizard() {
  	super();
  	String[] labelArguments = { VolumeEObjectLabel.getString(VolumeEObjectLabel._Volume) };
		setWindowTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_WIZARD_TITLE, labelArguments));
  }

  /**
   * Adds the volume entity page
   */
  public void addPages() {
  	// Does not call the superclass addPages; assigning the inherited _entityPage field lets the
  	// base wizard reach this page.
  	_entityPage = new PacVolumeWizardPage("entityPage_ID");
    addPage(_entityPage);
  }

  /**
   * @see com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard#getWizardFacet()
   */
  public PTFacet getWizardFacet() {
    return PTModelManager.getFacet("kernel");
  }
  
  /**
   * @see com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard#getEClass()
   */
  public EClass getEClass() {
    // Looks up the classifier named after PacVolume's simple name in the Pacbase package and casts
    // it to EClass.
    return (EClass) PacbasePackage.eINSTANCE.getEClassifier(PacVolume.class.getSimpleName());
  }
}
