/*
 * Declares a line entity that links a segment, a child and a from-segment, all of them
 * DataAggregate references. It also holds a network record type, a database object name, a method
 * code, an occurrence count and a comment or name. The GG and GC line lists have only getters, so
 * they are changed through the returned EList.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.emf.common.util.EList;

public interface PacDCLine extends Entity {

    final String copyright = "Licensed Materials - Property of ExampleSoft\n"
            + "5724-T07\n"
            + "(C) Copyright ExampleSoft 2010, 2012.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";

    PacCodasylRecordTypeValues getNetworkRecordType();

    void setNetworkRecordType(PacCodasylRecordTypeValues value);

    String getDataBaseObjectName();

    void setDataBaseObjectName(String value);

    String getMethodCode();

    void setMethodCode(String value);

    /**
     * A primitive int, so it cannot be null. An unset value reads as whatever the implementation
     * defaults to.
     */
    int getNumberOccurrencesSet();

    void setNumberOccurrencesSet(int value);

    DataAggregate getSegment();

    void setSegment(DataAggregate value);

    DataAggregate getChild();

    void setChild(DataAggregate value);

    String getCommentOrName();

    void setCommentOrName(String value);

    /**
     * No setter is declared, so any change goes through the EList this returns.
     */
    EList getGGLines();

    DataAggregate getFromSegment();

    void setFromSegment(DataAggregate value);

    EList getGCLines();

}
