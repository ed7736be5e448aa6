/*
 * Wizard that creates a micro pattern code entity through a single page. addPages installs that
 * page. When the entity is built, createRadicalObject reads the type chosen in the page's combo
 * and stores it on the new entity. getEClass supplies the model class from the skeleton package,
 * and getWizardFacet ties the wizard to the preferred facet.
 */
package com.ibm.pdp.mdl.skeleton.editor.wizard;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.mdl.skeleton.editor.wizard.page.MicroPatternCodeWizardPage;

import org.eclipse.emf.ecore.EClass;

/**
 * The micro pattern code entity creation wizard  
 */
public class MicroPatternCodeWizard extends PTRadicalEntityWizard {
  
  /**
   * Copyright
   */ 
  public static final String copyright = 
    "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Northwind Software 2014, 2018.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
    "restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$

  /**
   * Constructor
   */
	public MicroPatternCodeWizard() {
	  super();
	  // The entity wizard title template is filled with the micro pattern code type label.
	  String title = PTWizardLabel.getString(PTWizardLabel._ENTITY_WIZARD_TITLE
		, new String[] { SkeletonMessage._MICRO_PATTERN_CODE_TYPE });
	  setWindowTitle(title);
	}
  
  /**
   * {@inheritDoc}}
   */
  @Override
  public void addPages() {
    // Kept in the inherited _entityPage so createRadicalObject can read its combo later; the cast
    // there needs exactly this page type.
    _entityPage = new MicroPatternCodeWizardPage("entityPage_ID");
    addPage(_entityPage);
  }
  
  /**
   * {@inheritDoc}}
   */
  @Override
  protected RadicalEntity createRadicalObject() {
    RadicalEntity radicalEntity = super.createRadicalObject();
    MicroPatternCode microPatternCode = (MicroPatternCode)
      radicalEntity;
    // The combo exists only after the page's createGroupAfterName has run, so this needs the
    // page's controls to be built; the text is trimmed before it becomes the type.
    microPatternCode.setType(((MicroPatternCodeWizardPage)_entityPage)._cbbMPCodeType.getText()
      .trim());
    return radicalEntity;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public PTFacet getWizardFacet () {
    return PTModelManager.getFacet(PTModelManager.getPreferredFacet());
  }
  
  /**
   * {@inheritDoc}}
   */
  @Override
  public EClass getEClass() {
    // The classifier is looked up by the interface's simple name, so the Java interface and the
    // Ecore class must both be named MicroPatternCode.
    return (EClass) SkeletonPackage.eINSTANCE.getEClassifier(MicroPatternCode.class.getSimpleName());
  }
}
