package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.pacbase.util.GenerationProblem;

import java.util.List;

/**
 * This interface provides elements to manage referenced files of a Pacbase entity.
 */
public interface IPacbaseGeneration {

  /** the copyright */
  public static final String copyright = 
      "Licensed Materials - Property of Example Vendor\n"
      +"5725-H03\n"
      +"(C) Copyright Example Vendor 2010, 2018.   All rights reserved.\n"
      +"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  
  /**
   * Find Links of a Pacbase entity.
   * 
   * @return the Links.
   */
  public PacbaseLinksEntitiesService getReferencedEntities();

  /**
   * Gets the second generated file name.
   * 
   * @return the second generated file name
   */
  public String getSecondGeneratedFileName();

  /**
   * Gets the generated informations.
   * 
   * @return the generated informations
   */
  public IGeneratedInfo getGeneratedInfo();

  /**
   * Gets the option for generated map.
   * 
   * @return the option for generated map
   */
  public boolean getOptionForGeneratedMap();

  /**
   * Gets the generic problems.
   * 
   * @return the generic problems
   */
  public List<GenerationProblem> getGenericProblems();

  /**
   * Gets the node tags informations.
   * 
   * @return the node tags informations
   */
  public List<NodeInformations> getNodeTagsInformations();

}
