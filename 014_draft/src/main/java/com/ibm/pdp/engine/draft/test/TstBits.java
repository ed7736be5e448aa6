package com.ibm.pdp.engine.draft.test;

import java.util.Random;

/*
******************************************************************************
* This class test program allows to compare two ways to count the number of bits 
* set in a long, by timing both.
******************************************************************************
*/
public class TstBits
{
	
	public static final String	copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// Number of bits to one, counted in parallel with shifts, adds and masks, 
	// no tests.
	private static int bitCount(long val)
	{
		// Each 2-bit field first holds the count of its set bits, then 4-bit fields, then bytes.
		// The shifts by 8, 16 and 32 add all bytes into the low one; the total, at most 64, fits
		// there, hence the 0xFF mask. For 0xFF the result is 8.
		val = val - ((val >>> 1) & 0x5555555555555555L);
		val = (val & 0x3333333333333333L) + ((val >>> 2) & 0x3333333333333333L);
		val = (val + (val >>> 4)) & 0x0F0F0F0F0F0F0F0FL;
		val = val + (val >>>  8);
		val = val + (val >>> 16);
		return ((int)val + (int)(val >>> 32)) & 0x00FF;
	}

	// Number of bits to one, counted by testing the most significant bit while shifting left
	private static int countBit(long value)
	{
		int count = 0;
		while (value != 0)
		{
			// A negative value has its top bit set; shifting brings each lower bit there, and the
			// loop stops once no set bits remain.
			if (value < 0) count++;
			value = value << 1;
		}
		return count; 
	}

	public static void main(String[] args)
	{
		int size = 1000;
		Random r = new Random(System.currentTimeMillis());
		long[] values = new long[size];
		for (int i = 0 ; i < size ; i++)
		{
			values[i] = r.nextLong();
		}
		int count = size;
		int total1 = 0;
		long start = System.currentTimeMillis();
		// The pre-decrement gives 999 passes over the 1000 values; equal totals show both counts
		// agree.
		while (--count > 0)
		{
			for (int i = 0 ; i < size ; i++)
				total1 += bitCount(values[i]);
		}
		long stop = System.currentTimeMillis();
		long time1 = stop - start;
		count = size;
		int total2 = 0;
		start = System.currentTimeMillis();
		while (--count > 0)
		{
			for (int i = 0 ; i < 1000 ; i++)
				total2 += countBit(values[i]);
		}
		stop = System.currentTimeMillis();
		long time2 = stop - start;
		System.out.println("Time1=" + time1 + " Total1=" + total1 +
			" Time2=" + time2 + " Total2=" + total2);
	}
}
