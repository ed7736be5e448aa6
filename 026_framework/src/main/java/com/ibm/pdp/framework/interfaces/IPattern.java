package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A generation pattern. It gives access to its text processor extension and
 * its generator launcher, and performs the generation of its designs.
 * IController objects make the usage of these features generic.
 */

public interface IPattern {

    /** Copyright */
    static final String copyright = "Licensed Materials - Property of Northwind Systems\n"
            + "5725-H03\n"
            + "(C) Copyright Northwind Systems 2010, 2015.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

    /** Get the pattern name. This will be used to build the controller id */
    String getName();

    /**
     * Get the pattern version. This will be used to build the controller id
     */
    String getVersion();

    /**
     * Get the declared ITextProcessorExtension for the pattern
     * @return the text processor
     */
    ITextProcessorExtension getTextProcessorExtension();

    /**
     * Get the pattern IGeneratorLauncher
     * @return the IGeneratorLauncher
     */
    IGeneratorLauncher getGeneratorLauncher();

    /**
     * Can generate the design type
     */
    boolean canGenerate(String designType);

    /**
     * Design is valid for generation
     * @param design the design
     * @return true if the design can be generated
     */
    boolean isDesignValidForGeneration(Object design);

    /**
     * Detailed message in case of invalid design for generation
     * @return the localized message to be reported to the user
     */
    String getDetailedMessageForInvalidDesign();

    /**
     * Get the pattern design name
     * @param design the design
     * @return the name
     */
    String getDesignName(Object design);

    /**
     * Get a design from its name
     * @param name the design name
     * @return the design
     */
    Object getDesign(String name);

    /** Generate and/or transform as necessary */
    IGenResult generate(Object design, IProgressMonitor progressMonitor);

    /**
     * Custom hook just before saving a normalized resource
     * @param controller the controller of the resource
     */
    void hookJustBeforeSave(IController controller);

    /** @return the generation menu name */
    String getGenerationMenuName();

    /**
     * @param resourceARM resource text
     * @return the pdp:IdentifierX attribute value, should it be already present<BR>
     *         or the custom pdp:IdentifierX from the @generated=" entry<BR>
     */
    public String getGeneratedInfoIdentifier(CharSequence resourceARM);

    /**
     * @param generatedInfo generatedInfo
     * @return the pdp:IdentifierX attribute value, should it be already present<BR>
     *         or the custom pdp:IdentifierX from the @generated=" entry<BR>
     */
    public String getGeneratedInfoIdentifier(IGeneratedInfo generatedInfo);

}
