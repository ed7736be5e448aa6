/*
 * Declares a line entity that links a segment to its parent DataAggregate and to a PSB or PCB
 * block base. It also holds a key indicator or option, an estimated link count, a comment or
 * related key length, and a relation code. The GG and GC line lists are exposed by getters only.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.emf.common.util.EList;

public interface PacDHLine extends Entity {

    final String copyright = "Licensed Materials - Property of ExampleSoft\n"
            + "5724-T07\n"
            + "(C) Copyright ExampleSoft 2010, 2012.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";

    String getKeyIndicatorOrOption();

    void setKeyIndicatorOrOption(String value);

    /**
     * The link estimate is a primitive int, unlike the string-valued codes in this entity.
     */
    int getEstimatedNumberOfLinks();

    void setEstimatedNumberOfLinks(int value);

    /**
     * A single string feature whose getter and setter share one name for both meanings.
     */
    String getCommentRelatKeyLength();

    void setCommentRelatKeyLength(String value);

    DataAggregate getSegment();

    void setSegment(DataAggregate value);

    DataAggregate getParent();

    void setParent(DataAggregate value);

    EList getGGLines();

    PacBlockBase getPsbOrPcb();

    void setPsbOrPcb(PacBlockBase value);

    String getRelationCode();

    void setRelationCode(String value);

    EList getGCLines();

}
