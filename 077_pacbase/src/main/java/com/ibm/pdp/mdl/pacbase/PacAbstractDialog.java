/*
 * Defines a RadicalEntity that holds a dialog's type, program external name, Cobol and map types,
 * transaction code, screen size in lines and columns, tab count, special characters and display
 * attributes. Seven groups of lines are exposed as EList getters with no setters, so this
 * interface offers no way to replace a list as a whole. Generation settings are a PacLibrary
 * parameter, a generation header, a skeleton language, and project and folder names for Cobol and
 * map output. PacAbstractDialogServer declares many of the same accessors, but neither interface
 * extends the other.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

public interface PacAbstractDialog extends RadicalEntity {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5725-H03\n"+
        "(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    public PacDialogTypeValues getDialogType();
    public void setDialogType(PacDialogTypeValues type);
    public String getProgramExternalName();
    public void setProgramExternalName(String value);
    public PacCobolTypeValues getCobolType();
    public void setCobolType(PacCobolTypeValues value);
    public PacMapTypeValues getMapType();
    public void setMapType(PacMapTypeValues value);
    public String getTransactionCode();
    public void setTransactionCode(String value);
    /**
     * Screen line and column counts are separate ints, so a 24 by 80 screen is stored as 24 here
     * and 80 through the column setter.
     */
    public int getScreenLineNumber();
    public void setScreenLineNumber(int value);
    public int getScreenColumnNumber();
    public void setScreenColumnNumber(int value);
    public int getTabs();
    public void setTabs(int value);
    /**
     * Label presentation uses PacLabelPresentationValues, a different type from the
     * PacPresentationAttributeValues returned by getLabelPresentationAtt, despite the similar
     * names.
     */
    public PacLabelPresentationValues getLabelPresentation();
    public void setLabelPresentation(PacLabelPresentationValues value);
    public String getInitialCharacter();
    public void setInitialCharacter(String value);
    public String getHelpCharacterScreen();
    public void setHelpCharacterScreen(String value);
    public String getHelpCharacterElement();
    public void setHelpCharacterElement(String value);
    /**
     * Intensity, presentation and color attributes form a grid: each of the three value types is
     * set for five targets, Label, Display, Input, ErrMess and ErrField, giving fifteen getter and
     * setter pairs.
     */
    public PacIntensityAttributeValues getLabelIntensityAtt();
    public void setLabelIntensityAtt(PacIntensityAttributeValues value);
    public PacIntensityAttributeValues getDisplayIntensityAtt();
    public void setDisplayIntensityAtt(PacIntensityAttributeValues value);
    public PacIntensityAttributeValues getInputIntensityAtt();
    public void setInputIntensityAtt(PacIntensityAttributeValues value);
    public PacIntensityAttributeValues getErrMessIntensityAtt();
    public void setErrMessIntensityAtt(PacIntensityAttributeValues value);
    public PacIntensityAttributeValues getErrFieldIntensityAtt();
    public void setErrFieldIntensityAtt(PacIntensityAttributeValues value);
    public PacPresentationAttributeValues getLabelPresentationAtt();
    public void setLabelPresentationAtt(PacPresentationAttributeValues value);
    public PacPresentationAttributeValues getDisplayPresentationAtt();
    public void setDisplayPresentationAtt(PacPresentationAttributeValues value);
    public PacPresentationAttributeValues getInputPresentationAtt();
    public void setInputPresentationAtt(PacPresentationAttributeValues value);
    public PacPresentationAttributeValues getErrMessPresentationAtt();
    public void setErrMessPresentationAtt(PacPresentationAttributeValues value);
    public PacPresentationAttributeValues getErrFieldPresentationAtt();
    public void setErrFieldPresentationAtt(PacPresentationAttributeValues value);
    public PacColorAttributeValues getLabelColorAtt();
    public void setLabelColorAtt(PacColorAttributeValues value);
    public PacColorAttributeValues getDisplayColorAtt();
    public void setDisplayColorAtt(PacColorAttributeValues value);
    public PacColorAttributeValues getInputColorAtt();
    public void setInputColorAtt(PacColorAttributeValues value);
    public PacColorAttributeValues getErrMessColorAtt();
    public void setErrMessColorAtt(PacColorAttributeValues value);
    public PacColorAttributeValues getErrFieldColorAtt();
    public void setErrFieldColorAtt(PacColorAttributeValues value);
    /**
     * EList is used raw, so elements come back as Object and need a cast, and the compiler will
     * not stop an element of the wrong type from being added.
     */
    public EList getGGLines();
    public EList getGELines();
    public EList getGCLines();
    public EList getGOLines();
    public PacLibrary getGenerationParameter();
    public void setGenerationParameter(PacLibrary library);
    public EList getWLines();
    public EList getCPLines();
    public EList getCSLines();
    public PacGenerationHeader getGenerationHeader();
    public void setGenerationHeader(PacGenerationHeader value);
    /**
     * The Cobol output location is kept as two strings, folder and project, each set on its own;
     * the map pair below works the same way.
     */
    public String getCobolFolder();
    public void setCobolFolder(String value);
    public String getCobolProject();
    public void setCobolProject(String value);
    public boolean isGenerateWithMap();
    public void setGenerateWithMap(boolean value);
    public PacGeneratedSkeletonLanguageValues getSkeletonLanguage();
    public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value);
    public String getMapFolder();
    public void setMapFolder(String value);
    public String getMapProject();
    public void setMapProject(String value);
} // PacAbstractDialog
