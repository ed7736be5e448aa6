/*
 * Stands in for a real segment call under another parent, copying the real call's segment and code
 * in program at construction. The parent is kept separately and supplies the owner, which requires
 * a non-null parent to be an Entity. Equality and hashing combine code in program, parent and
 * segment, and ignore the wrapped real call.
 */
package com.ibm.pdp.pacbase.designview.contentprovider;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.impl.PacSegmentCallImpl;

/**
 * A virtual PacSegmentCall
 */
public class VirtualPacSegmentCall extends PacSegmentCallImpl {

  /** The real segment call */
  private PacSegmentCallImpl realPacSegmentCallImpl;

  /** The real parent */
  private Object realParent;

  /**
   * Constructor
   * 
   * @param realParent the real parent
   * @param pacSegmentCallImpl the real segment call
   */
  public VirtualPacSegmentCall(Object realParent, PacSegmentCallImpl pacSegmentCallImpl) {
    super();
    this.realPacSegmentCallImpl = pacSegmentCallImpl;
    // Segment and code are taken once from the real call here, and equals and hashCode rely on
    // these copies.
    this.setSegment(realPacSegmentCallImpl.getSegment());
    setCodeInProgram(realPacSegmentCallImpl.getCodeInProgram());
    this.realParent = realParent;
  }

  /**
   * Get the real parent
   * 
   * @return the real parent
   */
  public Object getRealParent() {
    return realParent;
  }

  /**
   * Get the real segment call
   * 
   * @return the real segment call
   */
  protected PacSegmentCallImpl getRealPacSegmentCallImpl() {
    return realPacSegmentCallImpl;
  }

  /**
   * Get the owner
   */
  public RadicalEntity getOwner() {
    if (realParent != null)
    {
      // A non-null parent that is not an Entity makes this cast throw ClassCastException.
      return ((Entity) realParent).getOwner();
    }
    return null;
  }

  /**
   * Hash code
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Example: with all three fields null, result goes 1, 31, 961, 29791.
    result = prime * result + ((codeInProgram == null) ? 0 : codeInProgram.hashCode());
    result = prime * result + ((realParent == null) ? 0 : realParent.hashCode());
    result = prime * result + ((segment == null) ? 0 : segment.hashCode());
    return result;
  }

  /**
   * Equals
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class comparison, so a virtual call never equals a plain PacSegmentCallImpl, even with
    // the same segment and code.
    if (getClass() != obj.getClass())
      return false;
    VirtualPacSegmentCall other = (VirtualPacSegmentCall) obj;
    if (getCodeInProgram() == null)
    {
      if (other.getCodeInProgram() != null)
        return false;
    }
    else if (!getCodeInProgram().equals(other.getCodeInProgram()))
      return false;
    if (realParent == null)
    {
      if (other.realParent != null)
        return false;
    }
    else if (!realParent.equals(other.realParent))
      return false;
    if (getSegment() == null)
    {
      if (other.getSegment() != null)
        return false;
    }
    else if (!getSegment().equals(other.getSegment()))
      return false;
    // Two virtual calls wrapping different real calls are equal when parent, code and segment
    // match.
    return true;
  }

  /** copyright */
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
      + "0000-000\n"
      + "(C) Copyright Example Vendor 2010.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
      + "GSA ADP Schedule Contract with Example Vendor.";
}
