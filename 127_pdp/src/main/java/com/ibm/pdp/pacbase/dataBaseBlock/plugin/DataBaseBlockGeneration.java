/*
 * Generation entry point for database blocks: reports PacBlockBase as the only folder it handles
 * and, when asked for a wizard action, records which explorer elements are selected. Recording
 * happens only on a supported platform with a location selected, and the action returned is null
 * in every case, so callers read the recorded list through getSelectedElements.
 */
package com.ibm.pdp.pacbase.dataBaseBlock.plugin;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Database block generation plugin
 */
public class DataBaseBlockGeneration implements IPTGenerate {

  /**
   * Read from the osgi.os system property once, at class load.
   */
  protected static final String OS_NAME = System.getProperty("osgi.os");

  protected static final boolean hasCobolRuntime = System.getProperty("cobol.runtime") != null;

  /**
   * Supported on "win32", or on any platform when the cobol.runtime property is set.
   */
  protected static final boolean isOsSupported = "win32".equals(OS_NAME) || hasCobolRuntime;
  
  List<IPTElement> _selectedElements;

  /**
   * help plugin
   */
  public static String _HELP_PLUGIN = "com.ibm.pdp.doc.cshelp";

  public static final String copyright = "Licensed Materials - Property of IBM\n" +
                                         "5725-H03\n" +
                                         "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" +
                                         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Get available category of application
   * 
   * @return available folder of application
   */
  public List<String> getAvailableFolders() {
    List<String> list = new ArrayList<String>();
    // Simple class name, "PacBlockBase".
    list.add(PacBlockBase.class.getSimpleName());
    return list;
  }

  public PTViewAction getGenerateWizardAction(IPTView view) {
    IPTLocation selectedLocation = PTViewService.getSelectedLocation();
    if (isOsSupported && selectedLocation!=null) {
      Iterator<?> it = PTViewService.getSelection().iterator();
      // A fresh list on each qualifying call; when the check fails the previous list is kept, or
      // null if none was ever made.
      _selectedElements = new ArrayList<IPTElement>();
      while (it.hasNext()) {
        Object elem = it.next();
        // Non-element selections such as folders or plain resources are skipped.
        if (elem instanceof IPTElement)
          _selectedElements.add((IPTElement) elem);
      }
    }
    return null;

  }

  /**
   * @return the _selectedElements
   */
  public List<IPTElement> getSelectedElements() {
    return _selectedElements;
  }
}
