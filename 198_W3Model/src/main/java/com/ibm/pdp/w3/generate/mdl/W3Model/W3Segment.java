package com.ibm.pdp.w3.generate.mdl.W3Model;

import org.eclipse.emf.ecore.EObject;

/**
 * Segment
 */
public interface W3Segment extends EObject {

  public static final String copyright = "Licensed Materials - Property of Example\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Returns the value of '<em><b>partieCommune</b></em>' attribute.
   */
  String getPartieCommune();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getPartieCommune <em>Partie Commune</em>}' attribute.
   */
  void setPartieCommune(String value);

  /**
   * Returns the value of '<em><b>COFIC</b></em>' attribute.
   */
  String getCOFIC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getCOFIC <em>COFIC</em>}' attribute.
   */
  void setCOFIC(String value);

  /**
   * Returns the value of '<em><b>NUENR</b></em>' attribute.
   */
  String getNUENR();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getNUENR <em>NUENR</em>}' attribute.
   */
  void setNUENR(String value);

  /**
   * Returns the value of '<em><b>FILLER_C</b></em>' attribute.
   */
  String getFILLER_C();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getFILLER_C <em>FILLER C</em>}' attribute.
   */
  void setFILLER_C(String value);

  /**
   * Returns the value of '<em><b>FILLER_B</b></em>' attribute.
   */
  String getFILLER_B();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getFILLER_B <em>FILLER B</em>}' attribute.
   */
  void setFILLER_B(String value);

  /**
   * Returns the value of '<em><b>VALST</b></em>' attribute.
   */
  String getVALST();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getVALST <em>VALST</em>}' attribute.
   */
  void setVALST(String value);

  /**
   * Returns the value of '<em><b>COMOU</b></em>' attribute.
   */
  String getCOMOU();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getCOMOU <em>COMOU</em>}' attribute.
   */
  void setCOMOU(String value);

  /**
   * Returns the value of '<em><b>VALMO1</b></em>' attribute.
   */
  String getVALMO1();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getVALMO1 <em>VALMO1</em>}' attribute.
   */
  void setVALMO1(String value);

  /**
   * Returns the value of '<em><b>VALMO2</b></em>' attribute.
   */
  String getVALMO2();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getVALMO2 <em>VALMO2</em>}' attribute.
   */
  void setVALMO2(String value);

  /**
   * Returns the value of '<em><b>VALMO3</b></em>' attribute.
   */
  String getVALMO3();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getVALMO3 <em>VALMO3</em>}' attribute.
   */
  void setVALMO3(String value);

  /**
   * Returns the value of '<em><b>VALMO4</b></em>' attribute.
   */
  String getVALMO4();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getVALMO4 <em>VALMO4</em>}' attribute.
   */
  void setVALMO4(String value);

  /**
   * Returns the value of '<em><b>VALMO5</b></em>' attribute.
   */
  String getVALMO5();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getVALMO5 <em>VALMO5</em>}' attribute.
   */
  void setVALMO5(String value);

  /**
   * Returns the value of '<em><b>VALMO6</b></em>' attribute.
   */
  String getVALMO6();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getVALMO6 <em>VALMO6</em>}' attribute.
   */
  void setVALMO6(String value);

  /**
   * Returns the value of '<em><b>STECO1</b></em>' attribute.
   */
  String getSTECO1();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getSTECO1 <em>STECO1</em>}' attribute.
   */
  void setSTECO1(String value);

  /**
   * Returns the value of '<em><b>STECO2</b></em>' attribute.
   */
  String getSTECO2();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getSTECO2 <em>STECO2</em>}' attribute.
   */
  void setSTECO2(String value);

  /**
   * Returns the value of '<em><b>STECO3</b></em>' attribute.
   */
  String getSTECO3();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getSTECO3 <em>STECO3</em>}' attribute.
   */
  void setSTECO3(String value);

  /**
   * Returns the value of '<em><b>STECO4</b></em>' attribute.
   */
  String getSTECO4();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getSTECO4 <em>STECO4</em>}' attribute.
   */
  void setSTECO4(String value);

  /**
   * Returns the value of '<em><b>STECO5</b></em>' attribute.
   */
  String getSTECO5();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getSTECO5 <em>STECO5</em>}' attribute.
   */
  void setSTECO5(String value);

  /**
   * Returns the value of '<em><b>STECO6</b></em>' attribute.
   */
  String getSTECO6();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getSTECO6 <em>STECO6</em>}' attribute.
   */
  void setSTECO6(String value);

  /**
   * Returns the value of '<em><b>NBENR</b></em>' attribute.
   */
  String getNBENR();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getNBENR <em>NBENR</em>}' attribute.
   */
  void setNBENR(String value);

  /**
   * Returns the value of '<em><b>NBOCC</b></em>' attribute.
   */
  String getNBOCC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getNBOCC <em>NBOCC</em>}' attribute.
   */
  void setNBOCC(String value);

  /**
   * Returns the value of '<em><b>BLANC</b></em>' attribute.
   */
  String getBLANC();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getBLANC <em>BLANC</em>}' attribute.
   */
  void setBLANC(String value);

  /**
   * Returns the value of '<em><b>LIBSEG</b></em>' attribute.
   */
  String getLIBSEG();

  /**
   * Sets the value of the '{@link com.ibm.pdp.w3.generate.mdl.W3Model.W3Segment#getLIBSEG <em>LIBSEG</em>}' attribute.
   */
  void setLIBSEG(String value);

} // W3Segment
