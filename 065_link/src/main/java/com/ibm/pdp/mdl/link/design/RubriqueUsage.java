package com.ibm.pdp.mdl.link.design;

import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.util.List;

/**
 * One line usage of an an object: Objects Rubrique
 * 
 * Details on where and how an object is being consumed
 *
 */
public class RubriqueUsage {
  
  /** copyright */
  public static final String copyright = "Licensed Materials - Property of IBM\n" 
    + "5725-H03\n" 
    + "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" 
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Type passed to MetadataService.getId, so every usage targets a data element id.
   */
  private static final String DATAELEMENT = "dataelement";
  
  // Property names
  private static final String LINE_NUMBER = "line";
  /**
   * These are the keys written by convertIntoReference. Renaming one changes the key stored on
   * every reference.
   */
  private static final String PAC_FUNCTION = "fct";
  private static final String ORIGIN = "macro";
  private static final String BEGIN_OFFSET = "begin";
  private static final String END_OFFSET = "end";
  private static final String LINE_OFFSET = "lineOff";
  private static final String CONTEXTUAL_LINE = "ctx";
  
  private String name;            // "PacBus-Prijl-Abejr-Eib-O"
  private int beginOffset;        // 15025
  private int endOffset;          // 16051
  private int lineNumber;         // 367
  private String line;            // "            BKEND$"
  /** line offset: position of the start character in line */
  private int lineOffset;         // 12
  private String encompassingPacFunction;
  private String macroName;       // Info on the macro if any


  /**
   * Function and macro names start as empty strings, not null, so properties and toString carry ""
   * until a setter is called.
   */
  public RubriqueUsage(String wName, int wBeginOffset, int wEndOffset, int wLineNumber, int wLineOffset, String wLine) {
    name = wName;
    beginOffset = wBeginOffset;
    endOffset = wEndOffset;
    lineNumber = wLineNumber;
    line = wLine;
    encompassingPacFunction = "";
    macroName = "";
    lineOffset = wLineOffset;
  }
  
  /**
   * @return Referenced Rubrique
   */
  public String getName() {
    return name;
  }
  
  /**
   * @return src Rubrique begin offset
   */
  public int getBeginOffset() {
    return beginOffset;
  }
  
  /**
   * @return src Rubrique end offset
   */
  public int getEndOffset() {
    return endOffset;
  }
  
  /**
   * @return usage line number
   */
  public int getLineNumber() {
    return lineNumber;
  }
  
  /**
   * @return usage line offset
   */
  public int getLineOffset() {
    return lineOffset;
  }


  /**
   * @return complete usage line
   */
  public String getLine() {
    return line;
  }

  
  /**
   * Three lines separated by CRLF: name and offsets, then function, macro and line data, then the
   * line text.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append(getName());
    sb.append(" between [" );
    sb.append(getBeginOffset());
    sb.append(", ");
    sb.append(getEndOffset());
    sb.append("]\r\n");
    sb.append("PacFunction=");
    sb.append(getEncompassingPacFunction());
    sb.append(",  MacroName=");
    sb.append(getMacroName());
    sb.append(",  LineNum=");
    sb.append(getLineNumber());
    sb.append(",  LineOffset=");
    sb.append(getLineOffset());
    sb.append("\r\n");
    sb.append("Line contents=");
    sb.append(getLine());
    return sb.toString();
  }

  /**
   * @return encompassing PAC function
   */
  public String getEncompassingPacFunction() {
    return encompassingPacFunction;
  }

  /**
   * @param encompassingPacFunction the encompassing PAC function to set
   */
  public void setEncompassingPacFunction(String encompassingPacFunction) {
    this.encompassingPacFunction = encompassingPacFunction;
  }

  /**
   * @return macro name
   */
  public String getMacroName() {
    return macroName;
  }

  /**
   * @param macroName the macro name to set
   */
  public void setMacroName(String macroName) {
    this.macroName = macroName;
  }
  
  /**
   * @return the last part of the reference, i.e. the part after the last hyphen
   */
  public String buildTargetIdName() {
    int len=name.length();

    // Go reverse
    int deb=0;
    // The loop stops before index 0, so a leading hyphen is ignored. With no hyphen the whole name
    // is kept. For example, "PacBus-Prijl-Abejr-Eib-O" gives "O".
    for (int i=len-1; i>0; i--) {
      char c=name.charAt(i); 
      if (c=='-') {
         deb=i+1;
         break;
      }
    }
    
    return name.substring(deb);
  }
  
  /**
   * @param documentId source document
   * @return a reference involving the source document and this Rubrique
   */
  public Reference convertIntoReference(String documentId) {

    // Each call builds a new Reference with relation "usage" and an empty state id.
    Reference aReference = MetaFactory.eINSTANCE.createReference();

    aReference.setSourceId(documentId);
    // Compute the Id of the target document
    aReference.setTargetId(formatReferenceTargetForLucene(this));

    aReference.setStateId("");
    aReference.setRelation("usage");

    // Seven properties are appended in a fixed order. Numbers are stored as decimal text, and the
    // full usage line goes in ctx.
    List<Property> properties = aReference.getProperties();
    Property property = null;
    
    property = MetaFactory.eINSTANCE.createProperty();
    property.setName(LINE_NUMBER);
    property.setValue(Integer.toString(getLineNumber()));
    properties.add(property);
    
    property = MetaFactory.eINSTANCE.createProperty();
    property.setName(PAC_FUNCTION);
    property.setValue(getEncompassingPacFunction());
    properties.add(property);
    
    property = MetaFactory.eINSTANCE.createProperty();
    property.setName(ORIGIN);
    property.setValue(getMacroName());
    properties.add(property);
    
    property = MetaFactory.eINSTANCE.createProperty();
    property.setName(BEGIN_OFFSET);
    property.setValue(Integer.toString(getBeginOffset()));
    properties.add(property);
    
    property = MetaFactory.eINSTANCE.createProperty();
    property.setName(END_OFFSET);
    property.setValue(Integer.toString(getEndOffset()));
    properties.add(property);

    property = MetaFactory.eINSTANCE.createProperty();
    property.setName(LINE_OFFSET);
    property.setValue(Integer.toString(getLineOffset()));
    properties.add(property);

    property = MetaFactory.eINSTANCE.createProperty();
    property.setName(CONTEXTUAL_LINE);
    property.setValue(getLine());
    properties.add(property);                     
     
    return aReference;
  }
   
  private String formatReferenceTargetForLucene(RubriqueUsage ru){
    // Because here we do not know what is the final document
    return MetadataService.getId("", "", ru.buildTargetIdName(), null, DATAELEMENT);
  }
  
}
