/*
 * Generates the COBOL text that the batch date-conversion micro pattern needs, by overriding hooks
 * of DateAndTimeMicroPatternHandler. generateFunctionCode writes one chain of labeled paragraphs
 * under the sub-function name. The call-site lines from addFirstFormattedCobolLine and
 * addLastFormattedCobolLine seed DAT-CTY and DAT-ADO, PERFORM the entry paragraph picked by the
 * operation letter THRU the -Z exit, and then move the converted field to its target. The
 * generateWorking methods declare several of the working areas those paragraphs move data through,
 * so a field renamed in one place must be renamed in the other. The GO lines and CD lines of the
 * referenced program decide the sub-function code and the field formats.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

import java.util.Iterator;

/**
 * Batch specialization of the date and time handler: each override below replaces the parent's
 * text, lookup or level list for batch programs, and five of them return no text at all.
 */
public class ADBatchMicroPatternHandler extends DateAndTimeMicroPatternHandler {


	/**
	 * the default code for DATPRO option.
	 */
	private static final String SUB_FUNCTION_DEFAULT_CODE = "9520";

	//specific DateAndTimeMicroPattern. This hides the default one
	static final TagNameAndLevel[] AllLevels = {
									LEVEL_01_DATCE ,			//   01 DATCE
									LEVEL_01_DAT6 ,				//   01 DAT6
									LEVEL_01_DAT8 ,				//   01 DAT8
									LEVEL_01_DAT8E,				//   01 DAT8E
									LEVEL_01_DAT6C, 			//   01 DAT6C
									LEVEL_01_DAT8C, 			//   01 DAT8C
									LEVEL_01_TIMCO,			//   01 TIMCO
									LEVEL_01_TIMDAY ,			//   01 TIMDAY
									LEVEL_01_DAT7,
									LEVEL_01_DATSEP,
									LEVEL_01_DATSET,
									LEVEL_01_DATSEW,
									LEVEL_01_DAT_TRANS,
									LEVEL_05_DAT_CTYT,
									LEVEL_05_DAT_CTY, 	   		//   05 DAT-CTY PICTURE XX VALUE '19'.
									LEVEL_05_DAT_ADO,
									LEVEL_05_DATE8S,
									LEVEL_05_DATE81,
									LEVEL_05_DATE82,
									LEVEL_05_NUMDAYS,
									LEVEL_01_DATCTY,			//   01 DATCTY.
									LEVEL_01_DAT7C,
									LEVEL_01_DAT8G,
									LEVEL_01_TT_DAT,
									LEVEL_01_LEAP_YEAR
		};	
	

	 /**
	  * Fallback code returned by subFunctionCode whenever the program has no GO lines to read a
	  * DATPRO option from.
	  */
	 protected String subFunctionDefaultCode()
	 {
		 return SUB_FUNCTION_DEFAULT_CODE;
	 }
	 
	 /**
	  * The cast assumes searchReference returns a PacProgram for this context. A null or empty GO
	  * line list gives the default code. Otherwise getFunctionCodeFromDATPROoption reads the code
	  * from those lines.
	  */
	 protected String subFunctionCode(IMicroPatternProcessingContext context) {
		 PacProgram batchProgram = (PacProgram) searchReference(context);
		 
		 if(batchProgram.getGOLines() ==null || batchProgram.getGOLines().size() <=0)  return SUB_FUNCTION_DEFAULT_CODE;

		 return getFunctionCodeFromDATPROoption( batchProgram.getGOLines() );
	 }	
	 
	 
	/**
	 * Finds the format of a data element by matching its name against the program's CD lines. The
	 * leading radical is dropped only when the name holds at least two dashes: "AB-CD-EF" becomes
	 * "CD-EF", while "AB-CD" stays whole because its first and last dash are the same one. The
	 * result is the format type literal without its first character. Null comes back when the
	 * program has no CD lines or none of them matches.
	 */
	protected String searchFormatInEntityModel(String partName , IGenInfoBuilder giBuilder)
	{	
		//remove the radical name before the first dash
		int firstDash = partName.indexOf('-');
		if( (firstDash != -1) && (partName.lastIndexOf('-') != firstDash) )
		{
			partName = partName.substring(firstDash+1);
		}
		
		//search in the program all the CD lines
		PacProgram batchProgram = (PacProgram) searchReference();

		
		if(batchProgram.getCDLines()==null || batchProgram.getCDLines().size() <=0) return null;

		// The first CD line whose code in program is a prefix of the name wins, so the list order
		// matters: with codes "AB" and "ABC" both matching "ABCD", whichever line comes first
		// decides the format.
		Iterator i = batchProgram.getCDLines().iterator();
		while (i.hasNext())
		{
			PacAbstractCDLine cdline = (PacAbstractCDLine) i.next();
			String codeInPrg = cdline.getCommonDescription().getCodeInProgram();
			if(partName.startsWith(codeInPrg)) return cdline.getCommonDescription().getFormatType().getLiteral().substring(1);
		}
	
		return null;

	}

	/**
	 * Reports that this micro pattern does not accept several lines; the parent and its callers
	 * act on that answer.
	 */
	public boolean isMultipleLinesAllowed() {		
		return false;
	}
	

	
	/**
	 * Builds the whole conversion routine as one string. Each entry paragraph (-C, -D, -E, -G, -I,
	 * -M, -S) loads one source layout into common work fields, moves a flag value into TT-DAT and
	 * reaches -T. -T copies into each target layout whose T-DAT test holds '1', then falls into
	 * the -Z exit. Every literal is wrapped in the context's ALPHANUMERIC_DELIMITER attribute, so
	 * the quote character of the generated program comes from the caller.
	 */
	protected String generateFunctionCode(IMicroPatternProcessingContext context){
		
		String alphanumeric_Delimiter = context.getAttribute("ALPHANUMERIC_DELIMITER");
		
		//specific process needed if program in format E
		PacGeneratedDateFormatValues genDateFormat = SearchGeneratedDateFormatFor((RadicalEntity) searchReference(context));

		String subName = subFunctionName(context);
		
		// Only the starting capacity of the builder; StringBuilder grows past it, so longer output
		// is not truncated.
		final int MAX_FUNCTION_CODE_LENGTH = 4200;
		
		StringBuilder sb = new StringBuilder(MAX_FUNCTION_CODE_LENGTH);
		// -C reads the DAT7C layout: DAT73C goes to DATCTY, and DAT71C, DAT72C and DAT74C go to
		// DAT71 to DAT73, with no century choice because the source already holds one.
		sb.append("       ");sb.append(subName);
		sb.append("-C. MOVE DAT73C TO DATCTY.");    				        
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT71C TO DAT71.");				
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT72C TO DAT72.");				
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT74C TO DAT73.");				
		sb.append(NEW_LINE);
		sb.append("                ");
		// The value moved to TT-DAT is what the T-DAT (1) to T-DAT (5) tests in -T read. Entry
		// paragraphs that read the same kind of layout set the same value: -C and -DT both set
		// "00111", -ET and -M both set "01011", and -IT and -S both set "10101".
		sb.append("MOVE ");sb.append(alphanumeric_Delimiter);sb.append("00111");sb.append(alphanumeric_Delimiter);
		sb.append(" TO TT-DAT GO TO ");sb.append(subName);sb.append("-T.");	
		sb.append(NEW_LINE);
		sb.append("       ");sb.append(subName);
		// -D seeds DATCTY and DAT73C from DAT-CTY and then picks the century by DAT-ADO. Below '1'
		// keeps DAT-CTY, '2' goes to -D2, and any other value compares the year DAT73 with
		// DAT-CTYT. For example, with DAT-ADO '1', DAT-CTYT '50' and DAT73 '45', the test 45 < 50
		// holds and '19' is moved.
		sb.append("-D. MOVE DAT-CTY TO DATCTY DAT73C.");                 
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("IF DAT-ADO < ");sb.append(alphanumeric_Delimiter);sb.append("1");sb.append(alphanumeric_Delimiter);
		sb.append("           GO TO ");sb.append(subName);sb.append("-DT."); 
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("IF DAT-ADO = ");sb.append(alphanumeric_Delimiter);sb.append("2");sb.append(alphanumeric_Delimiter);
		sb.append("           GO TO ");sb.append(subName);sb.append("-D2.");
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("IF DAT73 < DAT-CTYT MOVE ");sb.append(alphanumeric_Delimiter);sb.append("19");sb.append(alphanumeric_Delimiter); 
		sb.append(" TO DATCTY DAT73C");                                           
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("               ELSE MOVE ");sb.append(alphanumeric_Delimiter);sb.append("20");sb.append(alphanumeric_Delimiter);                  
		sb.append(" TO DATCTY DAT73C.");		                           
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("                           GO TO ");sb.append(subName);sb.append("-DT.");                  
		sb.append(NEW_LINE);
		// -D2 reverses the choice: a year below DAT-CTYT gets '20' and any other gets '19'. It has
		// no GO TO and falls straight into -DT, so -DT must stay directly after it.
		sb.append("       ");sb.append(subName);
		sb.append("-D2.");
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("IF DAT73 < DAT-CTYT MOVE ");sb.append(alphanumeric_Delimiter);sb.append("20");sb.append(alphanumeric_Delimiter);                                                          
		sb.append(" TO DATCTY DAT73C");                                              
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("               ELSE MOVE ");sb.append(alphanumeric_Delimiter);sb.append("19");sb.append(alphanumeric_Delimiter);                                                         
		sb.append(" TO DATCTY DAT73C.");                                              
		sb.append(NEW_LINE);
		// -DT fills DAT7C from DAT7, with DAT73 landing in DAT74C because DAT73C already holds the
		// century set above.
		sb.append("       ");sb.append(subName);sb.append("-DT. MOVE DAT71 TO DAT71C.");
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT72 TO DAT72C.");        
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT73 TO DAT74C.");        
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE ");sb.append(alphanumeric_Delimiter);sb.append("00111");sb.append(alphanumeric_Delimiter);
		sb.append(" TO TT-DAT GO TO ");sb.append(subName);sb.append("-T.");	
		sb.append(NEW_LINE);
		sb.append("       ");sb.append(subName);
		// -E repeats the century choice of -D for the DAT8 layout, testing DAT83 and writing to
		// DAT83CC. -E2 falls into -ET just as -D2 falls into -DT.
		sb.append("-E. MOVE DAT-CTY TO DATCTY DAT83CC.");        
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("IF DAT-ADO < ");sb.append(alphanumeric_Delimiter);sb.append("1");sb.append(alphanumeric_Delimiter);
		sb.append("           GO TO ");sb.append(subName);sb.append("-ET.");
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("IF DAT-ADO = ");sb.append(alphanumeric_Delimiter);sb.append("2");sb.append(alphanumeric_Delimiter);
		sb.append("           GO TO ");sb.append(subName);sb.append("-E2.");
		sb.append(NEW_LINE);
		sb.append("       ");
		sb.append("    IF DAT83 < DAT-CTYT MOVE ");sb.append(alphanumeric_Delimiter);sb.append("19");sb.append(alphanumeric_Delimiter);
		sb.append(" TO DATCTY DAT83CC");             
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("              ELSE MOVE ");sb.append(alphanumeric_Delimiter);sb.append("20");sb.append(alphanumeric_Delimiter);             
		sb.append(" TO DATCTY DAT83CC.");             
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("                           GO TO ");sb.append(subName);sb.append("-ET.");             
		sb.append(NEW_LINE);
		sb.append("       ");
		sb.append(subName);sb.append("-E2.");             
		sb.append(NEW_LINE);
		sb.append("       ");
		sb.append("    IF DAT83 < DAT-CTYT MOVE ");sb.append(alphanumeric_Delimiter);sb.append("20");sb.append(alphanumeric_Delimiter);             
		sb.append(" TO DATCTY DAT83CC");             
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("              ELSE MOVE ");sb.append(alphanumeric_Delimiter);sb.append("19");sb.append(alphanumeric_Delimiter);             
		sb.append(" TO DATCTY DAT83CC.");                
		sb.append(NEW_LINE);
		// Besides the date parts, -ET copies DATSEW into both separator positions of DAT8C, so the
		// separator that the call site moved into DATSEW reaches the output.
		sb.append("       ");sb.append(subName);sb.append("-ET. MOVE DAT81 TO DAT81C.");             
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT82 TO DAT82C.");        
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT83 TO DAT84C.");        
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DATSEW TO DAT8S1C DAT8S2C.");        
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE ");sb.append(alphanumeric_Delimiter);sb.append("01011");sb.append(alphanumeric_Delimiter);
		sb.append(" TO TT-DAT GO TO ");sb.append(subName);sb.append("-T.");	
		sb.append(NEW_LINE);
		sb.append("       ");sb.append(subName);
		// -G reads the DAT8G layout, taking DATCTY from DAT81G and the three remaining parts into
		// DAT61 to DAT63, again without a century choice.
		sb.append("-G. MOVE DAT81G TO DATCTY.");          
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT82G TO DAT61.");        
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT83G TO DAT62.");        
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT84G TO DAT63.");        
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE ");sb.append(alphanumeric_Delimiter);sb.append("10110");sb.append(alphanumeric_Delimiter);
		sb.append(" TO TT-DAT GO TO ");sb.append(subName);sb.append("-T.");	
		sb.append(NEW_LINE);
		sb.append("       ");sb.append(subName);
		// -I makes the same century choice for the DAT6 fields, testing DAT61 and writing to
		// DAT61C. -I2 falls into -IT.
		sb.append("-I. MOVE DAT-CTY TO DATCTY DAT61C.");           
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("IF DAT-ADO < ");sb.append(alphanumeric_Delimiter);sb.append("1");sb.append(alphanumeric_Delimiter);
		sb.append("           GO TO ");sb.append(subName);sb.append("-IT.");           
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("IF DAT-ADO = ");sb.append(alphanumeric_Delimiter);sb.append("2");sb.append(alphanumeric_Delimiter);
		sb.append("           GO TO ");sb.append(subName);sb.append("-I2.");           
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("IF DAT61 < DAT-CTYT MOVE ");sb.append(alphanumeric_Delimiter);sb.append("19");sb.append(alphanumeric_Delimiter);           
		sb.append(" TO DATCTY DAT61C");                
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("               ELSE MOVE ");sb.append(alphanumeric_Delimiter);sb.append("20");sb.append(alphanumeric_Delimiter);            
		sb.append(" TO DATCTY DAT61C.");               
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("                           GO TO ");sb.append(subName);sb.append("-IT.");           
		sb.append(NEW_LINE);
		sb.append("       ");sb.append(subName);
		sb.append("-I2.");           
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("IF DAT61 < DAT-CTYT MOVE ");sb.append(alphanumeric_Delimiter);sb.append("20");sb.append(alphanumeric_Delimiter);           
		sb.append(" TO DATCTY DAT61C");                
		sb.append(NEW_LINE);
		sb.append("            ");
		sb.append("               ELSE MOVE ");sb.append(alphanumeric_Delimiter);sb.append("19");sb.append(alphanumeric_Delimiter);            
		sb.append(" TO DATCTY DAT61C.");               
		sb.append(NEW_LINE);
		sb.append("       ");sb.append(subName);
		// -IT shifts each part one slot to the right (DAT61 into DAT62C, DAT62 into DAT63CC, DAT63
		// into DAT64C) because DAT61C holds the century.
		sb.append("-IT. MOVE DAT61 TO DAT62C.");          
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT62 TO DAT63CC.");                         
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT63 TO DAT64C.");                         
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE ");sb.append(alphanumeric_Delimiter);sb.append("10101");sb.append(alphanumeric_Delimiter);
		sb.append(" TO TT-DAT GO TO ");sb.append(subName);sb.append("-T.");	
		sb.append(NEW_LINE);
		sb.append("       ");sb.append(subName);
		// -M is the reverse of -ET: it takes the century from DAT83CC and the parts from DAT81C,
		// DAT82C and DAT84C, and it refreshes the DAT8 separators from DATSEW.
		sb.append("-M. MOVE DAT83CC TO DATCTY.");              
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT81C TO DAT81.");          
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT82C TO DAT82.");          
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT84C TO DAT83.");          
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DATSEW TO DAT8S1 DAT8S2.");               
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE ");sb.append(alphanumeric_Delimiter);sb.append("01011");sb.append(alphanumeric_Delimiter);
		sb.append(" TO TT-DAT GO TO ");sb.append(subName);sb.append("-T.");	
		sb.append(NEW_LINE);
		sb.append("       ");sb.append(subName);
		// -S is the reverse of -IT. It is the only entry paragraph without a GO TO: it falls into
		// -T, so -T must follow it directly.
		sb.append("-S. MOVE DAT61C TO DATCTY.");           
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT62C TO DAT61.");          
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT63CC TO DAT62.");          
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE DAT64C TO DAT63.");          
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("MOVE ");sb.append(alphanumeric_Delimiter);sb.append("10101");sb.append(alphanumeric_Delimiter);
		sb.append(" TO TT-DAT.");         
		sb.append(NEW_LINE);
		sb.append("       ");sb.append(subName);
		// Each of the five IFs ends with a period, so each target group is tested on its own.
		// Group 1 fills DAT7 from DAT6, group 2 fills DAT7 from DAT8, group 3 fills DAT8 from
		// DAT7, group 4 fills DAT6 from DAT7, and group 5 fills DAT8G from DAT6. Each group also
		// copies DATCTY into the century slot of its target. The order matters: groups 3 and 4
		// read DAT7 fields that groups 1 and 2 may just have written, and group 5 reads what group
		// 4 wrote.
		sb.append("-T. IF T-DAT (1) = ");sb.append(alphanumeric_Delimiter);sb.append("1");sb.append(alphanumeric_Delimiter);
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DAT61 TO DAT73 DAT74C");                                     
		sb.append(NEW_LINE);
		sb.append("                ");
		// Only the E date format changes the text: DAT62 and DAT63 trade places between DAT71 and
		// DAT72 here, and group 4 mirrors the same swap, so the conversions into and out of DAT7
		// stay inverse to each other.
		if(genDateFormat == PacGeneratedDateFormatValues._E_LITERAL)
		{
			//DDMMYY
			sb.append("    MOVE DAT62 TO DAT71 DAT71C");                                     
		}
		else
		{
			sb.append("    MOVE DAT62 TO DAT72 DAT72C");                                     		
		}
		sb.append(NEW_LINE);
		sb.append("                ");
		if(genDateFormat == PacGeneratedDateFormatValues._E_LITERAL)
		{
			sb.append("    MOVE DAT63 TO DAT72 DAT72C");                                     		
		}
		else
		{
			sb.append("    MOVE DAT63 TO DAT71 DAT71C");                                     
		}
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DATCTY TO DAT73C.");          
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append(" IF T-DAT (2) = ");sb.append(alphanumeric_Delimiter);sb.append("1");sb.append(alphanumeric_Delimiter);sb.append("");                   
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DAT81 TO DAT71 DAT71C");             
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DAT82 TO DAT72 DAT72C");             
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DAT83 TO DAT73 DAT74C");             
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DATCTY TO  DAT73C.");          
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append(" IF T-DAT (3) = ");sb.append(alphanumeric_Delimiter);sb.append("1");sb.append(alphanumeric_Delimiter);
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DAT71 TO DAT81 DAT81C");             
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DAT72 TO DAT82 DAT82C");             
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DAT73 TO DAT83 DAT84C");             
		sb.append(NEW_LINE);
		sb.append("                ");
		// The DATSEW move to four separator fields is split over two generated lines; the period
		// that closes the group comes after the DATCTY move.
		sb.append("    MOVE DATSEW TO DAT8S1 DAT8S2");             
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("         DAT8S1C DAT8S2C");             
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DATCTY TO DAT83CC.");          
		sb.append(NEW_LINE);

		sb.append("                ");
		sb.append(" IF T-DAT (4) = ");sb.append(alphanumeric_Delimiter);sb.append("1");sb.append(alphanumeric_Delimiter);
		sb.append(NEW_LINE);
		sb.append("                ");
		if(genDateFormat == PacGeneratedDateFormatValues._E_LITERAL)
		{
			sb.append("    MOVE DAT71 TO DAT62 DAT63CC");       
		} else {
			sb.append("    MOVE DAT71 TO DAT63 DAT64C");};
		sb.append(NEW_LINE);
		sb.append("                ");
		if(genDateFormat == PacGeneratedDateFormatValues._E_LITERAL)
		{
			sb.append("    MOVE DAT72 TO DAT63 DAT64C");
		} else {
			sb.append("    MOVE DAT72 TO DAT62 DAT63CC");};                
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DAT73 TO DAT61 DAT62C");             
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DATCTY TO DAT61C.");          
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append(" IF T-DAT (5) = ");sb.append(alphanumeric_Delimiter);sb.append("1");sb.append(alphanumeric_Delimiter);sb.append("");
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DAT61 TO DAT82G");          
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DAT62 TO DAT83G");          
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DAT63 TO DAT84G");          
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DATSEW TO DAT8S1G DAT8S2G");                
		sb.append(NEW_LINE);
		sb.append("                ");
		sb.append("    MOVE DATCTY TO DAT81G.");       
		sb.append(NEW_LINE);
		sb.append("       ");
		// -Z is the exit that ends the PERFORM ... THRU range written by
		// addLastFormattedCobolLine, so control reaches it after -T whichever entry paragraph ran.
		sb.append(subName);sb.append("-Z. EXIT.");               
		sb.append(NEW_LINE);

	
		return sb.toString();
	}

	
	/**
	 * Emits the comment from getCommentFunction followed by a paragraph named with the bare
	 * sub-function name that holds only EXIT, placed ahead of the labeled paragraphs.
	 */
	protected String generateFunctionCodeBeginning(IMicroPatternProcessingContext context){
			
		String subName = subFunctionName(context);
		StringBuilder sb = new StringBuilder(100);
		sb.append(getCommentFunction(context));
		sb.append("       ");sb.append(subName);
		sb.append(".   EXIT.");
		sb.append(NEW_LINE);
		return sb.toString();
	}	
	
	
	/**
	 * The -FN exit is separate from -Z; no PERFORM written in this class names it.
	 */
	protected String generateEndFunctionCode(IMicroPatternProcessingContext context){
					
		String subName = subFunctionName(context);
		StringBuilder sb = new StringBuilder(80);
		sb.append("       ");sb.append(subName);
		sb.append("-FN. EXIT.");
		sb.append(NEW_LINE);
		return sb.toString();
	}	
	
	

	/**
	 * Writes the call-site move of DAT1 into DAT2, followed by a move of the separator into
	 * DATSEW, which -ET, -M and -T later copy into separator fields. For example, "WDATE", "DAT8"
	 * and "'-'" give "     MOVE        WDATE" and then "           TO     DAT8   MOVE '-' TO
	 * DATSEW". The second line ends without NEW_LINE.
	 */
	protected String addSpecificLocalFragment(String DAT1, String DAT2, String separator,
			IMicroPatternProcessingContext context){
		StringBuilder sb = new StringBuilder();
		
		sb.append(

		new StringBuilder("     MOVE    ")	
		.append("    ")
		.append(DAT1)
		.toString());
		
		sb.append(NEW_LINE);
		sb.append(
		new StringBuilder("           TO     ")
		
		.append(DAT2)
		.append("   MOVE ")
		.append(separator)
		.append(" TO DATSEW")
		.toString()
		);
		return sb.toString();
	}

	/**
	 * First call-site line: CENTUR becomes the starting century in DAT-CTY, which -D, -E and -I
	 * copy to DATCTY. DAT-ADO is set to space, and the DAT-ADO tests in those paragraphs read it.
	 */
	protected StringBuilder addFirstFormattedCobolLine(
			IMicroPatternProcessingContext context) {
			StringBuilder sbLine = addFormattedCobolLineWithoutNewLine("     MOVE CENTUR TO DAT-CTY  MOVE SPACE TO DAT-ADO");
			sbLine.append(NEW_LINE);
			return sbLine;
		}

		/**
		 * With operation letter "E" and sub-function name "XSUB", this writes "     PERFORM XSUB-E
		 * THRU XSUB-Z", then "MOVE" of convertedYOper to lastOperande. The target is split by
		 * addSeveralCobolLines with an eleven-space continuation. subFunctionName is called twice
		 * and must return the same name both times so the range is valid.
		 */
		protected StringBuilder addLastFormattedCobolLine(String xDat,
				String xOper, String convertedYOper, String lastOperande,
				IMicroPatternProcessingContext context) {
			StringBuilder sbLine = new StringBuilder();
			sbLine.append(addFormattedCobolLine(
					new StringBuilder("     PERFORM ")
			.append(subFunctionName(context))
			.append("-").append(xOper).append("  THRU ")
			.append(subFunctionName(context))
			.append("-Z")
			.toString()));
			sbLine.append(addFormattedCobolLine(
					new StringBuilder("     MOVE  ")
					.append(convertedYOper)
					.append(" TO   ")
					.append(addSeveralCobolLines(lastOperande,
							"           "))
					.toString()));
					return sbLine;
		}



	//------------------------------------------------------------------------    
	protected String generateWorkingDAT8E(){

		// DAT8E redefines DAT8 as parts of 4, 2 and 2 characters (8 in all), overlaying the same
		// storage instead of adding any.
		StringBuilder sb = new StringBuilder(320);

		sb.append("       ");sb.append("01  DAT8E    REDEFINES    DAT8.");
		sb.append(NEW_LINE);
		sb.append("            ");sb.append("10 DAT81E  PICTURE X(4).");         
		sb.append(NEW_LINE);
		sb.append("            ");sb.append("10 DAT82E  PICTURE XX.");         
		sb.append(NEW_LINE);
		sb.append("            ");sb.append("10 DAT83E  PICTURE XX.");         
		sb.append(NEW_LINE);

		return sb.toString();
	}


	/**
	 * DAT63C is split into DAT63CC and DAT64C so that -IT, -S and group 4 of -T can address each
	 * half on its own.
	 */
	protected String generateWorkingDAT6C(){
		StringBuilder sb = new StringBuilder(480);

		sb.append("       ");sb.append("01  DAT6C.");
		sb.append(NEW_LINE);
		sb.append("            ");sb.append("10  DAT61C PICTURE XX.");                   
		sb.append(NEW_LINE);
		sb.append("            ");sb.append("10  DAT62C PICTURE XX.");                   
		sb.append(NEW_LINE);
		sb.append("            ");sb.append("10  DAT63C.");                   
		sb.append(NEW_LINE);
		sb.append("            ");sb.append(" 15 DAT63CC PICTURE XX.");                   
		sb.append(NEW_LINE);
		sb.append("            ");sb.append(" 15 DAT64C  PICTURE XX.");                   
		sb.append(NEW_LINE);
		return sb.toString(); 
	}




	/**
	 * The two separator fields start as '/' through VALUE clauses; -ET and group 3 of -T overwrite
	 * them from DATSEW.
	 */
	protected String generateWorkingDAT8C(String alphanumeric_Delimiter){
		StringBuilder sb = new StringBuilder(640);
		sb.append("       ");sb.append("01  DAT8C.");
		sb.append(NEW_LINE);
		sb.append("            ");sb.append("10  DAT81C  PICTURE XX.");                   
		sb.append(NEW_LINE);
		sb.append("            ");sb.append("10  DAT8S1C PICTURE X   VALUE ");sb.append(alphanumeric_Delimiter);sb.append("/");sb.append(alphanumeric_Delimiter);sb.append(".");
		sb.append(NEW_LINE);
		sb.append("            ");sb.append("10  DAT82C  PICTURE XX.");                   
		sb.append(NEW_LINE);
		sb.append("            ");sb.append("10  DAT8S2C PICTURE X   VALUE ");sb.append(alphanumeric_Delimiter);sb.append("/");sb.append(alphanumeric_Delimiter);sb.append(".");                   
		sb.append(NEW_LINE);
		sb.append("            ");sb.append("10  DAT83C.");                   
		sb.append(NEW_LINE);
		sb.append("            ");sb.append(" 15 DAT83CC PICTURE XX.");                   
		sb.append(NEW_LINE);
		sb.append("            ");sb.append(" 15 DAT84C  PICTURE XX.");                   
		sb.append(NEW_LINE);
		return sb.toString();
	}


	/**
	 * The '19' VALUE is only the starting content, because every call site moves CENTUR into
	 * DAT-CTY before the routine runs.
	 */
	protected String generateWorking_05_DAT_CTY(String alphanumeric_Delimiter){

		StringBuilder sb = new StringBuilder();
		sb.append("       ");sb.append("  05  DAT-CTY    PICTURE XX VALUE ");sb.append(alphanumeric_Delimiter);sb.append("19");sb.append(alphanumeric_Delimiter);sb.append(".");
		sb.append(NEW_LINE);
		return sb.toString();
	}



	/**
	 * Time area made of two-character parts: hours, minutes and seconds, plus TIMCOC nested under
	 * the TIMOC group.
	 */
	protected String generateWorkingTIMCO(){
		StringBuilder sb = new StringBuilder(480);

		sb.append("       ");sb.append("01  TIMCO.");
		sb.append(NEW_LINE);
		sb.append("         ");sb.append("05 TIMCOH    PICTURE XX.");
		sb.append(NEW_LINE);
		sb.append("         ");sb.append("05 TIMCOM    PICTURE XX.");
		sb.append(NEW_LINE);
		sb.append("         ");sb.append("05 TIMCOS    PICTURE XX.");
		sb.append(NEW_LINE);
		sb.append("         ");sb.append("05 TIMOC.");
		sb.append(NEW_LINE);
		sb.append("          ");sb.append("10 TIMCOC   PICTURE XX.");
		sb.append(NEW_LINE);
		return sb.toString();
	}



	/**
	 * This override and the four that follow return empty strings, so the batch handler
	 * contributes no working text for DATCIC, DATQTM, TABDAT, TIMCI1 or TIMCIC.
	 */
	protected String generateWorkingDATCIC(){		
    	return "";
	}
	protected String generateWorkingDATQTM(){		
		
 		return "";
	}

	protected String generateWorkingTABDAT(String alphanumeric_Delimiter) {
		return "";
	
	}

	protected String generateWorkingTIMCI1() {
		return "";
		
	}
	protected String generateWorkingTIMCIC() {
		return "";
	
	}
	
	/**
	 * Returns this class's AllLevels array of 25 entries, which hides the parent's field of the
	 * same name. The array itself is handed out, so any change a caller makes to it is seen by
	 * later calls.
	 */
	public TagNameAndLevel[] getAllLevels(){
		return AllLevels;
	}
	
	//Specific ADBATCH
	protected TagNameAndLevel[] getLevelsForThisID(){
			
		// Builds a new array on each call holding 17 of the 25 AllLevels entries. It leaves out
		// DATCE, TIMCO, TIMDAY, DATE8S, DATE81, DATE82, NUMDAYS and LEAP_YEAR.
		TagNameAndLevel[] res = 	{		
			LEVEL_01_DAT6 ,				//   01 DAT6
			LEVEL_01_DAT8 ,				//   01 DAT8
			LEVEL_01_DAT8E,				//   01 DAT8E
			LEVEL_01_DAT6C, 			//   01 DAT6C
			LEVEL_01_DAT8C, 			//   01 DAT8C
			LEVEL_01_DAT7,
			LEVEL_01_DATSEP,
			LEVEL_01_DATSET,
			LEVEL_01_DATSEW,
			LEVEL_01_DAT_TRANS,
			LEVEL_05_DAT_CTYT,
			LEVEL_05_DAT_CTY, 	   		//   05 DAT-CTY PICTURE XX VALUE '19'.
			LEVEL_05_DAT_ADO,
			LEVEL_01_DATCTY,			//   01 DATCTY.
			LEVEL_01_DAT7C,
			LEVEL_01_DAT8G,
			LEVEL_01_TT_DAT					
		};  
		
		return res;
	}
	
}
