package com.ibm.pdp.mdl.userentity.facet;

/**
 * This class is the concrete facet contributor for the UserEntity PdpKernel model Facet.
 * 
 */
public class KernelUserEntityFacetContributor extends AbstractUserEntityFacetContributor {

  /** 
   * {@inheritDoc}
   */
  public String getFacetName() {
    // Fixed facet name for this concrete contributor; the abstract base leaves it open.
    return "kernel";
  }

}
