package com.ibm.pdp.explorer.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Artifact Project definition as seen in the Artifacts Projects section of the explorer.
 * 
 */
public class PTArtifactProject {

  /**
   * The lic header
   */
  public final static String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  private String _name = null;
  private List<PTArtifact> _artifacts = null;

  /**
   * Create a PTArtifactProject.
   * 
   * @param name : the project name
   */
  public PTArtifactProject(String name) {
    _name = name;
  }

  /**
   * Getter of name
   * 
   * @return the name
   */
  public String getName() {
    // A null name is replaced by an empty string on first read, so getName and toString never
    // return null.
    if (_name == null) {
      _name = "";
    }
    return _name;
  }

  /**
   * Getter of artifacts
   * 
   * @return the artifacts
   */
  public List<PTArtifact> getArtifacts() {
    // The same list instance is returned on every call, so changes to it change the project.
    if (_artifacts == null) {
      _artifacts = new ArrayList<PTArtifact>();
    }
    return _artifacts;
  }

  /**
   * {@inheritDoc}
   */
  public String toString() {
    return getName();
  }

}
