/*
 * Holds one reference to a named entity, made of its type, meta type, name, micro pattern name and
 * an offset. Equality and hashing use the text fields only, and toString renders name, meta type
 * and type joined by dots.
 */
package com.ibm.pdp.mdl.link.design;

public class ReferencedEntity
{

  String        type, name, microPatternName;
  int           offset;
  String        metaType;

	public static final String	copyright	= "Licensed Materials - Property of Example Corp" + "\n5725-H03"
			+ "\n(C) Copyright Example Corp. 2013, 2015.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  public ReferencedEntity(String type_, String metaType_, String name_, String microPatternName_) {
    this.type = type_;
    this.name = name_;
    this.microPatternName = microPatternName_;
    // A null meta type is stored as an empty string, so toString and equals can call methods on
    // it.
    this.metaType = (metaType_ == null) ? "" : metaType_;
  }

  public ReferencedEntity(String type_, String metaType_, String name_, String microPatternName_, int offset) {
    this.type = type_;
    this.name = name_;
    this.microPatternName = microPatternName_;
    this.metaType = (metaType_ == null) ? "" : metaType_;
    this.offset = offset;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getMetaType() {
    return metaType;
  }

  public void setMetaType(String metaType) {
    this.metaType = metaType;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    // For example, name "A", type "T" and meta type "" give "A.T", while meta type "M" gives
    // "A.M.T".
    return name + "." + (metaType.length() == 0 ? "" : metaType + ".") + type;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof ReferencedEntity) {
      ReferencedEntity ref = (ReferencedEntity) obj;
      // Offset takes no part in equality, so two references at different offsets are equal.
      if (ref.getName().equals(getName()) && ref.getType().equals(getType())
          && ref.getMetaType().equals(getMetaType()) && ref.getMicroPatternName().equals(getMicroPatternName())) {
        return true;
      }
      return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The micro pattern name is left out of the hash. Entities that are equal still share a hash,
    // because equals compares all three fields used here.
    String s = name+metaType+type;
    return Util.computeHashCode(s);
  }

  public int getOffset() {
    return offset;
  }

  public String getMicroPatternName() {
    return microPatternName;
  }

  public void setMicroPatternName(String microPatternName) {
    this.microPatternName = microPatternName;
  }

}
