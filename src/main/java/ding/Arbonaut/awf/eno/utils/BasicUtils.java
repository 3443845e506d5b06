/*
 * Static helpers that turn raw numbers into display text (two-decimal numbers, metre or kilometre
 * distances, h:m:s durations) and map spinner positions to fixed integer codes.
 */
package ding.Arbonaut.awf.eno.utils;

import java.text.NumberFormat;

/**
 * all the basic utils class static 
 * 
 *
 */
public class BasicUtils {
	
	
	/**
	 * format the line length String if the float tail out
	 * @param input
	 * @return
	 */
	public static String getFormatOutcome(float input){
		// Uses the default locale's number format, so the decimal separator and grouping follow
		// the device; 3.14159 becomes "3.14" with an English locale.
		NumberFormat nnf = NumberFormat.getNumberInstance();
		nnf.setMaximumFractionDigits(2);
		String output = nnf.format(input);
		
		return output;
	}

	public static int MainSpinnerOptionModifier(int mainSpinnerOption){
		// Positions 0 to 6 are replaced by their codes; any other value, such as 7 or -1, falls
		// through the switch and is returned unchanged.
		switch(mainSpinnerOption){
		case 0:
			mainSpinnerOption = 10;
			break;
		case 1:
			mainSpinnerOption = 21;
			break;
		case 2:
			mainSpinnerOption = 19;
			break;
		case 3:
			mainSpinnerOption = 17;
			break;
		case 4:
			mainSpinnerOption = 14;
			break;
		case 5:
			mainSpinnerOption = 15;
			break;
		case 6:
			mainSpinnerOption = 16;
			break;
		}
		return mainSpinnerOption;
	}
	
	
	public static int RouteFeaturetypeOptionModifier(int RouteFeaturetypeOption){
		// Same scheme for three positions: 0, 1 and 2 become 11, 12 and 20, and any other value
		// passes through.
		switch(RouteFeaturetypeOption){
		case 0:
			RouteFeaturetypeOption = 11;
			break;
		case 1:
			RouteFeaturetypeOption = 12;
			break;
		case 2:
			RouteFeaturetypeOption = 20;
			break;
		}
		return RouteFeaturetypeOption;
	}
	/**
	 * format the distance if the distance is more than 1000, should transfer into km
	 * @param dis distance in meter
	 * @return
	 */
	public static String formatDistance(float dis){
		String disString;
		// The test is strictly greater than, so exactly 1000 stays in metres; 1500 becomes
		// getFormatOutcome(1.5) + " km", that is "1.5 km".
		if(dis>1000){
			disString = getFormatOutcome(dis/1000)+" km";
		}else{
			disString = getFormatOutcome(dis)+" m";
		}
		return disString;
	}
	
	/**
	 * format the time in millisecond into the format as 13:28:30
	 * @param time
	 * @return
	 */
	public static String formatTimeDiff(long time){
		int diff = 0;
		int hours = 0;
		int minutes = 0;
		int seconds = 0;
		String t = "";
		diff = (int) (time/1000);
		// Parts are not zero padded and hours do not wrap at 24: 3725000 ms gives 3725 s, then 5
		// s, 2 min and 1 h, so "1:2:5".
		seconds = diff%60;
		minutes = (diff/60)%60;
		hours = diff/3600;
		
		t += hours + ":" + minutes + ":" + seconds;
		return t;
	}
	
	
	
	
}
