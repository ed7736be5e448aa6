/*
 * Abstract base for Pacbase generators that keeps the state subclasses share: the second output
 * file name, the generated info, a list of generation problems and a list of node tag details,
 * each exposed by a getter. It also offers a helper that writes a finished source string to the
 * file named by cblgenFileName. Subclasses fill these fields during generation, and callers read
 * them back through the interface methods.
 */
package com.ibm.pdp.pacbase.generate;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generate.util.NodeInformations;
import com.ibm.pdp.pacbase.util.GenerationProblem;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Default built-in generation implementation for Pacbase sources
 *
 * 
 */
public abstract class DefaultPacbaseGenerationImplementation implements IPacbaseGeneration {
    
  /**
   * {@inheritDoc} 
   * @see com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration#getSecondGeneratedFileName()
   */
  public String getSecondGeneratedFileName() {
      return secondGeneratedFileName;
  }

  protected String secondGeneratedFileName;
  
  
  public IGeneratedInfo getGeneratedInfo() {
	  return generatedInfo;
  }
  protected IGeneratedInfo generatedInfo;
  
  
  /**
   * {@inheritDoc} 
   * @see com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration#getOptionForGeneratedMap()
   */
  public boolean getOptionForGeneratedMap() {
      // Always false here, so a subclass must override this to turn the generated map on.
      return false;
  }


  /**
   * The getter hands out this same list, not a copy, so problems added by callers or subclasses
   * all land in one shared list.
   */
  protected List<GenerationProblem> genericProblems =  new ArrayList<GenerationProblem>();
  
  public List<GenerationProblem> getGenericProblems() {
      return genericProblems;
  }
  
  protected List<NodeInformations> ntiList = new ArrayList<NodeInformations>();
  
  public List<NodeInformations> getNodeTagsInformations() {
      return ntiList;
  }
 
  
  public static final String copyright = "Licensed Materials - Property of Acme Software\n" 
          + "5725-H03\n" 
          + "(C) Copyright Acme Software 2016, 2018.   All rights reserved.\n"
	      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software";
  
  public static final String GeneratorDirectory = "/data/generator";
  
  /**
   * This starts empty, so a subclass must give it a real path before calling
   * writeClbgenAfterMacroCalls.
   */
  protected String cblgenFileName = "";
  protected String virtualMacroSource = null;
  protected String macroSP_name = null;
  
  public static final String PATTERN_PROP = "pattern";

  protected String patternName;
  
	
  /**
   * Any failure is printed to standard error and never thrown, so the caller cannot tell whether
   * the file was written.
   */
  protected void writeClbgenAfterMacroCalls(String result) {
	  OutputStreamWriter osw = null;
      try {
          // FileOutputStream replaces any existing file contents, and this writer uses the
          // platform default charset.
          osw = new OutputStreamWriter(new FileOutputStream(cblgenFileName));
          osw.write(result);
          osw.close();
      } catch (FileNotFoundException fnfe) {
          fnfe.printStackTrace(System.err);
      } catch (IOException ioex) {
          ioex.printStackTrace(System.err);
      } finally {
          if (osw != null) {
              try {
                  // This close still runs when write throws, so the file handle is released on the
                  // error path too.
                  osw.close();
              } catch (IOException ioex) {
                  ioex.printStackTrace(System.err);
              }
          }
      }
  }
  
}
