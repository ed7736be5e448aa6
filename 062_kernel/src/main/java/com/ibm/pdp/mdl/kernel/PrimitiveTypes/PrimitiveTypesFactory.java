package com.ibm.pdp.mdl.kernel.PrimitiveTypes;

import com.ibm.pdp.mdl.kernel.PrimitiveTypes.impl.PrimitiveTypesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/** 
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.pdp.mdl.kernel.PrimitiveTypes.PrimitiveTypesPackage
 * @generated
 */
public interface PrimitiveTypesFactory extends EFactory {
  /**
   * The singleton instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  PrimitiveTypesFactory eINSTANCE = PrimitiveTypesFactoryImpl.init();

  /**
   * The copyright statement of this model.
   * @generated
   */
  String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Returns the package supported by this factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the package supported by this factory.
   * @generated
   */
  PrimitiveTypesPackage getPrimitiveTypesPackage();

} //PrimitiveTypesFactory
