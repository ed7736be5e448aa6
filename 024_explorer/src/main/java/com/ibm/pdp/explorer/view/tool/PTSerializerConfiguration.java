package com.ibm.pdp.explorer.view.tool;

import java.util.HashMap;
import java.util.Map;

/** 
 * Class that implements an explorer serializer configuration service
 */
public class PTSerializerConfiguration {
    
   /**
    * The copyright
    */
   public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
          
   /**
    * These fields are set only by the constructors, and the arrays are kept as given, not copied.
    */
   private PTAttributeItem[] _allAttributes = null;
   private Map<String, PTAttributeItem> _keyedAttributes = null;
   private String[] _defAttributeIds = null;
   private String _prefKey = null;
   private String[] _titleAndDescriptions = null;
   
   /**
    * Constructor
    * 
    * @param allAttributes      All Attributes to export (in their initial order for enumeration types)
    * @param defAttributeIds    Default Attributes, that must be ordered as they must appear when the NLS TAD are not specified
    * @param prefKey            Key for storing values in preferences
    */
   public PTSerializerConfiguration(PTAttributeItem[] allAttributes,
                                    String[] defAttributeIds,
                                    String prefKey) 
   {

       // With this constructor the title and descriptions stay null.
       _allAttributes = allAttributes;
       _defAttributeIds = defAttributeIds;
       _prefKey = prefKey;
   }
   
   /**
    * Constructor
    * 
    * @param allAttributes      All Attributes to export (in their initial order for enumeration types)
    * @param defAttributeIds    Default Attributes, that must be ordered as they must appear when the NLS TAD are not specified
    * @param prefKey            Key for storing values in preferences
    * @param titleAndDescriptions    Window title and description
    */
   public PTSerializerConfiguration(PTAttributeItem[] allAttributes,
                                    String[] defAttributeIds,
                                    String prefKey,
                                    String[] titleAndDescriptions) 
   {

       _allAttributes = allAttributes;
       _defAttributeIds = defAttributeIds;
       _prefKey = prefKey;
       _titleAndDescriptions = titleAndDescriptions;
   }
   
   /**
    * Accessor to allAttributes
    * 
    * @return the allAttributes
    */
   public PTAttributeItem[] getAllAttributes() {
      
      return _allAttributes;
   }
   
   /**
    * Get attribute item by its id.
    * 
    * @return the attribute
    */
   public PTAttributeItem getAttribute(String attributeId) {
   
      // if attributes map not still created
      if (_keyedAttributes == null) {
         
         // create the map
         _keyedAttributes = new HashMap<String, PTAttributeItem>();
         // The map is built once, on the first lookup, from the array as it is then. If two
         // attributes share an id, the last one wins. An unknown id returns null.
         for (PTAttributeItem attribute : getAllAttributes()) {
            
            // and put entry for current attribute
            _keyedAttributes.put(attribute.getId(), attribute);
         }
      }
      
      // get the attribute by its id 
      return _keyedAttributes.get(attributeId);
   }

   /**
    * Accessor to defAttributeIds
    * 
    * @return the defAttributeIds
    */
   public String[] getDefAttributeIds() {
      
      return _defAttributeIds;
   }

   /**
    * Accessor to prefKey
    * 
    * @return the prefKey
    */
   public String getPrefKey() {
      
      return _prefKey;
   }
   
   /**
    * @return panel TAD by array understandable by the parent implementation.
    */
   public String[] getTitleAndDescriptions() {
      
      // This is null when the three-argument constructor was used.
      return _titleAndDescriptions;
   }
}
