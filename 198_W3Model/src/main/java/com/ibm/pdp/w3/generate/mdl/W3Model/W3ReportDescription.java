package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

/**
 *  Description rapport
 */
public interface W3ReportDescription extends EObject {

  public static final String copyright = "Licensed Materials - Property of Example\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Returns the value of '<em><b>partieCommune</b></em>' attribute.
   */
  String getPartieCommune();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getPartieCommune <em>Partie Commune</em>}' attribute.
   */
  void setPartieCommune(String value);

  /**
   * Returns the value of '<em><b>COFIC</b></em>' attribute.
   */
  String getCOFIC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getCOFIC <em>COFIC</em>}' attribute.
   */
  void setCOFIC(String value);

  /**
   * Returns the value of '<em><b>COETA</b></em>' attribute.
   */
  String getCOETA();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getCOETA <em>COETA</em>}' attribute.
   */
  void setCOETA(String value);

  /**
   * Returns the value of '<em><b>BLANC1</b></em>' attribute.
   */
  String getBLANC1();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getBLANC1 <em>BLANC1</em>}' attribute.
   */
  void setBLANC1(String value);

  /**
   * Returns the value of '<em><b>NULIG</b></em>' attribute.
   */
  String getNULIG();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getNULIG <em>NULIG</em>}' attribute.
   */
  void setNULIG(String value);

  /**
   * Returns the value of '<em><b>CATEG</b></em>' attribute.
   */
  String getCATEG();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getCATEG <em>CATEG</em>}' attribute.
   */
  void setCATEG(String value);

  /**
   * Returns the value of '<em><b>BLANC2</b></em>' attribute.
   */
  String getBLANC2();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getBLANC2 <em>BLANC2</em>}' attribute.
   */
  void setBLANC2(String value);

  /**
   * Returns the value of '<em><b>TYCAT</b></em>' attribute.
   */
  String getTYCAT();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getTYCAT <em>TYCAT</em>}' attribute.
   */
  void setTYCAT(String value);

  /**
   * Returns the value of '<em><b>CARAC</b></em>' attribute.
   */
  String getCARAC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getCARAC <em>CARAC</em>}' attribute.
   */
  void setCARAC(String value);

  /**
   * Returns the value of '<em><b>STRUC</b></em>' attribute.
   */
  String getSTRUC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getSTRUC <em>STRUC</em>}' attribute.
   */
  void setSTRUC(String value);

  /**
   * Returns the value of '<em><b>NLIB5</b></em>' attribute.
   */
  String getNLIB5();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getNLIB5 <em>NLIB5</em>}' attribute.
   */
  void setNLIB5(String value);

  /**
   * Returns the value of '<em><b>SAUT</b></em>' attribute.
   */
  String getSAUT();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getSAUT <em>SAUT</em>}' attribute.
   */
  void setSAUT(String value);

  /**
   * Returns the value of '<em><b>TYSAU</b></em>' attribute.
   */
  String getTYSAU();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getTYSAU <em>TYSAU</em>}' attribute.
   */
  void setTYSAU(String value);

  /**
   * Returns the value of '<em><b>LIMAX</b></em>' attribute.
   */
  String getLIMAX();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getLIMAX <em>LIMAX</em>}' attribute.
   */
  void setLIMAX(String value);

  /**
   * Returns the value of '<em><b>PERFF</b></em>' attribute.
   */
  String getPERFF();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getPERFF <em>PERFF</em>}' attribute.
   */
  void setPERFF(String value);

  /**
   * Returns the value of '<em><b>PERFS</b></em>' attribute.
   */
  String getPERFS();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getPERFS <em>PERFS</em>}' attribute.
   */
  void setPERFS(String value);

  /**
   * Returns the value of '<em><b>SECTI</b></em>' attribute.
   */
  String getSECTI();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getSECTI <em>SECTI</em>}' attribute.
   */
  void setSECTI(String value);

  /**
   * Returns the value of '<em><b>BLANC3</b></em>' attribute.
   */
  String getBLANC3();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getBLANC3 <em>BLANC3</em>}' attribute.
   */
  void setBLANC3(String value);

  /**
   * Returns the value of '<em><b>CONDI</b></em>' attribute.
   */
  String getCONDI();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getCONDI <em>CONDI</em>}' attribute.
   */
  void setCONDI(String value);

  /**
   * Returns the value of '<em><b>FILLER</b></em>' attribute.
   */
  String getFILLER();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportDescription#getFILLER <em>FILLER</em>}' attribute.
   */
  void setFILLER(String value);

} // W3ReportDescription
