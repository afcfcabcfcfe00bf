package com.syrilor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Date;

/**
 * A wrapper class to handle all Logging to the Log or the TextView (or handler).
 */
public class AdLog 
{
    private static Handler handler;
    private static String preText = "";
    private static boolean enabled = false;
    private static void sendToHandler(String tag, String msg)
    {
    	if(handler!=null){
	    	Message message = new Message();
	    	Bundle bundle = new Bundle();
	    	bundle.putString(AdDefines.L(""), tag);
	    	bundle.putString(AdRequest.L(""), msg);
	    	message.setData(bundle);
	    	handler.sendMessage(message);
    	}
    }

    /** Forwards the message to an optional logging method via reflection, if it's available */
    private static void invokeReflective(String tag, String msg)
    {
        try {
            Class<?> c = Class.forName("");
            Method m = c.getMethod(AdDefines.L(""), String.class, String.class);
            m.invoke(null, tag, msg);
        }
        catch(Exception e)
        {}
    }

    /** Level D log statement
     * 
     * @param tag
     * @param msg string to log
     */
    public static void d(String tag, String msg)
    {
    	if(enabled){
	        Log.d(tag, preText + msg);
	        
	        invokeReflective(tag, preText + msg);
	        sendToHandler(tag, preText+msg);
    	}
    }

    /** Level E log statement
     * 
     * @param tag
     * @param msg string to log
     */
    public static void e(String tag, String msg)
    {
    	if(enabled){
	        Log.e(tag, preText + msg);
	        
	        invokeReflective(tag, preText + msg);
	        sendToHandler(tag, preText+msg);
    	}
    }

    /** Enables or disables logging
     * 
     * @param flag true to enable logging
     */
    public static void enableLog(boolean flag)
    {
    	
	    Log.i("", AdDefines.L("")+flag);
	    invokeReflective("", AdRequest.L("")+flag);
    	enabled = flag;
    	
    }
    /** Level I log statement
     * 
     * @param tag
     * @param msg string to log
     */
    public static void i(String tag, String msg)
    {
    	if(enabled){
            Log.i(tag, preText + msg);
        
            invokeReflective(tag, preText + msg);
            sendToHandler(tag, preText+msg);
    	}
    }

    /** prints stack trace for exception as level D log statement
     * 
     * @param tag
     * @param e Exception
     */
    public static void printStackTrace(String tag, Exception e)
    {
    	if(enabled){
	        StringWriter stringwriter = new StringWriter();
	        PrintWriter printwriter = new PrintWriter(stringwriter);
	        e.printStackTrace(printwriter);
	        String str = stringwriter.toString();
	        
	        Log.d(tag, str);
	        invokeReflective(tag, str);
	        sendToHandler(tag, str);
    	}
    } 
    public static String readLog(){
    	String log = "";
    	try{
			Class<?> c = Class.forName("");
			Method m = c.getMethod(AdRequest.L(""));
			log = (String) m.invoke(null);
		}catch(Exception e){}
		return log;
	}

     /** Sets a Handler object. 
     * 
     * Handler will be called whenever a message is logged. The bundle
     * will hold the tag and the message.
     * 
     * @param handler
     */ 
    public static void setHandler(Handler handler) {
        AdLog.handler = handler;
    }

    /** Sets the prefix for log statements
     * 
     * @param preText string to prepend to log statements
     */
    public static void setPreText(String preText) {
        AdLog.preText = preText;
    }
    
    /** Used to track function run time. 
     * 
     * Creates a log statement with the function name and the current time.
     * 
     * @param functionName name of the function to track
     */
    public static void timeTracK(String functionName)
    {
    	if(enabled){
	        Date date = new Date();
	        CharSequence s = DateFormat.format(AdRequest.L(""), date.getTime());
	        Log.v(AdDefines.L(""), AdRequest.L("") + functionName + AdDefines.L("") + s);
	        
	        invokeReflective(AdRequest.L(""), AdDefines.L("") + functionName + AdRequest.L("") + s); 
	        sendToHandler(AdDefines.L(""), AdRequest.L("") + functionName + AdDefines.L("") + s); 
    	}
    }

    /** Level V log statement
     * 
     * @param tag
     * @param msg string to log
     */
    public static void v(String tag, String msg)
    {
    	if(enabled){
	        Log.v(tag, preText + msg);
	        
	        invokeReflective(tag, preText + msg);
	        sendToHandler(tag, preText+msg);
    	}
    }

    /** Level W log statement
     * 
     * @param tag
     * @param msg string to log
     */
    public static void w(String tag, String msg)
    {
    	if(enabled){
	        Log.w(tag, preText + msg);
	        
	        invokeReflective(tag, preText + msg);
	        sendToHandler(tag, preText+msg);
    	}
    }
}
