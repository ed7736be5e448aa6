package com.ibm.pdp.maf.rpp.service.impl;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Gives access to the model manager service registered on the extension point.
 */
public class MAFModelManager
{

    public static final String copyright = "Example Vendor Confidential\r\n" 
        + "OCO Source Materials\r\n" 
        + "5725-H03\r\n"  
        + "(C) Copyright Example Vendor 2015, 2018\r\n"
        + "The source code for this program is not published or \r\n"
        + "otherwise divested of its trade secrets, irrespective of \r\n"
        + "what has been deposited with the U.S. Copyright Office.";

    
    /** The service instance. */
    private static IMAFModelManagerService instance = null;

    /**
     * Returns the service instance.
     * 
     * @return the service instance
     */
    public static IMAFModelManagerService getInstance()
    {
        // The service is loaded lazily on first use. If nothing could be loaded, instance stays
        // null, this method returns null, and loading is tried again on the next call.
        if (MAFModelManager.instance == null)
        {
            MAFModelManager.loadInstance();
        }
        return MAFModelManager.instance;
    }

    /**
     * Returns the service instance.
     * 
     * @return the service instance
     */
    public static IMAFModelService getServiceInstance()
    {
        // This delegates to the loaded service, so it throws NullPointerException when no service
        // could be loaded.
        return getInstance().getServiceInstance();
    }
    
    /**
     * Returns path of root folder of genererated data for a project so component metadata can be stored.
     * Generated data could be source code from model transformation or others (XML, ...).
     *
     * @param project the fully qualified project name
     * @return the root path of generation folder of in Eclipse
     */
    public String getGenRootFolder(String project)
    {
        // Unlike the other instance methods, this one does not delegate to the loaded service.
        return ""; //$NON-NLS-1$
    }

    /**
     * Returns the parent of model element.
     *
     * @param element the current model element
     * @return the parent of element
     */
    public RadicalElement getRadicalElement(RadicalEntity element)
    {
        return getInstance().getRadicalElement(element);
    }

    /**
     * returns the list of entity references to a given reference container
     *
     * @param container the referencing container
     * @param callSubReferences to call sub-reference
     * @param refContType the string code of expected reference container type
     * @return the list of referenced entity
     */
    public List<RadicalElement> references(RadicalElement container, boolean callSubReferences, String refContType)
    {
        return getInstance().references(container, callSubReferences, refContType);
    }

    /**
     * returns the parent of model element specified by its radical element code.
     *
     * @param project the name of the project in which we have the information
     * @param packg the name of the package inside the pheader information
     * @param metaTypeName the name of the metatype in which we seek the information
     * @param entityCodeToSearch the code which we are searching
     * @param entityType the string code of entity to search
     * @return the parent of element
     */
    public RadicalEntity searchRadicalEntity(String project, String packg, String metaTypeName, String entityCodeToSearch, String entityType)
    {
        return getInstance().searchRadicalEntity(project, packg, metaTypeName, entityCodeToSearch, entityType);
    }

    /**
     * Load service instance.
     */
    private static void loadInstance()
    {
        IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
        // Without an extension registry, nothing is loaded and instance is left unchanged.
        if (extRegistry == null)
        {
            return;
        }

        IExtensionPoint extPoint = extRegistry.getExtensionPoint("com.ibm.pdp.maf.rpp.model.internal", "mafModelManagerService"); //$NON-NLS-1$ //$NON-NLS-2$  
        if (extPoint != null)
        {
            IExtension[] extensions = extPoint.getExtensions();
            if (extensions.length > 0)
            {
                for (int i = 0; i < extensions.length; i++)
                {
                    IExtension extension = extensions[i];
                    IConfigurationElement[] configs = extension.getConfigurationElements();

                    if (configs.length > 0)
                    {
                        // Every configuration element of every extension is instantiated in turn.
                        // The last one that is created and cast successfully becomes the instance.
                        for (int j = 0; j < configs.length; j++)
                        {
                            IConfigurationElement config = configs[j];

                            try
                            {
                                // A class that does not implement IMAFModelManagerService raises
                                // ClassCastException. The catch below handles it like any other
                                // failure.
                                instance = (IMAFModelManagerService) config.createExecutableExtension("class"); //$NON-NLS-1$
                            }
                            catch (Exception ex)
                            {
                                // A failed contribution is only printed, and instance keeps
                                // whatever value it held before.
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

}
