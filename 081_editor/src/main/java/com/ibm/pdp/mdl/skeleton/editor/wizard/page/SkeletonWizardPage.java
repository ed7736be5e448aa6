/*
 * Single page of the skeleton creation wizard. It adds a labelled read-only combo of skeleton
 * extension types after the name field of its base page and preselects the first entry.
 * SkeletonWizard reads _cbbCobolType when it builds the entity, both to set the skeleton type and
 * to pick the sample source the skeleton starts with. The combo must therefore exist by then.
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
 * The skeleton entity creation page
 */
public class SkeletonWizardPage extends PTRadicalEntityWizardPage {
  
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
   * Skeleton type for skeleton extension combobox
   */
  public Combo _cbbCobolType;
  
  /**
   * Constructor
   * @param pageName the page name
   */
  public SkeletonWizardPage(String pageName) {
    super(pageName);
    String title = PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_TITLE
      , new String[] { SkeletonMessage._SKELETON });
    setTitle(title);
    // Same generic entity banner as the other entity creation pages.
    setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("entity_banner"));
    String desc = PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_DESC
      , new String[] { SkeletonMessage._SKELETON });
    setDescription(desc);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected String getContextId() {
    // Identifier of the context help for skeleton creation.
    return "com.ibm.pdp.doc.cshelp.sdk_skel_crea";
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected void createGroupAfterName(Composite container) {
    PTWidgetTool.createLabel(container, SkeletonMessage._SKELETON_TYPE + ": ");
    // Read-only combo, so the chosen type is always one of the listed extension types, or empty if
    // the list is empty.
    _cbbCobolType = createReadOnlyDropDownCombo(container);
    _cbbCobolType.setItems(SkeletonPlugin.getSkeletonExtensionType());
    // Selecting index 0 means a type is set without any user action; an empty list leaves the
    // selection unchanged and the text empty.
    _cbbCobolType.select(0);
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
    gd.horizontalAlignment = SWT.FILL;
    // Lets the combo take the leftover horizontal space of its column.
    gd.grabExcessHorizontalSpace = true;
    comboBBB.setLayoutData(gd);
    return comboBBB;
  }
}
