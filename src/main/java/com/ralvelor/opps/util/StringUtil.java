/*
 * Static helpers for checking, padding, splitting and reformatting strings, for converting dates
 * between text forms such as yyyy-MM-dd, yyyymmdd and ddMMMyy, and for reading little-endian char
 * arrays as numbers. No method keeps state between calls; the three public long arrays are the
 * only shared data, and signedCharArrayToLong indexes them by array width. Each date helper builds
 * a fresh SimpleDateFormat or Calendar per call, and several rely on fillZeroValue to pad month
 * and day fields to two digits. The Calendar-based helpers fall back to the current date when
 * their input does not split into three dash-separated parts.
 */
package com.ralvelor.opps.util;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.UUID;

/**
 * String helper methods.
 */
public final class StringUtil {

    //arrays for complementary numbers
    public static long[] complementaryArray  = {0x100L,
                                                0x10000L,
                                                0x1000000L,
                                                0x100000000L,
                                                0x10000000000L,
                                                0x1000000000000L,
                                                0x100000000000000L};

    /**
     * Entry k-1 is 2^(8k-1)-1, the largest positive signed value in k bytes; signedCharArrayToLong
     * treats any k-byte value above it as negative and subtracts the matching complementaryArray
     * entry, 2^(8k), to get the two's-complement value.
     */
    public static long[] negativeArray = {0x7FL,
                                          0x7FFFL,
                                          0x7FFFFFL,
                                          0x7FFFFFFFL,
                                          0x7FFFFFFFFFL,
                                          0x7FFFFFFFFFFFL,
                                          0x7FFFFFFFFFFFFFL};

    /**
     * Entry k-1 is 2^(8k)-1, the largest unsigned value k bytes can hold, e.g. 255 for one byte
     * and 65535 for two.
     */
    public static long[] limitArray = { 255L,
                                        65535L,
                                        16777215L,
                                        4294967295L,
                                        1099511627775L,
                                        281474976710655L,
                                        72057594037927935L};

    /**
     * Returns true when the string is null or blank.
     *
     * @param src String
     * @return boolean
     */
    public static boolean isNull(String src) {
        boolean _rtn = true;
        // trim() strips leading and trailing characters up to U+0020, so whitespace-only text
        // counts as blank along with null and "".
        if (src != null && !src.trim().equals("")) {
            _rtn = false;
        }
        return _rtn;
    }

    /**
     * Null becomes "" and anything else is trimmed, so the result is never null.
     */
    public static String getDisplayStyle(String src) {
        String _rtn = null;
        if (src == null) {
            _rtn = "";
        } else {
            _rtn = src.trim();
        }

        return _rtn;
    }

    /**
     * Zero displays as an empty string, e.g. 0 gives "" while 42 gives "42".
     */
    public static String getDisplayStyle(int src) {
        String _rtn = null;
        if (src == 0) {
            _rtn = "";
        } else {
            _rtn = String.valueOf(src);
        }

        return _rtn;
    }

    /**
     * Formats a number with the given count of decimal places.
     *
     * @param dValue
     *            value to format
     * @param iScale
     *            count of decimal places
     * @return formatted number
     */
    public static String formatNumber(double dValue, int iScale) {
        DecimalFormat df = null;
        // "##0" keeps at least one integer digit and each scale step adds a forced decimal digit,
        // so iScale 2 builds "##0.00" and 3.14159 formats as "3.14"; a scale of zero or less adds
        // no decimal point.
        StringBuffer sPattern = new StringBuffer("##0");
        if (iScale > 0) {
            sPattern.append(".");
            for (int i = 0; i < iScale; i++) {
                sPattern.append("0");
            }
        }
        df = new DecimalFormat(sPattern.toString());
        return df.format(dValue);
    }

    /**
     * Rounds a float half up to the given scale.
     * @param v needed format float number
     * @param scale format value
     * @return float
     */
    public static float formatDec(float v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // The float is widened to double and its decimal text fed to BigDecimal; dividing by one
        // at the given scale with ROUND_HALF_UP rounds it, e.g. 1.25f at scale 1 gives 1.3.
        BigDecimal   b = new BigDecimal(Double.toString(v));
        BigDecimal    one = new BigDecimal("1");
        return b.divide(one,scale,BigDecimal.ROUND_HALF_UP).floatValue();
    }


    /**
     * Formats a timestamp with the given pattern; empty string for null.
     *
     * @param _timestamp
     * @param _format
     * @return formatted text
     */
    public static String getDisplayDate(Timestamp _timestamp, String _format) {
        if (_timestamp == null) {
            return "";
        }
        // A new SimpleDateFormat per call means no formatter, which holds mutable state, is shared
        // between threads.
        SimpleDateFormat df = new SimpleDateFormat(_format);
        return df.format(_timestamp);
    }

   /**
    * Timestamp extends Date, so these overloads produce the same text as the Date ones; the
    * argument's static type decides which runs.
    */
   public static String getDisplayDateTime(Timestamp _timestamp) {
       return getDisplayDate(_timestamp,"yyyy-MM-dd HH:mm:ss");
   }

   public static String getDisplayDate(Timestamp _timestamp) {
       return getDisplayDate(_timestamp,"yyyy-MM-dd");
   }

   /**
    * Formats a date with the given pattern; empty string for null.
    *
    * @param date
    * @param _format
    * @return formatted text
    */
   public static String getDisplayDate(Date date, String _format) {
       if (date == null) {
           return "";
       }
       SimpleDateFormat df = new SimpleDateFormat(_format);
       return df.format(date);
   }

   public static String getDisplayDateTime(Date date) {
       return getDisplayDate(date,"yyyy-MM-dd HH:mm:ss");
   }

   public static String getDisplayDate(Date date) {
       return getDisplayDate(date,"yyyy-MM-dd");
   }


    /**
     * Returns the trimmed value, or null when the value is null or blank.
     */
    public static String getNullValue(String param){
        // Unlike getDisplayStyle, blank input maps to null here, e.g. "  a " gives "a" and "   "
        // gives null.
        if(param == null) {
            return null;
        }
        if(param.trim().length() == 0)
            return null;
        return param.trim();
    }


    public static final String replaceStr(String source, String oldStr, String newStr) {
        String workStr = source;
        try {

            // Resuming the search at idx + newStr.length() keeps inserted text from being
            // rescanned, e.g. replacing "a" with "aa" in "aa" gives "aaaa" and stops.
            int idx = workStr.indexOf(oldStr);
            while (idx != -1) {
                if (idx == workStr.length() - 1) {
                    workStr = workStr.substring(0, idx) + newStr;
                } else {
                    workStr = workStr.substring(0, idx) + newStr + workStr.substring(idx + oldStr.length());
                }

                // continue searching after the inserted text
                idx = workStr.indexOf(oldStr, idx + newStr.length());
            }

        } catch (Exception e) {
            // A null source or oldStr throws inside the try; the trace is printed and the text as
            // replaced so far is returned, which is null for a null source.
            e.printStackTrace();
        }
        return workStr;
    }



 /**
  * Null maps to an empty string, not a space; other values pass through untrimmed.
  */
 public static final String nullToSpace(String str){
      return (str == null) ? "" : str;
 }

/**
 * Returns the current date formatted with the given pattern.
 * @return String
 */
 public static final String getDateNow(String format) {

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date());
  }

 /**
  * Parses a yyyy-MM-dd string into a Date; null when it cannot be parsed.
  */
 public static final Date strToDate(String str){
     // Parsing is lenient and need not consume the whole string, so "2013-10-15 10:00" still
     // parses and an out-of-range month rolls into the next year; unparseable text prints a trace
     // and returns null.
     SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
     Date date = null;
     try {
         date = sdf.parse(str);
     } catch (ParseException e) {
         e.printStackTrace();
     }
     return date;
 }

 /**
  * Removes the dashes from a yyyy-mm-dd date, giving yyyymmdd.
  * @return String
  */
  public static final String formatDate(String dateString) {

    StringBuffer val = new StringBuffer();
    if (dateString == null) {
        return "";
    }
    int pos = dateString.indexOf("-");
    if(pos >= 0) {
        val.append(dateString.substring(0, pos));
    }
    // Tracing "2013-10-15": pos is 4, giving "2013", next is 7, giving "10" then "15", so the
    // result is "20131015"; text without any dash yields "" because both lookups return -1.
    int next = dateString.indexOf("-", pos+1);
    if(next >= 0) {
        val.append(dateString.substring(pos+1, next));
        val.append(dateString.substring(next+1));
    }

    return val.toString();
  }

  /**
   * Turns a yyyymmdd date into yyyy-mm-dd.
   */
  public static final String unFormatDate(String dateString) {

        StringBuffer val = new StringBuffer();
        if (dateString == null) {
            return "";
        }
        // Input under eight characters gives ""; characters past the eighth are ignored.
        if(dateString.length()<8)
        return "";

        val.append(dateString.substring(0,4));
        val.append("-");
        val.append(dateString.substring(4,6));
        val.append("-");
        val.append(dateString.substring(6,8));
        return val.toString();
      }


  /**
   * Turns a ddMMMyy date (e.g. 15OCT13) into yyyy-mm-dd.
   */
  public static final String convertDate(String dateString){

	  String [] month = new String[]{"JAN", "FEB", "MAR", "APR",
			  "MAY", "JUN", "JUL", "AUG", 
			  "SEP", "OCT", "NOV", "DEC"};

	  StringBuffer val = new StringBuffer();
      if (dateString == null) {
          return "";
      }
      if(dateString.length()<7)
      return "";
      // The year is read from characters five and six and always prefixed with "20"; anything
      // after the seventh character is ignored.
      val.append("20"+dateString.substring(5,7));

      String mm=dateString.substring(2,5);
      int i = 0;
      // The empty-bodied loop leaves i at the matching month index, so "OCT" stops at 9 and is
      // written as "10" after adding one.
      for (i=0; i<month.length && !mm.equals(month[i]); i++);

      val.append("-");
      val.append(StringUtil.fillZeroValue(String.valueOf(i+1), 2));
      val.append("-");
      val.append(dateString.substring(0,2));

      return val.toString();
	  
  }

  public static final String getNextDay (String dateString, int days) {
	  // getInstance starts from the current moment, so input that does not split into three parts
	  // returns today's date with no days added.
	  Calendar cal = Calendar.getInstance();
	  int year, month, day;
	  String[] data = dateString.split("-");
	  if (data.length == 3) {
	      year = (new Integer(data[0])).intValue();
	      // Calendar months are zero-based, hence the minus one here and the plus one when
	      // formatting the result.
	      month = (new Integer(data[1])).intValue() - 1;
	      day = (new Integer(data[2])).intValue();
	      cal.set(year, month, day);
	      // add on DATE rolls across month and year ends, and a negative count moves backwards.
	      cal.add(Calendar.DATE, days);
	  }
	  return cal.get(Calendar.YEAR) +
	  	     "-" + fillZeroValue(String.valueOf(cal.get(Calendar.MONTH)+1), 2) + 
	  	     "-" + fillZeroValue(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)), 2);
	  	         
  }
  
  public static final String getLastMonthDay (String dateString) {
	  Calendar cal = Calendar.getInstance();
	  int year, month, day, newDay = 31;
	  String[] data = dateString.split("-");
	  if (data.length == 3) {
	      year = (new Integer(data[0])).intValue();
	      month = (new Integer(data[1])).intValue()-1 ;
	      day = (new Integer(data[2])).intValue();
	      cal.set(year, month, day);
	      // getActualMaximum gives the length of the parsed month, e.g. "2013-02-10" returns
	      // "2013-02-28".
	      newDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
	  }
	  return cal.get(Calendar.YEAR) +
  	         "-" + fillZeroValue(String.valueOf(cal.get(Calendar.MONTH)+1), 2) + 
  	         "-" + fillZeroValue(String.valueOf(newDay), 2);
  }
  
  public static final String getUSADate(String dateString) {
	  Calendar cal = Calendar.getInstance();
	  String[] mm = new String[]{"JAN", "FEB", "MAR", "APR",
			                   "MAY", "JUN", "JUL", "AUG",  
			                   "SEP", "OCT", "NOV", "DEC"};
	  int year, month, day;
	  String[] data = dateString.split("-");
	  if (data.length == 3) {
	      year = (new Integer(data[0])).intValue();
	      month = (new Integer(data[1])).intValue() - 1;
	      day = (new Integer(data[2])).intValue();
	      cal.set(year, month, day);
	  }
	  int m = cal.get(Calendar.MONTH);
	  // The result is the two-digit day plus the month abbreviation, e.g. "2013-10-05" gives
	  // "05OCT", matching the first five characters convertDate reads.
	  return StringUtil.fillZeroValue(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)), 2) 
	                            + mm[m];
  }
  
  
  /**
  * Returns the current date as yyyy-MM-dd.
  *
  * @return String
  */
 public static String getDate() {
     SimpleDateFormat tempDate = new SimpleDateFormat("yyyy-MM-dd");
     return tempDate.format(new java.util.Date());
 }

 /**
  * Returns the current time as HH:mm:ss.
  *
  * @return String
  */
 public static String getTime() {
     // HH is the 0–23 hour, so mid-afternoon shows as 15:00:00.
     SimpleDateFormat temptime = new SimpleDateFormat("HH:mm:ss");
     return temptime.format(new java.util.Date());
 }


 public static int indexOf(String input, String substring) {
     // Nulls become "", and "".indexOf("") is 0, so a null substring is found at position 0 of any
     // input.
     if (input == null)
         input = "";
     if (substring == null)
         substring = "";
     return input.indexOf(substring);
 }

 /**
  * Inherits indexOf's null handling, so contains(anything, null) is true.
  */
 public static boolean contains(String input, String substring) {
     if (indexOf(input, substring) != -1)
         return true;
     else
         return false;
 }

 public static boolean containsIgnoreCase(String input, String substring) {
     if (input == null)
         input = "";
     if (substring == null)
         substring = "";
     // Both sides are upper-cased with the default locale before matching, e.g. "Seat 12A"
     // contains "12a".
     String inputUC = input.toUpperCase();
     String substringUC = substring.toUpperCase();
     if (indexOf(inputUC, substringUC) != -1)
         return true;
     else
         return false;
 }

 public static String[] split(String input, String delimiters) {
     if (input == null) {
         input = "";
     }
     if (delimiters == null) {
         delimiters = "";
     }
     // Each character of delimiters is a separator and empty tokens are dropped, so "a,,b" with
     // "," gives two tokens; empty delimiters return the whole input as one token, and null input
     // gives an empty array.
     StringTokenizer tok = new StringTokenizer(input, delimiters);
     // countTokens sizes the array exactly before the tokens are read.
     int count = tok.countTokens();
     String[] array = new String[count];
     int i = 0;
     while (tok.hasMoreTokens()) {
         array[i++] = tok.nextToken();
     }
     return array;
 }


  /**
   * Puts a comma after every character of the seat string.
   *
   * @param seatString String
   * @return String
   */
  public static String convertSeatString(String seatString) {
      StringBuffer val = new StringBuffer();
      if (seatString == null) {
          return "";
      }
      for(int i=0; i<seatString.length(); i++) {

        val.append(seatString.substring(i, i+1));
        // Every character, including the last, is followed by a comma, e.g. "12A" gives "1,2,A,".
        val.append(",");
      }
      return val.toString();
  }

    public static String getEmployeeNumber(String employeeNumber, int len) {

        String val = employeeNumber;

    char c = val.charAt(0);
        // Only values starting with a digit are left-padded with zeros to len, e.g. "123" with len
        // 6 gives "000123"; others, and values already len or longer, are returned unchanged.
        if (Character.isDigit(c)) {
            int l = employeeNumber.length();
            for(int i=0; i<len - l; i++) {
        val = "0" + val;
            }
      return val;
    }

        return val;
    }

    public static String formatNumber(String s)
    {
    	String val = "";
    	try {
    		// Any exception from MathUtil.add yields an empty string instead of propagating.
    		val = MathUtil.add(s, "0");
    	} catch (Exception e) {
    		val = "";
    	}
    	return val;
    }

    public static String trimUrl(String url) {

    	// Everything from the first '?' on is cut, e.g. "/a/b?x=1" gives "/a/b".
    	int pos = url.indexOf("?");
    	if (pos < 0) {
    		return url;
    	}
    	return url.substring(0, pos);
    }
    
    public static boolean isNumber(String val) {
    	
    	boolean v = false;
    	try {
    		// BigDecimal accepts a sign, decimal point and exponent, so "-1.5" and "1e3" are
    		// numbers, while " 1" or null make the constructor throw and give false.
    		new BigDecimal(val);
    		v = true;
    	} catch (Exception e) {
    		
    	}
    	return v;
    }

    /**
     * Wraps the string in double quotes.
     * @param s
     * @return quoted string
     */
    public static String doubleQuote(String s) {
    	
    	// A null argument appears as the text null between the quotes through string
    	// concatenation.
    	return "\"" + s + "\"";
    }

    public static long remainder(long number, long divider) {

        // Integer division truncates toward zero, so the result carries the sign of number, e.g.
        // remainder(-7, 3) is -7 - 3 * (-2) = -1; a zero divider throws ArithmeticException.
        long quotient = number / divider;

        return number - divider * quotient;
}

/**
 * Reads a little-endian char array as a signed number of its own width.
 * @param aCharArray
 * @return signed value
 */
public static long signedCharArrayToLong(char[] aCharArray) {

        int arraySize = aCharArray.length;

        long result = charArrayToLong(aCharArray);

        // With eight chars the unsigned sum already wraps into a long's own two's-complement form,
        // so no correction is needed.
        if(arraySize == LONG_SIZE) {
            return result;
}

        // Example: {0xFF} reads as 255, above 127, so 255 - 256 = -1; {0x34, 0x12} reads as 4660,
        // below 0x7FFF, and is returned unchanged.
        if(result > negativeArray[arraySize - 1])
        return result - complementaryArray[arraySize - 1];
        else
        return result;

}


/**
 * Width in chars at which charArrayToLong's result fills a whole long.
 */
private static final int LONG_SIZE = 8;



public static void sortStrings  (String[] strings)
{
  // In-place exchange sort in O(n²) comparisons; compareTo orders by UTF-16 code units, so
  // uppercase letters sort before lowercase.
  for (int i = 0; i < strings.length-1; i++)
    for (int j = i + 1; j < strings.length; j++)
      if (strings[j].compareTo (strings[i]) < 0) {
        String temp = strings[j];
        strings[j] = strings[i];
        strings[i] = temp;
      }
}
/**
 * Reads a little-endian char array (one byte per char) as an unsigned number.
 * @param charArray
 * @return unsigned value
 */
public static long charArrayToLong(char[] charArray) {

    long total = 0;

    for (int i = 0; i <  charArray.length  ; i++) {

        // Char i is weighted by 256^i, e.g. {0x34, 0x12} gives 0x34 + 0x12 * 256 = 4660; each char
        // is expected to hold 0–255, and powers of 256 up to 256^7 are exact doubles.
        total += ( long)charArray[i] * (long)Math.pow(256, i);

}



    return total;
}


	public static String hashTableToString(Hashtable ht, String separator) {
		if (ht == null)
			throw new IllegalArgumentException("hashtable must not be null");
		// A null or blank separator falls back to "#".
		if (isNull(separator))
			separator = "#";
		StringBuffer str = new StringBuffer();
		Enumeration enumeration = ht.keys();
		while (enumeration.hasMoreElements()) {
			Object key = enumeration.nextElement();
			Object value = ht.get(key);
			str.append(key.toString());
			str.append("=");
			str.append(value.toString());
			// A separator goes only between pairs; order follows the Hashtable's key enumeration,
			// not insertion, e.g. "b=2#a=1".
			if (enumeration.hasMoreElements())
				str.append(separator);
		}
		return str.toString();
	}

	public static String hashTableToString(Hashtable ht) {
		return hashTableToString(ht, "#");
	}
	
	public static boolean IsNum(String str){
		// Digits and semicolons are stripped and true means nothing is left, so "12;34" and "" are
		// true while "-1" and "1.5" are false.
		String s=str.replaceAll("[0-9;]+", "");
		if(s.equals("")){
			return true;
		}else{
			return false;
		}
	}
	
	public static boolean DouIsNum(String num){
		
		// True only when the string encodes to exactly two bytes in the platform default charset,
		// e.g. "12".
		if(num.getBytes().length==2){
			return true;
		}else{
			return false;
		}
	}


	public static  String getDateAndTime(){
		SimpleDateFormat tempDate  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return tempDate.format(new java.util.Date());

	}

	public static String getStrFromArray(String[] array){
		String val = "";
		if(array == null){
			return val;
		}
		for(int i=0; i<array.length; i++){
			// Every element is followed by a comma, including the last, so {"a","b"} gives "a,b,".
			val += array[i] + ",";
		}
		return val;
	}

	public static String fillZeroValue(String src, int len) {
		StringBuffer buf = new StringBuffer();
		
		if (src == null) {
			// Null yields "00" whatever len is.
			return "00";
		}
		
		int l = src.length();
		if (l < len) {
			// Left-pads to len, e.g. ("7", 2) gives "07"; longer input is returned unchanged.
			for(int i=0; i<len - l; i++) {
				buf.append("0");
			}
		}
		
		buf.append(src);
		
		return buf.toString();
	}
	
	public static String getRandom(){
		
		Random rad=new Random();
		
		// The value lies in 0–999 without padding, so 7 comes back as "7".
		return rad.nextInt(1000) + "";
	}
	
	public static String getBatchNo() {
		
		  SimpleDateFormat tempDate = new SimpleDateFormat("yyyyMMdd");
		  return tempDate.format(new java.util.Date());
		
	}
	
	public static String getUUID() {
		
	    	String uuid = UUID.randomUUID().toString();
	    	
	    	// Removing the dashes leaves 32 upper-case hexadecimal characters.
	    	return uuid.replace("-", "").toUpperCase();
	}
	
	public static String getShortDate(String dateStr) {
		
	    	dateStr = (dateStr == null) ? "" : dateStr;
	    	
	    	int len = dateStr.length();
	    	
	    	// Keeps the first ten characters, the yyyy-MM-dd part of a date-time; shorter or null
	    	// input comes back as is or as "".
	    	if(len < 10) {
	    		return dateStr;
	    	}
	    	
	    	return dateStr.substring(0, 10);
		
	}
	
	public static String formatFlightTime(String time) {
		
			String val = "";
		
			int len = time.length();
		
			// "1530" becomes "15:30:00"; characters past the fourth are ignored and input under
			// four characters gives just "00".
			if (len >= 4) {
				
				for (int i=0; i<4; i+=2) {
					
					val += time.substring(i, i+2) + ":";
					
				}
				
			}
			
			val += "00";
		
			return val;
		
	}
	
	public static final String unFormatTime(String timeString) {

		StringBuffer val = new StringBuffer();
	    if (timeString == null) {
	        return "";
	    }
	    int pos = timeString.indexOf(":");
	    if (pos >= 0) {
	        val.append(timeString.substring(0, pos));
	    }
	    // Like formatDate but the third part is dropped, so "10:00:00" gives "1000" and text
	    // without a colon gives "".
	    int next = timeString.indexOf(":", pos+1);
	    if(next >= 0) {
	        val.append(timeString.substring(pos+1, next));
	    }

	    return val.toString();	
	}

    public static void main(String[] args) {
        
    	// Prints "2013-10-15" and then "1000".
    	System.out.println(StringUtil.getShortDate("2013-10-15 10:00:00"));
    	
    	System.out.println(StringUtil.unFormatTime("10:00:00"));
    	
    	
    }
}
