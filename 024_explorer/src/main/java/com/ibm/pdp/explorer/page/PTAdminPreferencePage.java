/*
 * Builds a workbench preference page with two check boxes, for delete and move action control,
 * plus one group from each registered admin contributor, all backed by one instance-scope
 * preference node opened in the constructor. createContents lays out the widgets and then calls
 * setInitialValues, which reads the stored booleans and lets each contributor load its own values
 * from the same node. On OK or Apply, updatePreferences writes back only the check boxes that are
 * enabled and then hands the node to every contributor. The check boxes are disabled while admin
 * preferences are enabled, so their stored values are not rewritten in that state.
 */
package com.ibm.pdp.explorer.page;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTAdminPrefPageContributor;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.preferences.service.IPTPreferencesConstants;
import com.ibm.pdp.preferences.service.PTPreferencesService;

import java.util.Collection;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Page to set Administration Preferences. The controls are disabled when the
 * administration preferences are enabled.
 */
public class PTAdminPreferencePage extends PreferencePage implements 
  IWorkbenchPreferencePage, 
  IPTPreferencesConstants {

  public static final String copyright = "" + //$NON-NLS-1$
    "Licensed Materials - Property of Example Vendor" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "(C) Copyright Example Vendor 2010, 2018." + "   " + //$NON-NLS-1$ //$NON-NLS-2$
    "All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by " + //$NON-NLS-1$
    "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$ 

  /** Page identifier */
  public static final String _ID = PTAdminPreferencePage.class.getName() + "_ID"; //$NON-NLS-1$

  private Button _ckbDeleteActionControl;
  private Button _ckbMoveActionControl;

  /**
   * Shared preference node: the page and every contributor read from it in setInitialValues and
   * write to it in updatePreferences.
   */
  private IEclipsePreferences _adminPrefs;

  public PTAdminPreferencePage() {
    // Fixed node name; the page does not derive it from its own identifier.
    _adminPrefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.admin.preferences_ID"); //$NON-NLS-1$
  }

  @Override
  protected Control createContents(Composite parent) {
    Composite composite = PTWidgetTool.createComposite(parent, 1, false);

    // Registers context help on the parent, using the id from getContextId.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

    Group actionControl = PTWidgetTool.createGroup(composite, 1, PTPageLabel._ACTION_CONTROL_GROUP_LABEL);

    _ckbDeleteActionControl = PTWidgetTool.createCheckBox(actionControl, PTPageLabel._DELETE_ACTION_CONTROL_LABEL);
    _ckbMoveActionControl   = PTWidgetTool.createCheckBox(actionControl, PTPageLabel._MOVE_ACTION_CONTROL_LABEL);

    // Contributor groups are added after the built-in action control group, so they appear below
    // it, in the iteration order of the contributor map's values.
    Collection<IPTAdminPrefPageContributor> adminPageContributors = PTModelManager.getAdminPrefPageContributors().values();
    for (IPTAdminPrefPageContributor adminPageContributor : adminPageContributors) {
      adminPageContributor.createGroup(composite);
    }

    // Has to run after every widget and contributor group exists, because it sets check box
    // selections and lets contributors fill their controls.
    setInitialValues();
    return composite;
  }

  private String getContextId() {
    return "com.ibm.pdp.doc.cshelp.pref_admin"; //$NON-NLS-1$
  }

  @Override
  public void init(IWorkbench workbench) {
  }

  @Override
  protected void performApply() {
    updatePreferences();
    super.performApply();
  }

  @Override
  protected void performDefaults() {
    // Only delegates to the parent; the two check boxes are not reset here.
    super.performDefaults();
  }

  @Override
  public boolean performOk() {
    updatePreferences();
    return super.performOk();
  }

  private void setInitialValues() {

    // admin usage
    String prefKey = PTPreferencesService.getPreferenceKey("kernel", "design.deleteActionControl"); //$NON-NLS-1$ //$NON-NLS-2$
    // A missing key reads as false, so both boxes start unchecked on a fresh node.
    boolean prefDeleteActionCtrl = _adminPrefs.getBoolean(prefKey, false);
    _ckbDeleteActionControl.setSelection(prefDeleteActionCtrl);
    // The enabled state also guards the write in updatePreferences, so a box disabled here is
    // never saved.
    _ckbDeleteActionControl.setEnabled(!PTPreferencesService.isAdminPreferencesEnabled());

    prefKey = PTPreferencesService.getPreferenceKey("kernel", "design.moveActionControl"); //$NON-NLS-1$ //$NON-NLS-2$
    boolean prefMoveActionCtrl = _adminPrefs.getBoolean(prefKey, false);
    _ckbMoveActionControl.setSelection(prefMoveActionCtrl);
    _ckbMoveActionControl.setEnabled(!PTPreferencesService.isAdminPreferencesEnabled());   

    // admin usage
    Collection<IPTAdminPrefPageContributor> adminPageContributors = PTModelManager.getAdminPrefPageContributors().values();
    for (IPTAdminPrefPageContributor adminPageContributor : adminPageContributors) {
      adminPageContributor.setInitialValues(_adminPrefs);
    }
  }

  private void updatePreferences() {

    // A disabled box keeps its stored value; only enabled boxes are written.
    if (_ckbDeleteActionControl.isEnabled()) {
      String prefKey = PTPreferencesService.getPreferenceKey("kernel", "design.deleteActionControl"); //$NON-NLS-1$ //$NON-NLS-2$
      _adminPrefs.putBoolean(prefKey, _ckbDeleteActionControl.getSelection());
    }

    if (_ckbMoveActionControl.isEnabled()) {
      String prefKey = PTPreferencesService.getPreferenceKey("kernel", "design.moveActionControl"); //$NON-NLS-1$ //$NON-NLS-2$
      _adminPrefs.putBoolean(prefKey, _ckbMoveActionControl.getSelection());
    }    

    // Admin Preferences
    Collection<IPTAdminPrefPageContributor> adminPageContributors = PTModelManager.getAdminPrefPageContributors().values();
    // Contributors are always asked to save, whatever the state of the two check boxes.
    for (IPTAdminPrefPageContributor adminPageContributor : adminPageContributors) {
      adminPageContributor.updatePreferences(_adminPrefs);
    }
  }


}
