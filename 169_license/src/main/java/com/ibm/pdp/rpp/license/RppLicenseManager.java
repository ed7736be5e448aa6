package com.ibm.pdp.rpp.license;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class RppLicenseManager {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright Example Corp. 2018, 2023.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public static final String RPP_LICENCE_ID = "com.ibm.pdp.build.mainfeature.pac"; //$NON-NLS-1$
	public static final String RPP_LICENCE_VERSION = "9.7.3"; //$NON-NLS-1$
	
	/**
	 * Le nom du point d'extension.
	 * La vérification des droits d'utilisation sera
	 * déclenché grâce à ce point.
	 */
	private final static String ExtensionPointName = "licenceExtension"; //$NON-NLS-1$
	/**
	 * L'identifiant du point d'extension.
	 */
	private final static String ExtensionPointId = "com.ibm.pdp.rpp.license.licenceExtension"; //$NON-NLS-1$

	/**
	 * Stays null until the first check. After that it is never reloaded, even when it is empty.
	 */
	private static List<ILicenseExtension> _extensions = null;
	
	/**
	 * Cette méthode vérifie le droit d'utiliser une partie du produit.
	 * Dans le cas d'une validation, chaque extension est appelée avec le validate a true
	 * et si il n'y a pas d'erreur
	 * la validité est rendue.
	 * Par contre, en cas de deuxième essai, l'erreur est propagée.
	 * 
	 * @return 'true' si la licence est verifiée ou s'il n'y a aucune extension,
	 * 'false' si une extension la refuse, une erreur si le deuxième essai échoue
	 */
	public static synchronized boolean checkLicence() throws Exception {
		loadLicenseExtensions();
		if (_extensions.isEmpty() == false) {
			for( ILicenseExtension extension: _extensions) {
				// If the validating call throws, the retry's return value is ignored. Only an
				// exception from the retry stops the check; otherwise the next extension is
				// consulted.
				try {
					// On valide.
					if (extension.requestLicense(RPP_LICENCE_ID, RPP_LICENCE_VERSION, true)) {
						continue;
					}
					else {
						// The first refusal ends the check, so later extensions are not asked.
						return false;
					}
				}
				catch(Exception ex) {
					// Echec à la première tentative, on refait une tentative mais
					// cette fois ci l'erreur est propagée. 
					extension.requestLicense(RPP_LICENCE_ID, RPP_LICENCE_VERSION, false);
				}
			}
		}
		else {
			// Si pas de plugin complémentaire, on retourne la main.
		}
		// Reached when there are no extensions or none refused.
		return true;
	}
	
	/**
	 * Chargement des plugins qui implèmentent l'extension du 
	 * point d'extension 'com.ibm.pdp.rpp.license.licenceExtension'.
	 */
	private static synchronized void loadLicenseExtensions() {
		if (_extensions == null) {
			_extensions = new ArrayList<ILicenseExtension>();
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			IConfigurationElement[] contributions = registry.getConfigurationElementsFor(ExtensionPointId);
			for(IConfigurationElement contribution: contributions) {
				try {
					// A class that does not implement ILicenseExtension raises ClassCastException,
					// which this catch does not handle.
					ILicenseExtension instance = (ILicenseExtension) contribution.createExecutableExtension("class"); //$NON-NLS-1$
					_extensions.add(instance);
				} catch (CoreException e) {
					// A contribution that cannot be created is skipped and never consulted.
					e.printStackTrace();
				}
			}
		}
	}
}
