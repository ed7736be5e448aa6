/*
 * Declares a line entity that ties a segment to a referenced table, both DataAggregate references.
 * It holds an SQL record type, an external database object name, a command generation type and a
 * key type, each typed by its own enumerator. The K, GG and GC line lists have getters only, so
 * they are edited through the returned EList.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.emf.common.util.EList;

public interface PacDRLine extends Entity {

    final String copyright = "Licensed Materials - Property of ExampleSoft\n"
            + "5724-T07\n"
            + "(C) Copyright ExampleSoft 2010, 2013.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";

    DataAggregate getSegment();

    void setSegment(DataAggregate value);

    EList getKLines();

    PacSQLRecordTypeValues getSqlRecordType();

    void setSqlRecordType(PacSQLRecordTypeValues value);

    String getDataBaseObjectExternalName();

    void setDataBaseObjectExternalName(String value);

    /**
     * The command generation type is typed by the generated transaction type enumerator.
     */
    PacGeneratedTransactionTypeValues getCommandGenerationType();

    void setCommandGenerationType(PacGeneratedTransactionTypeValues value);

    PacKeyTypeValues getKeyType();

    void setKeyType(PacKeyTypeValues value);

    EList getGGLines();

    EList getGCLines();

    DataAggregate getReferencedTable();

    void setReferencedTable(DataAggregate value);

}
