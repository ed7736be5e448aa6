/*
 * Edits one Pacbase model element in a single-page wizard, choosing the page from the element's
 * runtime type: file-parameter (CD) lines, working-data lines (WLineF or data element) or macro
 * call (CP) lines. The constructor loads the localized titles and sets the window title. addPages
 * creates only the page that matches the element. performFinish hands the save to that page's
 * performFinishTreatment. An element of any other type gets no title, no page and a finish that
 * writes nothing.
 */
package com.ibm.pdp.pacbase.wizard;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.Wizard;

public class CDLineEditWizard
  extends Wizard
{
  /**
   * Static, so shared by every instance; the literal is only a default, replaced by the localized
   * string each time the constructor runs initNLS.
   */
  private static String TITLE_FOR_CDLINE_EDITION = "File parameters edition";

  private static String TITLE_FOR_WLINEF_EDITION = "Working data edition";

  private static String TITLE_FOR_MACRO_EDITION = "Macrostructure edition";

  private CDLineEditWizardPage _cdLineEditWizardPage;

  private WLineFEditWizardPage _wLineFEditWizardPage;

  private MacroEditWizardPage _macroEditWizardPage;

  private WLineEditWizardPage _wLineDEEditWizardPage;

  private String _dsCode;

  private RadicalEntity _radicalEntity;

  private EObject _eObject;

  /**
   * Constructor
   */
  public CDLineEditWizard(EObject eObject, String dsCode, RadicalEntity radicalEntity)
  {
    _eObject = eObject;
    _dsCode = dsCode;
    _radicalEntity = radicalEntity;
    initNLS();
    // The two working-data types share one title, so only three distinct titles exist.
    if (eObject instanceof PacCDLineDataStructure)
    {
      setWindowTitle(TITLE_FOR_CDLINE_EDITION);
    }
    else if (eObject instanceof PacWLineF)
    {
      setWindowTitle(TITLE_FOR_WLINEF_EDITION);
    }
    else if (eObject instanceof PacWLineDataElement)
    {
      setWindowTitle(TITLE_FOR_WLINEF_EDITION);
    }
    else if (eObject instanceof PacCPLine)
    {
      setWindowTitle(TITLE_FOR_MACRO_EDITION);
    }
  }

  @Override
  public void addPages()
  {
    super.addPages();
    // Clearing every page field means performFinish, which acts on the first non-null field, only
    // sees the page created by this call.
    _cdLineEditWizardPage = null;
    _wLineFEditWizardPage = null;
    _macroEditWizardPage = null;
    _wLineDEEditWizardPage = null;
    if (_eObject instanceof PacCDLineDataStructure)
    {
      // Only this branch casts the radical entity to PacProgram, so a CD line must be edited
      // within a program or the cast throws ClassCastException.
      _cdLineEditWizardPage = new CDLineEditWizardPage("com.ibm.pdp.pacbase.wizard.CDLineEditWizardPage",
          (PacCDLineDataStructure) _eObject, _dsCode, (PacProgram) _radicalEntity);
      addPage(_cdLineEditWizardPage);
    }
    else if (_eObject instanceof PacWLineF)
    {
      _wLineFEditWizardPage = new WLineFEditWizardPage("com.ibm.pdp.pacbase.wizard.WLineFEditWizardPage",
          (PacWLineF) _eObject, _dsCode, _radicalEntity);
      addPage(_wLineFEditWizardPage);
    }
    else if (_eObject instanceof PacWLineDataElement)
    {
      _wLineDEEditWizardPage = new WLineEditWizardPage(" com.ibm.pdp.pacbase.wizard.WLineEditWizardPage", _radicalEntity,
          (PacWLineDataElement) _eObject);
      addPage(_wLineDEEditWizardPage);
    }
    else if (_eObject instanceof PacCPLine)
    {
      _macroEditWizardPage = new MacroEditWizardPage(MacroEditWizardPage.ID, _radicalEntity,
          (PacCPLine) _eObject);
      addPage(_macroEditWizardPage);
    }
  }

  /**
   * Init NLS.
   */
  private void initNLS()
  {
    // Keys take the form "CDLineEditWizard.TITLE_FOR_CDLINE_EDITION", matching the plugin's
    // message lookup.
    String prefix = CDLineEditWizard.class.getSimpleName() + ".";
    TITLE_FOR_CDLINE_EDITION = PdpPacbasePlugin.getString(prefix + "TITLE_FOR_CDLINE_EDITION");
    TITLE_FOR_MACRO_EDITION = PdpPacbasePlugin.getString(prefix + "TITLE_FOR_MACRO_EDITION");
    TITLE_FOR_WLINEF_EDITION = PdpPacbasePlugin.getString(prefix + "TITLE_FOR_WLINEF_EDITION");
  }

  /**
   * This method is called when 'Finish' button is pressed in the wizard.
   */
  @Override
  public boolean performFinish()
  {
    // At most one page field is non-null after addPages, so one page saves; true is returned in
    // every case, which lets the wizard close.
    if (_cdLineEditWizardPage != null)
    {
      _cdLineEditWizardPage.performFinishTreatment();
    }
    else if (_wLineFEditWizardPage != null)
    {
      _wLineFEditWizardPage.performFinishTreatment();
    }
    else if (_wLineDEEditWizardPage != null)
    {
      _wLineDEEditWizardPage.performFinishTreatment();
    }
    else if (_macroEditWizardPage != null)
    {
      _macroEditWizardPage.performFinishTreatment();
    }
    return true;
  }
}
