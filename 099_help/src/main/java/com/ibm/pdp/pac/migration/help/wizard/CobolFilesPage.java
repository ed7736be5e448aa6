/*
 * Builds the one wizard page where the user picks the two files used to migrate the entity passed
 * in: a specific COBOL file and a control COBOL file. Each path can be typed in a text field or
 * chosen through a file dialog. Every text change re-runs isPageComplete, which checks both paths
 * and decides whether the wizard may finish. The wizard later reads both paths through the
 * getters, so createControl must have run before they are called.
 */
package com.ibm.pdp.pac.migration.help.wizard;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;

import java.io.File;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class CobolFilesPage extends WizardPage {
// Widgets
private Text _cobolFileName;
private Button _cobolFileNameButton;
private Text _lightCobolFileName;
private Button _lightCobolFileNameButton;
/**
 * Entity being migrated; its name goes into the page title, and its variant and program structure
 * decide whether the control file may be left empty.
 */
private RadicalEntity re;
public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

/**
 * Constructor
 * @param pageName
 * @param re
 */

public CobolFilesPage(String pageName, RadicalEntity re)
{
 super(pageName);
 String title = NLS.bind(Messages.CobolFilesPage_Migration_of, new String[]{re.getName()});
 setTitle(title);
 this.re = re;
}

public void createControl(Composite parent) {

 // Three columns lay out each row as label, text field and Browse button, so the widgets must be
 // created in that order.
 Composite composite = PTWidgetTool.createComposite(parent, 3, false);

 setHelp(composite);
 // Specific Cobol file Cobol:
 Label label = new Label(composite, SWT.LEFT);
 label.setText(Messages.CobolFilesPage_Cobol_file);
 GridData gridData = new GridData();
 gridData.horizontalAlignment = GridData.FILL;
 gridData.verticalAlignment = GridData.CENTER;
 label.setLayoutData(gridData);

 _cobolFileName = PTWidgetTool.createTextField(composite, false, false);
 _cobolFileName.addModifyListener(new ModifyListener() {
  public void modifyText(ModifyEvent e) {
   // setPageComplete makes the wizard query this page again, so the Finish button follows each
   // keystroke.
   setPageComplete(isPageComplete());
  }
 });

 String pbLabel = Messages.CobolFilesPage_Browse;

 _cobolFileNameButton = PTWidgetTool.createPushButton(composite, pbLabel, true);
 _cobolFileNameButton.addSelectionListener(new SelectionAdapter() {

  @Override
  public void widgetSelected(SelectionEvent e) {
   // dlg specifique Cbl
   String extensionCbl = "*.cbl";
   // Only files ending in .cbl are listed when choosing the specific file.
   String[] extensions = {extensionCbl};
   FileDialog dialog = new FileDialog(getShell(), SWT.OPEN | SWT.PRIMARY_MODAL);
   dialog.setFilterExtensions(extensions);
   String fileName = dialog.open();
   // open returns null when the dialog is cancelled, which leaves the typed path unchanged.
   if (fileName != null)
    _cobolFileName.setText(fileName);
  }
 });
 
 // Control Cobol file :
 label = new Label(composite, SWT.LEFT);
 label.setText(Messages.CobolFilesPage_Control_cobol_file);
 gridData = new GridData();
 gridData.horizontalAlignment = GridData.FILL;
 gridData.verticalAlignment = GridData.CENTER;
 label.setLayoutData(gridData);

 _lightCobolFileName = PTWidgetTool.createTextField(composite, false, false);
 _lightCobolFileName.addModifyListener(new ModifyListener() {
  public void modifyText(ModifyEvent e) {
   setPageComplete(isPageComplete());
  }
 });

 _lightCobolFileNameButton = PTWidgetTool.createPushButton(composite, pbLabel, true);
 _lightCobolFileNameButton.addSelectionListener(new SelectionAdapter() {

  @Override
  public void widgetSelected(SelectionEvent e) {
   // dlg light cbl
   String extension = "*";
   // The control file dialog lists every file, with no extension filter.
   String[] extensions = {extension};
   FileDialog dialog = new FileDialog(getShell(), SWT.OPEN | SWT.PRIMARY_MODAL);
   dialog.setFilterExtensions(extensions);
   String fileName = dialog.open();
   if (fileName != null) {
    _lightCobolFileName.setText(fileName);
   }
  }
 });
 setErrorMessage(null);
 setMessage(null);

 setControl(composite);
}

protected String getContextId() {
 return "com.ibm.pdp.doc.cshelp.Migration_01";
}

/**
 * Light cobol file getter.
 * 
 * @return
 */

public String getLightCobolFileName() {
 // Returns the raw field text, which may be empty for programs that do not need a control file.
 return _lightCobolFileName.getText();
}

/**
 * Specific cobol file getter.
 * 
 * @return
 */

public String getSpecificCobolFileName() {
 return _cobolFileName.getText();
}

public boolean isPageComplete() {
 setErrorMessage(null);
 String fileName = _cobolFileName.getText();
 if (fileName == null || fileName.isEmpty())
  return false;
 // Any dot in the path counts, so "/src/PGM.cbl" passes and "/src/PGM" is rejected.
 int pointIndex = fileName.lastIndexOf('.');
 if(pointIndex == -1)
  return false;
 // A separator is required, so a bare name such as "PGM.cbl" with no directory is rejected.
 int fileNameStart = fileName.lastIndexOf(File.separator);
 if(fileNameStart == -1)
  return false;
 fileName = _lightCobolFileName.getText();
 // The control file may be empty only for a PacProgram with the _C_LITERAL variant or the
 // _F_LITERAL structure; performFinish in the wizard applies the same exemption.
 if((fileName != null && !fileName.isEmpty()) 
   || (re instanceof PacProgram && ((((PacProgram)re).getVariante() == PacProgramVariantValues._C_LITERAL 
   || ((PacProgram)re).getProgramStructure().equals(PacProgramStructureValues._F_LITERAL)))))
 {
  return true;
 }
 return false;   
}

/**
 * Set help on cobol file page.
 * @param parent
 */
public void setHelp(Composite parent)
{
 // Attaches the context help id from getContextId to the given composite, so asking for help on
 // this page opens that topic.
 PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
}
}
