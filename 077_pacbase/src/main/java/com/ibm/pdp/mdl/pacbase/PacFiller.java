package com.ibm.pdp.mdl.pacbase;

public interface PacFiller extends PacDataComponent
{
  String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /** 
  * 
  * <!-- begin-PDP-doc -->
  * This value is a complex string separated with a ':' and composed of : "A:6" for example
  * 
  * First character : contains the type : A = Alphanumeric, S= Signed, -=Unsigned
  *  
  * Self filler = 'A:0'
  * The value of the fillers is returned as a string of the format : "Param_Dimension : Param_Size"
  * => 'A:6'
  * => Unsigned_Big_Endian:-:50:3
  * => Signed:S:4:4
  * Optionally if it has a presence check (boolean attribute of presenceCheck(Param_Present_If) = true), it will contains four values separated by a ":" : "[Param_Dimension:Param_Size]"
  * => Present_If:A:12:5:IP
  * Optionally if it has a presence check (boolean attribute of presenceCheck(Param_Present_If) = true) but not a single one, it will contains three values separated by a ":" : "[Param_Dimension:Param_Size]"
  * => Present_If:A:9:3
  * Also Addition_Or_Subtraction is stored  in the same way (5 elements separated by ":").
  * -->
  * <!-- end-PDP-doc -->
  * 
  * @model required="true"
  * @generated
  */
  public String getFormat();

  /** 
   *  (see getFormat  javadoc for more details)
   * 
   * @generated
   */
  public void setFormat(String value);

  /** 
   * With parameter 'Pac_Fillers_Literal_Internal_Usage' for Filler/Constant :
   * _LC (defaut) : Literal Constant (rc="CNSTL")
   * _DF          : DYNACT Fillers (rc="CNSTL")
   * 
   * It is stored with the Format attribute in a complex string separated with a ':'
   * 
   * First character "L" => _LC
   * First character "D" => _DF
   * the rest is the Format
   * 
   * Example => "L:-:50:3"
   *  
   * @model
   * @generated
   */
  public PacDataElementInternalUsageValues getUsage();

  /** 
   *  (see getUsage  javadoc for more details)
   * 
   * @generated
   */
  public void setUsage(PacDataElementInternalUsageValues value);

  /** 
   * Get the value of the 'Label' attribute.
   *  
   * @model
   * @generated
   */
  public String getLabel();

  /** 
   *  (see getLabel  javadoc for more details)
   * 
   * @generated
   */
  public void setLabel(String value);

  /** 
   * Get the value of the 'PresenceCheck' attribute.
   * 
   * It is a composition from attributes with "Pac_Present_If_" beginning
   *  
   * @model containment="true" upper="1"
   * @generated
   */
  public PacPresenceCheck getPresenceCheck();

  /** 
   *  (see getPresenceCheck  javadoc for more details)
   * 
   * @generated
   */
  public void setPresenceCheck(PacPresenceCheck value);

} // PacFiller
