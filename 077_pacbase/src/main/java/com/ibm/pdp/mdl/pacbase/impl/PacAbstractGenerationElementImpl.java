/*
 * Abstract EMF model class that adds no fields or behaviour to its parent and only reports its own
 * metaclass through eStaticClass.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacAbstractGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.ecore.EClass;

public abstract class PacAbstractGenerationElementImpl 
  extends PacBlockBaseGenerationElementImpl implements PacAbstractGenerationElement
{
  protected PacAbstractGenerationElementImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    // EMF uses this literal as the default metaclass when none is set explicitly.
    return PacbasePackage.Literals.PAC_ABSTRACT_GENERATION_ELEMENT;
  }

} //PacAbstractGenerationElementImpl
