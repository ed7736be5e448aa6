/*
 * Static helpers that find the Pacbase extension attached to data element descriptions and data
 * components and derive formats, timestamp fractions and timezones from it. Format and timestamp
 * getters use the description's own value unless it is blank or marked inherited; they then read
 * the parent data element's description extension, found with GetPacDEExtension, and go no further
 * up. The fraction getters depend on the format getters: only an effective "TS" format yields a
 * non-zero fraction. isNumeric combines a parse of the effective output format with the internal
 * usage code.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
import com.ibm.pdp.mdl.pacbase.PacTimezoneValues;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;

import java.util.Iterator;

/**
 * Utility class for accessing the Pacbase extensions of model elements
 */
public class PacExtensionsUtilities {

  public static final String copyright = "Licensed Materials - Property of Sample Vendor"
      + "\n5725-H03"
      + "\n(C) Copyright Sample Vendor 2014, 2019. "
      + "  All rights reserved."
      + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted"
      + " by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * Returns the first PacDataElementDescription among the description's extensions, or null when
   * kded is null or no extension matches.
   */
  public static PacDataElementDescription GetPacDEExtension(DataElementDescription kded) {
	  PacDataElementDescription pacExt = null; 
      if (kded != null) {		  
	      for (Iterator<?> it = kded.getExtensions().iterator(); it.hasNext();) {
	        Object obj = it.next();
	        if (obj instanceof PacDataElementDescription) {
	        	pacExt = (PacDataElementDescription)obj;
	        	break;
	        }
	      }
      }
      return pacExt;
    }
  
  public static PacDataElementDescription GetPacDataElementDescription(DataElement dataElement) {
	  // Same first-match search, starting from the element's description; dataElement and its
	  // description must be non-null here.
	  for (DataDescriptionExtension dde : dataElement.getDataDescription().getExtensions()) {
		if (dde instanceof PacDataElementDescription) {
			return (PacDataElementDescription)dde;
		}
	} 
	  return null;
  }
	  
  public static PacFiller GetPacFillerExtension(DataComponent kdc) {
	      PacFiller pacFil = null;   
		  // Returns the first PacFiller among the component's extensions or null; unlike
		  // GetPacDEExtension there is no null check on kdc.
		  for (Iterator<?> it = kdc.getExtensions().iterator(); it.hasNext();) {
			  Object obj = it.next(); 
			  if (obj instanceof PacFiller) {
				  pacFil = (PacFiller)obj;
				  break;
			  }
		  }
		  
	      return pacFil;
	    }
  
  public static String GetInternalFormat(PacDataElementDescription pded) {
	  // A blank format, after trimming, defers to the parent element's extension. For example, own
	  // "" with parent "TS" gives "TS"; with no parent the blank value itself is returned.
	  if (pded.getInternalFormat().trim().length() == 0) {
		  DataElement de = pded.getParent();
		  if (de != null) {
			  DataElementDescription ded = (DataElementDescription)de.getDataDescription();
			  PacDataElementDescription pded2 = PacExtensionsUtilities.GetPacDEExtension(ded);
			  return pded2.getInternalFormat();
		  }
	  }
	  return pded.getInternalFormat();
  }
  
  public static PacTimestampFractionValues GetInternalSecond(PacDataElementDescription pded) {
	  // Any effective internal format other than "TS" yields a zero fraction.
	  if (PacExtensionsUtilities.GetInternalFormat(pded).trim().equals("TS")) {
		  if (pded.getInternalTimestamp() != null) {
			  // An inherited fraction is replaced by the parent's, unless the parent has no
			  // timestamp or is itself inherited, in which case 6 is used.
			  if (pded.getInternalTimestamp().getFraction().equals(PacTimestampFractionValues._INHERITED_LITERAL)) {
				  DataElement de = pded.getParent();
				  if (de != null) {
					  DataElementDescription ded = (DataElementDescription)de.getDataDescription();
					  PacDataElementDescription pded2 = PacExtensionsUtilities.GetPacDEExtension(ded);
					  if (pded2.getInternalTimestamp() != null && !pded2.getInternalTimestamp().getFraction().equals(PacTimestampFractionValues._INHERITED_LITERAL)) {
						  return pded2.getInternalTimestamp().getFraction();
					  } else {
						  return PacTimestampFractionValues._6_LITERAL;
					  }
				  } else {
					  return PacTimestampFractionValues._6_LITERAL;
				  }
			  } else {
				  return pded.getInternalTimestamp().getFraction();
			  }
		  } else {
			  // No own timestamp: the parent's fraction is returned as is, without the inherited
			  // check made above, and 6 is used when there is no parent or parent timestamp.
			  DataElement de = pded.getParent();
			  if (de != null) {
				  DataElementDescription ded = (DataElementDescription)de.getDataDescription();
				  PacDataElementDescription pded2 = PacExtensionsUtilities.GetPacDEExtension(ded);
				  if (pded2.getInternalTimestamp() != null) {
					  return pded2.getInternalTimestamp().getFraction();
				  } else {
					  return PacTimestampFractionValues._6_LITERAL;
				  }
			  } else {
				  return PacTimestampFractionValues._6_LITERAL;
			  }
		  }
	  } else {
		  return PacTimestampFractionValues._0_LITERAL;
	  }
  }
  
  /**
   * Unlike the fraction, the timezone is resolved whatever the format.
   */
  public static PacTimezoneValues GetInternalTimezone(PacDataElementDescription pded) {
	  if (pded.getInternalTimestamp() != null) {
		  // An inherited timezone takes the parent's value, or false when the parent has no
		  // timestamp.
		  if (pded.getInternalTimestamp().getTimezone().equals(PacTimezoneValues._INHERITED_LITERAL)) {
			  DataElement de = pded.getParent();
			  if (de != null) {
				  DataElementDescription ded = (DataElementDescription)de.getDataDescription();
				  PacDataElementDescription pded2 = PacExtensionsUtilities.GetPacDEExtension(ded);
				  if (pded2.getInternalTimestamp() != null) {
					  return pded2.getInternalTimestamp().getTimezone();
				  } else {
					  return PacTimezoneValues._FALSE_LITERAL;
				  }
			  }
		  } else {
			  return pded.getInternalTimestamp().getTimezone();
		  }
	  } else {
		  DataElement de = pded.getParent();
		  if (de != null) {
			  DataElementDescription ded = (DataElementDescription)de.getDataDescription();
			  PacDataElementDescription pded2 = PacExtensionsUtilities.GetPacDEExtension(ded);
			  if (pded2.getInternalTimestamp() != null) {
				  return pded2.getInternalTimestamp().getTimezone();
			  } else {
				  return PacTimezoneValues._FALSE_LITERAL;
			  }
		  } else {
			  return PacTimezoneValues._FALSE_LITERAL;
		  }		  
	  } 
	  // Reached only when the own timezone is inherited and there is no parent, so the inherited
	  // literal itself is returned.
	  return pded.getInternalTimestamp().getTimezone();	  
  }
  
  public static String GetInputFormat(PacDataElementDescription pded) {
	  // Same blank-to-parent rule as GetInternalFormat, applied to the input format.
	  if (pded.getInputFormat().trim().length() == 0) {
		  DataElement de = pded.getParent();
		  if (de != null) {
			  DataElementDescription ded = (DataElementDescription)de.getDataDescription();
			  PacDataElementDescription pded2 = PacExtensionsUtilities.GetPacDEExtension(ded);
			  return pded2.getInputFormat();
		  }
	  }
	  return pded.getInputFormat();
  }
  
  public static PacTimestampFractionValues GetInputSecond(PacDataElementDescription pded) {
	  if (PacExtensionsUtilities.GetInputFormat(pded).trim().equals("TS")) {
		  // Without its own input timestamp the result is 6 at once, and the parent is not
		  // consulted, unlike the internal variant.
		  if (pded.getInputTimestamp() != null) {
			  if (pded.getInputTimestamp().getFraction().equals(PacTimestampFractionValues._INHERITED_LITERAL)) {
				  DataElement de = pded.getParent();
				  if (de != null) {
					  DataElementDescription ded = (DataElementDescription)de.getDataDescription();
					  PacDataElementDescription pded2 = PacExtensionsUtilities.GetPacDEExtension(ded);
					  if (pded2.getInputTimestamp() != null && !pded2.getInputTimestamp().getFraction().equals(PacTimestampFractionValues._INHERITED_LITERAL)) {
						  return pded2.getInputTimestamp().getFraction();
					  } else {
						  return PacTimestampFractionValues._6_LITERAL;
					  }
				  } else {
					  return PacTimestampFractionValues._6_LITERAL;
				  }
			  } else {
				  return pded.getInputTimestamp().getFraction();
			  }
		  } else {
			  return PacTimestampFractionValues._6_LITERAL;
		  }
	  } else {
		  return PacTimestampFractionValues._0_LITERAL;
	  }
  }
  
  public static PacTimezoneValues GetInputTimezone(PacDataElementDescription pded) {
	  // Without its own input timestamp the result is false without reading the parent; an
	  // inherited timezone resolves to the parent's as for the internal timezone.
	  if (pded.getInputTimestamp() != null) {
		  if (pded.getInputTimestamp().getTimezone().equals(PacTimezoneValues._INHERITED_LITERAL)) {
			  DataElement de = pded.getParent();
			  if (de != null) {
				  DataElementDescription ded = (DataElementDescription)de.getDataDescription();
				  PacDataElementDescription pded2 = PacExtensionsUtilities.GetPacDEExtension(ded);
				  if (pded2.getInputTimestamp() != null) {
					  return pded2.getInputTimestamp().getTimezone();
				  } else {
					  return PacTimezoneValues._FALSE_LITERAL;
				  }
			  }
		  } else {
			  return pded.getInputTimestamp().getTimezone();
		  }
	  } else {
		  return PacTimezoneValues._FALSE_LITERAL;
	  }
	  // Reached only with an inherited own timezone and no parent, giving back the inherited
	  // literal.
	  return pded.getInputTimestamp().getTimezone();
  }
  
  public static String GetOutputFormat(PacDataElementDescription pded) {
	  // Same blank-to-parent rule, applied to the output format.
	  if (pded.getOutputFormat().trim().length() == 0) {
		  DataElement de = pded.getParent();
		  if (de != null) {
			  DataElementDescription ded = (DataElementDescription)de.getDataDescription();
			  PacDataElementDescription pded2 = PacExtensionsUtilities.GetPacDEExtension(ded);
			  return pded2.getOutputFormat();
		  }
	  }
	  return pded.getOutputFormat();
  }
  
  /**
   * Mirrors GetInputSecond on the output format and output timestamp: zero outside "TS", 6 when no
   * own timestamp exists.
   */
  public static PacTimestampFractionValues GetOutputSecond(PacDataElementDescription pded) {
	  if (PacExtensionsUtilities.GetOutputFormat(pded).trim().equals("TS")) {
		  if (pded.getOutputTimestamp() != null) {
			  if (pded.getOutputTimestamp().getFraction().equals(PacTimestampFractionValues._INHERITED_LITERAL)) {
				  DataElement de = pded.getParent();
				  if (de != null) {
					  DataElementDescription ded = (DataElementDescription)de.getDataDescription();
					  PacDataElementDescription pded2 = PacExtensionsUtilities.GetPacDEExtension(ded);
					  if (pded2.getOutputTimestamp() != null && !pded2.getOutputTimestamp().getFraction().equals(PacTimestampFractionValues._INHERITED_LITERAL)) {
						  return pded2.getOutputTimestamp().getFraction();
					  } else {
						  return PacTimestampFractionValues._6_LITERAL;
					  }
				  } else {
					  return PacTimestampFractionValues._6_LITERAL;
				  }
			  } else {
				  return pded.getOutputTimestamp().getFraction();
			  }
		  } else {
			  return PacTimestampFractionValues._6_LITERAL;
		  }
	  } else {
		  return PacTimestampFractionValues._0_LITERAL;
	  }
  }
  
  /**
   * Mirrors GetInputTimezone on the output timestamp, including the fall-through when the
   * inherited value has no parent.
   */
  public static PacTimezoneValues GetOutputTimezone(PacDataElementDescription pded) {
	  if (pded.getOutputTimestamp() != null) {
		  if (pded.getOutputTimestamp().getTimezone().equals(PacTimezoneValues._INHERITED_LITERAL)) {
			  DataElement de = pded.getParent();
			  if (de != null) {
				  DataElementDescription ded = (DataElementDescription)de.getDataDescription();
				  PacDataElementDescription pded2 = PacExtensionsUtilities.GetPacDEExtension(ded);
				  if (pded2.getOutputTimestamp() != null) {
					  return pded2.getOutputTimestamp().getTimezone();
				  } else {
					  return PacTimezoneValues._FALSE_LITERAL;
				  }
			  }
		  } else {
			  return pded.getOutputTimestamp().getTimezone();
		  }
	  } else {
		  return PacTimezoneValues._FALSE_LITERAL;
	  }
	  return pded.getOutputTimestamp().getTimezone();
  }
  
  public static boolean isNumeric(PacDataElementDescription pded) {
	  // The output format, after parent fallback, is the picture that is tested.
	  PacPictureParser pictureParser = new PacPictureParser(GetOutputFormat(pded));
	  char usage = '?';
	  if (pded.getInternalUsage() != null) {
		  // The second character of the usage literal is the code handed to the usage checks; '?'
		  // stands for no usage.
		  usage = pded.getInternalUsage().getLiteral().charAt(1);
	  }
	  // An alphabetic or alphanumeric picture rules out numeric, whatever the usage.
	  if (pictureParser.isAlphabetic() || pictureParser.isAlphanumeric()) {
		  return false;
	  }
	  // Otherwise a numeric picture, a native usage or a bytes usage is enough; every remaining
	  // case, dates included, gives false.
	  if (pictureParser.isNumeric() || PacPictureParser.IsNativeUsage(usage) || PacPictureParser.IsBytesPictureUsage(usage)) {
		  return true;
	  }
	  if (pictureParser.isDate()) {
		  return false;
	  }
      return false;
  }
}
