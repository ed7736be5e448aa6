/*
 * Chooses and builds the generator for a screen or dialog entity from the pattern name and entity
 * type, and wraps the contents of a second generated file in generated-info markup. Before
 * choosing, it can queue a warning on the UI thread when the screen's addresses contain error
 * fields. It returns ClientGeneration or DialogGeneration, or null when no branch matches. Map
 * generability is always delegated to PacTool, through an overridable hook and a static form.
 */
package com.ibm.pdp.pacbase.dialogcommon.generator;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.generate.dialog.generate.DialogGeneration;
import com.ibm.pdp.pacbase.generate.dialogclient.generate.ClientGeneration;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generate.util.ScreenAddress;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class ScreenGeneratorLauncher extends CommonPacGeneratorLauncher {

  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  public ScreenGeneratorLauncher(String patternName) {
    super(patternName);
  }

  public String getName() {
    return "Cobol On Line Transaction Processing Generator";
  }

  /**
   * Wraps the whole contents in one MapRoot tag marked not hidden and case-sensitive, with
   * reconciliation turned off for the file.
   */
  protected IGeneratedInfo createGeneratedInfoForSecondGeneratedFile(String contents, RadicalEntity re) {
    IEngineFactory ief = PdpTool.getEngineFactory();
    IGeneratedInfoFactory genInfoFactory = ief.newGeneratedInfoFactory();
    genInfoFactory.setProperty("Reconcile", "false");
    genInfoFactory.beginTag("MapRoot");
    genInfoFactory.setProperty("hidden", "false");
    genInfoFactory.setProperty("ignoreCase", "false");
    genInfoFactory.appendText(contents);
    genInfoFactory.endTag();
    return genInfoFactory.createGeneratedInfo();
  }

  /**
   * Only dialog entities carry a header, so callers must handle null for any other entity.
   */
  public PacGenerationHeader getGenerationHeader(RadicalEntity re) {
    if (re instanceof PacAbstractDialog) {
      return ((PacAbstractDialog) re).getGenerationHeader();
    } else {
      return null;
    }
  }

  public IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity re, String destination) {
    // The && order matters: hasErrorFields and its PacScreen cast are reached only when the
    // workbench is running and the map is generable.
    if (PlatformUI.isWorkbenchRunning() && isMapGenerable(re) && ScreenAddress.hasErrorFields((PacScreen) re)) {
      final String[] params = { re.getName() };
      final String errorMes = NLS.bind(com.ibm.pdp.pacbase.generate.util.Messages._WRONG_ADR_GEN_MESSAGE, params);
      // asyncExec queues the dialog on the UI thread, so generation goes on without waiting for
      // the user; inside run, Display.getCurrent() is that thread's display.
      Display.getDefault().asyncExec(new Runnable() {
        public void run() {
          Shell parent = Display.getCurrent().getActiveShell();
          MessageDialog.openWarning(parent, PTModelLabel._WARNING_TITLE, errorMes);
        }
      });
    }

    // The csclient pattern always yields client generation, casting the entity to PacScreen; the
    // dialog pattern needs a screen, any pattern accepts a PacDialog, and anything else gets null.
    if ("com.ibm.pdp.pacbase.csclient".equals(_patternName)) {
      return new ClientGeneration((PacScreen) re, destination, getVirtualMacroSource(), _patternName, getMacroSPName());

    } else if ("com.ibm.pdp.pacbase.dialog".equals(_patternName) && re instanceof PacScreen) {
      return new DialogGeneration((PacScreen) re, destination, getVirtualMacroSource(), _patternName, getMacroSPName());

    } else if (re instanceof PacDialog) {
      return new DialogGeneration((PacDialog) re, destination, getVirtualMacroSource(), _patternName, getMacroSPName());
    }
    return null;
  }

  /**
   * Overridable hook that lets subclasses change when the map counts as generable and so when the
   * address warning is shown.
   */
  protected boolean isMapGenerable(RadicalEntity re) {
    return PacTool.isMapGenerableForScreen(re);
  }

  /**
   * Detect if the generation of the Map must be done
   * @deprecated use {@link PacTool#isMapGenerableForScreen(RadicalEntity)}
   */
  @Deprecated
  public static boolean isMapGenerableForScreen(RadicalEntity entity) {
    return PacTool.isMapGenerableForScreen(entity);
  }

}
