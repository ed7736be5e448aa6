package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * <pre>
 * SocrateElement
 * </pre>
 */
public interface SocrateElement
    extends Element {

    /** copyright */
    String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011, 2023.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Get the isChain.
     * @return the isChain.
     */
    boolean isChain();

    /**
     * Get the characteristicType.
     * @return the characteristicType.
     */
    SocrateCharacteristicTypeValues getCharacteristicType();

    /**
     * Get the subSchema0SchemaAutorization.
     * @return the subSchema0SchemaAutorization.
     */
    SocrateAuthorizationValues getSub0SchemaAutorization();

    /**
     * Get the subSchema1SchemaAutorization.
     * @return the subSchema1SchemaAutorization.
     */
    SocrateAuthorizationValues getSub1SchemaAutorization();

    /**
     * Get the subSchema2SchemaAutorization.
     * @return the subSchema2SchemaAutorization.
     */
    SocrateAuthorizationValues getSub2SchemaAutorization();

    /**
     * Get the subSchema3SchemaAutorization.
     * @return the subSchema3SchemaAutorization.
     */
    SocrateAuthorizationValues getSub3SchemaAutorization();

    /**
     * Get the subSchema4SchemaAutorization.
     * @return the subSchema4SchemaAutorization.
     */
    SocrateAuthorizationValues getSub4SchemaAutorization();

    /**
     * Get the subSchema5SchemaAutorization.
     * @return the subSchema5SchemaAutorization.
     */
    SocrateAuthorizationValues getSub5SchemaAutorization();

    /**
     * Get the subSchema6SchemaAutorization.
     * @return the subSchema6SchemaAutorization.
     */
    SocrateAuthorizationValues getSub6SchemaAutorization();

    /**
     * Get the subSchema7SchemaAutorization.
     * @return the subSchema7SchemaAutorization.
     */
    SocrateAuthorizationValues getSub7SchemaAutorization();

    /**
     * Get the subSchema8SchemaAutorization.
     * @return the subSchema8SchemaAutorization.
     */
    SocrateAuthorizationValues getSub8SchemaAutorization();

    /**
     * Get the subSchema9SchemaAutorization.
     * @return the subSchema9SchemaAutorization.
     */
    SocrateAuthorizationValues getSub9SchemaAutorization();

    /**
     * Get the socrateReferencedCharacteristic.
     * @return the socrateReferencedCharacteristic.
     */
    String getReferencedCharacteristic();

}
