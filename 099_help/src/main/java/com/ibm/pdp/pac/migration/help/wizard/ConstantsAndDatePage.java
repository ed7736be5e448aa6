package com.ibm.pdp.pac.migration.help.wizard;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pac.migration.help.MigrationHelpPlugin;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page with a radio choice: 1 replaces constants with local ones, and 2 keeps constants
 * from the COBOL file. The choice is stored under PREF_MIGRATION_CONSTANTS.
 */
public class ConstantsAndDatePage extends WizardPage {
// Widgets
private Button _replaceWithLocalconstants;
private Button _keepConstantsFromCobolFile;

public static final String PREF_MIGRATION_CONSTANTS = "PREF_MIGRATION_CONSTANTS";
private Preferences _prefs = MigrationHelpPlugin.getDefault().getPluginPreferences();
public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

/**
 * Constructor
 * @param pageName
 * @param re
 */

public ConstantsAndDatePage(String pageName, RadicalEntity re)
{
 super(pageName);
 String title = Messages.ConstantsAndDatePage_Migration_of;
 title = NLS.bind(title, new String[]{re.getName()});
 setTitle(title);
}

public void createControl(Composite parent) {

 Composite composite = PTWidgetTool.createComposite(parent, 1, false);

 setHelp(composite);
 
 String header = Messages.ConstantsAndDatePage_Constants_and_date;
 Group group = PTWidgetTool.createGroup(composite, 1, header);
 GridData gridData = (GridData) group.getLayoutData();
 gridData.horizontalSpan = 3;
 
 String label = Messages.ConstantsAndDatePage_Replace_constants;
 _replaceWithLocalconstants = PTWidgetTool.createRadioButton(group, label, false, 2);
 label = Messages.ConstantsAndDatePage_Keep_constants;
 _keepConstantsFromCobolFile = PTWidgetTool.createRadioButton(group, label, false);
 
 // les boutons sont mis en local pour compatiblité avec les autres constantes 
 int constants = _prefs.getInt(PREF_MIGRATION_CONSTANTS);
 if (constants == 3) // si étendu on pas compatible donc considéré comme litteral
 {
  constants = 2;
 }
 if (constants == 0) // si 0 (cad à init on valide 1)
 {
  constants = 1;
 }
 if (constants == 2) // si 2 : XCS à part
 {
  _keepConstantsFromCobolFile.setSelection(true);
 }
 else // litteral aussi considéré
 {
  _replaceWithLocalconstants.setSelection(true);
 }
 
 setErrorMessage(null);
 setMessage(null);

 setControl(composite);
}

protected String getContextId() {
 return "com.ibm.pdp.doc.cshelp.Migration_02";
}

/**
 * Set help on constants and date page.
 * @param parent
 */
public void setHelp(Composite parent)
{
 PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
}

/**
 * The radio group always holds a value, so the page never blocks the wizard.
 */
public boolean isPageComplete() {
 setErrorMessage(null);
 return true;   
}

public void updatePreferences()
{
 // init + validation des préférences :
 int constants = getConstant();
 // Only 1 or 2 are ever written back, so a stored 0 or 3 is replaced on the next save.
 _prefs.setValue(PREF_MIGRATION_CONSTANTS, constants);
}

public int getConstant(){
 // Stays 1 if neither button is selected.
 int constants = 1; // ICI par défaut on ajoute une sélecion
 if(_replaceWithLocalconstants.getSelection()) // si 1 : localisation
 {
  constants = 1;
 }
 else if(_keepConstantsFromCobolFile.getSelection()) // si 2 : XCS à part
 {
  constants = 2;
 }
 return constants;
}

}
