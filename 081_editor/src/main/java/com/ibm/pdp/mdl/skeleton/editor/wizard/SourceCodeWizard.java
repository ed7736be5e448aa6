/*
 * Wizard that creates a source code entity bound to an existing skeleton, over two pages. The
 * first page picks the project and the skeleton. The second page receives the first and shows that
 * skeleton's overridable properties for editing. When the entity is built, createRadicalObject
 * loads the selected skeleton using the project's paths and links it to the new source code. It
 * then turns each property row from the second page into a SourceProperty whose value is the row's
 * edited default value.
 */
package com.ibm.pdp.mdl.skeleton.editor.wizard;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.SourceProperty;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.mdl.skeleton.editor.wizard.page.SourceCodePropertyWizardPage;
import com.ibm.pdp.mdl.skeleton.editor.wizard.page.SourceCodeWizardPage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * The source code entity creation wizard  
 */
public class SourceCodeWizard extends PTRadicalEntityWizard {
  
  /**
   * Copyright
   */ 
  public static final String copyright = 
    "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Northwind Software 2014.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
    "restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$

  /*
   * Page holding the skeleton properties of the source code
   */
  SourceCodePropertyWizardPage _sourceCodeWizardPage;

  /**
   * Constructor
   */
  public SourceCodeWizard() {
    super();
    String title = PTWizardLabel
      .getString(PTWizardLabel._ENTITY_WIZARD_TITLE, new String[] { SkeletonMessage._SOURCE_CODE });
    setWindowTitle(title);
  }
  
  /**
   * {@inheritDoc}}
   */
  @Override
  public void addPages() {
    // Must be created first, because the property page below takes it as a constructor argument to
    // read the project and skeleton chosen there.
    _entityPage = new SourceCodeWizardPage("entityPage_ID", SkeletonMessage._SOURCE_CODE, "ALL");
    addPage(_entityPage);
    _sourceCodeWizardPage = new SourceCodePropertyWizardPage("propertyPage_ID",
      (SourceCodeWizardPage) _entityPage);
    addPage(_sourceCodeWizardPage);
  }
  
  /**
   * {@inheritDoc}}
   */
  @Override
  protected RadicalEntity createRadicalObject() {
    RadicalEntity radicalEntity = super.createRadicalObject();
    SourceCode sourceCode = (SourceCode) radicalEntity;
    // The project name typed or picked on the first page yields the paths used to locate the
    // skeleton resource.
    List<String> paths = PTNature.getPaths(_entityPage._cbbProjectName.getText());
    // The element selected on the first page; its document is what gets loaded into a Skeleton
    // model object.
    IPTElement skeletonElement = ((SourceCodeWizardPage) _entityPage)._skeleton;
    Skeleton skeleton = (Skeleton) PTResourceManager.loadResource(skeletonElement.getDocument(),
      paths, null);
    sourceCode.setSkeleton(skeleton);
    // Comes from the property page's cache, so it carries any edits and added rows from that
    // page's table; the same list is reused as long as the skeleton choice has not changed.
    List<SkeletonPropertyDescription> skeletonProperties = _sourceCodeWizardPage.getSkeletonProperties();
    // Rows are copied in list order: a row named TARGET with value LIB1 and description "target
    // library" becomes a SourceProperty with exactly those three strings.
    for (SkeletonPropertyDescription skeletonPropertyDescription : skeletonProperties) {
      SourceProperty sourceProperty = SkeletonFactory.eINSTANCE.createSourceProperty();
      sourceProperty.setName(skeletonPropertyDescription.getName());
      sourceProperty.setValue(skeletonPropertyDescription.getDefaultValue());
      sourceProperty.setDescription(skeletonPropertyDescription.getDescription());
      sourceCode.getProperties().add(sourceProperty);
    }
    return radicalEntity;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public PTFacet getWizardFacet() {
    return PTModelManager.getFacet(PTModelManager.getPreferredFacet());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public EClass getEClass() {
    // Simple-name lookup, so the Ecore classifier must be named SourceCode.
    return (EClass) SkeletonPackage.eINSTANCE.getEClassifier(SourceCode.class.getSimpleName());
  }
}
