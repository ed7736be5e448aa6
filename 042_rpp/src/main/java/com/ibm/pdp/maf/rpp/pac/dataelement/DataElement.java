/*
 * Defines a read-only view of a data element. It exposes the element's type, usage, formats,
 * lengths, timestamps and generation library, plus several line lists. getParent and
 * getChildrenDataElements both return DataElement, so callers can walk a tree of elements in
 * either direction.
 */
package com.ibm.pdp.maf.rpp.pac.dataelement;

import com.ibm.pdp.maf.rpp.kernel.DataDefinition;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.library.Library;

import java.util.List;

public interface DataElement extends DataDefinition {

    /**
     * Fields declared in an interface are implicitly public, static and final, so this string is a
     * shared constant and not per-instance state.
     */
    String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright Example Vendor 2011, 2019.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
            + "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    /**
     * @return parent data element
     */
    DataElement getParent();

    DataElementTypeValues getType();

    /**
     * Internal, input and output are each covered by three getters: a format string here, an int
     * length below and a DataElementTimestamp.
     */
    String getInternalFormat();

    DataElementInternalUsageValues getInternalUsage();

    String getInputFormat();

    String getOutputFormat();

    DataElementBlankWhenZeroValues getBlankWhenZero();

    Library getGenerationLibrary();

    /**
     * GC and GE lines share the GLine type, while D lines come back as DataElementDescription
     * objects.
     */
    List<GLine> getGCLines();

    List<DataElementDescription> getDLines();

    List<GLine> getGELines();

    /**
     * @return children data elements
     */
    List<DataElement> getChildrenDataElements();

    int getInternalLength();

    int getInputLength();

    int getOutputLength();

    DataElementTimestamp getInternalTimestamp();

    DataElementTimestamp getInputTimestamp();

    DataElementTimestamp getOutputTimestamp();

}
