package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

/**
 *  Appel élément du rapport
 */
public interface W3ReportElementCall extends EObject {

  public static final String copyright = "Licensed Materials - Property of Example\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Returns the value of '<em><b>partieCommune</b></em>' attribute.
   */
  String getPartieCommune();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getPartieCommune <em>Partie Commune</em>}' attribute.
   */
  void setPartieCommune(String value);

  /**
   * Returns the value of '<em><b>COFIC</b></em>' attribute.
   */
  String getCOFIC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getCOFIC <em>COFIC</em>}' attribute.
   */
  void setCOFIC(String value);

  /**
   * Returns the value of '<em><b>COETA</b></em>' attribute.
   */
  String getCOETA();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getCOETA <em>COETA</em>}' attribute.
   */
  void setCOETA(String value);

  /**
   * Returns the value of '<em><b>STRUC</b></em>' attribute.
   */
  String getSTRUC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getSTRUC <em>STRUC</em>}' attribute.
   */
  void setSTRUC(String value);

  /**
   * Returns the value of '<em><b>DEBRU</b></em>' attribute.
   */
  String getDEBRU();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getDEBRU <em>DEBRU</em>}' attribute.
   */
  void setDEBRU(String value);

  /**
   * Returns the value of '<em><b>NULRU</b></em>' attribute.
   */
  String getNULRU();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getNULRU <em>NULRU</em>}' attribute.
   */
  void setNULRU(String value);

  /**
   * Returns the value of '<em><b>CORUB</b></em>' attribute.
   */
  String getCORUB();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getCORUB <em>CORUB</em>}' attribute.
   */
  void setCORUB(String value);

  /**
   * Returns the value of '<em><b>LORUBS</b></em>' attribute.
   */
  String getLORUBS();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getLORUBS <em>LORUBS</em>}' attribute.
   */
  void setLORUBS(String value);

  /**
   * Returns the value of '<em><b>PICTUS</b></em>' attribute.
   */
  String getPICTUS();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getPICTUS <em>PICTUS</em>}' attribute.
   */
  void setPICTUS(String value);

  /**
   * Returns the value of '<em><b>OPERA</b></em>' attribute.
   */
  String getOPERA();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getOPERA <em>OPERA</em>}' attribute.
   */
  void setOPERA(String value);

  /**
   * Returns the value of '<em><b>RUSOUW</b></em>' attribute.
   */
  String getRUSOUW();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getRUSOUW <em>RUSOUW</em>}' attribute.
   */
  void setRUSOUW(String value);

  /**
   * Returns the value of '<em><b>RUSOUF</b></em>' attribute.
   */
  String getRUSOUF();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getRUSOUF <em>RUSOUF</em>}' attribute.
   */
  void setRUSOUF(String value);

  /**
   * Returns the value of '<em><b>RUSOUE</b></em>' attribute.
   */
  String getRUSOUE();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getRUSOUE <em>RUSOUE</em>}' attribute.
   */
  void setRUSOUE(String value);

  /**
   * Returns the value of '<em><b>RUSOUR</b></em>' attribute.
   */
  String getRUSOUR();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getRUSOUR <em>RUSOUR</em>}' attribute.
   */
  void setRUSOUR(String value);

  /**
   * Returns the value of '<em><b>RUSOUI</b></em>' attribute.
   */
  String getRUSOUI();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getRUSOUI <em>RUSOUI</em>}' attribute.
   */
  void setRUSOUI(String value);

  /**
   * Returns the value of '<em><b>CONDIE</b></em>' attribute.
   */
  String getCONDIE();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getCONDIE <em>CONDIE</em>}' attribute.
   */
  void setCONDIE(String value);

  /**
   * Returns the value of '<em><b>PICTUC</b></em>' attribute.
   */
  String getPICTUC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getPICTUC <em>PICTUC</em>}' attribute.
   */
  void setPICTUC(String value);

  /**
   * Returns the value of '<em><b>LIRUB</b></em>' attribute.
   */
  String getLIRUB();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getLIRUB <em>LIRUB</em>}' attribute.
   */
  void setLIRUB(String value);

  /**
   * Returns the value of '<em><b>FILLER</b></em>' attribute.
   */
  String getFILLER();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getFILLER <em>FILLER</em>}' attribute.
   */
  void setFILLER(String value);

  /**
   * Returns the value of '<em><b>NBCRU</b></em>' attribute.
   */
  String getNBCRU();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getNBCRU <em>NBCRU</em>}' attribute.
   */
  void setNBCRU(String value);

  /**
   * Returns the value of '<em><b>SUPIC</b></em>' attribute.
   */
  String getSUPIC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getSUPIC <em>SUPIC</em>}' attribute.
   */
  void setSUPIC(String value);

  /**
   * Returns the value of '<em><b>SUCON</b></em>' attribute.
   */
  String getSUCON();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3ReportElementCall#getSUCON <em>SUCON</em>}' attribute.
   */
  void setSUCON(String value);

} // W3ReportElementCall
