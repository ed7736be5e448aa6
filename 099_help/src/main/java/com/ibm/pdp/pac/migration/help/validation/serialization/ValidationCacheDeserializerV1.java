/*
 * Carries on a StAX read of a validation cache from the root start tag and fills the given
 * ValidationCache. The text of state goes to setState, and each file under valided_files is added
 * to the validated set. The name, generated_file, design, filt_count, count and index values under
 * files_to_valid are gathered in locals, and each file end tag turns them into a CacheData stored
 * under that name. The method returns at the files_to_valid end tag; running out of events throws
 * instead.
 */
package com.ibm.pdp.pac.migration.help.validation.serialization;

import com.ibm.pdp.pac.migration.help.validation.CacheData;
import com.ibm.pdp.pac.migration.help.validation.ValidationCache;
import com.ibm.pdp.util.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ValidationCacheDeserializerV1 implements IValidationCacheDeserializer 
{
   public static final String copyright = "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Software 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";  //$NON-NLS-1$

	public static final String VERSION1 = "1.0"; //$NON-NLS-1$
	
	public void deserialize(ValidationCache vc, InputStream is, XMLStreamReader xmlReader) 
	{
		String localName = ""; //$NON-NLS-1$
		
		// Only the file end-tag check reads this flag, so that file end tags under valided_files
		// create no CacheData.
		boolean inValidatedFiles = false;
		// These locals are not reset between entries; only the index list is cleared after each
		// entry.
		String key = null;
		
		// cache data
		String generatedFile = null;
		String design = null;
		int filteredCount = 0;
		int count = 0;
		ArrayList<Integer> filteredValidationTypeIndexes = new ArrayList<Integer>();
		// The current event is the root start tag, but the first pass still calls next() because
		// pending starts false.
		int eventType = xmlReader.getEventType();
		// Set when the event that ended a text run is still to be handled.
		boolean pending = false;
	    try
	    {
			while (xmlReader.hasNext()) 
			{
				if (!pending)
					eventType = xmlReader.next();
				pending = false;
	            if (eventType == XMLStreamReader.START_ELEMENT) 
	            {
	            	localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase(TAG_VALIDED_FILES))
						inValidatedFiles = true;
	            }
	            else if(eventType == XMLStreamReader.END_ELEMENT)
	            {
	            	String qname = xmlReader.getName().getLocalPart();
					// Returning here leaves the files_to_valid end tag current for the calling
					// dispatcher.
					if (qname.equalsIgnoreCase(TAG_FILES_TO_VALID))
	            		return;
					
					if (qname.equalsIgnoreCase(TAG_VALIDED_FILES))
						inValidatedFiles = false;	
	            	// Each file entry is built from the values gathered since the previous one,
	            	// keyed by the last name text.
	            	if (qname.equalsIgnoreCase(TAG_FILE) && !inValidatedFiles)
	            	{
	            		CacheData cd = new CacheData();
	            		cd.setGeneratedProductFullName(generatedFile);
	            		cd.setDesignName(design);
	            		cd.setFilteredMigrationWarningNumber(filteredCount);
	            		cd.setMigrationWarningNumber(count);
	            		int[] filteredValidationTypes = null;
	            		// An entry with no index elements keeps a null array rather than a
	            		// zero-length one.
	            		if (filteredValidationTypeIndexes.size() != 0)
	            		{
	            			int i = 0;
		            		filteredValidationTypes = new int[filteredValidationTypeIndexes.size()];
		            		for (Iterator<Integer> iter = filteredValidationTypeIndexes.iterator(); iter.hasNext(); i++)
		            		{
		            			filteredValidationTypes[i] = iter.next();
		            		}		            		
	            		}
	            		// The list is cleared so that the next entry's indexes start empty.
	            		filteredValidationTypeIndexes.clear();
	            		cd.setFilteredValidationTypes(filteredValidationTypes);
	            		// A repeated name replaces the earlier entry under that key.
	            		vc.getPdpFilesToValidate().put(key,cd);
	            	}
				}
	            else if (eventType == XMLStreamReader.COMMENT )
	            {
	            }
	            else if (eventType == XMLStreamReader.CHARACTERS )
				{
					// Text may arrive in several events; join them before use.
					StringBuilder buffer = new StringBuilder(xmlReader.getText());
					// Joins adjacent CHARACTERS events, so "1" followed by "2" gives "12". The
					// loop stops on the first event of another type, which stays current.
					while (xmlReader.hasNext() && (eventType = xmlReader.next()) == XMLStreamReader.CHARACTERS)
						buffer.append(xmlReader.getText());
					// pending stays false only when the events ran out during the text run, and
					// the outer loop then ends as well.
					pending = eventType != XMLStreamReader.CHARACTERS;
					String text = buffer.toString();
					// state
					if (localName.equals(TAG_VALIDATION_STATE))
					{
						// Integer.parseInt throws NumberFormatException on non-numeric text, and
						// nothing here catches it. Unlike the other tags, state is matched
						// case-sensitively.
						int state = Integer.parseInt(text);
						vc.setState(state);
					}
					// valided files
					if (localName.equalsIgnoreCase(TAG_FILE))
					{
						// Any text whose last started element is file goes to the validated set.
						vc.getValidatedPDPFiles().add(text);
					}
					else
					// pdp file to valid + data (generated file + design file + filter count + count + filtered migration choice indexes)
					{
						// start the reading of next file
						if (localName.equalsIgnoreCase(TAG_NAME))
						{
							// The name text becomes the map key for the entry that the next file
							// end tag completes.
							key = text;
						}
						else if(localName.equalsIgnoreCase(TAG_GENERATED_FILE_NAME))
						{
							generatedFile = text;
						}
						else if (localName.equalsIgnoreCase(TAG_DESIGN_FILE_NAME))
						{
							design = text;
						}
						else if (localName.equalsIgnoreCase(TAG_FILTERED_COUNT))
						{
							filteredCount = Integer.parseInt(text);
						}
						else if (localName.equalsIgnoreCase(TAG_COUNT))
						{
							count = Integer.parseInt(text);
						}
						else if (localName.equalsIgnoreCase(TAG_FILTERED_VALIDATION_INDEX))
						{
							// Indexes are appended in document order; for example, index 4 then
							// index 9 gives the array {4, 9}.
							filteredValidationTypeIndexes.add(Integer.parseInt(text));
						}
					}
				}
			}
		} 
	    catch (XMLStreamException e) 
	    {
	    	Util.rethrow(e);
		}
		// Reached when the events run out before the files_to_valid end tag.
		throw new RuntimeException("Problem while loading Entities information file. ");  //$NON-NLS-1$
	}
}
