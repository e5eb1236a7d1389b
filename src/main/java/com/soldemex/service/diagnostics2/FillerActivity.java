/*
 * An Android activity whose lifecycle work is only to show one layout; the remaining methods are
 * standalone helpers that print to standard output, return a new Date, run an empty counted loop
 * or throw. No fields are declared, so the helpers share no state and need no call order.
 */
package com.soldemex.service.diagnostics2;

import android.app.Activity;
import android.os.Bundle;

import com.obrenex.soldemex.R;

import java.util.Date;

public class FillerActivity extends Activity
{
		
	/**
	 * time1 is read once, but each test reads the clock again, so the printed line says whether
	 * the wall clock moved back, stayed within the same millisecond, or advanced.
	 */
	public void checkClockFirst() {
		long time1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < time1) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time1) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
		public void checkClockSecond() {
			long time1 = System.currentTimeMillis();
			if (System.currentTimeMillis() < time1) {
				System.out.println("Time travelling, woo hoo!");
			} else if (System.currentTimeMillis() == time1) {
				System.out.println("Time stood still!");
			} else {
				System.out.println("Ok, time still moving forward");
			}
		}
		
		public void checkClockThird() {
			long time1 = System.currentTimeMillis();
			if (System.currentTimeMillis() < time1) {
				System.out.println("Time travelling, woo hoo!");
			} else if (System.currentTimeMillis() == time1) {
				System.out.println("Time stood still!");
			} else {
				System.out.println("Ok, time still moving forward");
			}
		}
		
		public void checkClockFourth() {
			long time1 = System.currentTimeMillis();
			if (System.currentTimeMillis() < time1) {
				System.out.println("Time travelling, woo hoo!");
			} else if (System.currentTimeMillis() == time1) {
				System.out.println("Time stood still!");
			} else {
				System.out.println("Ok, time still moving forward");
			}
		}
		
		
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
		    // The superclass call is required; an activity whose onCreate skips it fails with
		    // SuperNotCalledException.
		    super.onCreate(savedInstanceState);
		    setContentView(R.layout.activity_empty);
		}
		
		

    
    /**
     * Never returns normally: the checked Exception leaves wrapped in a RuntimeException, so
     * callers need no throws clause, getCause() yields the original, and the wrapper's message
     * reads "java.lang.Exception: Failed".
     */
    public void throwWrappedFailure() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};

	
	public void throwWrappedFailure2() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};
	
	/**
	 * Counts i from 0 up to 10 with an empty body; i is local, so the method returns nothing and
	 * changes no state.
	 */
	public void spinLoop2() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
		public static void printHello(String[] args) {
			System.out.println("Hello");
		}
	
	public void throwWrappedFailure3() {
		
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
		
	};
	
		
	/**
	 * Each call builds a separate mutable Date holding the current time in milliseconds, so
	 * altering one result leaves the others untouched.
	 */
	public Date newDate2() {
		return new Date();
	}
	
	public Date newDate3() {
		return new Date();
	}
	
	public void spinLoop3() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public void spinLoop4() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	
	public void spinLoop5() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public Date newDate4() {
		return new Date();
	}
	
	
	
	
	public Date newDate5() {
		return new Date();
	}
	
	
	public static void printHello3(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello4(String[] args) {
		System.out.println("Hello");
	}
	
	public Date newDate6() {
		return new Date();
	}
		/**
		 * Static and never reads args, so null or empty arrays behave alike.
		 */
		public static void printHello5(String[] args) {
			System.out.println("Hello");
		}
		
		public static void printHello6(String[] args) {
			System.out.println("Hello");
		}
		
		public static void printHello7(String[] args) {
			System.out.println("Hello");
		}
	
	public void spinLoop() {
		int i = 0;
		for (i = 0; i < 10; i++) {
		}
	}
	
	public static void printHello2(String[] args) {
		System.out.println("Hello");
	}
	
	public Date newDate() {
		return new Date();
	}
}
