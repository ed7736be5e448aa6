/*
 * Declares a copybook entity, a RadicalEntity that links a DataUnit data structure and a block
 * base to a library used as its generation parameter. It also records where COBOL output goes and
 * holds a set of enumerated coding options. Single-valued features come as getter and setter
 * pairs. The two list features, entities selected and GC lines, have only getters, so they can
 * only be changed through the returned EList.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

public interface PacCopybook extends RadicalEntity {

    final String copyright = "Licensed Materials - Property of ExampleSoft\n"
            + "5725-H03\n"
            + "(C) Copyright ExampleSoft 2014, 2015.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";

    PacLibrary getGenerationParameter();

    void setGenerationParameter(PacLibrary value);

    DataUnit getDataStructure();

    void setDataStructure(DataUnit value);

    PacBlockBase getPacBlockBase();

    void setPacBlockBase(PacBlockBase value);

    String getCobolProject();

    void setCobolProject(String value);

    String getCobolFolder();

    void setCobolFolder(String value);

    PacCopybookGenerationTypeValues getGenerationType();

    void setGenerationType(PacCopybookGenerationTypeValues value);

    /**
     * Each coded option is typed by an enumerator class, so its setter accepts only one of that
     * class's fixed instances, or null.
     */
    PacCopybookDSCodeTypeValues getDSCodeType();

    void setDSCodeType(PacCopybookDSCodeTypeValues value);

    String getExternalName();

    void setExternalName(String value);

    PacCopybookCobolLocationCodeValues getCobolLocationCode();

    void setCobolLocationCode(PacCopybookCobolLocationCodeValues value);

    /**
     * The COBOL type uses the program variant enumerator rather than a copybook-specific
     * enumerator.
     */
    PacProgramVariantValues getCobolType();

    void setCobolType(PacProgramVariantValues value);

    PacFormatTypeValues getFormatType();

    void setFormatType(PacFormatTypeValues value);

    PacGeneratedDescriptionTypeValues getRecordType();

    void setRecordType(PacGeneratedDescriptionTypeValues value);

    PacCobolRecordLevelValues getRecordLevel();

    void setRecordLevel(PacCobolRecordLevelValues value);

    PacCopybookPresIndicatorValues getPresIndicator();

    void setPresIndicator(PacCopybookPresIndicatorValues value);

    EList getEntitiesSelected();

    /**
     * This is a plain string, held separately from the DataUnit reference returned by
     * getDataStructure.
     */
    String getDatastructureCode();

    void setDatastructureCode(String value);

    PacGenerationHeader getGenerationHeader();

    void setGenerationHeader(PacGenerationHeader value);

    EList getGCLines();

    /**
     * A boolean feature, so its getter uses the is prefix instead of get.
     */
    boolean isInputAidParameter();

    void setInputAidParameter(boolean value);

}
