/*
 * Wizard that creates a skeleton entity through one page holding a type combo. When the entity is
 * built, createRadicalObject reads the chosen type. It seeds the skeleton source with the sample
 * code that SkeletonPlugin returns for that type, then records the type itself. The window title,
 * preferred facet and model class lookup work as in the other entity wizards of this package.
 */
package com.ibm.pdp.mdl.skeleton.editor.wizard;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.mdl.skeleton.editor.wizard.page.SkeletonWizardPage;
import com.ibm.pdp.skeleton.framework.SkeletonPlugin;

import org.eclipse.emf.ecore.EClass;

/**
 * The skeleton extension entity creation wizard  
 */
public class SkeletonWizard extends PTRadicalEntityWizard {
  
  /**
   * Copyright
   */ 
  public static final String copyright = 
    "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Northwind Software 2014.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
    "restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$

  /**
   * Constructor
   */
	public SkeletonWizard() {
	  super();
	  String title = PTWizardLabel.getString(PTWizardLabel._ENTITY_WIZARD_TITLE
		, new String[] { SkeletonMessage._SKELETON });
	  setWindowTitle(title);
	}
  
  /**
   * {@inheritDoc}}
   */
  @Override
  public void addPages() {
    // Stored in the inherited field; createRadicalObject casts it back to reach _cbbCobolType,
    // which only exists once the page's controls are created.
    _entityPage = new SkeletonWizardPage("entityPage_ID");
    addPage(_entityPage);
  }
  
  /**
   * {@inheritDoc}}
   */
  @Override
  protected RadicalEntity createRadicalObject() {
    RadicalEntity radicalEntity = super.createRadicalObject();
    // Read and trimmed once, then used for both the sample source and the type, so the two always
    // agree.
    String cobolType = ((SkeletonWizardPage)_entityPage)._cbbCobolType.getText()
      .trim();
    Skeleton skeleton = (Skeleton)
      radicalEntity;
    skeleton.setSource(SkeletonPlugin.getSkeletonExtensionSampleCode(cobolType));
    skeleton.setType(cobolType);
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
    // Lookup by simple class name, which must equal the Ecore classifier name Skeleton.
    return (EClass) SkeletonPackage.eINSTANCE.getEClassifier(Skeleton.class.getSimpleName());
  }
}
