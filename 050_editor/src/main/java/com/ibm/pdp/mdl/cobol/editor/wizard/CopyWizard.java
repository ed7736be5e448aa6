/*
 * Builds a two-page creation wizard for a Copy entity: a source page where the user picks a
 * project and a skeleton, and a property page bound to that source page. When the entity is
 * created, createRadicalObject takes the entity built by the superclass, loads the chosen skeleton
 * using the project's paths, and attaches it. It then adds one SourceProperty per skeleton
 * property description, seeded with the description's default value. addPages must run before
 * createRadicalObject, because the latter reads both page fields it fills in.
 */
package com.ibm.pdp.mdl.cobol.editor.wizard;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.Copy;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;
import com.ibm.pdp.mdl.skeleton.SourceProperty;
import com.ibm.pdp.mdl.skeleton.editor.wizard.page.SourceCodePropertyWizardPage;
import com.ibm.pdp.mdl.skeleton.editor.wizard.page.SourceCodeWizardPage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * PAC C : Wizard pour l'entit√© COPY
 */
public class CopyWizard
  extends PTRadicalEntityWizard {

  /** copyright */
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /** DÃ©finition de la page de saisie de code source */
  SourceCodePropertyWizardPage _sourceCodeWizardPage;

  /**
   * Constructor
   */
  public CopyWizard() {
    super();
    // The type constant is passed as it stands, without going through KernelLabel as the data
    // wizards do.
    String[] strings = new String[] {CobolMessage._COPY_TYPE}; 
    this.setWindowTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_WIZARD_TITLE, strings));
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard#addPages()
   */
  public void addPages() {
    // Copy source page
    _entityPage = new SourceCodeWizardPage(
    	"entityPage_ID",
      CobolMessage._COPY_TYPE,
      "COBOL"
    ) {
      
      // Both pages return the same help context id, so help shows the same topic on either page.
      protected String getContextId() {
        return "com.ibm.pdp.doc.cshelp.sdk_pgm_crea";
      }
      
    };
    // The source page is added first, so it is shown before the property page.
    addPage(_entityPage);

    // Properties page
    _sourceCodeWizardPage = (new SourceCodePropertyWizardPage(
      "propertyPage_ID",
      (SourceCodeWizardPage) _entityPage
    ) {
      
      protected String getContextId() {
        return "com.ibm.pdp.doc.cshelp.sdk_pgm_crea";
      }
      
    });
    // The property page is built over the source page, so the properties it lists come from the
    // skeleton picked there.
    addPage(_sourceCodeWizardPage);
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard#createRadicalObject()
   */
  protected RadicalEntity createRadicalObject() {
    RadicalEntity entity = super.createRadicalObject();
    // The cast matches getEClass, which names Copy as the class this wizard creates.
    Copy copy = (Copy) entity;
	    
    // Resolution paths of the project chosen in the page's project combo, used to find the
    // skeleton document.
    List<String> paths = PTNature.getPaths(_entityPage._cbbProjectName.getText());
		IPTElement skeleton = (((SourceCodeWizardPage) this._entityPage))._skeleton;
		// The skeleton element picked on the source page is loaded as a resource through the
		// project's paths.
		Skeleton sk = (Skeleton) PTResourceManager.loadResource(skeleton.getDocument(), paths, null);
		copy.setSkeleton(sk);

		// Each description becomes one property in list order; for example, a skeleton with two
		// descriptions yields two properties, each holding its default value.
		for (SkeletonPropertyDescription desc: _sourceCodeWizardPage.getSkeletonProperties()) {
      SourceProperty skeletonProperty = SkeletonFactory.eINSTANCE.createSourceProperty();
	    	skeletonProperty.setName(desc.getName());
	    	skeletonProperty.setValue(desc.getDefaultValue());
	    	skeletonProperty.setDescription(desc.getDescription());
	    	copy.getProperties().add(skeletonProperty);
	    }
    return entity;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public PTFacet getWizardFacet() {
    // The wizard belongs to the "cobol" facet.
    return PTModelManager.getFacet("cobol");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EClass getEClass() {
    // EMF looks up the classifier by name, here the simple class name "Copy" in the Cobol package.
    return (EClass) CobolPackage.eINSTANCE.getEClassifier(Copy.class.getSimpleName());
  }

}
