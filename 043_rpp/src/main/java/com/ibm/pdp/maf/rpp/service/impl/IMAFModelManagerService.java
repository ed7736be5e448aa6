package com.ibm.pdp.maf.rpp.service.impl;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.segment.LevelAddressLength;
import com.ibm.pdp.maf.rpp.pac.segment.Statistics;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;

import java.util.List;

/**
 * Interface of the model manager services
 *
 */
public interface IMAFModelManagerService
{

   public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$ 
         "5725-H03\n" + //$NON-NLS-1$ 
         "(C) Copyright Example Vendor 2015, 2017.   All rights reserved.\n" + //$NON-NLS-1$ 
         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$ 

   /**
    * Returns path of root folder of genererated data for a project so component metadata can be stored.
    * Generated data could be source code from model transformation or others (XML, ...).
    *
    * @param project the fully qualified project name
    * @return the root path of generation folder of in Eclipse
    */
   public String getGenRootFolder(String project);
   
   
   /**
    * Returns the parent of model element.
    *
    * @param element the current model element
    * @return the parent of element
    */
   public RadicalElement getRadicalElement(RadicalEntity element);

   /**
    * returns the list of entity references for a given reference container
    *
    * @param container the referencing container
    * @param callSubReferences to call sub-reference
    * @param refContType the string code of expected reference container type
    * @return the list of referenced entity
    */
   public List<RadicalElement> references(RadicalElement container, boolean callSubReferences, String refContType);

   /**
    * returns the entity of model element specified by its radical element code
    *
    * @param project the name of the project in which we have the information
    * @param packg the name of the package inside the pheader information
    * @param metaTypeName the name of the metatype in which we seek the information
    * @param entityCodeToSearch the code which we are searching
    * @param entityType the string code of entity to search
    * @return the radical capable entity of that kind
    */
   public RadicalEntity searchRadicalEntity(String project, String packg, String metaTypeName, String entityCodeToSearch, String entityType);

   /**
    * Returns the service instance
    * 
    * @return service instance
    */
   public IMAFModelService getServiceInstance();
   
   /**
    * Returns the statistics of a data aggregate
    * 
    * @param dataAggregate
    *           the data aggregate
    * @return the statistics calculated for the given data aggregate
    */
   public Statistics getStatistics(DataAggregate dataAggregate);
   
   /**
    * Returns the LevelAddressLength list of a data structure
    * 
    * @param dataAggregate
    *           the data aggregate to generate the map from
    * @return the LevelAddressLength list calculated for the given data aggregate
    */
   public List<LevelAddressLength> getLevelAddressLength(DataAggregate dataAggregate);
   
   /**
    * Returns the parent of model element.
    *
    * @param project the name of the project in which we have the information
    * @param packg the name of the package inside the project
    * @param metaTypeName the name of the metatype in which we seek the information
    * @param entityCodeToSearch the code which we are searching
    * @param entityType the string code of entity to search
    * @return the parent of element
    */
   public RadicalElement getRadicalElement(String project, String packg, String metaTypeName, String entityCodeToSearch, RadicalElementType entityType);
   
   /**
    * Returns the LevelAddressLength of a data element
    * 
    * @param dataElement
    *           the data element to compute the lengths from
    * @return the LevelAddressLength calculated for the given data element
    */
   public LevelAddressLength getLengthDE(DataElement dataElement);

   /**
    * Get the radical element of an indexed document.
    */
   public RadicalElement getRadicalElement(Document document);

   /**
    * Count the references from (direction 0) or to (direction 1) a design.
    */
   public int countReferences(String designId, int direction);
}
