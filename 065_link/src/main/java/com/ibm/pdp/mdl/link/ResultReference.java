/*
 * Carries one reference read from an extract file: project, package, name, meta type, type,
 * timestamp, gen state id and relation. createPdpResource turns these fields into a path-like key
 * and a Reference, using the logical mode flag to decide on the "%" prefix. The constructors are
 * package-private while all setters are public.
 */
package com.ibm.pdp.mdl.link;

/**
 * This class implements the buffer classes for "Ref"
 */
public class ResultReference {
  private String _project;
  /**
   * False means the project gets the "%" indicator in keys: always for a generation output, and
   * for a sub reference only when its type counts as generated.
   */
  private boolean _packageLogicalMode;
  private String _packageName;
  private String _name;
  private String _type;
  /**
   * createPdpResource copies this into the Reference's state id.
   */
  private String _timesstamp;
  private String _genStateID;
  private String _relation;
  private String _metaType;

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2013, 2017."
      + "   All rights reserved."
      + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Leaves the gen state id null, so createPdpResource adds no gen state id property; metaType
   * comes before name in the parameter order.
   */
  ResultReference(String project, boolean packagelogicalMode, String packageName, String metaType, String name, String type, String timesstamp,
      String relation) {
    this._project = project;
    this._packageLogicalMode = packagelogicalMode;
    this._packageName = packageName;
    this._name = name;
    this._type = type;
    this._timesstamp = timesstamp;
    this._relation = relation;
    _metaType = metaType;
  }

  /**
   * Same as the shorter constructor, but also takes the gen state id, placed just before the
   * relation.
   */
  ResultReference(String project, boolean packagelogicalMode, String packageName, String metaType, String name, String type, String timesstamp,
      String genStateID, String relation) {
    this._project = project;
    this._packageLogicalMode = packagelogicalMode;
    this._packageName = packageName;
    this._name = name;
    this._type = type;
    this._timesstamp = timesstamp;
    this._genStateID = genStateID;
    this._relation = relation;
    _metaType = metaType;
  }

  public void setProject(String project) {
    this._project = project;
  }

  public String getProject() {
    return _project;
  }

  public void setPackageLogicalMode(boolean packageLogicalMode) {
    this._packageLogicalMode = packageLogicalMode;
  }

  public boolean isPackageLogicalMode() {
    return _packageLogicalMode;
  }

  public void setPackageName(String packageName) {
    this._packageName = packageName;
  }

  public String getPackageName() {
    return _packageName;
  }

  public void setName(String name) {
    this._name = name;
  }

  public String getName() {
    return _name;
  }

  public void set_type(String type) {
    this._type = type;
  }

  public String getType() {
    return _type;
  }

  public String getMetaType() {
    return _metaType;
  }

  public void setMetaType(String _metaType) {
    this._metaType = _metaType;
  }
  
  public void set_timesstamp(String timesstamp) {
    this._timesstamp = timesstamp;
  }

  public String getTimesstamp() {
    return _timesstamp;
  }

  public void set_relation(String relation) {
    this._relation = relation;
  }

  public String getRelation() {
    return _relation;
  }

  public String getGenStateId() {
    return _genStateID;
  }

  public void setGenStateId(String genStateId) {
    _genStateID = genStateId;
  }

}
