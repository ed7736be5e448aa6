/*
 * Contract for redirecting a reference: given the original entity and a deleted entity, an
 * implementation returns the entity to use, and it reports through isTransient whether it is
 * transient.
 */
package com.ibm.pdp.mdl.kernel.util;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

/**
 * Resolves references
 */
public interface IResolver {
  public static final String copyright = "Licensed Materials - Property of Acme Software\n" + ///
      "5725-H03\n" + ///
      "(C) Copyright Acme Software 2010, 2015.   All rights reserved.\n" + ///
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

  RadicalEntity resolveReference (  RadicalEntity originalEntity,  RadicalEntity deletedEntity);

  boolean isTransient ();
}
