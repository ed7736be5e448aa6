/*
 * Implements Class1 as a plain EMF object with no fields of its own; its only behaviour is to
 * report its static EClass so that reflective EMF calls treat it as a Class1.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.Class1;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Class1</b></em>'.
 */
public class Class1Impl extends EObjectImpl implements Class1 {
  public static final String copyright = "Licensed Materials - Property of Example\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Protected, so only this package or subclasses can create instances.
   */
  protected Class1Impl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    // EObjectImpl uses this when no other EClass has been set, so eClass() returns the CLASS1
    // literal.
    return W3ModelPackage.Literals.CLASS1;
  }

} // Class1Impl
