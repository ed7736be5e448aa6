package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

/**
 *  Disposition du rapport
 */
public interface W3ReportLayout extends EObject {

  public static final String copyright = "Licensed Materials - Property of Example\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Returns the value of '<em><b>partieCommune</b></em>' attribute.
   */
  String getPartieCommune();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout#getPartieCommune <em>Partie Commune</em>}' attribute.
   */
  void setPartieCommune(String value);

  /**
   * Returns the value of '<em><b>COFIC</b></em>' attribute.
   */
  String getCOFIC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout#getCOFIC <em>COFIC</em>}' attribute.
   */
  void setCOFIC(String value);

  /**
   * Returns the value of '<em><b>COETA</b></em>' attribute.
   */
  String getCOETA();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout#getCOETA <em>COETA</em>}' attribute.
   */
  void setCOETA(String value);

  /**
   * Returns the value of '<em><b>NULIB</b></em>' attribute.
   */
  String getNULIB();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout#getNULIB <em>NULIB</em>}' attribute.
   */
  void setNULIB(String value);

  /**
   * Returns the value of '<em><b>NULI4</b></em>' attribute.
   */
  String getNULI4();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout#getNULI4 <em>NULI4</em>}' attribute.
   */
  void setNULI4(String value);

  /**
   * Returns the value of '<em><b>SAVED9</b></em>' attribute.
   */
  String getSAVED9();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout#getSAVED9 <em>SAVED9</em>}' attribute.
   */
  void setSAVED9(String value);

  /**
   * Returns the value of '<em><b>NUPOL</b></em>' attribute.
   */
  String getNUPOL();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout#getNUPOL <em>NUPOL</em>}' attribute.
   */
  void setNUPOL(String value);

  /**
   * Returns the value of '<em><b>LOLIB</b></em>' attribute.
   */
  String getLOLIB();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout#getLOLIB <em>LOLIB</em>}' attribute.
   */
  void setLOLIB(String value);

  /**
   * Returns the value of '<em><b>LIBELL</b></em>' attribute.
   */
  String getLIBELL();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout#getLIBELL <em>LIBELL</em>}' attribute.
   */
  void setLIBELL(String value);

  /**
   * Returns the value of '<em><b>FILLER</b></em>' attribute.
   */
  String getFILLER();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportLayout#getFILLER <em>FILLER</em>}' attribute.
   */
  void setFILLER(String value);

} // W3ReportLayout
