package com.ibm.pdp.mdl.kernel.util;

import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.ByteStringType;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DateTimeType;
import com.ibm.pdp.mdl.kernel.DateTimeValue;
import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.DecimalValue;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.FloatType;
import com.ibm.pdp.mdl.kernel.FloatValue;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.IntegerValue;
import com.ibm.pdp.mdl.kernel.Interval;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.ReferenceType;
import com.ibm.pdp.mdl.kernel.ReferenceValue;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.StringCaseValues;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.kernel.StringValue;
import com.ibm.pdp.mdl.kernel.TimeStampType;
import com.ibm.pdp.mdl.kernel.TimeStampValue;
import com.ibm.pdp.mdl.kernel.Value;
import com.ibm.pdp.mdl.kernel.VoidValue;
import com.ibm.pdp.mdl.kernel.impl.DecimalTypeImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.BasicExtendedMetaData;

/**
 * PDP meta-model utilities
 * 
 */
public class Util {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n" 
                                       + "5725-H03\n(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\n" 
                                       + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " 
                                       + "by GSA ADP Schedule Contract with Example Corp.";

  /** Empty string */
  private static final String EMPTY_STRING = "";
  
  /**
   * checkDataElementDescriptionMarkers reports as an error any byte string type whose maximum
   * length is above this value.
   */
  public static final int MAX_BYTESTRING_LENGTH = 1000000;
  
  /** Precompiled decimal pattern. */
  public static final Pattern decimalPattern = 
    Pattern.compile("[\\+\\-]?[0-9]+|[\\+\\-]?[0-9]+\\.[0-9]+|[\\+\\-]?[0-9]+\\,[0-9]+");

  /** Design marker ID */
  public static final String _DESIGN_MARKER = "com.ibm.pdp.explorer.design.marker";

  private static final String OS_NAME = System.getProperty("osgi.os");
  /**
   * The OSGi framework sets osgi.os. Outside it the property is null, so the platform counts as
   * Unix.
   */
  private static final boolean IS_WINDOWS_OS = "win32".equals(OS_NAME);
  public static final boolean IS_UNIX_OS = !IS_WINDOWS_OS;

  /**
   * Get a default value for the type
   * 
   * @param type
   *          the type
   * @return a default value
   */
  public static String getDefaultValueForType (SimpleType type) {
    // A string type, an unknown type and null all give "".
    if (type instanceof StringType) {
      return EMPTY_STRING;
    }
    if (type instanceof DecimalType) {
      return "0.0";
    }
    if (type instanceof IntegerType) {
      return "0";
    }
    if (type instanceof FloatType) {
      return "0e0";
    }
    if (type instanceof DateTimeType) {
      DateTimeType dateType = (DateTimeType) type;
      // Without a format the current date is returned in Date.toString form. With a format the
      // current date is formatted with it, and an invalid pattern throws IllegalArgumentException.
      if ((dateType.getFormat() == null) || (dateType.getFormat().equals(EMPTY_STRING))) {
        return new Date().toString();
      }
      SimpleDateFormat dateFormat = new SimpleDateFormat(dateType.getFormat());
      return dateFormat.format(new Date());
    }
	if (type instanceof TimeStampType) {
	  // A timestamp defaults to the current time in milliseconds since the epoch.
	  return Long.toString(new Date().getTime());
	}
    return EMPTY_STRING;
  }

  /**
   * Get the data description of a value
   * 
   * @param dataEntity
   *          the meta entity
   * @param value
   *          the target value
   * @param paths 
   *          nullable path otherwise the value where lookup external definitions
   * @return the description or null if not found
   */
  public static DataDescription getDataDescription (MetaEntity dataEntity, AbstractValue value, List<String> paths) {
    if ((dataEntity == null) || (value == null)) {
      return null;
    }
    
	// Walking up the containment chain pushes field names innermost first, so popping yields them
	// from the outermost field down. Containers that are not fields are passed over. Every
	// container up the chain must be an Entity, or the cast fails.
	Stack<String> elementStringStack = new Stack<String>();		
    Entity entity = (Entity) value;
    while (entity.eContainer() != null) {
    	entity = (Entity) entity.eContainer();
    	if (entity instanceof Field) {
    		elementStringStack.push(((Field) entity).getName());
    	}
    }	
	DataDescription dataDescription = dataEntity.getDataDescription();	
	if (elementStringStack.size() == 0) {
		return null;
	}
	
	// The first pop drops the outermost field name, which is matched to dataEntity's own
	// description, so descent starts at the second name. With only one field above the value the
	// loop never runs and the root description is returned. Example: for fields A > B > C around
	// the value, A is skipped, B is looked up in the root description and C in B's description.
	String elementToSearch = elementStringStack.pop();
	while (! elementStringStack.isEmpty()) {
		elementToSearch = elementStringStack.pop();
		boolean isFieldFound = false;
		
		//step-in in an aggregate structure
		if (dataDescription instanceof DataAggregateDescription) {
			Iterator<?> itElement = ((DataAggregateDescription) dataDescription).getComponents().iterator();
			while (itElement.hasNext()) {
				DataCall field = (DataCall) itElement.next();
				// A component matches either by the name of its inline description or by the proxy
				// name of its referenced definition, and the inline name is tried first. Every
				// component must be a DataCall.
				if (field.getDataDescription() != null && 
				    field.getDataDescription().getName().equals(elementToSearch)) {
					//aggregate new type found
					dataDescription = field.getDataDescription();
					isFieldFound = true;
					break;
				}
				if (field.getDataDefinition() != null && 
					field.getDataDefinition().getProxyName().equals(elementToSearch)) {
						// Without paths the definition is used as loaded, and no proxy is
						// resolved.
						if (paths == null) {
							//resolved access
							dataDescription = field.getDataDefinition().getDataDescription(); 
							isFieldFound = true;
							break;
						} else {
							URI uri = field.getDataDefinition().getProxyURI();
							DataDefinition dataDefinition = null;
							if (uri == null) {
								dataDefinition = field.getDataDefinition();
							} else {
								dataDefinition = (DataDefinition) resolveRadicalEntity(uri, paths);
								// The resolved definition replaces the one held by the call, so
								// this lookup modifies the model. When resolution returns null,
								// null is stored and the search goes on with the next component.
								field.setDataDefinition(dataDefinition);								
							}
							if (dataDefinition != null) {
								//aggregate new type found
								dataDescription = dataDefinition.getDataDescription();
								isFieldFound = true;
								break;
							}
						}
					}				
			}
		}
		
		//field not found return null
		if (!isFieldFound) {
			// If the current description is an element rather than an aggregate, nothing can match
			// and the result is null.
			dataDescription = null;
			break;
		}
	}
		
    return dataDescription;
  }

  /**
   * Get the data call of a value
   * 
   * @param dataEntity
   *          the meta entity
   * @param value
   *          the target value
   * @param paths nullable
   *          the list of available projects
   * @return the data call or null if not found
   */
  public static DataCall getDataCall (MetaEntity dataEntity, AbstractValue value, List<String> paths) {
    if (dataEntity == null) {
      return null;
    }
    
	Stack<String> elementStringStack = new Stack<String>();		
    Entity entity = (Entity) value;
    // Unlike getDataDescription, value must not be null here. The result is the call matched for
    // the innermost field. With a single field above the value no call is matched, so null is
    // returned where getDataDescription would return the root description.
    while (entity.eContainer() != null) {
    	entity = (Entity) entity.eContainer();
    	if (entity instanceof Field) {
    		elementStringStack.push(((Field) entity).getName());
    	}
    }	
	DataDescription dataDescription = dataEntity.getDataDescription();	
	DataCall dataCall = null;
	if (elementStringStack.size() == 0) {
		return null;
	}
	
	String elementToSearch = elementStringStack.pop();
	while (! elementStringStack.isEmpty()) {
		elementToSearch = elementStringStack.pop();
		boolean isFieldFound = false;
		
		//step-in in an aggregate structure
		if (dataDescription instanceof DataAggregateDescription) {
			Iterator<?> itElement = ((DataAggregateDescription) dataDescription).getComponents().iterator();
			while (itElement.hasNext()) {
				DataCall field = (DataCall) itElement.next();
				if (field.getDataDescription() != null && 
					field.getDataDescription().getName().equals(elementToSearch)) {
						//aggregate new type found
						dataDescription = field.getDataDescription();
						dataCall = field;
						isFieldFound = true;
						break;
					}
				if (field.getDataDefinition() != null && 
					field.getDataDefinition().getProxyName().equals(elementToSearch)) {
						if (paths == null) {
							//resolved access
							dataDescription = field.getDataDefinition().getDataDescription(); 
							dataCall = field;
							isFieldFound = true;
							break;
						} else {
							URI uri = field.getDataDefinition().getProxyURI();
							DataDefinition dataDefinition = null;
							if (uri == null) {
								dataDefinition = field.getDataDefinition();
							} else {
								dataDefinition = (DataDefinition) resolveRadicalEntity(uri, paths);
								field.setDataDefinition(dataDefinition);								
							}
							if (dataDefinition != null) {
								//aggregate new type found
								dataDescription = dataDefinition.getDataDescription();
								dataCall = field;
								isFieldFound = true;
								break;
							}
						}
					}
			}
		}
		
		//field not found return null
		if (!isFieldFound) {
			dataCall = null;
			break;
		}
	}
		
    return dataCall;
  }

  /**
   * Get a decimal value from a string, same as getDoubleValueFor
   * 
   * @param value
   *          the string value
   * @return the decimal value
   */
  public static Double getDecimalValueFor (String value) {
    return getDoubleValueFor(value); 
  }
  
  /**
   * Get a double value from a string, accepting a comma as decimal separator
   * It returns the value 0.0 if value is null or blank
   * 
   * @param value
   *          the string value
   * @return the double
   */
  public static Double getDoubleValueFor (String value) {
    double result = 0.0;
    if ((value != null) && (value.trim().length() != 0)) {
      String aValue = DecimalTypeImpl.backwardCompatibility(value.trim());
      try {
        // Null or blank text gives 0.0. Parsing is retried with commas turned into dots, so "3,5"
        // gives 3.5. A second failure lets NumberFormatException reach the caller.
        result = Double.valueOf(aValue).doubleValue();
      } catch (Exception e) {
        result = Double.valueOf(aValue.replace(',', '.')).doubleValue();
      }
    }
    return result; 
  }

  /**
   * Get a float value from a string, accepting a comma as decimal separator
   * It returns the value 0 if value is null or blank
   * 
   * @param value
   *          the string value
   * @return the float
   */
  public static Float getFloatValueFor (String value) {
    Float result = null;
    if ((value != null) && (value.trim().length() != 0)) {
      // Commas are always turned into dots, so "3,5" gives 3.5. Text that cannot be parsed throws
      // NumberFormatException.
      result = Float.parseFloat(value.trim().replace(',', '.'));
    } else {
      result = new Float(0.0f); 
    }
    return result;
  }
  

  /**
   * Get a long value from a string
   * It returns the value 0 if value is null or blank
   * 
   * @param value
   *          the string value
   * @return the long
   */
  public static Long getLongValueFor (String value) {
    Long result = null;
    if ((value != null) && (value.trim().length() != 0)) {
      try {
        result = Long.parseLong(value.trim());
      } catch (NumberFormatException e) { // to manage decimal part numbers and numbers greater max Long values
        // Reached for input that Long.parseLong rejects, such as a fraction or a number outside
        // the long range. Anything that parses as a double above Long.MAX_VALUE becomes
        // Long.MAX_VALUE, and everything else becomes Long.MIN_VALUE: "1e20" gives Long.MAX_VALUE,
        // while "12.5" and "-1e20" both give Long.MIN_VALUE. Text that is not a number at all
        // makes Double.valueOf throw NumberFormatException to the caller.
        double db = Double.valueOf(value.trim()).doubleValue();
        if (db > Long.MAX_VALUE) {
          result = new Long(Long.MAX_VALUE);
        } else {
          result = new Long(Long.MIN_VALUE);
        }
      }
    } else {
      result = new Long(0L); 
    }
    return result;
  }
  
  /**
   * Get a date value from a string
   * 
   * @param dateValue date to format
   * @param format  date format
   * @return the date
   */
  public static Date getDateValueFor (String dateValue, String format) 
                                            throws ParseException {
    Date dVal = null;
    // Null or empty text gives the current date instead of failing. When text is given the format
    // must be non-null. SimpleDateFormat is lenient by default, so out-of-range parts roll over.
    if ((dateValue != null) && (dateValue.length() != 0)) {
    	SimpleDateFormat df = new SimpleDateFormat(format);
    	dVal = df.parse(dateValue);
    } else {
      dVal = new Date(); 
    }
    return dVal;
  }

  /**
   * return true if value definition is valid for type definition
   * 
   * @param simpleType
   *          the type to check
   * @param value
   *          the value
   * @param paths the list of available projects
   * @return true/false
   */
  public static boolean isValidValueFormatForType (SimpleType simpleType, String value, List<String> paths) {
    if ((value == null) || (value.equals(EMPTY_STRING))) {
      // value not controlled
    	return true;
    }
    
    if (simpleType instanceof IntegerType) {
      // check value boundaries
      try {
    	long v = getLongValueFor(value.trim()).longValue(); 
    	IntegerType integerType = (IntegerType)simpleType;
      	try {
	        // A blank bound leaves that side open. A null bound or one that fails to parse raises
	        // an exception, which the inner catch turns into acceptance. Because of the long
	        // conversion, a fraction such as "12.5" is compared as Long.MIN_VALUE and fails
	        // against any minimum above it.
	        long min = integerType.getMinValue().trim().length() == 0 ? Long.MIN_VALUE : getLongValueFor(integerType.getMinValue().trim()).longValue();
	        long max = integerType.getMaxValue().trim().length() == 0 ?  Long.MAX_VALUE : getLongValueFor(integerType.getMaxValue().trim()).longValue();
	        if (v >= min && v <= max) {
	          return true; 
	        } else {
	          return false;
	        }
	    } catch (Exception e) {
           // unreadable min and max values are not checked
           return true;        
    	}
      } catch (NumberFormatException e) {
        // Only text that is not numeric reaches here, since fractions and out-of-range numbers are
        // mapped to the long limits instead of throwing.
        return false;
      }
    }
    if (simpleType instanceof TimeStampType) {
      // a timestamp must not be negative
      try {
        long result = getLongValueFor(value).longValue();
        // Fractions map to Long.MIN_VALUE and fail here, while numbers above the long range map to
        // Long.MAX_VALUE and pass.
        if (result >= 0L) {
          return true;
        } else {
          return false;
        }
      } catch (NumberFormatException e) {
        return false;
      }
    }
    if (simpleType instanceof DecimalType) {
    	// check value boundaries
    	try {
    	  String aValue = DecimalTypeImpl.backwardCompatibility(value.trim());
    	  // The pattern accepts an optional sign, digits, and an optional fraction after "." or
    	  // ",". "+12", "-3.50" and "3,5" pass; "1e3", ".5" and "5." fail. It is applied after
    	  // backwardCompatibility.
    	  Matcher m = decimalPattern.matcher(aValue);
      	  boolean result = m.matches();
      	  if (!result) {
    		 return false; 
    	  }
          try {
            DecimalType decimalType = (DecimalType) simpleType;
            double v = getDoubleValueFor(aValue);
            // A null or blank bound leaves that side open, as in the integer branch. A bound that
            // fails to parse throws, and the catch below then accepts the value.
            double min = (decimalType.getMinValue() == null || decimalType.getMinValue().trim().length() == 0) ? Double.NEGATIVE_INFINITY : getDoubleValueFor(decimalType.getMinValue());
            double max = (decimalType.getMaxValue() == null || decimalType.getMaxValue().trim().length() == 0) ? Double.POSITIVE_INFINITY : getDoubleValueFor(decimalType.getMaxValue());
            if ((v >= min) && (v <= max)) {
              return true;
            } else {
              return false;
            }
          } catch (Exception e) {
            // unreadable min and max values are not checked
            return true;
          }
        } catch (Exception e) {
          return false;
        }
    }
    if (simpleType instanceof FloatType) {
      // check value boundaries
      try {
        ParsePosition x = new ParsePosition(0);
        // DecimalFormat reads an exponent only when it is written with its exponent symbol, "E" in
        // the default symbols, so the text is upper-cased first and "1e5" is read as "1E5".
        // Separators follow the default locale.
        new DecimalFormat().parse(value.toUpperCase(), x);
		// The parse must consume the whole text, so "12abc" is rejected even though DecimalFormat
		// reads 12 from it.
		if (x.getIndex() == value.length()) {
		  // the entire string value is parsed
		  return true; 
		} else {
		  return false;
		}
      } catch (Exception e) {
        return false;
      }
    }
    if (simpleType instanceof DateTimeType) {
      // check value boundaries
      try {
        DateTimeType dateTimeType = (DateTimeType) simpleType;
        if (dateTimeType.getFormat() != null && !dateTimeType.getFormat().equals(EMPTY_STRING)) {
        	boolean result = false;
        	ParsePosition x = new ParsePosition(0);
        	SimpleDateFormat df = new SimpleDateFormat(dateTimeType.getFormat());
	        Date dVal = df.parse(value, x);
	        if (dVal != null && x.getIndex() == value.length()) {
	        	// The value must format back to exactly the same text, which rejects lenient
	        	// readings. With "dd/MM/yyyy", "1/2/2020" parses but formats back as "01/02/2020"
	        	// and fails.
	        	String formatedDate = df.format(dVal);
	        	result = formatedDate.equals(value);
		    }
	        if (!result) {
	        	// The Pac generator date format is tried as a second chance only when the type
	        	// sits in an element description placed directly under a DataDefinition. If the
	        	// type lacks these containers, eContainer() returns null here and the exception
	        	// turns the result into false.
	        	if (simpleType.eContainer().eContainer() instanceof DataDefinition) {
	    	        //ds DataTypePac format
	        		result = isValidValuePacDateType(dateTimeType, value, paths);
	        	}
	        }
			return result;
        } else {
          // values are accepted when no format is defined
          return true;
        }
      } catch (Exception e) {
        return false;
      }
    }
    if (simpleType instanceof StringType) {
      StringType strType = (StringType)simpleType;
      boolean result = true;
      // A value longer than maxLength passes only when maxLength is -1.
      if (value.length() > strType.getMaxLength()) {
      	result = (strType.getMaxLength() == -1);
      }
      // Case is checked only after the length check passes. UPPER requires every character to be
      // an upper-case letter or a digit, so spaces and punctuation fail: "AB12" passes and "AB 12"
      // fails.
      if (result && strType.getCase() == StringCaseValues.UPPER) {
          //String type upper in the model, check uppercase
          result = isUpper(value);
      } else {
    	  if (result && strType.getCase() == StringCaseValues.LOWER) {
              //String type lower in the model, check lowercase
              result = isLower(value);
          } 
      }
      return result;
    }
    return true;
  }

  /**
   * return true if value definition is valid for pac date type definition
   * 
   * @param dateTimeType
   *          the type to check
   * @param value
   *          the value
   * @param paths the list of available projects
   * @return true/false
   */
  public static boolean isValidValuePacDateType (DateTimeType dateTimeType, String value, List<String> paths) {
	  boolean result = false;
	  //we look for date format definition in the current dataDescription and its container
	  DataDescriptionExtension dsExt = null; 
	  // The type must sit in a DataElementDescription whose container, if any, is a DataElement;
	  // any other container raises ClassCastException. Only the first extension of each kind is
	  // considered.
	  List<?> lstExt = ((DataElementDescription) dateTimeType.eContainer()).getExtensions();
	  for (int alooper = 0; alooper < lstExt .size(); alooper++) {
	     Object obhject = lstExt.get(alooper);
	     if (obhject instanceof DataDescriptionExtension) {
	    	dsExt = (DataDescriptionExtension) obhject; 
	    	break;
	     }
	  }
	  DataElement dataContainer = (DataElement) dateTimeType.eContainer().eContainer();
	  if (dataContainer == null) {
		  return result;
	  }
	  lstExt = dataContainer .getExtensions();
	  RadicalEntityExtension reExt = null; 
	  for (int alooper = 0; alooper < lstExt .size(); alooper++) {
	     Object obhject = lstExt.get(alooper);
	     if (obhject instanceof RadicalEntityExtension) {
	    	reExt = (RadicalEntityExtension) obhject; 
	    	break;
	     }
	  }

	  String dsFormat = null;
	  //search for the generated date format (internal to generator)
	  if (reExt != null && reExt.eClass().getName().equals("PacDataElement")) {
		  if (reExt != null) {
			  
		      dsFormat = getPacGeneratedDateFormat(reExt, paths);
		  }
	  }
	  // Without a generated date format the value is rejected.
	  if (dsFormat != null) {// date format definition is required in data description
		  String newFormat = null;
		  if (reExt != null && reExt.eClass().getName().equals("PacDataElement") && 
			  dsExt != null && dsExt.eClass().getName().equals("PacDataElementDescription")) {
	          EStructuralFeature feature = dsExt.eClass().getEStructuralFeature("inputFormat");
	          String sFormat = dsExt.eGet(feature) == null ? null : dsExt.eGet(feature).toString().trim();
	          if (sFormat != null && sFormat.length()>=1){
	        	  // the first letter of the input format selects the pattern, the second one is the separator
	        	  char dateSep = (sFormat.length()>1 ? sFormat.charAt(1) : '/');
	        	  // The first letter of inputFormat picks the layout: D gives six digits and C
	        	  // eight digits, while E and M give the same with separators and two-digit or
	        	  // four-digit years. A generated format of "_F" puts the day first; any other
	        	  // value puts the month first. Example: "E-" with "_F" gives "dd-MM-yy". "TS" is
	        	  // accepted without any check.
	        	  if (sFormat.charAt(0) == 'D'){
	        		 if (dsFormat.equals("_F"))
	        	       newFormat = "ddMMyy";
	        		 else
	        			newFormat = "MMddyy";
	        		
	        	  } else if (sFormat.charAt(0) == 'C'){
	        		  if (dsFormat.equals("_F"))
	        			  newFormat = "ddMMyyyy";
	        		  else
	        			  newFormat = "MMddyyyy";
	        	  } else if (sFormat.charAt(0) == 'E'){
	        		 if (dsFormat.equals("_F"))
	        	       newFormat = "dd" + dateSep + "MM" + dateSep + "yy";
	        		 else
	        			newFormat = "MM" + dateSep + "dd" + dateSep + "yy";
	        	  } else if (sFormat.charAt(0) == 'M'){
	        		 if (dsFormat.equals("_F"))
	        	       newFormat = "dd" + dateSep + "MM" + dateSep + "yyyy";
	        		 else
	        			newFormat = "MM" + dateSep + "dd" + dateSep + "yyyy";
	        	  } else if (sFormat.equals("TS")){
	        		result = true;  
		          }
	          }    
		  }
		  if (newFormat != null) {
			  ParsePosition x = new ParsePosition(0);
			  SimpleDateFormat df = new SimpleDateFormat(newFormat);
			  Date dVal = df.parse(value, x);
			  if (dVal != null && x.getIndex() == value.length()) {
			    String formatedDate = df.format(dVal);
			    result = formatedDate.equals(value);
			  }
		  }  
	  }
	  return result;
  }
 
  /**
   * Return true if value is valid for interval
   * 
   * @param simpleType
   *          the type
   * @param interval
   *          the allowed values interval
   * @param value
   *          the value
   * @return true/false
   */
  public static boolean isValidIntervalValueForType (SimpleType simpleType, Interval interval, String value) {
    if (value == null) {
      return false;
    }
    String minValue = interval.getMinValue() == null ? null : interval.getMinValue().getValue();
    String maxValue = interval.getMaxValue() == null ? null : interval.getMaxValue().getValue();
    boolean result = true;
    if (minValue != null) {
      // compareValuesForType(bound, value) is positive when the bound is greater. A value below
      // the minimum, or equal to an excluded minimum, fails. The maximum must be at least the
      // value, unless the two are equal and the maximum is excluded. A missing bound leaves that
      // side open. Example: with min 1 excluded and max 10 included, "1" fails and "10" passes.
      // Numbers that cannot be parsed throw NumberFormatException to the caller.
      int comp = compareValuesForType(simpleType, minValue, value);
      if (!interval.isMinValueIncluded() && comp == 0) {
        return false;
      }
      if (comp > 0) {
        return false;
      }
    }
    if (maxValue != null) {
      int comp = compareValuesForType(simpleType, maxValue, value);
      if (!interval.isMaxValueIncluded() && comp == 0) {
        return false;
      }
      if (comp >= 0) {
        return true;
      }
      return false;
    }
    return result;
  }


  /**
   * Populate a  list of fields from dataCalls
   * 
   * @param dataCalls the dataCalls 
   * @param aggregateValue the parent aggregateValue
   * @param onlyRequiredFields to check
   * @param withVoidValue to create void value when min card is 0 and fixed card maxCard
   * @return the list
   */
  public static List<Field> populateDataCalls (List<DataCall> dataCalls, AggregateValue aggregateValue, 
		                                               boolean onlyRequiredFields, boolean withVoidValue) {
	    List<Field> fields = new ArrayList<Field>();
	    Iterator<?> itElement = dataCalls.iterator();
	    while (itElement.hasNext()) {
	       DataCall dataCall = (DataCall) itElement.next();
	       // Optional calls, those with minimum cardinality 0, are left out when only required
	       // fields are wanted.
	       if ((dataCall.getMinimumCardinality() == 0) && onlyRequiredFields)
	    	   continue;
	       // a maximum cardinality of -1 means unbounded
	       if (dataCall.getDataDefinition() != null) {
	     		  // Names already present in aggregateValue are skipped, so repeated calls add no
	     		  // duplicates. The new fields are only returned; the caller must attach them to
	     		  // aggregateValue.
	     		  if (aggregateValue.getField(dataCall.getDataDefinition().getName()) == null) {
	    	        Field field = KernelFactory.eINSTANCE.createField();
	   	            field.setName(dataCall.getDataDefinition().getName());
	   	            fields.add(field);
	   	            if (dataCall.getDataDefinition() instanceof DataElement) {
			    	     // A field gets a MultipleValue when the maximum is unbounded (-1) or
			    	     // exceeds the minimum by more than one. Min 0 max 1 and min 1 max 2 get a
			    	     // single value; min 0 max 2 and min 3 max 5 get a MultipleValue.
			    	     if (dataCall.getMaximumCardinality() == -1 || ((dataCall.getMaximumCardinality() - dataCall.getMinimumCardinality()) > 1)) {
	    	        	    MultipleValue multipleValue = KernelFactory.eINSTANCE.createMultipleValue();
		    	        field.setValue(multipleValue);
	    	             } else {
	    	            	AbstractValue value = null;
	    	                // When withVoidValue is set, an optional single-valued element gets a
	    	                // VoidValue instead of its initial value.
	    	                if (withVoidValue && dataCall.getMinimumCardinality() == 0) {
	    	                  value = KernelFactory.eINSTANCE.createVoidValue();
	    	                } else {
	    	                  value = getValue((DataElementDescription) dataCall.getDataDefinition().getDataDescription());
	    	                }
		    	            field.setValue(value);
	    	             }
	    	        } else {
	        	    	 // For an aggregate reached through a definition, only an unbounded
	        	    	 // maximum gives a MultipleValue. An aggregate given by an inline
	        	    	 // description below also switches to MultipleValue when max - min exceeds
	        	    	 // one. So min 0 max 5 yields an AggregateValue here and a MultipleValue
	        	    	 // there.
	        	    	 if (dataCall.getMaximumCardinality() == -1) {
	        	             // multiple aggregate
	        	             MultipleValue multipleValue = KernelFactory.eINSTANCE.createMultipleValue();
	    	    	         field.setValue(multipleValue);
	    	    	     } else {
	    	        	    AggregateValue aggregateValue2 = KernelFactory.eINSTANCE.createAggregateValue();
	    	    	        field.setValue(aggregateValue2);
	    	    	     }
	    	        }
	   	        }
	        } else { //dataCall.getDataDescription()
	        	// Each call must carry either a definition or a description; with neither,
	        	// getName() is called on null.
	        	if (aggregateValue.getField(dataCall.getDataDescription().getName()) == null) {
	   	            Field field = KernelFactory.eINSTANCE.createField();
	   	            field.setName(dataCall.getDataDescription().getName());
	   	            fields.add(field);
	   	            DataDescription dataDescription = dataCall.getDataDescription();
	    	        if (dataDescription instanceof DataElementDescription) {
	    	        	DataElementDescription dataElementDescription = (DataElementDescription)dataDescription;
	   	                // data element
	   	                if (dataCall.getMaximumCardinality() == -1 || ((dataCall.getMaximumCardinality() - dataCall.getMinimumCardinality()) > 1)) {
	   	                    // multiple
	   	                	MultipleValue multipleValue = KernelFactory.eINSTANCE.createMultipleValue();
	   	                    field.setValue(multipleValue);                 
	   	                } else {
	   	                    AbstractValue value = null;
	   	                    if (withVoidValue && dataCall.getMinimumCardinality() == 0) {
	   	                       value = KernelFactory.eINSTANCE.createVoidValue();
	   	                    } else {
	   	                       value = getValue(dataElementDescription);
	   	                    }
	   	                    field.setValue(value);
	   	                }
	    	        } else {	    	    	    	 
	    	        	 if (dataCall.getMaximumCardinality() == -1 || ((dataCall.getMaximumCardinality() - dataCall.getMinimumCardinality()) > 1)) {
	    	                // multiple aggregate
	    	        		 MultipleValue multipleValue = KernelFactory.eINSTANCE.createMultipleValue();
	    	    	        field.setValue(multipleValue);
	    	    	     } else {
	    	    	        // mono aggregate
	    	    	        AggregateValue aggregateValue2 = KernelFactory.eINSTANCE.createAggregateValue();
	    	    	        field.setValue(aggregateValue2);
	    	    	     }
	    	        }
	        	}
	    	}	    	   
	    }
	    return fields;
  }

  /**
   * Populate a aggregate value from a data aggregate description
   * 
   * @param dataAggregateDescription the descriptor
   * @param aggregateValue the parent aggregateValue
   * @param onlyRequiredFields to check
   * @param withVoidValue to create void value when min card is 0 and fixed card maxCard
   * @return the list
   */
  public static List<Field> populateDataAggregateDescription (DataAggregateDescription dataAggregateDescription, AggregateValue aggregateValue, 
		                                              boolean onlyRequiredFields, boolean withVoidValue) {	
    
	List<DataCall> dataCalls = new ArrayList<DataCall>();
    // Every component must be a DataCall, or the cast throws ClassCastException.
    Iterator<?> itElement = dataAggregateDescription.getComponents().iterator();
    while (itElement.hasNext()) {
       DataCall dataCall = (DataCall) itElement.next();
       dataCalls.add(dataCall);
    }	
    return populateDataCalls(dataCalls, aggregateValue, onlyRequiredFields, withVoidValue);
  }
  
  /**
   * Get the initial value for a data element
   * 
   * @param dataElementDescription the data element description
   * @return the initial value
   */
  public static String getInitialValue (DataElementDescription dataElementDescription) {

	 String initialValue = null;  
     // Same priority as getValue, but with null paths, so delimiters around a Pac default are
     // kept.
     if (dataElementDescription.eContainer() instanceof DataDefinition) {
    	 initialValue = getPacDataElementDefaultValue((DataDefinition) dataElementDescription.eContainer(), null);
     }
 	 if (initialValue == null) {
 		 if ((dataElementDescription.getInitialValue() != null)) {
 	       initialValue = dataElementDescription.getInitialValue().getValue();
 	       // an empty initial value is replaced by the type default except for strings
 	       if (!(dataElementDescription.getType() instanceof StringType) && initialValue.toString().equals(EMPTY_STRING)) {
 	         initialValue = getDefaultValueForType(dataElementDescription.getType());
 	       }
 	     } else {
 	       initialValue = getDefaultValueForType(dataElementDescription.getType());
 	     }	    
 	 }
 	 return initialValue;
  }
  
  /**
   * Get a default value for a data element
   * 
   * @param dataElementDescription the data element description
   * @param paths nullable
   * @return an abstract value
   */
  public static AbstractValue getValue (DataElementDescription dataElementDescription, List<String> paths) {
    AbstractValue value = null;

    String initialValue = null;
    // A Pac D-line default takes priority over the description's own initial value, which in turn
    // takes priority over the type default.
    if (dataElementDescription.eContainer() instanceof DataDefinition) {
       initialValue = getPacDataElementDefaultValue((DataDefinition) dataElementDescription.eContainer(), paths);
    }
    if (initialValue == null) { 
      if ((dataElementDescription.getInitialValue() != null)) {
	      initialValue = dataElementDescription.getInitialValue().getValue();
	      // an empty initial value is replaced by the type default except for strings
	      if (!(dataElementDescription.getType() instanceof StringType) && initialValue.toString().equals(EMPTY_STRING)) {
	        initialValue = getDefaultValueForType(dataElementDescription.getType());
	      }
      } else {
         initialValue = getDefaultValueForType(dataElementDescription.getType());
      }
    }
    // A missing type means a Pac element that takes its type from a parent element. Without such a
    // parent the value is a StringValue; with one, value stays null here and is built from the
    // parent's description below.
    if (dataElementDescription.getType() == null) {
    	//Pac transition
        DataDefinition dataDefinition =  getPacDataDefinitionParent(dataElementDescription);
        if (dataDefinition == null) {
		    value = KernelFactory.eINSTANCE.createStringValue();
	      ((StringValue) value).setValue(initialValue);
        }
    } else {
	    if (dataElementDescription.getType() instanceof ReferenceType) {
	      // A reference value starts with no entity. The computed initial value is used neither
	      // here nor for byte strings, and a type not listed here leaves value null.
	      value = KernelFactory.eINSTANCE.createReferenceValue();
	      ((ReferenceValue) value).setEntity(null);
		} else if (dataElementDescription.getType() instanceof IntegerType) {
		  value = KernelFactory.eINSTANCE.createIntegerValue();
		  ((IntegerValue) value).setValue(initialValue);
	    } else if (dataElementDescription.getType() instanceof StringType) {
	      value = KernelFactory.eINSTANCE.createStringValue();
	      ((StringValue) value).setValue(initialValue);
	    } else if (dataElementDescription.getType() instanceof DecimalType) {
	      value = KernelFactory.eINSTANCE.createDecimalValue();
	      ((DecimalValue) value).setValue(initialValue);
	    } else if (dataElementDescription.getType() instanceof FloatType) {
	      value = KernelFactory.eINSTANCE.createFloatValue();
	      ((FloatValue) value).setValue(initialValue);
	    } else if (dataElementDescription.getType() instanceof ByteStringType) {
	      value = KernelFactory.eINSTANCE.createByteStringValue();
	    } else if (dataElementDescription.getType() instanceof DateTimeType) {
	      value = KernelFactory.eINSTANCE.createDateTimeValue();
	      ((DateTimeValue) value).setValue(initialValue);
		} else if (dataElementDescription.getType() instanceof TimeStampType) {
		  value = KernelFactory.eINSTANCE.createTimeStampValue();
		  ((TimeStampValue) value).setValue(initialValue);
		}
    }
	// The parent's description builds the value from its own initial value and type; the initial
	// value computed above is not passed on. The parent's description must be a
	// DataElementDescription.
	if (value == null && dataElementDescription.eContainer() instanceof DataElement) {
     //possible aggregate set on a pac description
	  DataDefinition dataDefinition =  getPacDataDefinitionParent(dataElementDescription);
	  if (dataDefinition != null) {
	    DataDescription dd = dataDefinition.getDataDescription();
	    if (dd != null) {
		 	 value = getValue((DataElementDescription) dd, paths);
		 }
	  }
	}    
    return value;
  }

  /** 
   * @return the pac data definition parent for pacbase data defintion
   * 		 or null if not found
   */
  public static DataDefinition getPacDataDefinitionParent(DataElementDescription dataElementDescription) {
	// Only a description placed directly in a DataElement can have a Pac parent. Its first
	// DataDescriptionExtension must be of the class named PacDataElementDescription, and the
	// parent is read through the feature named "parent". These names are matched as strings, and
	// every other case returns null.
	if (dataElementDescription.eContainer() instanceof DataElement) {
	  List<?> lstext =  dataElementDescription.getExtensions();
	  Entity ee = null;
	  for (int alooper = 0; alooper < lstext .size(); alooper++) {
	     Object objext = lstext.get(alooper);
	     if (objext instanceof DataDescriptionExtension) {
	 	   ee = (DataDescriptionExtension) objext;
		   break;
	    }
	  }
	  if (ee != null && ee.eClass().getName().equals("PacDataElementDescription")){
		DataDefinition defDataparentDD = null;
		EStructuralFeature feature = ee.eClass().getEStructuralFeature("parent");
		if (feature != null) {
		   defDataparentDD = (DataDefinition) ee.eGet(feature);
		}
		if (defDataparentDD != null) {
		  return defDataparentDD;
		} 
	  }  
	}
	return null;
  }

  /**
   * Return the type for a data element description
   * 
   * @param dataElementDescription the data element description
   * @param paths nullable list of projects
   * @return the type or null
   */
  public static SimpleType getType (DataElementDescription dataElementDescription, List<String> paths) {
	RadicalEntity owner = dataElementDescription.getOwner();
		
	// Returns null when the owner is missing or has no project, even if the description has a
	// type. The Pac fallback looks only one parent up.
	if (owner == null || owner.getProject() == null || owner.getProject().length() == 0) {
		return null;
	}
	SimpleType result = dataElementDescription.getType();
	if (result == null) {
		//Pac transition
	    DataDefinition dataDefinition =  getPacDataDefinitionParent(dataElementDescription);
	    if (dataDefinition != null) {
	      DataDescription dd = dataDefinition.getDataDescription();
	      if (dd != null) {
	    	 result = ((DataElementDescription)dd).getType();
	      }
	    }
	}
	return result;
  }
  
  /**
   * Get a default value for a data element
   * 
   * @param dataElementDescription the data element description
   * @return an abstract value
   */
  public static AbstractValue getValue (DataElementDescription dataElementDescription) {
	return getValue(dataElementDescription, null);
  }
	/**
	 * Get the Pac allowed values and intervals of a data definition
	 * @param dataDefinition the data definition
	 * @param allowedValues the growing list of allowed values
	 * @param allowedIntervals the growing list of allowed intervals
	 * @param paths nullable list of projects
	 */
  public static void getPacDataElementAllowedValuesAndIntervals (DataDefinition dataDefinition, 
		                                      List<String> allowedValues, List<Interval> allowedIntervals,
		                                      List<String> paths) {
	SimpleType type = (dataDefinition.getDataDescription() == null ? null : 
							 ((DataElementDescription) dataDefinition.getDataDescription()).getType());
	//type can be null for old pac element with supers only
	List<?> lstext =  dataDefinition.getExtensions();
	RadicalEntityExtension raext = null;
	for (int alooper = 0; alooper < lstext .size(); alooper++) {
	     Object obhject = lstext.get(alooper);
	     if (obhject instanceof RadicalEntityExtension) {
	      	 raext = (RadicalEntityExtension) obhject; 
	     	 break;
	     }
		}
	// The Pac extension is recognised only by its class name, and its D-lines by feature name, so
	// renaming either in that model turns this method off without an error.
	if (raext!= null && raext.eClass().getName().equals("PacDataElement")){
		//models contains D-lines	
		EStructuralFeature feature = null;
		String delimitor = null;
		boolean needCheckSep = (type instanceof DateTimeType || type instanceof StringType);
		if (needCheckSep)
			delimitor = getPacAlphanumericDelimiter(raext, paths);
		
		feature = raext.eClass().getEStructuralFeature("DLines");
		List<?> pacDlines = (List<?>) raext.eGet(feature);
		String oldValue = null; 
		if (!pacDlines.isEmpty()) {
		   Object lineType;
		   Object value;
		   Object more;
	       EObject pacDline = null;
		   java.util.Iterator<?> itDlines = pacDlines.iterator();
		   while (itDlines.hasNext()) {
		     pacDline = (EObject) itDlines.next();
		     feature = pacDline.eClass().getEStructuralFeature("lineType"); //$NON-NLS-1$
		     lineType = pacDline.eGet(feature);
			 feature = pacDline.eClass().getEStructuralFeature("more"); //$NON-NLS-1$
			 more = pacDline.eGet(feature);
			 if (lineType.equals(" ")) {
				 feature = pacDline.eClass().getEStructuralFeature("allowedValues"); //$NON-NLS-1$
				 value = pacDline.eGet(feature) ;
				 if (value != null){
					 String currentValue = value.toString();
					 // Blank values are skipped. So are values whose trimmed text is two
					 // characters long and whose raw text starts with "*". A skipped line does not
					 // close a pending interval.
					 String trimCurrentValue = currentValue.trim();
					 //check not blank 1st 
					 if (trimCurrentValue.length() == 0 || (trimCurrentValue.length() == 2 && currentValue.startsWith("*"))) {
						 	continue;
					 }
					 // Intervals can span D-lines. A value starting with "(" or ")" opens an
					 // interval: if it also ends with a bracket it is complete, otherwise it waits
					 // in oldValue. A following line that starts with "+", or whose more flag is
					 // "+", is joined to the pending start. Any other line first closes a pending
					 // start as a one-sided interval. Example: "(1" followed by "+ 10)" yields the
					 // interval [1, 10].
					 if (trimCurrentValue.startsWith("(") || 
						 trimCurrentValue.startsWith(")")) {
						 if (oldValue != null) { 
							 Interval decInterval= getInterval(oldValue, null, delimitor);
						     if (decInterval != null) allowedIntervals.add(decInterval);
						 }
						 oldValue = null;
						 if (trimCurrentValue.endsWith("(") || 
							 trimCurrentValue.endsWith(")") ) {
							 // standalone value
							 Interval decInterval= getInterval(currentValue, null, delimitor);
						     if (decInterval != null) allowedIntervals.add(decInterval);
						 } else {
							 // the interval goes on in the next line
							 oldValue = currentValue;
							 continue;
						 }
					 } else if (trimCurrentValue.startsWith("+") || 
							 	 ((more != null) && more.toString().trim().equals("+"))) {
					    // continue		 
						Interval decInterval= getInterval(oldValue, currentValue, delimitor);
				        if (decInterval != null) allowedIntervals.add(decInterval);
					    oldValue = null;
					 } else if (trimCurrentValue.endsWith("(") || 
							 	trimCurrentValue.endsWith(")") ) {
						 // start interval pair sequence detected
						 if (oldValue != null) { 
							 Interval decInterval= getInterval(oldValue, null, delimitor);
						     if (decInterval != null) allowedIntervals.add(decInterval);
						 }
						 oldValue = null;
						 // standalone value
						 Interval decInterval= getInterval(currentValue, null, delimitor);
					     if (decInterval != null) allowedIntervals.add(decInterval);
					 } else {
						//new value
						 if (oldValue != null) { 
							 Interval decInterval= getInterval(oldValue, null, delimitor);
						     if (decInterval != null) allowedIntervals.add(decInterval);
							 oldValue = null;
						 }
						 // A plain value becomes an allowed value, with one leading and one
						 // trailing delimiter removed for date and string types only.
						 allowedValues.add(getPacValuefor(currentValue, delimitor));
					 }
				 }
			 }
			 // When a D-line of another type follows, a pending interval start is closed here as a
			 // one-sided interval.
			 if (oldValue != null) {
				 Interval decInterval= getInterval(oldValue, null, delimitor);
			     if (decInterval != null) allowedIntervals.add(decInterval);
			     oldValue = null;
			 }
		   }
		   if (oldValue != null) {
			   Interval decInterval= getInterval(oldValue, null, delimitor);
			   if (decInterval != null) allowedIntervals.add(decInterval);
		   }
		}
	}
	// An element without a type of its own inherits its parent's allowed values, appended after
	// its own. Both lists only grow; nothing is cleared.
	if (type == null && dataDefinition.getDataDescription() instanceof DataElementDescription) {
       DataDefinition fatherDefinition =  getPacDataDefinitionParent((DataElementDescription)dataDefinition.getDataDescription());
		if (fatherDefinition != null) {
			//recursive search, the allowed values of the parent PAC element are used
			getPacDataElementAllowedValuesAndIntervals(fatherDefinition, allowedValues , allowedIntervals, paths);
		}
	}
  }

  /**
   * Get the Pac default value (D-line) of a data definition
   * 
   * @param dataDefinition the data definition
   * @param paths nullable		 
   * @return the initial value for this element or null
   */
  public static String getPacDataElementDefaultValue (DataDefinition dataDefinition, List<String> paths) {
	String result = null;
	
    List<?> lstext =  dataDefinition.getExtensions();
    RadicalEntityExtension raext = null;
    for (int alooper = 0; alooper < lstext .size(); alooper++) {
         Object obhject = lstext.get(alooper);
         if (obhject instanceof RadicalEntityExtension) {
          	 raext = (RadicalEntityExtension) obhject; 
         	 break;
         }
    }
    if (raext!= null && raext.eClass().getName().equals("PacDataElement")){
    	//models contains D-lines	
    	EStructuralFeature feature = raext.eClass().getEStructuralFeature("DLines");
    	List<?> pacDlines = (List<?>) raext.eGet(feature);
    	if (!pacDlines.isEmpty()) {
    	   EObject pacDline;
    	   Object lineType;
    	   Object value;
    	   final String PC_BLANK_CHAR = "D"; 
		   java.util.Iterator<?> itDlines = pacDlines.iterator();
    	   String delimitor = null;
    	   SimpleType type = (dataDefinition.getDataDescription() == null ? null : 
						 ((DataElementDescription) dataDefinition.getDataDescription()).getType());
    	   //type can be null for old pac element with supers only
    	   boolean needCheckSep = (type instanceof DateTimeType || type instanceof StringType);
    	   if (needCheckSep)
    		 delimitor = getPacAlphanumericDelimiter(raext, paths);
		   while (itDlines.hasNext()) {
		     pacDline = (EObject) itDlines.next();
		     feature = pacDline.eClass().getEStructuralFeature("lineType"); //$NON-NLS-1$
		     lineType = pacDline.eGet(feature) ;
			 // Only the first D-line of type PC_BLANK_CHAR that has a value is taken. The result
			 // is null when the element has no Pac extension or no such line.
			 if (lineType.equals(PC_BLANK_CHAR)) {
				 feature = pacDline.eClass().getEStructuralFeature("allowedValues"); //$NON-NLS-1$
				 value = pacDline.eGet(feature) ;
				 if (value != null){
					 String defaultValue = getPacValuefor(value.toString(), delimitor);
					 result = defaultValue;
					 break;
				 }
			 }
		   }
    	}  
    }
	return result;
  }
  
  /**
   * @return the PAC projetc generation parameter's Alphanumeric delimitor
   */
  private static String getPacAlphanumericDelimiter(RadicalEntityExtension raext, List<String> paths) {
	  EStructuralFeature feature = raext.eClass().getEStructuralFeature("generationParameter");
	  RadicalEntity anotherLine = (RadicalEntity) raext.eGet(feature);
	  // Without paths no delimiter is returned, even when a generation parameter exists, so values
	  // read with null paths keep their delimiters.
	  if (anotherLine != null && paths != null) {
		URI uri = anotherLine.getProxyURI();
		RadicalEntity gen = null;
		if (uri == null) {
			gen = anotherLine;
		} else {
			gen = resolveRadicalEntity(uri, paths);
		}
		// gen must resolve to an entity; a proxy found in none of the projects makes the feature
		// lookup throw.
		feature = gen.eClass().getEStructuralFeature("alphanumericDelimiter");
	    Object gElement = gen.eGet(feature);
	    if (gElement != null) {
	      String result = gElement.toString();
	      if (result.length() > 0)
		    return result;
	    }
	  }
	  return null;
  }
  /**
   * @return the PAC projetc generation parameter's DateFormat
   */
  private static String getPacGeneratedDateFormat(RadicalEntityExtension reExt, List<String> paths) {
	  EStructuralFeature feature = reExt.eClass().getEStructuralFeature("generationParameter");
	  RadicalEntity anotherLine = (RadicalEntity) reExt.eGet(feature);
	  if (anotherLine != null) {
		URI uri = anotherLine.getProxyURI();
		RadicalEntity gen = null;
		if (uri == null) {
			gen = anotherLine;
		} else {
			// Unlike the delimiter lookup, this method resolves the proxy even when paths is null,
			// and resolveRadicalEntity needs a non-null list. gen must resolve to an entity for
			// the feature lookup below.
			gen = resolveRadicalEntity(uri, paths);
		}
	    feature = gen.eClass().getEStructuralFeature("generatedDateFormat");
	    Object gElement = gen.eGet(feature);
	    if (gElement != null) {
	      String result = gElement.toString();
	      if (result.length() > 0)
		    return result;
	    }
	  }
	  return null;
  }
  
  
  /**
   * apply a conversion on a Pac type String (removes un-necessary delimitores)
   */
  private static String getPacValuefor(String s, String delimitor) {
	  if (s == null)
		  return null;
	  String result = new String(s);
	  if (delimitor != null && delimitor.length() > 0) {
		// Exactly one character is cut from each end that starts or ends with the delimiter, so
		// only a one-character delimiter is fully removed. With "'", "'ABC'" gives "ABC" and "''"
		// gives "".
		int begin = result.startsWith(delimitor) ? 1 : 0;
		int end = result.endsWith(delimitor) ? result.length() - 1 : result.length();
		//apply minimum to always valid index values in case of blank line remains from start and end marker
		result= result.substring(Math.min(begin, result.length()), Math.min(end, result.length()));
	  }
	  return result;
	}
  
  /**
   * Compare 2 values for a simple type
   * 
   * @param simpleType
   *          the type
   * @param value1
   *          the first value
   * @param value2
   *          the second value
   * @exception NumberFormatException
   *         if values are not parsable as long or double valued strings
   * @return the delta
   */
  public static int compareValuesForType (SimpleType simpleType, String value1, String value2) throws NumberFormatException {
    // Blank text is treated like null: it reads as 0 for numeric types, as "" for strings, and as
    // the current time for dates.
    String val1 = (value1 == null || value1.trim().length() == 0) ? null : value1;
    String val2 = (value2 == null || value2.trim().length() == 0) ? null : value2;
    if (simpleType instanceof StringType) {
      if (val1 == null) {
        val1 = "";
      }
      if (val2 == null) {
        val2 = "";
      }
      // This returns the raw compareTo difference rather than -1, 0 or 1, so callers should test
      // only the sign.
      return val1.compareTo(val2);
    } else if (simpleType instanceof  DecimalType) {
      // An empty side compares equal to zero, so comparing "" with "0" gives 0.
      double min = (val1 == null) ? 0.0 : getDecimalValueFor(val1).doubleValue();
      double max = (val2 == null) ? 0.0 : getDecimalValueFor(val2).doubleValue();
      if (min == max)
        return 0;
      if (min < max)
        return -1;
      else
        return 1;
    } else if (simpleType instanceof IntegerType) {
      long min = (val1 == null) ? 0 : getLongValueFor(val1).longValue();
      long max = (val2 == null) ? 0 : getLongValueFor(val2).longValue();
      if (min == max)
        return 0;
      if (min < max)
        return -1;
      else
        return 1;
    } else if (simpleType instanceof TimeStampType) {
      long min = (val1 == null) ? 0 : getLongValueFor(val1).longValue();
      long max = (val2 == null) ? 0 : getLongValueFor(val2).longValue();
      if (min == max)
        return 0;
      if (min < max)
        return -1;
      else
        return 1;
    } else if (simpleType instanceof FloatType) {
      float min = (val1 == null) ? 0 : getFloatValueFor(val1).floatValue();
      float max = (val2 == null) ? 0 : getFloatValueFor(val2).floatValue();
      if (min == max)
        return 0;
      if (min < max)
        return -1;
      else
        return 1;
    } else if (simpleType instanceof DateTimeType) {
      DateTimeType dateType = (DateTimeType) simpleType;
      String format = dateType.getFormat();
      if (format == null || format.equals("")) {
        // Without a format every pair of dates compares equal, and so does any pair in which
        // either side fails to parse.
        return 0;
      }
      try {
        Date min = getDateValueFor(val1, dateType.getFormat());
        Date max = getDateValueFor(val2, dateType.getFormat());
        return min.compareTo(max);
      } catch (ParseException pe) {
        return 0;
      }
    }
    return 0;
  }

  /**
   * Get a Interval from 2 values
   * 
   * @param value1
   *          the min value
   * @param value2
   *          the max value
   * @param delimitor nullable alphanumeric delimiter removed from the bounds
   * @return the interval
   */
  private static Interval getInterval (String value1, String value2, String delimitor) {
    Interval interval = KernelFactory.eINSTANCE.createInterval();
    Value min = KernelFactory.eINSTANCE.createValue();
    Value max = KernelFactory.eINSTANCE.createValue();
    interval.setMinValue(min);
    interval.setMaxValue(max);
    String sInterval = EMPTY_STRING;
    if (value1 != null) {
    	sInterval += value1;
    }
    if (value2 != null) {
    	sInterval +=  " " + value2;
    }   
    // Bounds come from one or two D-line texts joined with a space, and every "+" is then blanked,
    // including one inside a value. Example: "(1" and "+ 10)" become "(1   10)", giving min "1"
    // and max "10".
    sInterval = sInterval.trim();
    //apply specific pac transformations
    sInterval = sInterval.replace('+', ' ');
    //check (), ...
    boolean acceptMin = (sInterval.startsWith("(") || sInterval.startsWith(")"));
    boolean closeMax = (sInterval.endsWith("(") || sInterval.endsWith(")"));

    // A leading "(" includes the minimum and a leading ")" excludes it. A trailing ")" includes
    // the maximum and a trailing "(" excludes it. Example: ")1 10(" excludes both bounds.
    interval.setMinValueIncluded(sInterval.startsWith("("));
    interval.setMaxValueIncluded(sInterval.endsWith(")"));
    int beginIndex = 0;
    int endIndex = 0;
    beginIndex = acceptMin ? 1 : 0;
    endIndex = sInterval.length() - (closeMax ? 1 : 0);
    try {
    	String vals = sInterval.substring(Math.min(beginIndex, sInterval.length()), Math.min(endIndex, sInterval.length()));
    	StringTokenizer st = new StringTokenizer(vals);
    	// Tokens are taken left to right, so with only a closing bracket the first token becomes
    	// the maximum, and a value containing blanks splits into several tokens. A missing token
    	// ends parsing; the exception is swallowed and that bound keeps the Value created above.
    	// This method never returns null.
    	if (acceptMin){
    		String tmpMin = getPacValuefor(st.nextToken(), delimitor); 
    		min.setValue(tmpMin);
    	}
    	if (closeMax){
    		String tmpMax = getPacValuefor(st.nextToken(), delimitor);
    		max.setValue(tmpMax);
    	}
    } catch (Exception e) {	
    }
    return interval;
  }

  private static Map<String, SoftReference<RadicalEntity>> softReferences = null;
  private static int MAX_CACHE = 300;
  
  /**
   * Resolve a proxy URI in the given projects, results are cached with soft references
   */
  public static RadicalEntity resolveRadicalEntity (URI proxyURI, List<String> paths) {
	if (softReferences == null) {
		softReferences = new HashMap<String, SoftReference<RadicalEntity>>();
	} else if (softReferences.size()>MAX_CACHE) {
		softReferences.clear();
	}
	SoftReference<RadicalEntity> sReference= null;
	// paths must not be null. Cached entries are looked up for each project in list order before
	// anything is loaded.
	for (int aloop = 0; aloop<paths.size(); aloop++){
		sReference = softReferences.get(proxyURI.toString()+'#'+paths.get(aloop));
		// A SoftReference whose entity has been collected counts as a miss, and so does one stored
		// for a failed resolution that holds null. In both cases the resource is loaded again.
		if (sReference != null && sReference.get() != null) return sReference.get(); 
	}
	RadicalEntity entity = null;
    
    StringBuffer designURI = new StringBuffer();
    for (int i = 0; i < proxyURI.segmentCount(); i++) {
      // Segments are decoded here because createPlatformResourceURI below is asked to encode the
      // path; otherwise encoded segments would be encoded twice.
      String segment = URI.decode(proxyURI.segment(i));
      designURI.append("/" + segment);
    }
    String projectName= null;
    for (int i = 0; (entity == null) && (i < paths.size()); i++) {
      projectName = paths.get(i);
      // find full resource path
      StringBuilder fullPath = new StringBuilder("/" + projectName);
      // The path is /project[/designFolder]/segments. For example, project "p", design folder "d"
      // and segments "x" and "y.z" give "/p/d/x/y.z".
      String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
      if (designFolder != null && designFolder.length() > 0) {
        fullPath.append("/" + designFolder);
      }
      fullPath.append(designURI);
      URI platformURI = URI.createPlatformResourceURI(fullPath.toString(), true);
      // Each attempt loads into a fresh ResourceSet, so the returned entity is not contained in
      // the caller's resource set. The first root object of the first resource that loads is
      // taken; a load failure or an empty resource moves on to the next project.
      ResourceSet set = new ResourceSetImpl();
      try {
        Resource resource = set.getResource(platformURI, true);
        entity = (RadicalEntity) resource.getContents().get(0);
      } catch (Exception e) {
        // not found in this project
      }
    }
    // The entry is keyed by the URI plus the project where the search stopped: the project that
    // resolved it, or the last one tried on failure. With an empty paths list the key ends in
    // "#null" and null is returned.
    softReferences.put(proxyURI.toString()+'#'+projectName, new SoftReference<RadicalEntity>(entity));
    return entity;
  }
  
  /**
   * Get indentifier key from aggregate value and field list
   * 
   * @param aggregateValue 
   *          the aggregate value to get the identifier key from
   * @param fields 
   *          the identifier fields
   * @return the key built from the values of the identifier fields
   */
  public static String getIdentifierKey (AggregateValue aggregateValue, List<String> fields) {
    String key = EMPTY_STRING;
    
    Iterator<String> idFields = fields.iterator();
    while (idFields.hasNext()) {
      String id = idFields.next();
      Field field = aggregateValue.getField(id);
      
      //field not found, skip it
      if (field == null) {
        continue;
      }
      
      AbstractValue abstractValue = field.getValue();
      
      if (abstractValue != null) {
        if (abstractValue instanceof ReferenceValue) {
          ReferenceValue referenceValue = (ReferenceValue)abstractValue;          
          Entity e = referenceValue.getEntity();          
          if (e != null) { 
            key += ((RadicalEntity)e).getDesignURI();
          }          
        } else if ((abstractValue instanceof VoidValue) || (abstractValue instanceof AggregateValue)) {
          if (abstractValue instanceof VoidValue) {
            // An AggregateValue adds nothing to the key. Each VoidValue adds its own object hash
            // code, so two void identifier values do not share a key part.
            key += abstractValue.hashCode(); // all voids must be unique
          }
        } else {
          // manage particular cases (Integer, Float, ...)
          EStructuralFeature feature = abstractValue.eClass().getEStructuralFeature("value");
          Object rawValue = abstractValue.eGet(feature);
          String value = rawValue == null ? null : rawValue.toString();
          
          // take into account numeric values which have the same value without leading 0
          // for example: "0100" is the same value as "100", but these values should be treated 
          // differently by the kernel for some conditions where we operate on numeric values (=, <, >...)
          if (value != null) {
            try {
              // Numbers are added in their parsed form, so equal numbers written differently give
              // the same key part: integer "0100" gives "100" and float "2.50" gives "2.5". Parts
              // are appended with no separator.
              if ((abstractValue instanceof IntegerValue) || (abstractValue instanceof TimeStampValue)) {
                key += Util.getLongValueFor(value);
              } else if (abstractValue instanceof DecimalValue) {
                key += Util.getDecimalValueFor(value);
              } else if (abstractValue instanceof FloatValue) {
                key += Util.getFloatValueFor(value);
              } else {
                key += value;
              }
            } catch (Exception e) {
              key += value;
            }
          }
        }
      }      
    }
    
    return key;
  }
  


  /**
   * Method to convert a byte array to a hex string
   * 
   *@param in, the byte[] to convert to a hex string
   *@param maxLength, the limit on the number of bytes converted
   *    If maxLength equal -1 all bytes are converted
   *@return String, the hex string
   */
  public static String convertByteArrayToHexString(byte[] in, int maxLength) {

    int i = 0;
    byte ch = 0x00;
    if (in != null && in.length > 0) {        
      // Letters are upper case, so a nibble of 0x0F gives "F".
      String[] pseudo = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
      StringBuffer out = new StringBuffer(in.length * 2);
    
      while (i < in.length) {
        // The masked byte is shifted as a sign-extended int, so a byte with its top bit set keeps
        // extra bits after the shift. The & 0x0F below brings the high nibble back into 0..15
        // before it indexes the table. For example, 0xA7 gives "A" and then "7".
        ch = (byte) (in[i] & 0xF0); // Strip off high nibble
            
        ch = (byte) (ch >>> 4);         
        // shift the bits down
            
        byte b = (byte) (ch & 0x0F); 
        // must do this is high order bit is on!
            
        out.append(pseudo[b]); // convert the nibble to a String Character
            
        ch = (byte) (in[i] & 0x0F); 
        // Strip off low nibble
            
        out.append(pseudo[ch]); // convert the nibble to a String Character

        // The limit is tested after byte i has been appended, and only once i exceeds maxLength,
        // so maxLength + 2 bytes are converted. For example, maxLength 2 converts bytes 0 to 3 and
        // yields 8 hex characters. A maxLength of -1 converts every byte.
        if (maxLength != -1 && i > maxLength) {
          break;
        }
        i++;
      }
      String rslt = new String(out);
    
      return rslt; 
    }
    // the empty string is the default value
    return "";
  }
	
  /**
   * Method to convert a hex string to a binary array
   * 
   *@param s, the hex string to convert
   *@return a byte array
   */
  public static byte[] convertHexStringToByteArray(String s) {
    int len = s.length();
    // s must have an even length, or charAt(i + 1) throws on the last character. Hex letters of
    // either case are accepted: "a7" gives (10 << 4) + 7 = 167, stored as byte -89. A character
    // that is not hex is not rejected; Character.digit returns -1 and that -1 enters the sum.
    byte[] data = new byte[len / 2];
    for (int i = 0; i < len; i += 2) {
      data[i / 2] = (byte) ((java.lang.Character.digit(s.charAt(i), 16) << 4) + java.lang.Character.digit(s.charAt(i+1), 16));
    }
    return data;
  }
  
  /**
   * Controls the markers for data element description
   * @param isRecursive true when called inside a recursive check
   *        warning : if markResource is set to true, markers are generated automatically 
   * @param markResource true if markers are generated and added to resource
   * @param dataElementDescription the data element description to check
   * @param paths the query scope
   * @param markers a growing list of markers
   * @return the worst error level found, -1 means no marker found 
   *                                      0 information
   *                                      1 warning
   *                                      2 error
   */
  public static int checkDataElementDescriptionMarkers (boolean isRecursive, boolean markResource, 
          DataElementDescription dataElementDescription, List<String> paths, List<Marker> markers) {
    int severity = -1;    

    String initialValue = dataElementDescription.getInitialValue() == null ? null : dataElementDescription.getInitialValue().getValue();
    RadicalEntity owner = dataElementDescription.getOwner();

    if (!isValidValueFormatForType(dataElementDescription.getType(), initialValue, paths)) {
      severity = Math.max(severity, 2);
      String[] msg = new String[] {initialValue, dataElementDescription.getName(), dataElementDescription.getType().eClass().getName()};
      EStructuralFeature feature = KernelPackage.eINSTANCE.getDataElementDescription_InitialValue();
      String markerDescription = KernelLabel.getString(KernelLabel._WRONG_INITIAL_VALUE, msg);
      if (markers != null) {
       markers.add(new Marker(severity, feature, markerDescription));
      }
      if (markResource) {
       Util.addMarker(dataElementDescription.getOwner(), feature, markerDescription, severity, IMarker.PRIORITY_HIGH);
      }
    }
    
    // allowed values are not checked for reference and byte string types
    if (!(dataElementDescription.getType() instanceof ReferenceType)) {
    	if (!(dataElementDescription.getType() instanceof ByteStringType)) {
    	   Iterator<?> itAllowedValues = dataElementDescription.getAllowedValues().iterator();
    	   while (itAllowedValues.hasNext()) {
    		   severity = Math.max(severity, checkAllowedValuesMarkers(isRecursive, markResource, (Value) itAllowedValues.next(), paths, markers));
    	   }
	       Iterator<?> itAllowedIntervals = dataElementDescription.getAllowedIntervals().iterator();
	       while (itAllowedIntervals.hasNext()) {
	           severity = Math.max(severity, checkIntervalsMarkers(isRecursive, markResource, (Interval)itAllowedIntervals.next(), paths, markers));
	       }
    	}
    }    
    
    if (dataElementDescription.getType() instanceof ByteStringType) {
       int maxlength = ((ByteStringType) dataElementDescription.getType()).getMaxLength();
       // A maximum length above MAX_BYTESTRING_LENGTH is reported as an error.
       if (maxlength > MAX_BYTESTRING_LENGTH) { //large bytestring
          severity = Math.max(severity, 2);
          String[] msg = new String[] {Integer.toString(maxlength), Integer.toString(MAX_BYTESTRING_LENGTH)};
          EStructuralFeature feature = KernelPackage.eINSTANCE.getDecimalType_MinValue();
          String markerDescription = KernelLabel.getString(KernelLabel._WRONG_MAX_BYTE_LENGTH, msg);
          if (markers != null) {
             markers.add(new Marker(severity, feature, markerDescription));
          }
          if (markResource) {
             Util.addMarker(owner, feature, markerDescription, severity, IMarker.PRIORITY_HIGH);
          }
       }
    }	
    
    String minValue = null;
    String maxValue = null;
    if (dataElementDescription.getType() instanceof DecimalType) {
      minValue = ((DecimalType) dataElementDescription.getType()).getMinValue(); 
      maxValue = ((DecimalType) dataElementDescription.getType()).getMaxValue(); 
    } else if (dataElementDescription.getType() instanceof IntegerType) {
      minValue = ((IntegerType) dataElementDescription.getType()).getMinValue(); 
      maxValue = ((IntegerType) dataElementDescription.getType()).getMaxValue();      
    } else if (dataElementDescription.getType() instanceof TimeStampType) {
        minValue = ((TimeStampType) dataElementDescription.getType()).getMinValue(); 
        maxValue = ((TimeStampType) dataElementDescription.getType()).getMaxValue();      
	}
    if (EMPTY_STRING.equals(minValue)) {
      minValue = null;      
    }
    // An empty maximum copies the minimum, giving a one-value range; when the minimum is empty
    // too, both stay null. Example: min "5" with max "" checks as 5..5 with no marker, while min
    // "" with max "10" is reported as incoherent.
    if (EMPTY_STRING.equals(maxValue)) {
      if (minValue == null) {
        maxValue = null;        
      } else {
        maxValue = minValue;
      }
    }
    
    if (minValue != null && !isValidValueFormatForType(dataElementDescription.getType(), minValue, paths)) {
      severity = Math.max(severity, 2);
      String[] msg = new String[] {minValue, dataElementDescription.getName(), dataElementDescription.getType().eClass().getName()};
      EStructuralFeature feature = KernelPackage.eINSTANCE.getDecimalType_MinValue();
      String markerDescription = KernelLabel.getString(KernelLabel._WRONG_MIN_VALUE, msg);
      if (markers != null) {
       markers.add(new Marker(severity, feature, markerDescription));
      }
      if (markResource) {
       Util.addMarker(owner, feature, markerDescription, severity, IMarker.PRIORITY_HIGH);
      }
    }  
    
    if (maxValue != null && !isValidValueFormatForType(dataElementDescription.getType(), maxValue, paths)) {
      severity = Math.max(severity, 2);
      String[] msg = new String[] {maxValue, dataElementDescription.getName(), dataElementDescription.getType().eClass().getName()};
      EStructuralFeature feature = KernelPackage.eINSTANCE.getDecimalType_MaxValue();
      String markerDescription = KernelLabel.getString(KernelLabel._WRONG_MAX_VALUE, msg);
      if (markers != null) {
       markers.add(new Marker(severity, feature, markerDescription));
      }
      if (markResource) {
       Util.addMarker(owner, feature, markerDescription, severity, IMarker.PRIORITY_HIGH);
      }
    }  
    // min and max info must be coherent
    boolean wrongMinMaxValue = false;
    if ((minValue == null && maxValue != null) || (minValue != null && maxValue == null)) {
      severity = Math.max(severity, 2);
      wrongMinMaxValue = true;
    } else if (minValue != null || maxValue != null) {
      // min and max are not null, must be compared
      if (dataElementDescription.getType() instanceof DecimalType) {
        try {
          if (getDecimalValueFor(minValue).doubleValue() > getDecimalValueFor(maxValue).doubleValue()) {
            severity = Math.max(severity, 2);
            wrongMinMaxValue = true;
          }
        } catch (NumberFormatException e) {
          wrongMinMaxValue = true;
        }
      } else if (dataElementDescription.getType() instanceof IntegerType) {
        try {
          if (getLongValueFor(minValue).longValue() > getLongValueFor(maxValue).longValue()) {
            severity = Math.max(severity, 2);
            wrongMinMaxValue = true;
          }
        } catch (NumberFormatException e) {
          wrongMinMaxValue = true;
        }
      } else if (dataElementDescription.getType() instanceof TimeStampType) {
          try {
            if (getDoubleValueFor(minValue).doubleValue() > getDoubleValueFor(maxValue).doubleValue()) {
              severity = Math.max(severity, 2);
              wrongMinMaxValue = true;
            }
          } catch (NumberFormatException e) {
            wrongMinMaxValue = true;
          }
      }

    }
    if (wrongMinMaxValue) {
      String[] msg = new String[] {maxValue, minValue, dataElementDescription.getName()};
      String markerDescription = KernelLabel.getString(KernelLabel._WRONG_MIN_MAX_VALUE, msg); 
      EStructuralFeature feature = KernelPackage.eINSTANCE.getDataElementDescription_AllowedIntervals();
      if (markers != null) {
       markers.add(new Marker(2, feature, markerDescription));
      }
      if (markResource) {
       Util.addMarker(owner, feature, markerDescription, 2, IMarker.PRIORITY_HIGH);
      }
    }
    if (dataElementDescription.getType() instanceof DateTimeType) {
      String format = ((DateTimeType)dataElementDescription.getType()).getFormat();
     if (format == null || format.equals("")) {
       severity = Math.max(severity, 2);
       String[] msg = new String[] {dataElementDescription.getName()};
       EStructuralFeature feature = KernelPackage.eINSTANCE.getDateTimeType_Format();
       String markerDescription = KernelLabel.getString(KernelLabel._MISSING_DATA_FORMAT, msg); 
       if (markers != null) {
        markers.add(new Marker(severity, feature, markerDescription));
       }
       if (markResource) {
        Util.addMarker(owner, feature, markerDescription, severity, IMarker.PRIORITY_HIGH);
       }
     } else {
        // check valid format within a sampleDate
        try {
            // Only construction is tried: an invalid pattern throws IllegalArgumentException, and
            // no sample date is parsed.
            new SimpleDateFormat(format);
        } catch (Exception e) {
            // wrong format
            severity = Math.max(severity, 2);
            String[] msg = new String[] {format, dataElementDescription.getName()};
            EStructuralFeature feature = KernelPackage.eINSTANCE.getDateTimeType_Format();
            String markerDescription = KernelLabel.getString(KernelLabel._WRONG_DATA_FORMAT, msg); 
            if (markers != null) {
             markers.add(new Marker(severity, feature, markerDescription));
            }
            if (markResource) {
             Util.addMarker(owner, feature, markerDescription, severity, IMarker.PRIORITY_HIGH);
            }          
        }
     }
    }
    return severity;
  }

  /**
   * Controls the markers for data aggregate description
   * @param isRecursive true to check the nested aggregate descriptions too
   *        warning : if markResource is set to true, markers are generated automatically 
   * @param markResource true if markers are generated and added to the resource
   * @param dataAggregateDescription the data aggregate description to check
   * @param paths the query scope
   * @param markers a growing list of markers
   * @return the worst error level found, -1 means no marker found 
   *                                      0 information
   *                                      1 warning
   *                                      2 error
   */
  public static int checkDataAggregateDescriptionMarkers (boolean isRecursive, boolean markResource, 
          DataAggregateDescription dataAggregateDescription, List<String> paths, List<Marker> markers) {
    int severity = -1;
    String name;
    
    List<String> names = new ArrayList<String>();

    RadicalEntity dataEntity = dataAggregateDescription.getOwner();
    
    // name must be unique in dataCall
    Iterator<?> itElement = dataAggregateDescription.getComponents().iterator();
    while (itElement.hasNext()) {
      DataComponent field = (DataComponent) itElement.next();
        if (field instanceof DataCall) {
        	DataCall dataCall = (DataCall) field;
        	DataDefinition def = dataCall.getDataDefinition();
        	DataDescription desc = dataCall.getDataDescription();
	        if (def != null) {
	    		URI uri = dataCall.getDataDefinition().getProxyURI();
	    		DataDefinition dataDefinition = null;
	    		if (uri == null) {
	    			dataDefinition = dataCall.getDataDefinition();
	    		} else {
					dataDefinition = (DataDefinition) resolveRadicalEntity(uri, paths);
					// As in getDataDescription, the resolved definition is written back onto the
					// call. paths must be non-null whenever a call holds a proxy URI.
					dataCall.setDataDefinition(dataDefinition);								
				}
				// A definition that does not resolve leaves name null, and null is recorded like
				// any other name. A second unresolved call in the same aggregate is therefore
				// reported as a duplicate.
				name = null;
				if (dataDefinition != null) {
					name = dataDefinition.getProxyName();
					desc = dataDefinition.getDataDescription();
			    }
	        }
	        else if (desc != null){ 
	            name = desc.getName();
	        }
	        else 
	        	continue;

	        if (names.contains(name)) {
	          severity = Math.max(severity, 2);
	          String[] msg = new String[] {name, dataAggregateDescription.getName()};
	          String markerDescription = KernelLabel.getString(KernelLabel._DATA_AGGREGATE_UNIQUE_NAME, msg);
	          EStructuralFeature feature = KernelPackage.eINSTANCE.getDataDescription_Name();
	          if (markers != null) {
	           markers.add(new Marker(severity, feature, markerDescription));
	          }
	          if (markResource) {
	           Util.addMarker(dataEntity, feature, markerDescription, severity, IMarker.PRIORITY_HIGH);
	          }
	        } else {
	          names.add(name);
	        }
        
			//max cardinality must be greater than 0
			EStructuralFeature feature = KernelPackage.eINSTANCE.getDataComponent_MaximumCardinality();
			if (dataCall.getMaximumCardinality() == 0) {
				severity = Math.max(severity, 2);
				String[] data = new String[] {feature.getName()};
				String message = KernelLabel.getString(KernelLabel._GREATER_0, data) +
					 " (" + name + ")";
		        if (markResource) {
		           Util.addMarker(dataEntity, feature, message, severity, IMarker.PRIORITY_HIGH);
		        }
		        if (markers != null) {
		           markers.add(new Marker(severity, feature, message));
		        }
			}
				    
			// recursive control
			if (isRecursive && (desc != dataAggregateDescription) && (desc instanceof DataAggregateDescription)) {
		          // Recursion skips only an aggregate that contains itself directly. Markers from
		          // nested aggregates go into the same list and the same severity.
		          severity = Math.max(severity, checkDataAggregateDescriptionMarkers(isRecursive, markResource , ((DataAggregateDescription) desc), paths, markers));
		    }
		    // an identifier call must have a cardinality of exactly 1
			if (field.eContainer().eContainer() instanceof DataCall) {
			   // When this aggregate belongs to a DataCall whose identifier lists this component,
			   // the component must have a cardinality of exactly 1..1.
			   DataCall dataCallParent = (DataCall) field.eContainer().eContainer();				   
			   if (((dataCallParent.getIdentifier() != null) &&
			       (dataCallParent.getIdentifier().getCalls().contains(field)))) {
				   if (dataCall.getMinimumCardinality() != 1 || dataCall.getMaximumCardinality() != 1) {
				       severity = Math.max(severity, 2);
					   String[] msg = new String[] {name};
					   String markerDescription = KernelLabel.getString(KernelLabel._WRONG_IDENTIFIER_CARDINALITY, msg);
					   if (markResource){
					      Util.addMarker(dataEntity, KernelPackage.eINSTANCE.getDataComponent_MinimumCardinality(),
					    		            markerDescription, severity, IMarker.PRIORITY_HIGH);
					   }
					   if (markers != null) {
						   markers.add(new Marker(severity, KernelPackage.eINSTANCE.getDataComponent_MinimumCardinality(),
								   					markerDescription));
					   }
				   }
			   }
			} 
	     }   
    }
    
    return severity;
  }
  /**
   * Controls the markers for an allowed value
   * @param isRecursive true when called inside a recursive check
   *        warning : if markResource is set to true, markers are generated automatically 
   * @param markResource true if markers are generated
   * @param allowedValue the allowed value to check
   * @param paths the query scope
   * @param markers a growing list of markers
   * @return the worst error level found, -1 means no marker found 
   *                                      0 information
   *                                      1 warning
   *                                      2 error
   */
	public static int checkAllowedValuesMarkers (boolean isRecursive, boolean markResource, 
        Value allowedValue, List<String> paths, List<Marker> markers) {
		int severity = -1;
		// The allowed value must be contained in a DataElementDescription. The marker names the
		// owning DataDefinition when the description sits directly in one, and the description
		// itself otherwise.
		DataElementDescription dataElementDescription = (DataElementDescription) allowedValue.eContainer();
		if (!isValidValueFormatForType(dataElementDescription.getType(), allowedValue.getValue(), paths)) {
			severity = Math.max(severity, 2);
			String name = dataElementDescription.eContainer() instanceof DataDefinition ?
			                     ((DataDefinition) dataElementDescription.eContainer()).getName() :
			            		 dataElementDescription.getName();
			String[] msg = new String[] {allowedValue.getValue(), name, 
					                     dataElementDescription.getType().eClass().getName()};
			EStructuralFeature feature = KernelPackage.eINSTANCE.getDataElementDescription_AllowedValues();
			String markerDescription = KernelLabel.getString(KernelLabel._WRONG_ALLOWED_VALUE, msg);
			if (markers != null) {
				markers.add(new Marker(severity, feature, markerDescription));
			}
			if (markResource) {
				Util.addMarker(allowedValue.getOwner(), feature, markerDescription, severity, IMarker.PRIORITY_HIGH);
			}
		}
		return severity;
	}
	
	  /**
	   * Controls the markers for an allowed interval
	   * @param isRecursive true when called inside a recursive check
	   *        warning : if markResource is set to true, markers are generated automatically 
	   * @param markResource true if markers are generated
	   * @param interval the interval to check
	   * @param paths the query scope
	   * @param markers a growing list of markers
	   * @return the worst error level found, -1 means no marker found 
	   *                                      0 information
	   *                                      1 warning
	   *                                      2 error
	   */
		public static int checkIntervalsMarkers (boolean isRecursive, boolean markResource, 
	        Interval interval, List<String> paths, List<Marker> markers) {
			int severity = -1;
			DataElementDescription dataElementDescription = (DataElementDescription) interval.eContainer();
			if (!isValidValueFormatForType(dataElementDescription.getType(), interval.getMinValue().getValue(), paths)) {
				severity = Math.max(severity, 2);
				String name = dataElementDescription.eContainer() instanceof DataDefinition ?
					                ((DataDefinition) dataElementDescription.eContainer()).getName() :
				            		dataElementDescription.getName();
				String[] msg = new String[] {interval.getMinValue().getValue(), name, 
						                     dataElementDescription.getType().eClass().getName()};
				EStructuralFeature feature = KernelPackage.eINSTANCE.getInterval_MinValue();
				String markerDescription = KernelLabel.getString(KernelLabel._WRONG_INTERVAL_MIN_VALUE, msg);
				if (markers != null) {
					markers.add(new Marker(severity, feature, markerDescription));
				}
				if (markResource) {
					Util.addMarker(interval.getOwner(), feature, markerDescription, severity, IMarker.PRIORITY_HIGH);
				}
			}
			if (!isValidValueFormatForType(dataElementDescription.getType(), interval.getMaxValue().getValue(), paths)) {
				severity = Math.max(severity, 2);
				String name = dataElementDescription.eContainer() instanceof DataDefinition ?
	                ((DataDefinition) dataElementDescription.eContainer()).getName() :
            		dataElementDescription.getName();
				String[] msg = new String[] {interval.getMaxValue().getValue(), name,
						                     dataElementDescription.getType().eClass().getName()};
				EStructuralFeature feature = KernelPackage.eINSTANCE.getInterval_MaxValue();
				String markerDescription = KernelLabel.getString(KernelLabel._WRONG_INTERVAL_MAX_VALUE, msg);
				if (markers != null) {
					markers.add(new Marker(severity, feature, markerDescription));
				}
				if (markResource) {
					Util.addMarker(interval.getOwner(), feature, markerDescription, severity, IMarker.PRIORITY_HIGH);
				}
			}
			// A bound with a bad format returns here, before the comparison, so the min-max
			// coherence marker is raised only when both bounds are well formed.
			if (severity != -1)
				return severity;

			String minValue = interval.getMinValue().getValue();
			String maxValue = interval.getMaxValue().getValue();
		
			// Unlike isValidIntervalValueForType, which leaves a missing bound open, a checked
			// interval must have both bounds, and a missing one is reported. Both Value objects
			// must exist, or getValue() above throws.
			if (minValue == null || maxValue == null) 	
				severity = Math.max(severity, 2);
			else {
				try {
					if (Util.compareValuesForType(dataElementDescription.getType(), minValue, maxValue) > 0)
						severity = Math.max(severity, 2);
				} catch (NumberFormatException e) {
					severity = Math.max(severity, 2);
				}
			}
			// no more test if severity equal -1
			if (severity == -1)
				return severity;

			String name = dataElementDescription.eContainer() instanceof DataDefinition ?
		                ((DataDefinition) dataElementDescription.eContainer()).getName() :
	            		dataElementDescription.getName();
			String[] msg = new String[] {interval.getMaxValue().getValue(), interval.getMinValue().getValue(), name};
			String markerDescription = KernelLabel.getString(KernelLabel._WRONG_INTERVAL_MIN_MAX_VALUE, msg); 
			EStructuralFeature feature = KernelPackage.eINSTANCE.getDataElementDescription_AllowedIntervals();
			if (markers != null) {
				markers.add(new Marker(severity, feature, markerDescription));
			}
			if (markResource) {
				Util.addMarker(interval.getOwner(), feature, markerDescription, severity, IMarker.PRIORITY_HIGH);
			}
			return severity;
  }

	/**
	 * Add a design marker on the file of a radical entity
	 * 
	 * @param radicalEntity
	 *          the concerned radical entity
	 * @param feature
	 *          the location
	 * @param message
	 *          the description
	 * @param severity
	 *          the level
	 * @param priority
	 *          the priority
	 * 
	 */
	private static void addMarker (RadicalEntity radicalEntity, EStructuralFeature feature,
														String message, int severity, int priority) {
		try {
			if (radicalEntity == null)
				return;
			// Nothing happens for a null entity or for an entity without a file. A CoreException
			// is printed rather than thrown, so callers cannot tell whether the marker was
			// created.
			IResource file = radicalEntity.getFile(null);
			if (file != null) {
				IMarker marker = file.createMarker(_DESIGN_MARKER);
				marker.setAttribute(IMarker.MESSAGE, message);
				marker.setAttribute(IMarker.SEVERITY, severity);
				marker.setAttribute(IMarker.PRIORITY, priority);
				marker.setAttribute(IMarker.LOCATION, feature.getName());
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}
  /** Method to get the userInfo field of a file
	 * 	
	 * @param relativePath, the workspace path of the file
	 * @return string, the user info found in the first two lines, or an empty string
	 * @throws CoreException if the file is not accessible
	 * @throws IOException if the file cannot be read
	 */
	  public static String getUserInfo(IPath relativePath) throws CoreException, IOException {
		return getFieldValue("userInfo" , relativePath);
	  }
	  
  private static String getFieldValue(String fieldTag, IPath relativePath) throws CoreException, IOException {
	  String fieldValue = "";
	  // relativePath is relative to the workspace root, and getContents throws CoreException when
	  // the file is missing or not local.
	  IFile psihFile = ResourcesPlugin.getWorkspace().getRoot().getFile(relativePath);
	  InputStream inputStream = psihFile.getContents();
	  BufferedReader br = null;
	  try {
	  StringBuilder buffer = new StringBuilder(fieldTag);
	  buffer.append('=').append('\"');
	  // Example: a line containing userInfo="abc" yields abc.
	  String token = buffer.toString();
	  // InputStreamReader decodes the file with the platform default charset.
	  br = new BufferedReader(new InputStreamReader(inputStream), 10000);
	  String line = "";
	  // only the first two lines are searched
	  for (int aloop =0; aloop<2 && (line = br.readLine()) != null; aloop++) {
		    int beginIndex = line.indexOf(token);
		    if (beginIndex != -1) {
		    	beginIndex += token.length();
		    	// The value must end with a quote on the same line; otherwise endIndex is -1 and
		    	// substring throws.
		    	int endIndex = line.indexOf("\"", beginIndex);

		    	fieldValue = line.substring(beginIndex, endIndex);
		    	break;
		    }
	  }	
	  
	  } finally {
	  if (br != null) {
	    br.close();
	  }
	  if (inputStream != null)
	    inputStream.close();
	  }
	  
	  return fieldValue;
  }
  
  public static boolean isUpper(final String input) {
      if (input == null) { return true; }
       for (final char c : input.toCharArray()) {
           // null and "" both count as upper case. Digits are allowed, and any other character
           // that is not upper case fails.
           if (Character.isUpperCase(c) || Character.isDigit(c)) { continue; }
           return false;
       }
       return true;
   }
  
  public static boolean isLower(final String input) {
	  if (input == null) { return true; }
      for (final char c : input.toCharArray()) {
    	 if (Character.isLowerCase(c) || Character.isDigit(c)) { continue; }
          return false;
      }
      return true;
  }

  public static void addRppSpecificEmfOptions(Map<Object,Object> optionsBuilder) {
    //to manage namespace alias
    optionsBuilder.put("EXTENDED_META_DATA", Boolean.TRUE);
    optionsBuilder.put("EXTENDED_META_DATA",
       new BasicExtendedMetaData() {
        @Override public EPackage getPackage(String namespace) {
        if ("http:///cobol.ecore".equals(namespace)) {
           namespace = "http:///rpp.cobol.ecore";
        }
        return super.getPackage(namespace);}
       });      
  }
  
}
