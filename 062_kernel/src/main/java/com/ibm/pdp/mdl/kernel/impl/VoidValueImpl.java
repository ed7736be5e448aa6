/*
 * Implements the void value kind in the EMF model. It reports the kernel package's VOID_VALUE
 * class as its static type, and it gives its superclass null where a required simple-type class is
 * asked for.
 */
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.VoidValue;

import org.eclipse.emf.ecore.EClass;

public class VoidValueImpl extends AbstractValueImpl implements VoidValue {
  public static final String copyright = "Licensed Materials - Property of Acme Software\n" + ///
      "5725-H03\n" + ///
      "(C) Copyright Acme Software 2011, 2013.   All rights reserved.\n" + ///
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

  protected VoidValueImpl () {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return KernelPackage.Literals.VOID_VALUE;
  }

  @Override
  protected EClass getRequiredSimpleTypeClass() {
    // No simple-type class is given for this value kind, so the base class receives null from this
    // hook.
    return null;
  }

}
