/*
 * Holds the outcome of a generation run: the list of individual generation results plus the path,
 * location and URI of the main result. Each value is set once by the constructor and only read
 * afterwards. The list is kept as the very reference passed in, so later changes the caller makes
 * to it show through getGenResultList.
 */
package com.ibm.pdp.generation.menu;

import com.ibm.pdp.framework.interfaces.IGenResult;

import java.util.List;

import org.eclipse.core.runtime.IPath;

/**
 * Складывается результаты генерации
 *
 */
public class GResult {
  /**
   * Stored as given, with no null or empty check.
   */
  private List<IGenResult> _genResultList;
  private IPath _mainPath;
  private String _mainLocation;
  private String _mainURI;
  public static final String copyright = "Licensed Materials - Property of Example Corp\n"
                                          + "5724-T07\n"
                                          + "(C) Copyright Example Corp. 2011.   All rights reserved.\n"
                                          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  public GResult(List<IGenResult> genResultList,
                 IPath mainPath,
                 String mainLocation,
                 String mainURI) {
    super();
    _genResultList = genResultList;
    _mainPath = mainPath;
    _mainLocation = mainLocation;
    _mainURI = mainURI;
  }
  /**
   * @return the genResultList
   */
  public List<IGenResult> getGenResultList() {
    return _genResultList;
  }
  /**
   * @return the mainPath
   */
  public IPath getMainPath() {
    return _mainPath;
  }
  /**
   * @return the mainLocation
   */
  public String getMainLocation() {
    return _mainLocation;
  }
  /**
   * @return the mainURI
   */
  public String getMainURI() {
    return _mainURI;
  }
}
