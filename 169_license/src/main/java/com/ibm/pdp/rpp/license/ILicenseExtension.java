package com.ibm.pdp.rpp.license;

/**
 * Implemented by contributions to the licence extension point. The manager calls requestLicense
 * with validate true first, and calls it again with false only when that first call throws.
 */
public interface ILicenseExtension {

    static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Example Corp. 2014, 2015.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Cette méthode est appelé pour une vérification du droit d'utiliser
     * une partie du produit.
     * 
     * @param _licenceId l'identifiant du produit concerné
     * @param _licenceVersion la version du produit
     * @param validate une validation plus ou moins complète si 'validate'
     * vaut 'true' ou 'false'
     * 
     * @return 'true' si la licence est verifiée, 'false' sinon.
     */
    boolean requestLicense(String _licenceId, String _licenceVersion, boolean validate)
            throws Exception;
}
