/*
 * Single page of the micro pattern code creation wizard. After the name field of its base page, it
 * adds a labelled read-only combo that lists the skeleton extension types, with the first one
 * preselected. The wizard reads the combo's text straight from the public field when it builds the
 * entity. That field is therefore non-null only after the page's controls have been created.
 */
package com.ibm.pdp.mdl.skeleton.editor.wizard.page;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.skeleton.framework.SkeletonPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * The micro pattern code entity creation page
 */
public class MicroPatternCodeWizardPage extends PTRadicalEntityWizardPage {
  
  /**
   * Copyright
   */ 
  public static final String copyright = 
    "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Northwind Software 2014, 2015.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
    "restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$
  
  /*
   * Micro pattern code type combo box
   */
  public Combo _cbbMPCodeType;
  
  /**
   * Constructor
   * @param pageName the page name
   */
  public MicroPatternCodeWizardPage(String pageName) {
    super(pageName);
    String title = PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_TITLE
        , new String[] { SkeletonMessage._MICRO_PATTERN_CODE_TYPE });
    setTitle(title);
    // Uses the generic entity banner image from the explorer plugin.
    setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("entity_banner"));
    String desc = PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_DESC
        , new String[] { SkeletonMessage._MICRO_PATTERN_CODE_TYPE });
    setDescription(desc);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected String getContextId() {
    // Identifier of the context help attached to this page.
    return "com.ibm.pdp.doc.cshelp.sdk_mp_crea";
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected void createGroupAfterName(Composite container) {
    PTWidgetTool.createLabel(container, SkeletonMessage._SKELETON_TYPE + ": ");
    // Read-only, so the text can only be one of the listed types, or empty when there are none.
    _cbbMPCodeType = createReadOnlyDropDownCombo(container);
    _cbbMPCodeType.setItems(SkeletonPlugin.getSkeletonExtensionType());
    // Preselecting the first item gives the wizard a type even if the user never opens the combo;
    // with an empty list SWT ignores the index and the text stays empty.
    _cbbMPCodeType.select(0);
  }
  
  /**
   * Create a common read only combo box
   * 
   * @param container the composite containing the control
   * @return the read only combo box
   */
  public static Combo createReadOnlyDropDownCombo(Composite container) {
    Combo comboBBB = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
    GridData gd = new GridData();
    // FILL together with grabbing excess space makes the combo stretch across the remaining width
    // of its grid cell.
    gd.horizontalAlignment = SWT.FILL;
    gd.grabExcessHorizontalSpace = true;
    comboBBB.setLayoutData(gd);
    return comboBBB;
  }
}
