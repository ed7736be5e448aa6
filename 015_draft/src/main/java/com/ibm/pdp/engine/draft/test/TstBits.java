/*
 * Counts the set bits of a long in two ways: a branch-free version that sums bits in parallel
 * inside the word, and a loop that tests the top bit and shifts left. main runs both over the same
 * 1000 random values, 999 passes each. It prints each method's elapsed time and total, so equal
 * totals show the two methods agree.
 */
package com.ibm.pdp.engine.draft.test;

import java.util.Random;

public class TstBits
{	
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
		+"5724-T07\n"
		+"(C) Copyright Sample Vendor Corp. 2010.   All rights reserved.\n"
		+"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";
	

	private static int bitCount(long val) {
	    
		// Each 2-bit pair becomes its own bit count. Then pairs are summed into 4-bit fields and
		// those into bytes, and the shifts by 8, 16 and 32 fold all bytes into the low byte. That
		// byte holds at most 64, hence the 0xff mask.
		val -= (val & 0xaaaaaaaaaaaaaaaaL) >>> 1;
	    val =  (val & 0x3333333333333333L) + (val >>> 2 & 0x3333333333333333L);
	    val =  (val + (val >>> 4)) & 0x0f0f0f0f0f0f0f0fL;
	    val += val >>>  8;
	    val += val >>> 16;
	    return ((int)val + (int)(val >>> 32)) & 0xff;
	}

	private static int countBit(long value)
	{
		int count = 0;
		while (value != 0L)
    	{
    		// A negative long has its top bit set. The loop stops once the remaining bits are
    		// zero, after at most 64 shifts.
    		if ((long)value < 0)
    		{
    			count++;
    			
    		}
    		value <<= 1;
    	}
    	return count;

	}

    /**
	 * @param args
	 */
	public static void main(String[] args)
    {
	    int size = 1000;
	    Random r = new Random(System.currentTimeMillis());
	    long[] values = new long[size];
	    for (int i = 0; i < size; i++)
	    {
	    	values[i] = r.nextLong();
	    }
	    
	    int count = size;
	    int total1 = 0;
	    long start = System.currentTimeMillis();
	    // Starting at 1000, the pre-decrement gives 999 passes.
	    while (--count > 0)
	    {
	    	for (int i = 0; i < size; i++)
	    	{
	    		total1 += bitCount(values[i]);
	    	}
	    }
	    long stop = System.currentTimeMillis();
	    long time1 = stop - start;
	    
	    count = size;
	    int total2 = 0;
	    start = System.currentTimeMillis();
	    while (--count > 0)
	    {
	    	for (int i = 0; i < size; i++)
	    	{
	    		total2 += countBit(values[i]);
	    	}
	    }
	    stop = System.currentTimeMillis();
	    long time2 = stop - start;
	    
	    System.out.println("Time1="+time1+" Total1="+total1+" Time2="+time2+" Total2="+total2);
	    
    }

}
