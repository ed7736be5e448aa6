package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

/**
 * Ligne travail texte
 */
public interface W3TextWorkingLine extends EObject {

  public static final String copyright = "Licensed Materials - Property of Example\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Returns the value of '<em><b>partieCommune</b></em>' attribute.
   */
  String getPartieCommune();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getPartieCommune <em>Partie Commune</em>}' attribute.
   */
  void setPartieCommune(String value);

  /**
   * Returns the value of '<em><b>BLANC1</b></em>' attribute.
   */
  String getBLANC1();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getBLANC1 <em>BLANC1</em>}' attribute.
   */
  void setBLANC1(String value);

  /**
   * Returns the value of '<em><b>NULIM</b></em>' attribute.
   */
  String getNULIM();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getNULIM <em>NULIM</em>}' attribute.
   */
  void setNULIM(String value);

  /**
   * Returns the value of '<em><b>NULI8</b></em>' attribute.
   */
  String getNULI8();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getNULI8 <em>NULI8</em>}' attribute.
   */
  void setNULI8(String value);

  /**
   * Returns the value of '<em><b>SUITE</b></em>' attribute.
   */
  String getSUITE();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getSUITE <em>SUITE</em>}' attribute.
   */
  void setSUITE(String value);

  /**
   * Returns the value of '<em><b>TEXT</b></em>' attribute.
   */
  String getTEXT();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getTEXT <em>TEXT</em>}' attribute.
   */
  void setTEXT(String value);

  /**
   * Returns the value of '<em><b>DIMTA</b></em>' attribute.
   */
  String getDIMTA();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getDIMTA <em>DIMTA</em>}' attribute.
   */
  void setDIMTA(String value);

  /**
   * Returns the value of '<em><b>PROGR</b></em>' attribute.
   */
  String getPROGR();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getPROGR <em>PROGR</em>}' attribute.
   */
  void setPROGR(String value);

  /**
   * Returns the value of '<em><b>CORUM</b></em>' attribute.
   */
  String getCORUM();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getCORUM <em>CORUM</em>}' attribute.
   */
  void setCORUM(String value);

  /**
   * Returns the value of '<em><b>FILLER_A</b></em>' attribute.
   */
  String getFILLER_A();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getFILLER_A <em>FILLER A</em>}' attribute.
   */
  void setFILLER_A(String value);

  /**
   * Returns the value of '<em><b>PICTUC</b></em>' attribute.
   */
  String getPICTUC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getPICTUC <em>PICTUC</em>}' attribute.
   */
  void setPICTUC(String value);

  /**
   * Returns the value of '<em><b>USAGEI</b></em>' attribute.
   */
  String getUSAGEI();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getUSAGEI <em>USAGEI</em>}' attribute.
   */
  void setUSAGEI(String value);

  /**
   * Returns the value of '<em><b>XINDC</b></em>' attribute.
   */
  String getXINDC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getXINDC <em>XINDC</em>}' attribute.
   */
  void setXINDC(String value);

  /**
   * Returns the value of '<em><b>B3UN</b></em>' attribute.
   */
  String getB3UN();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getB3UN <em>B3UN</em>}' attribute.
   */
  void setB3UN(String value);

  /**
   * Returns the value of '<em><b>B1UN</b></em>' attribute.
   */
  String getB1UN();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getB1UN <em>B1UN</em>}' attribute.
   */
  void setB1UN(String value);

  /**
   * Returns the value of '<em><b>XPARM</b></em>' attribute.
   */
  String getXPARM();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getXPARM <em>XPARM</em>}' attribute.
   */
  void setXPARM(String value);

  /**
   * Returns the value of '<em><b>TYBLO2</b></em>' attribute.
   */
  String getTYBLO2();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getTYBLO2 <em>TYBLO2</em>}' attribute.
   */
  void setTYBLO2(String value);

  /**
   * Returns the value of '<em><b>NUVERB</b></em>' attribute.
   */
  String getNUVERB();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getNUVERB <em>NUVERB</em>}' attribute.
   */
  void setNUVERB(String value);

  /**
   * Returns the value of '<em><b>DESCA</b></em>' attribute.
   */
  String getDESCA();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getDESCA <em>DESCA</em>}' attribute.
   */
  void setDESCA(String value);

  /**
   * Returns the value of '<em><b>VARIA</b></em>' attribute.
   */
  String getVARIA();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getVARIA <em>VARIA</em>}' attribute.
   */
  void setVARIA(String value);

  /**
   * Returns the value of '<em><b>CORUB</b></em>' attribute.
   */
  String getCORUB();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getCORUB <em>CORUB</em>}' attribute.
   */
  void setCORUB(String value);

  /**
   * Returns the value of '<em><b>TYRUB</b></em>' attribute.
   */
  String getTYRUB();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3TextWorkingLine#getTYRUB <em>TYRUB</em>}' attribute.
   */
  void setTYRUB(String value);

} // W3TextWorkingLine
