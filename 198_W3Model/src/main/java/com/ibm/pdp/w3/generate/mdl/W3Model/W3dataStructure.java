package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

/**
 * Description structure donnee
 */
public interface W3dataStructure extends EObject {

  /**
   * Model object for a data structure description, with six String attributes: partieCommune,
   * COFIC, LIFIC, FICOM, NATEC and ECONT. Unlike the other W3 types, its name has a lower-case d,
   * so references must spell it W3dataStructure exactly. COFIC has the same name as on the report
   * and segment types, with no shared supertype beyond EObject.
   */
  public static final String copyright = "Licensed Materials - Property of Example\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Returns the value of '<em><b>partieCommune</b></em>' attribute.
   */
  String getPartieCommune();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3dataStructure#getPartieCommune <em>Partie Commune</em>}' attribute.
   */
  void setPartieCommune(String value);

  /**
   * Returns the value of '<em><b>COFIC</b></em>' attribute.
   */
  String getCOFIC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3dataStructure#getCOFIC <em>COFIC</em>}' attribute.
   */
  void setCOFIC(String value);

  /**
   * Returns the value of '<em><b>LIFIC</b></em>' attribute.
   */
  String getLIFIC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3dataStructure#getLIFIC <em>LIFIC</em>}' attribute.
   */
  void setLIFIC(String value);

  /**
   * Returns the value of '<em><b>FICOM</b></em>' attribute.
   */
  String getFICOM();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3dataStructure#getFICOM <em>FICOM</em>}' attribute.
   */
  void setFICOM(String value);

  /**
   * Returns the value of '<em><b>NATEC</b></em>' attribute.
   */
  String getNATEC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3dataStructure#getNATEC <em>NATEC</em>}' attribute.
   */
  void setNATEC(String value);

  /**
   * Returns the value of '<em><b>ECONT</b></em>' attribute.
   */
  String getECONT();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3dataStructure#getECONT <em>ECONT</em>}' attribute.
   */
  void setECONT(String value);

} // W3dataStructure
