/*
 * Declares a data aggregate entity that extends PacRadicalEntity. It holds a presence check, a
 * table size, an occurrence count and an aggregate type. It also carries a group of string codes
 * for structure, action, creation, modification, deletion and in-types 4 to 6. It links to a
 * generation header, logical-view attributes and table attributes. The GC, GE, GO, GG and Ss line
 * lists have getters only, so they are modified through the returned EList.
 */
package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.common.util.EList;

public interface PacDataAggregate extends PacRadicalEntity {

    final String copyright = "Licensed Materials - Property of ExampleSoft\n"
            + "5724-T07\n"
            + "(C) Copyright ExampleSoft 2010, 2012.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";

    PacPresenceCheck getPresenceCheck();

    void setPresenceCheck(PacPresenceCheck value);

    /**
     * Both the table size and the occurrence count are primitive ints, so neither can hold null.
     */
    int getTableSize();

    void setTableSize(int value);

    String getStructureCode();

    void setStructureCode(String value);

    String getActionCode();

    void setActionCode(String value);

    String getCreationCode();

    void setCreationCode(String value);

    String getModificationCode();

    void setModificationCode(String value);

    String getDeletionCode();

    void setDeletionCode(String value);

    String getInType4Code();

    void setInType4Code(String value);

    String getInType5Code();

    void setInType5Code(String value);

    String getInType6Code();

    void setInType6Code(String value);

    /**
     * This is a separate feature from getStructureCode, so setting one leaves the other unchanged.
     * The action code pair follows the same pattern.
     */
    String getStructureCodeValue();

    void setStructureCodeValue(String value);

    String getActionCodeValue();

    void setActionCodeValue(String value);

    EList getGCLines();

    EList getGELines();

    EList getGOLines();

    EList getGGLines();

    PacGenerationHeader getPacGenerationHeader();

    void setPacGenerationHeader(PacGenerationHeader value);

    /**
     * This reference and getTableAttributes point to the logical-view and table attribute
     * entities, which each hold their own fields.
     */
    PacDALogicalView getLogicalViewAttributes();

    void setLogicalViewAttributes(PacDALogicalView value);

    PacDataAggregateTypeValues getDataAggregateType();

    void setDataAggregateType(PacDataAggregateTypeValues value);

    int getOccurencesNumber();

    void setOccurencesNumber(int value);

    PacDATable getTableAttributes();

    void setTableAttributes(PacDATable value);

    EList getSsLines();

}
