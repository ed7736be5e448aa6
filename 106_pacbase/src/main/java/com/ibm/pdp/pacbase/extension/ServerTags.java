package com.ibm.pdp.pacbase.extension;

public class ServerTags implements ProcedureLineConstants  
{
	public static final String  copyright =
"""
Licensed Materials - Property of Acme
5724-T07
(C) Copyright Acme Corp. 2010, 2011.   All rights reserved.
US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."""; 
	/**
	 * isServerFunctionAndFunction  identifies a Server Function or a Function :
	 * a five-character tag whose characters after the first one form an alphanumeric zone,
	 * or the SQL function FSQL
	 */
	public static boolean isServerFunctionAndFunction(String tag) 
	{
		if (tag == null)
			return false;
		// Any first character is accepted here, unlike in isServerFunction.
		if ((tag.length() == 5) && (ProcedureLine.isZoneAlphaNum(tag, 1, 5)))
			return true;
		if ("FSQL".equals(tag))
			return true;
		return false;
	}	
	
	
	/**
	 * Accepts FSERVER, FSQL and FSERVER-END; F plus four alphanumerics (FA001); or that
	 * five-character stem followed by exactly one serverTiretFunc suffix (FA001-TRDT).
	 */
	public static boolean isServerFunction(String tag) 
	{
		if (tag == null)
			return false;
		if(tag.length() < 2)
			return false;
		int t;
		// a server function is of the form F<4 alphanumeric characters>, F<4 alphanumeric characters>-<suffix> or FSERVER
		// the possible suffixes of these functions are described below
		if((tag.charAt(0) == 'F')) {
			for (int f = 0; f < serverFunc.length; f++) {
				// The name must start at index 1 and end the tag. FSERVER-END contains SERVER at
				// index 1 but only passes on the SERVER-END entry.
				if((tag.indexOf(serverFunc[f]) == 2 -1)
					&& (tag.length() == 2 + serverFunc[f].length()-1))
					return true;				
			}
			if((tag.length() == 2 + 3)
			   	&& (ProcedureLine.isZoneAlphaNum(tag, 2-1, 2 + 3)))
					return true;				
			// else look for such as -TRDT, -TRVW, -CHCK, -CHKD, -UPDT, -SLCT

			if((tag.length() < (2 + 3 + 2))
				|| (!ProcedureLine.isZoneAlphaNum(tag, 2-1, 2 + 3)))
				return false;
			
			// -TRDT, -TRVW, -CHCK, -CHKD, ...
			for (t = 0; t < serverTiretFunc.length; t++) {
				if((tag.indexOf(serverTiretFunc[t]) == 2 + 3)
					&& (tag.length() == 2 + 3 + serverTiretFunc[t].length()))
					return true;				
			}
		} 
		return false;
	}

	public static boolean isServerAndNormalSubFunction(String tag) 
	{
		if (tag == null)
			return false;
		// This is the same test as the five-character branch of isServerFunction: FA001 passes,
		// FSQL does not.
		if((tag.length() == 5) && (tag.charAt(0) == 'F'))
			return (ProcedureLine.isZoneAlphaNum(tag, 2-1, 2 + 3));				
		return false;
	}	
	
	public static boolean hasLineFunction(String line) 
	{
		if (line == null)
			return false;
		// The tag runs from offset 7 to the first period, which must lie past 7 so the tag is not
		// empty. Seven spaces followed by FA001. yields FA001.
		if((line.length() > 7)
			&& (line.indexOf(".") > 7))
		return isServerFunction(line.substring(7, line.indexOf(".")));
		else
			return false;			
	}
	public static boolean hasLineEndFunction(String line) 
	{
		if (line == null)
			return false;
		if((line.length() > 7)
			&& (line.indexOf("-FN.") > 7))
		return isServerFunction(line.substring(7, line.indexOf("-FN.")));
		else
			return false;			
	}
	public static String label(String line) 
	{
		if (line == null)
			return "";		
		// The leading F is dropped: seven spaces followed by FA001. gives A001, and a period at
		// offset 8 gives an empty string.
		if((line.length() > 7)
			&& (line.indexOf(".") > 8 -1))
		return line.substring(8, line.indexOf("."));
		else
			return "";			
	}
	public static String labelFN(String line) 
	{
		if (line == null)
			return "";		
		// This works like label but ends at -FN., so FA001-FN. gives A001.
		if((line.length() > 7)
			&& (line.indexOf("-FN.") > 8 -1))
		return line.substring(8, line.indexOf("-FN."));
		else
			return "";			
	}
	
	//A sub function is at least of 2 levels, such as FS0010-CHUP-CATR-SRVE
	
	public static boolean hasLineSubFunction(String line) 
	{
		if (line == null)
			return false;
		if((line.length() > 7)
			&& (line.indexOf(".") > 7)) {
		String tag = line.substring(7, line.indexOf("."));
		if(isServerSubFunction(tag)
			|| isServerSub3LevelFunction(tag)
			|| isServerSub4LevelFunction(tag)
			|| isServerSub5LevelFunction(tag))
			return true;
		else
			return false;			
		}
		else
			return false;			
	}	
	
	public static boolean hasLineEndSubFunction(String line) 
	{
		if (line == null)
			return false;
		if((line.length() > 7)
			&& (line.indexOf("-FN.") > 7)) {
		String tag = line.substring(7, line.indexOf("-FN."));
		if(isServerSubFunction(tag)
			|| isServerSub3LevelFunction(tag)
			|| isServerSub4LevelFunction(tag)
			|| isServerSub5LevelFunction(tag))
			return true;
		else
			return false;			
		}
		else
			return false;			
	}	
	
	/* identifies a tiret level function :
	 * a function is of the form F<4 alphanumeric characters>-<suffix>, such as FA001-TRDT
	 * the possible suffixes of these functions are described below
	 */
	public static boolean hasLineTiretFunction(String line) 
	{
		if (line == null)
			return false;
		int pt = line.indexOf(".");
		// the dot must be at least at index 13
		if (pt < 12 + 1) {
			return false;
		}
		String tag = line.substring(7, pt);
		if(tag.length() < 2 + 4 + 1) {
			return false;
		}
		if(
			(tag.charAt(0) == 'F')
			&& (tag.charAt(2 + 3) == '-')
			&& (ProcedureLine.isZoneAlphaNum(tag, 2-1, 2 + 3))
			){
		
		// the possible suffixes of these functions are listed in serverTiretFunc
		int t;
		for (t = 0; t < serverTiretFunc.length; t++) {
			if((tag.indexOf(serverTiretFunc[t]) == 2 + 3)
				&& (tag.length() == 2 + 3 + serverTiretFunc[t].length()))
				return true;				
		}
		return false;
		} else
			return false;
	}

	/**
	 * A subfunction F<word>-[<word>]- ... to identify a tag 
	 */
	public static boolean isServerSubAllLevelFunction(String tag) 
	{
		// A null tag is rejected by each of the four checks.
		if(isServerSubFunction(tag)
			|| isServerSub3LevelFunction(tag)
			|| isServerSub4LevelFunction(tag)
			|| isServerSub5LevelFunction(tag))
			return true;				
		return false;
	}
	
	/**
	 * A server subfunction F<word>-<word>-... to identify a tag 
	 */
	public static boolean isServerSubFunction(String tag) 
	{
		if (tag == null)
			return false;
		if(tag.length() < 2)
			return false;
		// the possible suffixes of these functions are described below
		if((tag.charAt(0) == 'F')) {
			for (int s = 0; s < serverSub.length; s++) {
				if((tag.indexOf(serverSub[s]) == 2 -1)
					&& (tag.length() == 2 + serverSub[s].length()-1))
					return true;				
			}
			// -BEGV, -CHUP, ... and the -CATR / -CATA suffixes
			if((6 < tag.length())
				&& (ProcedureLine.isZoneAlphaNum(tag, 2-1, 2 + 3))) {
			for (int t = 0; t < serverTiretSub.length; t++) {
				if((tag.indexOf(serverTiretSub[t]) == 2 + 3)
					&& (tag.length() == 2 + 3 + serverTiretSub[t].length()))
					return true;				
			}
			for (int t = 0; t < serverTiretBisSub.length; t++) {
				if((tag.indexOf(serverTiretBisSub[t]) == 2 + 3)
					&& (tag.length() == 2 + 3 + serverTiretBisSub[t].length()))
					return true;				
			}
			}
		// SQL-CURSR-
		if((4 >= tag.length())
			|| (!ProcedureLine.isZoneAlphaNum(tag, tag.length() - 4, tag.length())))
			return false;
		for (int s = 0; s < serverSubTiret.length; s++) {
			if((tag.indexOf(serverSubTiret[s]) == 2 -1)
				&& (tag.length() == serverSubTiret[s].length() + 3 + 2))
				return true;				
		}
		}	
		return false;
	}
	
	/**
	 * A server subfunction F<word>-<word>-<word>- ... to identify a tag of one of the types 
	 */
	public static boolean isServerSub3LevelFunction(String tag) 
	{
		if (tag == null)
			return false;
		// the possible suffixes of these functions are described below
		if((tag.length() < 2 + 3 + 2)
			|| (tag.charAt(0) != 'F') 
			|| (!ProcedureLine.isZoneAlphaNum(tag, 2-1, 2 + 3)))
			return false;
		// FA001-CHUP-CATR matches here as a complete tag of length 15.
		for (int t = 0; t < serverTiretSub3Level.length; t++) {
			if((tag.indexOf(serverTiretSub3Level[t]) == 2 + 3)
				&& (tag.length() == 2 + 3 + serverTiretSub3Level[t].length()))
				return true;				
		}
		int t = 0;
		int tiretSub = -1;
		// The first serverTiretBisSub entry found at index 5 is used; when no entry is found
		// there, the loop returns false.
		for (t = 0; t < serverTiretBisSub.length; t++) {
			tiretSub = tag.indexOf(serverTiretBisSub[t]);
			if(tiretSub == 2 + 3)
				break;	
			if(t == serverTiretBisSub.length - 1)
				return false;
		}				
		int len = serverTiretBisSub[t].length();
		int lastTiret = tag.lastIndexOf("-");
		// The key must start right after that entry and be the last hyphen part. For
		// FA001-TRDT-CATR-KEY1, tiretSub is 5, len is 10 and lastTiret is 15.
		if((tiretSub + len == lastTiret) && isTiretKey(tag, lastTiret))
			return true;
		else
			return false;
	}
	
	/**
	 * A server subfunction F<word>-<word>-<word>-<word>- ... to identify a tag of one of the types 
	 */
	public static boolean isServerSub4LevelFunction(String tag) 
	{
		if (tag == null)
			return false;
		// the possible suffixes of these functions are described below
		if((tag.length() < 2 + 3 + 2)
			|| (tag.charAt(0) != 'F') 
			|| (!ProcedureLine.isZoneAlphaNum(tag, 2-1, 2 + 3)))
			return false;
		// For FA001-CHUP-CATR-SRVE, the third-level part ends at 15 and the end suffix fills the
		// rest, giving length 20.
		for (int s = 0; s < serverTiretSub3Level.length; s++) {
			if(tag.indexOf(serverTiretSub3Level[s]) == 2 + 3){
				for (int t = 0; t < serverTiretEndSub4Level.length; t++) {
					if((tag.lastIndexOf(serverTiretEndSub4Level[t]) == 2 + 3 + serverTiretSub3Level[s].length())
						&& (tag.length() == 2 + 3 + serverTiretSub3Level[s].length() 
							+ serverTiretEndSub4Level[t].length()))
						return true;				
				}
			}
		}
	for (int t = 0; t < serverTiretBisSub.length; t++) {
		if(tag.indexOf(serverTiretBisSub[t]) == 2 + 3){
			int len = serverTiretBisSub[t].length();
			for (int f = 0; f < serverTiretEndSub4Level.length; f++) {
				// The first end suffix found anywhere decides the result; a key that fails returns
				// false without trying later suffixes.
				int beg4 = tag.lastIndexOf(serverTiretEndSub4Level[f]);
				if(beg4 == -1)
					continue;
				// For FA001-TRDT-CATR-KEY1-SRVE the key is -KEY1, between offsets 15 and 20.
				String tiretKey = tag.substring(2 + 3 + len, beg4);
				if((2 + 3 + len + tiretKey.length() == beg4)
					&& (tag.length() == beg4 + serverTiretEndSub4Level[f].length())
					&& isTiretKey(tiretKey, 0)) {
					return true;				
				} else
					return false;
			}
		}
	}
	return false;
	}
	
	/**
	 * A server subfunction F<word>-<word>-<word>-<word>-<word> - ... to identify a tag of one of the types 
	 */
	public static boolean isServerSub5LevelFunction(String tag) 
	{
		if (tag == null)
			return false;
		// the possible suffixes of these functions are described below
		if((tag.length() < 2 + 3 + 2)
			|| (tag.charAt(0) != 'F') 
			|| (!ProcedureLine.isZoneAlphaNum(tag, 2-1, 2 + 3)))
			return false;
		// Each part must directly follow the previous one: FA001-CHUP-CATR-SRVE-INIT has parts at
		// 5, 15 and 20, and length 25.
		for (int s = 0; s < serverTiretSub3Level.length; s++)
			if(tag.indexOf(serverTiretSub3Level[s]) == 2 + 3){
				for (int e = 0; e < serverTiretEndSub4Level.length; e++)
					if(tag.indexOf(serverTiretEndSub4Level[e]) == 2 + 3 + serverTiretSub3Level[s].length()){
						for (int f = 0; f < serverTiretEndSub5Level.length; f++) {
							if((tag.lastIndexOf(serverTiretEndSub5Level[f]) == 2 + 3 + serverTiretSub3Level[s].length()
									+ serverTiretEndSub4Level[e].length())
								&& (tag.length() == 2 + 3 
										+ serverTiretSub3Level[s].length() 
										+ serverTiretEndSub4Level[e].length() 
										+ serverTiretEndSub5Level[f].length()))
								return true;					
						}
					}
			}
		return false;
	}
	
	/**
	 * True when key has a hyphen at pos followed by at least one character, all alphanumeric and
	 * not PROC. -KEY1 passes; -PROC and a lone hyphen fail.
	 */
	public static boolean isTiretKey(String key, int pos) 
	{
		if (key == null)
			return false;
		int len = key.length();
		if(len - 2 < pos)
			return false;
		if(key.charAt(pos) != '-')
			return false;
		if(key.substring(pos+1, len).equals("PROC"))
			return false;
		return(ProcedureLine.isZoneAlphaNum(key, pos+1, len));
	}
}
