package com.ibm.pdp.pacbase.generator;

import com.ibm.pdp.framework.interfaces.IGenerationResult;

import java.util.HashMap;
import java.util.Map;

/**
 * This class implements IGenerationResult
 */
public class PacGenerationResult implements IGenerationResult
{
  // Generated File
  private String _generatedFile;
  
  // Generated File Timestamp
  private String _generatedFileTimestamp;
  
  // Design Entry Point
  private String _designEntryPoint;
  
  // Design Entry Point Timestamp
  private String _designEntryPointTimestamp;
  
  // Map linking designs with their timestamp
  private Map<String, String> _designs;
  
  // Rank of the file generated
  private String _generationRank;
  
  /**
   * Constructor of the generation result
   * @param generatedFile generated file path
   * @param generatedFileTimestamp generated file timestamp
   * @param designEntryPoint design entry point identifier
   * @param designEntryPointTimestamp design entry point timestamp
   * @param designs designs with their timestamp
   * @param generationRank generation rank
   */
  public PacGenerationResult (String generatedFile, String generatedFileTimestamp,
                              String designEntryPoint, String designEntryPointTimestamp,
                              Map<String, String> designs, String generationRank)
  {
    // The designs map is stored by reference, not copied, so later changes the caller makes to it
    // are visible through getDesigns.
    _designEntryPoint = designEntryPoint;
    _designEntryPointTimestamp = designEntryPointTimestamp;
    _designs = designs;
    _generatedFile = generatedFile;
    _generatedFileTimestamp = generatedFileTimestamp;
    _generationRank = generationRank;
  }
  
  /**
   * Constructor
   * @param generatedFile generated file path
   * @param generatedFileTimestamp generated file timestamp
   * @param designEntryPoint design entry point identifier
   * @param designEntryPointTimestamp design entry point timestamp
   * @param generationRank generation rank
   */
  public PacGenerationResult (String generatedFile, String generatedFileTimestamp,
                              String designEntryPoint, String designEntryPointTimestamp,
                              String generationRank)
  {
    _designEntryPoint = designEntryPoint;
    _designEntryPointTimestamp = designEntryPointTimestamp;
    // This constructor starts with an empty, mutable HashMap, so getDesigns never returns null for
    // results built this way.
    _designs = new HashMap<String, String>();
    _generatedFile = generatedFile;
    _generatedFileTimestamp = generatedFileTimestamp;
    _generationRank = generationRank;
  }
  
  /**
   * @see com.ibm.pdp.framework.interfaces.IGenerationResult#getDesignEntryPoint()
   * 
   */
  public String getDesignEntryPoint ()
  {
    return _designEntryPoint;
  }
  
  /**
   * @see com.ibm.pdp.framework.interfaces.IGenerationResult#getDesignEntryPointTimestamp()
   * 
   */
  public String getDesignEntryPointTimestamp ()
  {
    return _designEntryPointTimestamp;
  }
  
  /**
   * @see com.ibm.pdp.framework.interfaces.IGenerationResult#getDesigns()
   * 
   */
  public Map<String, String> getDesigns ()
  {
    // Returns the live map, so any change a caller makes to it alters this result too.
    return _designs;
  }
  
  /**
   * @see com.ibm.pdp.framework.interfaces.IGenerationResult#getGeneratedFile()
   * 
   */
  public String getGeneratedFile ()
  {
    return _generatedFile;
  }
  
  /**
   * @see com.ibm.pdp.framework.interfaces.IGenerationResult#getGeneratedFileTimestamp()
   * 
   */
  public String getGeneratedFileTimestamp ()
  {
    return _generatedFileTimestamp;
  }
  
  /**
   * @see com.ibm.pdp.framework.interfaces.IGenerationResult#setGeneratedFile(java.lang.String)
   * 
   */
  public void setGeneratedFile (String generatedFile)
  {
    // Only the generated file, the entry point and their timestamps can be changed after
    // construction; the designs map reference and the generation rank stay as given to the
    // constructor.
    _generatedFile = generatedFile;
  }
  
  /**
   * @see com.ibm.pdp.framework.interfaces.IGenerationResult#setGeneratedFileTimestamp(java.lang.String)
   * 
   */
  public void setGeneratedFileTimestamp (String generatedFileTimestamp)
  {
    _generatedFileTimestamp = generatedFileTimestamp;
  }
  
  /**
   * @param designEntryPoint designEntryPoint to set
   */
  public void setDesignEntryPoint (String designEntryPoint)
  {
    _designEntryPoint = designEntryPoint;
  }
  
  /**
   * @param designEntryPointTimestamp designEntryPointTimestamp to set
   */
  public void setDesignEntryPointTimestamp (String designEntryPointTimestamp)
  {
    _designEntryPointTimestamp = designEntryPointTimestamp;
  }
  
  /**
   * @see com.ibm.pdp.framework.interfaces.IGenerationResult#getGenerationRank()
   * 
   */
  public String getGenerationRank ()
  {
    // The rank is held and returned as a String; nothing here parses or checks it.
    return _generationRank;
  }
  
  public static final String copyright =
  "Licensed Materials - Property of Acme\n" +
  "5724-T07\n" +
  "(C) Copyright Acme Corp. 2010.   All rights reserved.\n" +
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
 
}
